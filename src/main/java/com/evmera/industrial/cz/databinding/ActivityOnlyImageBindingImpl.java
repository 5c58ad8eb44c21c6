/*
 * Follows the same flow as the transparent-title variant, but includes base_titlebar. mapBindings
 * fills four slots, the button and long image go to the parent, the title bar becomes a contained
 * binding and everything is invalidated. setVm records the model and bit 0x1, then asks for a
 * rebind. executeBindings takes and zeroes the flags under the lock, hands mVm to the title bar
 * when 0x1 or 0x2 is set, and always runs executeBindingsOn so the title bar settles in the same
 * pass.
 */
package com.evmera.industrial.cz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.basic.library.base.BaseViewModel;
import com.basic.library.databinding.BaseTitlebarBinding;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;

/**
 * Slots: 0 root, 1 the included title bar, 2 btnBottom, 3 ivLong.
 */
public class ActivityOnlyImageBindingImpl extends ActivityOnlyImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"base_titlebar"}, new int[] {1}, new int[] {R.layout.base_titlebar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnBottom, 2);
    sViewsWithIds.put(R.id.ivLong, 3);
  }
  @NonNull
  private final BaseTitlebarBinding titlebar;
  // dirty flag: 0x1 vm, 0x2 all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityOnlyImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityOnlyImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (ImageView) bindings[3]
        );
    this.titlebar = (BaseTitlebarBinding) bindings[1];
    setContainedBinding(this.titlebar);
    ((View) bindings[0]).setTag(null);
    // setRootTag lets this binding be found again from its root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    titlebar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Read under the same lock the setters use, so a bit set by a concurrent setVm is seen here.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return titlebar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((BaseViewModel) variable);
      return true;
    }
    return false;
  }

  public void setVm(@Nullable BaseViewModel Vm) {
    this.mVm = Vm;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included title bar observes with the same lifecycle owner as this binding.
    titlebar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Reading and zeroing in one locked step means bits set after this point survive for the next
    // pass instead of being wiped.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // the title bar shows the view model's title, action and back command
    if ((dirtyFlags & 0x3L) != 0) {
      titlebar.setVariable(BR.viewModel, mVm);
    }
    executeBindingsOn(titlebar);
  }
}
