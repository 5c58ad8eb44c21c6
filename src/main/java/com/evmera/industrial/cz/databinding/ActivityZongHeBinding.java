/*
 * Base type for the solutions screen binding; it exposes the list and the included title bar
 * binding for direct access and holds a bindable view model.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.library.databinding.BaseTitlebarLightBinding;
import com.evmera.industrial.cz.industrial.zonghe.ZongHeViewModel;

/** The solutions screen: a title bar over a refreshable list that loads more. */
public abstract class ActivityZongHeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The included title bar is exposed as its own binding, so callers can reach its views and the
   * implementing class can pass the view model to it.
   */
  @NonNull
  public final BaseTitlebarLightBinding titlebarBinding;

  @Bindable
  protected ZongHeViewModel viewModel;

  protected ActivityZongHeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, BaseTitlebarLightBinding titlebarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titlebarBinding = titlebarBinding;
  }
}
