/*
 * Base binding type for a thanks list screen: it exposes the list's RecyclerView as a public final
 * field and holds the bindable ThanksViewModel that the generated subclass reads and binds.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmera.industrial.cz.industrial.example.thanks.ThanksViewModel;

public abstract class ActivityThanksListBinding extends ViewDataBinding {

    @Bindable
    protected ThanksViewModel viewModel;

    @NonNull
    public final RecyclerView thanksList;

    protected ActivityThanksListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView thanksList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thanksList = thanksList;
    }
}
