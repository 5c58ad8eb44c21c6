/*
 * Binds a ThanksViewModel to a clickable container and two images, tracking four dirty bits: 0x1
 * background field changed, 0x2 avatar field changed, 0x4 new model, 0x8 full invalidation. Each
 * binding pass re-registers listeners on both observable fields. Their change callbacks return
 * through onFieldChange to set 0x1 or 0x2, and the next pass updates only the views whose mask
 * matches the pending bits.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.basic.library.binding.image.ImageBindings;
import com.basic.library.binding.view.ViewBindings;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.industrial.example.thanks.ThanksViewModel;

public class FragmentExamThanksBindingImpl extends FragmentExamThanksBinding {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentExamThanksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentExamThanksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per observable registered in executeBindings under ids 0 and 1.
        super(bindingComponent, root, 2, (View) bindings[0], (ImageView) bindings[1], (ImageView) bindings[2]);
        this.layoutThanks.setTag(null);
        this.bgImage.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setViewModel((ThanksViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ThanksViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets 0x4, which matches all three masks, so a new model refreshes the click and both
            // images.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object change notifications on the two registered fields count; any other
        // field id is ignored and returns false.
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized(this) {
                // Local id 0 sets 0x1 and id 1 sets 0x2, matching the registration order in
                // executeBindings.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Bits are copied and reset under the lock, so changes arriving during the pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThanksViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelBgField = viewModel != null ? viewModel.getBgField() : null;
        ObservableField<String> viewModelAvatarField = viewModel != null ? viewModel.getAvatarField() : null;
        // Registering on every pass moves the listener to whatever field the current model holds,
        // or drops it when the model or field is null.
        updateRegistration(0, viewModelBgField);
        updateRegistration(1, viewModelAvatarField);
        // 0xc is only bits 0x4 and 0x8, so a field change alone never rebinds the click.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindings.bindClick(this.layoutThanks, viewModel != null ? viewModel.pageChangeCommand : null, false, 0);
        }
        // 0xd adds the background bit 0x1 to the model and invalidate bits.
        if ((dirtyFlags & 0xdL) != 0) {
            ImageBindings.loadImage(this.bgImage, viewModelBgField != null ? viewModelBgField.get() : null, null, false, 0);
        }
        // Example: an avatar change alone leaves 0x2, which misses 0xc and 0xd but hits 0xe, so
        // only the avatar reloads.
        if ((dirtyFlags & 0xeL) != 0) {
            ImageBindings.loadImage(this.avatarImage, viewModelAvatarField != null ? viewModelAvatarField.get() : null, null, false, 0);
        }
    }
}
