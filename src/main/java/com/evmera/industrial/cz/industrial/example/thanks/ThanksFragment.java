/*
 * Shows the thanks display images held by ThanksViewModel. It loads them once in initView and
 * again whenever the "刷新" LiveDataBus channel emits. Factory has a private constructor, so callers
 * obtain fragments through the static factory field's create.
 */
package com.evmera.industrial.cz.industrial.example.thanks;

import android.os.Bundle;
import android.view.View;

import com.basic.library.utils.LiveDataBus;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.databinding.FragmentExamThanksBinding;

/**
 * 感谢信
 */
public final class ThanksFragment extends AppBaseFragment<FragmentExamThanksBinding, ThanksViewModel> {

    public static final ThanksFragment.Factory factory = new ThanksFragment.Factory();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exam_thanks;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    /**
     * The event payload is ignored, so any value sent on the channel triggers a reload.
     */
    private static final void refreshOnEvent(ThanksFragment thanksFragment, Object it) {
        thanksFragment.viewModel.loadDisplayImages();
    }

    @Override
    protected void initView(View containerView, Bundle savedInstanceState) {
        viewModel.loadDisplayImages();

        // 收到“刷新”事件时重新加载展示图片
        LiveDataBus.Companion.getInstance().getChannel("刷新")
                .observe(this, it -> refreshOnEvent(this, it));
    }

    public static final class Factory {

        private Factory() {
        }

        public final ThanksFragment create() {
            return new ThanksFragment();
        }
    }
}
