/*
 * Exposes the list RecyclerView and the included title bar's binding as public fields, and keeps
 * the bindable ExampleViewModel in a field named viewModel. The subclass fills the list from slot
 * 2 and the title bar from slot 3. The list's adapter and click listener come from the model at
 * bind time.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.library.databinding.BaseTitlebarLightBinding;
import com.evmera.industrial.cz.industrial.example.ExampleViewModel;

/** The full case list: a title bar over a refreshable list that loads more. */
public abstract class ActivityExampleListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseTitlebarLightBinding titlebarBinding;

  @Bindable
  protected ExampleViewModel viewModel;

  /**
   * Called only by the subclass, which reserves one observable local field for the model's loading
   * flag.
   */
  protected ActivityExampleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, BaseTitlebarLightBinding titlebarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titlebarBinding = titlebarBinding;
  }
}
