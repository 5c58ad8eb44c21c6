/*
 * Full-screen list opened by the footer buttons of the example tabs. The "title" extra labels the
 * screen, and the "type" extra tells the view model which endpoints to page through.
 */
package com.evmera.industrial.cz.industrial.example;

import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityExampleListBinding;

import org.jetbrains.annotations.NotNull;

public final class ExampleListActivity extends AppBaseActivity<ActivityExampleListBinding, ExampleViewModel> {

	@Override
	public int getVariableId() {
		return 3;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_example_list;
	}

	@Override
	protected void initData() {
		setTitleText(getIntent().getStringExtra("title"));
		setBackCommand(null);
		// listType has to be set before onRefresh, which branches on it. A missing extra falls
		// back to 0, which selects the excellent-case endpoints.
		viewModel.setListType(getIntent().getIntExtra("type", 0));
		viewModel.onRefresh();
	}

	@Override
	public void onStart(@NotNull String url) {
		// The request start and finish hooks toggle the observable loading flag and do not read
		// the url argument.
		viewModel.getLoading().set(true);
	}

	@Override
	public void onFinish(@NotNull String url) {
		viewModel.getLoading().set(false);
	}
}
