/*
 * Binds the assigned-car tracking card to a MainTrackBookingViewModel. It fills the booking,
 * arrival, brand, color, plate and status texts, sets the visibility of buttons, icons, rating and
 * home safe alert, applies the view model colors, keeps the rating bar two-way, and forwards
 * clicks to viewModel.onClick with a MainTrackButton. setViewModel, invalidateAll and
 * onFieldChange each OR a bit into mDirtyFlags under a lock and request a rebind. executeBindings
 * then takes and clears those bits, rereads only the affected properties, re-registers their
 * observables by slot, writes the views and runs the two included bindings. Bit 21 (0x200000)
 * means full rebind; bits above it live only within one pass.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidViewModel.ObservableString;
import dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt;
import dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel;
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton;
import dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel;
import dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackCarAnimationViewModel;
import dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackHomeSafeAlertViewModel;

/**
 * Implements the click Listener interface so the five OnClickListener objects created in the
 * constructor all call back into _internalCallbackOnClick, each with its own source id.
 */
public class MainTrackBooking2CarAssignedMainBindingImpl extends MainTrackBooking2CarAssignedMainBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which child views host included layouts; the 34 slots match the binding
     * indices 0 to 33 that the constructor unpacks.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // The view at index 1 hosts the car animation layout, whose binding lands at index 28; the
        // same way, index 19 hosts the home safe alert layout at index 29, which is why
        // bindings[28] and bindings[29] are cast to binding types rather than views.
        sIncludes.setIncludes(1, 
            new String[] {"main_track_booking_2_car_assigned_car_animation"},
            new int[] {28},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_track_booking_2_car_assigned_car_animation});
        sIncludes.setIncludes(19, 
            new String[] {"main_track_booking_home_safe_alert"},
            new int[] {29},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_track_booking_home_safe_alert});
        // Indices 30 to 33 are views found by plain resource id instead of a binding tag; they are
        // handed to the superclass, but executeBindings never writes data to any of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_start_card, 30);
        sViewsWithIds.put(R.id.main_card_scroll, 31);
        sViewsWithIds.put(R.id.track_1_barrier, 32);
        sViewsWithIds.put(R.id.button_barrier, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundRootLayout;
    /**
     * Binding of the included home safe alert layout (index 29). It is kept alongside the car
     * animation binding so invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings can cascade to both children.
     */
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainTrackBookingHomeSafeAlertBinding boundHomeSafeAlert;
    /**
     * Icon beside the return button; its visibility follows the same BookReturn comparison as that
     * button.
     */
    @NonNull
    private final android.widget.ImageView boundReturnIcon;
    /**
     * Icon beside the receipt (email) button; it is shown and hidden with that button and tinted
     * with the buttons' foreground color.
     */
    @NonNull
    private final android.widget.ImageView boundReceiptIcon;
    /**
     * The five click listeners, each created with a source id (1 Cancel, 2 CallCab, 3 BookReturn,
     * 4 SendReceipt, 5 Close) that _internalCallbackOnClick maps back to a MainTrackButton. They
     * are attached to the buttons only in a pass that carries the full-rebind bit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackCallCab;
    @Nullable
    private final android.view.View.OnClickListener mCallbackCancel;
    @Nullable
    private final android.view.View.OnClickListener mCallbackClose;
    @Nullable
    private final android.view.View.OnClickListener mCallbackSendReceipt;
    @Nullable
    private final android.view.View.OnClickListener mCallbackBookReturn;

    /**
     * mapBindings walks the inflated root and fills a 34-slot array with the tagged views, the
     * included bindings and the id-only views, and the private constructor then unpacks that
     * array.
     */
    public MainTrackBooking2CarAssignedMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private MainTrackBooking2CarAssignedMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 is the number of observable slots this binding can register, matching local field
        // ids 0 to 19 in onFieldChange. Each cast must match the object stored at its index, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 20
            , (androidx.constraintlayout.widget.Barrier) bindings[33]
            , (dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedCarAnimationBinding) bindings[28]
            , (android.widget.ScrollView) bindings[31]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[19]
            , (dk.pelvezo.androidbooking.androidviews.RoundedView) bindings[30]
            , (androidx.constraintlayout.widget.Barrier) bindings[32]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RatingBar) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // Marks the car animation binding as a contained child of this one, so its rebind requests
        // are routed through this binding; the alert binding gets the same treatment below.
        setContainedBinding(this.carAnimationCarWithLinesFrameLayout);
        // mapBindings used these tags to locate each bound view, so they are cleared once the
        // views are captured; the root instead receives the binding's own tag through setRootTag
        // further down.
        mainOrderButtonCallCab.setTag(null);
        mainOrderButtonCancel.setTag(null);
        mainOrderButtonClose.setTag(null);
        mainOrderButtonEmail.setTag(null);
        mainOrderButtonReturn.setTag(null);
        this.mainOrderTrackComponent.setTag(null);
        this.mainTrackHomeSafeAlert.setTag(null);
        // The root LinearLayout (index 0), the alert binding (29) and the two icons (24 and 26)
        // are held in this class's own fields rather than passed to the superclass.
        this.boundRootLayout = (android.widget.LinearLayout) bindings[0];
        this.boundRootLayout.setTag(null);
        this.boundHomeSafeAlert = (dk.pelvezo.androidbooking.databinding.MainTrackBookingHomeSafeAlertBinding) bindings[29];
        setContainedBinding(this.boundHomeSafeAlert);
        this.boundReturnIcon = (android.widget.ImageView) bindings[24];
        this.boundReturnIcon.setTag(null);
        this.boundReceiptIcon = (android.widget.ImageView) bindings[26];
        this.boundReceiptIcon.setTag(null);
        this.track1BarrierWithSpacing.setTag(null);
        this.track2Text1Booking.setTag(null);
        this.track2Text3a.setTag(null);
        this.track2Text3a1.setTag(null);
        this.track2Text3a2.setTag(null);
        this.track2Text3b.setTag(null);
        this.track2Text3b1.setTag(null);
        this.track2Text3b2.setTag(null);
        this.track2Text3c.setTag(null);
        this.track2Text3c1.setTag(null);
        this.track2Text3c2.setTag(null);
        this.track2Text3d.setTag(null);
        this.track2Text3d1.setTag(null);
        this.track2Text3d2.setTag(null);
        this.trackCarInfoTopSpacing.setTag(null);
        this.trackCarStatus.setTag(null);
        this.trackRating.setTag(null);
        this.trackRatingLabel.setTag(null);
        // Stores this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallbackSendReceipt = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 4);
        // The listeners are created before invalidateAll, because the full-rebind pass that call
        // schedules is the one that attaches them to the buttons.
        mCallbackCancel = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        mCallbackClose = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 5);
        mCallbackCallCab = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        mCallbackBookReturn = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit and
        // schedules the first executeBindings, which fills every view and wires the listeners.
        invalidateAll();
    }

    /**
     * Sets only bit 21 (0x200000). Every section mask in executeBindings contains that bit, so one
     * pass rereads every property. It is also the only bit that reattaches the click and rating
     * listeners. Both child bindings are invalidated before the rebind is requested, so they
     * refresh in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any leftover bits; the full-rebind bit alone
                // already selects every section.
                mDirtyFlags = 0x200000L;
        }
        carAnimationCarWithLinesFrameLayout.invalidateAll();
        boundHomeSafeAlert.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or when either included binding
     * still has pending bindings. A caller waiting for a settled layout therefore also waits for
     * the included layouts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (carAnimationCarWithLinesFrameLayout.hasPendingBindings()) {
            return true;
        }
        if (boundHomeSafeAlert.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 6, the same id setViewModel announces with notifyPropertyChanged, is
     * accepted. Any other id leaves the binding unchanged and returns false, telling the caller
     * this layout does not use that variable; a null value is forwarded and clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 20 (0x100000) and requests a rebind. Every section mask includes
     * 0x100000, so the next pass rereads all properties from the new model, and updateRegistration
     * moves each slot off the old model's observables. Click listeners are not reattached, which
     * is not needed because they read mViewModel when clicked.
     */
    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Passes the owner on to both included bindings, so lifecycle-aware data they observe follows
     * the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        carAnimationCarWithLinesFrameLayout.setLifecycleOwner(lifecycleOwner);
        boundHomeSafeAlert.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered through updateRegistration fires. localFieldId is its
     * slot, and the matching handler ORs in bit 1 << slot; for example, a new carBrand string
     * fires slot 3, sets 0x8, and the next pass reruns only the brand read and the track2Text3b1
     * text. A true result makes the base class schedule a rebind, while unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCarArrival((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowReceiptButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelBookingNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCarBrand((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelActiveTripForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeCarAnimationCarWithLinesFrameLayout((dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedCarAnimationBinding) object, fieldId);
            case 6 :
                return onChangeViewModelShowCloseButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelShowTaxiInfo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelShownButtonType((androidx.databinding.ObservableField<dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton>) object, fieldId);
            case 9 :
                return onChangeViewModelHomeSafeAlertViewModelShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelActiveTripBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelBookingNumberContentDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelRating((androidx.databinding.ObservableFloat) object, fieldId);
            case 14 :
                return onChangeViewModelTrackStateInfoLabel((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 15 :
                return onChangeViewModelButtonsForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeViewModelCarLicensePlate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelStateFinishedShowRating((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelCarColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelShowTaxiInfoArrival((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the id an observable passes when its whole value changes. Only that id marks
     * bit 0 (0x1) and asks for a rebind; notifications for any other property id are ignored, and
     * the same rule holds in every handler below.
     */
    private boolean onChangeViewModelCarArrival(androidx.databinding.ObservableField<java.lang.String> ViewModelCarArrival, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) reruns the showReceiptButton read, which switches both the email button and the
     * receipt icon between VISIBLE and GONE.
     */
    private boolean onChangeViewModelShowReceiptButton(androidx.databinding.ObservableBoolean ViewModelShowReceiptButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) refreshes only the booking number text in track2Text1Booking.
     */
    private boolean onChangeViewModelBookingNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelBookingNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) refreshes only the brand text in track2Text3b1.
     */
    private boolean onChangeViewModelCarBrand(androidx.databinding.ObservableField<java.lang.String> ViewModelCarBrand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) recolors the eleven text views that take the active trip's foreground color,
     * from the booking number down to the rating label.
     */
    private boolean onChangeViewModelActiveTripForegroundColor(androidx.databinding.ObservableInt ViewModelActiveTripForegroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) is left out of the 0x3fffdf mask that guards every view model read, so on its
     * own it triggers no reads here. The child's own bindings still run through executeBindingsOn
     * at the end of the pass.
     */
    private boolean onChangeCarAnimationCarWithLinesFrameLayout(dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedCarAnimationBinding CarAnimationCarWithLinesFrameLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) only shows or hides the close button.
     */
    private boolean onChangeViewModelShowCloseButton(androidx.databinding.ObservableBoolean ViewModelShowCloseButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) feeds three results: the shared visibility of the brand, color and plate rows;
     * the track 1 barrier (showTaxiInfo || stateFinishedShowRating); and the car info top spacing
     * (showTaxiInfoArrival || showTaxiInfo).
     */
    private boolean onChangeViewModelShowTaxiInfo(androidx.databinding.ObservableBoolean ViewModelShowTaxiInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) reruns the button type comparison. A single value can equal at most one of
     * Cancel, CallCab and BookReturn, so at most one of those buttons is visible.
     */
    private boolean onChangeViewModelShownButtonType(androidx.databinding.ObservableField<dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton> ViewModelShownButtonType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) sits in the 0x320200 mask, so a change to the alert's show flag also rereads
     * stateFinishedShowRating before the alert container's visibility is worked out.
     */
    private boolean onChangeViewModelHomeSafeAlertViewModelShow(androidx.databinding.ObservableBoolean ViewModelHomeSafeAlertViewModelShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) retints the call cab and email buttons and the rating stars with the buttons'
     * background color.
     */
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) repaints only the track component's background.
     */
    private boolean onChangeViewModelActiveTripBackgroundColor(androidx.databinding.ObservableInt ViewModelActiveTripBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) updates the booking number's content description, not its text.
     */
    private boolean onChangeViewModelBookingNumberContentDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelBookingNumberContentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) pushes viewModel.rating into the RatingBar. A user change to the bar writes
     * back into the same field through trackRatingRatingChanged, and that write lands here in
     * turn.
     */
    private boolean onChangeViewModelRating(androidx.databinding.ObservableFloat ViewModelRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) refreshes the status text in trackCarStatus.
     */
    private boolean onChangeViewModelTrackStateInfoLabel(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelTrackStateInfoLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000) recolors the call cab and email button text and tints the receipt icon.
     */
    private boolean onChangeViewModelButtonsForegroundColor(androidx.databinding.ObservableInt ViewModelButtonsForegroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) refreshes only the plate text in track2Text3d1.
     */
    private boolean onChangeViewModelCarLicensePlate(androidx.databinding.ObservableField<java.lang.String> ViewModelCarLicensePlate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000) affects the visibility of the rating bar and its label, the track 1
     * barrier, and, through its negation, whether the home safe alert may show.
     */
    private boolean onChangeViewModelStateFinishedShowRating(androidx.databinding.ObservableBoolean ViewModelStateFinishedShowRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 (0x40000) refreshes only the color text in track2Text3c1.
     */
    private boolean onChangeViewModelCarColor(androidx.databinding.ObservableField<java.lang.String> ViewModelCarColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (0x80000) drives the arrival row's visibility and, together with showTaxiInfo, the
     * car info top spacing.
     */
    private boolean onChangeViewModelShowTaxiInfoArrival(androidx.databinding.ObservableBoolean ViewModelShowTaxiInfoArrival, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The pass has three phases. First it reads each property whose own bit, bit 20 (new model) or
     * bit 21 (full rebind) is set, re-registering its observable. Next it evaluates the compound
     * conditions, reading the second operand of an || or && only when the first one does not
     * settle the result, with branch bits above 21 recording which way it went. Finally it writes
     * each view group whose mask is dirty and lets the included bindings run.
     */
    @Override
    protected void executeBindings() {
        // Taking the flags and zeroing the shared field under one lock means a change that arrives
        // during this pass sets a fresh bit and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local, so every read in this pass comes from the same
        // model even if setViewModel runs meanwhile.
        MainTrackBookingViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the model or a field is null. With a null
        // viewModel every text is null, every color 0, the rating 0f, and every VISIBLE/GONE or
        // INVISIBLE/GONE choice ends up GONE.
        java.lang.String viewModelCarLicensePlate = null;
        boolean viewModelStateFinishedShowRatingGet = false;
        boolean viewModelShowTaxiInfoArrivalGet = false;
        int buttonsBackgroundColor = 0;
        int viewModelShowCloseButtonVisibleGone = 0;
        java.lang.String viewModelBookingNumberContentDescription = null;
        java.lang.String viewModelTrackStateInfoLabelGet = null;
        int activeTripBackgroundColor = 0;
        java.lang.String viewModelCarBrand = null;
        int buttonsForegroundColor = 0;
        java.lang.String viewModelBookingNumber = null;
        int viewModelShownButtonTypeBookReturnVisibleGone = 0;
        float viewModelRating = 0f;
        boolean viewModelStateFinishedShowRatingNot = false;
        int viewModelShownButtonTypeCancelVisibleGone = 0;
        int viewModelShownButtonTypeCallCabVisibleGone = 0;
        boolean viewModelShowTaxiInfoGet = false;
        int viewModelShowReceiptButtonVisibleGone = 0;
        MainTrackCarAnimationViewModel viewModelCarAnimationViewModel = null;
        java.lang.String viewModelCarColor = null;
        java.lang.String viewModelCarArrival = null;
        MainTrackHomeSafeAlertViewModel viewModelHomeSafeAlertViewModel = null;
        ObservableBoolean viewModelShowTaxiInfo = null;
        int viewModelShowTaxiInfoArrivalVisibleGone = 0;
        ObservableBoolean viewModelStateFinishedShowRating = null;
        int activeTripForegroundColor = 0;
        int viewModelShowTaxiInfoVisibleGone = 0;
        int viewModelStateFinishedShowRatingVisibleGone = 0;

        // 0x3fffdf is bits 0 to 21 without bit 5 (0x20), so a pass caused only by the car
        // animation binding skips all view model reads.
        if ((dirtyFlags & 0x3fffdfL) != 0) {

            // The two child view models are passed on as plain values with no observable slot, so
            // they are fetched only when the model itself changed or on a full rebind.
            if ((dirtyFlags & 0x300000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.carAnimationViewModel
                    viewModelCarAnimationViewModel = viewModel.getCarAnimationViewModel();
                    // read viewModel.homeSafeAlertViewModel
                    viewModelHomeSafeAlertViewModel = viewModel.getHomeSafeAlertViewModel();
                }
            }
            // 0x308400 is the buttons' background bit (0x400) and foreground bit (0x8000) plus
            // bits 20 and 21; the ColorViewModel is fetched once and shared by both color reads.
            if ((dirtyFlags & 0x308400L) != 0) {
                ColorViewModel viewModelButtons = null;

                if (viewModel != null) {
                    // read viewModel.buttons
                    viewModelButtons = viewModel.getButtons();
                }

                if ((dirtyFlags & 0x300400L) != 0) {
                    ObservableInt viewModelButtonsBackgroundColor = null;

                    if (viewModelButtons != null) {
                        // read viewModel.buttons.backgroundColor
                        viewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
                    }
                    // updateRegistration points slot 10 at the current ObservableInt, or clears it
                    // when that is null, so a later color change reaches onFieldChange case 10.
                    // Every other property read below uses its own slot number the same way.
                    updateRegistration(10, viewModelButtonsBackgroundColor);

                    if (viewModelButtonsBackgroundColor != null) {
                        // read viewModel.buttons.backgroundColor.get()
                        buttonsBackgroundColor = viewModelButtonsBackgroundColor.get();
                    }
                }
                if ((dirtyFlags & 0x308000L) != 0) {
                    ObservableInt viewModelButtonsForegroundColor = null;

                    if (viewModelButtons != null) {
                        // read viewModel.buttons.foregroundColor
                        viewModelButtonsForegroundColor = viewModelButtons.getForegroundColor();
                    }
                    updateRegistration(15, viewModelButtonsForegroundColor);

                    if (viewModelButtonsForegroundColor != null) {
                        // read viewModel.buttons.foregroundColor.get()
                        buttonsForegroundColor = viewModelButtonsForegroundColor.get();
                    }
                }
            }
            if ((dirtyFlags & 0x300001L) != 0) {
                ObservableField<String> viewModelCarArrival1 = null;

                if (viewModel != null) {
                    // read viewModel.carArrival
                    viewModelCarArrival1 = viewModel.getCarArrival();
                }
                updateRegistration(0, viewModelCarArrival1);

                if (viewModelCarArrival1 != null) {
                    // read viewModel.carArrival.get()
                    viewModelCarArrival = viewModelCarArrival1.get();
                }
            }
            if ((dirtyFlags & 0x300002L) != 0) {
                ObservableBoolean viewModelShowReceiptButton = null;
                boolean viewModelShowReceiptButtonGet = false;

                if (viewModel != null) {
                    // read viewModel.showReceiptButton
                    viewModelShowReceiptButton = viewModel.getShowReceiptButton();
                }
                updateRegistration(1, viewModelShowReceiptButton);

                if (viewModelShowReceiptButton != null) {
                    // read viewModel.showReceiptButton.get()
                    viewModelShowReceiptButtonGet = viewModelShowReceiptButton.get();
                }
                if ((dirtyFlags & 0x300002L) != 0) {
                    dirtyFlags |= viewModelShowReceiptButtonGet ? 0x8000000L : 0x4000000L;
                }

                // read viewModel.showReceiptButton.get() ? VISIBLE : GONE
                viewModelShowReceiptButtonVisibleGone = (viewModelShowReceiptButtonGet) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x300004L) != 0) {
                ObservableField<String> viewModelBookingNumber1 = null;

                if (viewModel != null) {
                    // read viewModel.bookingNumber
                    viewModelBookingNumber1 = viewModel.getBookingNumber();
                }
                updateRegistration(2, viewModelBookingNumber1);

                if (viewModelBookingNumber1 != null) {
                    // read viewModel.bookingNumber.get()
                    viewModelBookingNumber = viewModelBookingNumber1.get();
                }
            }
            if ((dirtyFlags & 0x300008L) != 0) {
                ObservableField<String> viewModelCarBrand1 = null;

                if (viewModel != null) {
                    // read viewModel.carBrand
                    viewModelCarBrand1 = viewModel.getCarBrand();
                }
                updateRegistration(3, viewModelCarBrand1);

                if (viewModelCarBrand1 != null) {
                    // read viewModel.carBrand.get()
                    viewModelCarBrand = viewModelCarBrand1.get();
                }
            }
            if ((dirtyFlags & 0x300040L) != 0) {
                ObservableBoolean viewModelShowCloseButton = null;
                boolean viewModelShowCloseButtonGet = false;

                if (viewModel != null) {
                    // read viewModel.showCloseButton
                    viewModelShowCloseButton = viewModel.getShowCloseButton();
                }
                updateRegistration(6, viewModelShowCloseButton);

                if (viewModelShowCloseButton != null) {
                    // read viewModel.showCloseButton.get()
                    viewModelShowCloseButtonGet = viewModelShowCloseButton.get();
                }
                if ((dirtyFlags & 0x300040L) != 0) {
                    dirtyFlags |= viewModelShowCloseButtonGet ? 0x800000L : 0x400000L;
                }

                // read viewModel.showCloseButton.get() ? VISIBLE : GONE
                viewModelShowCloseButtonVisibleGone = (viewModelShowCloseButtonGet) ? View.VISIBLE : View.GONE;
            }
            // Also entered when only stateFinishedShowRating (bit 17) changed, because
            // showTaxiInfo is the first operand of the track 1 barrier's || and must be known
            // before deciding whether to read the second operand.
            if ((dirtyFlags & 0x320080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showTaxiInfo
                    viewModelShowTaxiInfo = viewModel.getShowTaxiInfo();
                }
                updateRegistration(7, viewModelShowTaxiInfo);

                if (viewModelShowTaxiInfo != null) {
                    // read viewModel.showTaxiInfo.get()
                    viewModelShowTaxiInfoGet = viewModelShowTaxiInfo.get();
                }
                // The row visibility computed after these checks is GONE only when showTaxiInfo's
                // own bit or the model bits are dirty and the value is false. When the section ran
                // only for bit 17 it yields VISIBLE, but the rows are written only under 0x300080,
                // so that value is not applied.
                if ((dirtyFlags & 0x300080L) != 0) {
                    dirtyFlags |= viewModelShowTaxiInfoGet ? 0x80000000000L : 0x40000000000L;
                }
                // When showTaxiInfo is false, bit 0x400000000000 tells a later step to read
                // stateFinishedShowRating for the barrier's ||; when it is true, that read is
                // skipped because the result is already true.
                if ((dirtyFlags & 0x320080L) != 0) {
                    if (viewModelShowTaxiInfoGet) {
                        dirtyFlags |= 0x800000000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }

                // read viewModel.showTaxiInfo.get() ? VISIBLE : GONE
                viewModelShowTaxiInfoVisibleGone = ((dirtyFlags & 0x300080L) != 0 && !viewModelShowTaxiInfoGet) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x300100L) != 0) {
                ObservableField<MainTrackButton> viewModelShownButtonType = null;
                MainTrackButton viewModelShownButtonTypeGet = null;

                if (viewModel != null) {
                    // read viewModel.shownButtonType
                    viewModelShownButtonType = viewModel.getShownButtonType();
                }
                updateRegistration(8, viewModelShownButtonType);

                if (viewModelShownButtonType != null) {
                    // read viewModel.shownButtonType.get()
                    viewModelShownButtonTypeGet = viewModelShownButtonType.get();
                }

                // A null button type matches none of the three constants, so all three buttons end
                // up GONE; Close and SendReceipt, which are also MainTrackButton values, hide them
                // the same way.
                boolean viewModelShownButtonTypeCancel = viewModelShownButtonTypeGet == MainTrackButton.Cancel;
                boolean viewModelShownButtonTypeCallCab = viewModelShownButtonTypeGet == MainTrackButton.CallCab;
                boolean viewModelShownButtonTypeBookReturn = viewModelShownButtonTypeGet == MainTrackButton.BookReturn;
                if ((dirtyFlags & 0x300100L) != 0) {
                    dirtyFlags |= viewModelShownButtonTypeCancel ? 0x2000000000000L : 0x1000000000000L;
                }
                if ((dirtyFlags & 0x300100L) != 0) {
                    dirtyFlags |= viewModelShownButtonTypeCallCab ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlags & 0x300100L) != 0) {
                    dirtyFlags |= viewModelShownButtonTypeBookReturn ? 0x20000000000L : 0x10000000000L;
                }

                // read viewModel.shownButtonType.get() == MainTrackButton.X ? VISIBLE : GONE
                viewModelShownButtonTypeCancelVisibleGone = (viewModelShownButtonTypeCancel) ? View.VISIBLE : View.GONE;
                viewModelShownButtonTypeCallCabVisibleGone = (viewModelShownButtonTypeCallCab) ? View.VISIBLE : View.GONE;
                viewModelShownButtonTypeBookReturnVisibleGone = (viewModelShownButtonTypeBookReturn) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x301000L) != 0) {
                ObservableField<String> viewModelBookingNumberContentDescription1 = null;

                if (viewModel != null) {
                    // read viewModel.bookingNumberContentDescription
                    viewModelBookingNumberContentDescription1 = viewModel.getBookingNumberContentDescription();
                }
                updateRegistration(12, viewModelBookingNumberContentDescription1);

                if (viewModelBookingNumberContentDescription1 != null) {
                    // read viewModel.bookingNumberContentDescription.get()
                    viewModelBookingNumberContentDescription = viewModelBookingNumberContentDescription1.get();
                }
            }
            if ((dirtyFlags & 0x302000L) != 0) {
                ObservableFloat viewModelRating1 = null;

                if (viewModel != null) {
                    // read viewModel.rating
                    viewModelRating1 = viewModel.getRating();
                }
                updateRegistration(13, viewModelRating1);

                if (viewModelRating1 != null) {
                    // read viewModel.rating.get()
                    viewModelRating = viewModelRating1.get();
                }
            }
            if ((dirtyFlags & 0x304000L) != 0) {
                ObservableString viewModelTrackStateInfoLabel = null;

                if (viewModel != null) {
                    // read viewModel.trackStateInfoLabel
                    viewModelTrackStateInfoLabel = viewModel.getTrackStateInfoLabel();
                }
                updateRegistration(14, viewModelTrackStateInfoLabel);

                if (viewModelTrackStateInfoLabel != null) {
                    // read viewModel.trackStateInfoLabel.get()
                    viewModelTrackStateInfoLabelGet = viewModelTrackStateInfoLabel.get();
                }
            }
            if ((dirtyFlags & 0x310000L) != 0) {
                ObservableField<String> viewModelCarLicensePlate1 = null;

                if (viewModel != null) {
                    // read viewModel.carLicensePlate
                    viewModelCarLicensePlate1 = viewModel.getCarLicensePlate();
                }
                updateRegistration(16, viewModelCarLicensePlate1);

                if (viewModelCarLicensePlate1 != null) {
                    // read viewModel.carLicensePlate.get()
                    viewModelCarLicensePlate = viewModelCarLicensePlate1.get();
                }
            }
            // The 0x320200 mask includes bit 9 because the alert's visibility is
            // !stateFinishedShowRating && show, and stateFinishedShowRating is the first operand
            // of that &&.
            if ((dirtyFlags & 0x320200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.stateFinishedShowRating
                    viewModelStateFinishedShowRating = viewModel.getStateFinishedShowRating();
                }
                updateRegistration(17, viewModelStateFinishedShowRating);

                if (viewModelStateFinishedShowRating != null) {
                    // read viewModel.stateFinishedShowRating.get()
                    viewModelStateFinishedShowRatingGet = viewModelStateFinishedShowRating.get();
                }
                // The rating visibility is worked out right after these lines, before the track 1
                // barrier step can overwrite viewModelStateFinishedShowRatingGet with true. It is
                // GONE only when bit 17 or the model bits are dirty and the value is false.
                if ((dirtyFlags & 0x320000L) != 0) {
                    dirtyFlags |= viewModelStateFinishedShowRatingGet ? 0x200000000L : 0x100000000L;
                }

                // read viewModel.stateFinishedShowRating.get() ? VISIBLE : GONE
                viewModelStateFinishedShowRatingVisibleGone = ((dirtyFlags & 0x320000L) != 0 && !viewModelStateFinishedShowRatingGet) ? View.GONE : View.VISIBLE;

                // read !viewModel.stateFinishedShowRating.get()
                viewModelStateFinishedShowRatingNot = !viewModelStateFinishedShowRatingGet;
                // Bit 0x8000000000 records that stateFinishedShowRating is false, so the && can
                // still be true and the alert's show flag must be read after this batch; when it
                // is true, the show read is skipped and the alert stays GONE.
                if ((dirtyFlags & 0x320200L) != 0) {
                    if (viewModelStateFinishedShowRatingNot) {
                        dirtyFlags |= 0x8000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
            }
            // 0x300810 combines the active trip foreground (0x10) and background (0x800) bits with
            // bits 20 and 21; the ColorViewModel is fetched once for both color reads.
            if ((dirtyFlags & 0x300810L) != 0) {
                ColorViewModel viewModelActiveTrip = null;

                if (viewModel != null) {
                    // read viewModel.activeTrip
                    viewModelActiveTrip = viewModel.getActiveTrip();
                }

                if ((dirtyFlags & 0x300010L) != 0) {
                    ObservableInt viewModelActiveTripForegroundColor = null;

                    if (viewModelActiveTrip != null) {
                        // read viewModel.activeTrip.foregroundColor
                        viewModelActiveTripForegroundColor = viewModelActiveTrip.getForegroundColor();
                    }
                    updateRegistration(4, viewModelActiveTripForegroundColor);

                    if (viewModelActiveTripForegroundColor != null) {
                        // read viewModel.activeTrip.foregroundColor.get()
                        activeTripForegroundColor = viewModelActiveTripForegroundColor.get();
                    }
                }
                if ((dirtyFlags & 0x300800L) != 0) {
                    ObservableInt viewModelActiveTripBackgroundColor = null;

                    if (viewModelActiveTrip != null) {
                        // read viewModel.activeTrip.backgroundColor
                        viewModelActiveTripBackgroundColor = viewModelActiveTrip.getBackgroundColor();
                    }
                    updateRegistration(11, viewModelActiveTripBackgroundColor);

                    if (viewModelActiveTripBackgroundColor != null) {
                        // read viewModel.activeTrip.backgroundColor.get()
                        activeTripBackgroundColor = viewModelActiveTripBackgroundColor.get();
                    }
                }
            }
            if ((dirtyFlags & 0x340000L) != 0) {
                ObservableField<String> viewModelCarColor1 = null;

                if (viewModel != null) {
                    // read viewModel.carColor
                    viewModelCarColor1 = viewModel.getCarColor();
                }
                updateRegistration(18, viewModelCarColor1);

                if (viewModelCarColor1 != null) {
                    // read viewModel.carColor.get()
                    viewModelCarColor = viewModelCarColor1.get();
                }
            }
            // Also runs for bit 7 alone, because showTaxiInfoArrival is the first operand of the
            // top spacing's ||.
            if ((dirtyFlags & 0x380080L) != 0) {
                ObservableBoolean viewModelShowTaxiInfoArrival = null;

                if (viewModel != null) {
                    // read viewModel.showTaxiInfoArrival
                    viewModelShowTaxiInfoArrival = viewModel.getShowTaxiInfoArrival();
                }
                updateRegistration(19, viewModelShowTaxiInfoArrival);

                if (viewModelShowTaxiInfoArrival != null) {
                    // read viewModel.showTaxiInfoArrival.get()
                    viewModelShowTaxiInfoArrivalGet = viewModelShowTaxiInfoArrival.get();
                }
                // These branch bits are set without a mask test. 0x40000000 (arrival false) makes
                // the next batch read showTaxiInfo for the ||, even if the showTaxiInfo section
                // already read it in this pass.
                if (viewModelShowTaxiInfoArrivalGet) {
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x40000000L;
                }
                if ((dirtyFlags & 0x380000L) != 0) {
                    dirtyFlags |= viewModelShowTaxiInfoArrivalGet ? 0x2000000000L : 0x1000000000L;
                }

                // read viewModel.showTaxiInfoArrival.get() ? VISIBLE : GONE
                if ((dirtyFlags & 0x380000L) != 0) {
                    // Computed only when the arrival's own bit or the model bits are dirty, the
                    // same mask that later applies it to track2Text3a.
                    viewModelShowTaxiInfoArrivalVisibleGone = (viewModelShowTaxiInfoArrivalGet) ? View.VISIBLE : View.GONE;
                }
            }
        }
        // Starts false, so the alert stays GONE whenever the show read below is skipped.
        boolean viewModelHomeSafeAlertViewModelShowGet = false;
        // batch finished
        if ((dirtyFlags & 0x8000000000L) != 0) {
            // Runs only after the stateFinishedShowRating step found it false. The alert view
            // model is fetched again here because the earlier fetch ran only when the model itself
            // changed, and slot 9 is only updated on this path.
            ObservableBoolean viewModelHomeSafeAlertViewModelShow = null;

            if (viewModel != null) {
                // read viewModel.homeSafeAlertViewModel
                viewModelHomeSafeAlertViewModel = viewModel.getHomeSafeAlertViewModel();
            }

            if (viewModelHomeSafeAlertViewModel != null) {
                // read viewModel.homeSafeAlertViewModel.show
                viewModelHomeSafeAlertViewModelShow = viewModelHomeSafeAlertViewModel.getShow();
            }
            updateRegistration(9, viewModelHomeSafeAlertViewModelShow);

            if (viewModelHomeSafeAlertViewModelShow != null) {
                // read viewModel.homeSafeAlertViewModel.show.get()
                viewModelHomeSafeAlertViewModelShowGet = viewModelHomeSafeAlertViewModelShow.get();
            }
        }
        // Reached when showTaxiInfoArrival was false; showTaxiInfo then decides the top spacing's
        // ||, so it is read here even if its own section did not run.
        if ((dirtyFlags & 0x40000000L) != 0) {

            if (viewModel != null) {
                // read viewModel.showTaxiInfo
                viewModelShowTaxiInfo = viewModel.getShowTaxiInfo();
            }
            updateRegistration(7, viewModelShowTaxiInfo);

            if (viewModelShowTaxiInfo != null) {
                // read viewModel.showTaxiInfo.get()
                viewModelShowTaxiInfoGet = viewModelShowTaxiInfo.get();
            }
            if ((dirtyFlags & 0x300080L) != 0) {
                dirtyFlags |= viewModelShowTaxiInfoGet ? 0x80000000000L : 0x40000000000L;
            }
            // Setting the showTaxiInfo branch bits again from the value just read keeps the
            // stateFinishedShowRating read further down consistent with it.
            if ((dirtyFlags & 0x320080L) != 0) {
                if (viewModelShowTaxiInfoGet) {
                    dirtyFlags |= 0x800000000000L;
                }
                else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
        }
        // Worked example: arrival false and taxi info true gives INVISIBLE, so the spacer keeps
        // its space while hidden; with both false it is GONE and takes no space.
        int carInfoTopSpacingVisibility = 0;
        if ((dirtyFlags & 0x380080L) != 0) {

            // read viewModel.showTaxiInfoArrival.get() || viewModel.showTaxiInfo.get()
            boolean showTaxiInfoArrivalOrShowTaxiInfo = viewModelShowTaxiInfoArrivalGet || viewModelShowTaxiInfoGet;
            if ((dirtyFlags & 0x380080L) != 0) {
                dirtyFlags |= showTaxiInfoArrivalOrShowTaxiInfo ? 0x800000000L : 0x400000000L;
            }

            // read viewModel.showTaxiInfoArrival.get() || viewModel.showTaxiInfo.get() ? INVISIBLE : GONE
            carInfoTopSpacingVisibility = (showTaxiInfoArrivalOrShowTaxiInfo) ? View.INVISIBLE : View.GONE;
        }
        int homeSafeAlertVisibility = 0;
        // If stateFinishedShowRating was true, the show flag is forced to false, which completes
        // the &&. For example, rating state true with show true gives GONE, while rating state
        // false with show true gives VISIBLE.
        if ((dirtyFlags & 0x320200L) != 0) {

            // read !viewModel.stateFinishedShowRating.get() && viewModel.homeSafeAlertViewModel.show.get()
            if (!viewModelStateFinishedShowRatingNot) {
                viewModelHomeSafeAlertViewModelShowGet = false;
            }
            if ((dirtyFlags & 0x320200L) != 0) {
                dirtyFlags |= viewModelHomeSafeAlertViewModelShowGet ? 0x2000000L : 0x1000000L;
            }

            // read !viewModel.stateFinishedShowRating.get() && viewModel.homeSafeAlertViewModel.show.get() ? VISIBLE : GONE
            homeSafeAlertVisibility = (viewModelHomeSafeAlertViewModelShowGet) ? View.VISIBLE : View.GONE;
        }
        // Reached when showTaxiInfo was false, so stateFinishedShowRating decides the barrier's
        // ||; it may reread a value already read earlier in this pass.
        if ((dirtyFlags & 0x400000000000L) != 0) {

            if (viewModel != null) {
                // read viewModel.stateFinishedShowRating
                viewModelStateFinishedShowRating = viewModel.getStateFinishedShowRating();
            }
            updateRegistration(17, viewModelStateFinishedShowRating);

            if (viewModelStateFinishedShowRating != null) {
                // read viewModel.stateFinishedShowRating.get()
                viewModelStateFinishedShowRatingGet = viewModelStateFinishedShowRating.get();
            }
            if ((dirtyFlags & 0x320000L) != 0) {
                dirtyFlags |= viewModelStateFinishedShowRatingGet ? 0x200000000L : 0x100000000L;
            }
        }
        int track1BarrierVisibility = 0;
        // If showTaxiInfo is true, the shared variable is set to true to finish the ||. This
        // happens after the rating's own visibility was computed, so that value is not affected.
        // For example, taxi info true and rating state false gives VISIBLE, while both false gives
        // GONE.
        if ((dirtyFlags & 0x320080L) != 0) {

            // read viewModel.showTaxiInfo.get() || viewModel.stateFinishedShowRating.get()
            if (viewModelShowTaxiInfoGet) {
                viewModelStateFinishedShowRatingGet = true;
            }
            if ((dirtyFlags & 0x320080L) != 0) {
                dirtyFlags |= viewModelStateFinishedShowRatingGet ? 0x200000000000L : 0x100000000000L;
            }

            // read viewModel.showTaxiInfo.get() || viewModel.stateFinishedShowRating.get() ? VISIBLE : GONE
            track1BarrierVisibility = (viewModelStateFinishedShowRatingGet) ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x300000L) != 0) {

            // The children receive their view models only when this model changed or on a full
            // rebind; each child then applies them in its own pass through executeBindingsOn at
            // the end.
            this.carAnimationCarWithLinesFrameLayout.setViewModel(viewModelCarAnimationViewModel);
            this.boundHomeSafeAlert.setViewModel(viewModelHomeSafeAlertViewModel);
        }
        // The buttons' background color tints the call cab and email buttons and the rating stars
        // through the BindingAdaptersKt helpers.
        if ((dirtyFlags & 0x300400L) != 0) {

            BindingAdaptersKt.setBackgroundTintButton(this.mainOrderButtonCallCab, buttonsBackgroundColor);
            BindingAdaptersKt.setBackgroundTintButton(this.mainOrderButtonEmail, buttonsBackgroundColor);
            BindingAdaptersKt.setRatingStarTint(this.trackRating, buttonsBackgroundColor);
        }
        // Only the full-rebind bit wires the click listeners and the rating's inverse listener, so
        // they are set once per invalidateAll rather than on every data change. The null first
        // argument means no separate rating-change callback beyond the two-way write-back.
        if ((dirtyFlags & 0x200000L) != 0) {

            this.mainOrderButtonCallCab.setOnClickListener(mCallbackCallCab);
            this.mainOrderButtonCancel.setOnClickListener(mCallbackCancel);
            this.mainOrderButtonClose.setOnClickListener(mCallbackClose);
            this.mainOrderButtonEmail.setOnClickListener(mCallbackSendReceipt);
            this.mainOrderButtonReturn.setOnClickListener(mCallbackBookReturn);
            RatingBarBindingAdapter.setListeners(this.trackRating, null, trackRatingRatingChanged);
        }
        if ((dirtyFlags & 0x308000L) != 0) {

            this.mainOrderButtonCallCab.setTextColor(buttonsForegroundColor);
            this.mainOrderButtonEmail.setTextColor(buttonsForegroundColor);
            BindingAdaptersKt.setImageTint(this.boundReceiptIcon, buttonsForegroundColor);
        }
        // The return icon shares the return button's visibility, so both come and go together.
        if ((dirtyFlags & 0x300100L) != 0) {

            this.mainOrderButtonCallCab.setVisibility(viewModelShownButtonTypeCallCabVisibleGone);
            this.mainOrderButtonCancel.setVisibility(viewModelShownButtonTypeCancelVisibleGone);
            this.mainOrderButtonReturn.setVisibility(viewModelShownButtonTypeBookReturnVisibleGone);
            this.boundReturnIcon.setVisibility(viewModelShownButtonTypeBookReturnVisibleGone);
        }
        if ((dirtyFlags & 0x300040L) != 0) {

            this.mainOrderButtonClose.setVisibility(viewModelShowCloseButtonVisibleGone);
        }
        if ((dirtyFlags & 0x300002L) != 0) {

            this.mainOrderButtonEmail.setVisibility(viewModelShowReceiptButtonVisibleGone);
            this.boundReceiptIcon.setVisibility(viewModelShowReceiptButtonVisibleGone);
        }
        if ((dirtyFlags & 0x300800L) != 0) {

            BindingAdaptersKt.setBackgroundColor(this.mainOrderTrackComponent, activeTripBackgroundColor);
        }
        if ((dirtyFlags & 0x320200L) != 0) {

            this.mainTrackHomeSafeAlert.setVisibility(homeSafeAlertVisibility);
        }
        if ((dirtyFlags & 0x320080L) != 0) {

            this.track1BarrierWithSpacing.setVisibility(track1BarrierVisibility);
        }
        if ((dirtyFlags & 0x301000L) != 0) {
            // The content description is applied only when getBuildSdkInt() reports 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.track2Text1Booking.setContentDescription(viewModelBookingNumberContentDescription);
            }
        }
        if ((dirtyFlags & 0x300004L) != 0) {

            TextViewBindingAdapter.setText(this.track2Text1Booking, viewModelBookingNumber);
        }
        // Eleven text views share the active trip foreground color.
        if ((dirtyFlags & 0x300010L) != 0) {

            this.track2Text1Booking.setTextColor(activeTripForegroundColor);
            this.track2Text3a1.setTextColor(activeTripForegroundColor);
            this.track2Text3a2.setTextColor(activeTripForegroundColor);
            this.track2Text3b1.setTextColor(activeTripForegroundColor);
            this.track2Text3b2.setTextColor(activeTripForegroundColor);
            this.track2Text3c1.setTextColor(activeTripForegroundColor);
            this.track2Text3c2.setTextColor(activeTripForegroundColor);
            this.track2Text3d1.setTextColor(activeTripForegroundColor);
            this.track2Text3d2.setTextColor(activeTripForegroundColor);
            this.trackCarStatus.setTextColor(activeTripForegroundColor);
            this.trackRatingLabel.setTextColor(activeTripForegroundColor);
        }
        if ((dirtyFlags & 0x380000L) != 0) {

            this.track2Text3a.setVisibility(viewModelShowTaxiInfoArrivalVisibleGone);
        }
        if ((dirtyFlags & 0x300001L) != 0) {

            TextViewBindingAdapter.setText(this.track2Text3a1, viewModelCarArrival);
        }
        // The brand, color and plate rows share one visibility value.
        if ((dirtyFlags & 0x300080L) != 0) {

            this.track2Text3b.setVisibility(viewModelShowTaxiInfoVisibleGone);
            this.track2Text3c.setVisibility(viewModelShowTaxiInfoVisibleGone);
            this.track2Text3d.setVisibility(viewModelShowTaxiInfoVisibleGone);
        }
        if ((dirtyFlags & 0x300008L) != 0) {

            TextViewBindingAdapter.setText(this.track2Text3b1, viewModelCarBrand);
        }
        if ((dirtyFlags & 0x340000L) != 0) {

            TextViewBindingAdapter.setText(this.track2Text3c1, viewModelCarColor);
        }
        if ((dirtyFlags & 0x310000L) != 0) {

            TextViewBindingAdapter.setText(this.track2Text3d1, viewModelCarLicensePlate);
        }
        if ((dirtyFlags & 0x380080L) != 0) {

            this.trackCarInfoTopSpacing.setVisibility(carInfoTopSpacingVisibility);
        }
        if ((dirtyFlags & 0x304000L) != 0) {

            TextViewBindingAdapter.setText(this.trackCarStatus, viewModelTrackStateInfoLabelGet);
        }
        if ((dirtyFlags & 0x302000L) != 0) {

            RatingBarBindingAdapter.setRating(this.trackRating, viewModelRating);
        }
        // The rating bar and its label hide and show together.
        if ((dirtyFlags & 0x320000L) != 0) {

            this.trackRating.setVisibility(viewModelStateFinishedShowRatingVisibleGone);
            this.trackRatingLabel.setVisibility(viewModelStateFinishedShowRatingVisibleGone);
        }
        // The included bindings run their pending work last, after this pass has handed them their
        // view models.
        executeBindingsOn(carAnimationCarWithLinesFrameLayout);
        executeBindingsOn(boundHomeSafeAlert);
    }

    /**
     * Receives every click from the five listeners and maps the source id to the MainTrackButton
     * passed to viewModel.onClick. mViewModel is copied to a local first, so the null check and
     * the call see the same object; a click with no view model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from the cancel button's listener.
            case 1: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton.Cancel);
                }
                break;
            }
            // Id 4 comes from the email button and is reported as SendReceipt.
            case 4: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton.SendReceipt);
                }
                break;
            }
            // Id 3 comes from the return button.
            case 3: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton.BookReturn);
                }
                break;
            }
            // Id 2 comes from the call cab button.
            case 2: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton.CallCab);
                }
                break;
            }
            // Id 5 comes from the close button.
            case 5: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton.Close);
                }
                break;
            }
        }
    }
    /**
     * Two-way write-back for the rating bar: when the stars change, the bar's rating is copied
     * into viewModel.rating. That set fires slot 13, and the next pass writes the same value back
     * to the bar. If the model or its rating field is null, the change stays only in the view.
     */
    private InverseBindingListener trackRatingRatingChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rating
            //         is viewModel.rating.set((float) callbackArg_0)
            float callbackArg0 = trackRating.getRating();
            // viewModel.rating
            androidx.databinding.ObservableFloat viewModelRating = null;
            // viewModel.rating != null
            boolean viewModelRatingJavaLangObjectNull = false;
            // viewModel
            dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRating = viewModel.getRating();

                viewModelRatingJavaLangObjectNull = (viewModelRating) != (null);
                if (viewModelRatingJavaLangObjectNull) {

                    viewModelRating.set(((float) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.carArrival
        flag 1 (0x2L): viewModel.showReceiptButton
        flag 2 (0x4L): viewModel.bookingNumber
        flag 3 (0x8L): viewModel.carBrand
        flag 4 (0x10L): viewModel.activeTrip.foregroundColor
        flag 5 (0x20L): carAnimationCarWithLinesFrameLayout
        flag 6 (0x40L): viewModel.showCloseButton
        flag 7 (0x80L): viewModel.showTaxiInfo
        flag 8 (0x100L): viewModel.shownButtonType
        flag 9 (0x200L): viewModel.homeSafeAlertViewModel.show
        flag 10 (0x400L): viewModel.buttons.backgroundColor
        flag 11 (0x800L): viewModel.activeTrip.backgroundColor
        flag 12 (0x1000L): viewModel.bookingNumberContentDescription
        flag 13 (0x2000L): viewModel.rating
        flag 14 (0x4000L): viewModel.trackStateInfoLabel
        flag 15 (0x8000L): viewModel.buttons.foregroundColor
        flag 16 (0x10000L): viewModel.carLicensePlate
        flag 17 (0x20000L): viewModel.stateFinishedShowRating
        flag 18 (0x40000L): viewModel.carColor
        flag 19 (0x80000L): viewModel.showTaxiInfoArrival
        flag 20 (0x100000L): viewModel
    flag mapping end*/
}
