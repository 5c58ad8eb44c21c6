/*
 * Implements BaseTitlebarLightBinding with the same dirty-bit scheme as BaseTitlebarBindingImpl:
 * bits 0x1 to 0x40 come from seven ObservableField listeners, 0x80 from setViewModel and 0x100
 * from invalidateAll. executeBindings takes and clears the mask under the lock, re-reads and
 * re-registers only the changed fields, and derives the visibilities. It then updates rootLayout,
 * the two icons and both text views. titleView shows viewModel.text and subtitleView shows
 * viewModel.title. Unlike BaseTitlebarBindingImpl, it binds the title click with 0 as the last
 * argument instead of 800.
 */
package com.basic.library.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.basic.library.BR;
import com.basic.library.base.BaseViewModel;
import com.basic.library.command.ReplyCommand;
import com.basic.library.binding.image.ImageBindings;
import com.basic.library.binding.textview.TextViewBindings;
import com.basic.library.binding.view.ViewBindings;

public class BaseTitlebarLightBindingImpl extends BaseTitlebarLightBinding {

  /**
   * Both are null, so mapBindings finds only the five tagged views, with no included layouts or
   * id-only views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Guarded by synchronized(this). Between passes it holds only source bits 0x1 to 0x100.
   */
  private long mDirtyFlags;

