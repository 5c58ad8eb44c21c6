/*
 * Loads the software categories and builds one tab per category. Each tab is an AppFragment for
 * that category id, shown in a ViewPager whose tabs come from TabLayoutLargeWithViewpager. When
 * the result is null or empty it shows an empty view instead, and tapping that view calls
 * loadCategories again. initView sets this up and starts the first load.
 */
package com.evmera.industrial.cz.software;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.basic.library.adapter.MyPagerAdapter;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.bean.SoftCategoryInfo;
import com.evmera.industrial.cz.databinding.FragmentSoftwareBinding;
import com.evmera.industrial.cz.software.app.AppFragment;
import com.evmera.industrial.cz.view.TabLayoutLargeWithViewpager;

import kotlin.Unit;

import java.util.ArrayList;

/***软件资源列表.*/
public final class SoftwareFragment extends AppBaseFragment<FragmentSoftwareBinding, SoftwareViewModel> {
    private void loadCategories() {
        viewModel.loadCategories(categories -> {
            // Leaves any pager that was built earlier untouched and only reveals the empty view.
            if (categories == null || categories.isEmpty()) {
                getView().findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
            // Hides the empty view again after a retry returns data.
            getView().findViewById(R.id.emptyView).setVisibility(View.GONE);
            ArrayList<String> titles = new ArrayList<>();
            ArrayList<Fragment> fragments = new ArrayList<>();
            // Titles and fragments are added in the same pass, so tab i always shows category i.
            // For example, two categories give two tabs in server order.
            for (SoftCategoryInfo info : categories) {
                titles.add(info.getName());
                fragments.add(AppFragment.newInstance(info.getCategoryId()));
            }
            ((ViewPager) getView().findViewById(R.id.appViewpager)).setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments, titles));
            ((TabLayoutLargeWithViewpager) getView().findViewById(R.id.tl_label)).setupWithViewPager((ViewPager) getView().findViewById(R.id.appViewpager));
            return Unit.INSTANCE;
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_software;
    }

    @Override
    public int getVariableId() {
        return BR.vm;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        ((TextView) getView().findViewById(R.id.emptyView).findViewById(R.id.tvEmpty)).setText("刷新页面");
        // Each tap sends a new request. On success the adapter is rebuilt from scratch.
        getView().findViewById(R.id.emptyView).setOnClickListener(v -> loadCategories());
        loadCategories();
    }
}
