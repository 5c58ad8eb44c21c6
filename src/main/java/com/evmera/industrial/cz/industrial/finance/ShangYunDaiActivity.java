/*
 * A landing screen that shows a title and sends any click it receives to InfoSubmitActivity, so
 * every route through it ends at the submission form.
 */
package com.evmera.industrial.cz.industrial.finance;

import android.view.View;

import com.basic.library.base.BaseViewModel;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityShangYunDaiBinding;

import org.jetbrains.annotations.NotNull;

public final class ShangYunDaiActivity extends AppBaseActivity<ActivityShangYunDaiBinding, BaseViewModel> {
    @Override
    protected void onNoDoubleClick(@NotNull View targetWidget) {
        // The clicked widget is not checked, so every view sent to this handler opens the same
        // screen.
        navigateTo(InfoSubmitActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shang_yun_dai;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initData() {
        setTitleText("上云贷");
        // Passing null leaves it to the base class what the back command does.
        setBackCommand(null);
    }
}
