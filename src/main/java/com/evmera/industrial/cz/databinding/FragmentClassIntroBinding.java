/*
 * Abstract base for a class-intro layout binding that declares no variables and publishes no
 * views; it only forwards the component, root and observed-field count to ViewDataBinding.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentClassIntroBinding extends ViewDataBinding {

    protected FragmentClassIntroBinding(Object component, View root
        , int localFieldCount
                                        , android.widget.LinearLayout rcvMenu
                    , android.widget.TextView tvIntro
            ) {
        super(component
            , root
            , localFieldCount
            );
    }
}
