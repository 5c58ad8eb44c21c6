/*
 * Shows the excellent-case short list. It loads the list on view setup and reloads it each time
 * the shared refresh channel fires. A footer button opens ExampleListActivity with type 0 for the
 * paged view, and a nested factory with a private constructor hands out new instances.
 */
package com.evmera.industrial.cz.industrial.example;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.basic.library.utils.LiveDataBus;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.databinding.FragmentExamplesBinding;

public final class ExamplesFragment extends AppBaseFragment<FragmentExamplesBinding, ExampleViewModel> {

	public static final ExamplesFactory factory = new ExamplesFactory();

	@Override
	public int getVariableId() {
		return 3;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_examples;
	}

	@Override
	protected void initView(@Nullable View rootView, @Nullable Bundle savedInstanceState) {
		viewModel.loadExcellentList();
		// The observer is tied to this fragment's lifecycle, so it stops receiving events once the
		// fragment is destroyed.
		LiveDataBus.Companion.getInstance().getChannel("刷新").observe(this, it -> viewModel.loadExcellentList());

		View footerView = View.inflate(getContext(), R.layout.foot_example, null);
		// The footer goes onto the view model's example adapter, so it appears below the rows that
		// loadExcellentList fills.
		viewModel.getExampleAdapter().addFooterView(footerView);

		footerView.findViewById(R.id.btnFooter).setOnClickListener((view) -> {
			Bundle bundle = new Bundle();
			bundle.putString("title", "优秀案例");
			// Type 0 makes ExampleListActivity page through the excellent-case endpoints.
			bundle.putInt("type", 0);
			navigateToWithBundle(ExampleListActivity.class, bundle);
		});
	}


	public static final class ExamplesFactory {

		private ExamplesFactory() {
		}

		public ExamplesFragment createFragment() {
			return new ExamplesFragment();
		}
	}
}
