/*
 * Abstract ViewDataBinding base that exposes the empty-state view, the root ConstraintLayout and
 * the tab layout as public final fields. The subclass passes four views to the constructor, and it
 * keeps the last three in fields.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evmera.industrial.cz.view.TabLayoutLargeWithViewpager;

public abstract class FragmentSoftwareBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayoutLargeWithViewpager tabLayout;

  /**
   * FragmentSoftwareBindingImpl supplies these arguments from bindings slots 3, 2, 0 and 1, so
   * rootLayout is the view at slot 0.
   */
  protected FragmentSoftwareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager appViewpager, View emptyView, ConstraintLayout rootLayout,
      TabLayoutLargeWithViewpager tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
  }
}
