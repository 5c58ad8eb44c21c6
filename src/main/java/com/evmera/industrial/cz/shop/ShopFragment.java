/*
 * Builds the shop tab strip and opens the commodity list for product tabs. initView adds six fixed
 * titles to the tl_shop TabLayout and attaches a selection listener. Last, it hands the child
 * fragment manager to ShopViewModel.
 */
package com.evmera.industrial.cz.shop;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.databinding.FragmentShopBinding;
import com.evmera.industrial.cz.shop.category.list.CommodityListActivity;

public final class ShopFragment extends AppBaseFragment<FragmentShopBinding, ShopViewModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public int getVariableId() {
        return BR.vm;
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        // Titles are added in array order, so a tab's position equals its index here. The listener
        // is attached only after all tabs exist, so the automatic selection of the first added tab
        // never reaches it.
        for (String title : new String[]{"首页", "激光器", "切割头", "水冷机", "调高器", "数控系统"}) {
            ((TabLayout) getView().findViewById(R.id.tl_shop)).addTab(((TabLayout) getView().findViewById(R.id.tl_shop)).newTab().setText(title));
        }
        ((TabLayout) getView().findViewById(R.id.tl_shop)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The first tab is the home page; the others open the commodity list
                if (tab.getPosition() > 0) {
                    Bundle extras = new Bundle();
                    extras.putInt("type", tab.getPosition());
                    navigateToWithBundle(CommodityListActivity.class, extras);
                }
            }
        });
        viewModel.setFragmentManager(getChildFragmentManager());
    }
}
