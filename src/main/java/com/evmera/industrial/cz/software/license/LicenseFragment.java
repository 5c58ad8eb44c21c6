/*
 * Hosts the license list screen bound to LicenseModel as vm. Its only behaviour is to switch the
 * model's loading flag on in onStart and off in onFinish.
 */
package com.evmera.industrial.cz.software.license;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.databinding.FragmentLicenseBinding;

public final class LicenseFragment extends AppBaseFragment<FragmentLicenseBinding, LicenseModel> {

    @Override protected int getLayoutId() {
        return R.layout.fragment_license;
    }

    @Override public int getVariableId() {
        return BR.vm;
    }

    @Override public void onStart(String msg) {
        viewModel.getLoading().set(true);
    }

    @Override public void onFinish(String msg) {
        viewModel.getLoading().set(false);
    }

    /**
     * No view setup happens here; the adapter and listeners are reached only through the model's
     * getters.
     */
    @Override protected void initView(@Nullable View view, @Nullable Bundle savedInstanceState) {
    }
}
