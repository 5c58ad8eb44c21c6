/*
 * Pages through remote images passed as a parcelable list of OssDataModel under "image", one
 * OnlyImagesFragment per entry, with the title taken from the "title" extra. Each model's OSS key
 * becomes its fragment's argument. The fragments are built once, when the adapter is created, and
 * are returned by position.
 */
package com.evmera.industrial.cz.industrial.other;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.basic.library.base.BaseViewModel;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.bean.OssDataModel;
import com.evmera.industrial.cz.databinding.ActivityOnlyImagesBinding;

import java.util.ArrayList;

public final class OnlyImagesActivity extends AppBaseActivity<ActivityOnlyImagesBinding, BaseViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_only_images;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initData() {
        setTitleText(getIntent().getStringExtra("title"));
        setBackCommand(null);
        final ViewPager viewPager = findViewById(R.id.vpImages);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // Assigned exactly once in the instance initializer below, which lets it be final.
            private final ArrayList<Fragment> pages;

            {
                ArrayList<Fragment> list = new ArrayList<>();
                // If the extra is missing the result is null, and the pager is left empty with a
                // count of 0.
                ArrayList<OssDataModel> images = OnlyImagesActivity.this.getIntent().getParcelableArrayListExtra("image");
                if (images != null) {
                    for (OssDataModel model : images) {
                        String ossKey = model.getOssKey();
                        // newInstance rejects null, so a null key is replaced with an empty string
                        // and its page is still added. For example, three models, one with a null
                        // key, give three pages.
                        if (ossKey == null) {
                            ossKey = "";
                        }
                        list.add(OnlyImagesFragment.FACTORY.newInstance(ossKey));
                    }
                }
                pages = list;
            }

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
