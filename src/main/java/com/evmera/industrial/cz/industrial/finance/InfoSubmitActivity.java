/*
 * A screen whose click handler answers any click with a confirmation dialog that cannot be
 * cancelled and has one button that only closes it. The layout id, binding variable, title and
 * back command are handed to the base activity through its overrides.
 */
package com.evmera.industrial.cz.industrial.finance;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.basic.library.base.BaseViewModel;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityInfoSubmitBinding;

public final class InfoSubmitActivity extends AppBaseActivity<ActivityInfoSubmitBinding, BaseViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_info_submit;
    }

    @Override
    public int getVariableId() {
        // Binding variable id given to the base class; every screen in this document returns the
        // same 3.
        return 3;
    }

    @Override
    protected void onNoDoubleClick(View v) {
        // The submit button only confirms; the form has no endpoint
        new AlertDialog.Builder(this)
                .setMessage("您的申请已收到，平台会第一时间联系您")
                .setCancelable(false)
                .setPositiveButton("确认", null)
                .show();
    }

    @Override
    protected void initData() {
        setTitleText("信息提交");
        setBackCommand(null);
    }
}
