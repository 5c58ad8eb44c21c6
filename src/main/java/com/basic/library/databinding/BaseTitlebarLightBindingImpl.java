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

/**
 * Binds a BaseViewModel to the light title bar views. In mDirtyFlags, bit 1 << n stands for
 * observed slot n (0 to 6), 0x80 for a new view model, and 0x100 for a full invalidation. Higher
 * bits only choose branches inside executeBindings.
 */
public class BaseTitlebarLightBindingImpl extends BaseTitlebarLightBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null: the layout has no included layouts and no id-only views, so mapBindings collects just
    // the five tagged views.
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags;

  public BaseTitlebarLightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BaseTitlebarLightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The bindings array is ordered by tag: tag 4 is rightIcon, and tags 2 and 3 are subtitleView
    // and titleView. 7 is the number of observable slots.
    super(bindingComponent, root, 7
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
    );
    // Overwritten to 0x100 by invalidateAll below before any bind runs.
    this.mDirtyFlags = -1L;
    this.rootLayout.setTag(null);
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    this.setRootTag(root);
    // Schedules the first bind, which also applies the system padding.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Plain assignment is enough, since 0x100 is part of every update mask.
      this.mDirtyFlags = 256L;
    }

    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot order here must match the updateRegistration ids in executeBindings. Unknown slots
    // return false and trigger nothing.
    switch (localFieldId) {
      case 0:
        return onChangeTitle((ObservableField<ReplyCommand>) object, fieldId);
      case 1:
        return onChangeTitleText((ObservableField<String>) object, fieldId);
      case 2:
        return onChangeTitleTextColor((ObservableField<Integer>) object, fieldId);
      case 3:
        return onChangeRightIconVisible((ObservableField<Integer>) object, fieldId);
      case 4:
        return onChangeRightIcon((ObservableField<ReplyCommand>) object, fieldId);
      case 5:
        return onChangeSubtitle((ObservableField<String>) object, fieldId);
      case 6:
        return onChangeLeftIcon((ObservableField<ReplyCommand>) object, fieldId);
      default:
        return false;
    }
  }

  /**
   * Marks the bit only for field id BR._all. Returning true lets ViewDataBinding
   * schedule a rebind, and the other handlers follow the same rule.
   */
  private boolean onChangeLeftIcon(ObservableField<ReplyCommand> viewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 64L;
      }
      return true;
    } else {
      return false;
    }
  }

  private boolean onChangeTitleText(ObservableField<String> viewModel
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

  private boolean onChangeTitleTextColor(ObservableField<Integer> viewModel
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

  private boolean onChangeRightIconVisible(ObservableField<Integer> viewModel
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

  private boolean onChangeTitle(ObservableField<ReplyCommand> viewModel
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

  private boolean onChangeSubtitle(ObservableField<String> viewModel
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

  private boolean onChangeRightIcon(ObservableField<ReplyCommand> viewModel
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
    // Taking and clearing the flags under the lock keeps changes made during this pass for the
    // next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null view model every read is skipped: texts stay null, resources 0 and commands
    // null, so both icons and the title end up GONE.
    BaseViewModel viewModelViewModel = this.viewModel;
    ObservableField<ReplyCommand> viewModelTitle = null;
    ReplyCommand viewModelTitleGet = null;
    ObservableField<String> viewModelTitleText1 = null;
    String viewModelTitleTextGet = null;
    boolean viewModelTitleTextNotEmpty = false;
    ObservableField<Integer> viewModelTitleTextColor = null;
    Integer viewModelTitleTextColor1 = null;
    int iconResValue = 0;
    boolean titleVisible = false;
    int viewModelTitleTextVisible = 0;
    ObservableField<Integer> viewModelMenuIconRes = null;
    Integer viewModelMenuIconResGet = null;
    int viewModelMenuIconResValue = 0;
    boolean menuIconVisibleVi = false;
    int menuIconVisibility = 0;
    ObservableField<ReplyCommand> viewModelMenuCommand1 = null;
    ReplyCommand viewModelMenuCommand = null;
    ObservableField<String> viewModelSubtitle1 = null;
    String viewModelSubtitle = null;
    ObservableField<ReplyCommand> viewModelBackCommand1 = null;
    ReplyCommand viewModelBackCommand = null;
    boolean viewModelBackCommandNotNull = false;
    int viewModelBackCommandVisibility = 0;

    if ((dirtyFlags & 0x1ffL) != 0) {
      if ((dirtyFlags & 0x181) != 0) {
        if (viewModelViewModel != null) {
          // read viewModel.actionCommand
          viewModelTitle = viewModelViewModel.actionCommand;
        }
        // Registering the current field, or null, detaches the listener from a previous view
        // model's field.
        updateRegistration(0, viewModelTitle);


        if (viewModelTitle != null) {
          // read viewModel.actionCommand.get()
          viewModelTitleGet = viewModelTitle.get();
        }
      }
      // Mask 0x186 includes titleTextColor (0x4), because the title's visibility also depends on
      // the drawable value.
      if ((dirtyFlags & 0x186) != 0) {
        if (viewModelViewModel != null) {
          // read viewModel.text
          viewModelTitleText1 = viewModelViewModel.text;
        }
        updateRegistration(1, viewModelTitleText1);


        if (viewModelTitleText1 != null) {
          // read viewModel.text.get()
          viewModelTitleTextGet = viewModelTitleText1.get();
        }


        // read !TextUtils.isEmpty(viewModelTitleTextGet)
        viewModelTitleTextNotEmpty = !TextUtils.isEmpty(viewModelTitleTextGet);
        // viewModelTitleTextNotEmpty is false for null or empty text. 0x2000 marks that case, and
        // the block below then reads the drawable value.
        if ((dirtyFlags & 0x186) != 0) {
          if(viewModelTitleTextNotEmpty) {
            dirtyFlags |= 0x4000;
          }
          else {
            dirtyFlags |= 0x2000;
          }
        }
      }
      if ((dirtyFlags & 0x184) != 0) {
        if (viewModelViewModel != null) {
          // read viewModel.iconRes
          viewModelTitleTextColor = viewModelViewModel.iconRes;
        }
        updateRegistration(2, viewModelTitleTextColor);


        if (viewModelTitleTextColor != null) {
          // read viewModel.iconRes.get()
          viewModelTitleTextColor1 = viewModelTitleTextColor.get();
        }


        // read safeUnbox(viewModelTitleTextColor1)
        iconResValue = safeUnbox(viewModelTitleTextColor1);
      }
      // The same integer is used as the right icon's image resource and its visibility.
      if ((dirtyFlags & 0x188) != 0) {
        if (viewModelViewModel != null) {
          // read viewModel.menuIconRes
          viewModelMenuIconRes = viewModelViewModel.menuIconRes;
        }
        updateRegistration(3, viewModelMenuIconRes);


        if (viewModelMenuIconRes != null) {
          // read viewModel.menuIconRes.get()
          viewModelMenuIconResGet = viewModelMenuIconRes.get();
        }


        // read safeUnbox(viewModelMenuIconResGet)
        viewModelMenuIconResValue = safeUnbox(viewModelMenuIconResGet);
        // read safeUnbox(viewModelMenuIconResGet) != 0
        menuIconVisibleVi = viewModelMenuIconResValue != 0;
        // safeUnbox gives 0 for a missing field or value. Example: 0 gives GONE; any non-zero
        // resource gives VISIBLE.
        if ((dirtyFlags & 0x188) != 0) {
          if(menuIconVisibleVi) {
            dirtyFlags |= 0x1000;
          }
          else {
            dirtyFlags |= 0x800;
          }
        }


        // read menuIconVisibleVi ? View.VISIBLE : View.GONE
        menuIconVisibility = menuIconVisibleVi ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x190) != 0) {
        if (viewModelViewModel != null) {
          // read viewModel.menuCommand
          viewModelMenuCommand1 = viewModelViewModel.menuCommand;
        }
        updateRegistration(4, viewModelMenuCommand1);


        if (viewModelMenuCommand1 != null) {
          // read viewModel.menuCommand.get()
          viewModelMenuCommand = viewModelMenuCommand1.get();
        }
      }
      if ((dirtyFlags & 0x1a0) != 0) {
        if (viewModelViewModel != null) {
          // read viewModel.title
          viewModelSubtitle1 = viewModelViewModel.title;
        }
        updateRegistration(5, viewModelSubtitle1);


        if (viewModelSubtitle1 != null) {
          // read viewModel.title.get()
          viewModelSubtitle = viewModelSubtitle1.get();
        }
      }
      // The left icon is shown only when a command is set; null hides it.
      if ((dirtyFlags & 0x1c0L) != 0) {
        if (viewModelViewModel != null) {
          // read viewModel.backCommand
          viewModelBackCommand1 = viewModelViewModel.backCommand;
        }
        updateRegistration(6, viewModelBackCommand1);


        if (viewModelBackCommand1 != null) {
          // read viewModel.backCommand.get()
          viewModelBackCommand = viewModelBackCommand1.get();
        }


        // read viewModelBackCommand != null
        viewModelBackCommandNotNull = viewModelBackCommand != null;
        if ((dirtyFlags & 0x1c0L) != 0) {
          if(viewModelBackCommandNotNull) {
            dirtyFlags |= 0x400;
          }
          else {
            dirtyFlags |= 0x200;
          }
        }


        // read viewModelBackCommandNotNull ? View.VISIBLE : View.GONE
        viewModelBackCommandVisibility = viewModelBackCommandNotNull ? View.VISIBLE : View.GONE;
      }
    }

    // Runs only for empty title text. When just titleText changed (0x2), the drawable value was
    // not read above, so it is read here.
    if ((dirtyFlags & 0x2000L) != 0) {
      if (viewModelViewModel != null) {
        // read viewModel.iconRes
        viewModelTitleTextColor = viewModelViewModel.iconRes;
      }
      updateRegistration(2, viewModelTitleTextColor);


      // Falls back to the earlier value when the field is null, and safeUnbox turns that into 0.
      iconResValue = safeUnbox(viewModelTitleTextColor != null ? viewModelTitleTextColor.get() : viewModelTitleTextColor1);
      titleVisible = iconResValue != 0;
    }

    // Example: empty text with drawable value 0 hides the title. Any non-empty text shows it.
    if ((dirtyFlags & 0x186L) != 0) {
      // the title is shown when it has text or an icon
      if (viewModelTitleTextNotEmpty) {
        titleVisible = true;
      }
      if ((dirtyFlags & 0x186L) != 0) {
        if(titleVisible) {
          dirtyFlags |= 0x10000;
        }
        else {
          dirtyFlags |= 0x8000;
        }
      }


      // read titleVisible ? View.VISIBLE : View.GONE
      viewModelTitleTextVisible = titleVisible ? View.VISIBLE : View.GONE;
    }

    // Only a full invalidation reapplies the padding; replacing the view model does not.
    if ((dirtyFlags & 0x100L) != 0) {
      ViewBindings.applySystemPadding(this.rootLayout, true);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
      this.leftIcon.setVisibility(viewModelBackCommandVisibility);
      ViewBindings.bindClick(this.leftIcon, viewModelBackCommand, false, 0);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      ImageBindings.setImageRes(this.rightIcon, viewModelMenuIconResValue);
      this.rightIcon.setVisibility(menuIconVisibility);
    }
    if ((dirtyFlags & 0x190L) != 0) {
      ViewBindings.bindClick(this.rightIcon, viewModelMenuCommand, false, 0);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, viewModelTitleTextGet);
    }
    if ((dirtyFlags & 0x186L) != 0) {
      this.titleView.setVisibility(viewModelTitleTextVisible);
    }
    // The titleTextColor value is the first of four drawable arguments; the other three are always
    // 0.
    if ((dirtyFlags & 0x184L) != 0) {
      TextViewBindings.setDrawables(this.titleView, iconResValue, 0, 0, 0);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      ViewBindings.bindClick(this.titleView, viewModelTitleGet, false, 0);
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
    // Only the dirty bit is updated under the lock. 0x80 is in every field mask, so the next pass
    // rereads all fields.
    this.viewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 128L;
    }
    this.notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
