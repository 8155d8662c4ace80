/*
 * Binds the ride-sharing approval screen. It pulls the plain views and eight included sub-layouts
 * out of the inflated view tree. It then gives each included binding its own child view model from
 * the screen's view model, and shows a landing or takeoff icon depending on the view model's
 * arrival flag. One dirty-flag mask is shared by every method: setters and change callbacks set
 * bits under the object's lock, and executeBindings takes the mask, clears it and refreshes only
 * the parts whose bits are set. Included bindings are invalidated, checked, given the lifecycle
 * owner and executed in the same fixed order.
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;

public class MainOrderLater5ApproveRideSharingBindingImpl extends MainOrderLater5ApproveRideSharingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 18 slots match the size of the bindings array filled by mapBindings. setIncludes on
        // index 2 says the eight listed layouts sit inside the view at index 2 (the
        // ConstraintLayout) and go into slots 4 to 11 in the listed order. The date-time layout
        // appears twice, so slots 5 and 6 are separate instances.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(2,
            new String[] {"main_order_common_address", "main_order_common_date_time", "main_order_common_date_time", "main_order_common_flight", "main_order_common_payment_method_editable", "main_order_common_price_total", "main_busy", "main_order_swipe_component"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.main_order_common_address, R.layout.main_order_common_date_time, R.layout.main_order_common_date_time, R.layout.main_order_common_flight, R.layout.main_order_common_payment_method_editable, R.layout.main_order_common_price_total, R.layout.main_busy, R.layout.main_order_swipe_component});
        // Views that have ids but no binding expression get fixed slots (3 and 12 to 17), so
        // mapBindings can place them in the array and the constructor can pass them to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_order_common_ridesharing_baggage, 3);
        sViewsWithIds.put(R.id.main_order_common_eta_top, 12);
        sViewsWithIds.put(R.id.main_order_common_time_vertical_separator, 13);
        sViewsWithIds.put(R.id.main_order_common_eta_bottom, 14);
        sViewsWithIds.put(R.id.main_order_common_payment_top, 15);
        sViewsWithIds.put(R.id.main_order_common_flight_bottom, 16);
        sViewsWithIds.put(R.id.main_order_common_payment_bottom, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @Nullable
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView21;

    public MainOrderLater5ApproveRideSharingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the 18-slot array. Slot 0 is the
        // root ScrollView, slot 1 the icon ImageView and slot 2 the ConstraintLayout that holds
        // the included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MainOrderLater5ApproveRideSharingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots this binding tracks, numbered 0 to 7 in
        // onFieldChange. The casts must follow the superclass constructor's parameter order. For
        // example, slot 4 is the address include and slots 5 and 6 are the two date-time includes.
        super(bindingComponent, root, 8
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding) bindings[4]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonFlightBinding) bindings[7]
            , (android.view.View) bindings[16]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonPaymentMethodEditableBinding) bindings[8]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[15]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceTotalBinding) bindings[9]
            , (android.view.View) bindings[3]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonDateTimeBinding) bindings[5]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonDateTimeBinding) bindings[6]
            , (android.view.View) bindings[13]
            , (dk.pelvezo.androidbooking.databinding.MainOrderSwipeComponentBinding) bindings[11]
            );
        // Each included binding is linked to this one, so a rebind it asks for is routed through
        // this binding rather than run on its own.
        setContainedBinding(this.mainOrderCommonAddress);
        setContainedBinding(this.mainOrderCommonFlight);
        setContainedBinding(this.mainOrderCommonPayment);
        setContainedBinding(this.mainOrderCommonPrice);
        setContainedBinding(this.mainOrderCommonTimeLeft);
        setContainedBinding(this.mainOrderCommonTimeRight);
        setContainedBinding(this.mainOrderSwipeComponent);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that was used to find this view during mapping; the same is done for
        // slots 1 and 2.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // The busy indicator, included at slot 10, has no public field in the superclass, so it is
        // held privately here but still registered as contained like the others.
        this.mboundView21 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[10];
        setContainedBinding(this.mboundView21);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first executeBindings pass refreshes
        // every part of the screen.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is present in both masks checked by executeBindings (0x300 and 0x340),
                // so the next pass runs every block. Assigning the value instead of OR-ing it
                // replaces whatever was pending, including the all-ones starting value.
                mDirtyFlags = 0x200L;
        }
        // Each include is invalidated too, so a full refresh reaches the nested layouts and not
        // just this level.
        mainOrderCommonAddress.invalidateAll();
        mainOrderCommonTimeLeft.invalidateAll();
        mainOrderCommonTimeRight.invalidateAll();
        mainOrderCommonFlight.invalidateAll();
        mainOrderCommonPayment.invalidateAll();
        mainOrderCommonPrice.invalidateAll();
        mboundView21.invalidateAll();
        mainOrderSwipeComponent.invalidateAll();
        // Schedules a binding pass instead of running one right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The screen's own mask is read under the lock first. The includes are then asked one
            // by one, and the first one with pending work ends the search with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainOrderCommonAddress.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonTimeLeft.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonTimeRight.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonFlight.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonPayment.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonPrice.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mainOrderSwipeComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted, which is the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, telling the caller this layout has no
        // such variable.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater5ApproveRideSharingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater5ApproveRideSharingViewModel ViewModel) {
        // The field is written outside the lock. The flag bit is set under the lock, so a binding
        // pass that starts afterwards sees the change.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in both 0x300 and 0x340. A new view model therefore re-fetches every
            // child view model, re-registers the arrival flag and reloads the icon.
            mDirtyFlags |= 0x100L;
        }
        // Announces the change under the same id that setVariable checks.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every included binding receives the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonAddress.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonTimeLeft.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonTimeRight.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonFlight.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonPayment.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonPrice.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mainOrderSwipeComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the changed object was registered under. In this class, slot 6
        // is registered by updateRegistration in executeBindings; the other slots match the
        // included bindings. A true result tells the base class this binding needs rebinding, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainOrderCommonTimeLeft((dk.pelvezo.androidbooking.databinding.MainOrderCommonDateTimeBinding) object, fieldId);
            case 1 :
                return onChangeMainOrderCommonFlight((dk.pelvezo.androidbooking.databinding.MainOrderCommonFlightBinding) object, fieldId);
            case 2 :
                return onChangeMainOrderCommonPrice((dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceTotalBinding) object, fieldId);
            case 3 :
                return onChangeMainOrderCommonAddress((dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding) object, fieldId);
            case 4 :
                return onChangeMainOrderCommonTimeRight((dk.pelvezo.androidbooking.databinding.MainOrderCommonDateTimeBinding) object, fieldId);
            case 5 :
                return onChangeMainOrderCommonPayment((dk.pelvezo.androidbooking.databinding.MainOrderCommonPaymentMethodEditableBinding) object, fieldId);
            case 6 :
                return onChangeViewModelIsArrival((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeMainOrderSwipeComponent((dk.pelvezo.androidbooking.databinding.MainOrderSwipeComponentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainOrderCommonTimeLeft(dk.pelvezo.androidbooking.databinding.MainOrderCommonDateTimeBinding MainOrderCommonTimeLeft, int fieldId) {
        // Only the BR._all notification counts; any other field id is ignored. Bit 0x1 is in
        // neither 0x300 nor 0x340, so such a change only leads to a pass that runs the includes'
        // bindings.
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderCommonFlight(dk.pelvezo.androidbooking.databinding.MainOrderCommonFlightBinding MainOrderCommonFlight, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderCommonPrice(dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceTotalBinding MainOrderCommonPrice, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderCommonAddress(dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding MainOrderCommonAddress, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderCommonTimeRight(dk.pelvezo.androidbooking.databinding.MainOrderCommonDateTimeBinding MainOrderCommonTimeRight, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderCommonPayment(dk.pelvezo.androidbooking.databinding.MainOrderCommonPaymentMethodEditableBinding MainOrderCommonPayment, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is only in mask 0x340. Flipping the arrival flag re-reads it and swaps the icon,
     * but does not hand new view models to the includes.
     */
    private boolean onChangeViewModelIsArrival(androidx.databinding.ObservableBoolean ViewModelIsArrival, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80, like the other include bits, triggers a pass that only runs the includes.
     */
    private boolean onChangeMainOrderSwipeComponent(dk.pelvezo.androidbooking.databinding.MainOrderSwipeComponentBinding MainOrderSwipeComponent, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step. A change that arrives while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every read in this pass uses the same object even if
        // setViewModel runs at the same time.
        dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater5ApproveRideSharingViewModel viewModel = mViewModel;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;
        androidx.databinding.ObservableBoolean viewModelIsArrival = null;
        boolean viewModelIsArrivalGet = false;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceViewModel viewModelOPriceViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel viewModelLatestArrivalViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel viewModelAddressViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonFlightViewModel viewModelFlightViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel viewModelEarliestPickupViewModel = null;
        android.graphics.drawable.Drawable viewModelIsArrivalMboundView1AndroidDrawableMainBookingPlaneLandingMboundView1AndroidDrawableMainBookingPlaneTakeoff = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.swipe.DefaultMainOrderSwipeComponentViewModel viewModelOSwipeViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPaymentMethodEditableViewModel viewModelPaymentMethodViewModel = null;

        // 0x340 combines bits 6, 8 and 9: the arrival flag changed, the view model was replaced,
        // or everything was invalidated.
        if ((dirtyFlags & 0x340L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isArrival
                    viewModelIsArrival = viewModel.isArrival();
                }
                // Points slot 6 at the current observable, or clears it when null. Later changes
                // then arrive through onFieldChange case 6 from this view model and not from a
                // replaced one.
                updateRegistration(6, viewModelIsArrival);


                // With no view model or no observable, the flag stays false and the takeoff icon
                // is chosen.
                if (viewModelIsArrival != null) {
                    // read viewModel.isArrival.get()
                    viewModelIsArrivalGet = viewModelIsArrival.get();
                }
            // The branch is recorded in the local mask copy: true sets 0x800 and loads the landing
            // drawable, while false sets 0x400 and loads the takeoff drawable. Both are resolved
            // through AppCompatResources using the ImageView's context.
            if((dirtyFlags & 0x340L) != 0) {
                if(viewModelIsArrivalGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewModelIsArrivalGet ? @drawable/main_booking_plane_landing : @drawable/main_booking_plane_takeoff
                viewModelIsArrivalMboundView1AndroidDrawableMainBookingPlaneLandingMboundView1AndroidDrawableMainBookingPlaneTakeoff = ((viewModelIsArrivalGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.main_booking_plane_landing)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.main_booking_plane_takeoff)));
        }
        // 0x300 is bits 8 and 9. Only a replaced view model or a full invalidation re-fetches the
        // eight child view models; a change to the arrival flag alone does not.
        if ((dirtyFlags & 0x300L) != 0) {



                // With a null view model all eight locals stay null, and the includes are then
                // given null.
                if (viewModel != null) {
                    // read viewModel.addressViewModel
                    viewModelAddressViewModel = viewModel.getAddressViewModel();
                    // read viewModel.flightViewModel
                    viewModelFlightViewModel = viewModel.getFlightViewModel();
                    // read viewModel.paymentMethodViewModel
                    viewModelPaymentMethodViewModel = viewModel.getPaymentMethodViewModel();
                    // read viewModel.busyViewModelForOffer
                    viewModelBusyViewModel = viewModel.getBusyViewModelForOffer();
                    // read viewModel.OSwipeViewModel
                    viewModelOSwipeViewModel = viewModel.getOSwipeViewModel();
                    // read viewModel.earliestPickupViewModel
                    viewModelEarliestPickupViewModel = viewModel.getEarliestPickupViewModel();
                    // read viewModel.latestArrivalViewModel
                    viewModelLatestArrivalViewModel = viewModel.getLatestArrivalViewModel();
                    // read viewModel.OPriceViewModel
                    viewModelOPriceViewModel = viewModel.getOPriceViewModel();
                }
        }
        // The same test runs again so that every child view model is read before any include is
        // updated, and the includes have their new view models before their own bindings run
        // below.
        if ((dirtyFlags & 0x300L) != 0) {

            this.mainOrderCommonAddress.setViewModel(viewModelAddressViewModel);
            this.mainOrderCommonFlight.setViewModel(viewModelFlightViewModel);
            this.mainOrderCommonPayment.setViewModel(viewModelPaymentMethodViewModel);
            this.mainOrderCommonPrice.setViewModel(viewModelOPriceViewModel);
            this.mainOrderCommonTimeLeft.setViewModel(viewModelEarliestPickupViewModel);
            this.mainOrderCommonTimeRight.setViewModel(viewModelLatestArrivalViewModel);
            this.mainOrderSwipeComponent.setViewModel(viewModelOSwipeViewModel);
            this.mboundView21.setViewModel(viewModelBusyViewModel);
        }
        // The icon changes only in a pass that covers bits 6, 8 or 9; otherwise the ImageView
        // keeps its current drawable.
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView1.setImageDrawable(viewModelIsArrivalMboundView1AndroidDrawableMainBookingPlaneLandingMboundView1AndroidDrawableMainBookingPlaneTakeoff);
        }
        // Runs each include's bindings now, in the same order as invalidateAll, so nested layouts
        // are up to date when this pass ends. This runs whatever bits were set.
        executeBindingsOn(mainOrderCommonAddress);
        executeBindingsOn(mainOrderCommonTimeLeft);
        executeBindingsOn(mainOrderCommonTimeRight);
        executeBindingsOn(mainOrderCommonFlight);
        executeBindingsOn(mainOrderCommonPayment);
        executeBindingsOn(mainOrderCommonPrice);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mainOrderSwipeComponent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainOrderCommonTimeLeft
        flag 1 (0x2L): mainOrderCommonFlight
        flag 2 (0x4L): mainOrderCommonPrice
        flag 3 (0x8L): mainOrderCommonAddress
        flag 4 (0x10L): mainOrderCommonTimeRight
        flag 5 (0x20L): mainOrderCommonPayment
        flag 6 (0x40L): viewModel.isArrival
        flag 7 (0x80L): mainOrderSwipeComponent
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.isArrival.get() is false: @drawable/main_booking_plane_takeoff
        flag 11 (0x800L): viewModel.isArrival.get() is true: @drawable/main_booking_plane_landing
    flag mapping end*/
}
