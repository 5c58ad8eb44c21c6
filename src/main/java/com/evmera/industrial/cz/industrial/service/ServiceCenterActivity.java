/*
 * Shows the service-center screen from activity_service_center with ServiceCenterViewModel bound.
 * initData sets the title and the back command, then calls onRefresh, so the group list loads as
 * soon as the screen opens. onStart and onFinish turn the view model's loading flag on and off.
 */
package com.evmera.industrial.cz.industrial.service;

import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityServiceCenterBinding;

/**
 * 说明:服务中心
 */
public final class ServiceCenterActivity extends AppBaseActivity<ActivityServiceCenterBinding, ServiceCenterViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_service_center;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initData() {
        setTitleText("服务中心");
        setBackCommand(null);
        viewModel.onRefresh();
    }

    @Override
    public void onStart(String tag) {
        viewModel.getLoading().set(true);
    }

    @Override
    public void onFinish(String tag) {
        viewModel.getLoading().set(false);
    }
}
