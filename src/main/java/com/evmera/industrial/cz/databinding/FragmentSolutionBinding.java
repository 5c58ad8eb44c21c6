/*
 * Abstract ViewDataBinding base whose only member is a bindable SolutionModel field for a subclass
 * to set and bind. Its constructor passes its arguments straight to ViewDataBinding.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.software.solution.SolutionModel;

public abstract class FragmentSolutionBinding extends ViewDataBinding {
  @Bindable
  protected SolutionModel mSolutionModel;

  protected FragmentSolutionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
