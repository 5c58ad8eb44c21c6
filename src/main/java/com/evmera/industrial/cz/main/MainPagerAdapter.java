/*
 * Supplies the main pager with three fragments built once in the constructor, in the order lesson,
 * industrial, my, which matches the tab id order in MainViewModel.
 */
package com.evmera.industrial.cz.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evmera.industrial.cz.industrial.IndustrialFragment;
import com.evmera.industrial.cz.lesson.LessonFragment;
import com.evmera.industrial.cz.my.MyFragment;

import java.util.ArrayList;

/**
 * 自定义ViewPager适配器
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> pages;

    MainPagerAdapter(FragmentManager manager) {
        // With this behavior only the visible page's fragment reaches the resumed state, while the
        // others stay at most started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        pages = new ArrayList<>();
        pages.add(LessonFragment.FACTORY.newInstance());
        pages.add(IndustrialFragment.FACTORY.newInstance());
        pages.add(MyFragment.createFragment());
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Fragment getItem(int pos) {
        // Returns the prebuilt instance for positions 0 to 2, and any other position throws
        // IndexOutOfBoundsException.
        return this.pages.get(pos);
    }

}
