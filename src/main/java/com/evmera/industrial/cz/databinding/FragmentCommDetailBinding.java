/*
 * Abstract base for a commodity-detail layout binding that declares no bindable variable. It
 * publishes the divider line and three plain views, view12 to view14, as public fields, while the
 * banner, text and image views are taken as constructor arguments.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCommDetailBinding extends ViewDataBinding {

    protected FragmentCommDetailBinding(Object component, View root
        , int localFieldCount
                                        , com.yyydjk.library.BannerLayout banner
                    , android.widget.ImageView ivAvatar
                    , View line1
                    , android.widget.TextView tvCommName
                    , android.widget.TextView tvCommPrice
                    , android.widget.ImageView ivIconBalance
                    , android.widget.TextView tvBalance
                    , android.widget.ImageView ivIconBalance1
                    , android.widget.TextView tvBalance1
                    , android.widget.TextView tvBugNow
                    , android.widget.TextView tvCommCategory
                    , android.widget.TextView tvCommSell
                    , android.widget.TextView tvCommSpec
                    , android.view.View view12
                    , android.view.View view13
                    , android.view.View view14
            ) {
        super(component
            , root
            , localFieldCount
            );
        // The divider comes in as line1 and is exposed as line.
        this.line = line1;
        this.view12 = view12;
        this.view13 = view13;
        this.view14 = view14;
    }

    @NonNull
    public final View line;
    /**
     * view12, view13 and view14 are typed as plain View, so a caller needing a subclass method
     * must cast them first.
     */
    @NonNull
    public final View view12;
    @NonNull
    public final View view13;
    @NonNull
    public final View view14;
}
