/*
 * Abstract binding whose only exposed view is a RecyclerView, with an ExampleViewModel variable
 * whose star adapter the subclass binds.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmera.industrial.cz.industrial.example.ExampleViewModel;

/** The service-star tab: a grid of stars. */
public abstract class FragmentExamStarsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set through the subclass's setViewModel; while it is null, the grid gets no adapter from this
   * binding.
   */
  @Bindable
  protected ExampleViewModel viewModel;

  protected FragmentExamStarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
