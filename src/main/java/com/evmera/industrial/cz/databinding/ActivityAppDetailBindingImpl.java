/*
 * Concrete binding that resolves the app detail layout's views and copies the view model's
 * software info into them. Changes are tracked as bits in mDirtyFlags: 0x1 for the title bar, 0x2
 * for the softwareInfo observable, 0x4 for the view model and 0x8 for a full invalidation. Setters
 * and change callbacks set bits and request a rebind. executeBindings then takes and clears the
 * bits and updates only the views those bits cover. The included title bar binding is kept in step
 * by forwarding invalidation, the lifecycle owner, pending checks and execution to it.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.basic.library.binding.viewadapter.recyclerview.ViewAdapter;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.basic.library.binding.image.ImageBindings;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.OssDataModel;
import com.evmera.industrial.cz.bean.SoftwareInfo;
import com.evmera.industrial.cz.software.app.AppDetailViewModel;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityAppDetailBindingImpl extends ActivityAppDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen binding slots; slot 0, the root, includes base_titlebar_light, whose binding
        // goes to slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"base_titlebar_light"},
            new int[] {14},
            new int[] {R.layout.base_titlebar_light});
        sViewsWithIds = new android.util.SparseIntArray();
        // textView56 has an id but no expression; it is placed at slot 15 so it can be passed to
        // the parent constructor.
        sViewsWithIds.put(R.id.textView56, 15);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * These private views, like mboundView0 at slot 0, come from slots 6 to 9 of the binding array
     * and have no public field.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityAppDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 16-element array whose indices match the slots
        // read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAppDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for the title bar and slot 1 for
        // softwareInfo, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (com.basic.library.databinding.BaseTitlebarLightBinding) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            );
        // Clearing the tags removes the markers mapBindings used to find each view.
        this.corpRightInput.setTag(null);
        this.compatibilityInput.setTag(null);
        this.supplierInput.setTag(null);
        this.sizeInput.setTag(null);
        this.iconImage.setTag(null);
        // Registers the included title bar so that its changes are reported to this binding.
        setContainedBinding(this.titleBar);
        this.downloadButton.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.releaseTimeLabel.setTag(null);
        this.versionLabel.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Forces the first full bind, overwriting the all-ones initial mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls within both masks 0xe and 0xc, so the next pass rebinds every view.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags and is invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.vm, so callers can tell this layout has no such
        // variable.
        boolean variableSet = true;
        // 3 为 viewModel 变量的 id
        if (BR.vm == variableId) {
            setViewModel((com.evmera.industrial.cz.software.app.AppDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmera.industrial.cz.software.app.AppDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 selects both the text block (mask 0xe) and the adapter and title bar block (mask
            // 0xc).
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding that vm changed, then schedules executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes LiveData with the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration slots: 0 is the title bar and 1 is the
        // softwareInfo observable; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.basic.library.databinding.BaseTitlebarLightBinding) object, fieldId);
            case 1 :
                return onChangeAppInfo((androidx.databinding.ObservableField<com.evmera.industrial.cz.bean.SoftwareInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.basic.library.databinding.BaseTitlebarLightBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) marks the title bar dirty; other field ids return
        // false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppInfo(androidx.databinding.ObservableField<com.evmera.industrial.cz.bean.SoftwareInfo> AppInfo, int fieldId) {
        // A set() on softwareInfo arrives as BR._all and sets 0x2, which selects the text block
        // but not the 0xc block.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so changes made during binding set fresh
            // bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppDetailViewModel viewModel = this.viewModel;
        MyBaseQuickAdapter viewModelAdapter = null;
        ObservableField<SoftwareInfo> viewModelSoftwareInfo = null;
        SoftwareInfo viewModelSoftwareInfoGet = null;
        String viewModelSupplier = null;
        String viewModelCorpRight = null;
        String viewModelSummary = null;
        String viewModelReleaseTime = null;
        String viewModelVersion = null;
        String viewModelCompatibility = null;
        String viewModelName = null;
        String viewModelSize = null;
        String viewModelReleaseNotes = null;
        String viewModelDownloadUrl = null;
        OssDataModel viewModelDisplayImage = null;
        String viewModelDisplayImageOssKey = null;
        String viewModelCorpRightKtPlusCorpRight = null;
        String viewModelReleaseTimeKtPlusReleaseTime = null;
        String viewModelVersionStrKtPlusVersion = null;
        String viewModelVersionLabelStrKtPlusVersion = null;
        boolean viewModelCorpRightKtPlusCorpRightNull = false;
        boolean viewModelReleaseTimeKtPlusReleaseTimeNull = false;
        boolean viewModelVersionStrKtPlusVersionNull = false;
        boolean viewModelVersionLabelStrKtPlusVersionNull = false;
        boolean viewModelDownloadUrlLengthGt0 = false;

        // 0xe is 0x2 | 0x4 | 0x8: a new softwareInfo value, a new view model, or a full
        // invalidation.
        if ((dirtyFlags & 0xeL) != 0) {
            // The adapter is read only when the view model itself changed or everything was
            // invalidated, because only the 0xc block uses it.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.adapter
                viewModelAdapter = viewModel.getAdapter();
            }

            if (viewModel != null) {
                // read viewModel.softwareInfo
                viewModelSoftwareInfo = viewModel.getSoftwareInfo();
            }
            // Moves the observer in slot 1 onto the current observable, so later set() calls reach
            // onChangeAppInfo; a null argument leaves the slot observing nothing.
            updateRegistration(1, viewModelSoftwareInfo);

            if (viewModelSoftwareInfo != null) {
                // read viewModel.softwareInfo.get()
                viewModelSoftwareInfoGet = viewModelSoftwareInfo.get();
            }

            // With no model or no software info, every field read below stays null.
            if (viewModelSoftwareInfoGet != null) {
                viewModelSupplier = viewModelSoftwareInfoGet.getSupplier();
                viewModelCorpRight = viewModelSoftwareInfoGet.getCorpRight();
                viewModelSummary = viewModelSoftwareInfoGet.getSummary();
                viewModelReleaseTime = viewModelSoftwareInfoGet.getReleaseTime();
                viewModelVersion = viewModelSoftwareInfoGet.getVersion();
                viewModelCompatibility = viewModelSoftwareInfoGet.getCompatibility();
                viewModelName = viewModelSoftwareInfoGet.getName();
                viewModelSize = viewModelSoftwareInfoGet.getSize();
                viewModelReleaseNotes = viewModelSoftwareInfoGet.getReleaseNotes();
                viewModelDownloadUrl = viewModelSoftwareInfoGet.getDownloadUrl();
                viewModelDisplayImage = viewModelSoftwareInfoGet.getDisplayImage();
            }

            // Concatenation renders a null part as the text null: corpRight "Acme" gives "@Acme",
            // and a null version gives "版本null" and "版本号：null".
            viewModelCorpRightKtPlusCorpRight = ("@"+viewModelCorpRight);
            viewModelReleaseTimeKtPlusReleaseTime = ("更新时间："+viewModelReleaseTime);
            viewModelVersionStrKtPlusVersion = ("版本"+viewModelVersion);
            viewModelVersionLabelStrKtPlusVersion = ("版本号："+viewModelVersion);
            boolean viewModelDownloadUrlNotNull = viewModelDownloadUrl != null;
            int viewModelDownloadUrlLength = viewModelDownloadUrl != null ? viewModelDownloadUrl.length() : 0;
            if (viewModelDisplayImage != null) {
                // read viewModel.displayImage.ossKey
                viewModelDisplayImageOssKey = viewModelDisplayImage.getOssKey();
            }
            // These results choose, for each label, between the concatenated text and an empty
            // string; the branch taken is also recorded in the local flag copy.
            viewModelCorpRightKtPlusCorpRightNull = viewModelCorpRightKtPlusCorpRight == null;
            viewModelReleaseTimeKtPlusReleaseTimeNull = viewModelReleaseTimeKtPlusReleaseTime == null;
            viewModelVersionStrKtPlusVersionNull = viewModelVersionStrKtPlusVersion == null;
            viewModelVersionLabelStrKtPlusVersionNull = viewModelVersionLabelStrKtPlusVersion == null;
            // 记录各文本取值分支的标志位
            if((dirtyFlags & 0xeL) != 0) {
                // Bits 0x10/0x20, 0x100/0x200, 0x40/0x80 and 0x400/0x800 record the non-null and
                // null branch for each label; they live only in the local copy.
                if(viewModelCorpRightKtPlusCorpRightNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelReleaseTimeKtPlusReleaseTimeNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelVersionStrKtPlusVersionNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelVersionLabelStrKtPlusVersionNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // The download button is enabled only for a non-null, non-empty url; both "" and null
            // disable it.
            viewModelDownloadUrlLengthGt0 = viewModelDownloadUrlNotNull & (viewModelDownloadUrlLength > 0);
        }

        String viewModelVersionStrText = null;
        String viewModelCorpRightText = null;
        String viewModelVersionLabelStrText = null;
        String viewModelReleaseTimeText = null;
        if ((dirtyFlags & 0xeL) != 0) {
            viewModelVersionStrText = viewModelVersionStrKtPlusVersionNull ? "" : viewModelVersionStrKtPlusVersion;
            viewModelCorpRightText = viewModelCorpRightKtPlusCorpRightNull ? "" : viewModelCorpRightKtPlusCorpRight;
            viewModelVersionLabelStrText = viewModelVersionLabelStrKtPlusVersionNull ? "" : viewModelVersionLabelStrKtPlusVersion;
            viewModelReleaseTimeText = viewModelReleaseTimeKtPlusReleaseTimeNull ? "" : viewModelReleaseTimeKtPlusReleaseTime;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.corpRightInput, viewModelCorpRightText);
            TextViewBindingAdapter.setText(this.compatibilityInput, viewModelCompatibility);
            TextViewBindingAdapter.setText(this.supplierInput, viewModelSupplier);
            TextViewBindingAdapter.setText(this.sizeInput, viewModelSize);
            // Loads the image by its OSS key, with logo_nfm as the drawable passed alongside; the
            // key is null when there is no display image.
            ImageBindings.loadImage(this.iconImage, viewModelDisplayImageOssKey, AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.logo_nfm), false, 0);
            this.downloadButton.setEnabled(viewModelDownloadUrlLengthGt0);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelSummary);
            // mboundView8 shows the short "版本" form and versionLabel shows the "版本号：" form of the
            // same version.
            TextViewBindingAdapter.setText(this.mboundView8, viewModelVersionStrText);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelReleaseNotes);
            TextViewBindingAdapter.setText(this.nameText, viewModelName);
            TextViewBindingAdapter.setText(this.versionLabel, viewModelVersionLabelStrText);
            TextViewBindingAdapter.setText(this.releaseTimeLabel, viewModelReleaseTimeText);
        }
        // Entered only for a new view model or a full invalidation, so a softwareInfo change alone
        // does not rebind the list or the title bar.
        if ((dirtyFlags & 0xcL) != 0) {
            // Hands this screen's view model to the title bar binding.
            this.titleBar.setViewModel(viewModel);
            // Orientation 0 is RecyclerView.HORIZONTAL, and false means the layout is not
            // reversed.
            ViewAdapter.bindRecyclerView(this.mboundView6, viewModelAdapter, LayoutManagers.linear(0, false), null, null, null, null);
        }
        // Runs the included title bar's pending bindings on every pass, after its view model may
        // have been set above.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
