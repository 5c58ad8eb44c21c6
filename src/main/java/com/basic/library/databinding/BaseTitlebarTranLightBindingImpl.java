/*
 * Binds a title bar of five views (a container ConstraintLayout, backIcon, rightIcon, rightText
 * and titleText) to a BaseViewModel. Each of seven ObservableFields owns one bit of mDirtyFlags.
 * onFieldChange sets a field's bit when its value is replaced, setViewModel sets bit 7 and
 * invalidateAll sets bit 8, and each of these requests a rebind. executeBindings later takes and
 * clears the bits, reads only the fields whose masks match, moves listeners onto them, and writes
 * text, images, clicks and visibility to the matching views. Every method here touches mDirtyFlags
 * only inside synchronized(this).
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
import com.basic.library.binding.image.ImageBindings;
import com.basic.library.binding.textview.TextViewBindings;
import com.basic.library.binding.view.ViewBindings;
import com.basic.library.command.ReplyCommand;

public class BaseTitlebarTranLightBindingImpl extends BaseTitlebarTranLightBinding  {

    /**
     * Both are null, so mapBindings has no included layouts and no id-only views, and it finds the
     * five views by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public BaseTitlebarTranLightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 tagged views from root into an array indexed by tag number, which
        // the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BaseTitlebarTranLightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 counts the observable slots 0 to 6, one per field registered in executeBindings. Array
        // entry 4 becomes rightIcon, and entries 2 and 3 become rightText and titleText.
        super(bindingComponent, root, 7
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // After the views are stored in fields, the tags used to find them are cleared.
        this.container.setTag(null);
        this.backIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rightText.setTag(null);
        titleText.setTag(null);
        // setRootTag ties root to this binding, and invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with bit 8 only. Since every mask in executeBindings includes 0x100,
     * this rereads all seven fields, and bit 8 alone triggers the system padding on container.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while bits are waiting; executeBindings zeroes them in one step.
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
        // BR.viewModel identifies the viewModel variable. Other ids return false, and a value
        // of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 7 (0x80) appears in every field mask, so a new viewModel rereads all seven fields and
     * reregisters listeners on its fields. With null, texts become null, icons 0 and backIcon and
     * rightIcon GONE. Padding stays as it is, since it needs bit 8.
     */
    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and it alone picks the bit: 0
        // actionCommand, 1 text, 2 iconRes, 3 menuIconRes, 4
        // menuCommand, 5 title, 6 backCommand.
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
        // Unknown slots return false, so no bit is set and no rebind follows.
        return false;
    }
    /**
     * Sets bit 0 only for a whole-value change (fieldId BR._all, as ObservableField.set reports
     * it) and returns true so the base class requests a rebind. Other field ids return false. The
     * six handlers below repeat this for bits 1 to 6.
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
     * First reads the fields whose mask matches and derives values, then updates only the views
     * whose mask matches. Each mask combines a field's own bit with 0x80 and 0x100. Example: only
     * iconRes changed, so the flags are 0x4. The text block (0x186) and icon block (0x184) run, so
     * titleText gets visibility (0x186) and drawable (0x184), while its text (0x182) and click
     * (0x181) are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change made while views are being updated
        // sets new bits and triggers another pass, instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The viewModel is read once for the whole pass; when it is null, every field read below
        // stays null.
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
        int backIconVisibility = 0;
        ReplyCommand viewModelActionCommandGet = null;
        int viewModelIconResValue = 0;

        // 0x1ff covers bits 0 to 8: all seven field bits plus the viewModel and full-invalidation
        // bits.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<ReplyCommand> viewModelActionCommand = null;
                if (viewModel != null) {
                    // read viewModel.actionCommand
                    viewModelActionCommand = viewModel.actionCommand;
                }
                // Listens to the current actionCommand field in slot 0; a null field removes the
                // previous listener, so an old viewModel's field stops reporting.
                updateRegistration(0, viewModelActionCommand);
                if (viewModelActionCommand != null) {
                    viewModelActionCommandGet = viewModelActionCommand.get();
                }
            }
            // Runs on iconRes changes (0x4) too, because titleText's visibility depends on both
            // the text and the icon.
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
                // TextUtils.isEmpty is true for both null and "", so a missing text field counts
                // as empty.
                viewModelTextNotEmpty = !TextUtils.isEmpty(viewModelTextGet);
                // Only the local copy gains 0x2000 (text empty) or 0x4000 (text present). 0x2000
                // is what makes the step after these blocks consult the icon.
                if ((dirtyFlags & 0x186L) != 0) {
                    if (viewModelTextNotEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // viewModelIconRes lives outside this block so the visibility step can reuse it.
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.iconRes
                    viewModelIconRes = viewModel.iconRes;
                }
                updateRegistration(2, viewModelIconRes);
                if (viewModelIconRes != null) {
                    viewModelIconResGet = viewModelIconRes.get();
                }
                // safeUnbox maps a null Integer to 0, so a missing icon means resource 0.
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
                // Example: menuIconRes null or 0 gives GONE, and any nonzero resource id gives
                // VISIBLE.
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
            // title is read for rightText below, not for titleText.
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
                // backIcon is VISIBLE only while backCommand holds a command; a null field or
                // value hides it.
                backIconVisibility = viewModelBackCommandSet ? View.VISIBLE : View.GONE;
            }
        }

        // the text view also shows when it only carries an icon
        boolean titleTextShown = false;
        // Reached only for empty text. iconRes is reread because, when only the text bit was set,
        // the iconRes block above did not run. Example: text null with iconRes 5 gives shown =
        // true, and text "" with iconRes null unboxes to 0, giving false.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) {
                viewModelIconRes = viewModel.iconRes;
            }
            updateRegistration(2, viewModelIconRes);
            viewModelIconResValue = ViewDataBinding.safeUnbox(viewModelIconRes != null ? viewModelIconRes.get() : viewModelIconResGet);
            titleTextShown = viewModelIconResValue != 0;
        }
        int titleTextVisibility = 0;
        // Non-empty text alone makes titleText VISIBLE; without text, a nonzero icon is needed.
        if ((dirtyFlags & 0x186L) != 0) {
            if (viewModelTextNotEmpty) {
                titleTextShown = true;
            }
            if ((dirtyFlags & 0x186L) != 0) {
                if (titleTextShown) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            titleTextVisibility = titleTextShown ? View.VISIBLE : View.GONE;
        }

        // Padding is applied only when bit 8 is set: on the first bind and after invalidateAll,
        // not on later field or viewModel changes.
        if ((dirtyFlags & 0x100L) != 0) {
            ViewBindings.applySystemPadding(this.container, true);
        }
        // Visibility and click both come from backCommand, so they update together.
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.backIcon.setVisibility(backIconVisibility);
            ViewBindings.bindClick(this.backIcon, viewModelBackCommandGet, false, 0);
        }
        // Image and visibility share menuIconRes; a 0 resource still reaches setImageRes while the
        // view is GONE.
        if ((dirtyFlags & 0x188L) != 0) {
            ImageBindings.setImageRes(this.rightIcon, viewModelMenuIconResValue);
            this.rightIcon.setVisibility(rightIconVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ViewBindings.bindClick(this.rightIcon, viewModelMenuCommandGet, false, 0);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // rightText shows viewModel.title.
            TextViewBindingAdapter.setText(this.rightText, viewModelTitleGet);
        }
        // The text is written on text, viewModel or full changes; the icon bit is left out because
        // the text does not depend on it.
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(titleText, viewModelTextGet);
        }
        if ((dirtyFlags & 0x186L) != 0) {
            titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The icon goes in as the first of four drawable arguments, with the others 0; it is 0
            // when the field or its value is null.
            TextViewBindings.setDrawables(this.titleText, viewModelIconResValue, 0, 0, 0);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // titleText clicks run viewModel.actionCommand, with 0 as the last bindClick argument,
            // as for the two icons.
            ViewBindings.bindClick(this.titleText, viewModelActionCommandGet, false, 0);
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
