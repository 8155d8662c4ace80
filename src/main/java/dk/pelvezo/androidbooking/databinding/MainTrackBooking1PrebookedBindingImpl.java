/*
 * Maps the prebooked layout's views into 18 slots and wires three click callbacks to the view
 * model. It pushes view-model observables into view visibility, text color, background and tint. A
 * changed observable, a new view model or invalidateAll sets bits in mDirtyFlags under the object
 * lock and requests a rebind. executeBindings then takes and clears those bits and updates only
 * the views whose masks intersect them. Observables occupy slots 0 to 4 via updateRegistration,
 * and onFieldChange turns a change in slot N into dirty bit 1<<N. The included debug-button
 * binding is invalidated, rebound and given the lifecycle owner along with this one.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.BR;
import dk.pelvezo.androidbooking.R;

public class MainTrackBooking1PrebookedBindingImpl extends MainTrackBooking1PrebookedBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Slot 0 (the root) contains one include, main_track_booking_debug_button, whose binding lands
     * in slot 7 of the 18-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8–17; slots 0–7 have no id entry here and are found through the
     * layout's binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"main_track_booking_debug_button"},
            new int[] {7},
            new int[] { R.layout.main_track_booking_debug_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_start_card, 8);
        sViewsWithIds.put(R.id.main_track_prebooking, 9);
        sViewsWithIds.put(R.id.track_1_checkmark, 10);
        sViewsWithIds.put(R.id.track_1_text_1, 11);
        sViewsWithIds.put(R.id.track_0_barrier, 12);
        sViewsWithIds.put(R.id.track_spacing, 13);
        sViewsWithIds.put(R.id.track_1_barrier, 14);
        sViewsWithIds.put(R.id.track_calendar_divider_top, 15);
        sViewsWithIds.put(R.id.main_order_calendar_icon, 16);
        sViewsWithIds.put(R.id.track_calendar_divider_bottom, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 5; only this class holds it. It takes the foreground-color tint and is visible only
     * when the shown button type is BookReturn.
     */
    @NonNull
    private final android.widget.ImageView mainTrackIcon;
    // include
    @Nullable
    private final dk.pelvezo.androidbooking.databinding.MainTrackBookingDebugButtonBinding mainTrackDebugButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Callback ids 1, 2 and 3 are routed by _internalCallbackOnClick; all three are built once in
     * the constructor and attached only when dirty bit 0x40 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks root and fills an 18-entry array, one entry per slot, using sIncludes and
     * sViewsWithIds.
     */
    public MainTrackBooking1PrebookedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MainTrackBooking1PrebookedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 matches the observable slots 0–4 used by updateRegistration. The array indices pick
        // each view, e.g. slot 6 is mainOrderButtonClose and slot 2 is trackCalendarClickCatcher.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (dk.pelvezo.androidbooking.androidviews.RoundedView) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            );
        // These views were located by tag, so their tags are reset to null once they are mapped.
        this.mainOrderButtonClose.setTag(null);
        this.mainOrderButtonReturn.setTag(null);
        this.mainOrderCalendarText.setTag(null);
        // Links the included debug-button binding so its rebinds and lifecycle follow this
        // binding.
        this.mainTrackDebugButton = (dk.pelvezo.androidbooking.databinding.MainTrackBookingDebugButtonBinding) bindings[7];
        setContainedBinding(this.mainTrackDebugButton);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mainTrackIcon = (android.widget.ImageView) bindings[5];
        this.mainTrackIcon.setTag(null);
        this.track1Text2.setTag(null);
        this.trackCalendarClickCatcher.setTag(null);
        // Associates this binding with root so lookups on that view return it.
        setRootTag(root);
        // listeners
        mCallback1 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        mCallback3 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 3);
        mCallback2 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        // Marks a full rebind so the first executeBindings attaches the listeners and reads every
        // observable.
        invalidateAll();
    }

    /**
     * Assigns 0x40 rather than OR-ing it. Every update mask in executeBindings (0x61, 0x62, 0x64,
     * 0x68, 0x70, 0x60, 0x40) contains that bit, so this one bit forces a complete pass, including
     * reattaching the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        mainTrackDebugButton.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has dirty bits or the included debug-button binding still has
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainTrackDebugButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 6, the id setViewModel also notifies; any other id returns false
     * and changes nothing. An object of another type for id 6 throws ClassCastException at the
     * cast.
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
     * Sets bit 0x20, which appears in every mask except the listener-only 0x40 block. The next
     * pass therefore re-reads and re-registers all observables but leaves listeners alone. Passing
     * null is allowed: slots 0–4 are then unregistered, the buttons, track icon and track1Text2
     * become GONE, and both colors become 0.
     */
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Forwards the same owner to the included binding so its observables follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainTrackDebugButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration, so a change in slot N marks dirty bit
     * 1<<N; returning true makes the base class request a rebind. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCloseButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShownButtonType((androidx.databinding.ObservableField<dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRideSharing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelButtonsForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the bit; any other field id returns false
     * and triggers no rebind. The four handlers below follow the same rule.
     */
    private boolean onChangeViewModelShowCloseButton(androidx.databinding.ObservableBoolean ViewModelShowCloseButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShownButtonType(androidx.databinding.ObservableField<dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton> ViewModelShownButtonType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRideSharing(androidx.databinding.ObservableBoolean ViewModelIsRideSharing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsForegroundColor(androidx.databinding.ObservableInt ViewModelButtonsForegroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of mDirtyFlags and zeroes it under the lock. A change that arrives during
     * the pass sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowCloseButtonViewGONEViewVISIBLE = 0;
        int viewModelShownButtonTypeBookReturnViewGONEViewVISIBLE = 0;
        boolean viewModelIsRideSharing = false;
        int viewModelIsRideSharingViewGONEViewVISIBLE = 0;
        int viewModelButtonsForegroundColor = 0;
        boolean viewModelShownButtonTypeBookReturnJavaLangObjectNull = false;
        dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton viewModelShownButtonTypeBookReturn = null;
        androidx.databinding.ObservableInt viewModelButtonsBackgroundColor1 = null;
        androidx.databinding.ObservableBoolean viewModelIsRideSharing1 = null;
        // Read once into a local so the whole pass works against one view model even if
        // setViewModel runs meanwhile.
        dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelButtonsForegroundColor1 = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;
        int viewModelButtonsBackgroundColor = 0;
        boolean viewModelShowCloseButton = false;
        androidx.databinding.ObservableBoolean viewModelShowCloseButton1 = null;
        androidx.databinding.ObservableField<dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton> viewModelShownButtonType = null;

        // 0x7f covers every source bit: the five observables, the view model and the full-rebind
        // bit.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Close-button group, run for bit 0, bit 5 or bit 6. Example: dirty 0x1 gives 0x1 &
            // 0x61 = 0x1, so only this group and the close button's setVisibility run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCloseButton
                        viewModelShowCloseButton1 = viewModel.getShowCloseButton();
                    }
                    // Registers slot 0 on the current observable and drops the previous one; null
                    // unregisters, so an old view model's observable no longer triggers rebinds.
                    updateRegistration(0, viewModelShowCloseButton1);


                    if (viewModelShowCloseButton1 != null) {
                        // read viewModel.showCloseButton.get()
                        viewModelShowCloseButton = viewModelShowCloseButton1.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelShowCloseButton) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read !viewModel.showCloseButton.get() ? View.GONE : View.VISIBLE
                    viewModelShowCloseButtonViewGONEViewVISIBLE = ((!viewModelShowCloseButton) ? android.view.View.GONE : android.view.View.VISIBLE);
            }
            // A missing observable or a null value compares unequal to BookReturn, which makes the
            // return button and track icon GONE.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shownButtonType
                        viewModelShownButtonType = viewModel.getShownButtonType();
                    }
                    updateRegistration(1, viewModelShownButtonType);


                    if (viewModelShownButtonType != null) {
                        // read viewModel.shownButtonType.get()
                        viewModelShownButtonTypeBookReturn = viewModelShownButtonType.get();
                    }

                        // read viewModel.shownButtonType.get() == BookReturn
                        viewModelShownButtonTypeBookReturnJavaLangObjectNull = (viewModelShownButtonTypeBookReturn) == (dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton.BookReturn);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelShownButtonTypeBookReturnJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read !(viewModel.shownButtonType.get() == BookReturn) ? View.GONE : View.VISIBLE
                    viewModelShownButtonTypeBookReturnViewGONEViewVISIBLE = ((!viewModelShownButtonTypeBookReturnJavaLangObjectNull) ? android.view.View.GONE : android.view.View.VISIBLE);
            }
            // true shows track1Text2; false or a missing observable hides it with GONE.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRideSharing
                        viewModelIsRideSharing1 = viewModel.isRideSharing();
                    }
                    updateRegistration(2, viewModelIsRideSharing1);


                    if (viewModelIsRideSharing1 != null) {
                        // read viewModel.isRideSharing.get()
                        viewModelIsRideSharing = viewModelIsRideSharing1.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelIsRideSharing) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read !viewModel.isRideSharing.get() ? View.GONE : View.VISIBLE
                    viewModelIsRideSharingViewGONEViewVISIBLE = ((!viewModelIsRideSharing) ? android.view.View.GONE : android.view.View.VISIBLE);
            }
            // Reads viewModel.buttons when either color bit, bit 5 or bit 6 is dirty; the inner
            // masks choose which color to read. Example: dirty 0x8 passes 0x78 and 0x68 but fails
            // 0x70, so only the foreground color is read and re-registered.
            if ((dirtyFlags & 0x78L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttons
                        viewModelButtons = viewModel.getButtons();
                    }

                if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModelButtons != null) {
                        // read viewModel.buttons.foregroundColor
                        viewModelButtonsForegroundColor1 = viewModelButtons.getForegroundColor();
                    }
                    // If buttons or its color observable is null, the color stays 0 and that 0 is
                    // what gets applied below.
                    updateRegistration(3, viewModelButtonsForegroundColor1);


                    if (viewModelButtonsForegroundColor1 != null) {
                        // read viewModel.buttons.foregroundColor.get()
                        viewModelButtonsForegroundColor = viewModelButtonsForegroundColor1.get();
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModelButtons != null) {
                        // read viewModel.buttons.backgroundColor
                        viewModelButtonsBackgroundColor1 = viewModelButtons.getBackgroundColor();
                    }
                    updateRegistration(4, viewModelButtonsBackgroundColor1);


                    if (viewModelButtonsBackgroundColor1 != null) {
                        // read viewModel.buttons.backgroundColor.get()
                        viewModelButtonsBackgroundColor = viewModelButtonsBackgroundColor1.get();
                    }
                }
            }
        }
        // Apply phase: each view update uses the same mask as the read group feeding it, so a view
        // is touched only when a value it depends on was recomputed.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mainOrderButtonClose.setVisibility(viewModelShowCloseButtonViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The background color drives both the return button's background and the calendar
            // text's background tint.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundColor(this.mainOrderButtonReturn, viewModelButtonsBackgroundColor);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintButton(this.mainOrderCalendarText, viewModelButtonsBackgroundColor);
        }
        // Listeners are attached only on a full rebind (bit 6 from invalidateAll); a new view
        // model alone does not reattach them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mainOrderButtonClose.setOnClickListener(mCallback3);
            this.mainOrderButtonReturn.setOnClickListener(mCallback2);
            this.trackCalendarClickCatcher.setOnClickListener(mCallback1);
        }
        // The foreground color sets the return button's text color and the track icon's tint.
        if ((dirtyFlags & 0x68L) != 0) {

            this.mainOrderButtonReturn.setTextColor(viewModelButtonsForegroundColor);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageTint(this.mainTrackIcon, viewModelButtonsForegroundColor);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mainOrderButtonReturn.setVisibility(viewModelShownButtonTypeBookReturnViewGONEViewVISIBLE);
            this.mainTrackIcon.setVisibility(viewModelShownButtonTypeBookReturnViewGONEViewVISIBLE);
        }
        // The debug button receives the view model when it changes or on a full rebind.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mainTrackDebugButton.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.track1Text2.setVisibility(viewModelIsRideSharingViewGONEViewVISIBLE);
        }
        // Runs the included layout's pending bindings after this layout's own updates.
        executeBindingsOn(mainTrackDebugButton);
    }
    /**
     * Routes by callback id: 1 (trackCalendarClickCatcher) to AddToCalendar, 2
     * (mainOrderButtonReturn) to BookReturn, and 3 (mainOrderButtonClose) to Close. The view model
     * is copied to a local before the null check, so it cannot become null between the check and
     * the call; with no view model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton.AddToCalendar);
                }
                break;
            }
            case 2: {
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
            case 3: {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showCloseButton
        flag 1 (0x2L): viewModel.shownButtonType
        flag 2 (0x4L): viewModel.isRideSharing
        flag 3 (0x8L): viewModel.buttons.foregroundColor
        flag 4 (0x10L): viewModel.buttons.backgroundColor
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.showCloseButton.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showCloseButton.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.shownButtonType.get() == BookReturn ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.shownButtonType.get() == BookReturn ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isRideSharing.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isRideSharing.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
