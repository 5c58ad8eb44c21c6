/*
 * Abstract fragment base over BaseFragment whose only addition is an empty onNoDoubleClick, so
 * subclasses need not implement it.
 */
package com.evmera.industrial.cz.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.basic.library.base.BaseFragment;
import com.basic.library.base.BaseViewModel;

/**
 * 可继承
 */
public abstract class AppBaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {

    @Override
    protected void onNoDoubleClick(View v) {

    }
}
