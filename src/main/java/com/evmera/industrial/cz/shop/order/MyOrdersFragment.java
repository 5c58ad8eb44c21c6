/*
 * Shows one page of the order list on the fragment_my_orders layout, bound to a MyOrdersViewModel
 * through the vm variable. The onStart and onFinish callbacks switch that view model's loading
 * flag on and off, which lets the layout show progress while orders load.
 */
package com.evmera.industrial.cz.shop.order;

import android.os.Bundle;
import android.view.View;

import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.databinding.FragmentMyOrdersBinding;

/***
 * 我的订单
 *
 */
public final class MyOrdersFragment extends AppBaseFragment<FragmentMyOrdersBinding, MyOrdersViewModel> {

    /**
     * Shared factory with a private constructor, so pages are created only through newInstance.
     */
    public static final Factory FACTORY = new Factory();

    @Override
    public int getVariableId() {
        return BR.vm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_orders;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onStart(String msg) {
        // Called by MyOrdersViewModel.loadData before it loads data, which turns the bound loading
        // indicator on.
        viewModel.getLoading().set(true);
    }

    @Override
    public void onFinish(String msg) {
        // Turns loading off again once the delayed load has produced its rows.
        viewModel.getLoading().set(false);
    }

    public static final class Factory {

        private Factory() {
        }

        public final MyOrdersFragment newInstance() {
            return new MyOrdersFragment();
        }
    }
}
