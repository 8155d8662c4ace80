/*
 * Shows one agreement entry in a list row by copying four observable strings from its view model,
 * type, central, begin and end, into four TextViews. Each string is registered in its own
 * observable slot, so a change to one string sets only its dirty bit. executeBindings then
 * re-reads and redraws just that text, while a new model or full invalidation sets bits that every
 * mask includes. The row has no click handling. The start label is looked up by id and is never
 * written here.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

public class MenuProfileTaxifixBusinessGroupContentListItemBindingImpl extends MenuProfileTaxifixBusinessGroupContentListItemBinding {

    /**
     * Null because the row includes no sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The start label carries no binding tag, so it is found by id and placed in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.component_start_label, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The fourth TextView, holding the end string; like mboundView4, it is private because the
     * base class exposes no field for it.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public MenuProfileTaxifixBusinessGroupContentListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 central text, 2 begin text, 3 end text, 4 type text, 5 start label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MenuProfileTaxifixBusinessGroupContentListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one per string: 0 end, 1 begin, 2 central, 3 type, matching both
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The start label's tag is left alone because it was found by id, not by tag.
        this.businessAgreementCentral.setTag(null);
        this.componentStartContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with bit 0x20, which every mask in executeBindings
        // includes, so the first pass sets all four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, since 0x20 alone already selects every value.
                mDirtyFlags = 0x20L;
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
        // Id 6 is the only accepted variable; any other id returns false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessViewModelAgreementEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessViewModelAgreementEntryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every per-string mask, so a new model re-reads all four strings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id corresponds to one string; an unknown id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnd((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelBegin((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelCentral((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelType((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the bit; the four handlers below follow the same pattern with bits
     * 0x1, 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelEnd(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBegin(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelBegin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCentral(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelCentral, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take-and-clear under the lock keeps changes that arrive during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.type
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelType = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.central.get()
        java.lang.String viewModelCentralGet = null;
        // viewModel.end
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelEnd = null;
        // viewModel.type.get()
        java.lang.String viewModelTypeGet = null;
        // viewModel.central
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelCentral = null;
        // viewModel.end.get()
        java.lang.String viewModelEndGet = null;
        // viewModel.begin
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelBegin = null;
        // viewModel.begin.get()
        java.lang.String viewModelBeginGet = null;
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessViewModelAgreementEntryViewModel viewModel = mViewModel;

        // Mask 0x3f is all six bits, so the null check runs whenever any later block might use it;
        // every later mask is a subset of it.
        if ((dirtyFlags & 0x3fL) != 0) {



                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
        }
        // Mask 0x38 is type (0x8), model (0x10) or initial (0x20). For example, if only begin
        // changed, flags are 0x2 and 0x2 & 0x38 is 0, so type is neither re-read nor redrawn.
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }

                // Re-points slot 3 at the current type string, or at nothing when it is null, so a
                // string from an earlier model no longer triggers onFieldChange.
                updateRegistration(3, viewModelType);


                if (viewModelType != null) {
                    // read viewModel.type.get()
                    viewModelTypeGet = viewModelType.get();
                }
        }
        // Mask 0x34 selects the central bit 0x4 together with the model and initial bits.
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.central
                    viewModelCentral = viewModel.getCentral();
                }

                updateRegistration(2, viewModelCentral);


                if (viewModelCentral != null) {
                    // read viewModel.central.get()
                    viewModelCentralGet = viewModelCentral.get();
                }
        }
        // Mask 0x31 selects the end bit 0x1 together with the model and initial bits.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.end
                    viewModelEnd = viewModel.getEnd();
                }

                updateRegistration(0, viewModelEnd);


                if (viewModelEnd != null) {
                    // read viewModel.end.get()
                    viewModelEndGet = viewModelEnd.get();
                }
        }
        // Mask 0x32 selects the begin bit 0x2; with flags 0x2 this is the only block that runs, so
        // only the begin text is read.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.begin
                    viewModelBegin = viewModel.getBegin();
                }

                updateRegistration(1, viewModelBegin);


                if (viewModelBegin != null) {
                    // read viewModel.begin.get()
                    viewModelBeginGet = viewModelBegin.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // The text setters reuse the same masks as the reads above, so a view is written only
            // in a pass that actually re-read its value; with no model each value is null and the
            // view shows empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.businessAgreementCentral, viewModelCentralGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.componentStartContent, viewModelBeginGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The end string goes to the private mboundView3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEndGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The type string goes to the private mboundView4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTypeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.end
        flag 1 (0x2L): viewModel.begin
        flag 2 (0x4L): viewModel.central
        flag 3 (0x8L): viewModel.type
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): initial bind
    flag mapping end*/
}
