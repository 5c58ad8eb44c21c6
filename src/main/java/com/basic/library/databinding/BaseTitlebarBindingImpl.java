/*
 * Implements BaseTitlebarBinding by copying seven ObservableField values of a BaseViewModel into
 * the title bar views. A long bit mask, mDirtyFlags, records what changed: bits 0x1 to 0x40 come
 * from field listeners in onFieldChange, 0x80 from setViewModel and 0x100 from invalidateAll.
 * After requestRebind, ViewDataBinding calls executeBindings. That method takes and clears the
 * mask under the object lock, re-reads and re-registers only the fields whose bits are set, and
 * updates only the affected views. The title view shows viewModel.text, the subtitle view shows
 * viewModel.title, and the two icons follow backCommand, menuIconRes and menuCommand.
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

public class BaseTitlebarBindingImpl extends BaseTitlebarBinding {

    /**
     * Both are null: the layout has no included layouts and no id-only views, so mapBindings
     * collects just the five tagged views.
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
     * Guarded by synchronized(this). Between passes it holds only the source bits 0x1 to 0x100;
     * the branch bits 0x200 and up are set only on executeBindings' local copy.
     */
    private long mDirtyFlags;

    public BaseTitlebarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the 5 views under root in a fixed array order, and the private
        // constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BaseTitlebarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching cases 0 to 6 in onFieldChange. Array index
        // 4 holds rightIcon, index 2 subtitleView and index 3 titleView.
        super(bindingComponent, root, 7
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // invalidateAll below replaces -1 at once, so a new binding starts with only 0x100
        // pending.
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings used to locate the views.
        this.rootLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        // Associates root with this binding so the binding can be looked up from the view.
        this.setRootTag(root);
        // The first pass reads every field. Because of 0x100, it also applies system padding to
        // rootLayout, which no other bit triggers.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; 0x100 is in every mask tested in executeBindings, so the
            // bits it replaces are still covered.
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including the 0x100 left by construction before the first pass.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 actionCommand, 1 text, 2 iconRes, 3 menuIconRes, 4 menuCommand, 5 title, 6
        // backCommand. Slot n sets dirty bit 1 << n. Unknown slots return false and
        // schedule nothing.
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
     * Returning true makes ViewDataBinding request a rebind. Only a notification with field id
     * BR._all marks the bit, and every handler below follows this rule with its own bit.
     */
    private boolean onChangeViewModelMenuIconRes(ObservableField<Integer> viewModelMenuIconRes, int fieldId) {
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
     * Bit 0x4 refreshes the title drawable and, through mask 0x186, re-evaluates titleView
     * visibility.
     */
    private boolean onChangeViewModelIconRes(ObservableField<Integer> viewModelIconRes, int fieldId) {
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
     * Bit 0x40 drives both the visibility and the click of leftIcon.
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
     * Bit 0x10 rebinds only rightIcon's click and leaves its image alone.
     */
    private boolean onChangeViewModelMenuCommand(ObservableField<ReplyCommand> viewModelMenuCommand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 0x1 rebinds only titleView's click command.
     */
    private boolean onChangeViewModelActionCommand(ObservableField<ReplyCommand> viewModelActionCommand, int fieldId) {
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
    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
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
     * Bit 0x2 refreshes titleView's text and, through mask 0x186, its visibility.
     */
    private boolean onChangeViewModelText(ObservableField<String> viewModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask under the lock means a change that arrives during this pass
        // sets fresh bits and requests another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once per pass. With a null model every field local stays null: the texts bind null,
        // the icons resolve to 0 and the back and menu icons are hidden.
        BaseViewModel viewModel = this.viewModel;
        int iconResValue = 0;
        ObservableField<Integer> iconRes = null;
        Integer iconResObject = null;
        boolean iconVisible = false;
        String titleTextValue = null;
        String subtitleValue = null;
        boolean textNotEmpty = false;

        int backCommandVisibility = 0;
        boolean backCommandIconVisible = false;
        ObservableField<ReplyCommand> backCommandField = null;
        ReplyCommand backCommand = null;

        ReplyCommand actionCommand = null;
        ObservableField<ReplyCommand> titleCommand = null;
        ObservableField<String> titleText = null;
        ObservableField<Integer> menuIconRes = null;
        int menuIconVisibility = 0;
        int menuIconResValue = 0;
        boolean menuIconVisible = false;
        ObservableField<ReplyCommand> menuCommandField = null;
        ReplyCommand menuCommand = null;
        ObservableField<String> subtitle = null;

        int titleVisibility = 0;

        // 0x1ff covers every source bit. The branch bits 0x200 and up are only added inside this
        // block.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            if ((dirtyFlags & 0x181) != 0) {
                if (viewModel != null) {
                    // read viewModel.actionCommand
                    titleCommand = viewModel.actionCommand;
                }
                // Points listener slot 0 at the current field, or clears it when null, so after a
                // model swap the old model's field is no longer observed; every updateRegistration
                // below does the same for its own slot.
                updateRegistration(0, titleCommand);


                if (titleCommand != null) {
                    // read viewModel.actionCommand.get()
                    actionCommand = titleCommand.get();
                }
            }
            // Also runs on iconRes changes (0x4), because the title's visibility depends on
            // both the text and the drawable value.
            if ((dirtyFlags & 0x186) != 0) {
                if (viewModel != null) {
                    // read viewModel.text
                    titleText = viewModel.text;
                }
                updateRegistration(1, titleText);


                if (titleText != null) {
                    // read viewModel.text.get()
                    titleTextValue = titleText.get();
                }
                // read !TextUtils.isEmpty(viewModel.text.get())
                textNotEmpty = !TextUtils.isEmpty(titleTextValue);
                // textNotEmpty is true when the text has at least one character; null and empty
                // text give false. 0x4000 marks the non-empty branch. 0x2000 marks the empty
                // branch, which needs the drawable value below.
                if ((dirtyFlags & 0x186) != 0) {
                    if (textNotEmpty) {
                        dirtyFlags |= 0x4000;
                    } else {
                        dirtyFlags |= 0x2000;
                    }
                }
            }

            if ((dirtyFlags & 0x184) != 0) {
                if (viewModel != null) {
                    // read viewModel.iconRes
                    iconRes = viewModel.iconRes;
                }
                updateRegistration(2, iconRes);


                if (iconRes != null) {
                    // read viewModel.iconRes.get()
                    iconResObject = iconRes.get();
                }
                // safeUnbox turns a null Integer into 0, so a missing drawable becomes 0.
                iconResValue = safeUnbox(iconResObject);
            }
            if ((dirtyFlags & 0x188) != 0) {
                if (viewModel != null) {
                    // read viewModel.menuIconRes
                    menuIconRes = viewModel.menuIconRes;
                }
                updateRegistration(3, menuIconRes);


                if (menuIconRes != null) {
                    // read viewModel.menuIconRes.get()
                    Integer menuIconResGet = menuIconRes.get();
                    menuIconResValue = safeUnbox(menuIconResGet);
                }

                // A menuIconRes of 0 hides rightIcon with GONE; any non-zero value shows it.
                menuIconVisible = menuIconResValue != 0;
                if ((dirtyFlags & 0x188) != 0) {
                    if (menuIconVisible) {
                        // The 0x800/0x1000 bits here, and the 0x200/0x400 and 0x4000 bits, only
                        // record which branch was taken; no later test reads them.
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                menuIconVisibility = menuIconVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x190) != 0) {
                if (viewModel != null) {
                    // read viewModel.menuCommand
                    menuCommandField = viewModel.menuCommand;
                }
                updateRegistration(4, menuCommandField);


                if (menuCommandField != null) {
                    // read viewModel.menuCommand.get()
                    menuCommand = menuCommandField.get();
                }
            }
            if ((dirtyFlags & 0x1a0) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    subtitle = viewModel.title;
                }
                updateRegistration(5, subtitle);


                if (subtitle != null) {
                    // read viewModel.title.get()
                    subtitleValue = subtitle.get();
                }
            }

            if ((dirtyFlags & 0x1c0L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.backCommand
                    backCommandField = viewModel.backCommand;
                }
                updateRegistration(6, backCommandField);


                if (backCommandField != null) {
                    // read viewModel.backCommand.get()
                    backCommand = backCommandField.get();
                }

                // leftIcon is shown only when backCommand holds a non-null command; a null field
                // or a null value hides it.
                backCommandIconVisible = backCommand != null;
                if ((dirtyFlags & 0x1c0L) != 0L) {
                    if (backCommandIconVisible) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                backCommandVisibility = backCommandIconVisible ? View.VISIBLE : View.GONE;
            }

        }

        // 0x2000 is set only for null or empty text. Example: text "" with iconRes 0 gives
        // iconVisible false and a GONE title; with any non-zero iconRes the title stays VISIBLE
        // and shows only the drawable.
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (viewModel != null) {
                // read viewModel.iconRes
                iconRes = viewModel.iconRes;
            }
            updateRegistration(2, iconRes);

            // The fallback is used only when iconRes is null, and iconResObject is then also null,
            // so the result is 0.
            iconResValue = safeUnbox(iconRes != null ? iconRes.get() : iconResObject);
            iconVisible = iconResValue != 0;
        }

        if ((dirtyFlags & 0x186L) != 0L) {
            // the title is shown when it has text or an icon
            if (textNotEmpty) {
                iconVisible = true;
            }
            if ((dirtyFlags & 0x186L) != 0L) {
                if (iconVisible) {
                    // 0x8000/0x10000 likewise only record the branch and are not tested
                    // afterwards.
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 32768L;
                }
            }

            // Non-empty text forces iconVisible to true, so a zero drawable never hides a title
            // that has text.
            titleVisibility = iconVisible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x100L) != 0) {
            // Only 0x100 reaches this, so padding is applied on the first pass and after
            // invalidateAll, but not after setViewModel alone.
            ViewBindings.applySystemPadding(this.rootLayout, true);
        }
        if ((dirtyFlags & 0x1c0) != 0) {
            this.leftIcon.setVisibility(backCommandVisibility);
            // The command is passed even when it is null; leftIcon has just been set to GONE in
            // that case.
            ViewBindings.bindClick(this.leftIcon, backCommand, false, 0);
        }

        if ((dirtyFlags & 0x188) != 0) {
            ImageBindings.setImageRes(this.rightIcon, menuIconResValue);
            this.rightIcon.setVisibility(menuIconVisibility);
        }
        if ((dirtyFlags & 0x190) != 0) {
            // menuCommand has its own bit 0x10, so a command change rebinds the click without
            // resetting the image.
            ViewBindings.bindClick(this.rightIcon, menuCommand, false, 0);
        }
        if ((dirtyFlags & 0x1a0) != 0) {
            // subtitleView takes viewModel.title, read under mask 0x1a0.
            TextViewBindingAdapter.setText(this.subtitleView, subtitleValue);
        }
        if ((dirtyFlags & 0x182) != 0) {
            // Mask 0x182 leaves out 0x4, so a drawable change updates visibility and drawable but
            // does not reset the text.
            TextViewBindingAdapter.setText(this.titleView, titleTextValue);
        }
        if ((dirtyFlags & 0x186) != 0) {
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x181) != 0) {
            // The title click gets 800 as its last argument, while both icon clicks get 0.
            ViewBindings.bindClick(this.titleView, actionCommand, false, 800);
        }
        if ((dirtyFlags & 0x184) != 0) {
            // The iconRes value is passed as the first of four drawable arguments; the
            // other three are always 0.
            TextViewBindings.setDrawables(this.titleView, iconResValue, 0, 0, 0);
        }
    }

    /**
     * Sets 0x80, which selects every field read, then notifies variable id BR.viewModel and
     * schedules a rebind. Only the flag update is inside the lock.
     */
    public void setViewModel(@Nullable BaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        // Observers of this binding hear about the new model before the rebind is scheduled.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id BR.viewModel is accepted; other ids return false and change
        // nothing. A non-null value that is not a BaseViewModel throws ClassCastException.
        if (BR.viewModel == variableId) {
            this.setViewModel((BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
