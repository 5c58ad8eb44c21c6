/*
 * Base binding type for a start screen that keeps the start button as a public final field and
 * holds the bindable BaseViewModel read by the generated subclass; of the three views the
 * constructor receives, only the button is stored.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.base.BaseViewModel;

public abstract class ActivityStartBinding extends ViewDataBinding {

    @NonNull
    public final Button startButton;
    @Bindable
    protected BaseViewModel viewModel;
    protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button startButton
            ,ImageView ivAd,
            ImageView ivStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = startButton;
    }

}
