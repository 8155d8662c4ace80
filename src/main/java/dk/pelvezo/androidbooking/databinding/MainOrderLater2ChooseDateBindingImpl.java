/*
 * Connects the choose-date order screen to a MainOrderLater2ChooseDateViewModel: the view model
 * supplies button colours, an ETA visibility flag, and the view models for three included layouts.
 * Changes are tracked as bits in mDirtyFlags. setViewModel, invalidateAll and onFieldChange set
 * bits, then executeBindings takes and clears the bits under the lock and updates only the views
 * whose masks match. Each observable the view model exposes is held in one of five numbered slots
 * that updateRegistration points at the current object. A click on the order button reaches the
 * view model as MainOrderLater2ChooseDateButton.Next through _internalCallbackOnClick.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the listener interface lets mCallback1 pass clicks back to _internalCallbackOnClick
 * with the id given when the callback was built.
 */
public class MainOrderLater2ChooseDateBindingImpl extends MainOrderLater2ChooseDateBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts included inside the view at index 1 and which binding slots they fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 9 matches the slot count given to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The three included layouts sit inside the ConstraintLayout at index 1 and fill slots 4,
        // 5 and 6, which the private constructor casts to their binding types.
        sIncludes.setIncludes(1, 
            new String[] {"main_order_common_address", "main_order_common_date_time", "main_busy"},
            new int[] {4, 5, 6},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_order_common_address,
                dk.pelvezo.androidbooking.R.layout.main_order_common_date_time,
                dk.pelvezo.androidbooking.R.layout.main_busy});
        // Views located by resource id rather than by binding tag; they take slots 7 and 8 after
        // the tagged views and includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.main_order_common_eta_top, 7);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.main_order_date_picker, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Held only so its tag can be cleared; no value is bound to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The busy overlay's binding is kept private here, unlike the address and date-time bindings,
     * yet it gets the same invalidate, lifecycle and execute calls.
     */
    @Nullable
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root once and fills a 9-slot array from tags, the include table and
     * the id table; the private constructor then casts each slot.
     */
    public MainOrderLater2ChooseDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainOrderLater2ChooseDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 sets how many observable slots exist, matching local field ids 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[3]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[7]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonDateTimeBinding) bindings[5]
            , (com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker) bindings[8]
            );
        this.mainOrderButton.setTag(null);
        // Registering included bindings makes them children of this binding, so their pending work
        // is run from executeBindings through executeBindingsOn.
        setContainedBinding(this.mainOrderCommonAddress);
        this.mainOrderCommonEtaBottom.setTag(null);
        setContainedBinding(this.mainOrderCommonTimeRight);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        // Tags the root with this binding so the binding can later be found again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first pass, so the click listener and all
        // values are set even before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 0x40 is part of every mask that
                // executeBindings tests and alone forces a full refresh; e.g. 0x40 & 0x62 and 0x40
                // & 0x68 are both nonzero.
                mDirtyFlags = 0x40L;
        }
        mainOrderCommonAddress.invalidateAll();
        mainOrderCommonTimeRight.invalidateAll();
        mboundView6.invalidateAll();
        // Included bindings are invalidated first, so the rebind also refreshes their views.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in any included binding also counts as pending here.
        if (mainOrderCommonAddress.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonTimeRight.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6, the same id passed to notifyPropertyChanged in setViewModel, is
        // accepted; any other id leaves state unchanged and returns false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater2ChooseDateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater2ChooseDateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is inside every read mask (0x7a, 0x72, 0x62, 0x70, 0x60, 0x68), so a new
            // view model, including null, causes all its values to be read again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonAddress.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonTimeRight.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used in updateRegistration; slots 1, 3 and 4 are the
        // foreground colour, ETA visibility and background colour observables.
        switch (localFieldId) {
            case 0 :
                return onChangeMainOrderCommonAddress((dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding) object, fieldId);
            case 1 :
                return onChangeViewModelButtonsForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeMainOrderCommonTimeRight((dk.pelvezo.androidbooking.databinding.MainOrderCommonDateTimeBinding) object, fieldId);
            case 3 :
                return onChangeViewModelEtaViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainOrderCommonAddress(dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding MainOrderCommonAddress, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other field id returns false and sets no bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsForegroundColor(androidx.databinding.ObservableInt ViewModelButtonsForegroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderCommonTimeRight(dk.pelvezo.androidbooking.databinding.MainOrderCommonDateTimeBinding MainOrderCommonTimeRight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEtaViewModelVisible(androidx.databinding.ObservableBoolean ViewModelEtaViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a change during the rest
            // of this method sets new bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEtaViewModelVisibleGet = false;
        dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater2ChooseDateViewModel viewModel = mViewModel;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel viewModelEtaViewModel = null;
        androidx.databinding.ObservableBoolean viewModelEtaViewModelVisible = null;
        androidx.databinding.ObservableInt viewModelButtonsForegroundColor = null;
        int viewModelEtaViewModelVisibleViewVISIBLEViewGONE = 0;
        @androidx.annotation.ColorInt int viewModelButtonsBackgroundColorGet = 0;
        @androidx.annotation.ColorInt int viewModelButtonsForegroundColorGet = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel viewModelAddressViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;
        androidx.databinding.ObservableInt viewModelButtonsBackgroundColor = null;
        int viewModelEtaViewModelEtaViewVISIBLEViewGONE = 0;

        // 0x7a covers the foreground colour, ETA visibility and background colour bits plus the
        // view model and full-refresh bits; bits 0x1 and 0x4 alone skip all reads here.
        if ((dirtyFlags & 0x7aL) != 0) {


            // Example: foregroundColor changes and sets 0x2; 0x2 matches 0x72 and 0x62 but not
            // 0x70, so only the text colour is read and later applied.
            if ((dirtyFlags & 0x72L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttons
                        viewModelButtons = viewModel.getButtons();
                    }


                    if ((dirtyFlags & 0x62L) != 0) {

                            if (viewModelButtons != null) {
                                // read viewModel.buttons.foregroundColor
                                viewModelButtonsForegroundColor = viewModelButtons.getForegroundColor();
                            }
                        // Points slot 1 at the observable just read, or at nothing when it is
                        // null, so a replaced ColorViewModel no longer marks this binding dirty.
                        updateRegistration(1, viewModelButtonsForegroundColor);


                        if (viewModelButtonsForegroundColor != null) {
                            // read viewModel.buttons.foregroundColor.get()
                            viewModelButtonsForegroundColorGet = viewModelButtonsForegroundColor.get();
                        }
                    }
                    if ((dirtyFlags & 0x70L) != 0) {

                            if (viewModelButtons != null) {
                                // read viewModel.buttons.backgroundColor
                                viewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
                            }
                        // Slot 4 follows the background colour observable the same way slot 1
                        // follows the foreground colour.
                        updateRegistration(4, viewModelButtonsBackgroundColor);


                        if (viewModelButtonsBackgroundColor != null) {
                            // read viewModel.buttons.backgroundColor.get()
                            viewModelButtonsBackgroundColorGet = viewModelButtonsBackgroundColor.get();
                        }
                    }
            }
                // The sub-view models change only with the view model itself or a full refresh.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.addressViewModel
                            viewModelAddressViewModel = viewModel.getAddressViewModel();
                            // read viewModel.busyViewModel
                            viewModelBusyViewModel = viewModel.getBusyViewModel();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.etaViewModel
                            viewModelEtaViewModel = viewModel.getEtaViewModel();
                        }


                        if (viewModelEtaViewModel != null) {
                            // read viewModel.etaViewModel.visible
                            viewModelEtaViewModelVisible = viewModelEtaViewModel.getVisible();
                        }
                    // Slot 3 tracks the ETA visible flag; with a null view model or ETA view model
                    // the flag stays false, so both ETA views become GONE.
                    updateRegistration(3, viewModelEtaViewModelVisible);


                    if (viewModelEtaViewModelVisible != null) {
                        // read viewModel.etaViewModel.visible.get()
                        viewModelEtaViewModelVisibleGet = viewModelEtaViewModelVisible.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelEtaViewModelVisibleGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.etaViewModel.visible.get() ? View.VISIBLE : View.GONE
                    viewModelEtaViewModelVisibleViewVISIBLEViewGONE = ((viewModelEtaViewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.etaViewModel.visible.get() ? View.VISIBLE : View.GONE
                    viewModelEtaViewModelEtaViewVISIBLEViewGONE = ((viewModelEtaViewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished

        if ((dirtyFlags & 0x70L) != 0) {

            // The background colour goes through BindingAdaptersKt.setBackgroundTintButton instead
            // of a plain setter; it is 0 when no colour observable exists.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintButton(this.mainOrderButton, viewModelButtonsBackgroundColorGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // mCallback1 never changes, so the listener is attached only on a full refresh (0x40).
            this.mainOrderButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Falls back to colour value 0 when the view model, its buttons or the colour
            // observable is null.
            this.mainOrderButton.setTextColor(viewModelButtonsForegroundColorGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Hands each included layout its own view model; a null view model passes null to all
            // three.
            this.mainOrderCommonAddress.setViewModel(viewModelAddressViewModel);
            this.mainOrderCommonTimeRight.setViewModel(viewModelEtaViewModel);
            this.mboundView6.setViewModel(viewModelBusyViewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The bottom ETA view and the date-time include root share one flag, so they are
            // always shown or hidden together.
            this.mainOrderCommonEtaBottom.setVisibility(viewModelEtaViewModelVisibleViewVISIBLEViewGONE);
            this.mainOrderCommonTimeRight.getRoot().setVisibility(viewModelEtaViewModelEtaViewVISIBLEViewGONE);
        }
        // Runs after this binding has set the included view models, so the included layouts bind
        // values that are already current.
        executeBindingsOn(mainOrderCommonAddress);
        executeBindingsOn(mainOrderCommonTimeRight);
        executeBindingsOn(mboundView6);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater2ChooseDateViewModel viewModel = mViewModel;



        // sourceId is not checked, and mViewModel is read once into a local, so a click with no
        // view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderLater2ChooseDateButton.Next);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainOrderCommonAddress
        flag 1 (0x2L): viewModel.buttons.foregroundColor
        flag 2 (0x4L): mainOrderCommonTimeRight
        flag 3 (0x8L): viewModel.etaViewModel.visible
        flag 4 (0x10L): viewModel.buttons.backgroundColor
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.etaViewModel.visible.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.etaViewModel.visible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
