/*
 * Shows the activity_certificate layout bound to a CertificateViewModel and sets the screen title
 * to 认证服务; the class overrides nothing else from AppBaseActivity.
 */
package com.evmera.industrial.cz.industrial.certificate;

import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityCertificateBinding;

public final class CertificateActivity extends AppBaseActivity<ActivityCertificateBinding, CertificateViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initData() {
        setTitleText("认证服务");
        setBackCommand(null);
    }

}
