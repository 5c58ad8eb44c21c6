/*
 * Abstract base for a bank screen binding. It holds the BankViewModel as a @Bindable property and
 * exposes the divider line, the bank-type text and the amount text as public views for callers.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.industrial.bank.BankViewModel;

public abstract class FragmentBankBinding extends ViewDataBinding {

    protected FragmentBankBinding(Object component, View root
        , int localFieldCount
                                        , android.widget.TextView bindings3
                    , android.widget.ImageView imageView10
                    , android.widget.ImageView imageView7
                    , android.widget.ImageView imageView8
                    , android.widget.ImageView imageView9
                    , android.widget.ImageView ivShangYunDai
                    , View line1
                    , android.widget.TextView tvBankType
                    , android.widget.TextView tvAmount
            ) {
        super(component
            , root
            , localFieldCount
            );
        // The divider is passed in as line1 and published under the name line.
        this.line = line1;
        this.tvBankType = tvBankType;
        this.tvAmount = tvAmount;
    }

    /**
     * Subclasses store the model here in setViewModel and copy it to a local at the start of each
     * binding pass.
     */
    @Bindable
    protected BankViewModel viewModel;
    @NonNull
    public final View line;
    @NonNull
    public final android.widget.TextView tvBankType;
    @NonNull
    public final android.widget.TextView tvAmount;
}
