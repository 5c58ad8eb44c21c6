/*
 * Abstract base for the my-orders screen's binding. It holds a bindable BaseViewModel, and its
 * constructor receives a TabLayout and a ViewPager after the arguments it passes on to
 * ViewDataBinding.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.basic.library.base.BaseViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMyOrdersBinding extends ViewDataBinding {
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Only the binding component, root and local field count reach ViewDataBinding; the tab layout
   * and pager are not stored in this class.
   */
  protected ActivityMyOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
