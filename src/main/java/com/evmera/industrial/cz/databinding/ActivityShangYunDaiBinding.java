/*
 * Base binding type for a screen with an included dark transparent title bar; it holds the
 * bindable viewModel that the generated subclass reads and passes on. Of the four views handed to
 * the constructor, the title bar binding and the separator view are kept as public final fields.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.base.BaseViewModel;

public abstract class ActivityShangYunDaiBinding extends ViewDataBinding {

    /**
     * Assigned by the subclass's setViewModel, which also marks the binding dirty.
     */
    @Bindable
    protected BaseViewModel viewModel;

    @NonNull
    public final com.basic.library.databinding.BaseTitlebarTranDarkBinding titlebarBinding;
    @NonNull
    public final View separatorView;

    protected ActivityShangYunDaiBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameLayout
            , ImageView imageView6
            , com.basic.library.databinding.BaseTitlebarTranDarkBinding titlebarBinding
            , View separatorView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titlebarBinding = titlebarBinding;
        this.separatorView = separatorView;
    }
}
