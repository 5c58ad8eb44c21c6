/*
 * Shows the favourites screen on the activity_my_colls layout and sets its title and back command
 * during data setup. It is typed with the plain BaseViewModel, so the screen has no view model of
 * its own.
 */
package com.evmera.industrial.cz.shop.order;

import com.basic.library.base.BaseViewModel;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityMyCollsBinding;

/***
 * 我的收藏
 *
 */
public final class MyCollsActivity extends AppBaseActivity<ActivityMyCollsBinding, BaseViewModel> {

    @Override
    public int getLayoutId() {

        return R.layout.activity_my_colls;
    }

    @Override
    public int getVariableId() {
        // BR.vm is the data-binding variable that the generic BaseViewModel is bound to.
        return BR.vm;
    }

    @Override
    protected void initData() {
        setTitleText("我的收藏");
        setBackCommand(null);


    }

}
