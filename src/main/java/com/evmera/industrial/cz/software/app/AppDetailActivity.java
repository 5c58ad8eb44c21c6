/*
 * Shows one software entry: at start it asks the view model to fetch the entry whose id came with
 * the launching intent, and a click opens that entry's download address through a view intent.
 */
package com.evmera.industrial.cz.software.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.bean.SoftwareInfo;
import com.evmera.industrial.cz.databinding.ActivityAppDetailBinding;

/**
 * @Description 软件详情
 */
public final class AppDetailActivity extends AppBaseActivity<ActivityAppDetailBinding, AppDetailViewModel> {

    @Override public int getLayoutId() {
        return R.layout.activity_app_detail;
    }

    @Override public int getVariableId() {
        return BR.vm;
    }

    @Override protected void initData() {
        // A missing extra gives -1, so the request path becomes software/-1.
        viewModel.loadSoftwareInfo(getIntent().getLongExtra("id", -1));
        setBackCommand(null);
    }

    @Override protected void onNoDoubleClick(View v) {
        SoftwareInfo info = viewModel.getSoftwareInfo().get();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info == null ? null : info.getDownloadUrl())));
    }

}
