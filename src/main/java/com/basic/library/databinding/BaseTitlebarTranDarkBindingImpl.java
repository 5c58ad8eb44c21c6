/*
 * Keeps a title bar of five views (a ConstraintLayout, two ImageViews and two TextViews) in step
 * with a BaseViewModel. Each of the viewModel's seven ObservableFields owns one bit of
 * mDirtyFlags. A field change reported through onFieldChange sets that field's bit, setViewModel
 * sets bit 7 and invalidateAll sets bit 8, and each of these leads to a rebind request.
 * executeBindings then takes and clears the bits, rereads only the fields whose masks match, moves
 * listeners onto them, and pushes text, images, click commands and visibility to the views. Every
 * method here touches mDirtyFlags only inside synchronized(this).
 */
package com.basic.library.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.basic.library.BR;
import com.basic.library.base.BaseViewModel;
import com.basic.library.binding.image.ImageBindings;
import com.basic.library.binding.textview.TextViewBindings;
import com.basic.library.binding.view.ViewBindings;
import com.basic.library.command.ReplyCommand;

public class BaseTitlebarTranDarkBindingImpl extends BaseTitlebarTranDarkBinding  {

    /**
     * Both are null, so there are no included layouts and no views known by id alone; mapBindings
     * finds the five views through their binding tags only.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public BaseTitlebarTranDarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root for 5 tagged views and returns them in an array indexed by tag
        // number, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BaseTitlebarTranDarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, one per ObservableField that executeBindings
        // registers (slots 0 to 6). Array entries 0 to 4 are cast to the five view types in the
        // order the base constructor takes them.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Once each view sits in a field, the tags used to locate it are cleared.
        this.rootLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        // setRootTag links root to this binding, and invalidateAll then queues the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags, rather than ORing into them, with bit 8 alone. Every read and write mask
     * in executeBindings contains 0x100, so this single bit rereads all seven fields. It is also
     * the only bit that applies the system padding to rootLayout.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any bit waits for executeBindings, which clears them all in one step.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the id of the viewModel variable. Any other id is refused with
        // false, and a value of another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.basic.library.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 7 (0x80) is in every field mask, so a new viewModel rereads all seven fields and moves
     * the listeners to its fields. A null viewModel gives null texts, icon 0 and GONE icons.
     * Padding is not reapplied here, since that needs bit 8.
     */
    @Override
    public void setViewModel(@Nullable com.basic.library.base.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, and it alone picks the bit: 0
        // actionCommand, 1 text, 2 iconRes, 3 menuIconRes, 4 menuCommand,
        // 5 title, 6 backCommand.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionCommand((ObservableField<ReplyCommand>) object, fieldId);
            case 1 :
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIconRes((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelMenuIconRes((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelMenuCommand((ObservableField<ReplyCommand>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelBackCommand((ObservableField<ReplyCommand>) object, fieldId);
        }
        // Slots outside 0 to 6 return false, so nothing is marked dirty for them.
        return false;
    }
    /**
     * Only a whole-value change (fieldId BR._all, as ObservableField.set reports it) sets bit 0;
     * returning true lets the base class request a rebind, and any other fieldId is ignored with
     * false. The six handlers below do the same for bits 1 to 6.
     */
    private boolean onChangeViewModelActionCommand(ObservableField<ReplyCommand> ViewModelActionCommand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconRes(ObservableField<Integer> ViewModelIconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMenuIconRes(ObservableField<Integer> ViewModelMenuIconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMenuCommand(ObservableField<ReplyCommand> ViewModelMenuCommand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackCommand(ObservableField<ReplyCommand> ViewModelBackCommand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two stages: first it reads the fields whose mask matches and derives values, then
     * it writes only to the views whose mask matches. Each mask ORs a field's own bit with 0x80
     * and 0x100. Example: only text changed, so the flags are 0x2. The text block (0x186) runs and
     * the action, icon and menu blocks do not. titleView gets new text (0x182) and visibility
     * (0x186) but keeps its drawable (0x184) and click (0x181).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being set then sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass works against one viewModel. If it is null,
        // every field below stays null.
        BaseViewModel viewModel = mViewModel;
        ReplyCommand viewModelBackCommandGet = null;
        ObservableField<Integer> viewModelIconRes = null;
        String viewModelTextGet = null;
        boolean viewModelTextNotEmpty = false;
        Integer viewModelIconResGet = null;
        int viewModelMenuIconResValue = 0;
        int rightIconVisibility = 0;
        ReplyCommand viewModelMenuCommandGet = null;
        String viewModelTitleGet = null;
        int leftIconVisibility = 0;
        ReplyCommand viewModelActionCommandGet = null;
        int viewModelIconResValue = 0;

        // 0x1ff spans bits 0 to 8: the seven field bits plus the viewModel and full-invalidation
        // bits.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<ReplyCommand> viewModelActionCommand = null;
                if (viewModel != null) {
                    // read viewModel.actionCommand
                    viewModelActionCommand = viewModel.actionCommand;
                }
                // Registers this binding as listener on the current actionCommand field in slot 0.
                // Passing null drops the old listener, so fields of a replaced viewModel stop
                // reporting.
                updateRegistration(0, viewModelActionCommand);
                if (viewModelActionCommand != null) {
                    viewModelActionCommandGet = viewModelActionCommand.get();
                }
            }
            // This block also runs on an iconRes change (0x4), because titleView's visibility
            // depends on both text and icon.
            if ((dirtyFlags & 0x186L) != 0) {
                ObservableField<String> viewModelText = null;
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                }
                updateRegistration(1, viewModelText);
                if (viewModelText != null) {
                    viewModelTextGet = viewModelText.get();
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing text field counts as
                // empty.
                viewModelTextNotEmpty = !TextUtils.isEmpty(viewModelTextGet);
                // 0x2000 (text empty) or 0x4000 (text present) is added to the local copy only.
                // 0x2000 is what makes the step after these blocks check the icon.
                if ((dirtyFlags & 0x186L) != 0) {
                    if (viewModelTextNotEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // viewModelIconRes is declared outside this block so that the visibility step below
            // can reuse it.
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.iconRes
                    viewModelIconRes = viewModel.iconRes;
                }
                updateRegistration(2, viewModelIconRes);
                if (viewModelIconRes != null) {
                    viewModelIconResGet = viewModelIconRes.get();
                }
                // safeUnbox turns a null Integer into 0, so a missing icon resource becomes 0.
                viewModelIconResValue = ViewDataBinding.safeUnbox(viewModelIconResGet);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<Integer> viewModelMenuIconRes = null;
                if (viewModel != null) {
                    // read viewModel.menuIconRes
                    viewModelMenuIconRes = viewModel.menuIconRes;
                }
                updateRegistration(3, viewModelMenuIconRes);
                viewModelMenuIconResValue = ViewDataBinding.safeUnbox(viewModelMenuIconRes != null ? viewModelMenuIconRes.get() : null);
                boolean viewModelMenuIconResSet = viewModelMenuIconResValue != 0;
                if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModelMenuIconResSet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Example: menuIconRes holding null or 0 gives GONE, while any nonzero resource id
                // gives VISIBLE.
                rightIconVisibility = viewModelMenuIconResSet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<ReplyCommand> viewModelMenuCommand = null;
                if (viewModel != null) {
                    // read viewModel.menuCommand
                    viewModelMenuCommand = viewModel.menuCommand;
                }
                updateRegistration(4, viewModelMenuCommand);
                if (viewModelMenuCommand != null) {
                    viewModelMenuCommandGet = viewModelMenuCommand.get();
                }
            }
            // title is read for subtitleView below, not for titleView.
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(5, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<ReplyCommand> viewModelBackCommand = null;
                if (viewModel != null) {
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                }
                updateRegistration(6, viewModelBackCommand);
                if (viewModelBackCommand != null) {
                    viewModelBackCommandGet = viewModelBackCommand.get();
                }
                boolean viewModelBackCommandSet = viewModelBackCommandGet != null;
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModelBackCommandSet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // leftIcon is VISIBLE only while backCommand holds a command; a null field or a
                // null value hides it.
                leftIconVisibility = viewModelBackCommandSet ? View.VISIBLE : View.GONE;
            }
        }

        // the text view also shows when it only carries an icon
        boolean titleViewShown = false;
        // Reached only when the text is empty. iconRes is read again here because, when only the
        // text bit is set, the iconRes block above was skipped. Example: text "" with iconRes 5
        // gives shown = true, and text null with iconRes null unboxes to 0, giving false.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) {
                viewModelIconRes = viewModel.iconRes;
            }
            updateRegistration(2, viewModelIconRes);
            viewModelIconResValue = ViewDataBinding.safeUnbox(viewModelIconRes != null ? viewModelIconRes.get() : viewModelIconResGet);
            titleViewShown = viewModelIconResValue != 0;
        }
        int titleViewVisibility = 0;
        // Text present wins outright: titleView is VISIBLE with any non-empty text, and otherwise
        // only with a nonzero icon.
        if ((dirtyFlags & 0x186L) != 0) {
            if (viewModelTextNotEmpty) {
                titleViewShown = true;
            }
            if ((dirtyFlags & 0x186L) != 0) {
                if (titleViewShown) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            titleViewVisibility = titleViewShown ? View.VISIBLE : View.GONE;
        }

        // Padding is applied only on bit 8, that is on the first bind and after invalidateAll, and
        // not on later field or viewModel changes.
        if ((dirtyFlags & 0x100L) != 0) {
            ViewBindings.applySystemPadding(this.rootLayout, true);
        }
        // Visibility and click both follow backCommand, so they always change together.
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.leftIcon.setVisibility(leftIconVisibility);
            ViewBindings.bindClick(this.leftIcon, viewModelBackCommandGet, false, 0);
        }
        // Image and visibility both come from menuIconRes; a value of 0 still reaches setImageRes
        // while the view is set to GONE.
        if ((dirtyFlags & 0x188L) != 0) {
            ImageBindings.setImageRes(this.rightIcon, viewModelMenuIconResValue);
            this.rightIcon.setVisibility(rightIconVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ViewBindings.bindClick(this.rightIcon, viewModelMenuCommandGet, false, 0);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // subtitleView shows viewModel.title.
            TextViewBindingAdapter.setText(this.subtitleView, viewModelTitleGet);
        }
        // The text is written on text, viewModel or full changes. The icon bit is left out of this
        // mask because the text does not depend on it.
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTextGet);
        }
        if ((dirtyFlags & 0x186L) != 0) {
            this.titleView.setVisibility(titleViewVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // This click passes 800 as the last bindClick argument, where the two icon clicks pass
            // 0.
            ViewBindings.bindClick(this.titleView, viewModelActionCommandGet, false, 800);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The icon resource goes in as the first of the four drawable arguments and the other
            // three are 0. The value is 0 when the field or its value is null.
            TextViewBindings.setDrawables(this.titleView, viewModelIconResValue, 0, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.actionCommand
        flag 1 (0x2L): viewModel.text
        flag 2 (0x4L): viewModel.iconRes
        flag 3 (0x8L): viewModel.menuIconRes
        flag 4 (0x10L): viewModel.menuCommand
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.backCommand
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.backCommand.get() != null ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.backCommand.get() != null ? View.VISIBLE : View.GONE
        flag 11 (0x800L): safeUnbox(viewModel.menuIconRes.get()) != 0 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): safeUnbox(viewModel.menuIconRes.get()) != 0 ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): !TextUtils.isEmpty(viewModel.text.get())
        flag 14 (0x4000L): !TextUtils.isEmpty(viewModel.text.get())
        flag 15 (0x8000L): text or icon present ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): text or icon present ? View.VISIBLE : View.GONE
    flag mapping end*/
}
