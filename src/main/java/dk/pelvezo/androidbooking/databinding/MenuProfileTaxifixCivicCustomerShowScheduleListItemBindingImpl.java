/*
 * Keeps one schedule list item's views in step with its item view model. It shows the organisation
 * name, and hides that label when the name is null. It also shows the start and finish texts and
 * passes an address view model to the included address layout. Setters and change callbacks only
 * set bits in mDirtyFlags under a lock and ask for a rebind; executeBindings later takes and
 * clears those bits and updates only the views whose bits are set. The included address binding
 * gets the same lifecycle owner and invalidation, and it is run at the end of every pass.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MenuProfileTaxifixCivicCustomerShowScheduleListItemBindingImpl extends MenuProfileTaxifixCivicCustomerShowScheduleListItemBinding  {

    /**
     * Describes the one include in this layout: the view at index 0 holds an included
     * main_order_common_address layout, and its binding is placed at index 4 of the six-slot
     * bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"main_order_common_address"},
            new int[] {4},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_order_common_address});
        // Maps component_start_label to index 5 so mapBindings puts that view in the array even
        // though no binding here writes to it; the base constructor receives it at that index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.component_start_label, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bound view at index 3, which receives the finish text.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * One bit per source: 0x1 organisation name (text), 0x2 included address binding, 0x4 finish,
     * 0x8 start, 0x10 organisation name (visibility), 0x20 view model, 0x40 full refresh. The
     * all-ones start value is replaced by 0x40 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 6-element array by index, using the tags and the
     * two tables above, then hands the array to the private constructor.
     */
    public MenuProfileTaxifixCivicCustomerShowScheduleListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MenuProfileTaxifixCivicCustomerShowScheduleListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, ids 0 to 4, that onFieldChange switches on; the
        // casts rely on the index layout fixed by sIncludes and sViewsWithIds.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared once mapBindings has used them to find views. The included binding is
        // linked as a contained binding, which onFieldChange handles as local field 1.
        this.civicOrganisationName.setTag(null);
        setContainedBinding(this.civicScheduleAddress);
        this.componentStartContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the first pass binds all views.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40 rather than OR-ing. Every mask in executeBindings includes
     * 0x40, so the next pass refreshes every view. The included binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        civicScheduleAddress.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has unapplied bits or the included address binding still has pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (civicScheduleAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 6, the view model; any other id returns false so the caller knows
     * it was not used here. An object of the wrong type for id 6 throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerShow.MenuTaxifixCivicCustomerShowScheduleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x20 is set, so the rebind reads the new object. Bit 0x20 is
     * in every mask, so a new model, or null, makes every observable be reread and registered
     * again.
     */
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerShow.MenuTaxifixCivicCustomerShowScheduleItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included binding so both follow one lifecycle.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        civicScheduleAddress.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration, or slot 1 for the contained binding.
     * The result tells the caller whether this binding marked itself dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOOrganisationName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCivicScheduleAddress((dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding) object, fieldId);
            case 2 :
                return onChangeViewModelOFinish((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelOStart((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelOOrganisationName1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, a change of the whole value; any other property id
     * returns false and sets no bit.
     */
    private boolean onChangeViewModelOOrganisationName(androidx.databinding.ObservableField<java.lang.String> ViewModelOOrganisationName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCivicScheduleAddress(dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding CivicScheduleAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOFinish(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelOFinish, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOStart(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelOStart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOOrganisationName1(androidx.databinding.ObservableField<java.lang.String> ViewModelOOrganisationName1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and clears them under the lock. A change that arrives during this pass sets
     * fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelOOrganisationNameGONEViewModelOOrganisationNameVISIBLE = 0;
        java.lang.String viewModelOOrganisationNameGet = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerShow.MenuTaxifixCivicCustomerShowScheduleItemViewModel viewModel = mViewModel;
        java.lang.String viewModelOFinishGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOOrganisationName = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel viewModelOAddressViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOOrganisationName1 = null;
        java.lang.String viewModelOOrganisationName1Get = null;
        java.lang.String viewModelOStartGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelOFinish = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelOStart = null;

        // 0x7d covers every mask below that reads from the view model. Example: only oStart
        // changed, so the flags are 0x8, only the 0x68 block reads the start text, and only
        // componentStartContent is set.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oOrganisationName
                        viewModelOOrganisationName = viewModel.getOOrganisationName();
                    }
                    // Registration runs even when the observable is null, so slot 0 drops an
                    // observable left from a previous view model.
                    updateRegistration(0, viewModelOOrganisationName);


                    if (viewModelOOrganisationName != null) {
                        // read viewModel.oOrganisationName.get()
                        viewModelOOrganisationNameGet = viewModelOOrganisationName.get();
                    }
            }
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oAddressViewModel
                        viewModelOAddressViewModel = viewModel.getOAddressViewModel();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oFinish
                        viewModelOFinish = viewModel.getOFinish();
                    }
                    updateRegistration(2, viewModelOFinish);


                    if (viewModelOFinish != null) {
                        // read viewModel.oFinish.get()
                        viewModelOFinishGet = viewModelOFinish.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oStart
                        viewModelOStart = viewModel.getOStart();
                    }
                    updateRegistration(3, viewModelOStart);


                    if (viewModelOStart != null) {
                        // read viewModel.oStart.get()
                        viewModelOStartGet = viewModelOStart.get();
                    }
            }
            // The organisation name is read again under slot 4 so its visibility updates through
            // bit 0x10, apart from its text through bit 0x1. A null name gives GONE; any non-null
            // string, even an empty one, gives VISIBLE.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oOrganisationName
                        viewModelOOrganisationName1 = viewModel.getOOrganisationName();
                    }
                    updateRegistration(4, viewModelOOrganisationName1);


                    if (viewModelOOrganisationName1 != null) {
                        // read viewModel.oOrganisationName.get()
                        viewModelOOrganisationName1Get = viewModelOOrganisationName1.get();
                    }
                    if (viewModelOOrganisationName1Get != null) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                    // read viewModel.oOrganisationName != null ? View.VISIBLE : View.GONE
                    viewModelOOrganisationNameGONEViewModelOOrganisationNameVISIBLE = ((viewModelOOrganisationName1Get) != null) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Views are written only after all reads, and each under the same mask that guarded its
        // read, so a view is set only from a value read in this pass.
        if ((dirtyFlags & 0x70L) != 0) {

            this.civicOrganisationName.setVisibility(viewModelOOrganisationNameGONEViewModelOOrganisationNameVISIBLE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.civicOrganisationName, viewModelOOrganisationNameGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Passes the address view model, which may be null, to the included layout.
            this.civicScheduleAddress.setViewModel(viewModelOAddressViewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.componentStartContent, viewModelOStartGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelOFinishGet);
        }
        // Runs the included binding's own pending updates after its view model was set above.
        executeBindingsOn(civicScheduleAddress);
    }
}
