/*
 * Shows the order list as three swipeable tabs. It builds one MyOrdersFragment per tab title,
 * wraps them in a pager adapter, attaches that adapter to the ViewPager, and then lets the
 * TabLayout read the tabs from the pager.
 */
package com.evmera.industrial.cz.shop.order;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.basic.library.adapter.MyPagerAdapter;
import com.basic.library.base.BaseViewModel;
import com.google.android.material.tabs.TabLayout;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityMyOrdersBinding;

import java.util.ArrayList;
import java.util.Arrays;

/***
 * 我的订单
 *
 */
public final class MyOrdersActivity extends AppBaseActivity<ActivityMyOrdersBinding, BaseViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_orders;
    }

    @Override
    public int getVariableId() {
        return BR.vm;
    }

    @Override
    protected void initData() {
        setTitleText("我的订单");
        setBackCommand(null);




        // Titles and fragments are matched by index, so this array and the fragment list must stay
        // the same length and in the same order.
        String[] mTitles = {"全部", "待确认", "已确认"};

        // Each tab gets its own fragment instance, but the factory takes no arguments, so the
        // three pages are created identically and do not depend on the tab title.
        ArrayList<Fragment> list = new ArrayList<>(Arrays.asList(MyOrdersFragment.FACTORY.newInstance(),
                MyOrdersFragment.FACTORY.newInstance(),
                MyOrdersFragment.FACTORY.newInstance()));
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), list, mTitles);
        ViewPager vpOrder = findViewById(R.id.vpOrder);
        // The adapter must be set before setupWithViewPager, because the TabLayout builds its tabs
        // from the adapter's page titles at that point.
        vpOrder.setAdapter(myPagerAdapter);
        ((TabLayout) findViewById(R.id.tl_label)).setupWithViewPager(vpOrder);
    }

}
