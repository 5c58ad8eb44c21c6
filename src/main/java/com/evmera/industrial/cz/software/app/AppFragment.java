/*
 * Lists the software of one category. newInstance stores the category id in the arguments, and
 * initView hands it to AppViewModel, whose adapter fills the list. A tap on a row opens
 * AppDetailActivity for that row's app id, and a tap on its download button opens the download
 * address. onStart and onFinish switch the view model's loading field on and off.
 */
package com.evmera.industrial.cz.software.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.bean.SoftwareInfo;
import com.evmera.industrial.cz.databinding.FragmentAppBinding;

public final class AppFragment extends AppBaseFragment<FragmentAppBinding, AppViewModel> {

    @Override protected int getLayoutId() {
        return R.layout.fragment_app;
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

    @Override protected void initView(@Nullable View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments the view model keeps its initial -1 category id.
            viewModel.setCategoryId(bundle.getLong("id", -1L));
        }

        RecyclerView rcvAPP = getView().findViewById(R.id.rcvAPP);
        rcvAPP.addOnItemTouchListener(new SimpleClickListener() {
            @Override public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's current data, so it must match the rows on
                // screen.
                SoftwareInfo softwareInfo = viewModel.getAdapter().getData().get(position);
                Bundle detailBundle = new Bundle();
                // Stored under id, the key AppDetailActivity reads with getLongExtra.
                detailBundle.putLong("id", softwareInfo.getAppId());
                navigateToWithBundle(AppDetailActivity.class, detailBundle);
            }

            // Long presses on rows and on children have no action.
            @Override public void onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // btn_download, the only child registered: opens the row's download address, as the detail's 下载 does.
                String url = viewModel.getAdapter().getData().get(position).getDownloadUrl();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }

            @Override public void onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
    }

    /**
     * Use this rather than the plain constructor so initView finds the category id; e.g.
     * newInstance(7) puts 7 under id.
     */
    public static AppFragment newInstance(long categoryId) {
        AppFragment appFragment = new AppFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", categoryId);
        appFragment.setArguments(bundle);
        return appFragment;
    }
}
