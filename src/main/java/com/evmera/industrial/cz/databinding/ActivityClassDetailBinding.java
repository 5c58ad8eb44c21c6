/*
 * Holds direct typed references to the class detail layout's views, so screen code can reach them
 * without lookups: a collapsing toolbar, a frame, three text views, an image, a tab layout and a
 * view pager. The subclass resolves each view from its binding slot and passes it into the
 * constructor. The bindable mVm is stored but drives no view.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.base.BaseViewModel;

public abstract class ActivityClassDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final android.widget.FrameLayout layout;
    @NonNull
    public final android.widget.TextView viewZhezhao;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvLable;
    @NonNull
    public final android.widget.ImageView tvColl;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayoutClass;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpagerClass;
    @Bindable
    protected BaseViewModel mVm;

    /**
     * The views arrive already resolved, and the parameter order must match the subclass's casts
     * of slots 1 to 8.
     */
    protected ActivityClassDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout
        , android.widget.FrameLayout layout
        , android.widget.TextView viewZhezhao
        , android.widget.TextView tvTitle
        , android.widget.TextView tvLable
        , android.widget.ImageView tvColl
        , com.google.android.material.tabs.TabLayout tabLayoutClass
        , androidx.viewpager.widget.ViewPager viewpagerClass) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.layout = layout;
        this.viewZhezhao = viewZhezhao;
        this.tvTitle = tvTitle;
        this.tvLable = tvLable;
        this.tvColl = tvColl;
        this.tabLayoutClass = tabLayoutClass;
        this.viewpagerClass = viewpagerClass;
    }
}
