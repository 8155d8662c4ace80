/*
 * Keeps the order-start screen's views in step with a MainOrderStartViewModel and sends five view
 * clicks back to it as MainOrderStartButton values. The constructor places the inflated views into
 * numbered slots, links three included bindings, then calls invalidateAll. invalidateAll sets bit
 * 0x400, so the first pass writes every value and installs the click listeners. After that,
 * setViewModel or a change in any of nine observed values sets its bit in the shared mDirtyFlags
 * mask. The scheduled executeBindings pass then copies that mask and reapplies only the values
 * those bits cover, ending with a pass over the included bindings.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding for the order-start layout. Clicks arrive as numbered callbacks through
 * _internalCallbackOnClick. The mutable binding state is mDirtyFlags plus the mViewModel set by
 * setViewModel.
 */
public class MainOrderStartBindingImpl extends MainOrderStartBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Describes the include tags. For each layout slot that hosts an include, it gives the
     * included layout names, the slots their bindings will occupy and their layout resources.
     * mapBindings reads it when resolving views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no bound expression to slots 16 to 22, where mapBindings stores
     * them so the base class can expose them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 is the total number of slots, 0 to 22, and matches the count passed to mapBindings in
        // the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The container in slot 4 holds one include, whose binding lands in slot 15
        // (mboundView41).
        sIncludes.setIncludes(4, 
            new String[] {"main_order_start_internet_not_available"},
            new int[] {15},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_order_start_internet_not_available});
        // The button panel in slot 8 includes the same busy layout twice. Slot 13 becomes
        // mboundView8 and slot 14 becomes mboundView81, so the two instances are told apart only
        // by slot.
        sIncludes.setIncludes(8, 
            new String[] {"main_busy", "main_busy"},
            new int[] {13, 14},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_busy,
                dk.pelvezo.androidbooking.R.layout.main_busy});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.main_card_inner, 16);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.order_start_card, 17);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.main_order_start_address_pickup_circle, 18);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.main_order_start_address_dots, 19);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.main_order_start_main_address_text_container, 20);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.main_order_start_main_address_pickup_label, 21);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.main_order_start_change_address, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Tinted with the buttons' foreground colour. Shown or hidden together with the call-central
     * button.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    /**
     * Icon whose tint follows the GPS tracking state; the tint is derived in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Nested binding for the offline notice. It receives the same MainOrderStartViewModel as this
     * binding.
     */
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainOrderStartInternetNotAvailableBinding mboundView41;
    /**
     * VISIBLE while the network is available, otherwise INVISIBLE, so its space in the layout is
     * kept.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Clicking it asks the view model to choose a pickup location (callback id 2).
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    /**
     * Busy indicator bound to the view model's busyBookLaterViewModel, not busyViewModel.
     */
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView8;
    /**
     * Busy indicator bound to the view model's busyViewModel.
     */
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView81;
    // listeners
    private final android.view.View.OnClickListener mCallback104;
    /**
     * Each callback carries a source id that _internalCallbackOnClick switches on. The number in
     * the field name is the id plus 99, so mCallback100 is id 1 and mCallback104 is id 5.
     */
    private final android.view.View.OnClickListener mCallback100;
    private final android.view.View.OnClickListener mCallback101;
    private final android.view.View.OnClickListener mCallback102;
    private final android.view.View.OnClickListener mCallback103;

    /**
     * Inflation entry point. mapBindings walks the root's view tree once and returns an array
     * indexed by slot, which the private constructor unpacks.
     */
    public MainOrderStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private MainOrderStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, 0 to 8, used by updateRegistration and
        // onFieldChange. The remaining arguments are the views the base class exposes, each cast
        // from its fixed slot.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (dk.pelvezo.androidbooking.androidviews.RoundedView) bindings[17]
            );
        // Clears the tag on each bound view that the layout located by tag during mapping.
        this.mainHeaderCircleCounterText.setTag(null);
        this.mainOrderStartButtonLater.setTag(null);
        this.mainOrderStartButtonNow.setTag(null);
        this.mainOrderStartButtonPanel.setTag(null);
        this.mainOrderStartCallCentral.setTag(null);
        this.mainOrderStartGpsBackground.setTag(null);
        this.mainOrderStartMainAddressPickup.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Each included binding comes from its own slot (15, 13 or 14), not from the host
        // container's slot. setContainedBinding links each one to this binding as its parent.
        this.mboundView41 = (dk.pelvezo.androidbooking.databinding.MainOrderStartInternetNotAvailableBinding) bindings[15];
        setContainedBinding(this.mboundView41);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[13];
        setContainedBinding(this.mboundView8);
        this.mboundView81 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[14];
        setContainedBinding(this.mboundView81);
        // Associates this binding with the root view so it can later be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback104 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 5);
        // These ids fix which MainOrderStartButton each view sends. Changing one means changing
        // the matching case in _internalCallbackOnClick.
        mCallback100 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        mCallback101 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        mCallback102 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 3);
        mCallback103 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 4);
        // Must come last, because it touches the included bindings assigned above and schedules
        // the first full pass.
        invalidateAll();
    }

    /**
     * Assigns 0x400 rather than ORing it in. That bit alone falls inside every mask
     * executeBindings tests, so the next pass refreshes everything. It is also the only bit under
     * which the click listeners are installed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The included bindings are invalidated too, so their own views refresh on the following
        // pass.
        mboundView8.invalidateAll();
        mboundView81.invalidateAll();
        mboundView41.invalidateAll();
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    /**
     * Returns true if this binding or any of the three included bindings has changes not yet
     * applied. The own flags are checked first, under the same lock that writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 6 is the viewModel variable. Any other id is ignored, and false tells the caller
     * it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.orderStart.MainOrderStartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x200, which every per-property mask in executeBindings
     * includes. The next pass therefore rereads and reregisters all observables against the new
     * model. A null model leaves every value at its default.
     */
    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderStart.MainOrderStartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding's variable id 6 before scheduling the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the three included bindings so they observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView81.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot given to
     * updateRegistration, and a true result asks for a rebind. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCallCentralButtonLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsTrackingGps((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsNetworkAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMapElementsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelShowNoAppBookingCallCentral((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelButtonsForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelShowGpsDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelPickupAddressName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-value change that observable fields report
     * on set. It marks the bit listed for its slot in the flag mapping; for example, slot 0 sets
     * 0x1.
     */
    private boolean onChangeViewModelCallCentralButtonLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelCallCentralButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTrackingGps(androidx.databinding.ObservableBoolean ViewModelIsTrackingGps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNetworkAvailable(androidx.databinding.ObservableBoolean ViewModelIsNetworkAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls only inside mask 0x60a. A map colour change therefore reruns the GPS tracking
     * block, and the map colour is reread only if tracking is true.
     */
    private boolean onChangeViewModelMapElementsBackgroundColor(androidx.databinding.ObservableInt ViewModelMapElementsBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 lies in masks 0x650 and 0x610, so only the background-tint steps rerun.
     */
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNoAppBookingCallCentral(androidx.databinding.ObservableBoolean ViewModelShowNoAppBookingCallCentral, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 lies in masks 0x650 and 0x640, so only the foreground colour steps rerun.
     */
    private boolean onChangeViewModelButtonsForegroundColor(androidx.databinding.ObservableInt ViewModelButtonsForegroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowGpsDisabled(androidx.databinding.ObservableBoolean ViewModelShowGpsDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickupAddressName(androidx.databinding.ObservableField<java.lang.String> ViewModelPickupAddressName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the model into locals first and writes the views afterwards, so each view gets one
     * consistent value per pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or an observable is null: null
        // text, false flags and colour 0.
        java.lang.String viewModelCallCentralButtonLabelGet = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderStart.MainOrderStartViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCallCentralButtonLabel = null;
        androidx.databinding.ObservableBoolean viewModelIsTrackingGps = null;
        boolean viewModelIsTrackingGpsGet = false;
        androidx.databinding.ObservableBoolean viewModelIsNetworkAvailable = null;
        boolean viewModelIsNetworkAvailableGet = false;
        int viewModelIsNetworkAvailableViewVISIBLEViewINVISIBLE = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;
        androidx.databinding.ObservableInt viewModelButtonsBackgroundColor = null;
        int viewModelButtonsBackgroundColorGet = 0;
        androidx.databinding.ObservableInt viewModelButtonsForegroundColor = null;
        int viewModelButtonsForegroundColorGet = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyBookLaterViewModel = null;
        androidx.databinding.ObservableBoolean viewModelShowNoAppBookingCallCentral = null;
        boolean viewModelShowNoAppBookingCallCentralGet = false;
        int viewModelShowNoAppBookingCallCentralViewVISIBLEViewGONE = 0;
        int viewModelShowNoAppBookingCallCentralViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelShowGpsDisabled = null;
        boolean viewModelShowGpsDisabledGet = false;
        int viewModelShowGpsDisabledViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPickupAddressName = null;
        java.lang.String viewModelPickupAddressNameGet = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelMapElements = null;
        androidx.databinding.ObservableInt viewModelMapElementsBackgroundColor = null;
        int viewModelMapElementsBackgroundColorGet = 0;
        int mapElementsColorViewModelIconTintColor = 0;

        // 0x7ff covers bits 0 to 10, which are all the bits that can be set from outside this
        // method. Higher bits are set only inside it.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask pairs one property bit with 0x200 (new model) and 0x400 (full refresh);
            // 0x601 adds the call-central label bit 0x1.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.callCentralButtonLabel
                        viewModelCallCentralButtonLabel = viewModel.getCallCentralButtonLabel();
                    }
                    // Registering slot 0 on the current observable, or on null, replaces any
                    // earlier registration in that slot. Only the current model's field then
                    // reaches onFieldChange.
                    updateRegistration(0, viewModelCallCentralButtonLabel);


                    if (viewModelCallCentralButtonLabel != null) {
                        // read viewModel.callCentralButtonLabel.get()
                        viewModelCallCentralButtonLabelGet = viewModelCallCentralButtonLabel.get();
                    }
            }
            // 0x60a combines isTrackingGps (0x2) with the map colour bit 0x8, because the icon
            // tint depends on both.
            if ((dirtyFlags & 0x60aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTrackingGps
                        viewModelIsTrackingGps = viewModel.isTrackingGps();
                    }
                    updateRegistration(1, viewModelIsTrackingGps);


                    if (viewModelIsTrackingGps != null) {
                        // read viewModel.isTrackingGps.get()
                        viewModelIsTrackingGpsGet = viewModelIsTrackingGps.get();
                    }
                // Records the branch taken in local bits: 0x10000 when tracking, 0x8000 otherwise.
                // Only 0x10000 is tested later, to decide whether the map colour is read.
                if((dirtyFlags & 0x60aL) != 0) {
                    if(viewModelIsTrackingGpsGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            // Network state: available gives VISIBLE for mboundView5, and unavailable or a null
            // model gives INVISIBLE.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNetworkAvailable
                        viewModelIsNetworkAvailable = viewModel.isNetworkAvailable();
                    }
                    updateRegistration(2, viewModelIsNetworkAvailable);


                    if (viewModelIsNetworkAvailable != null) {
                        // read viewModel.isNetworkAvailable.get()
                        viewModelIsNetworkAvailableGet = viewModelIsNetworkAvailable.get();
                    }
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelIsNetworkAvailableGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read viewModel.isNetworkAvailable.get() ? View.VISIBLE : View.INVISIBLE
                viewModelIsNetworkAvailableViewVISIBLEViewINVISIBLE = ((viewModelIsNetworkAvailableGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }


            // The outer mask 0x650 fetches the buttons colour model once when either button colour
            // bit (0x10 or 0x40) is dirty. The inner masks then read only the colour that changed.
            if ((dirtyFlags & 0x650L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttons
                        viewModelButtons = viewModel.getButtons();
                    }

                if((dirtyFlags & 0x610L) != 0) {

                        if (viewModelButtons != null) {
                            // read viewModel.buttons.backgroundColor
                            viewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
                        }
                        // Slot 4 follows the background observable of whichever buttons model is
                        // current. It is null when the model or its buttons model is null.
                        updateRegistration(4, viewModelButtonsBackgroundColor);


                        if (viewModelButtonsBackgroundColor != null) {
                            // read viewModel.buttons.backgroundColor.get()
                            viewModelButtonsBackgroundColorGet = viewModelButtonsBackgroundColor.get();
                        }
                }

                if((dirtyFlags & 0x640L) != 0) {

                        if (viewModelButtons != null) {
                            // read viewModel.buttons.foregroundColor
                            viewModelButtonsForegroundColor = viewModelButtons.getForegroundColor();
                        }
                        updateRegistration(6, viewModelButtonsForegroundColor);


                        if (viewModelButtonsForegroundColor != null) {
                            // read viewModel.buttons.foregroundColor.get()
                            viewModelButtonsForegroundColorGet = viewModelButtonsForegroundColor.get();
                        }
                }
            }
            // The busy sub-models are not observed. They are reread only when the model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.busyViewModel
                        viewModelBusyViewModel = viewModel.getBusyViewModel();
                        // read viewModel.busyBookLaterViewModel
                        viewModelBusyBookLaterViewModel = viewModel.getBusyBookLaterViewModel();
                    }
            }
            // One flag drives two opposite visibilities. True makes the call-central button and
            // its icon VISIBLE and the two book buttons GONE; false swaps them.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNoAppBookingCallCentral
                        viewModelShowNoAppBookingCallCentral = viewModel.getShowNoAppBookingCallCentral();
                    }
                    updateRegistration(5, viewModelShowNoAppBookingCallCentral);


                    if (viewModelShowNoAppBookingCallCentral != null) {
                        // read viewModel.showNoAppBookingCallCentral.get()
                        viewModelShowNoAppBookingCallCentralGet = viewModelShowNoAppBookingCallCentral.get();
                    }
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelShowNoAppBookingCallCentralGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read viewModel.showNoAppBookingCallCentral.get() ? View.VISIBLE : View.GONE
                viewModelShowNoAppBookingCallCentralViewVISIBLEViewGONE = ((viewModelShowNoAppBookingCallCentralGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelShowNoAppBookingCallCentralGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModel.showNoAppBookingCallCentral.get() ? View.GONE : View.VISIBLE
                viewModelShowNoAppBookingCallCentralViewGONEViewVISIBLE = ((viewModelShowNoAppBookingCallCentralGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // GPS-disabled flag: true shows the counter text, and false makes it INVISIBLE so its
            // space is kept.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showGpsDisabled
                        viewModelShowGpsDisabled = viewModel.getShowGpsDisabled();
                    }
                    updateRegistration(7, viewModelShowGpsDisabled);


                    if (viewModelShowGpsDisabled != null) {
                        // read viewModel.showGpsDisabled.get()
                        viewModelShowGpsDisabledGet = viewModelShowGpsDisabled.get();
                    }
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelShowGpsDisabledGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read viewModel.showGpsDisabled.get() ? View.VISIBLE : View.INVISIBLE
                viewModelShowGpsDisabledViewVISIBLEViewINVISIBLE = ((viewModelShowGpsDisabledGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Pickup address text. A null model or null field leaves the text null.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pickupAddressName
                        viewModelPickupAddressName = viewModel.getPickupAddressName();
                    }
                    updateRegistration(8, viewModelPickupAddressName);


                    if (viewModelPickupAddressName != null) {
                        // read viewModel.pickupAddressName.get()
                        viewModelPickupAddressNameGet = viewModelPickupAddressName.get();
                    }
            }
        }
        // the map elements colour is only read while GPS is being tracked
        if ((dirtyFlags & 0x10000L) != 0) {

                // Reached only when this pass found tracking true. Slot 3 is registered on the map
                // colour observable only in that case.
                if (viewModel != null) {
                    // read viewModel.mapElements
                    viewModelMapElements = viewModel.getMapElements();
                }


                if (viewModelMapElements != null) {
                    // read viewModel.mapElements.backgroundColor
                    viewModelMapElementsBackgroundColor = viewModelMapElements.getBackgroundColor();
                }
                updateRegistration(3, viewModelMapElementsBackgroundColor);


                if (viewModelMapElementsBackgroundColor != null) {
                    // read viewModel.mapElements.backgroundColor.get()
                    viewModelMapElementsBackgroundColorGet = viewModelMapElementsBackgroundColor.get();
                }
        }

        // Example: with tracking true and map colour C, the tint is C. With tracking false, it is
        // the platform white resolved through mboundView2's context, and setImageTintIfNonWhite
        // receives that white.
        if ((dirtyFlags & 0x60aL) != 0) {

                // read viewModel.isTrackingGps.get() ? viewModel.mapElements.backgroundColor.get() : android.R.color.white
                mapElementsColorViewModelIconTintColor = viewModelIsTrackingGpsGet ? viewModelMapElementsBackgroundColorGet : getColorFromResource(mboundView2, android.R.color.white);
        }
        // The foreground colour sets the text colour of the counter, the Now button and the
        // call-central button, and the tint of mboundView12.
        if ((dirtyFlags & 0x640L) != 0) {

            this.mainHeaderCircleCounterText.setTextColor(viewModelButtonsForegroundColorGet);
            this.mainOrderStartButtonNow.setTextColor(viewModelButtonsForegroundColorGet);
            this.mainOrderStartCallCentral.setTextColor(viewModelButtonsForegroundColorGet);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageTint(this.mboundView12, viewModelButtonsForegroundColorGet);
        }

        if ((dirtyFlags & 0x680L) != 0) {

            this.mainHeaderCircleCounterText.setVisibility(viewModelShowGpsDisabledViewVISIBLEViewINVISIBLE);
        }
        // The background colour tints the counter's stroked circle drawable and the backgrounds of
        // the Now and call-central buttons.
        if ((dirtyFlags & 0x610L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintAdditive(this.mainHeaderCircleCounterText, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mainHeaderCircleCounterText.getContext(), dk.pelvezo.androidbooking.R.drawable.main_header_menu_circle_counter_with_stroke), viewModelButtonsBackgroundColorGet);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintButton(this.mainOrderStartButtonNow, viewModelButtonsBackgroundColorGet);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintButton(this.mainOrderStartCallCentral, viewModelButtonsBackgroundColorGet);
        }
        // Listeners are set only on a full refresh. They read mViewModel at click time, so
        // replacing the model needs no reinstall.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mainOrderStartButtonLater.setOnClickListener(mCallback102);
            this.mainOrderStartButtonNow.setOnClickListener(mCallback103);
            this.mainOrderStartCallCentral.setOnClickListener(mCallback104);
            this.mainOrderStartGpsBackground.setOnClickListener(mCallback100);
            this.mboundView6.setOnClickListener(mCallback101);
        }
        // The Later and Now buttons share one visibility. The call-central button and mboundView12
        // share the opposite one.
        if ((dirtyFlags & 0x620L) != 0) {

            this.mainOrderStartButtonLater.setVisibility(viewModelShowNoAppBookingCallCentralViewGONEViewVISIBLE);
            this.mainOrderStartButtonNow.setVisibility(viewModelShowNoAppBookingCallCentralViewGONEViewVISIBLE);
            this.mainOrderStartCallCentral.setVisibility(viewModelShowNoAppBookingCallCentralViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(viewModelShowNoAppBookingCallCentralViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Both text writes go through the library adapter with the possibly null string read
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainOrderStartCallCentral, viewModelCallCentralButtonLabelGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainOrderStartMainAddressPickup, viewModelPickupAddressNameGet);
        }
        if ((dirtyFlags & 0x60aL) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageTintIfNonWhite(this.mboundView2, mapElementsColorViewModelIconTintColor);
        }
        // The included bindings get their models here, before executeBindingsOn below, so their
        // own pass already sees them. The offline notice receives this binding's whole model.
        if ((dirtyFlags & 0x600L) != 0) {

            this.mboundView41.setViewModel(viewModel);
            this.mboundView8.setViewModel(viewModelBusyBookLaterViewModel);
            this.mboundView81.setViewModel(viewModelBusyViewModel);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Only this container reacts to network state; the offline notice gets the model and
            // reads state itself.
            this.mboundView5.setVisibility(viewModelIsNetworkAvailableViewVISIBLEViewINVISIBLE);
        }
        // Runs each included binding's pending work at the end of this pass, in the order 13, 14,
        // 15 by slot.
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView81);
        executeBindingsOn(mboundView41);
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given in the constructor. mViewModel is copied to a local so
        // the null check and the call see the same object. A click with no model does nothing.
        switch(sourceId) {
            // Id 5 comes from the call-central button.
            case 5: {
                // localize variables for thread safety
                // viewModel.onClick(MainOrderStartButton.CallCentralNoAutoBooking)
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.orderStart.MainOrderStartViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClick()
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderStartButton.CallCentralNoAutoBooking);
                }
                break;
            }
            // Id 1 comes from the GPS background and asks to move the map to the GPS location.
            case 1: {
                // localize variables for thread safety
                // viewModel.onClick(MainOrderStartButton.MoveMapToGpsLocation)
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.orderStart.MainOrderStartViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClick()
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderStartButton.MoveMapToGpsLocation);
                }
                break;
            }
            // Id 2 comes from mboundView6 and asks to choose the pickup location.
            case 2: {
                // localize variables for thread safety
                // viewModel.onClick(MainOrderStartButton.ChoosePickupLocation)
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.orderStart.MainOrderStartViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClick()
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderStartButton.ChoosePickupLocation);
                }
                break;
            }
            // Id 3 comes from the Later button.
            case 3: {
                // localize variables for thread safety
                // viewModel.onClick(MainOrderStartButton.StartBookPickupLater)
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.orderStart.MainOrderStartViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClick()
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderStartButton.StartBookPickupLater);
                }
                break;
            }
            // Id 4 comes from the Now button.
            case 4: {
                // localize variables for thread safety
                // viewModel.onClick(MainOrderStartButton.StartBookPickupNow)
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.orderStart.MainOrderStartViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClick()
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderStartButton.StartBookPickupNow);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.callCentralButtonLabel
        flag 1 (0x2L): viewModel.isTrackingGps
        flag 2 (0x4L): viewModel.isNetworkAvailable
        flag 3 (0x8L): viewModel.mapElements.backgroundColor
        flag 4 (0x10L): viewModel.buttons.backgroundColor
        flag 5 (0x20L): viewModel.showNoAppBookingCallCentral
        flag 6 (0x40L): viewModel.buttons.foregroundColor
        flag 7 (0x80L): viewModel.showGpsDisabled
        flag 8 (0x100L): viewModel.pickupAddressName
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.showNoAppBookingCallCentral.get() ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.showNoAppBookingCallCentral.get() ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): viewModel.showNoAppBookingCallCentral.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.showNoAppBookingCallCentral.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.isTrackingGps.get() ? viewModel.mapElements.backgroundColor.get() : android.R.color.white
        flag 16 (0x10000L): viewModel.isTrackingGps.get() ? viewModel.mapElements.backgroundColor.get() : android.R.color.white
        flag 17 (0x20000L): viewModel.isNetworkAvailable.get() ? View.VISIBLE : View.INVISIBLE
        flag 18 (0x40000L): viewModel.isNetworkAvailable.get() ? View.VISIBLE : View.INVISIBLE
        flag 19 (0x80000L): viewModel.showGpsDisabled.get() ? View.VISIBLE : View.INVISIBLE
        flag 20 (0x100000L): viewModel.showGpsDisabled.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
