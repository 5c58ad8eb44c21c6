/*
 * Declares the five title bar views and the bindable viewModel variable as fields; a subclass
 * supplies the views and decides how setViewModel refreshes them.
 */
package com.basic.library.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.base.BaseViewModel;

public abstract class BaseTitlebarTranLightBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    protected BaseViewModel mViewModel;

    /**
     * The views arrive already found in the inflated layout and are stored as final fields, so
     * they stay fixed for the life of the binding; _localFieldCount sizes the observable slots in
     * the base class.
     */
    protected BaseTitlebarTranLightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , ImageView backIcon
        , ImageView rightIcon
        , TextView rightText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backIcon = backIcon;
        this.rightIcon = rightIcon;
        this.rightText = rightText;
        this.titleText = titleText;
    }
    /**
     * Implementations store the viewModel and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable BaseViewModel ViewModel);
}
