/*
 * Binds a layout with an included light title bar, a rounded avatar image and a nickname text. The
 * avatar and name come from the view model's observable user info, and the model is also handed to
 * the title bar. Calling setViewModel, or changing that observable field, sets a dirty bit and
 * leads to a rebind. executeBindings reads and clears the bits under the lock, re-registers slot 0
 * on the current field, and refreshes only the parts whose bits are set before flushing the title
 * bar.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.basic.library.bean.UserInfo;
import com.basic.library.binding.image.ImageBindings;
import com.basic.library.databinding.BaseTitlebarLightBinding;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.my.set.MySetViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityMySetBindingImpl extends ActivityMySetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"base_titlebar_light"},
            new int[] {1},
            new int[] {R.layout.base_titlebar_light});
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final BaseTitlebarLightBinding titlebar;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMySetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots, matching the constructor's casts: 0 the root LinearLayout,
        // 1 the included title bar binding, 2 the avatar image, 3 the nickname text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private ActivityMySetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the view model's user-info field.
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titlebar = (BaseTitlebarLightBinding) bindings[1];
        setContainedBinding(this.titlebar);
        this.imageView5.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 means the user-info field changed, 0x2 the view model was replaced,
                // 0x4 everything is invalid. Assigning 0x4 replaces the initial all-ones value.
                mDirtyFlags = 0x4L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titlebar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((MySetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MySetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the user-info ObservableField registered in executeBindings. A change reported
        // with BR._all sets bit 0x1, and returning true makes the base class request a rebind; any
        // other slot or field id is ignored.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MySetViewModel viewModel = mViewModel;
        ObservableField<UserInfo> viewModelUserInfo = null;
        UserInfo viewModelUserInfoGet = null;

        // Example: a new view model sets 0x2, so 0x2 & 0x7 reloads the avatar and name, and 0x2 &
        // 0x6 re-sets the title bar. A user-info change sets only 0x1, which refreshes the avatar
        // and name but skips the title bar.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelUserInfo = viewModel.getUserInfo();
                }
                // Called even with null, so replacing the model drops the listener on the old
                // field and listens on the new one.
                updateRegistration(0, viewModelUserInfo);
                if (viewModelUserInfo != null) {
                    viewModelUserInfoGet = viewModelUserInfo.get();
                }
                // With no model or no user info, the avatar gets a null source with the
                // default_head drawable passed alongside, and the nickname is set to null.
                ImageBindings.loadImage(this.imageView5, viewModelUserInfoGet != null ? viewModelUserInfoGet.getAvatar() : null, AppCompatResources.getDrawable(imageView5.getContext(), R.drawable.default_head), false, 0);
                TextViewBindingAdapter.setText(this.tvNickname, viewModelUserInfoGet != null ? viewModelUserInfoGet.getName() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.titlebar.setViewModel(viewModel);
        }
        executeBindingsOn(titlebar);
    }
}
