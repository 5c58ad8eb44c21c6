package com.evmera.industrial.cz.industrial.finance;

import com.basic.library.base.BaseViewModel;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityInfoSubmitBinding;

/**
 * Static screen with a fixed title and no state of its own, so it uses the base view model.
 */
public final class InfoSubmitActivity extends AppBaseActivity<ActivityInfoSubmitBinding, BaseViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_info_submit;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initData() {
        setTitleText("信息提交");
        setBackCommand(null);
    }
}
