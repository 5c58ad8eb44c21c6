/*
 * Binds one SolutionInfo to the row's views. setInfo, or setVariable with the vm id, stores the
 * value, sets a dirty bit and asks for a rebind. A later executeBindings pass then copies the icon
 * key, name and description into the views. The dirty flags, guarded by synchronized(this), are
 * the only state shared between the setters and that pass. Construction calls invalidateAll, so a
 * first pass is queued even before any info arrives.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.basic.library.binding.image.ImageBindings;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.bean.SolutionInfo;

public class ItemZhjjfaBindingImpl extends ItemZhjjfaBinding {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2. Bit
     * 0x1 marks a new info and 0x2 a full refresh; executeBindings clears them without checking
     * which is set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemZhjjfaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views for the private constructor: index 0 is the root, and 1 to
        // 3 are the icon, name and description in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemZhjjfaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.iconImage.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Queues the first pass right away, so the views get null-safe values even if setInfo is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops a pending 0x1; that is harmless because
            // executeBindings rebinds every view whatever bits are set.
            mDirtyFlags = 0x2L;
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
        // The id is the app module's BR.vm, so the layout's variable is named vm even though it
        // fills info. Any other id returns false, and a value that is not a SolutionInfo fails the
        // cast with ClassCastException.
        if (BR.vm == variableId) {
            setInfo((SolutionInfo) variable);
            return true;
        }
        return false;
    }

    public void setInfo(@Nullable SolutionInfo Info) {
        this.info = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the vm property are told first, then a pass is scheduled; the pass reads
        // this.info, which is already stored above.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered and there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before info is read. A setInfo that arrives during this pass sets them
        // again and queues another pass, so the newer value is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        SolutionInfo info = this.info;
        // A null info, or an info without an icon, passes a null key to the image loader instead
        // of throwing.
        ImageBindings.loadImage(this.iconImage, info != null && info.getIcon() != null ? info.getIcon().getOssKey() : null, null, false, 0);
        // With a null info both texts are set to null, which empties a recycled row.
        TextViewBindingAdapter.setText(this.nameText, info != null ? info.getName() : null);
        TextViewBindingAdapter.setText(this.descriptionText, info != null ? info.getDescription() : null);
    }
}
