/*
 * Connects a six-slot layout to a CommDetailViewModel, and its only bound target is the included
 * title bar. Setting the view model or calling invalidateAll ORs or assigns bits in mDirtyFlags
 * and then requests a rebind. executeBindings takes a snapshot of those bits under the lock and
 * clears them, passes the view model to the title bar when bit 0x2 or 0x4 is set, and then runs
 * the title bar's own pending bindings. Lifecycle owner and invalidation are passed down to the
 * title bar, so the two bindings stay in step.
 */
package com.evmera.industrial.cz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.basic.library.databinding.BaseTitlebarLightBinding;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.shop.detail.CommDetailViewModel;

public class ActivityCommDetailBindingImpl extends ActivityCommDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: index 0 is the root, index 1 is the included title bar, and indices 2 to 5 are
    // the views located by id in sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"base_titlebar_light"},
            new int[] {1},
            new int[] {R.layout.base_titlebar_light});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayoutCompat, 2);
    sViewsWithIds.put(com.evmera.industrialcz.R.id.btn_join, 3);
    sViewsWithIds.put(R.id.tvAddToCart, 4);
    sViewsWithIds.put(com.evmera.industrialcz.R.id.tvBuy, 5);
  }

  public ActivityCommDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view once and fills a six-entry array by tag and id; the private
    // constructor then unpacks that array by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityCommDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, which reserves slot 0 so that onFieldChange can watch the
    // title bar.
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (BaseTitlebarLightBinding) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (LinearLayoutCompat) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    // Registers the title bar as a child binding so that its rebinding and pending state follow
    // this one.
    setContainedBinding(this.titlebar);
    // Clears the tag that mapBindings used to locate the root view, now that the view has been
    // mapped.
    this.constraintLayout.setTag(null);
    setRootTag(root);
    // Marks everything pending, so the first executeBindings pass applies the view model even if
    // none has been set yet.
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titlebar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Holds -1, meaning every bit is set, until the constructor's invalidateAll replaces it with
   * 0x4.
   */
  private long mDirtyFlags = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x4 is the full-refresh bit. executeBindings treats it like a
      // view model change through its 0x6 mask.
      mDirtyFlags = 0x4L;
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
    // Also reports pending work when the title bar has unexecuted bindings, even if this binding's
    // own flags are all zero.
    if (titlebar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the vm variable is accepted; any other id returns false, which tells the caller the
    // value was not applied.
    if (BR.vm == variableId) {
      setCommDetailViewModel((CommDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setCommDetailViewModel(@Nullable CommDetailViewModel CommDetailViewModel) {
    this.commDetailViewModel = CommDetailViewModel;
    synchronized(this) {
      // Bit 0x2 marks the view model as replaced; notifyPropertyChanged then tells anyone
      // observing this binding that vm changed.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onBaseTitlebarChanged((BaseTitlebarLightBinding) object, fieldId);
    }
    return false;
  }
  /**
   * A whole-object change on the title bar (BR._all) sets bit 0x1 and returns true to request a
   * rebind; any other field id is ignored.
   */
  private boolean onBaseTitlebarChanged(BaseTitlebarLightBinding BaseTitlebar, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking the snapshot and resetting under the lock means that bits set by another thread
    // during this pass survive until the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evmera.industrial.cz.shop.detail.CommDetailViewModel commDetailViewModel = this.commDetailViewModel;

    // The 0x6 mask covers both the view model bit and the full-refresh bit. For example, after
    // invalidateAll the flags are 0x4, and 0x4 & 0x6 is non-zero, so the title bar receives the
    // view model even if it is still null.
    if ((dirtyFlags & 0x6L) != 0) {
            titlebar.setViewModel(commDetailViewModel);
    }
    // Runs the title bar's pending bindings last, so it sees the view model that may have been set
    // just above.
    executeBindingsOn(titlebar);
  }
  /* flag mapping
      flag 0 (0x1L): titlebar
      flag 1 (0x2L): commDetailViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
