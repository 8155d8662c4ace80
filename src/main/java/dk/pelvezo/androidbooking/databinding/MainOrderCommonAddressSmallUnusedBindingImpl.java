/*
 * Keeps the small address layout in step with a MainOrderCommonAddressViewModel. Three observables
 * each own a dirty bit: whether a delivery address exists (0x1), its name (0x2) and the pickup
 * name (0x4); 0x8 marks a new view model and 0x10 a full invalidation. Change handlers set these
 * bits under the instance lock. executeBindings copies and clears them, fetches again only the
 * flagged values, and writes the pickup name, the delivery name and a black or grey delivery text
 * colour into the views. Nothing here listens for user input.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;

public class MainOrderCommonAddressSmallUnusedBindingImpl extends MainOrderCommonAddressSmallUnusedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three ImageViews are found by resource id at slots 3 to 5. The root and the two text lines
     * carry binding tags instead, which is why only those three get setTag(null) below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_order_address_pickup_marker, 3);
        sViewsWithIds.put(R.id.main_order_address_2_dots, 4);
        sViewsWithIds.put(R.id.main_order_address_delivery_marker, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills six slots: 0 is the root, 1 the pickup line, 2 the delivery line, and 3 to
     * 5 the image views.
     */
    public MainOrderCommonAddressSmallUnusedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainOrderCommonAddressSmallUnusedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching registrations 0 to 2 in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mainOrderPaymentLine2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pickupDeliveryAddressLine1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 is in every mask (0x19, 0x1a and 0x1c), so a full invalidation refreshes all three
     * outputs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
     * Id 6 is the view model variable; any other id returns false, and a value of the wrong type
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is also in every mask, so a new view model causes all three observables to be read
     * again. With null, both texts become null and the delivery line turns grey.
     */
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Case n must match updateRegistration(n, ...) in executeBindings, since the slot number is
     * how the base class reports which observable changed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasDeliveryAddress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDeliveryAddressName((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelPickupAddressName((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the bit; other ids leave the binding clean.
     */
    private boolean onChangeViewModelHasDeliveryAddress(androidx.databinding.ObservableBoolean ViewModelHasDeliveryAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeliveryAddressName(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelDeliveryAddressName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickupAddressName(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelPickupAddressName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: deliveryAddressName notifies, so the flags become 0x2. 0x2 & 0x1a is non-zero, so
     * the delivery text is refreshed, while 0x19 and 0x1c give zero, so the colour and the pickup
     * line stay as they were.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasDeliveryAddressGet = false;
        androidx.databinding.ObservableBoolean viewModelHasDeliveryAddress = null;
        java.lang.String androidViewModelDeliveryAddressNameGet = null;
        int androidViewModelDeliveryAddressNameColor = 0;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelPickupAddressName = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelDeliveryAddressName = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel viewModel = mViewModel;
        java.lang.String viewModelPickupAddressNameGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // hasDeliveryAddress only picks the delivery line colour. True gives black; false or
            // missing gives main_order_text_grey, and both are resolved through
            // mainOrderPaymentLine2's context by getColorFromResource.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.hasDeliveryAddress
                        viewModelHasDeliveryAddress = viewModel.getHasDeliveryAddress();
                    }
                    // Passing a null observable drops the listener on the previous view model's
                    // observable.
                    updateRegistration(0, viewModelHasDeliveryAddress);


                    if (viewModelHasDeliveryAddress != null) {
                        // read ViewModel.hasDeliveryAddress.get()
                        viewModelHasDeliveryAddressGet = viewModelHasDeliveryAddress.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelHasDeliveryAddressGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read ViewModel.hasDeliveryAddress.get() ? @color/black : @color/main_order_text_grey
                    androidViewModelDeliveryAddressNameColor = viewModelHasDeliveryAddressGet ? getColorFromResource(mainOrderPaymentLine2, R.color.black) : getColorFromResource(mainOrderPaymentLine2, R.color.main_order_text_grey);
            }
            // Delivery name group. A missing view model or observable yields null text.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.deliveryAddressName
                        viewModelDeliveryAddressName = viewModel.getDeliveryAddressName();
                    }
                    updateRegistration(1, viewModelDeliveryAddressName);


                    if (viewModelDeliveryAddressName != null) {
                        // read ViewModel.deliveryAddressName.get()
                        androidViewModelDeliveryAddressNameGet = viewModelDeliveryAddressName.get();
                    }
            }
            // Pickup name group, also run for a new view model or a full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.pickupAddressName
                        viewModelPickupAddressName = viewModel.getPickupAddressName();
                    }
                    updateRegistration(2, viewModelPickupAddressName);


                    if (viewModelPickupAddressName != null) {
                        // read ViewModel.pickupAddressName.get()
                        viewModelPickupAddressNameGet = viewModelPickupAddressName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainOrderPaymentLine2, androidViewModelDeliveryAddressNameGet);
        }
        // The colour is written apart from the text, so a change to the name alone never repaints
        // the colour.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mainOrderPaymentLine2.setTextColor(androidViewModelDeliveryAddressNameColor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupDeliveryAddressLine1, viewModelPickupAddressNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
