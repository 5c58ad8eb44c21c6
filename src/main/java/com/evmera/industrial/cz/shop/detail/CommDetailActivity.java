/*
 * Shows a detail screen whose ViewPager holds CommDetailFragment and CommDataFragment as two tabs.
 * setupWithViewPager links the pager to the TabLayout, so tapping a tab and swiping stay in step.
 * Clicks arrive through onNoDoubleClick: the buy view opens a new CommDetailDialog at the bottom
 * of the screen, and the add-to-cart view opens CartActivity.
 */
package com.evmera.industrial.cz.shop.detail;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.basic.library.adapter.MyPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityCommDetailBinding;
import com.evmera.industrial.cz.shop.order.CartActivity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 描述 : 商品详情 Activity
 */
public final class CommDetailActivity extends AppBaseActivity<ActivityCommDetailBinding, CommDetailViewModel> {

    @Override
    protected void onNoDoubleClick(@NotNull View v) {
        // Views are matched by reference against findViewById, so a branch fires only for the
        // exact view with that id in this activity's layout.
        if (v == findViewById(R.id.tvBuy)) {
            CommDetailDialog.factory.create().show(getSupportFragmentManager(), "CommDetailDialog");
        } else if (v == findViewById(R.id.btn_join)) {

        } else if (v == findViewById(R.id.tvAddToCart)) {
            navigateTo(CartActivity.class);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData() {
        setBackCommand(null);
        // The detail and data pages as tabs
        ViewPager vpDetail = findViewById(R.id.vpDetail);
        // The title array is indexed like the fragment list, so 详情 labels CommDetailFragment at
        // position 0 and 资料 labels CommDataFragment at position 1.
        vpDetail.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), new ArrayList<>(Arrays.asList(new CommDetailFragment(), new CommDataFragment())), new String[]{"详情", "资料"}));
        ((TabLayout) findViewById(R.id.tlDetail)).setupWithViewPager(vpDetail);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comm_detail;
    }

    @Override
    public int getVariableId() {
        return BR.vm;
    }

}
