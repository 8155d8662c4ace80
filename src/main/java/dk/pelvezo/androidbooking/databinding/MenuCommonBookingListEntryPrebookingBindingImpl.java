/*
 * Keeps one prebooking list row in step with a MenuCommonBookingListItemViewModel. The constructor
 * collects the row's views from the inflated tree into fields. After that, setting a view model or
 * a change on any of its eleven observable properties sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then copies and clears those bits, re-reads only the properties whose
 * bits were set, moves the change listeners onto the current observables, and writes texts and
 * visibilities into the views. A click on the trip container goes through mCallback167 to
 * _internalCallbackOnClick, which calls the view model's onClickRow; mDirtyFlags is the state
 * shared between threads, and every read or write of it is guarded by synchronized(this).
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.BR;
import dk.pelvezo.androidbooking.R;

public class MenuCommonBookingListEntryPrebookingBindingImpl extends MenuCommonBookingListEntryPrebookingBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * A null sIncludes means the layout has no included sub-layouts whose bindings need wiring.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to their slot in the
     * bindings array, so mapBindings can place them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 13 to 16 follow the bound views in slots 0 to 12, which is why mapBindings is
        // asked for 17 slots.
        sViewsWithIds.put(R.id.menu_pre_booking_list_entry_date_background, 13);
        sViewsWithIds.put(R.id.pickup_delivery_address_lines, 14);
        sViewsWithIds.put(R.id.menu_pre_book_list_price_barrier, 15);
        sViewsWithIds.put(R.id.menu_pre_booking_list_entry_right_arrow, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The month and day headline containers, mboundView1 and mboundView3, follow isHeadlineMonth
     * and isHeadlineDay; mboundView5 carries the click listener and follows isTrip.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback167;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: mapBindings walks root and fills a 17-slot array, indexed by the slot
     * numbers used in sViewsWithIds and in the layout, which the private constructor then unpacks.
     */
    public MenuCommonBookingListEntryPrebookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MenuCommonBookingListEntryPrebookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable slots, 0 to 10, that executeBindings registers and
        // onFieldChange dispatches on. The array indexes below pick each named view for the
        // superclass fields in its constructor's parameter order.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (dk.pelvezo.androidbooking.androidviews.AutoResizeTextView) bindings[6]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Each located view has its tag cleared, so tags used to find views during mapping are not
        // left on them.
        this.mainOrderPaymentLine1.setTag(null);
        this.mainOrderPaymentLine2.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.menuPreBookListCurrency.setTag(null);
        this.menuPreBookListPrice.setTag(null);
        this.menuPreBookingListCivicIcon.setTag(null);
        this.menuPreBookingListEntryDate.setTag(null);
        this.priceLines.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to this
        // binding.
        setRootTag(root);
        // listeners
        mCallback167 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field and the callback exist, so the first executeBindings pass
        // can touch all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is part of every mask tested in executeBindings, so this one bit forces
                // every read and every view write, including the click listener, which only 0x1000
                // triggers. It assigns rather than ORs, replacing any pending bits, which 0x1000
                // covers anyway.
                mDirtyFlags = 0x1000L;
        }
        // Only schedules the work; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, whether a single property bit, the view model bit 0x800 or the
            // full-refresh bit 0x1000.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 6 is viewModel; any other id returns false, telling the caller this layout
        // has no such variable.
        boolean variableSet = true;
        // 6: viewModel
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800 is in every property mask, such as 0x1801 and 0x1a00, so a new view model
            // re-reads all eleven properties. It is not in the click-listener mask 0x1000, which
            // is not needed because the click handler reads mViewModel at click time.
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that its viewModel property, id 6, has changed.
        notifyPropertyChanged(6);
        // The rebind request comes after the flag is set, so the pass it triggers sees bit 0x800.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and slot n sets
        // dirty bit 1<<n. For example, slot 9 (headlineMonth) sets 0x200, and slot 10
        // (headlineDay) sets 0x400.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrency((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelDateLabel((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelIsHeadlineMonth((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsCivic((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPrice((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelIsTrip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsHeadlineDay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelLine2((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 8 :
                return onChangeViewModelLine1((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 9 :
                return onChangeViewModelHeadlineMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelHeadlineDay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // A slot outside 0 to 10 is not registered by this class, so it reports no change and
        // triggers no rebind.
        return false;
    }
    /**
     * Each onChange method treats only a BR._all notification as a change. Any other fieldId
     * returns false without touching mDirtyFlags, so that notification does not cause a rebind.
     */
    private boolean onChangeViewModelCurrency(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelCurrency, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 selects only the currency read and the menuPreBookListCurrency
                    // write, through the mask 0x1801.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateLabel(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelDateLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHeadlineMonth(androidx.databinding.ObservableBoolean ViewModelIsHeadlineMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCivic(androidx.databinding.ObservableBoolean ViewModelIsCivic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTrip(androidx.databinding.ObservableBoolean ViewModelIsTrip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHeadlineDay(androidx.databinding.ObservableBoolean ViewModelIsHeadlineDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLine2(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelLine2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLine1(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelLine1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadlineMonth(androidx.databinding.ObservableField<java.lang.String> ViewModelHeadlineMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x200 feeds the mask 0x1a00, which reads headlineMonth and sets the text
                    // of mboundView2.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadlineDay(androidx.databinding.ObservableField<java.lang.String> ViewModelHeadlineDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives while the rest
        // of this method runs sets a fresh bit for the next pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or an observable is null:
        // text null, booleans false. So with no view model every false-to-VISIBLE expression gives
        // GONE, while priceLines, driven by !isCivic, becomes VISIBLE.
        java.lang.String ViewModelCurrencyGet = null;
        int AndroidViewsMenuCommonBookingListCivicIconTagCivicViewVISIBLEViewGONE = 0;
        int AndroidViewsMenuCommonBookingListPricePriceLinesVISIBLEViewGONE = 0;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelPrice = null;
        java.lang.String ViewModelLine2Get = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelLine2 = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelHeadlineMonth = null;
        androidx.databinding.ObservableBoolean ViewModelIsHeadlineMonth = null;
        boolean ViewModelIsCivicGet = false;
        androidx.databinding.ObservableBoolean ViewModelIsTrip = null;
        int AndroidViewsMenuCommonBookingListMonthVISIBLEViewGONE = 0;
        boolean ViewModelIsHeadlineMonthGet = false;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelCurrency = null;
        int AndroidViewsMenuCommonBookingListDayVISIBLEViewGONE = 0;
        java.lang.String ViewModelPriceGet = null;
        java.lang.String ViewModelLine1Get = null;
        androidx.databinding.ObservableBoolean ViewModelIsHeadlineDay = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelLine1 = null;
        androidx.databinding.ObservableBoolean ViewModelIsCivic = null;
        java.lang.String ViewModelHeadlineDayGet = null;
        boolean ViewModelIsTripGet = false;
        androidx.databinding.ObservableField<java.lang.String> ViewModelHeadlineDay = null;
        java.lang.String ViewModelHeadlineMonthGet = null;
        boolean ViewModelIsHeadlineDayGet = false;
        java.lang.String ViewModelDateLabelGet = null;
        int AndroidViewsMenuCommonBookingListDayTagCivicViewVISIBLEViewGONE = 0;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelDateLabel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListItemViewModel viewModel = mViewModel;

        // 0x1fff covers bits 0 to 12, meaning at least one property, the view model or the
        // full-refresh bit is dirty; if none is set, nothing is read.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Taken when currency changed (0x1), the view model was replaced (0x800) or everything
            // was invalidated (0x1000).
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currency
                        ViewModelCurrency = viewModel.getCurrency();
                    }
                    // Moves listener slot 0 onto the current currency observable, even when it is
                    // null, so later changes on the new observable reach onChangeViewModelCurrency
                    // through onFieldChange. Each block below does the same for its own slot.
                    updateRegistration(0, ViewModelCurrency);


                    if (ViewModelCurrency != null) {
                        // read viewModel.currency.get()
                        ViewModelCurrencyGet = ViewModelCurrency.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateLabel
                        ViewModelDateLabel = viewModel.getDateLabel();
                    }
                    updateRegistration(1, ViewModelDateLabel);


                    if (ViewModelDateLabel != null) {
                        // read viewModel.dateLabel.get()
                        ViewModelDateLabelGet = ViewModelDateLabel.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHeadlineMonth
                        ViewModelIsHeadlineMonth = viewModel.isHeadlineMonth();
                    }
                    updateRegistration(2, ViewModelIsHeadlineMonth);


                    if (ViewModelIsHeadlineMonth != null) {
                        // read viewModel.isHeadlineMonth.get()
                        ViewModelIsHeadlineMonthGet = ViewModelIsHeadlineMonth.get();
                    }
                if((dirtyFlags & 0x1804L) != 0) {
                    if(ViewModelIsHeadlineMonthGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read viewModel.isHeadlineMonth.get() ? View.VISIBLE : View.GONE
                AndroidViewsMenuCommonBookingListMonthVISIBLEViewGONE = ((ViewModelIsHeadlineMonthGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCivic
                        ViewModelIsCivic = viewModel.isCivic();
                    }
                    updateRegistration(3, ViewModelIsCivic);


                    if (ViewModelIsCivic != null) {
                        // read viewModel.isCivic.get()
                        ViewModelIsCivicGet = ViewModelIsCivic.get();
                    }
                if((dirtyFlags & 0x1808L) != 0) {
                    if(ViewModelIsCivicGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x1808L) != 0) {
                    if(!ViewModelIsCivicGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                // read viewModel.isCivic.get() ? View.VISIBLE : View.GONE
                AndroidViewsMenuCommonBookingListCivicIconTagCivicViewVISIBLEViewGONE = ((ViewModelIsCivicGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !viewModel.isCivic.get() ? View.VISIBLE : View.GONE
                AndroidViewsMenuCommonBookingListPricePriceLinesVISIBLEViewGONE = ((!ViewModelIsCivicGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        ViewModelPrice = viewModel.getPrice();
                    }
                    updateRegistration(4, ViewModelPrice);


                    if (ViewModelPrice != null) {
                        // read viewModel.price.get()
                        ViewModelPriceGet = ViewModelPrice.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTrip
                        ViewModelIsTrip = viewModel.isTrip();
                    }
                    updateRegistration(5, ViewModelIsTrip);


                    if (ViewModelIsTrip != null) {
                        // read viewModel.isTrip.get()
                        ViewModelIsTripGet = ViewModelIsTrip.get();
                    }
                if((dirtyFlags & 0x1820L) != 0) {
                    if(ViewModelIsTripGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read viewModel.isTrip.get() ? View.VISIBLE : View.GONE
                AndroidViewsMenuCommonBookingListDayTagCivicViewVISIBLEViewGONE = ((ViewModelIsTripGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHeadlineDay
                        ViewModelIsHeadlineDay = viewModel.isHeadlineDay();
                    }
                    updateRegistration(6, ViewModelIsHeadlineDay);


                    if (ViewModelIsHeadlineDay != null) {
                        // read viewModel.isHeadlineDay.get()
                        ViewModelIsHeadlineDayGet = ViewModelIsHeadlineDay.get();
                    }
                if((dirtyFlags & 0x1840L) != 0) {
                    if(ViewModelIsHeadlineDayGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read viewModel.isHeadlineDay.get() ? View.VISIBLE : View.GONE
                AndroidViewsMenuCommonBookingListDayVISIBLEViewGONE = ((ViewModelIsHeadlineDayGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.line2
                        ViewModelLine2 = viewModel.getLine2();
                    }
                    updateRegistration(7, ViewModelLine2);


                    if (ViewModelLine2 != null) {
                        // read viewModel.line2.get()
                        ViewModelLine2Get = ViewModelLine2.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.line1
                        ViewModelLine1 = viewModel.getLine1();
                    }
                    updateRegistration(8, ViewModelLine1);


                    if (ViewModelLine1 != null) {
                        // read viewModel.line1.get()
                        ViewModelLine1Get = ViewModelLine1.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headlineMonth
                        ViewModelHeadlineMonth = viewModel.getHeadlineMonth();
                    }
                    updateRegistration(9, ViewModelHeadlineMonth);


                    if (ViewModelHeadlineMonth != null) {
                        // read viewModel.headlineMonth.get()
                        ViewModelHeadlineMonthGet = ViewModelHeadlineMonth.get();
                    }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headlineDay
                        ViewModelHeadlineDay = viewModel.getHeadlineDay();
                    }
                    updateRegistration(10, ViewModelHeadlineDay);


                    if (ViewModelHeadlineDay != null) {
                        // read viewModel.headlineDay.get()
                        ViewModelHeadlineDayGet = ViewModelHeadlineDay.get();
                    }
            }
        }
        // Each view write is guarded by the same mask as the read that computed its value. A view
        // is only written in a pass that also recomputed its value, so untouched views keep what
        // they show.
        if ((dirtyFlags & 0x1900L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainOrderPaymentLine1, ViewModelLine1Get);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainOrderPaymentLine2, ViewModelLine2Get);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.mboundView1.setVisibility(AndroidViewsMenuCommonBookingListMonthVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ViewModelHeadlineMonthGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            this.mboundView3.setVisibility(AndroidViewsMenuCommonBookingListDayVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ViewModelHeadlineDayGet);
        }
        // The listener object never changes, so it is attached only on a full refresh, meaning the
        // first pass after construction or after invalidateAll.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.mboundView5.setOnClickListener(mCallback167);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // Unlike the click listener, this visibility is written again whenever isTrip (0x20)
            // or the view model changes.
            this.mboundView5.setVisibility(AndroidViewsMenuCommonBookingListDayTagCivicViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuPreBookListCurrency, ViewModelCurrencyGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuPreBookListPrice, ViewModelPriceGet);
        }
        // Both views share the isCivic bit, so they always flip together and never show at the
        // same time.
        if ((dirtyFlags & 0x1808L) != 0) {
            this.menuPreBookingListCivicIcon.setVisibility(AndroidViewsMenuCommonBookingListCivicIconTagCivicViewVISIBLEViewGONE);
            this.priceLines.setVisibility(AndroidViewsMenuCommonBookingListPricePriceLinesVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuPreBookingListEntryDate, ViewModelDateLabelGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, because mCallback167, created with id 1, is the only callback
        // this class wires. A click with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickRow();
        }
    }
}
