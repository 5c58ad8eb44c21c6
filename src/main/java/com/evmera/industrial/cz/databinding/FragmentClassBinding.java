/*
 * Abstract base for a class-list layout binding with no variables; it publishes the root
 * LinearLayout and the divider line as public views.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentClassBinding extends ViewDataBinding {

    protected FragmentClassBinding(Object component, View root
        , int localFieldCount
                                        , android.widget.LinearLayout layoutClass
                    , View line1
                    , androidx.recyclerview.widget.RecyclerView rcvClass
                    , com.basic.library.view.MySwipeRefreshLayout srlClass
                    , android.widget.TextView tvSearch
            ) {
        super(component
            , root
            , localFieldCount
            );
        this.layoutClass = layoutClass;
        // The divider arrives as line1 and is exposed under the name line.
        this.line = line1;
    }

    /**
     * Filled from bindings[0], the layout root, in the subclass.
     */
    @NonNull
    public final android.widget.LinearLayout layoutClass;
    @NonNull
    public final View line;
}
