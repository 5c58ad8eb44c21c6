/*
 * Abstract binding whose only exposed view is a RecyclerView, with an ExampleViewModel variable
 * that the subclass reads during each binding pass.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmera.industrial.cz.industrial.example.ExampleViewModel;

/** The providers' results tab: a preview list of cases. */
public abstract class FragmentExamResultsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set through the subclass's setViewModel; while it is null, the list gets no adapter from this
   * binding.
   */
  @Bindable
  protected ExampleViewModel viewModel;

  protected FragmentExamResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
