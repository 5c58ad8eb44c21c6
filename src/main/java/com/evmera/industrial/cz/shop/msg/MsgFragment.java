/*
 * Hosts the message list, whose data and loading flag live in MsgViewModel. The view model calls
 * onStart and onFinish around each load, and these only raise and lower that loading flag so the
 * bound layout can show or hide a busy state.
 */
package com.evmera.industrial.cz.shop.msg;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.databinding.FragmentMsgBinding;

// 消息中心

/**
 * 描述 : 消息 fragment
 */
public final class MsgFragment extends AppBaseFragment<FragmentMsgBinding, MsgViewModel> {

    /**
     * This is an overload that takes a tag, not the lifecycle onStart(), and the tag is ignored.
     */
    @Override
    public void onStart(@NonNull String tag) {
        // 加载中状态
        viewModel.getLoading().set(true);
    }

    @Override
    public void onFinish(@NonNull String tag) {
        viewModel.getLoading().set(false);
    }

    @Override
    protected void initView(@Nullable View rootView, @Nullable Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    public int getVariableId() {
        return BR.vm;
    }

}
