/*
 * Base binding for the education layout that carries only the bindable EduViewModel; its views
 * stay private to the subclass, which binds each of them from the model.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.industrial.education.EduViewModel;

public abstract class ActivityEducationMergeBinding extends ViewDataBinding {
  @Bindable
  protected EduViewModel mViewModel;

  protected ActivityEducationMergeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
