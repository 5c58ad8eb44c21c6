/*
 * Abstract binding base for a layout holding a MyVideoPlayer, exposed as the public detailPlayer
 * field, plus a bindable BaseViewModel in mVm that the implementation only stores.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.base.BaseViewModel;

public abstract class FragmentVideoBinding extends ViewDataBinding {
    @NonNull
    public final com.evmera.industrial.cz.lesson.classdetail.MyVideoPlayer detailPlayer;
    @Bindable
    protected BaseViewModel mVm;

    protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evmera.industrial.cz.lesson.classdetail.MyVideoPlayer detailPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailPlayer = detailPlayer;
    }
}
