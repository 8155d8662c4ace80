/*
 * Binds a planned-booking detail menu screen to a MenuCivicPlannedBookingViewModel. The screen has
 * a header with a back action and a title, an "add" calendar button in the header, a cancel
 * button, a set of included sub-layouts (map, address, pickup and ETA times, central info,
 * vehicle, booking number) and a busy overlay. Changes to the view model and to the observables it
 * exposes set bits in mDirtyFlags, and requestRebind schedules executeBindings. That method takes
 * a snapshot of the bits, reads only the parts those bits cover, writes the views, and then runs
 * the pending work of each included binding. Clicks go through _internalCallbackOnClick by source
 * id to whatever view model is current at click time.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MenuCivicPlannedBookingBindingImpl extends MenuCivicPlannedBookingBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which included layouts sit inside which views. Slot 1 holds the header
     * button at slot 9. Slot 4 holds six layouts at slots 10 to 15, with main_order_common_info
     * used twice at 14 and 15. Slot 7 holds the busy layout at slot 16. The 19 is the size of the
     * bindings array, so every slot index here must stay below it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression of their own, placed at slots 17 and 18 so
     * mapBindings still puts them in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"menu_header_right_icon_text_button"},
            new int[] {9},
            new int[] {dk.pelvezo.androidbooking.R.layout.menu_header_right_icon_text_button});
        sIncludes.setIncludes(4, 
            new String[] {"map_on_receipt", "main_order_common_address", "main_order_common_double_date_time", "main_order_common_info_with_central", "main_order_common_info", "main_order_common_info"},
            new int[] {10, 11, 12, 13, 14, 15},
            new int[] {dk.pelvezo.androidbooking.R.layout.map_on_receipt, dk.pelvezo.androidbooking.R.layout.main_order_common_address, dk.pelvezo.androidbooking.R.layout.main_order_common_double_date_time, dk.pelvezo.androidbooking.R.layout.main_order_common_info_with_central, dk.pelvezo.androidbooking.R.layout.main_order_common_info, dk.pelvezo.androidbooking.R.layout.main_order_common_info});
        sIncludes.setIncludes(7, 
            new String[] {"main_busy"},
            new int[] {16},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_busy});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.menu_content_container, 17);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.drive_details_map_container, 18);
    }
    // views
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MenuHeaderRightIconTextButtonBinding mboundView1;
    /**
     * The LinearLayout at slot 4 that hosts the included detail layouts; mboundView41 to
     * mboundView44 are the includes at slots 11, 12, 14 and 15.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding mboundView41;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleDateTimeBinding mboundView42;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoBinding mboundView43;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoBinding mboundView44;
    /**
     * Plain views whose visibility follows the show flags: mboundView5 follows
     * vehicleViewModel.show and mboundView6 follows bookingNumberViewModel.show.
     */
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    /**
     * Container at slot 7 for the busy overlay, whose binding mboundView71 comes from slot 16.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView71;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    /**
     * The number passed to each listener is its source id in _internalCallbackOnClick:
     * mCallback126 is 2 (add to calendar), mCallback127 is 3 (cancel booking) and mCallback125 is
     * 1 (back).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback127;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;

    /**
     * mapBindings walks the root view tree once and fills a 19-slot array, using sIncludes for
     * included layouts and sViewsWithIds for id-only views; the private constructor then takes
     * views out of that array by slot.
     */
    public MenuCivicPlannedBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MenuCivicPlannedBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, which matches the ids 0 to 5 handled in onFieldChange
        // and used with updateRegistration.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.Button) bindings[8]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoWithCentralBinding) bindings[13]
            , (android.widget.ScrollView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (dk.pelvezo.androidbooking.databinding.MapOnReceiptBinding) bindings[10]
            );
        // Clears the tag the layout used to mark this view for binding, now that the view has been
        // found and kept in a field.
        this.mainOrderButtonCancel.setTag(null);
        // setContainedBinding makes this binding the parent of the include, so a rebind the child
        // requests is scheduled through this binding.
        setContainedBinding(this.mainOrderCommonCentral);
        this.mboundView1 = (dk.pelvezo.androidbooking.databinding.MenuHeaderRightIconTextButtonBinding) bindings[9];
        setContainedBinding(this.mboundView1);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding) bindings[11];
        setContainedBinding(this.mboundView41);
        this.mboundView42 = (dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleDateTimeBinding) bindings[12];
        setContainedBinding(this.mboundView42);
        this.mboundView43 = (dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoBinding) bindings[14];
        setContainedBinding(this.mboundView43);
        this.mboundView44 = (dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoBinding) bindings[15];
        setContainedBinding(this.mboundView44);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[16];
        setContainedBinding(this.mboundView71);
        this.menuHeaderContainer.setTag(null);
        this.menuHeaderLabel.setTag(null);
        this.menuHeaderLeftAction.setTag(null);
        this.menuRoot.setTag(null);
        setContainedBinding(this.menuShowMapContainerGroup);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback126 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        mCallback127 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 3);
        mCallback125 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // This must follow the listener creation: it sets flag 0x80, and the pass that flag
        // triggers attaches mCallback125 to mCallback127 to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment replaces the starting all-ones value of mDirtyFlags with just bit 0x80.
        // That is enough because 0x80 is part of every mask in executeBindings. For example, 0x80
        // & 0xc4 is nonzero, so the pass reads and applies every part of the view model, and it
        // also does the one-time listener and resource setup.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Each included binding is invalidated as well, so when executeBindingsOn runs on it later
        // it redoes all of its own work.
        mboundView1.invalidateAll();
        menuShowMapContainerGroup.invalidateAll();
        mboundView41.invalidateAll();
        mboundView42.invalidateAll();
        mainOrderCommonCentral.invalidateAll();
        mboundView43.invalidateAll();
        mboundView44.invalidateAll();
        mboundView71.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as any source of work is found: either this binding's own dirty
        // bits or any of its eight included bindings. It returns false only when all of them are
        // clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (menuShowMapContainerGroup.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView42.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonCentral.hasPendingBindings()) {
            return true;
        }
        if (mboundView43.hasPendingBindings()) {
            return true;
        }
        if (mboundView44.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 6 (the viewModel, the same id passed to notifyPropertyChanged) is accepted.
     * Any other id returns false so the caller knows this layout has no such variable. An object
     * of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.civicPlannedBooking.MenuCivicPlannedBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets bit 0x40. That bit falls inside the 0xc0, 0xc2, 0xc4,
     * 0xc8 and 0xd0 masks, so the next pass rereads every part of it and re-subscribes to its
     * observables. null is allowed: the reads then leave their null, false and GONE defaults.
     */
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.civicPlannedBooking.MenuCivicPlannedBookingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to each of the eight included bindings, so they observe
     * under the owner this binding uses.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        menuShowMapContainerGroup.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView42.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonCentral.setLifecycleOwner(lifecycleOwner);
        mboundView43.setLifecycleOwner(lifecycleOwner);
        mboundView44.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each local field id maps to one dirty bit, 1 shifted left by the id (id 3 gives 0x8).
     * Returning true tells the base class that the change matters, and the base class then
     * requests a rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainOrderCommonCentral((dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoWithCentralBinding) object, fieldId);
            case 1 :
                return onChangeViewModelHeaderTitle((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelIsCancellable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelBookingNumberViewModelShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelVehicleViewModelShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeMenuShowMapContainerGroup((dk.pelvezo.androidbooking.databinding.MapOnReceiptBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to a whole-object change (BR._all); a change to any single property returns
     * false and leaves the flags untouched. Bit 0x1 is in no mask in executeBindings, so it only
     * makes hasPendingBindings true and leads to a pass that runs the included bindings.
     */
    private boolean onChangeMainOrderCommonCentral(dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoWithCentralBinding MainOrderCommonCentral, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new title value sets 0x2, which reruns the 0xc2 block to reread the title and then sets
     * the header label text.
     */
    private boolean onChangeViewModelHeaderTitle(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelHeaderTitle, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which recomputes the cancel button's visibility through the 0xc4 blocks.
     */
    private boolean onChangeViewModelIsCancellable(androidx.databinding.ObservableBoolean ViewModelIsCancellable, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which recomputes mboundView6's visibility from bookingNumberViewModel.show.
     */
    private boolean onChangeViewModelBookingNumberViewModelShow(androidx.databinding.ObservableBoolean ViewModelBookingNumberViewModelShow, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which recomputes mboundView5's visibility from vehicleViewModel.show.
     */
    private boolean onChangeViewModelVehicleViewModelShow(androidx.databinding.ObservableBoolean ViewModelVehicleViewModelShow, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like bit 0x1, bit 0x20 is in no mask in executeBindings, so it only causes a pass that runs
     * the included bindings.
     */
    private boolean onChangeMenuShowMapContainerGroup(dk.pelvezo.androidbooking.databinding.MapOnReceiptBinding MenuShowMapContainerGroup, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when viewModel or one of its parts is null:
        // null view models, null text, and GONE for any visibility whose block runs with a false
        // or null flag.
        java.lang.String viewModelHeaderTitleGet = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel viewModelAddressViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithCentralIconViewModel viewModelCentralViewModel = null;
        androidx.databinding.ObservableBoolean viewModelIsCancellable = null;
        boolean viewModelIsCancellableGet = false;
        int viewModelIsCancellableVisibility = 0;
        int viewModelVehicleViewModelVisibility = 0;
        androidx.databinding.ObservableBoolean viewModelBookingNumberViewModelShow = null;
        boolean viewModelBookingNumberViewModelShowGet = false;
        int viewModelBookingNumberViewModelVisibility = 0;
        androidx.databinding.ObservableBoolean viewModelVehicleViewModelShow = null;
        boolean viewModelVehicleViewModelShowGet = false;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel viewModelPickupTimeViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel viewModelBookingNumberViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel viewModelEtaViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel viewModelVehicleViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.map.MapOnReceiptViewModel viewModelMapOnReceiptViewModel = null;

        dk.pelvezo.androidbooking.gui.viewmodel.menu.civicPlannedBooking.MenuCivicPlannedBookingViewModel viewModel = mViewModel;

        // 0xde covers bits 1, 2, 3, 4, 6 and 7, which are every source that changes a value read
        // below; bits 0 and 5 are left out.
        if ((dirtyFlags & 0xdeL) != 0) {


            // The child view models are reread only when the whole view model is replaced (0x40)
            // or everything is invalidated (0x80). A part swapped inside the same view model is
            // therefore not picked up until setViewModel or invalidateAll is called.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressViewModel
                        viewModelAddressViewModel = viewModel.getAddressViewModel();
                        // read viewModel.centralViewModel
                        viewModelCentralViewModel = viewModel.getCentralViewModel();
                        // read viewModel.mapOnReceiptViewModel
                        viewModelMapOnReceiptViewModel = viewModel.getMapOnReceiptViewModel();
                        // read viewModel.pickupTimeViewModel
                        viewModelPickupTimeViewModel = viewModel.getPickupTimeViewModel();
                        // read viewModel.busyViewModel
                        viewModelBusyViewModel = viewModel.getBusyViewModel();
                        // read viewModel.etaViewModel
                        viewModelEtaViewModel = viewModel.getEtaViewModel();
                    }
            }


            // Runs for the title bit 0x2 as well as for the two whole-model bits; a null header or
            // title leaves the label text null.
            if ((dirtyFlags & 0xc2L) != 0) {
                    dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel viewModelHeader = null;
                    dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelHeaderTitle = null;

                    if (viewModel != null) {
                        // read viewModel.header
                        viewModelHeader = viewModel.getHeader();
                    }
                    if (viewModelHeader != null) {
                        // read viewModel.header.title
                        viewModelHeaderTitle = viewModelHeader.getTitle();
                    }
                    // Moves the field 1 subscription to the current title observable, so only the
                    // title of the current header can set bit 0x2; with null, nothing is
                    // subscribed.
                    updateRegistration(1, viewModelHeaderTitle);

                    if (viewModelHeaderTitle != null) {
                        // read viewModel.header.title.get()
                        viewModelHeaderTitleGet = viewModelHeaderTitle.get();
                    }
            }


            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCancellable
                        viewModelIsCancellable = viewModel.isCancellable();
                    }
                    updateRegistration(2, viewModelIsCancellable);

                    if (viewModelIsCancellable != null) {
                        // read viewModel.isCancellable.get()
                        viewModelIsCancellableGet = viewModelIsCancellable.get();
                    }
                    // Bits 0x2000 and 0x1000 only record which branch was taken; they go into the
                    // local copy and are not read again in this pass.
                    if(viewModelIsCancellableGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }

                    // read viewModel.isCancellable.get() ? View.VISIBLE : View.GONE
                    viewModelIsCancellableVisibility = ((viewModelIsCancellableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // The vehicle view model is read here rather than in the 0xc0 block. This works
            // because 0xd0 contains both 0x40 and 0x80, so this block always runs whenever the
            // 0xc0 block does.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehicleViewModel
                        viewModelVehicleViewModel = viewModel.getVehicleViewModel();
                    }
                    if (viewModelVehicleViewModel != null) {
                        // read viewModel.vehicleViewModel.show
                        viewModelVehicleViewModelShow = viewModelVehicleViewModel.getShow();
                    }
                    // Keeps field 4 subscribed to the current vehicle show observable. The
                    // subscription is replaced each time this block runs.
                    updateRegistration(4, viewModelVehicleViewModelShow);

                    if (viewModelVehicleViewModelShow != null) {
                        // read viewModel.vehicleViewModel.show.get()
                        viewModelVehicleViewModelShowGet = viewModelVehicleViewModelShow.get();
                    }
                    if(viewModelVehicleViewModelShowGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }

                    // read viewModel.vehicleViewModel.show.get() ? View.VISIBLE : View.GONE
                    viewModelVehicleViewModelVisibility = ((viewModelVehicleViewModelShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // Same pattern for the booking number. The inverted expression below still gives
            // VISIBLE when show is true and GONE when it is false or missing.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bookingNumberViewModel
                        viewModelBookingNumberViewModel = viewModel.getBookingNumberViewModel();
                    }
                    if (viewModelBookingNumberViewModel != null) {
                        // read viewModel.bookingNumberViewModel.show
                        viewModelBookingNumberViewModelShow = viewModelBookingNumberViewModel.getShow();
                    }
                    updateRegistration(3, viewModelBookingNumberViewModelShow);

                    if (viewModelBookingNumberViewModelShow != null) {
                        // read viewModel.bookingNumberViewModel.show.get()
                        viewModelBookingNumberViewModelShowGet = viewModelBookingNumberViewModelShow.get();
                    }
                    if(viewModelBookingNumberViewModelShowGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }

                    // read !viewModel.bookingNumberViewModel.show.get() ? View.GONE : View.VISIBLE
                    viewModelBookingNumberViewModelVisibility = ((!viewModelBookingNumberViewModelShowGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Only a full invalidate sets 0x80, so the listeners and the calendar button's
        // description, icon and label are set once and are not set again when setViewModel is
        // called.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mainOrderButtonCancel.setOnClickListener(mCallback127);
            // The click goes on the include's root view, so tapping anywhere on the calendar
            // button reaches source id 2.
            this.mboundView1.getRoot().setOnClickListener(mCallback126);
            this.mboundView1.setContentDescription(getRoot().getResources().getString(dk.pelvezo.androidbooking.R.string.VoiceOver_TripDetailsViewController_addToCalender));
            this.mboundView1.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), dk.pelvezo.androidbooking.R.drawable.calendar));
            this.mboundView1.setLabel(getRoot().getResources().getString(dk.pelvezo.androidbooking.R.string.add));
            this.menuHeaderLeftAction.setOnClickListener(mCallback125);
        }


        // Here 0xc4 runs for the isCancellable bit and for both whole-model bits, the same mask
        // that computed the value above, so the value is always fresh when it is written.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mainOrderButtonCancel.setVisibility(viewModelIsCancellableVisibility);
        }


        // Two of these values come from other blocks: viewModelVehicleViewModel from the 0xd0
        // block and viewModelBookingNumberViewModel from the 0xc8 block. Both of those masks
        // contain 0xc0, so whenever this block runs those values have been set in the same pass.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mainOrderCommonCentral.setViewModel(viewModelCentralViewModel);
            this.mboundView41.setViewModel(viewModelAddressViewModel);
            this.mboundView42.setLeft(viewModelPickupTimeViewModel);
            this.mboundView42.setRight(viewModelEtaViewModel);
            this.mboundView43.setViewModel(viewModelVehicleViewModel);
            this.mboundView44.setViewModel(viewModelBookingNumberViewModel);
            this.mboundView71.setViewModel(viewModelBusyViewModel);
            this.menuShowMapContainerGroup.setViewModel(viewModelMapOnReceiptViewModel);
        }


        // Bit 0x10 alone (for example, show turning false) sets only mboundView5 to GONE and
        // leaves the vehicle include's view model untouched.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView5.setVisibility(viewModelVehicleViewModelVisibility);
        }


        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView6.setVisibility(viewModelBookingNumberViewModelVisibility);
        }


        if ((dirtyFlags & 0xc2L) != 0) {

            // The binding adapter sets the text only when its contents differ from what the label
            // shows, and null is passed through as no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuHeaderLabel, viewModelHeaderTitleGet);
        }
        // The included bindings run after their view models have been set above, so they bind the
        // new values in this same pass instead of waiting for a frame of their own.
        executeBindingsOn(mboundView1);
        executeBindingsOn(menuShowMapContainerGroup);
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView42);
        executeBindingsOn(mainOrderCommonCentral);
        executeBindingsOn(mboundView43);
        executeBindingsOn(mboundView44);
        executeBindingsOn(mboundView71);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source id 2 comes from the calendar button. Each case reads mViewModel at click
            // time, so a click with no view model set does nothing.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.menu.civicPlannedBooking.MenuCivicPlannedBookingViewModel viewModel = mViewModel;
                // viewModel.onClick(MenuCivicPlannedBookingButton.AddToCalendar)


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.civicPlannedBooking.MenuCivicPlannedBookingButton.AddToCalendar);
                }
                break;
            }
            // The cancel click goes to the view model without checking isCancellable again; hiding
            // the button is the only gate in this code.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.menu.civicPlannedBooking.MenuCivicPlannedBookingViewModel viewModel = mViewModel;
                // viewModel.onClick(MenuCivicPlannedBookingButton.CancelBooking)


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.civicPlannedBooking.MenuCivicPlannedBookingButton.CancelBooking);
                }
                break;
            }
            // Back is routed to the header view model, not the screen view model, and it is
            // dropped if either one is null.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.header
                dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel viewModelHeader = null;
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.menu.civicPlannedBooking.MenuCivicPlannedBookingViewModel viewModel = mViewModel;
                // viewModel.header.onClickMenuCommonButton(MenuCommonButton.Back)


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();

                    if (viewModelHeader != null) {
                        viewModelHeader.onClickMenuCommonButton(dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton.Back);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainOrderCommonCentral
        flag 1 (0x2L): viewModel.header.title
        flag 2 (0x4L): viewModel.isCancellable
        flag 3 (0x8L): viewModel.bookingNumberViewModel.show
        flag 4 (0x10L): viewModel.vehicleViewModel.show
        flag 5 (0x20L): menuShowMapContainerGroup
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.vehicleViewModel.show.get() is false
        flag 9 (0x200L): viewModel.vehicleViewModel.show.get() is true
        flag 10 (0x400L): viewModel.bookingNumberViewModel.show.get() is false
        flag 11 (0x800L): viewModel.bookingNumberViewModel.show.get() is true
        flag 12 (0x1000L): viewModel.isCancellable.get() is false
        flag 13 (0x2000L): viewModel.isCancellable.get() is true
    flag mapping end*/
}
