/*
 * Binds the cart screen's layout to a CartViewModel: the list gets the view model's adapter and
 * click listener with a linear layout manager, the select-all check box gets its checked-state
 * command, and the included title bar gets the same view model. Changes set bits in mDirtyFlags
 * under the object's lock and request a rebind; executeBindings then reads and clears those bits
 * before applying them, and rebinds the title bar last.
 */
package com.evmera.industrial.cz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.library.binding.checkbox.CheckBoxBindings;
import com.basic.library.binding.viewadapter.recyclerview.ViewAdapter;
import com.basic.library.brvah.MSimpleClickListener;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.basic.library.command.ReplyCommand;
import com.basic.library.databinding.BaseTitlebarLightBinding;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.shop.order.CartViewModel;
import com.google.android.material.button.MaterialButton;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityCartBindingImpl extends ActivityCartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten view slots; inside slot 1 sits the included base_titlebar_light layout, which takes slot
    // 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, new String[] {"base_titlebar_light"}, new int[] {4}, new int[] {R.layout.base_titlebar_light});
    // Views with ids but no bound values get slots 5 to 9, which the constructor casts in that
    // order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cartSummaryLayout, 5);
    sViewsWithIds.put(R.id.countLabel, 6);
    sViewsWithIds.put(R.id.originalTotalPriceLabel, 7);
    sViewsWithIds.put(R.id.orderTotalLabel, 8);
    sViewsWithIds.put(R.id.submitOrderButton, 9);
  }

  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  private final RecyclerView mboundView2;
  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1;

  public ActivityCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed fields are registered, so onFieldChange has nothing to react to and returns
    // false.
    super(bindingComponent, root, 0, (CheckBox) bindings[3], (BaseTitlebarLightBinding) bindings[4],
        (ConstraintLayout) bindings[0], (LinearLayoutCompat) bindings[5], (TextView) bindings[6],
        (TextView) bindings[7], (TextView) bindings[8], (MaterialButton) bindings[9]);
    this.cartLayout.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    this.selectAllCheckBox.setTag(null);
    // Makes this binding the container of the title bar's binding.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 means rebind everything; it replaces any pending bits rather than adding to them.
      mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Also pending while the title bar has work of its own.
    return titleBar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the vm id is accepted; viewModel (2) and info return false.
    if (BR.vm != variableId) {
      return false;
    }
    // A value that is not a CartViewModel throws ClassCastException.
    setViewModel((CartViewModel) variable);
    return true;
  }

  public void setViewModel(@Nullable CartViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CartViewModel viewModel = this.viewModel;
    MyBaseQuickAdapter viewModelAdapter = null;
    MSimpleClickListener viewModelClickListener = null;
    ReplyCommand<Boolean> viewModelCheckedState = null;
    // 0x3 covers both a new view model (0x1) and a full invalidate (0x2); e.g. after setViewModel
    // the flags are 0x1, and 0x1 & 0x3 is 1, so all three views are rebound.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null view model the adapter, listener and command stay null and are still passed
      // on.
      if (viewModel != null) {
        viewModelAdapter = viewModel.getAdapter();
        viewModelClickListener = viewModel.getClickListener();
        viewModelCheckedState = viewModel.getCheckedState();
      }
      titleBar.setViewModel(viewModel);
      ViewAdapter.bindRecyclerView(mboundView2, viewModelAdapter, LayoutManagers.linear(), null, viewModelClickListener, null, null);
      CheckBoxBindings.bindOnCheckedChanged(selectAllCheckBox, viewModelCheckedState);
    }
    // Runs even when nothing here was dirty, so the title bar's own pending changes are applied.
    executeBindingsOn(titleBar);
  }
}
