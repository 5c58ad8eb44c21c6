/*
 * Shows the service-star list. It loads the list on view setup and again whenever the shared
 * refresh channel fires, and unlike the two example tabs it adds no footer. Instances come from
 * the nested factory, whose constructor is private.
 */
package com.evmera.industrial.cz.industrial.example;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.basic.library.utils.LiveDataBus;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.databinding.FragmentExamStarsBinding;

public final class StarsFragment extends AppBaseFragment<FragmentExamStarsBinding, ExampleViewModel> {

	public static final StarsFactory factory = new StarsFactory();

	@Override
	public int getVariableId() {
		return 3;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_exam_stars;
	}

	@Override
	protected void initView(@Nullable View rootView, @Nullable Bundle savedInstanceState) {
		viewModel.loadStarList();
		// Each refresh event calls loadStarList again, which adds the new results to starAdapter.
		LiveDataBus.Companion.getInstance().getChannel("刷新").observe(this, it -> viewModel.loadStarList());
	}

	public static final class StarsFactory {

		private StarsFactory() {
		}

		public StarsFragment createFragment() {
			return new StarsFragment();
		}
	}
}
