/*
 * Shows the order submission screen on the activity_order_submit layout and sets its title and
 * back command during data setup. The generic BaseViewModel means it holds no order state of its
 * own.
 */
package com.evmera.industrial.cz.shop.order;

import com.basic.library.base.BaseViewModel;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityOrderSubmitBinding;

/***
 * 提交订单
 *
 */
public final class OrderSubmitActivity extends AppBaseActivity<ActivityOrderSubmitBinding, BaseViewModel> {

    @Override
    public int getLayoutId() {

        return R.layout.activity_order_submit;
    }

    @Override
    public int getVariableId() {
        return BR.vm;
    }
    @Override
    protected void initData() {
        // The bound view model supplies no screen-specific data, so this title is the only content
        // set in code.
        setTitleText("订单提交");
        setBackCommand(null);
    }

}
