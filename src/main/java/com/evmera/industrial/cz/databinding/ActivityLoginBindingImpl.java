/*
 * Binds the login screen to a LoginViewModel through three observable fields: the get-code button
 * text, the mobile number and a code-sent flag. Each field is watched in its own registration
 * slot, and a change in it, or a new view model, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings reads the fields and works out three things: whether the get-code button is
 * enabled, whether the clear icon shows, and whether the code input or the hint is visible. It
 * writes only the views whose bits are set. Typing in the phone field flows back into the mobile
 * field through an inverse listener, which closes a two-way loop.
 */
package com.evmera.industrial.cz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.basic.library.binding.view.ViewBindings;
import com.basic.library.command.ReplyCommand;
import com.google.android.material.button.MaterialButton;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.login.LoginViewModel;
import com.tuo.customview.VerificationCodeView;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 10 hold views with ids but no bound expressions; slots 0 to 6 are the root
        // and the six bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView23, 7);
        sViewsWithIds.put(R.id.view9, 8);
        // This id is taken from the com.evmera.map module's R class, not this module's.
        sViewsWithIds.put(com.evmera.map.R.id.titlebar_back, 9);
        sViewsWithIds.put(R.id.textView2, 10);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // Writes the text typed into phoneEdit back to viewModel.mobile
    private InverseBindingListener phoneEdittextAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads mViewModel when the text changes rather than capturing it, so a listener
            // attached once keeps writing to whichever model is current. If there is no model or
            // no mobile field, the typed text is dropped.
            String typedText = TextViewBindingAdapter.getTextString(phoneEdit);
            ObservableField<String> viewModelMobile = null;
            LoginViewModel viewModel = mViewModel;

            if (viewModel != null) {
                viewModelMobile = viewModel.getMobile();
                if (viewModelMobile != null) {
                    // Setting the field fires onPhoneChanged, which schedules a rebind that writes
                    // the same text back to phoneEdit. The adapter's setText leaves the view alone
                    // when the contents already match, so the loop ends there.
                    viewModelMobile.set(typedText);
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of watched observable fields: button text, mobile and code sent, in
        // slots 0, 1 and 2.
        super(bindingComponent, root, 3
            , (EditText) bindings[1]
            , (VerificationCodeView) bindings[2]
            , (MaterialButton) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (TextView) bindings[10]
            , (MaterialButton) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[8]
            );
        this.phoneEdit.setTag(null);
        this.codeInput.setTag(null);
        this.getCodeButton.setTag(null);
        this.clearIcon.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.hintText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so it alone forces every
                // view to be written and the text watcher to be attached.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
        // Only "vm" is handled; any other id returns false.
        if (BR.vm == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask except the 0x10-only watcher check. A new model therefore
            // re-reads all three fields and rebinds the click command, but does not attach the
            // watcher again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 is the button
        // text, 1 the mobile number and 2 the code-sent flag.
        switch (localFieldId) {
            case 0 :
                return onButtonTextChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onPhoneChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onCodeSentChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onButtonTextChanged(ObservableField<String> ViewModelCodeButtonText, int fieldId) {
        // Only whole-value changes mark the bit; returning true makes the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneChanged(ObservableField<String> ViewModelMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCodeSentChanged(ObservableField<Boolean> ViewModelCodeSent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by a change during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        String viewModelCodeButtonTextGet = null;
        String viewModelMobileGet = null;
        boolean getCodeButtonEnabled = false;
        int clearIconVisibility = 0;
        ReplyCommand<Integer> viewModelClickCommand = null;
        int codeViewsVisibility = 0;
        int hintVisibility = 0;

        // 0x1f is any of the five bits; the inner masks choose which values are recomputed.
        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x1b covers all bindings, the model, the mobile number and the button text,
                // which are the inputs of the enabled state. Both fields are read together because
                // the enabled state needs both.
                if ((dirtyFlags & 0x1bL) != 0) {
                        ObservableField<String> viewModelCodeButtonText = null;
                        ObservableField<String> viewModelMobile = null;

                        if (viewModel != null) {
                            // read ViewModel.codeButtonText
                            viewModelCodeButtonText = viewModel.getCodeButtonText();
                            // read ViewModel.mobile
                            viewModelMobile = viewModel.getMobile();
                        }
                        // Points slots 0 and 1 at the current model's fields; passing null stops
                        // watching the previous ones.
                        updateRegistration(0, viewModelCodeButtonText);
                        updateRegistration(1, viewModelMobile);

                        if (viewModelCodeButtonText != null) {
                            viewModelCodeButtonTextGet = viewModelCodeButtonText.get();
                        }
                        if (viewModelMobile != null) {
                            viewModelMobileGet = viewModelMobile.get();
                        }

                        // enabled only while the button shows its idle text and the number has 11 digits
                        boolean codeButtonIdle = viewModelCodeButtonTextGet != null
                                ? viewModelCodeButtonTextGet.equals(getCodeButton.getResources().getString(R.string.get_yzm))
                                : false;
                        // A length of 11 together with button text equal to the get_yzm string
                        // gives true. A 10-character number, a null number (counted as length 0)
                        // or any other button text gives false. Both sides are evaluated because &
                        // does not short-circuit.
                        getCodeButtonEnabled = (viewModelMobileGet != null ? viewModelMobileGet.length() : 0) == 11 & codeButtonIdle;
                        dirtyFlags |= getCodeButtonEnabled ? 0x100L : 0x80L;

                        // 0x1a leaves out the button-text bit, so a change to the button text
                        // alone skips the clear icon. A null mobile value gives false from the
                        // empty test, so the icon stays VISIBLE; only an empty string hides it
                        // with GONE.
                        if ((dirtyFlags & 0x1aL) != 0) {
                                // read ViewModel.mobile.get().isEmpty()
                                boolean viewModelMobileGetEmpty = viewModelMobileGet != null ? viewModelMobileGet.isEmpty() : false;
                                dirtyFlags |= viewModelMobileGetEmpty ? 0x40L : 0x20L;
                                clearIconVisibility = viewModelMobileGetEmpty ? View.GONE : View.VISIBLE;
                        }
                }
                // The click command is a plain field, not an observable, so it is re-read only on
                // a new model or a full rebind.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                        viewModelClickCommand = viewModel.pageChangeCommand;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        ObservableField<Boolean> viewModelCodeSent = null;

                        if (viewModel != null) {
                            // read ViewModel.codeSent
                            viewModelCodeSent = viewModel.getCodeSent();
                        }
                        updateRegistration(2, viewModelCodeSent);

                        // safeUnbox turns a missing field or a null value into false. With false,
                        // the code input and subtitle are INVISIBLE, which keeps their space, and
                        // the hint is VISIBLE; true swaps them.
                        boolean codeSent = ViewDataBinding.safeUnbox(viewModelCodeSent != null ? viewModelCodeSent.get() : null);
                        dirtyFlags |= codeSent ? (0x400L | 0x1000L) : (0x200L | 0x800L);
                        codeViewsVisibility = codeSent ? View.VISIBLE : View.INVISIBLE;
                        hintVisibility = codeSent ? View.INVISIBLE : View.VISIBLE;
                }
        }
        // The phone text and the clear icon share mask 0x1a because both come from the mobile
        // value.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelMobileGet);
            this.clearIcon.setVisibility(clearIconVisibility);
        }
        // The watcher is attached only on a full rebind. It reads mViewModel when it fires, so a
        // new model needs no new watcher.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEdittextAndroidTextAttrChanged);
        }
        // subtitleText shares codeInput's visibility, and hintText gets the opposite.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.codeInput.setVisibility(codeViewsVisibility);
            this.hintText.setVisibility(hintVisibility);
            this.subtitleText.setVisibility(codeViewsVisibility);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.getCodeButton.setEnabled(getCodeButtonEnabled);
        }
        // 0x19 leaves out the mobile bit, so typing a number does not rewrite the button text.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.getCodeButton, viewModelCodeButtonTextGet);
        }
        // The get-code button and the clear icon are both bound to the same pageChangeCommand;
        // when no model is set, a null command is passed through.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindings.bindClick(this.getCodeButton, viewModelClickCommand, false, 0);
            ViewBindings.bindClick(this.clearIcon, viewModelClickCommand, false, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.codeButtonText
        flag 1 (0x2L): viewModel.mobile
        flag 2 (0x4L): viewModel.codeSent
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): all bindings
    flag mapping end*/
}
