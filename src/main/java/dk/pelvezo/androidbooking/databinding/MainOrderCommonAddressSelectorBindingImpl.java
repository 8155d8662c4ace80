/*
 * Keeps the address selector layout in step with an AddressSelectorViewModel. Each observable the
 * view model exposes owns one dirty bit (0x1 to 0x20). Change notifications set that bit and ask
 * for a rebind, and executeBindings later re-reads only the flagged values and pushes them into
 * the views. The address field works both ways: text typed into it is written back into the view
 * model's search string through an inverse listener. The seventh view forwards clicks to
 * onClickSkip. Bit 0x40 marks a new view model and 0x80 a full invalidation, and only 0x80
 * attaches the text watcher and the click listener; every access to mDirtyFlags happens under the
 * instance lock.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;

/**
 * Implements the click listener callback interface so that mCallback94 can route a click on the
 * skip view back into _internalCallbackOnClick, together with its source id.
 */
public class MainOrderCommonAddressSelectorBindingImpl extends MainOrderCommonAddressSelectorBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has nothing nested to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is looked up by resource id; all seven bound views are located through
     * the binding tags set in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bound view at slot 6. Its visibility follows showSkipButton, and it carries the skip click
     * listener.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback94;

    /**
     * mapBindings walks the root and fills a seven-slot array, with slot 0 the root
     * ConstraintLayout and slots 1 to 6 the child views, which the private constructor then
     * unpacks.
     */
    public MainOrderCommonAddressSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainOrderCommonAddressSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching registration indices 0 to 5 in
        // executeBindings and onFieldChange; the array slots chosen here decide which view each
        // base-class field refers to.
        super(bindingComponent, root, 6
            , (dk.pelvezo.androidbooking.androidviews.EditField) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The tags were only needed for lookup in mapBindings, and clearing them frees the views'
        // tag slot; setRootTag afterwards links the root back to this binding.
        this.addressInput.setTag(null);
        this.inputAddressMarkerPickupOrDeliveryMarker.setTag(null);
        this.mainOrderAddress2Dots.setTag(null);
        this.mainOrderAddressPickupMarker.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.pickupDeliveryAddressLine1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Runs last, so every view field and the click callback exist before the first binding
        // pass is scheduled.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, replacing any pending bits with 0x80. Every group mask in
     * executeBindings includes 0x80, so the next pass re-reads all six values and also wires the
     * one-time listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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

    /**
     * Variable id 6 is the only one this layout accepts. A value of the wrong type throws
     * ClassCastException at the cast, and any other id returns false so the caller can tell the
     * variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every group mask, so replacing the view model forces all six observables to
     * be fetched and registered again. With null, every value stays at its default of false or
     * null: the marker shows the delivery circle, and the three pickup views and the skip view go
     * GONE.
     */
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration, so case n must refer to the same
     * observable as registration n. Returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPickup((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEnterAddressHint((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelIsSeparatePickupVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShowSkipButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPickupAddressName((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelSearch((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Only notifications with field id 0 set bit 0x1; any other id returns false and schedules
     * nothing.
     */
    private boolean onChangeViewModelIsPickup(androidx.databinding.ObservableBoolean ViewModelIsPickup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the other handlers; bit 0x2 stands for the hint.
     */
    private boolean onChangeViewModelEnterAddressHint(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelEnterAddressHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSeparatePickupVisible(androidx.databinding.ObservableBoolean ViewModelIsSeparatePickupVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSkipButton(androidx.databinding.ObservableBoolean ViewModelShowSkipButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickupAddressName(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelPickupAddressName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is also set after the inverse listener stores typed text into search, so the next
     * pass sends that text back through setText.
     */
    private boolean onChangeViewModelSearch(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock before reading anything, so a change that arrives
     * during the pass sets a fresh bit and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.pelvezo.androidbooking.androidViewModel.ObservableString androidViewModelEnterAddressHint = null;
        java.lang.String androidViewModelEnterAddressHintGet = null;
        boolean androidViewModelIsPickupColor = false;
        boolean viewModelIsSeparatePickupVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelIsSeparatePickupVisible = null;
        int androidViewModelShowSkipButtonViewVISIBLEViewGONE = 0;
        int viewModelShowSkipButtonViewVISIBLEViewGONE = 0;
        boolean viewModelShowSkipButtonGet = false;
        androidx.databinding.ObservableBoolean androidViewModelIsPickup = null;
        androidx.databinding.ObservableBoolean viewModelShowSkipButton = null;
        java.lang.String viewModelPickupAddressNameGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelPickupAddressName = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelSearch = null;
        // Reading the field once keeps the whole pass on a single view model, even if setViewModel
        // runs meanwhile.
        dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable androidViewModelIsPickupColorGetAndroidGraphicsDrawableDrawableNullDrawableIdR6791main_order_address_pickup_markerAndroidViewContextContextGetDrawableAndroidViewModelIsPickupColorGetAndroidGraphicsDrawableDrawableNullAndroidGraphicsDrawableDrawableNullDrawableIdR6839main_order_address_delivery_marker_circleAndroidViewModelIsPickup = null;
        java.lang.String androidViewModelEnterAddressHintGetAndroidViewModelEnterAddressHint = null;
        java.lang.String viewModelSearchGet = null;

        // 0xff covers the six value bits plus 0x40 and 0x80; when none is set, nothing is fetched.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs for an isPickup change, a new view model or a full invalidation. For example,
            // flags of 0x1 alone enter only this group, because 0x1 masked with 0xc2, 0xc4, 0xc8,
            // 0xd0 and 0xe0 is zero in each case.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.isPickup
                        androidViewModelIsPickup = viewModel.isPickup();
                    }
                    // Registering even a null observable matters, because updateRegistration drops
                    // the listener on the previous view model's observable so that it no longer
                    // marks this binding dirty.
                    updateRegistration(0, androidViewModelIsPickup);


                    if (androidViewModelIsPickup != null) {
                        // read ViewModel.isPickup.get()
                        androidViewModelIsPickupColor = androidViewModelIsPickup.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(androidViewModelIsPickupColor) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read ViewModel.isPickup.get() ? @drawable/main_order_address_pickup_marker : @drawable/main_order_address_delivery_marker_circle
                    androidViewModelIsPickupColorGetAndroidGraphicsDrawableDrawableNullDrawableIdR6791main_order_address_pickup_markerAndroidViewContextContextGetDrawableAndroidViewModelIsPickupColorGetAndroidGraphicsDrawableDrawableNullAndroidGraphicsDrawableDrawableNullDrawableIdR6839main_order_address_delivery_marker_circleAndroidViewModelIsPickup = androidViewModelIsPickupColor ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.inputAddressMarkerPickupOrDeliveryMarker.getContext(), R.drawable.main_order_address_pickup_marker) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.inputAddressMarkerPickupOrDeliveryMarker.getContext(), R.drawable.main_order_address_delivery_marker_circle);
            }
            // Hint group. A missing view model or observable leaves the hint null.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.enterAddressHint
                        androidViewModelEnterAddressHint = viewModel.getEnterAddressHint();
                    }
                    updateRegistration(1, androidViewModelEnterAddressHint);


                    if (androidViewModelEnterAddressHint != null) {
                        // read ViewModel.enterAddressHint.get()
                        androidViewModelEnterAddressHintGet = androidViewModelEnterAddressHint.get();
                    }


                    // read ViewModel.enterAddressHint.get()
                    androidViewModelEnterAddressHintGetAndroidViewModelEnterAddressHint = androidViewModelEnterAddressHintGet;
            }
            // isSeparatePickupVisible decides the visibility shared by the dots, the pickup marker
            // and the pickup address line. True gives VISIBLE; false or missing gives GONE, which
            // also removes the views from layout.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isSeparatePickupVisible
                        viewModelIsSeparatePickupVisible = viewModel.isSeparatePickupVisible();
                    }
                    updateRegistration(2, viewModelIsSeparatePickupVisible);


                    if (viewModelIsSeparatePickupVisible != null) {
                        // read ViewModel.isSeparatePickupVisible.get()
                        viewModelIsSeparatePickupVisibleGet = viewModelIsSeparatePickupVisible.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelIsSeparatePickupVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read ViewModel.isSeparatePickupVisible.get() ? View.VISIBLE : View.GONE
                    androidViewModelShowSkipButtonViewVISIBLEViewGONE = viewModelIsSeparatePickupVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // showSkipButton controls only the skip text view, with the same VISIBLE or GONE rule.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showSkipButton
                        viewModelShowSkipButton = viewModel.getShowSkipButton();
                    }
                    updateRegistration(3, viewModelShowSkipButton);


                    if (viewModelShowSkipButton != null) {
                        // read ViewModel.showSkipButton.get()
                        viewModelShowSkipButtonGet = viewModelShowSkipButton.get();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelShowSkipButtonGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read ViewModel.showSkipButton.get() ? View.VISIBLE : View.GONE
                    viewModelShowSkipButtonViewVISIBLEViewGONE = viewModelShowSkipButtonGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xd0 is 0x10 | 0x40 | 0x80, so a change to the pickup name refreshes only the pickup
            // address line.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.pickupAddressName
                        viewModelPickupAddressName = viewModel.getPickupAddressName();
                    }
                    updateRegistration(4, viewModelPickupAddressName);


                    if (viewModelPickupAddressName != null) {
                        // read ViewModel.pickupAddressName.get()
                        viewModelPickupAddressNameGet = viewModelPickupAddressName.get();
                    }
            }
            // 0xe0 is 0x20 | 0x40 | 0x80. The search text is read here and written to the address
            // field below.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.search
                        viewModelSearch = viewModel.getSearch();
                    }
                    updateRegistration(5, viewModelSearch);


                    if (viewModelSearch != null) {
                        // read ViewModel.search.get()
                        viewModelSearchGet = viewModelSearch.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc2L) != 0) {

            // The address field shows the view model's hint, and a missing hint sets null.
            this.addressInput.setHint(androidViewModelEnterAddressHintGetAndroidViewModelEnterAddressHint);
        }
        // Text echoed back from the inverse listener matches what the field already shows, and
        // TextViewBindingAdapter.setText leaves unchanged text alone, so the echo does not reset
        // the field.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, viewModelSearchGet);
        }
        // Listeners are attached only on a pass that sees 0x80, which only invalidateAll sets.
        // Replacing the view model never re-adds them, and both handlers read mViewModel at the
        // time of the click or edit instead.
        if ((dirtyFlags & 0x80L) != 0) {

            // Only the after-change hook is supplied, and it is the inverse listener that writes
            // typed text into search.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressInputandroidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback94);
        }
        // A true isPickup shows the pickup marker. False, or a missing view model or observable,
        // shows the delivery circle drawable, loaded through AppCompatResources with the marker
        // view's context.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.inputAddressMarkerPickupOrDeliveryMarker, androidViewModelIsPickupColorGetAndroidGraphicsDrawableDrawableNullDrawableIdR6791main_order_address_pickup_markerAndroidViewContextContextGetDrawableAndroidViewModelIsPickupColorGetAndroidGraphicsDrawableDrawableNullAndroidGraphicsDrawableDrawableNullDrawableIdR6839main_order_address_delivery_marker_circleAndroidViewModelIsPickup);
        }
        // All three views share one visibility value computed from isSeparatePickupVisible.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mainOrderAddress2Dots.setVisibility(androidViewModelShowSkipButtonViewVISIBLEViewGONE);
            this.mainOrderAddressPickupMarker.setVisibility(androidViewModelShowSkipButtonViewVISIBLEViewGONE);
            this.pickupDeliveryAddressLine1.setVisibility(androidViewModelShowSkipButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView6.setVisibility(viewModelShowSkipButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupDeliveryAddressLine1, viewModelPickupAddressNameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The source id is ignored because this binding has a single click callback, created with
        // id 1. A click before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickSkip();
        }
    }
    //callback impl
    private androidx.databinding.InverseBindingListener addressInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on edits in addressInput: it reads the field's current string and stores it into
        // search. Nothing is written while the view model or its search observable is null, so
        // typing at that point is dropped without an error.
        @Override
        public void onChange() {
            // Inverse of ViewModel.search.get()
            //         is ViewModel.search.set((java.lang.String) callbackArg)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addressInput);
            // viewModel
            dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.search
            dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelSearch = null;
            // viewModel.search != null
            boolean viewModelSearchJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Fetched again here rather than taken from the last pass, so it targets whatever
                // search observable the current view model holds.
                viewModelSearch = viewModel.getSearch();

                viewModelSearchJavaLangObjectNull = (viewModelSearch) != (null);
                if (viewModelSearchJavaLangObjectNull) {




                    viewModelSearch.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
