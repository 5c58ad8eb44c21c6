/*
 * Declares the title bar binding's shape: five non-null view references for the bound layout and a
 * bindable BaseViewModel that a concrete subclass pushes into those views. The constructor hands
 * the binding component, root and local field count to ViewDataBinding before it stores the views.
 * Callers then supply the model through setViewModel.
 */
package com.basic.library.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.base.BaseViewModel;

public abstract class BaseTitlebarBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    /**
     * Protected so the subclass's executeBindings can read it. It is written through setViewModel.
     */
    @Bindable
    protected BaseViewModel viewModel;

    protected BaseTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView leftIcon, ImageView rightIcon, TextView subtitleView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * A null model is accepted. In BaseTitlebarBindingImpl it binds null text and icon 0, and it
     * hides the left, right and title views.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable BaseViewModel viewModel);
}
