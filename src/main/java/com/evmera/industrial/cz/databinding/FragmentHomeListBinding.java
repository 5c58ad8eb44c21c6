/*
 * Abstract binding for a layout with a swipe-refresh container and a RecyclerView. It holds a
 * BaseViewModel variable that no expression reads.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.base.BaseViewModel;

public abstract class FragmentHomeListBinding extends ViewDataBinding {
    /**
     * Taken from binding slot 0, the view found by its binding tag.
     */
    @NonNull
    public final com.basic.library.view.MySwipeRefreshLayout srlReceivable;
    /**
     * Found by its id through the subclass's table, at slot 1.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlvClass;
    /**
     * Assigned directly by setVariable; no binding pass reads it.
     */
    @Bindable
    protected BaseViewModel mVm;

    protected FragmentHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.basic.library.view.MySwipeRefreshLayout srlReceivable
        , androidx.recyclerview.widget.RecyclerView rlvClass) {
        super(_bindingComponent, _root, _localFieldCount);
        this.srlReceivable = srlReceivable;
        this.rlvClass = rlvClass;
    }
}
