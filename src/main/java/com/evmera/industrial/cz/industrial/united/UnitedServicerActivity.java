/*
 * Shows the united-service-provider screen from activity_united_servicer with
 * UnitedServicerViewModel bound; initData only sets the title and the back command and starts no
 * data load here.
 */
package com.evmera.industrial.cz.industrial.united;

import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityUnitedServicerBinding;

/**
 * 说明:联合服务商
 */
public final class UnitedServicerActivity extends AppBaseActivity<ActivityUnitedServicerBinding, UnitedServicerViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_united_servicer;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initData() {
        setTitleText("联合服务商");
        setBackCommand(null);
    }
}
