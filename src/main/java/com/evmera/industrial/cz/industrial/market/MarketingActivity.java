/*
 * Hosts three Market1Fragment pages in a ViewPager, each built with a different drawable id as its
 * page type. The activity is bound to MarketViewModel, which keeps the page index, checked radio
 * button and title in step; here the pager only receives its adapter.
 */
package com.evmera.industrial.cz.industrial.market;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityMarketingBinding;

import java.util.ArrayList;
import java.util.Arrays;

public final class MarketingActivity extends AppBaseActivity<ActivityMarketingBinding, MarketViewModel> {
    public MarketingActivity() {
        // Set in the constructor so the value is already in place when the base class applies the
        // status bar style.
        lightStatusBar = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_marketing;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initData() {
        setBackCommand(null);
        ViewPager viewPager=findViewById(R.id.vpMarket);
        // With this behavior only the visible page is resumed; pages off screen stay at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // The list is built once per adapter, and getItem returns these same instances:
            // positions 0, 1 and 2 map to image_market_1, image_market_2 and image_market_3.
            private final ArrayList<Fragment> pages = new ArrayList<>(Arrays.asList(
                    Market1Fragment.FACTORY.newInstance(R.drawable.image_market_1),
                    Market1Fragment.FACTORY.newInstance(R.drawable.image_market_2),
                    Market1Fragment.FACTORY.newInstance(R.drawable.image_market_3)
            ));

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

        });
    }
}
