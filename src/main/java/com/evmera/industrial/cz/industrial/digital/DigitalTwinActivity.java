/*
 * Shows a titled screen with a history action and a row of four text tabs, restyling tabs as the
 * selection changes. Its onStart and onFinish overrides set the view model's checkedState to true
 * and then to false, which is the pair of calls DigitalViewModel makes on its view during each
 * refresh.
 */
package com.evmera.industrial.cz.industrial.digital;

import com.google.android.material.tabs.TabLayout;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityDigitalTwinBinding;
import com.evmera.industrial.cz.view.TabLayoutLarge;

public final class DigitalTwinActivity extends AppBaseActivity<ActivityDigitalTwinBinding, DigitalViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_digital_twin;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initData() {
        setTitleText("数字孪生");
        setBackCommand(null);

        setTitleAction(R.drawable.icon_history, "历史记录", null);

        String[] data = {"工业零部件", "标准模块", "典型产品", "优秀产品"};
        for (String it : data) {
            // The tab widget is looked up again on each pass, and labels become tabs in array
            // order, so the first label is tab 0.
            TabLayoutLarge tlLabel = findViewById(R.id.tl_label);
            tlLabel.addTab(tlLabel.newTab().setText(it));
        }
        ((TabLayoutLarge) findViewById(R.id.tl_label)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            // The tab losing selection and the tab gaining it both go through setTextStatus, so a
            // switch restyles the old and the new tab, while reselecting a tab does nothing.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TabLayoutLarge) findViewById(R.id.tl_label)).setTextStatus(tab);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TabLayoutLarge) findViewById(R.id.tl_label)).setTextStatus(tab);
            }
        });
    }

    @Override
    public void onStart(String s) {
        viewModel.getCheckedState().set(Boolean.TRUE);
    }

    @Override
    public void onFinish(String s) {
        viewModel.getCheckedState().set(Boolean.FALSE);
    }

}
