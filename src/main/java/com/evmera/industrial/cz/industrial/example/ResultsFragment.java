/*
 * Shows the service-provider short list. It loads the list on view setup, reloads it whenever the
 * shared refresh channel fires, and adds a footer button that opens ExampleListActivity with type
 * 1. Instances come from the nested factory, whose constructor is private.
 */
package com.evmera.industrial.cz.industrial.example;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.basic.library.utils.LiveDataBus;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.databinding.FragmentExamResultsBinding;

public final class ResultsFragment extends AppBaseFragment<FragmentExamResultsBinding, ExampleViewModel> {

	public static final ResultsFactory factory = new ResultsFactory();

	@Override
	public int getVariableId() {
		return 3;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_exam_results;
	}

	@Override
	protected void initView(@Nullable View rootView, @Nullable Bundle savedInstanceState) {
		viewModel.loadServiceProviderList();
		// The observer is bound to this fragment's lifecycle, so it stops receiving events once
		// the fragment is destroyed.
		LiveDataBus.Companion.getInstance().getChannel("刷新").observe(this, it -> viewModel.loadServiceProviderList());

		View footerView = View.inflate(getContext(), R.layout.foot_example, null);
		// The footer is attached to the example adapter that loadServiceProviderList fills.
		viewModel.getExampleAdapter().addFooterView(footerView);

		footerView.findViewById(R.id.btnFooter).setOnClickListener((view) -> {
			Bundle bundle = new Bundle();
			bundle.putString("title", "服务商成果");
			// Any non-zero type, here 1, makes ExampleListActivity page through the
			// service-provider endpoints.
			bundle.putInt("type", 1);
			navigateToWithBundle(ExampleListActivity.class, bundle);

		});
	}

	public static final class ResultsFactory {

		private ResultsFactory() {
		}

		public ResultsFragment createFragment() {
			return new ResultsFragment();
		}
	}
}
