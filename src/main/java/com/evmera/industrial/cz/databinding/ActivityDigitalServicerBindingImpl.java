/*
 * Connects a DigitalViewModel to a three-slot layout: a root LinearLayoutCompat, a RecyclerView
 * and an included light title bar. Setting the view model sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes a snapshot of the flags and clears them, reads the click listener and
 * adapter when either bit is set, hands the view model to the title bar, binds the list, and then
 * runs the title bar's bindings. No observable is registered, so this binding's own flags change
 * only through setDigitalViewModel and invalidateAll.
 */
package com.evmera.industrial.cz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.library.databinding.BaseTitlebarLightBinding;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.industrial.united.digital.DigitalViewModel;

public class ActivityDigitalServicerBindingImpl extends ActivityDigitalServicerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 is the root, 1 is the RecyclerView found by its tag, and 2 is the title bar
    // include; nothing is looked up by id, so the id map is null.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"base_titlebar_light"},
            new int[] {2},
            new int[] {R.layout.base_titlebar_light});
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayoutCompat linearLayout;
  @Nullable
  private final BaseTitlebarLightBinding titlebar;
  @NonNull
  private final RecyclerView recyclerView;

  public ActivityDigitalServicerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityDigitalServicerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0);
    // The parent class exposes no views, so all three mapped objects are held privately here.
    this.titlebar = (BaseTitlebarLightBinding) bindings[2];
    setContainedBinding(this.titlebar);
    this.linearLayout = (LinearLayoutCompat) bindings[0];
    this.linearLayout.setTag(null);
    this.recyclerView = (RecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titlebar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Holds -1 until the constructor's invalidateAll sets it to 0x2.
   */
  private long mDirtyFlags = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-refresh bit; together with the view model bit it makes up the 0x3 mask
      // used in executeBindings.
      mDirtyFlags = 0x2L;
    }
    titlebar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the title bar also counts, even when this binding's own flags are zero.
    if (titlebar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the vm variable is accepted; any other id returns false.
    if (BR.vm == variableId) {
      setDigitalViewModel((DigitalViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setDigitalViewModel(@Nullable DigitalViewModel DigitalViewModel) {
    this.digitalViewModel = DigitalViewModel;
    synchronized(this) {
      // Bit 0x1 marks the view model as replaced; notifyPropertyChanged then tells observers of
      // this binding that vm changed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the snapshot and resetting under the lock keeps bits set by another thread for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.basic.library.brvah.MSimpleClickListener digitalViewModelGetClickListener = null;
    com.basic.library.brvah.MyBaseQuickAdapter digitalViewModelGetAdapter = null;
    com.evmera.industrial.cz.industrial.united.digital.DigitalViewModel digitalViewModel = this.digitalViewModel;

    // Either a new view model (0x1) or a full refresh (0x2) reads both values again; with a null
    // view model they stay null and the list is bound with nulls.
    if ((dirtyFlags & 0x3L) != 0) {



        if (digitalViewModel != null) {
          // read digitalViewModel.clickListener
          digitalViewModelGetClickListener = digitalViewModel.getClickListener();
          // read digitalViewModel.adapter
          digitalViewModelGetAdapter = digitalViewModel.getAdapter();
        }
    }
    // Uses the same 0x3 mask as the read block, so values are applied exactly when they have just
    // been read.
    if ((dirtyFlags & 0x3L) != 0) {
            titlebar.setViewModel(digitalViewModel);
            // The list gets a linear layout manager and the item-click listener; the other
            // listener slots are passed null.
            com.basic.library.binding.viewadapter.recyclerview.ViewAdapter.bindRecyclerView(recyclerView, digitalViewModelGetAdapter, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(), null, digitalViewModelGetClickListener, null, null);
    }
    // Runs the title bar's pending bindings after it has received the view model.
    executeBindingsOn(titlebar);
  }
  /* flag mapping
      flag 0 (0x1L): digitalViewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
