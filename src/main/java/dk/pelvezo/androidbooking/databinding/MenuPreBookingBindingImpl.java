/*
 * Binds the pre-booking menu layout to a MenuPreBookingViewModel. The public constructor maps the
 * inflated view tree into 25 slots, wires thirteen included child bindings and creates three click
 * listeners. Changes arrive through setViewModel or onFieldChange. Each of these ORs one bit into
 * mDirtyFlags under the instance lock and asks for a rebind. executeBindings then takes and clears
 * those bits, rereads only the view-model paths whose masks match, applies visibility, text and
 * child view models, and finally runs the children's own pending bindings. Clicks come back
 * through _internalCallbackOnClick, which routes each one to the view model by its source id.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

/**
 * The listener interface lets the three OnClickListener objects built in the constructor call back
 * into _internalCallbackOnClick, each with its own source id.
 */
public class MenuPreBookingBindingImpl extends MenuPreBookingBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * One shared static table that says which layouts are included under which parent slot and
     * which slots their bindings fill; mapBindings reads it when it builds the slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that have an id but take no binding of their own, so
     * mapBindings still places them in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 is the size of the bindings array. It must equal the count passed to mapBindings in
        // the public constructor, and every slot index used in this class, up to 24, must fall
        // below it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // Slot 1, the header container, includes the right icon-and-text button; its binding lands
        // in slot 10.
        sIncludes.setIncludes(1, 
            new String[] {"menu_header_right_icon_text_button"},
            new int[] {10},
            new int[] {dk.pelvezo.androidbooking.R.layout.menu_header_right_icon_text_button});
        // Slot 4, the LinearLayout kept as mboundView4, includes eleven layouts whose bindings
        // fill slots 11 to 21 in order. main_order_common_info_with_icon appears twice, at slots
        // 16 and 19, so one layout yields two separate bindings, which the super call passes on as
        // two distinct arguments.
        sIncludes.setIncludes(4, 
            new String[] {"map_on_receipt", "main_order_common_flight", "main_order_common_address", "main_order_common_double_date_time", "main_order_common_info_with_central", "main_order_common_info_with_icon", "main_order_product_note_component", "main_order_common_payment_method", "main_order_common_info_with_icon", "main_order_common_price_total", "main_order_common_price_discount"},
            new int[] {11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21},
            new int[] {dk.pelvezo.androidbooking.R.layout.map_on_receipt, dk.pelvezo.androidbooking.R.layout.main_order_common_flight, dk.pelvezo.androidbooking.R.layout.main_order_common_address, dk.pelvezo.androidbooking.R.layout.main_order_common_double_date_time, dk.pelvezo.androidbooking.R.layout.main_order_common_info_with_central, dk.pelvezo.androidbooking.R.layout.main_order_common_info_with_icon, dk.pelvezo.androidbooking.R.layout.main_order_product_note_component, dk.pelvezo.androidbooking.R.layout.main_order_common_payment_method, dk.pelvezo.androidbooking.R.layout.main_order_common_info_with_icon, dk.pelvezo.androidbooking.R.layout.main_order_common_price_total, dk.pelvezo.androidbooking.R.layout.main_order_common_price_discount});
        // Slot 7, the ConstraintLayout kept as mboundView7, includes the busy layout, whose
        // binding lands in slot 22.
        sIncludes.setIncludes(7, 
            new String[] {"main_busy"},
            new int[] {22},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_busy});
        // These ids land in slots 9, 23 and 24, which the super call casts to a plain View, a
        // ScrollView and a FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.main_order_common_ridesharing_baggage, 9);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.menu_content_container, 23);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.drive_details_map_container, 24);
    }
    // views
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MenuHeaderRightIconTextButtonBinding menuHeaderRightIconTextButton;
    /**
     * Within this class this field is only used to clear its tag in the constructor; the bindings
     * included inside it are held as their own fields.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainOrderCommonFlightBinding mainOrderCommonFlight;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding mainOrderCommonAddress;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleDateTimeBinding mainOrderCommonDoubleDateTime;
    /**
     * Slot 5. Its visibility follows the flight view model's isVisible flag, together with the
     * baggage view in slot 9.
     */
    @NonNull
    private final android.view.View mainOrderCommonRidesharingDivider;
    /**
     * Slot 7, the container that hosts the included busy layout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    /**
     * Slot 22, the busy binding; executeBindings hands it viewModel.getBusyViewModel().
     */
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView71;
    /**
     * Created with source id 3 and set on the cancel button, so a tap reaches case 3 and
     * CancelBooking. The suffix of this field name does not match its source id.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Created with source id 1 and set on the header's left action, so a tap reaches case 1, which
     * sends Back through the header view model.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Created with source id 2 and set on the root of the right header button, so a tap reaches
     * case 2 and AddToCalendar.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks root, fills a 25-slot array using sIncludes and sViewsWithIds, and the
     * private constructor reads its views and bindings from that array.
     */
    public MenuPreBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private MenuPreBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local field ids this binding can observe. It matches cases 0 to 12
        // in onFieldChange and the registration ids 1, 6, 7, 11 and 12 used in executeBindings.
        super(bindingComponent, root, 13
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.Button) bindings[8]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoWithIconBinding) bindings[19]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoWithCentralBinding) bindings[15]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonPaymentMethodBinding) bindings[18]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceTotalBinding) bindings[20]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoWithIconBinding) bindings[16]
            , (android.view.View) bindings[9]
            , (dk.pelvezo.androidbooking.databinding.MainOrderProductNoteComponentBinding) bindings[17]
            , (android.widget.ScrollView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (dk.pelvezo.androidbooking.databinding.MapOnReceiptBinding) bindings[11]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceDiscountBinding) bindings[21]
            , (android.view.View) bindings[6]
            );
        // Bound views have their tags cleared once mapBindings has found them. Included bindings
        // are instead passed to setContainedBinding, which makes them children of this binding.
        this.mainOrderButtonCancel.setTag(null);
        setContainedBinding(this.mainOrderCommonBookingNumber);
        setContainedBinding(this.mainOrderCommonCentral);
        setContainedBinding(this.mainOrderCommonPayment);
        setContainedBinding(this.mainOrderCommonPrice);
        setContainedBinding(this.mainOrderCommonProduct);
        setContainedBinding(this.mainPrebookingProductNote);
        // Slot 10 is the right header button binding that sIncludes places under slot 1.
        this.menuHeaderRightIconTextButton = (dk.pelvezo.androidbooking.databinding.MenuHeaderRightIconTextButtonBinding) bindings[10];
        setContainedBinding(this.menuHeaderRightIconTextButton);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mainOrderCommonFlight = (dk.pelvezo.androidbooking.databinding.MainOrderCommonFlightBinding) bindings[12];
        setContainedBinding(this.mainOrderCommonFlight);
        this.mainOrderCommonAddress = (dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding) bindings[13];
        setContainedBinding(this.mainOrderCommonAddress);
        this.mainOrderCommonDoubleDateTime = (dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleDateTimeBinding) bindings[14];
        setContainedBinding(this.mainOrderCommonDoubleDateTime);
        // Slot 5 holds a plain View; only its visibility is bound.
        this.mainOrderCommonRidesharingDivider = (android.view.View) bindings[5];
        this.mainOrderCommonRidesharingDivider.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[22];
        setContainedBinding(this.mboundView71);
        this.menuHeaderContainer.setTag(null);
        this.menuHeaderLabel.setTag(null);
        this.menuHeaderLeftAction.setTag(null);
        this.menuRoot.setTag(null);
        setContainedBinding(this.menuShowMapContainerGroup);
        setContainedBinding(this.priceDiscount);
        this.priceTopMargin.setTag(null);
        // Tags the root so this binding can be found again from its root view.
        setRootTag(root);
        // listeners
        mCallback1 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 3);
        mCallback2 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        mCallback3 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        // Called last, after every field is assigned. It sets flags to 0x4000, and that bit is the
        // only thing that makes executeBindings install the click listeners and the static header
        // button content.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4000 rather than ORing it in. That bit is part of every mask in
     * executeBindings, so the next pass recomputes every expression and reapplies the one-time
     * setup. Each of the thirteen included bindings is invalidated before requestRebind, so they
     * recompute in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bit layout: bits 0 to 12 (0x1 to 0x1000) mirror local field ids 0 to 12,
                // bit 13 (0x2000) means a new view model, and bit 14 (0x4000) means full
                // invalidation.
                mDirtyFlags = 0x4000L;
        }
        menuHeaderRightIconTextButton.invalidateAll();
        menuShowMapContainerGroup.invalidateAll();
        mainOrderCommonFlight.invalidateAll();
        mainOrderCommonAddress.invalidateAll();
        mainOrderCommonDoubleDateTime.invalidateAll();
        mainOrderCommonCentral.invalidateAll();
        mainOrderCommonProduct.invalidateAll();
        mainPrebookingProductNote.invalidateAll();
        mainOrderCommonPayment.invalidateAll();
        mainOrderCommonBookingNumber.invalidateAll();
        mainOrderCommonPrice.invalidateAll();
        priceDiscount.invalidateAll();
        mboundView71.invalidateAll();
        requestRebind();
    }

    /**
     * Reads its own flags under the same lock the writers use, then checks each included binding
     * in turn and returns at the first one with work pending. The result is false only when this
     * binding and all thirteen children are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuHeaderRightIconTextButton.hasPendingBindings()) {
            return true;
        }
        if (menuShowMapContainerGroup.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonFlight.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonAddress.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonDoubleDateTime.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonCentral.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonProduct.hasPendingBindings()) {
            return true;
        }
        if (mainPrebookingProductNote.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonPayment.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonBookingNumber.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonPrice.hasPendingBindings()) {
            return true;
        }
        if (priceDiscount.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 6, the view model, is accepted, and a value of another type under that id fails the
     * cast with ClassCastException. Any other id returns false and changes nothing, so a caller
     * can tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.preBooking.MenuPreBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x2000, so the rebind requested here already sees it.
     * 0x2000 lies in every view-model mask of executeBindings, so every path read from the model
     * is recomputed. Null is allowed: every read is then skipped, leaving nulls, false flags and
     * GONE views.
     */
    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.preBooking.MenuPreBookingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Sets the owner on this binding, then hands the same owner to each of the thirteen included
     * bindings.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuHeaderRightIconTextButton.setLifecycleOwner(lifecycleOwner);
        menuShowMapContainerGroup.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonFlight.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonAddress.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonDoubleDateTime.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonCentral.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonProduct.setLifecycleOwner(lifecycleOwner);
        mainPrebookingProductNote.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonPayment.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonBookingNumber.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonPrice.setLifecycleOwner(lifecycleOwner);
        priceDiscount.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes each observed local field id to one dirty bit, bit n for id n. For example, an
     * ObservableString header title change arrives as id 6 and sets 0x40, which the 0x6040 mask in
     * executeBindings picks up to reread the title. Ids without a case return false and request no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainOrderCommonProduct((dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoWithIconBinding) object, fieldId);
            case 1 :
                return onChangeViewModelOPriceViewModelShowDiscount((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeMainPrebookingProductNote((dk.pelvezo.androidbooking.databinding.MainOrderProductNoteComponentBinding) object, fieldId);
            case 3 :
                return onChangePriceDiscount((dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceDiscountBinding) object, fieldId);
            case 4 :
                return onChangeMainOrderCommonCentral((dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoWithCentralBinding) object, fieldId);
            case 5 :
                return onChangeMainOrderCommonPrice((dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceTotalBinding) object, fieldId);
            case 6 :
                return onChangeViewModelHeaderTitle((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelIsCancellable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeMainOrderCommonPayment((dk.pelvezo.androidbooking.databinding.MainOrderCommonPaymentMethodBinding) object, fieldId);
            case 9 :
                return onChangeMainOrderCommonBookingNumber((dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoWithIconBinding) object, fieldId);
            case 10 :
                return onChangeMenuShowMapContainerGroup((dk.pelvezo.androidbooking.databinding.MapOnReceiptBinding) object, fieldId);
            case 11 :
                return onChangeViewModelOPriceViewModelTotalPriceAndNotesVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelFlightViewModelIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id data binding uses when the whole observed
     * object changed. It then sets its bit under the lock and returns true; any other fieldId
     * returns false and leaves the flags untouched.
     */
    private boolean onChangeMainOrderCommonProduct(dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoWithIconBinding MainOrderCommonProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which lies inside the 0x6802 mask, so a discount flag change reruns the whole
     * price-spacer visibility chain.
     */
    private boolean onChangeViewModelOPriceViewModelShowDiscount(androidx.databinding.ObservableBoolean ViewModelOPriceViewModelShowDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainPrebookingProductNote(dk.pelvezo.androidbooking.databinding.MainOrderProductNoteComponentBinding MainPrebookingProductNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceDiscount(dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceDiscountBinding PriceDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderCommonCentral(dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoWithCentralBinding MainOrderCommonCentral, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderCommonPrice(dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceTotalBinding MainOrderCommonPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, which the 0x6040 mask turns into a fresh read of the header title text.
     */
    private boolean onChangeViewModelHeaderTitle(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelHeaderTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80, which the 0x6080 mask turns into a new visibility for the cancel button.
     */
    private boolean onChangeViewModelIsCancellable(androidx.databinding.ObservableBoolean ViewModelIsCancellable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderCommonPayment(dk.pelvezo.androidbooking.databinding.MainOrderCommonPaymentMethodBinding MainOrderCommonPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderCommonBookingNumber(dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoWithIconBinding MainOrderCommonBookingNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuShowMapContainerGroup(dk.pelvezo.androidbooking.databinding.MapOnReceiptBinding MenuShowMapContainerGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x800, which the 0x6802 mask turns into a new inverse and, on the true branch, a fresh
     * read of showDiscount.
     */
    private boolean onChangeViewModelOPriceViewModelTotalPriceAndNotesVisible(androidx.databinding.ObservableBoolean ViewModelOPriceViewModelTotalPriceAndNotesVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x1000, which the 0x7000 mask turns into a new visibility for the baggage view and the
     * ridesharing divider.
     */
    private boolean onChangeViewModelFlightViewModelIsVisible(androidx.databinding.ObservableBoolean ViewModelFlightViewModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first computes values for each dirty mask, then applies them to views
     * under the same masks. A mask tested in the first phase therefore always has its value ready
     * when the same mask is tested in the second.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags inside the lock. Changes that arrive while this pass runs
        // set fresh bits in mDirtyFlags and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        dk.pelvezo.androidbooking.gui.viewmodel.menu.preBooking.MenuPreBookingViewModel viewModel = mViewModel;
        // Every local starts as null or false, so a null view model or a null link in a chain
        // leaves the default: a false flag, hence GONE, and a null text.
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelHeaderTitle = null;
        java.lang.String viewModelHeaderTitleGet = null;
        androidx.databinding.ObservableBoolean viewModelOPriceViewModelShowDiscount = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceViewModel viewModelOPriceViewModel = null;
        boolean viewModelOPriceViewModelTotalPriceAndNotesVisibleInverse = false;
        androidx.databinding.ObservableBoolean viewModelFlightViewModelIsVisible = null;
        androidx.databinding.ObservableBoolean viewModelOPriceViewModelTotalPriceAndNotesVisible = null;
        int viewModelIsCancellableViewVisibleInt0Int8 = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.CommonPaymentMethodViewModel viewModelPaymentViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithIconViewModel viewModelProductViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel viewModelAddressViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithCentralIconViewModel viewModelCentralViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel viewModelHeader = null;
        int viewModelOPriceViewModelShowDiscountViewVisibleInt0Int8 = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.product.ProductNoteComponentViewModel viewModelProductNoteComponent = null;
        int viewModelFlightViewModelIsVisibleViewVisibleInt0Int8 = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithIconViewModel viewModelBookingNumberViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.map.MapOnReceiptViewModel viewModelMapOnReceiptViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;
        boolean viewModelOPriceViewModelTotalPriceAndNotesVisibleGet = false;
        boolean viewModelFlightViewModelIsVisibleGet = false;
        boolean viewModelIsCancellableGet = false;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel viewModelPickupTimeViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel viewModelEtaViewModel = null;
        boolean viewModelOPriceViewModelShowDiscountGet = false;
        boolean viewModelOPriceViewModelTotalPriceAndNotesVisibleInverseAndShowDiscount = false;
        androidx.databinding.ObservableBoolean viewModelIsCancellable = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonFlightViewModel viewModelFlightViewModel = null;

        // 0x78c2 is the union of the masks tested inside (bits 1, 6, 7, 11, 12, 13 and 14). The
        // whole block is skipped when only bits for included bindings, such as 0x1 or 0x400, are
        // dirty.
        if ((dirtyFlags & 0x78c2L) != 0) {


            // Enters on bit 12 (flight visibility changed), bit 13 (new view model) or bit 14
            // (full invalidation).
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flightViewModel
                        viewModelFlightViewModel = viewModel.getFlightViewModel();
                    }


                    if (viewModelFlightViewModel != null) {
                        // read viewModel.flightViewModel.isVisible
                        viewModelFlightViewModelIsVisible = viewModelFlightViewModel.isVisible();
                    }
                    // Registers the current observable as local field 12, so its later changes
                    // come back through onFieldChange as 0x1000; a null value leaves nothing
                    // observed under that id.
                    updateRegistration(12, viewModelFlightViewModelIsVisible);


                    if (viewModelFlightViewModelIsVisible != null) {
                        // read viewModel.flightViewModel.isVisible.get()
                        viewModelFlightViewModelIsVisibleGet = viewModelFlightViewModelIsVisible.get();
                    }
                // Bits 0x100000 and 0x80000 record the true and false branch of the visibility
                // choice. They are set only in the local copy and never written back to
                // mDirtyFlags.
                if((dirtyFlags & 0x7000L) != 0) {
                    if(viewModelFlightViewModelIsVisibleGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.flightViewModel.isVisible.get() ? View.VISIBLE : View.GONE
                    viewModelFlightViewModelIsVisibleViewVisibleInt0Int8 = ((viewModelFlightViewModelIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Runs only for a new model or full invalidation. None of these child view models is
            // registered as observable, so the values their getters return are read again only
            // after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressViewModel
                        viewModelAddressViewModel = viewModel.getAddressViewModel();
                        // read viewModel.centralViewModel
                        viewModelCentralViewModel = viewModel.getCentralViewModel();
                        // read viewModel.productNoteComponent
                        viewModelProductNoteComponent = viewModel.getProductNoteComponent();
                        // read viewModel.mapOnReceiptViewModel
                        viewModelMapOnReceiptViewModel = viewModel.getMapOnReceiptViewModel();
                        // read viewModel.busyViewModel
                        viewModelBusyViewModel = viewModel.getBusyViewModel();
                        // read viewModel.pickupTimeViewModel
                        viewModelPickupTimeViewModel = viewModel.getPickupTimeViewModel();
                        // read viewModel.etaViewModel
                        viewModelEtaViewModel = viewModel.getEtaViewModel();
                        // read viewModel.productViewModel
                        viewModelProductViewModel = viewModel.getProductViewModel();
                        // read viewModel.paymentViewModel
                        viewModelPaymentViewModel = viewModel.getPaymentViewModel();
                        // read viewModel.bookingNumberViewModel
                        viewModelBookingNumberViewModel = viewModel.getBookingNumberViewModel();
                    }
            }
            // Only the title observable is registered, as field 6. The header object itself is
            // read again only on bits 13 or 14.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.header
                        viewModelHeader = viewModel.getHeader();
                    }


                    if (viewModelHeader != null) {
                        // read viewModel.header.title
                        viewModelHeaderTitle = viewModelHeader.getTitle();
                    }
                    updateRegistration(6, viewModelHeaderTitle);


                    if (viewModelHeaderTitle != null) {
                        // read viewModel.header.title.get()
                        viewModelHeaderTitleGet = viewModelHeaderTitle.get();
                    }
            }
            // Example: isCancellable true marks 0x400000 and makes the cancel button VISIBLE;
            // false, or a null model or observable, marks 0x200000 and gives GONE.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCancellable
                        viewModelIsCancellable = viewModel.isCancellable();
                    }
                    updateRegistration(7, viewModelIsCancellable);


                    if (viewModelIsCancellable != null) {
                        // read viewModel.isCancellable.get()
                        viewModelIsCancellableGet = viewModelIsCancellable.get();
                    }
                if((dirtyFlags & 0x6080L) != 0) {
                    if(viewModelIsCancellableGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.isCancellable.get() ? View.VISIBLE : View.GONE
                    viewModelIsCancellableViewVisibleInt0Int8 = ((viewModelIsCancellableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Enters on bit 1 (showDiscount), bit 11 (totalPriceAndNotesVisible), 13 or 14. It
            // computes the negated totals flag that gates the discount read below.
            if ((dirtyFlags & 0x6802L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.oPriceViewModel
                        viewModelOPriceViewModel = viewModel.getOPriceViewModel();
                    }


                    if (viewModelOPriceViewModel != null) {
                        // read viewModel.oPriceViewModel.totalPriceAndNotesVisible
                        viewModelOPriceViewModelTotalPriceAndNotesVisible = viewModelOPriceViewModel.getTotalPriceAndNotesVisible();
                    }
                    // Registers the totals observable as field 11, so its later changes return as
                    // 0x800.
                    updateRegistration(11, viewModelOPriceViewModelTotalPriceAndNotesVisible);


                    if (viewModelOPriceViewModelTotalPriceAndNotesVisible != null) {
                        // read viewModel.oPriceViewModel.totalPriceAndNotesVisible.get()
                        viewModelOPriceViewModelTotalPriceAndNotesVisibleGet = viewModelOPriceViewModelTotalPriceAndNotesVisible.get();
                    }

                    // read !viewModel.oPriceViewModel.totalPriceAndNotesVisible.get()
                    viewModelOPriceViewModelTotalPriceAndNotesVisibleInverse = !viewModelOPriceViewModelTotalPriceAndNotesVisibleGet;
                // 0x40000 marks that totals are hidden. It is the only branch marker tested later,
                // where it gates reading showDiscount.
                if((dirtyFlags & 0x6802L) != 0) {
                    if(viewModelOPriceViewModelTotalPriceAndNotesVisibleInverse) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
        }

        // showDiscount is only read while the total price and notes are hidden
        if ((dirtyFlags & 0x40000L) != 0) {

                // viewModelOPriceViewModel was fetched in the 0x6802 block, which always runs
                // whenever 0x40000 has been set.
                if (viewModelOPriceViewModel != null) {
                    // read viewModel.oPriceViewModel.showDiscount
                    viewModelOPriceViewModelShowDiscount = viewModelOPriceViewModel.getShowDiscount();
                }
                // Field 1 is registered only on this branch; a change then sets 0x2 and reruns the
                // 0x6802 chain.
                updateRegistration(1, viewModelOPriceViewModelShowDiscount);


                if (viewModelOPriceViewModelShowDiscount != null) {
                    // read viewModel.oPriceViewModel.showDiscount.get()
                    viewModelOPriceViewModelShowDiscountGet = viewModelOPriceViewModelShowDiscount.get();
                }
        }

        // Example: totals hidden and showDiscount true gives true and marks 0x10000, so
        // priceTopMargin becomes VISIBLE. Totals shown gives false and marks 0x8000 without
        // showDiscount being read, so it becomes GONE.
        if ((dirtyFlags & 0x6802L) != 0) {

                // read !viewModel.oPriceViewModel.totalPriceAndNotesVisible.get() && viewModel.oPriceViewModel.showDiscount.get()
                viewModelOPriceViewModelTotalPriceAndNotesVisibleInverseAndShowDiscount = ((viewModelOPriceViewModelTotalPriceAndNotesVisibleInverse) ? (viewModelOPriceViewModelShowDiscountGet) : (false));
            if((dirtyFlags & 0x6802L) != 0) {
                if(viewModelOPriceViewModelTotalPriceAndNotesVisibleInverseAndShowDiscount) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read (!viewModel.oPriceViewModel.totalPriceAndNotesVisible.get() && viewModel.oPriceViewModel.showDiscount.get()) ? View.VISIBLE : View.GONE
                viewModelOPriceViewModelShowDiscountViewVisibleInt0Int8 = ((viewModelOPriceViewModelTotalPriceAndNotesVisibleInverseAndShowDiscount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One-time setup, reached only after invalidateAll, so listeners and resources are not set
        // again on every view-model change.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.mainOrderButtonCancel.setOnClickListener(mCallback1);
            // The listener goes on the included button's root view, so a tap anywhere on it
            // reaches case 2.
            this.menuHeaderRightIconTextButton.getRoot().setOnClickListener(mCallback3);
            // Content description, icon and label are read from this binding's own resources and
            // context, not from the view model.
            this.menuHeaderRightIconTextButton.setContentDescription(getRoot().getResources().getString(dk.pelvezo.androidbooking.R.string.VoiceOver_TripDetailsViewController_addToCalender));
            this.menuHeaderRightIconTextButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.calendar));
            this.menuHeaderRightIconTextButton.setLabel(getRoot().getResources().getString(dk.pelvezo.androidbooking.R.string.add));
            this.menuHeaderLeftAction.setOnClickListener(mCallback2);
        }
        // Applies the cancel button visibility computed under the same 0x6080 mask.
        if ((dirtyFlags & 0x6080L) != 0) {

            this.mainOrderButtonCancel.setVisibility(viewModelIsCancellableViewVisibleInt0Int8);
        }
        // Hands each included binding its part of the model; with a null model, each receives
        // null.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.mainOrderCommonBookingNumber.setViewModel(viewModelBookingNumberViewModel);
            this.mainOrderCommonCentral.setViewModel(viewModelCentralViewModel);
            this.mainOrderCommonPayment.setViewModel(viewModelPaymentViewModel);
            // The total and the discount bindings share one price view model, so both follow the
            // same instance.
            this.mainOrderCommonPrice.setViewModel(viewModelOPriceViewModel);
            this.mainOrderCommonProduct.setViewModel(viewModelProductViewModel);
            this.mainPrebookingProductNote.setViewModel(viewModelProductNoteComponent);
            this.mainOrderCommonFlight.setViewModel(viewModelFlightViewModel);
            this.mainOrderCommonAddress.setViewModel(viewModelAddressViewModel);
            // The double date-time block shows pickup time on the left and ETA on the right.
            this.mainOrderCommonDoubleDateTime.setLeft(viewModelPickupTimeViewModel);
            this.mainOrderCommonDoubleDateTime.setRight(viewModelEtaViewModel);
            this.mboundView71.setViewModel(viewModelBusyViewModel);
            this.menuShowMapContainerGroup.setViewModel(viewModelMapOnReceiptViewModel);
            this.priceDiscount.setViewModel(viewModelOPriceViewModel);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // The baggage view and the divider share one computed value, so they always appear or
            // vanish together.
            this.mainOrderCommonRidesharingBaggage.setVisibility(viewModelFlightViewModelIsVisibleViewVisibleInt0Int8);
            this.mainOrderCommonRidesharingDivider.setVisibility(viewModelFlightViewModelIsVisibleViewVisibleInt0Int8);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuHeaderLabel, viewModelHeaderTitleGet);
        }
        if ((dirtyFlags & 0x6802L) != 0) {

            // priceTopMargin is the only view whose visibility depends on both price flags.
            this.priceTopMargin.setVisibility(viewModelOPriceViewModelShowDiscountViewVisibleInt0Int8);
        }
        // Children run after the view models above have been set, so the new models reach their
        // views in this same pass rather than waiting for a later frame.
        executeBindingsOn(menuHeaderRightIconTextButton);
        executeBindingsOn(menuShowMapContainerGroup);
        executeBindingsOn(mainOrderCommonFlight);
        executeBindingsOn(mainOrderCommonAddress);
        executeBindingsOn(mainOrderCommonDoubleDateTime);
        executeBindingsOn(mainOrderCommonCentral);
        executeBindingsOn(mainOrderCommonProduct);
        executeBindingsOn(mainPrebookingProductNote);
        executeBindingsOn(mainOrderCommonPayment);
        executeBindingsOn(mainOrderCommonBookingNumber);
        executeBindingsOn(mainOrderCommonPrice);
        executeBindingsOn(priceDiscount);
        executeBindingsOn(mboundView71);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local first and does nothing when it is null, so a
        // tap before setViewModel is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.menu.preBooking.MenuPreBookingViewModel viewModel = mViewModel;
                // viewModel.header
                dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel viewModelHeader = null;

                if (viewModel != null) {

                    // Back is sent through the header view model, not the menu view model; a null
                    // header drops the click.
                    viewModelHeader = viewModel.getHeader();

                    if (viewModelHeader != null) {

                        viewModelHeader.onClickMenuCommonButton(dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton.Back);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.menu.preBooking.MenuPreBookingViewModel viewModel = mViewModel;

                if (viewModel != null) {

                    // Sent by the right header button through mCallback3.
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.preBooking.MenuPreBookingButton.AddToCalendar);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.menu.preBooking.MenuPreBookingViewModel viewModel = mViewModel;

                if (viewModel != null) {

                    // Sent by the cancel button through mCallback1; the button is GONE unless
                    // isCancellable is true.
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.preBooking.MenuPreBookingButton.CancelBooking);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
