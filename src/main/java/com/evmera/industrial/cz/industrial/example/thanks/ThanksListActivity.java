/*
 * Lists customer thanks through ThanksViewModel and loads the first page in initData. Any click
 * that passes the double-click filter opens IWantThanksActivity. The url-based onStart and
 * onFinish overrides set the view model's likedState to true and then back to false.
 */
package com.evmera.industrial.cz.industrial.example.thanks;

import android.view.View;

import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityThanksListBinding;

/**
 * 客户鸣谢
 */
public final class ThanksListActivity extends AppBaseActivity<ActivityThanksListBinding, ThanksViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_thanks_list;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initData() {
        setTitleText("客户鸣谢");
        setBackCommand(null);

        // onRefresh clears the adapter and then requests a page, the same path a swipe refresh
        // takes.
        viewModel.onRefresh();
    }

    @Override
    protected void onNoDoubleClick(View v) {
        // The "我要鸣谢" button opens the thanks form
        navigateTo(IWantThanksActivity.class);
    }

    @Override
    public void onStart(String url) {
        // likedState is an observable field, so views bound to it update when it changes here.
        viewModel.getLikedState().set(true);
    }

    @Override
    public void onFinish(String url) {
        viewModel.getLikedState().set(false);
    }
}
