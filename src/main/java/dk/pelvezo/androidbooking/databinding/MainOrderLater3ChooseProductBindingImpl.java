/*
 * Binds a product-choice screen's view model to a ConstraintLayout that holds seven included
 * sub-layouts and a panel with two buttons. The constructor finds the views with mapBindings,
 * links the included bindings, creates two click listeners and calls invalidateAll so the first
 * pass binds everything. Later changes arrive through setViewModel or onFieldChange, and each one
 * sets bits in mDirtyFlags. executeBindings takes and clears those bits, reads the view model's
 * observables and registers them for change tracking. It then pushes colors, visibilities and
 * child view models to the views before running the included bindings. mDirtyFlags is shared
 * between threads and is only read or written inside synchronized(this).
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import dk.pelvezo.androidbooking.R;

/**
 * Implements the callback Listener so that the two click-listener objects created in the
 * constructor can report back here with a source id of 1 or 2, which _internalCallbackOnClick then
 * routes to the view model.
 */
public class MainOrderLater3ChooseProductBindingImpl extends MainOrderLater3ChooseProductBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Describes which layouts are included and where: inside view slot 0 (the root card) it
     * includes six layouts, and inside view slot 2 (the button panel FrameLayout) it includes the
     * swipe component.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to slots 12 to 15, so mapBindings still finds
     * those dividers and the barrier and the constructor can hand them to the superclass as
     * fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 16 here is the total number of binding slots (0 to 15). It must match the count
        // passed to mapBindings and the highest index read in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The three arrays line up by position: layout name, target slot, layout resource. For
        // example, main_order_common_price lands in slot 10, which the constructor casts to
        // MainOrderCommonPriceBinding. Reordering one array without the others would break those
        // casts.
        sIncludes.setIncludes(0, 
            new String[] {"main_order_common_address", "main_order_common_double_date_time", "main_order_product_note_component", "main_order_product_component", "main_order_common_payment_method_editable", "main_order_common_price"},
            new int[] {5, 6, 7, 8, 9, 10},
            new int[] {R.layout.main_order_common_address,
                R.layout.main_order_common_double_date_time,
                R.layout.main_order_product_note_component,
                R.layout.main_order_product_component,
                R.layout.main_order_common_payment_method_editable,
                R.layout.main_order_common_price});
        // The swipe component sits inside the button panel rather than the root, so its include is
        // keyed by slot 2 and lands in slot 11.
        sIncludes.setIncludes(2, 
            new String[] {"main_order_swipe_component"},
            new int[] {11},
            new int[] {R.layout.main_order_swipe_component});
        // Slots 12 to 14 are the three bottom dividers and 15 is the bottom barrier. The
        // constructor reads these exact indices, so they must stay aligned with it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_order_common_address_bottom_divider, 12);
        sViewsWithIds.put(R.id.main_order_common_time_bottom_divider, 13);
        sViewsWithIds.put(R.id.main_order_products_bottom_divider, 14);
        sViewsWithIds.put(R.id.bottom_horizontal_barrier, 15);
    }
    /**
     * Listener with source id 1. The constructor creates it and executeBindings attaches it to the
     * next button, so a click reaches onClickNextRideSharing.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    /**
     * Listener with source id 2. It is attached to the call button, so a click reaches
     * onClickCall.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback119;

    /**
     * Fills a 16-element array with the views and included bindings found under root, using the
     * tables above, then hands that array to the private constructor.
     */
    public MainOrderLater3ChooseProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the mapped array into typed fields, links child bindings, tags the root and then
     * schedules the first full bind. The invalidateAll call must come last, because it touches the
     * included-binding fields and the listeners.
     */
    private MainOrderLater3ChooseProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed to the superclass is the number of observable local-field slots this
        // binding tracks, matching the onFieldChange cases 0 to 11. Each cast index must match the
        // slot assigned in sIncludes or sViewsWithIds.
        super(bindingComponent, root, 12
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding) bindings[5]
            , (android.view.View) bindings[12]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonPaymentMethodEditableBinding) bindings[9]
            , (android.view.View) bindings[1]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceBinding) bindings[10]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleDateTimeBinding) bindings[6]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (dk.pelvezo.androidbooking.databinding.MainOrderProductNoteComponentBinding) bindings[7]
            , (dk.pelvezo.androidbooking.databinding.MainOrderProductComponentBinding) bindings[8]
            , (android.view.View) bindings[14]
            , (dk.pelvezo.androidbooking.databinding.MainOrderSwipeComponentBinding) bindings[11]
            );
        // Clears the tag that mapBindings used to locate this view, so the view's tag is free
        // again once the binding holds a direct reference.
        this.mainOrderButtonCall.setTag(null);
        this.mainOrderButtonNext.setTag(null);
        this.mainOrderButtonPanel.setTag(null);
        // Links each included binding to this one, so its rebind requests go through this binding
        // and it runs as part of this binding's executeBindings.
        setContainedBinding(this.mainOrderCommonAddress);
        setContainedBinding(this.mainOrderCommonPayment);
        this.mainOrderCommonPaymentBottomDivider.setTag(null);
        setContainedBinding(this.mainOrderCommonPrice);
        setContainedBinding(this.mainOrderCommonTime);
        this.mainOrderLater3Card.setTag(null);
        setContainedBinding(this.mainOrderLaterProductNote);
        setContainedBinding(this.mainOrderProducts);
        setContainedBinding(this.mainOrderSwipeComponent);
        // Tags the root view with this binding, so that looking up the binding from the root view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback118 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Each listener carries this binding plus its source id. The click handler reads
        // mViewModel at click time, so these listeners never need replacing when the view model
        // changes.
        mCallback119 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        // Sets the full-invalidate flag, so the first executeBindings pass reads every value and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes the flags under the same lock that executeBindings and the onChange helpers use,
        // so a concurrent snapshot never sees a half-updated value.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        mainOrderCommonAddress.invalidateAll();
        mainOrderCommonTime.invalidateAll();
        mainOrderLaterProductNote.invalidateAll();
        mainOrderProducts.invalidateAll();
        mainOrderCommonPayment.invalidateAll();
        mainOrderCommonPrice.invalidateAll();
        mainOrderSwipeComponent.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or any of the seven included bindings
     * does. It checks its own flags under the lock first, then the children in a fixed order, and
     * returns at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainOrderCommonAddress.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonTime.hasPendingBindings()) {
            return true;
        }
        if (mainOrderLaterProductNote.hasPendingBindings()) {
            return true;
        }
        if (mainOrderProducts.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonPayment.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonPrice.hasPendingBindings()) {
            return true;
        }
        if (mainOrderSwipeComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 6, the same id that setViewModel passes to notifyPropertyChanged, is
     * accepted. Any other id returns false so the caller knows the variable was not handled here.
     * The value is cast without a check, so an object of another type with id 6 fails with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater3ChooseProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, which may be null, and marks bit 0x1000. That bit is part of
     * every view-model mask in executeBindings, so all values are re-read on the next pass. This
     * method does not bind at once; requestRebind only schedules the work. With null, the next
     * pass hands null to every child binding and leaves colors at 0 and all flag-driven views
     * GONE.
     */
    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater3ChooseProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to all seven included bindings, so that they and this
     * binding observe with one owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonAddress.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonTime.setLifecycleOwner(lifecycleOwner);
        mainOrderLaterProductNote.setLifecycleOwner(lifecycleOwner);
        mainOrderProducts.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonPayment.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonPrice.setLifecycleOwner(lifecycleOwner);
        mainOrderSwipeComponent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The localFieldId is the slot number used when an observable was registered, and it equals
     * the bit position marked: slot 2 (background color) sets 0x4, and slot 8 (call flag) sets
     * 0x100. Slots outside 0 to 11 return false, meaning no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainOrderCommonAddress((dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPaymentMethodViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeMainOrderLaterProductNote((dk.pelvezo.androidbooking.databinding.MainOrderProductNoteComponentBinding) object, fieldId);
            case 4 :
                return onChangeMainOrderCommonPrice((dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceBinding) object, fieldId);
            case 5 :
                return onChangeViewModelButtonTypeIsNextRidesharing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelButtonsForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeMainOrderCommonPayment((dk.pelvezo.androidbooking.databinding.MainOrderCommonPaymentMethodEditableBinding) object, fieldId);
            case 8 :
                return onChangeViewModelButtonTypeIsCall((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeMainOrderProducts((dk.pelvezo.androidbooking.databinding.MainOrderProductComponentBinding) object, fieldId);
            case 10 :
                return onChangeMainOrderCommonTime((dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleDateTimeBinding) object, fieldId);
            case 11 :
                return onChangeMainOrderSwipeComponent((dk.pelvezo.androidbooking.databinding.MainOrderSwipeComponentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each helper like this reacts only to fieldId 0, which stands for a change of the whole
     * object. It then sets its own bit under the lock and returns true so that a rebind is
     * requested. Any other fieldId returns false and is ignored.
     */
    private boolean onChangeMainOrderCommonAddress(dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding MainOrderCommonAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls inside mask 0x3002, so a change here re-reads the payment view model's visible
     * flag and updates only the payment divider's visibility.
     */
    private boolean onChangeViewModelPaymentMethodViewModelVisible(androidx.databinding.ObservableBoolean ViewModelPaymentMethodViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderLaterProductNote(dk.pelvezo.androidbooking.databinding.MainOrderProductNoteComponentBinding MainOrderLaterProductNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderCommonPrice(dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceBinding MainOrderCommonPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 falls in masks 0x3020 and 0x3120, so a change here updates both the next button and
     * the swipe component's visibility.
     */
    private boolean onChangeViewModelButtonTypeIsNextRidesharing(androidx.databinding.ObservableBoolean ViewModelButtonTypeIsNextRidesharing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsForegroundColor(androidx.databinding.ObservableInt ViewModelButtonsForegroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderCommonPayment(dk.pelvezo.androidbooking.databinding.MainOrderCommonPaymentMethodEditableBinding MainOrderCommonPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 falls in masks 0x3100 and 0x3120, so a change here updates both the call button
     * and the swipe component's visibility.
     */
    private boolean onChangeViewModelButtonTypeIsCall(androidx.databinding.ObservableBoolean ViewModelButtonTypeIsCall, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderProducts(dk.pelvezo.androidbooking.databinding.MainOrderProductComponentBinding MainOrderProducts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderCommonTime(dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleDateTimeBinding MainOrderCommonTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderSwipeComponent(dk.pelvezo.androidbooking.databinding.MainOrderSwipeComponentBinding MainOrderSwipeComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Does all view updates in one pass. It takes the dirty bits, reads only the values whose bits
     * are set, computes visibilities, and then writes to views block by block using the same
     * masks. It ends by running the included bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step. A change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost or cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once into a local, so a setViewModel call from another thread
        // cannot swap it partway through this pass.
        dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater3ChooseProductViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelButtonsBackgroundColor = null;
        int viewModelButtonsBackgroundColorGet = 0;
        androidx.databinding.ObservableInt viewModelButtonsForegroundColor = null;
        int viewModelButtonsForegroundColorGet = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;
        androidx.databinding.ObservableBoolean viewModelPaymentMethodViewModelVisible = null;
        boolean viewModelPaymentMethodViewModelVisibleGet = false;
        int viewModelPaymentMethodViewModelVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelButtonTypeIsNextRidesharing = null;
        boolean viewModelButtonTypeIsNextRidesharingGet = false;
        boolean viewModelButtonTypeIsNextRidesharingNot = false;
        int viewModelButtonTypeIsNextRidesharingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelButtonTypeIsCall = null;
        boolean viewModelButtonTypeIsCallGet = false;
        boolean viewModelButtonTypeIsCallNot = false;
        int viewModelButtonTypeIsCallViewVISIBLEViewGONE = 0;
        boolean viewModelButtonTypeIsCallNotViewModelButtonTypeIsNextRidesharingNotBooleanFalse = false;
        int viewModelButtonTypeIsCallNotViewModelButtonTypeIsNextRidesharingNotBooleanFalseViewVISIBLEViewGONE = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel viewModelPickupTimeViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel viewModelEtaViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceParentViewModel viewModelPriceParentViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.product.ProductNoteComponentViewModel viewModelChooseProductViewModelProductNoteComponent = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.swipe.DefaultMainOrderSwipeComponentViewModel viewModelSwipeViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel viewModelAddressViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.product.DefaultMainOrderChooseProductComponentViewModel viewModelChooseProductViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPaymentMethodEditableViewModel viewModelPaymentMethodViewModel = null;

        // 0x3166 is the union of the view-model bit 0x1000, the full-invalidate bit 0x2000 and the
        // observable bits 0x2, 0x4, 0x20, 0x40 and 0x100. Bits set only by included bindings, such
        // as 0x1, skip all the reading below.
        if ((dirtyFlags & 0x3166L) != 0) {


            // The child view models are re-read only when the view model itself changed or on a
            // full invalidate. They are not re-read when one of the observables changed.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressViewModel
                        viewModelAddressViewModel = viewModel.getAddressViewModel();
                        // read viewModel.swipeViewModel
                        viewModelSwipeViewModel = viewModel.getSwipeViewModel();
                        // read viewModel.priceParentViewModel
                        viewModelPriceParentViewModel = viewModel.getPriceParentViewModel();
                        // read viewModel.chooseProductViewModel
                        viewModelChooseProductViewModel = viewModel.getChooseProductViewModel();
                        // read viewModel.pickupTimeViewModel
                        viewModelPickupTimeViewModel = viewModel.getPickupTimeViewModel();
                        // read viewModel.etaViewModel
                        viewModelEtaViewModel = viewModel.getEtaViewModel();
                    }


                    // The product note model is reached through the product-choice model, so it
                    // stays null whenever that model, or the view model, is null.
                    if (viewModelChooseProductViewModel != null) {
                        // read viewModel.chooseProductViewModel.productNoteComponent
                        viewModelChooseProductViewModelProductNoteComponent = viewModelChooseProductViewModel.getProductNoteComponent();
                    }
            }
            // 0x3044 also covers either color bit, because both colors come from the same buttons
            // object.
            if ((dirtyFlags & 0x3044L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttons
                        viewModelButtons = viewModel.getButtons();
                    }

                // Background color is re-read only for its own bit 0x4 or a view-model change.
                // With no buttons object, the color stays 0.
                if ((dirtyFlags & 0x3004L) != 0) {

                        if (viewModelButtons != null) {
                            // read viewModel.buttons.backgroundColor
                            viewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
                        }
                        // Registers the observable in slot 2, replacing whatever was registered
                        // there before. Its later changes then come back as onFieldChange case 2
                        // and set bit 0x4.
                        updateRegistration(2, viewModelButtonsBackgroundColor);


                        if (viewModelButtonsBackgroundColor != null) {
                            // read viewModel.buttons.backgroundColor.get()
                            viewModelButtonsBackgroundColorGet = viewModelButtonsBackgroundColor.get();
                        }
                }
                // Foreground color mirrors the background block, using bit 0x40 and registration
                // slot 6. When the observable is missing, the text color stays 0.
                if ((dirtyFlags & 0x3040L) != 0) {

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
            // The visible flag defaults to false, so with no payment model the divider becomes
            // GONE. Registration slot 1 feeds bit 0x2.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentMethodViewModel
                        viewModelPaymentMethodViewModel = viewModel.getPaymentMethodViewModel();
                    }


                    if (viewModelPaymentMethodViewModel != null) {
                        // read viewModel.paymentMethodViewModel.visible
                        viewModelPaymentMethodViewModelVisible = viewModelPaymentMethodViewModel.getVisible();
                    }
                    updateRegistration(1, viewModelPaymentMethodViewModelVisible);


                    if (viewModelPaymentMethodViewModelVisible != null) {
                        // read viewModel.paymentMethodViewModel.visible.get()
                        viewModelPaymentMethodViewModelVisibleGet = viewModelPaymentMethodViewModelVisible.get();
                    }
                // Records in the local bits which branch of the visibility choice was taken. Only
                // the local copy changes; mDirtyFlags is not touched.
                if((dirtyFlags & 0x3002L) != 0) {
                    if(viewModelPaymentMethodViewModelVisibleGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.paymentMethodViewModel.visible.get() ? View.VISIBLE : View.GONE
                    viewModelPaymentMethodViewModelVisibleViewVISIBLEViewGONE = ((viewModelPaymentMethodViewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The next button shows only when the next-ridesharing flag is true; false or a
            // missing observable gives GONE. Registration slot 5 feeds bit 0x20.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonTypeIsNextRidesharing
                        viewModelButtonTypeIsNextRidesharing = viewModel.getButtonTypeIsNextRidesharing();
                    }
                    updateRegistration(5, viewModelButtonTypeIsNextRidesharing);


                    if (viewModelButtonTypeIsNextRidesharing != null) {
                        // read viewModel.buttonTypeIsNextRidesharing.get()
                        viewModelButtonTypeIsNextRidesharingGet = viewModelButtonTypeIsNextRidesharing.get();
                    }
                if((dirtyFlags & 0x3020L) != 0) {
                    if(viewModelButtonTypeIsNextRidesharingGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.buttonTypeIsNextRidesharing.get() ? View.VISIBLE : View.GONE
                    viewModelButtonTypeIsNextRidesharingViewVISIBLEViewGONE = ((viewModelButtonTypeIsNextRidesharingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Entered for either the call bit or the ridesharing bit, because the swipe
            // component's visibility below depends on both flags. The call button's own visibility
            // is computed only under 0x3100.
            if ((dirtyFlags & 0x3120L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonTypeIsCall
                        viewModelButtonTypeIsCall = viewModel.getButtonTypeIsCall();
                    }
                    updateRegistration(8, viewModelButtonTypeIsCall);


                    if (viewModelButtonTypeIsCall != null) {
                        // read viewModel.buttonTypeIsCall.get()
                        viewModelButtonTypeIsCallGet = viewModelButtonTypeIsCall.get();
                    }
                if((dirtyFlags & 0x3100L) != 0) {
                    if(viewModelButtonTypeIsCallGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // Computes the call button's visibility only when the call flag or the view model
                // changed. A ridesharing-only change leaves the value unused.
                if ((dirtyFlags & 0x3100L) != 0) {
                    // read viewModel.buttonTypeIsCall.get() ? View.VISIBLE : View.GONE
                    viewModelButtonTypeIsCallViewVISIBLEViewGONE = ((viewModelButtonTypeIsCallGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                    // read !viewModel.buttonTypeIsCall.get()
                    viewModelButtonTypeIsCallNot = !viewModelButtonTypeIsCallGet;
                // Sets bit 0x800000 when the call flag is false. That bit gates the next block,
                // which fetches the ridesharing flag needed for the swipe decision.
                if((dirtyFlags & 0x3120L) != 0) {
                    if(viewModelButtonTypeIsCallNot) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
        }
        // the next ridesharing flag is only needed for the swipe component while the call button is hidden

        if ((dirtyFlags & 0x800000L) != 0) {

                // Re-fetches the ridesharing flag because the earlier block may have been skipped.
                // For example, with dirty bits 0x100 and the call flag turning false, the 0x3020
                // block does not run. Without this read, the ridesharing value would stay at its
                // default false and the swipe component's visibility would rest on a value never
                // read from the view model.
                if (viewModel != null) {
                    // read viewModel.buttonTypeIsNextRidesharing
                    viewModelButtonTypeIsNextRidesharing = viewModel.getButtonTypeIsNextRidesharing();
                }
                // Re-registers slot 5 so the ridesharing observable stays tracked even on passes
                // where only the call flag triggered this read.
                updateRegistration(5, viewModelButtonTypeIsNextRidesharing);


                if (viewModelButtonTypeIsNextRidesharing != null) {
                    // read viewModel.buttonTypeIsNextRidesharing.get()
                    viewModelButtonTypeIsNextRidesharingGet = viewModelButtonTypeIsNextRidesharing.get();
                }
            if((dirtyFlags & 0x3020L) != 0) {
                if(viewModelButtonTypeIsNextRidesharingGet) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read !viewModel.buttonTypeIsNextRidesharing.get()
                viewModelButtonTypeIsNextRidesharingNot = !viewModelButtonTypeIsNextRidesharingGet;
        }

        // The swipe component is visible only when both flags are false. Traced cases: call false
        // and ridesharing false give VISIBLE; call true gives GONE whatever ridesharing is; call
        // false with ridesharing true gives GONE.
        if ((dirtyFlags & 0x3120L) != 0) {

                // read !viewModel.buttonTypeIsCall.get() ? !viewModel.buttonTypeIsNextRidesharing.get() : false
                viewModelButtonTypeIsCallNotViewModelButtonTypeIsNextRidesharingNotBooleanFalse = ((viewModelButtonTypeIsCallNot) ? (viewModelButtonTypeIsNextRidesharingNot) : (false));
            if((dirtyFlags & 0x3120L) != 0) {
                if(viewModelButtonTypeIsCallNotViewModelButtonTypeIsNextRidesharingNotBooleanFalse) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read (!viewModel.buttonTypeIsCall.get() ? !viewModel.buttonTypeIsNextRidesharing.get() : false) ? View.VISIBLE : View.GONE
                viewModelButtonTypeIsCallNotViewModelButtonTypeIsNextRidesharingNotBooleanFalseViewVISIBLEViewGONE = ((viewModelButtonTypeIsCallNotViewModelButtonTypeIsNextRidesharingNotBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both buttons always get the same background tint through the shared adapter, with 0 when
        // no color is available.
        if ((dirtyFlags & 0x3004L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintButton(this.mainOrderButtonCall, viewModelButtonsBackgroundColorGet);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintButton(this.mainOrderButtonNext, viewModelButtonsBackgroundColorGet);
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers once.
        // They are not reattached on a view-model change because each click reads mViewModel when
        // it happens.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.mainOrderButtonCall.setOnClickListener(mCallback119);
            this.mainOrderButtonNext.setOnClickListener(mCallback118);
        }
        // Both buttons share one text color, taken from the buttons object's foreground color.
        if ((dirtyFlags & 0x3040L) != 0) {

            this.mainOrderButtonCall.setTextColor(viewModelButtonsForegroundColorGet);
            this.mainOrderButtonNext.setTextColor(viewModelButtonsForegroundColorGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            this.mainOrderButtonCall.setVisibility(viewModelButtonTypeIsCallViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            this.mainOrderButtonNext.setVisibility(viewModelButtonTypeIsNextRidesharingViewVISIBLEViewGONE);
        }
        // Hands every included binding its child model whenever the view model changes. The time
        // component gets the pickup time as left and the ETA as right. Any of these may be null
        // when the view model or an intermediate model is null.
        if ((dirtyFlags & 0x3000L) != 0) {

            this.mainOrderCommonAddress.setViewModel(viewModelAddressViewModel);
            this.mainOrderCommonPayment.setViewModel(viewModelPaymentMethodViewModel);
            this.mainOrderCommonPrice.setViewModel(viewModelPriceParentViewModel);
            this.mainOrderCommonTime.setLeft(viewModelPickupTimeViewModel);
            this.mainOrderCommonTime.setRight(viewModelEtaViewModel);
            this.mainOrderLaterProductNote.setViewModel(viewModelChooseProductViewModelProductNoteComponent);
            this.mainOrderProducts.setViewModel(viewModelChooseProductViewModel);
            this.mainOrderSwipeComponent.setViewModel(viewModelSwipeViewModel);
        }
        // Only the divider follows the payment model's visible flag here; the included payment
        // layout gets its model in the block above.
        if ((dirtyFlags & 0x3002L) != 0) {

            this.mainOrderCommonPaymentBottomDivider.setVisibility(viewModelPaymentMethodViewModelVisibleViewVISIBLEViewGONE);
        }
        // Sets visibility on the swipe component's root view, because the included binding is not
        // a View itself.
        if ((dirtyFlags & 0x3120L) != 0) {

            this.mainOrderSwipeComponent.getRoot().setVisibility(viewModelButtonTypeIsCallNotViewModelButtonTypeIsNextRidesharingNotBooleanFalseViewVISIBLEViewGONE);
        }
        // Runs each included binding's pending work after this pass has given it new models, so it
        // binds against current values in a fixed order.
        executeBindingsOn(mainOrderCommonAddress);
        executeBindingsOn(mainOrderCommonTime);
        executeBindingsOn(mainOrderLaterProductNote);
        executeBindingsOn(mainOrderProducts);
        executeBindingsOn(mainOrderCommonPayment);
        executeBindingsOn(mainOrderCommonPrice);
        executeBindingsOn(mainOrderSwipeComponent);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from the next button's listener and id 2 from the call button's. Each
        // case reads mViewModel once into a local and ignores the click when no view model is set.
        // Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater3ChooseProductViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Forwards the next-button click to the view model; how the screen reacts is
                    // decided there.
                    viewModel.onClickNextRideSharing();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater3ChooseProductViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Forwards the call-button click to the view model.
                    viewModel.onClickCall();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainOrderCommonAddress
        flag 1 (0x2L): viewModel.paymentMethodViewModel.visible
        flag 2 (0x4L): viewModel.buttons.backgroundColor
        flag 3 (0x8L): mainOrderLaterProductNote
        flag 4 (0x10L): mainOrderCommonPrice
        flag 5 (0x20L): viewModel.buttonTypeIsNextRidesharing
        flag 6 (0x40L): viewModel.buttons.foregroundColor
        flag 7 (0x80L): mainOrderCommonPayment
        flag 8 (0x100L): viewModel.buttonTypeIsCall
        flag 9 (0x200L): mainOrderProducts
        flag 10 (0x400L): mainOrderCommonTime
        flag 11 (0x800L): mainOrderSwipeComponent
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
        flag 14 (0x4000L): viewModel.paymentMethodViewModel.visible.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.paymentMethodViewModel.visible.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): (!viewModel.buttonTypeIsCall.get() ? !viewModel.buttonTypeIsNextRidesharing.get() : false) ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): (!viewModel.buttonTypeIsCall.get() ? !viewModel.buttonTypeIsNextRidesharing.get() : false) ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.buttonTypeIsCall.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.buttonTypeIsCall.get() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.buttonTypeIsNextRidesharing.get() ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.buttonTypeIsNextRidesharing.get() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): !viewModel.buttonTypeIsCall.get() ? !viewModel.buttonTypeIsNextRidesharing.get() : false
        flag 23 (0x800000L): !viewModel.buttonTypeIsCall.get() ? !viewModel.buttonTypeIsNextRidesharing.get() : false
    flag mapping end*/
}
