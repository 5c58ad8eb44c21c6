package com.evmera.industrial.cz.industrial.example.thanks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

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

        // onRefresh clears the adapter before loading, so this screen always starts from an empty
        // list.
        viewModel.onRefresh();
    }

    @Override
    protected void onNoDoubleClick(View v) {
        // Every click that reaches this handler shows the same confirmation; the clicked view is
        // not checked.
        new AlertDialog.Builder(this)
                .setMessage("您的申请已收到，平台会第一时间联系您")
                .setCancelable(false)
                .setPositiveButton("确认", null)
                .show();
    }

    @Override
    public void onStart(String url) {
        // likedState is true from a request's start until its finish.
        viewModel.getLikedState().set(true);
    }

    @Override
    public void onFinish(String url) {
        viewModel.getLikedState().set(false);
    }
}
