/*
 * Provides the first tab, titled 详情, of CommDetailActivity. It is a fragment typed with
 * CommDetailViewModel that inflates fragment_comm_detail and binds the view model to the layout's
 * vm variable, and initView adds nothing beyond the layout.
 */
package com.evmera.industrial.cz.shop.detail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.databinding.FragmentCommDetailBinding;

/**
 * 描述 : 商品详情 fragment
 */
public final class CommDetailFragment extends AppBaseFragment<FragmentCommDetailBinding, CommDetailViewModel> {

    @Override
    protected void initView(@Nullable View rootView, @Nullable Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comm_detail;
    }

    @Override
    public int getVariableId() {
        return BR.vm;
    }

}
