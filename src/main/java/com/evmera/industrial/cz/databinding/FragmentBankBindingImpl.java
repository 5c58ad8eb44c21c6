/*
 * Shows the names of five BankInfo entries from a BankViewModel in five text views, and wires the
 * amount text to the model's page-change command. Each of banks.get(0) through get(4) is an
 * ObservableField observed as its own local field with its own dirty bit. A change in one entry
 * therefore rebinds just its text view, while replacing the model or invalidating sets bits that
 * every block tests. onFieldChange routes local field ids to the onInfoNChanged handlers, which
 * set those bits. executeBindings then reads only the entries whose masks match and pushes the
 * texts and the click command.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;

public class FragmentBankBindingImpl extends FragmentBankBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by resource id into slots 7 to 13; slots 0 to 6 are found by
        // their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.digital_textview16, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.ivShangYunDai, 9);
        sViewsWithIds.put(R.id.imageView7, 10);
        sViewsWithIds.put(R.id.imageView8, 11);
        sViewsWithIds.put(R.id.imageView9, 12);
        sViewsWithIds.put(R.id.imageView10, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layout;
    @NonNull
    private final android.widget.TextView tvBankName1;
    @NonNull
    private final android.widget.TextView tvBankName2;
    @NonNull
    private final android.widget.TextView tvBankName3;
    @NonNull
    private final android.widget.TextView tvBankName4;

    public FragmentBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indices 0 to 13, the highest being imageView10 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 gives one observation slot per bank entry; bindings[5] becomes
        // tvBankType and bindings[1] becomes tvAmount.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.layout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        // Each bank view's tag is its index into banks, which BankFragment.onNoDoubleClick reads.
        this.tvBankName1 = (android.widget.TextView) bindings[2];
        this.tvBankName1.setTag(0);
        this.tvBankName2 = (android.widget.TextView) bindings[3];
        this.tvBankName2.setTag(1);
        this.tvBankName3 = (android.widget.TextView) bindings[4];
        this.tvBankName3.setTag(2);
        this.tvBankName4 = (android.widget.TextView) bindings[6];
        this.tvBankName4.setTag(4);
        // tvBankType shows banks.get(3), so its index tag is 3, while tvBankName4 shows
        // banks.get(4) and carries 4.
        this.tvBankType.setTag(3);
        // The amount view is not one of the indexed bank views, so its tag is cleared rather than
        // set to an index.
        this.tvAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0 to 4 track the bank entries in the order of local fields 0 to 4, bit 5 a
                // new view model and bit 6 (0x40) a full invalidate. 0x40 is in every mask
                // executeBindings tests, so a full pass reads all five entries and the command.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any entry, model or invalidate bit is still waiting for a binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id of the view model
        if (BR.vm == variableId) {
            // Only BR.vm is accepted and any other id returns false; a vm value that is not a
            // BankViewModel throws ClassCastException at the cast.
            setViewModel((com.evmera.industrial.cz.industrial.bank.BankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmera.industrial.cz.industrial.bank.BankViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 5 (0x20) is also in every per-entry mask, so a new model rebinds all five names
            // and the command.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls: 0 is banks.get(4), 1 is get(2), 2
        // is get(3), 3 is get(0) and 4 is get(1). The handler names count from the bank index, not
        // from the field id.
        switch (localFieldId) {
            case 0 :
                return onInfo4Changed((androidx.databinding.ObservableField<com.evmera.industrial.cz.bean.BankInfo>) object, fieldId);
            case 1 :
                return onInfo2Changed((androidx.databinding.ObservableField<com.evmera.industrial.cz.bean.BankInfo>) object, fieldId);
            case 2 :
                return onInfo3Changed((androidx.databinding.ObservableField<com.evmera.industrial.cz.bean.BankInfo>) object, fieldId);
            case 3 :
                return onInfo0Changed((androidx.databinding.ObservableField<com.evmera.industrial.cz.bean.BankInfo>) object, fieldId);
            case 4 :
                return onInfo1Changed((androidx.databinding.ObservableField<com.evmera.industrial.cz.bean.BankInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onInfo1Changed(androidx.databinding.ObservableField<com.evmera.industrial.cz.bean.BankInfo> ViewModelBanksGet1, int fieldId) {
        // 0 means the whole observable changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 4 (0x10) belongs to banks.get(1) and is tested only by mask 0x70, which
                    // feeds tvBankName2.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onInfo2Changed(androidx.databinding.ObservableField<com.evmera.industrial.cz.bean.BankInfo> ViewModelBanksGet2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 (0x2) belongs to banks.get(2) and is tested by mask 0x62, which feeds
                    // tvBankName3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onInfo3Changed(androidx.databinding.ObservableField<com.evmera.industrial.cz.bean.BankInfo> ViewModelBanksGet3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 2 (0x4) belongs to banks.get(3) and is tested by mask 0x64, which feeds
                    // tvBankType.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onInfo0Changed(androidx.databinding.ObservableField<com.evmera.industrial.cz.bean.BankInfo> ViewModelBanksGet0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 3 (0x8) belongs to banks.get(0) and is tested by mask 0x68, which feeds
                    // tvBankName1.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onInfo4Changed(androidx.databinding.ObservableField<com.evmera.industrial.cz.bean.BankInfo> ViewModelBanksGet4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 (0x1) belongs to banks.get(4) and is tested by mask 0x61, which feeds
                    // tvBankName4.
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
            // Taking and zeroing the flags together under the lock keeps a change that arrives
            // mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A name stays null when its block is skipped, but its setText call is skipped by the same
        // mask, so that null is never written.
        java.lang.String stringValue0 = null;
        java.lang.String stringValue1 = null;
        java.lang.String stringValue2 = null;
        java.lang.String stringValue3 = null;
        java.lang.String stringValue4 = null;
        // viewModel.pageChangeCommand
        com.basic.library.command.ReplyCommand<java.lang.Integer> viewModelPageChangeCommand = null;
        // localize variables for thread safety
        // viewModel
        com.evmera.industrial.cz.industrial.bank.BankViewModel viewModel = this.viewModel;

        // 0x7f is the union of all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {
            // The command is re-read only when the model changes or everything is invalidated,
            // never when a single bank entry changes.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                viewModelPageChangeCommand = viewModel.pageChangeCommand;
            }

            // The list is fetched on any pass with a set bit, and each block below indexes it
            // directly. Once a model is bound, the 0x20 bit reaches get(4), so the list must hold
            // at least five entries or get throws IndexOutOfBoundsException.
            java.util.ArrayList<androidx.databinding.ObservableField<com.evmera.industrial.cz.bean.BankInfo>> viewModelBanks = null;
            if (viewModel != null) {
                // read viewModel.banks
                viewModelBanks = viewModel.getBanks();
            }

            // Example: if only banks.get(4) fires, dirtyFlags is 0x1. 0x1 & 0x61 is nonzero while
            // 0x62, 0x64, 0x68 and 0x70 all give 0, so only this block and tvBankName4's setText
            // run.
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.databinding.ObservableField<com.evmera.industrial.cz.bean.BankInfo> viewModelBanksGet4 = null;
                if (viewModelBanks != null) {
                    // read viewModel.banks.get(4)
                    viewModelBanksGet4 = viewModelBanks.get(4);
                }
                // Re-points local field 0 at the current fifth entry, or passes null when there is
                // no model or list.
                updateRegistration(0, viewModelBanksGet4);

                com.evmera.industrial.cz.bean.BankInfo viewModelBanksGet4GetInfo = null;
                if (viewModelBanksGet4 != null) {
                    // read viewModel.banks.get(4).Info
                    viewModelBanksGet4GetInfo = viewModelBanksGet4.get();
                }
                // A null entry or an empty field leaves stringValue4 null, and that null is what
                // setText receives below.
                if (viewModelBanksGet4GetInfo != null) {
                    // read viewModel.banks.get(4).Info.Name
                    stringValue4 = viewModelBanksGet4GetInfo.getName();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.ObservableField<com.evmera.industrial.cz.bean.BankInfo> viewModelBanksGet2 = null;
                if (viewModelBanks != null) {
                    // read viewModel.banks.get(2)
                    viewModelBanksGet2 = viewModelBanks.get(2);
                }
                // Local field 1 follows banks.get(2), and onFieldChange routes its changes to
                // onInfo2Changed.
                updateRegistration(1, viewModelBanksGet2);

                com.evmera.industrial.cz.bean.BankInfo viewModelBanksGet2GetInfo = null;
                if (viewModelBanksGet2 != null) {
                    // read viewModel.banks.get(2).Info
                    viewModelBanksGet2GetInfo = viewModelBanksGet2.get();
                }
                if (viewModelBanksGet2GetInfo != null) {
                    // read viewModel.banks.get(2).Info.Name
                    stringValue2 = viewModelBanksGet2GetInfo.getName();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.ObservableField<com.evmera.industrial.cz.bean.BankInfo> viewModelBanksGet3 = null;
                if (viewModelBanks != null) {
                    // read viewModel.banks.get(3)
                    viewModelBanksGet3 = viewModelBanks.get(3);
                }
                // Local field 2 follows banks.get(3), routed to onInfo3Changed.
                updateRegistration(2, viewModelBanksGet3);

                com.evmera.industrial.cz.bean.BankInfo viewModelBanksGet3GetInfo = null;
                if (viewModelBanksGet3 != null) {
                    // read viewModel.banks.get(3).Info
                    viewModelBanksGet3GetInfo = viewModelBanksGet3.get();
                }
                if (viewModelBanksGet3GetInfo != null) {
                    // read viewModel.banks.get(3).Info.Name
                    stringValue3 = viewModelBanksGet3GetInfo.getName();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableField<com.evmera.industrial.cz.bean.BankInfo> viewModelBanksGet0 = null;
                if (viewModelBanks != null) {
                    // read viewModel.banks.get(0)
                    viewModelBanksGet0 = viewModelBanks.get(0);
                }
                // Local field 3 follows banks.get(0), routed to onInfo0Changed.
                updateRegistration(3, viewModelBanksGet0);

                com.evmera.industrial.cz.bean.BankInfo viewModelBanksGet0GetInfo = null;
                if (viewModelBanksGet0 != null) {
                    // read viewModel.banks.get(0).Info
                    viewModelBanksGet0GetInfo = viewModelBanksGet0.get();
                }
                if (viewModelBanksGet0GetInfo != null) {
                    // read viewModel.banks.get(0).Info.Name
                    stringValue0 = viewModelBanksGet0GetInfo.getName();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.databinding.ObservableField<com.evmera.industrial.cz.bean.BankInfo> viewModelBanksGet1 = null;
                if (viewModelBanks != null) {
                    // read viewModel.banks.get(1)
                    viewModelBanksGet1 = viewModelBanks.get(1);
                }
                // Local field 4 follows banks.get(1), routed to onInfo1Changed.
                updateRegistration(4, viewModelBanksGet1);

                com.evmera.industrial.cz.bean.BankInfo viewModelBanksGet1GetInfo = null;
                if (viewModelBanksGet1 != null) {
                    // read viewModel.banks.get(1).Info
                    viewModelBanksGet1GetInfo = viewModelBanksGet1.get();
                }
                if (viewModelBanksGet1GetInfo != null) {
                    // read viewModel.banks.get(1).Info.Name
                    stringValue1 = viewModelBanksGet1GetInfo.getName();
                }
            }
        }
        // Each setText uses the same mask as the block that computed its string, so a view is
        // written only in a pass that read its name.
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName1, stringValue0);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName2, stringValue1);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName3, stringValue2);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName4, stringValue4);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // tvBankType takes its text from the name of banks.get(3), not from a separate type
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankType, stringValue3);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // bindClick receives the command read above, which is null when no model is bound.
            com.basic.library.binding.view.ViewBindings.bindClick(this.tvAmount, viewModelPageChangeCommand, false, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.banks.get(4)
        flag 1 (0x2L): viewModel.banks.get(2)
        flag 2 (0x4L): viewModel.banks.get(3)
        flag 3 (0x8L): viewModel.banks.get(0)
        flag 4 (0x10L): viewModel.banks.get(1)
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
