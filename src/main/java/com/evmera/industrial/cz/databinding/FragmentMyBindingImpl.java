/*
 * Binds the profile screen to a MyViewModel. The avatar, name, mobile, company text, certification
 * button text and two views' visibility all come from the observable userInfo field, while the
 * avatar click comes from a plain field on the view model. Setting the view model, a userInfo
 * change, or invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings copies
 * and clears those bits, reads userInfo once, and derives the texts from its certified and
 * logged-in states. Bits above 0x4 are never stored; they are added only to the local copy, to
 * choose which branch values get read.
 */
package com.evmera.industrial.cz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.binding.image.ImageBindings;
import com.basic.library.binding.view.ViewBindings;
import com.basic.library.command.ReplyCommand;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.my.MyViewModel;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expressions. mapBindings places them at indices 8 to
        // 16 so the super constructor can expose them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_my, 8);
        sViewsWithIds.put(R.id.iv_lease, 9);
        sViewsWithIds.put(R.id.layout_bottom, 10);
        sViewsWithIds.put(com.evmera.industrialcz.R.id.tvAbout, 11);
        sViewsWithIds.put(com.evmera.industrialcz.R.id.tvVersion, 12);
        sViewsWithIds.put(com.evmera.industrialcz.R.id.tvAgree, 13);
        sViewsWithIds.put(com.evmera.industrialcz.R.id.tvAgree2, 14);
        sViewsWithIds.put(com.evmera.industrialcz.R.id.tvClear, 15);
        sViewsWithIds.put(com.evmera.industrialcz.R.id.tvSet, 16);
    }
    // views
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 sizes the bindings array: indices 0 to 7 are tagged bound views, and 8 to 16 are the
        // id-only views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for viewModel.userInfo. The views are passed in
        // FragmentMyBinding's parameter order, which does not follow index order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            );
        // Only views with binding expressions get their tags cleared; the id-only views keep
        // theirs.
        this.certButton.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mobileText.setTag(null);
        this.nameText.setTag(null);
        this.companyText.setTag(null);
        this.logoutText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x4 alone passes the 0x7 and 0x6 checks, so earlier
                // bits add nothing.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // Any other variable id leaves state unchanged and returns false.
            setViewModel((MyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 passes both the 0x6 and 0x7 checks, so the click command and userInfo are both
            // re-read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((androidx.databinding.ObservableField<com.basic.library.bean.UserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(androidx.databinding.ObservableField<com.basic.library.bean.UserInfo> ViewModelUserInfo, int fieldId) {
        // Only BR._all, which is raised when the field's value is replaced, marks userInfo dirty.
        // Other property ids return false.
        if (fieldId == BR._all) {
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
            // Taking and clearing the flags under the lock means a change during binding schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String certButtonText = null;
        ReplyCommand viewModelAvatarClickCommand = null;
        com.basic.library.bean.UserInfo viewModelUserInfoGet = null;
        boolean viewModelUserInfoIsCert = false;
        java.lang.String viewModelUserInfoGetCompanyName = null;
        java.lang.String viewModelUserInfoIsCertCompanyText = null;
        java.lang.String viewModelUserInfoGetMobile = null;
        boolean viewModelUserInfoIsLogin = false;
        androidx.databinding.ObservableField<com.basic.library.bean.UserInfo> viewModelUserInfo = null;
        com.evmera.industrial.cz.my.MyViewModel viewModel = mViewModel;
        int loginVisibility = 0;
        java.lang.String viewModelUserInfoGetName = null;
        java.lang.String viewModelUserInfoGetAvatar = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // avatarClickCommand is a plain field, not an observable one. A userInfo-only
                // change (0x1) skips this read.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.avatarClickCommand
                        viewModelAvatarClickCommand = viewModel.avatarClickCommand;
                    }
                }
                if (viewModel != null) {
                    // read viewModel.userInfo
                    viewModelUserInfo = viewModel.getUserInfo();
                }
                // Slot 0 follows whichever userInfo field the current view model returns. A null
                // view model registers null, which drops the previous listener.
                updateRegistration(0, viewModelUserInfo);


                if (viewModelUserInfo != null) {
                    // read viewModel.userInfo.get()
                    viewModelUserInfoGet = viewModelUserInfo.get();
                }


                // With no UserInfo, the defaults stay in place: not certified, not logged in, and
                // a null mobile and avatar.
                if (viewModelUserInfoGet != null) {
                    // read viewModel.userInfo.get().isCerted()
                    viewModelUserInfoIsCert = viewModelUserInfoGet.isCerted();
                    // read viewModel.userInfo.get().getMobile()
                    viewModelUserInfoGetMobile = viewModelUserInfoGet.getMobile();
                    // read viewModel.userInfo.get().isLogin()
                    viewModelUserInfoIsLogin = viewModelUserInfoGet.isLogin();
                    // read viewModel.userInfo.get().getAvatar()
                    viewModelUserInfoGetAvatar = viewModelUserInfoGet.getAvatar();
                }


                // The outer check already guarantees this test passes. It records the certified
                // branch as 0x10, which is later used to read the company name, or the uncertified
                // branch as 0x8.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelUserInfoIsCert) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // In the same way, 0x100 marks the logged-in branch, which is later used to read
                // the name, and 0x20 marks the logged-out branch.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelUserInfoIsLogin) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.userInfo.get().isCerted() ? "企业详情" : "去认证"
                certButtonText = ((viewModelUserInfoIsCert) ? ("企业详情") : ("去认证"));

                // When logged out, mboundView6 and logoutText get INVISIBLE, so they keep their
                // layout space.
                loginVisibility = ((viewModelUserInfoIsLogin) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // the company name is only read for a certified user, the name only for a logged-in one
        if ((dirtyFlags & 0x10L) != 0) {
                if (viewModelUserInfoGet != null) {
                    // read viewModel.userInfo.get().getCompanyName()
                    viewModelUserInfoGetCompanyName = viewModelUserInfoGet.getCompanyName();
                }
        }
        // Example: when isLogin is false, 0x100 is never set, so getName is skipped and the name
        // text below falls back to the literal.
        if ((dirtyFlags & 0x100L) != 0) {
                if (viewModelUserInfoGet != null) {
                    // read viewModel.userInfo.get().getName()
                    viewModelUserInfoGetName = viewModelUserInfoGet.getName();
                }
        }
        // Example: with isCerted false and isLogin true, only getName is read, so the company text
        // becomes 企业未认证 and the name text becomes the user's name. When userInfo holds null, both
        // branches fall back, giving 企业未认证 and 登录.
        if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.userInfo.get().isCerted() ? (viewModel.userInfo.get().getCompanyName()) : ("企业未认证")
                viewModelUserInfoIsCertCompanyText = ((viewModelUserInfoIsCert) ? (viewModelUserInfoGetCompanyName) : ("企业未认证"));
                // read viewModel.userInfo.get().isLogin() ? (viewModel.userInfo.get().getName()) : ("登录")
                viewModelUserInfoGetName = ((viewModelUserInfoIsLogin) ? (viewModelUserInfoGetName) : ("登录"));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // All texts and visibilities are applied together whenever any of the three bits is
            // set, so one userInfo change updates every dependent view in a single pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.certButton, certButtonText);
            // The avatar URL may be null when there is no UserInfo. The default_head drawable is
            // always passed alongside it.
            ImageBindings.loadImage(this.avatarImage, viewModelUserInfoGetAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.default_head), false, 0);
            this.mboundView6.setVisibility(loginVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, viewModelUserInfoGetMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelUserInfoGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, viewModelUserInfoIsCertCompanyText);
            this.logoutText.setVisibility(loginVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The click binding runs only under 0x6, the same condition under which the command is
            // read. On a userInfo-only pass the local command is still null, so skipping it keeps
            // the listener already bound.
            ViewBindings.bindClick(this.avatarImage, viewModelAvatarClickCommand, false, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
