/*
 * Shows a ThanksInfo in a thanks row. setInfo, also reached through setVariable under the id
 * BR.vm, stores the item, marks bit 0x1 and requests a rebind. executeBindings then fills the
 * avatar and detail images from their keys, the name text, and a like label with a count.
 * executeBindings clears the flags without testing them, so all four views are rewritten on each
 * pass.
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
import com.evmera.industrial.cz.bean.ThanksInfo;

public class ItemThanksBindingImpl extends ItemThanksBinding {

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemThanksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are looked up: the root at index 0 and the four children at 1 to 4, handed to
        // the base constructor in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemThanksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.imageView2.setTag(null);
        this.btnColl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.vm == variableId) {
            setInfo((ThanksInfo) variable);
            return true;
        }
        return false;
    }

    public void setInfo(@Nullable ThanksInfo Info) {
        this.info = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ThanksInfo info = this.info;
        // Each image key falls back to null when info or its image object is null, so getOssKey is
        // only called on a non-null object.
        ImageBindings.loadImage(this.avatarImage, info != null && info.getAvatar() != null ? info.getAvatar().getOssKey() : null, null, false, 0);
        TextViewBindingAdapter.setText(this.nameText, info != null ? info.getName() : null);
        ImageBindings.loadImage(this.imageView2, info != null && info.getDetailImage() != null ? info.getDetailImage().getOssKey() : null, null, false, 0);
        // The label is one of two prefixes chosen by getTodayLikes, followed by getLikes. For
        // example, getTodayLikes false with 12 likes gives "点赞 12", and a null info gives null
        // text.
        TextViewBindingAdapter.setText(this.btnColl, info != null ? (info.getTodayLikes() ? "已赞 " : "点赞 ") + info.getLikes() : null);
    }
}
