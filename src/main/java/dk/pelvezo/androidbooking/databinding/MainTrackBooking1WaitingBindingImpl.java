/*
 * Binds the booking-tracking "waiting" layout to a MainTrackBookingViewModel. Setting the view
 * model, or a change in one of its observed values, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then re-reads only the values behind the set bits and pushes them into
 * the views: the cancel button's visibility, the image tints, the booking number text and content
 * description, and the alert and spacer visibility. Three included layouts (debug button,
 * home-safe alert, busy indicator) are child bindings that follow this one for invalidation,
 * pending state, lifecycle owner and execution. A click on the cancel button is passed back to the
 * view model.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so that mCallback1, created with id 1, forwards clicks to
 * _internalCallbackOnClick.
 */
public class MainTrackBooking1WaitingBindingImpl extends MainTrackBooking1WaitingBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Describes which layouts are included in the 17-slot bindings array and where their child
     * bindings are stored.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root LinearLayout, includes the debug button at slot 9. Slot 1, the
        // mainTrackWaiting ConstraintLayout, includes the alert at slot 10 and the busy indicator
        // at slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"main_track_booking_debug_button"},
            new int[] {9},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_track_booking_debug_button});
        sIncludes.setIncludes(1, 
            new String[] {"main_track_booking_home_safe_alert", "main_busy"},
            new int[] {10, 11},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_track_booking_home_safe_alert, dk.pelvezo.androidbooking.R.layout.main_busy});
        // Views that have no binding expressions are found by resource id and placed in slots 12
        // to 16. The remaining slots, 0 to 8, are views that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.order_track_waiting_card, 12);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.track_1_text_booking_received, 13);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.track_1_text_1, 14);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.track_1_text_2, 15);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.track_1_barrier, 16);
    }
    // views
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainTrackBookingDebugButtonBinding mDebugButtonBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mBusyBinding;
    /**
     * This is a single shared click listener for the cancel button. It is attached only during the
     * initial binding pass.
     */
    private final android.view.View.OnClickListener mCallback1;
    // bits 0-6: observed fields, bit 7: view model, bit 8: initial binding
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated tree once and fills a 17-slot array, using sIncludes and
     * sViewsWithIds to decide where each view or child binding goes.
     */
    public MainTrackBooking1WaitingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to the superclass is the number of observable slots, matching localFieldIds 0
     * to 6 handled in onFieldChange.
     */
    private MainTrackBooking1WaitingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.view.View) bindings[7]
            , (dk.pelvezo.androidbooking.databinding.MainTrackBookingHomeSafeAlertBinding) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[8]
            , (dk.pelvezo.androidbooking.androidviews.RoundedView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (dk.pelvezo.androidbooking.androidviews.AutoResizeTextView) bindings[13]
            );
        // Each bound view is located through its tag during mapBindings, and that tag is cleared
        // once the view has been found.
        this.mainTrackBottomSpacing.setTag(null);
        // Registers the included alert binding as a child of this binding, together with the debug
        // and busy bindings below.
        setContainedBinding(this.mainTrackHomeSafeAlert);
        this.mainTrackWaiting.setTag(null);
        this.mainTrackWaitingCancel.setTag(null);
        this.mDebugButtonBinding = (dk.pelvezo.androidbooking.databinding.MainTrackBookingDebugButtonBinding) bindings[9];
        setContainedBinding(this.mDebugButtonBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mBusyBinding = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[11];
        setContainedBinding(this.mBusyBinding);
        this.track1Animation.setTag(null);
        this.track1Animation2.setTag(null);
        this.track1Animation3.setTag(null);
        this.track1AnimationCar.setTag(null);
        this.track1Text3Booking.setTag(null);
        // Links the root view to this binding, so a later bind() on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Sets the initial-binding bit, so the first executeBindings applies every value and also
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the initial-binding bit. Every mask tested in executeBindings includes
                // it; for example, 0x100 & 0x181 is not 0. A full invalidation therefore refreshes
                // every view, while any older bits are simply replaced.
                mDirtyFlags = 0x100L;
        }
        // Child bindings are invalidated too, so their own views are also fully refreshed on the
        // next pass.
        mDebugButtonBinding.invalidateAll();
        mainTrackHomeSafeAlert.invalidateAll();
        mBusyBinding.invalidateAll();
        // Schedules executeBindings instead of running it immediately, so several invalidations
        // can be merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in a child binding also counts as pending for this one.
        if (mDebugButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (mainTrackHomeSafeAlert.hasPendingBindings()) {
            return true;
        }
        if (mBusyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable. Any other id is rejected with false so the caller
        // knows this layout has no such variable.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is the view-model bit. Every section mask in executeBindings includes it, so
            // replacing the view model re-reads and re-registers every observed value.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that its bindable viewModel property changed, then
        // requests a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to each child binding, so they all follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mDebugButtonBinding.setLifecycleOwner(lifecycleOwner);
        mainTrackHomeSafeAlert.setLifecycleOwner(lifecycleOwner);
        mBusyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot n sets dirty bit 1 << n.
        // For example, slot 4, the background color, sets 0x10. Returning true asks for a rebind;
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShownButtonType((androidx.databinding.ObservableField<dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton>) object, fieldId);
            case 1 :
                return onChangeViewModelAwaitsCarForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelBookingNumberContentDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMainTrackHomeSafeAlert((dk.pelvezo.androidbooking.databinding.MainTrackBookingHomeSafeAlertBinding) object, fieldId);
            case 4 :
                return onChangeViewModelAwaitsCarBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelHomeSafeAlertViewModelShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelBookingNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShownButtonType(androidx.databinding.ObservableField<dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton> ViewModelShownButtonType, int fieldId) {
        // fieldId 0 reports that the observable's value changed. Any other property id is ignored
        // and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAwaitsCarForegroundColor(androidx.databinding.ObservableInt ViewModelAwaitsCarForegroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookingNumberContentDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelBookingNumberContentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainTrackHomeSafeAlert(dk.pelvezo.androidbooking.databinding.MainTrackBookingHomeSafeAlertBinding MainTrackHomeSafeAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAwaitsCarBackgroundColor(androidx.databinding.ObservableInt ViewModelAwaitsCarBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeSafeAlertViewModelShow(androidx.databinding.ObservableBoolean ViewModelHomeSafeAlertViewModelShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookingNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelBookingNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change reported while this pass runs sets
        // fresh bits, and those bits are handled by the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or an observable is null: colors become 0,
        // strings become null, the cancel button is GONE, the alert is GONE and the bottom spacer
        // is VISIBLE.
        int viewModelAwaitsCarForegroundColor = 0;
        java.lang.String viewModelBookingNumberContentDescription = null;
        boolean viewModelHomeSafeAlertViewModelShowGetValue = false;
        int viewModelHomeSafeAlertViewModelShowAlertVisibility = 0;
        int viewModelHomeSafeAlertViewModelShowBottomSpacingVisibility = 0;
        int viewModelAwaitsCarBackgroundColor = 0;
        java.lang.String viewModelBookingNumberGet = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelAwaitsCar = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;
        androidx.databinding.ObservableBoolean viewModelHomeSafeAlertViewModelShow = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBookingNumberContentDescription1 = null;
        androidx.databinding.ObservableInt viewModelAwaitsCarForegroundColor1 = null;
        androidx.databinding.ObservableField<dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton> viewModelShownButtonType = null;
        androidx.databinding.ObservableInt viewModelAwaitsCarBackgroundColor1 = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackHomeSafeAlertViewModel viewModelHomeSafeAlertViewModel = null;
        boolean viewModelShownButtonTypeViewModelInViewCancelButton = false;
        int viewModelShownButtonTypeViewModelVisibilityCancelButton = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelBookingNumber = null;
        // Works on a local copy of the view model, so a setViewModel call during the pass cannot
        // switch objects partway through.
        dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel viewModel = mViewModel;

        // 0x1f7 is the union of the masks of the read sections below, so reading is skipped
        // entirely when none of them apply.
        if ((dirtyFlags & 0x1f7L) != 0) {


            // 0x181 combines the shownButtonType bit (0x1) with the view-model and initial bits.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shownButtonType
                        viewModelShownButtonType = viewModel.getShownButtonType();
                    }
                // Moves observable slot 0 onto the current shownButtonType. Passing null leaves
                // the slot without an observable.
                updateRegistration(0, viewModelShownButtonType);


                    // read viewModel.shownButtonType.get()
                    dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton viewModelShownButtonTypeGet = null;
                    boolean viewModelShownButtonTypeViewModelInViewCancelButton1 = false;
                    if (viewModelShownButtonType != null) {
                        viewModelShownButtonTypeGet = viewModelShownButtonType.get();
                    }


                    // read (viewModel.shownButtonType.get()) == (dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton.Cancel)
                    viewModelShownButtonTypeViewModelInViewCancelButton1 = (viewModelShownButtonTypeGet) == (dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton.Cancel);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelShownButtonTypeViewModelInViewCancelButton1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    viewModelShownButtonTypeViewModelInViewCancelButton = viewModelShownButtonTypeViewModelInViewCancelButton1;


                    // Only the Cancel value shows the button. For example, Cancel gives VISIBLE,
                    // while any other value or null gives GONE.
                    viewModelShownButtonTypeViewModelVisibilityCancelButton = ((viewModelShownButtonTypeViewModelInViewCancelButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x192 covers both awaitsCar colors (0x2 and 0x10), so awaitsCar is read once and
            // shared by the two inner sections.
            if ((dirtyFlags & 0x192L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.awaitsCar
                        viewModelAwaitsCar = viewModel.getAwaitsCar();
                    }


                // 0x182 means the foreground color changed, or the view model was set or fully
                // invalidated.
                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModelAwaitsCar != null) {
                            // read viewModel.awaitsCar.foregroundColor
                            viewModelAwaitsCarForegroundColor1 = viewModelAwaitsCar.getForegroundColor();
                        }
                    updateRegistration(1, viewModelAwaitsCarForegroundColor1);


                        if (viewModelAwaitsCarForegroundColor1 != null) {
                            // read viewModel.awaitsCar.foregroundColor.get()
                            viewModelAwaitsCarForegroundColor = viewModelAwaitsCarForegroundColor1.get();
                        }
                }
                // 0x190 is the same condition for the background color, which uses slot 4.
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModelAwaitsCar != null) {
                            // read viewModel.awaitsCar.backgroundColor
                            viewModelAwaitsCarBackgroundColor1 = viewModelAwaitsCar.getBackgroundColor();
                        }
                    updateRegistration(4, viewModelAwaitsCarBackgroundColor1);


                        if (viewModelAwaitsCarBackgroundColor1 != null) {
                            // read viewModel.awaitsCar.backgroundColor.get()
                            viewModelAwaitsCarBackgroundColor = viewModelAwaitsCarBackgroundColor1.get();
                        }
                }
            }
            // 0x184 is the content-description bit (0x4) together with the view-model and initial
            // bits.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bookingNumberContentDescription
                        viewModelBookingNumberContentDescription1 = viewModel.getBookingNumberContentDescription();
                    }
                updateRegistration(2, viewModelBookingNumberContentDescription1);


                    if (viewModelBookingNumberContentDescription1 != null) {
                        // read viewModel.bookingNumberContentDescription.get()
                        viewModelBookingNumberContentDescription = viewModelBookingNumberContentDescription1.get();
                    }
            }
            // busyViewModel is not observed itself, so it is read again only when the view model
            // is replaced or the binding is fully invalidated.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.busyViewModel
                        viewModelBusyViewModel = viewModel.getBusyViewModel();
                    }
            }
            // 0x1c0 is the bookingNumber bit (0x40) together with the view-model and initial bits.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bookingNumber
                        viewModelBookingNumber = viewModel.getBookingNumber();
                    }
                updateRegistration(6, viewModelBookingNumber);


                    if (viewModelBookingNumber != null) {
                        // read viewModel.bookingNumber.get()
                        viewModelBookingNumberGet = viewModelBookingNumber.get();
                    }
            }
            // 0x1a0 is the home-safe alert's show bit (0x20) together with the view-model and
            // initial bits.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.homeSafeAlertViewModel
                        viewModelHomeSafeAlertViewModel = viewModel.getHomeSafeAlertViewModel();
                    }


                    if (viewModelHomeSafeAlertViewModel != null) {
                        // read viewModel.homeSafeAlertViewModel.show
                        viewModelHomeSafeAlertViewModelShow = viewModelHomeSafeAlertViewModel.getShow();
                    }
                updateRegistration(5, viewModelHomeSafeAlertViewModelShow);


                    if (viewModelHomeSafeAlertViewModelShow != null) {
                        // read viewModel.homeSafeAlertViewModel.show.get()
                        viewModelHomeSafeAlertViewModelShowGetValue = viewModelHomeSafeAlertViewModelShow.get();
                    }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelHomeSafeAlertViewModelShowGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelHomeSafeAlertViewModelShowGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // The alert and the bottom spacer always take opposite visibilities. When show
                    // is true, the alert is VISIBLE and the spacer is GONE; when it is false, the
                    // reverse.
                    viewModelHomeSafeAlertViewModelShowAlertVisibility = ((viewModelHomeSafeAlertViewModelShowGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelHomeSafeAlertViewModelShowBottomSpacingVisibility = ((viewModelHomeSafeAlertViewModelShowGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // From here on, the values computed above are written to the views, using the same masks
        // that decided when each value was read.
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.mainTrackBottomSpacing.setVisibility(viewModelHomeSafeAlertViewModelShowBottomSpacingVisibility);
            this.mainTrackHomeSafeAlert.getRoot().setVisibility(viewModelHomeSafeAlertViewModelShowAlertVisibility);
        }
        // The alert and busy children receive sub-view-models, while the debug button receives the
        // whole view model.
        if ((dirtyFlags & 0x180L) != 0) {
            this.mainTrackHomeSafeAlert.setViewModel(viewModelHomeSafeAlertViewModel);
            this.mDebugButtonBinding.setViewModel(viewModel);
            this.mBusyBinding.setViewModel(viewModelBusyViewModel);
        }
        // The listener is attached only when the initial bit is set, because mCallback1 never
        // changes afterwards.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mainTrackWaitingCancel.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.mainTrackWaitingCancel.setVisibility(viewModelShownButtonTypeViewModelVisibilityCancelButton);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // All three animation images share the background color, and the car image on the next
            // line uses the foreground color.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageTint(this.track1Animation, viewModelAwaitsCarBackgroundColor);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageTint(this.track1Animation2, viewModelAwaitsCarBackgroundColor);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageTint(this.track1Animation3, viewModelAwaitsCarBackgroundColor);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageTint(this.track1AnimationCar, viewModelAwaitsCarForegroundColor);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Content description is set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.track1Text3Booking.setContentDescription(viewModelBookingNumberContentDescription);
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.track1Text3Booking, viewModelBookingNumberGet);
        }
        // Children are executed after this binding has handed them their view models, so they
        // render the new values in the same pass.
        executeBindingsOn(mDebugButtonBinding);
        executeBindingsOn(mainTrackHomeSafeAlert);
        executeBindingsOn(mBusyBinding);
    }
    /**
     * sourceId is not checked, because mCallback1 is the only callback and always uses id 1. If no
     * view model is set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton.Cancel);
        }
    }
}
