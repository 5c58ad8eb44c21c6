/*
 * Shows the three-page main screen: the pager gets a MainPagerAdapter, and the status bar style
 * follows the view model's my-tab flag. Exiting the app takes two back presses within two seconds.
 */
package com.evmera.industrial.cz.main;

import androidx.databinding.Observable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.basic.library.base.BaseApplication;
import com.basic.library.utils.toast.ToastUtils;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityMainBinding;

public final class MainActivity extends AppBaseActivity<ActivityMainBinding, MainViewModel> {
    private long lastBackPressTime;

    public MainActivity() {
        lightStatusBar = false;
    }

    @Override
    protected void initData() {
        ViewPager viewPager = this.findViewById(R.id.main_viewpager);
        FragmentManager fm = getSupportFragmentManager();
        viewPager.setAdapter(new MainPagerAdapter(fm));
        //“我的”页选中状态变化时更新状态栏样式
        viewModel.getMyTabSelected().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Boolean selected = viewModel.getMyTabSelected().get();
                // A null flag is treated like a selected my tab and gives the light style. False
                // gives the dark style, which matches the value set in the constructor.
                lightStatusBar = selected == null || selected;
                setupStatusBar();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // lastBackPressTime starts at 0, so the first press always shows the hint. Example: a
        // press at T stores T, a press at T+1500 exits, and one at T+2500 instead shows the hint
        // again and restarts the window.
        if (currentTimeMillis - lastBackPressTime > 2000) {
            lastBackPressTime = currentTimeMillis;
            ToastUtils.showAppToast("再按一次退出" + getResources().getString(R.string.app_name));
        } else {
            //退出应用
            super.onBackPressed();
            // exitApp on the application instance runs after the default back handling.
            BaseApplication.getInstance().exitApp();
        }
    }
}
