/*
 * Builds a four-page tabbed pager whose child fragments each come from a static factory, and binds
 * a custom tab strip to it. Three of the pages load example, service-provider and star lists
 * through ExampleViewModel. The adapter pairs tab titles with fragments by position, so both
 * collections must keep the same order and length.
 */
package com.evmera.industrial.cz.industrial.example;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.basic.library.adapter.MyPagerAdapter;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.databinding.FragmentExamShowBinding;
import com.evmera.industrial.cz.industrial.example.thanks.ThanksFragment;
import com.evmera.industrial.cz.view.TabLayoutLargeWithViewpager;

import java.util.ArrayList;
import java.util.Arrays;

public final class ExamShowFragment extends AppBaseFragment<FragmentExamShowBinding, ExampleViewModel> {

	@Override
	public int getVariableId() {
		return 3;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_exam_show;
	}

	@Override
	protected void initView(@Nullable View rootView, @Nullable Bundle savedInstanceState) {
		// Titles line up with the fragment list below by index, so reordering one without the
		// other mislabels the tabs.
		String[] titles = {"优秀案例", "服务商成果", "客户鸣谢", "服务之星"};
		ArrayList<AppBaseFragment> fragments = new ArrayList<>(Arrays.asList(
				ExamplesFragment.factory.createFragment(),
				ResultsFragment.factory.createFragment(),
				ThanksFragment.factory.create(),
				StarsFragment.factory.createFragment()
		));
		((ViewPager) getView().findViewById(R.id.vpEmamShow)).setOffscreenPageLimit(3);
		((ViewPager) getView().findViewById(R.id.vpEmamShow)).setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments, titles));
		((TabLayoutLargeWithViewpager) getView().findViewById(R.id.tlExample)).setupWithViewPager((ViewPager) getView().findViewById(R.id.vpEmamShow));
	}

}
