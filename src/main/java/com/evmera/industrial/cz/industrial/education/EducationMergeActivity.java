/*
 * Pages between Edu1Fragment and Edu2Fragment in a ViewPager, with EduViewModel as the screen's
 * view model.
 */
package com.evmera.industrial.cz.industrial.education;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityEducationMergeBinding;

import java.util.ArrayList;

public final class EducationMergeActivity extends AppBaseActivity<ActivityEducationMergeBinding, EduViewModel> {

    public EducationMergeActivity() {
        // Set in the constructor so the value is in place before any lifecycle callback runs.
        lightStatusBar = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_education_merge;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initData() {
        setBackCommand(null);

        ((ViewPager) findViewById(R.id.vpEdu)).setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            private final ArrayList<Fragment> fragments = new ArrayList<>();

            {
                // Both pages are built once when the adapter is created, and getItem returns these
                // same objects in the order Edu1 then Edu2.
                fragments.add(Edu1Fragment.FACTORY.newInstance());
                fragments.add(Edu2Fragment.FACTORY.newInstance());
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

        });
    }

}