  public BaseTitlebarLightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BaseTitlebarLightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 7 observable slots match cases 0 to 6 of onFieldChange. Array index 4 is rightIcon, index 2
    // subtitleView and index 3 titleView.
    super(bindingComponent, root, 7
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
    );
    // invalidateAll below overwrites -1, so a new binding starts with only 0x100 pending.
    this.mDirtyFlags = -1L;
    this.rootLayout.setTag(null);
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    this.setRootTag(root);
    // The first pass reads every field and applies system padding to rootLayout.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x100 is in every mask of executeBindings, so assigning it covers any bits it replaces.
      this.mDirtyFlags = 256L;
    }

    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays non-zero from construction until the first executeBindings clears it.
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The casts follow the slot order used by updateRegistration in executeBindings. Slot n marks
    // bit 1 << n, so slot 6 (backCommand) marks 64.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelActionCommand((ObservableField<ReplyCommand>) object, fieldId);
      case 1:
        return onChangeViewModelText((ObservableField<String>) object, fieldId);
      case 2:
        return onChangeViewModelIconRes((ObservableField<Integer>) object, fieldId);
      case 3:
        return onChangeViewModelMenuIconRes((ObservableField<Integer>) object, fieldId);
      case 4:
        return onChangeViewModelMenuCommand((ObservableField<ReplyCommand>) object, fieldId);
      case 5:
        return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
      case 6:
        return onChangeViewModelBackCommand((ObservableField<ReplyCommand>) object, fieldId);
      default:
        return false;
    }
  }

  /**
   * Marks the bit only for field id BR._all. Returning true lets ViewDataBinding
   * schedule a rebind, and the other handlers follow the same rule.
   */
  private boolean onChangeViewModelBackCommand(ObservableField<ReplyCommand> viewModelBackCommand, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 64L;
      }
      return true;
    } else {
      return false;
    }
  }

  /**
   * Bit 0x2 refreshes titleView's text and, through mask 0x186, its visibility.
   */
  private boolean onChangeViewModelText(ObservableField<String> viewModelText
      , int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 2L;
      }
      return true;
    } else {
      return false;
    }
  }

  /**
   * Bit 0x4 refreshes the title drawable and re-evaluates titleView visibility.
   */
  private boolean onChangeViewModelIconRes(ObservableField<Integer> viewModelIconRes
      , int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 4L;
      }
      return true;
    } else {
      return false;
    }
  }

  /**
   * Bit 0x8 updates rightIcon's image and its visibility together.
   */
  private boolean onChangeViewModelMenuIconRes(ObservableField<Integer> viewModelMenuIconRes
      , int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 8L;
      }
      return true;
    } else {
      return false;
    }
  }

  /**
   * Bit 0x1 rebinds only titleView's click.
   */
  private boolean onChangeViewModelActionCommand(ObservableField<ReplyCommand> viewModelActionCommand
      , int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }
      return true;
    } else {
      return false;
    }
  }

  /**
   * Bit 0x20 updates only subtitleView's text.
   */
  private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle
      , int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 32L;
      }
      return true;
    } else {
      return false;
    }
  }

  /**
   * Bit 0x10 rebinds only rightIcon's click and leaves its image alone.
   */
  private boolean onChangeViewModelMenuCommand(ObservableField<ReplyCommand> viewModelMenuCommand
      , int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 16L;
      }
      return true;
    } else {
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the mask under the lock lets a change during this pass schedule a fresh
    // pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null model every field local stays null: both texts bind null, the icons resolve to
    // 0, and leftIcon, rightIcon and titleView end up GONE.
    BaseViewModel viewModel = this.viewModel;
    ObservableField<ReplyCommand> viewModelActionCommand = null;
    ReplyCommand viewModelActionCommandGet = null;
    ObservableField<String> viewModelText = null;
    String viewModelTextGet = null;
    boolean viewModelTextNotEmpty = false;
    ObservableField<Integer> viewModelIconRes = null;
    Integer viewModelIconResGet = null;
    int iconResValue = 0;
    boolean titleVisible = false;
    int titleVisibility = 0;
    ObservableField<Integer> viewModelMenuIconRes = null;
    Integer viewModelMenuIconResGet = null;
    int viewModelMenuIconResValue = 0;
    boolean viewModelMenuIconResSet = false;
    int menuIconVisibility = 0;
    ObservableField<ReplyCommand> viewModelMenuCommand = null;
    ReplyCommand viewModelMenuCommandGet = null;
    ObservableField<String> viewModelTitle = null;
    String viewModelTitleGet = null;
    ObservableField<ReplyCommand> viewModelBackCommand = null;
    ReplyCommand viewModelBackCommandGet = null;
    boolean viewModelBackCommandSet = false;
    int viewModelBackCommandVisibility = 0;

    if ((dirtyFlags & 0x1ffL) != 0) {
      if ((dirtyFlags & 0x181) != 0) {
        if (viewModel != null) {
          // read viewModel.actionCommand
          viewModelActionCommand = viewModel.actionCommand;
        }
        // Points listener slot 0 at the current field, or clears it for null, so swapping models
        // drops the old field's listener; the other updateRegistration calls do the same per slot.
        updateRegistration(0, viewModelActionCommand);


        if (viewModelActionCommand != null) {
          // read viewModel.actionCommand.get()
          viewModelActionCommandGet = viewModelActionCommand.get();
        }
      }
      // Mask 0x186 includes iconRes (0x4), because the title's visibility also depends on
      // the drawable value.
      if ((dirtyFlags & 0x186) != 0) {
        if (viewModel != null) {
          // read viewModel.text
          viewModelText = viewModel.text;
        }
        updateRegistration(1, viewModelText);


        if (viewModelText != null) {
          // read viewModel.text.get()
          viewModelTextGet = viewModelText.get();
        }


        // read !TextUtils.isEmpty(viewModelTextGet)
        viewModelTextNotEmpty = !TextUtils.isEmpty(viewModelTextGet);
        // viewModelTextNotEmpty is false for null or empty text. 0x2000 marks that case, and
        // the block below then reads the drawable value.
        if ((dirtyFlags & 0x186) != 0) {
          if(viewModelTextNotEmpty) {
            dirtyFlags |= 0x4000;
          }
          else {
            dirtyFlags |= 0x2000;
          }
        }
      }
      if ((dirtyFlags & 0x184) != 0) {
        if (viewModel != null) {
          // read viewModel.iconRes
          viewModelIconRes = viewModel.iconRes;
        }
        updateRegistration(2, viewModelIconRes);


        if (viewModelIconRes != null) {
          // read viewModel.iconRes.get()
          viewModelIconResGet = viewModelIconRes.get();
        }


        // read safeUnbox(viewModelIconResGet)
        iconResValue = safeUnbox(viewModelIconResGet);
      }
      if ((dirtyFlags & 0x188) != 0) {
        if (viewModel != null) {
          // read viewModel.menuIconRes
          viewModelMenuIconRes = viewModel.menuIconRes;
        }
        updateRegistration(3, viewModelMenuIconRes);


        if (viewModelMenuIconRes != null) {
          // read viewModel.menuIconRes.get()
          viewModelMenuIconResGet = viewModelMenuIconRes.get();
        }


        // read safeUnbox(viewModelMenuIconResGet)
        viewModelMenuIconResValue = safeUnbox(viewModelMenuIconResGet);
        // read safeUnbox(viewModelMenuIconResGet) != 0
        viewModelMenuIconResSet = viewModelMenuIconResValue != 0;
        if ((dirtyFlags & 0x188) != 0) {
          if(viewModelMenuIconResSet) {
            // 0x800/0x1000 only record the branch, as do 0x200/0x400 and 0x4000; nothing later
            // tests them.
            dirtyFlags |= 0x1000;
          }
          else {
            dirtyFlags |= 0x800;
          }
        }


        // read viewModelMenuIconResSet ? View.VISIBLE : View.GONE
        menuIconVisibility = viewModelMenuIconResSet ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x190) != 0) {
        if (viewModel != null) {
          // read viewModel.menuCommand
          viewModelMenuCommand = viewModel.menuCommand;
        }
        updateRegistration(4, viewModelMenuCommand);


        if (viewModelMenuCommand != null) {
          // read viewModel.menuCommand.get()
          viewModelMenuCommandGet = viewModelMenuCommand.get();
        }
      }
      if ((dirtyFlags & 0x1a0) != 0) {
        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.title;
        }
        updateRegistration(5, viewModelTitle);


        if (viewModelTitle != null) {
          // read viewModel.title.get()
          viewModelTitleGet = viewModelTitle.get();
        }
      }
      if ((dirtyFlags & 0x1c0L) != 0) {
        if (viewModel != null) {
          // read viewModel.backCommand
          viewModelBackCommand = viewModel.backCommand;
        }
        updateRegistration(6, viewModelBackCommand);


        if (viewModelBackCommand != null) {
          // read viewModel.backCommand.get()
          viewModelBackCommandGet = viewModelBackCommand.get();
        }


        // read viewModelBackCommandGet != null
        viewModelBackCommandSet = viewModelBackCommandGet != null;
        if ((dirtyFlags & 0x1c0L) != 0) {
          if(viewModelBackCommandSet) {
            dirtyFlags |= 0x400;
          }
          else {
            dirtyFlags |= 0x200;
          }
        }


        // read viewModelBackCommandSet ? View.VISIBLE : View.GONE
        viewModelBackCommandVisibility = viewModelBackCommandSet ? View.VISIBLE : View.GONE;
      }
    }

    // Runs only for empty title text. When just text changed (0x2), the drawable value was
    // not read above, so it is read here.
    if ((dirtyFlags & 0x2000L) != 0) {
      if (viewModel != null) {
        // read viewModel.iconRes
        viewModelIconRes = viewModel.iconRes;
      }
      updateRegistration(2, viewModelIconRes);


      // When the field is null the fallback is also null, so the value is 0.
      iconResValue = safeUnbox(viewModelIconRes != null ? viewModelIconRes.get() : viewModelIconResGet);
      // Example: null text with iconRes 0 gives false and titleView turns GONE; a non-zero iconRes
      // keeps titleView VISIBLE with only its drawable.
      titleVisible = iconResValue != 0;
    }

    if ((dirtyFlags & 0x186L) != 0) {
      // the title is shown when it has text or an icon
      if (viewModelTextNotEmpty) {
        titleVisible = true;
      }
      if ((dirtyFlags & 0x186L) != 0) {
        if(titleVisible) {
          // 0x8000/0x10000 are not read afterwards.
          dirtyFlags |= 0x10000;
        }
        else {
          dirtyFlags |= 0x8000;
        }
      }


      // read titleVisible ? View.VISIBLE : View.GONE
      titleVisibility = titleVisible ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x100L) != 0) {
      // Reached only with 0x100, that is, the first pass and invalidateAll; setViewModel alone
      // does not reapply padding.
      ViewBindings.applySystemPadding(this.rootLayout, true);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
      this.leftIcon.setVisibility(viewModelBackCommandVisibility);
      // The command is passed even when null, and leftIcon has already been hidden in that case.
      ViewBindings.bindClick(this.leftIcon, viewModelBackCommandGet, false, 0);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      ImageBindings.setImageRes(this.rightIcon, viewModelMenuIconResValue);
      this.rightIcon.setVisibility(menuIconVisibility);
    }
    if ((dirtyFlags & 0x190L) != 0) {
      ViewBindings.bindClick(this.rightIcon, viewModelMenuCommandGet, false, 0);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
      // subtitleView takes viewModel.title.
      TextViewBindingAdapter.setText(this.subtitleView, viewModelTitleGet);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      // Mask 0x182 leaves out 0x4, so a drawable change alone does not reset the text.
      TextViewBindingAdapter.setText(this.titleView, viewModelTextGet);
    }
    if ((dirtyFlags & 0x186L) != 0) {
      this.titleView.setVisibility(titleVisibility);
    }
    // The iconRes value is the first of four drawable arguments; the other three are always
    // 0.
    if ((dirtyFlags & 0x184L) != 0) {
      TextViewBindings.setDrawables(this.titleView, iconResValue, 0, 0, 0);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      // Passes 0 as the last argument, where BaseTitlebarBindingImpl passes 800 for the same view.
      ViewBindings.bindClick(this.titleView, viewModelActionCommandGet, false, 0);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id BR.viewModel is accepted; other ids return false. A non-null value of
    // the wrong type throws ClassCastException.
    if (BR.viewModel == variableId) {
      this.setViewModel((BaseViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel viewModel) {
    // Stored outside the lock; only the 0x80 update is synchronized. 0x80 is in every field mask,
    // so the next pass re-reads and re-registers all seven fields but skips padding.
    this.viewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 128L;
    }
    this.notifyPropertyChanged(BR.viewModel);
    // Schedules executeBindings instead of running it here, so several setters in a row share one
    // pass.
    super.requestRebind();
  }
}
