/*
 * Binds a MainTrackBookingViewModel onto three included layouts inside a root LinearLayout: an
 * address block, a double-info block for payment and price, and an info-with-icon block.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * then clears those bits under the instance lock, pulls four child view models from the current
 * view model and pushes them into the included bindings. Changes reported by an included binding
 * set their own bits, and every rebind ends by running the children's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to all three children.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainTrackBooking2CarAssignedExtensionBindingImpl extends MainTrackBooking2CarAssignedExtensionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four bound slots: slot 0 is the root and slots 1 to 3 are filled by the three included
        // layouts listed next.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Each include's tag name, its slot index in the bindings array and its layout resource
        // are paired by position, and all three are placed under slot 0, the root view.
        sIncludes.setIncludes(0, 
            new String[] {"main_order_common_address", "main_order_common_double_info", "main_order_common_info_with_label_icon"},
            new int[] {1, 2, 3},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_order_common_address, dk.pelvezo.androidbooking.R.layout.main_order_common_double_info, dk.pelvezo.androidbooking.R.layout.main_order_common_info_with_label_icon});
        // No view other than the root and the includes is looked up by id, so no id table is kept.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainTrackBooking2CarAssignedExtensionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of size 4, indexed by the
        // slots declared in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainTrackBooking2CarAssignedExtensionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 gives the included bindings observer slots 0 to 2 (payment,
        // civic, address in onFieldChange). The array is read out of index order because slot 1
        // holds the address, slot 3 the icon info and slot 2 the double info.
        super(bindingComponent, root, 3
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding) bindings[1]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoWithLabelIconBinding) bindings[3]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleInfoBinding) bindings[2]
            );
        // Registering each included binding as contained lets its change notifications reach
        // onFieldChange here.
        setContainedBinding(this.mainOrderCommonAddress);
        setContainedBinding(this.mainOrderCommonCivic);
        setContainedBinding(this.mainOrderCommonPayment);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting with everything dirty makes the first executeBindings push child view models,
        // and clear them to null, even if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x10 alone is enough, because executeBindings
                // treats it like a view model change (mask 0x18).
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated too, so a full rebind redraws each included layout from
        // scratch.
        mainOrderCommonAddress.invalidateAll();
        mainOrderCommonPayment.invalidateAll();
        mainOrderCommonCivic.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock. Only if none are set are the three
            // children asked in turn, and the first with pending work decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainOrderCommonAddress.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonPayment.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonCivic.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks the view model itself as changed; it is one of the two bits
            // executeBindings tests before reading child view models.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers under the same id 6 that setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to every included binding so the children run under the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonAddress.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonPayment.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonCivic.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps observer slots to handlers: 0 is payment, 1 is civic, 2 is address. An unknown slot
        // marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainOrderCommonPayment((dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleInfoBinding) object, fieldId);
            case 1 :
                return onChangeMainOrderCommonCivic((dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoWithLabelIconBinding) object, fieldId);
            case 2 :
                return onChangeMainOrderCommonAddress((dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainOrderCommonPayment(dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleInfoBinding MainOrderCommonPayment, int fieldId) {
        // Only a whole-binding change (BR._all) from the payment child is recorded, as bit 0x1; a
        // specific field id is ignored and returns false.
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderCommonCivic(dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoWithLabelIconBinding MainOrderCommonCivic, int fieldId) {
        // Same rule as the payment handler, recorded as bit 0x2.
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderCommonAddress(dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding MainOrderCommonAddress, int fieldId) {
        // Same rule again, recorded as bit 0x4.
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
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
            // Flags are copied and zeroed together under the lock, so a change arriving during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All four child view models stay null when viewModel is null, so the included bindings
        // are then handed null.
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel viewModel = mViewModel;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel viewModelOAddressViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithIconViewModel viewModelCivicViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel androidxDatabindingViewDataBindingSafeUnboxViewModelPriceViewModel = null;

        // Only a new view model (0x8) or a full invalidate (0x10) causes re-reading. A child
        // change alone skips to the children's own pending bindings; for example 0x2 & 0x18 is 0,
        // so nothing is re-read.
        if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    // read viewModel.paymentViewModel
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentViewModel = viewModel.getPaymentViewModel();
                    // read viewModel.oAddressViewModel
                    viewModelOAddressViewModel = viewModel.getOAddressViewModel();
                    // read viewModel.civicViewModel
                    viewModelCivicViewModel = viewModel.getCivicViewModel();
                    // read viewModel.priceViewModel
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPriceViewModel = viewModel.getPriceViewModel();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mainOrderCommonAddress.setViewModel(viewModelOAddressViewModel);
            this.mainOrderCommonCivic.setViewModel(viewModelCivicViewModel);
            // The double-info block gets the payment view model on its left side and the price
            // view model on its right.
            this.mainOrderCommonPayment.setLeft(androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentViewModel);
            this.mainOrderCommonPayment.setRight(androidxDatabindingViewDataBindingSafeUnboxViewModelPriceViewModel);
        }
        // Each child's pending bindings run in this same pass, whatever flags were set, so
        // included layouts update together with this one.
        executeBindingsOn(mainOrderCommonAddress);
        executeBindingsOn(mainOrderCommonPayment);
        executeBindingsOn(mainOrderCommonCivic);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainOrderCommonPayment
        flag 1 (0x2L): mainOrderCommonCivic
        flag 2 (0x4L): mainOrderCommonAddress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
