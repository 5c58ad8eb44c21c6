/*
 * Abstract binding for a layout holding a custom tab layout and a ViewPager. It also carries an
 * ExampleViewModel variable that no expression in the subclass reads.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evmera.industrial.cz.industrial.example.ExampleViewModel;
import com.evmera.industrial.cz.view.TabLayoutLargeWithViewpager;

/** The cases panel: tabs over the pages of cases, results, thanks and stars. */
public abstract class FragmentExamShowBinding extends ViewDataBinding {
  /**
   * Found by its id through the subclass's table, at binding slot 1.
   */
  @NonNull
  public final TabLayoutLargeWithViewpager tlExample;

  @NonNull
  public final ViewPager vpEmamShow;

  /**
   * Stored by the subclass but not read during binding, so changing it redraws nothing.
   */
  @Bindable
  protected ExampleViewModel viewModel;

  protected FragmentExamShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayoutLargeWithViewpager tlExample, ViewPager vpEmamShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlExample = tlExample;
    this.vpEmamShow = vpEmamShow;
  }
}
