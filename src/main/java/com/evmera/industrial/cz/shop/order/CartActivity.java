/*
 * Shows the shopping cart screen: it gives AppBaseActivity the activity_cart layout and the vm
 * binding variable, then sets the title and back command when data setup runs.
 */
package com.evmera.industrial.cz.shop.order;

import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityCartBinding;

/***
 * 购物车
 *
 */
public final class CartActivity extends AppBaseActivity<ActivityCartBinding, CartViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    public int getVariableId() {
        // BR.vm is the id of the layout's data-binding variable named vm, which receives the
        // CartViewModel.
        return BR.vm;
    }
    @Override
    protected void initData() {
        setTitleText("购物车");
        setBackCommand(null);
    }
}
