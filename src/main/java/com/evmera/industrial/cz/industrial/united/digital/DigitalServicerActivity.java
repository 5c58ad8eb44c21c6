/*
 * Shows a provider screen from activity_digital_servicer with DigitalViewModel bound; initData
 * only sets the title and the back command and starts no data load here.
 */
package com.evmera.industrial.cz.industrial.united.digital;

import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityDigitalServicerBinding;

/**
 * 说明:数字化技改服务商
 */
public final class DigitalServicerActivity extends AppBaseActivity<ActivityDigitalServicerBinding, DigitalViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_digital_servicer;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initData() {
        setTitleText("数字化技改服务商");
        setBackCommand(null);
    }
}
