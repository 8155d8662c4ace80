/*
 * Binds one entry of a booking list, in its receipt layout, to a
 * MenuCommonBookingListItemViewModel. Changing the view model or any of its eight observable
 * fields sets one bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits, re-reads just the affected fields, re-registers listeners on them and writes text
 * and visibility to the views. Bits 0x1 to 0x80 stand for the fields in registration slots 0 to 7,
 * 0x100 for a new view model and 0x200 for a full refresh. A tap on the inner container goes
 * through mCallback7 to _internalCallbackOnClick and on to the view model's onClickRow.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListItemViewModel;

public class MenuCommonBookingListEntryReceiptBindingImpl extends MenuCommonBookingListEntryReceiptBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts need bindings of their own, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have an ID but no binding expression, each mapped to a fixed slot (9, 10 or
     * 11) of the bindings array; slots 0 to 8 hold the views that carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_pre_booking_list_entry_date_background, 9);
        sViewsWithIds.put(R.id.menu_pre_book_list_price_barrier, 10);
        sViewsWithIds.put(R.id.menu_pre_booking_list_entry_right_arrow, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Walks the inflated hierarchy once with mapBindings, filling a 12-entry array (slots 0 to 11)
     * with the tagged views and the ID-only views listed in sViewsWithIds.
     */
    public MenuCommonBookingListEntryReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 8 as the local field count, one registration slot for each observable field read in
     * executeBindings (slots 0 to 7), then hands the ID'd views to the base class in the order its
     * constructor declares them.
     */
    private MenuCommonBookingListEntryReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // The tag was only needed by mapBindings to find each bound view, so it is reset to null
        // on every one of them here.
        this.mainOrderPaymentLine2.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.menuPreBookListCurrency.setTag(null);
        this.menuPreBookListPrice.setTag(null);
        this.menuPreBookingListEntryDate.setTag(null);
        this.pickupDeliveryAddressLine1.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback7 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough. Every mask tested in executeBindings
                // includes 0x200, so this one bit makes every field get re-read and every view get
                // rewritten.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings. The read is taken under the same lock
            // every writer uses when it sets bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the one setViewModel reports through notifyPropertyChanged. Any other
        // id is left alone, and false tells the caller it was not handled.
        if (6 == variableId) {
            setViewModel((MenuCommonBookingListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model without reading it. Bit 0x100 is in every field mask, so the next
     * executeBindings re-reads all eight fields from the new object and moves each listener
     * registration to it. A null view model leaves every text null and both containers GONE.
     */
    public void setViewModel(@Nullable MenuCommonBookingListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Alerts outside listeners of this binding; requestRebind below schedules the actual view
        // update.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings, so each case
     * casts to the type that slot holds. A true result makes the library schedule a rebind, and
     * unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrency((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelDateLabel((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelIsHeadlineMonth((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPrice((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelIsTrip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelLine2((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelLine1((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelHeadlineMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable value changed, and only then is bit 0x1 set, so the
     * next pass re-reads currency and rewrites menuPreBookListCurrency. Any other field id is
     * ignored and returns false.
     */
    private boolean onChangeViewModelCurrency(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelCurrency, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for currency; bit 0x2 drives menuPreBookingListEntryDate.
     */
    private boolean onChangeViewModelDateLabel(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelDateLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the visibility of the month headline container mboundView1.
     */
    private boolean onChangeViewModelIsHeadlineMonth(androidx.databinding.ObservableBoolean ViewModelIsHeadlineMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives menuPreBookListPrice.
     */
    private boolean onChangeViewModelPrice(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the visibility of the tappable container mboundView3.
     */
    private boolean onChangeViewModelIsTrip(androidx.databinding.ObservableBoolean ViewModelIsTrip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives mainOrderPaymentLine2.
     */
    private boolean onChangeViewModelLine2(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelLine2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives pickupDeliveryAddressLine1.
     */
    private boolean onChangeViewModelLine1(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelLine1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the headline month text in mboundView2.
     */
    private boolean onChangeViewModelHeadlineMonth(androidx.databinding.ObservableField<java.lang.String> ViewModelHeadlineMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first reads each dirty group from the view model into locals, then
     * writes the views whose masks match. A group whose observable is missing ends with null text
     * or false, which turns into GONE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLine2Get = null;
        int viewModelIsHeadlineMonthViewVISIBLEViewGONE = 0;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelPrice = null;
        java.lang.String viewModelCurrencyGet = null;
        java.lang.String viewModelPriceGet = null;
        int viewModelIsTripBooleanViewVISIBLEViewGONE = 0;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelCurrency = null;
        java.lang.String viewModelDateLabelGet = null;
        androidx.databinding.ObservableBoolean viewModelIsHeadlineMonth = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeadlineMonth = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelLine2 = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelLine1 = null;
        java.lang.String viewModelHeadlineMonthGet = null;
        java.lang.String viewModelLine1Get = null;
        androidx.databinding.ObservableBoolean viewModelIsTrip = null;
        boolean viewModelIsTripBooleanGet = false;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelDateLabel = null;
        boolean viewModelIsHeadlineMonthGet = false;
        // Read once so the whole pass works on one view model even if setViewModel runs meanwhile.
        dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListItemViewModel viewModel = mViewModel;

        // 0x3ff covers all ten bits: eight fields, the view model and full refresh. If none of
        // them is set, no field is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each group mask is its own bit plus 0x300, so a field is re-read when it changed,
            // when the view model was replaced or on a full refresh. Example: a currency change
            // gives flags 0x1; 0x1 & 0x301 is non-zero but 0x1 & 0x302 is zero, so the date label
            // is not read.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currency
                        viewModelCurrency = viewModel.getCurrency();
                    }
                    // Points listener slot 0 at the current currency observable and drops any
                    // earlier one. With a null view model the slot is cleared and stops reporting
                    // changes.
                    updateRegistration(0, viewModelCurrency);


                    if (viewModelCurrency != null) {
                        // read viewModel.currency.get()
                        viewModelCurrencyGet = viewModelCurrency.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateLabel
                        viewModelDateLabel = viewModel.getDateLabel();
                    }
                    updateRegistration(1, viewModelDateLabel);


                    if (viewModelDateLabel != null) {
                        // read viewModel.dateLabel.get()
                        viewModelDateLabelGet = viewModelDateLabel.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHeadlineMonth
                        viewModelIsHeadlineMonth = viewModel.isHeadlineMonth();
                    }
                    updateRegistration(2, viewModelIsHeadlineMonth);


                    if (viewModelIsHeadlineMonth != null) {
                        // read viewModel.isHeadlineMonth.get()
                        viewModelIsHeadlineMonthGet = viewModelIsHeadlineMonth.get();
                    }
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelIsHeadlineMonthGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.isHeadlineMonth.get() ? View.VISIBLE : View.GONE
                    viewModelIsHeadlineMonthViewVISIBLEViewGONE = ((viewModelIsHeadlineMonthGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                    }
                    updateRegistration(3, viewModelPrice);


                    if (viewModelPrice != null) {
                        // read viewModel.price.get()
                        viewModelPriceGet = viewModelPrice.get();
                    }
            }
            // isTrip decides whether mboundView3, the tappable container, is shown. False or a
            // missing observable hides it with GONE, which also takes it out of the layout.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTrip
                        viewModelIsTrip = viewModel.isTrip();
                    }
                    updateRegistration(4, viewModelIsTrip);


                    if (viewModelIsTrip != null) {
                        // read viewModel.isTrip.get()
                        viewModelIsTripBooleanGet = viewModelIsTrip.get();
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelIsTripBooleanGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isTrip.get() ? View.VISIBLE : View.GONE
                    viewModelIsTripBooleanViewVISIBLEViewGONE = ((viewModelIsTripBooleanGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.line2
                        viewModelLine2 = viewModel.getLine2();
                    }
                    updateRegistration(5, viewModelLine2);


                    if (viewModelLine2 != null) {
                        // read viewModel.line2.get()
                        viewModelLine2Get = viewModelLine2.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.line1
                        viewModelLine1 = viewModel.getLine1();
                    }
                    updateRegistration(6, viewModelLine1);


                    if (viewModelLine1 != null) {
                        // read viewModel.line1.get()
                        viewModelLine1Get = viewModelLine1.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headlineMonth
                        viewModelHeadlineMonth = viewModel.getHeadlineMonth();
                    }
                    updateRegistration(7, viewModelHeadlineMonth);


                    if (viewModelHeadlineMonth != null) {
                        // read viewModel.headlineMonth.get()
                        viewModelHeadlineMonthGet = viewModelHeadlineMonth.get();
                    }
            }
        }
        // In the second phase each view is written only when its group's mask matches, using the
        // values read above, so a single field change touches one view.
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainOrderPaymentLine2, viewModelLine2Get);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView1.setVisibility(viewModelIsHeadlineMonthViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelHeadlineMonthGet);
        }
        // The listener does not depend on view-model data, so it is attached only on a full
        // refresh. The callback looks up mViewModel at tap time, so a later setViewModel needs no
        // re-attach.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView3.setOnClickListener(mCallback7);
        }
        // mboundView3 carries both the click listener and the isTrip visibility, so an entry whose
        // isTrip is false shows no tap target.
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView3.setVisibility(viewModelIsTripBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuPreBookListCurrency, viewModelCurrencyGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuPreBookListPrice, viewModelPriceGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuPreBookingListEntryDate, viewModelDateLabelGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupDeliveryAddressLine1, viewModelLine1Get);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback7 is the only callback this binding creates.
        // The view model is read at tap time, and with none set the tap is ignored.
        dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickRow();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
