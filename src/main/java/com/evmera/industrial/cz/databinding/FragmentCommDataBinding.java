/*
 * Abstract base for a binding that exposes no views and only forwards the component, root and
 * observed-field count to ViewDataBinding.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentCommDataBinding extends ViewDataBinding {

    protected FragmentCommDataBinding(Object component, View root
        , int localFieldCount
            ) {
        super(component
            , root
            , localFieldCount
            );
    }
}
