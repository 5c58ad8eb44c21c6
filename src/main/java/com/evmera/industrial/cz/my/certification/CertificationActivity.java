/*
 * Shows the certification layout bound to a plain BaseViewModel under the vm variable. initData is
 * empty, so the screen sets up no title bar, commands or state of its own.
 */
package com.evmera.industrial.cz.my.certification;

import com.basic.library.base.BaseViewModel;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityCertificationBinding;

public final class CertificationActivity extends AppBaseActivity<ActivityCertificationBinding, BaseViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    public int getVariableId() {
        return BR.vm;
    }

    @Override
    protected void initData() {
    }
}
