/*
 * Extends the list library's view holder with an optional data-binding object, set from the
 * constructor or setBinding and left null when the holder is built from a plain view.
 */
package com.basic.library.brvah;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

public class MBaseViewHolder extends BaseViewHolder {

    public ViewDataBinding binding;

    public MBaseViewHolder(View view) {
        //view是root view
        super(view);
    }

    public MBaseViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }

}
