/*
 * Abstract binding for the main screen. It exposes the view pager and the radio group of tabs as
 * public fields and declares a bindable MainViewModel named viewModel. The constructor also
 * receives the three tab radio buttons, but does not store them.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.basic.library.view.drawableview.DrawableRadioButton;
import com.evmera.industrial.cz.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RadioGroup tabGroup;

  @Bindable
  protected MainViewModel viewModel;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager, DrawableRadioButton tabRadio1, DrawableRadioButton tabRadio2,
      DrawableRadioButton tabRadio3, RadioGroup tabGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabGroup = tabGroup;
  }
}
