/*
 * Abstract base for a menu layout binding whose only view, a RecyclerView, is exposed publicly as
 * rcvMenu.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentClassMenuBinding extends ViewDataBinding {

    protected FragmentClassMenuBinding(Object component, View root
        , int localFieldCount
                                        , androidx.recyclerview.widget.RecyclerView rcvMenu
            ) {
        super(component
            , root
            , localFieldCount
            );
        // In the subclass, this same RecyclerView is also the layout root.
        this.rcvMenu = rcvMenu;
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvMenu;
}
