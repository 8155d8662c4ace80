/*
 * Binds a receipt screen layout to a MenuReceiptViewModel. The constructor collects 33 views and
 * included bindings into typed fields. setViewModel, or a change in a watched observable, ORs a
 * bit into mDirtyFlags; executeBindings then copies only the marked values into views and hands
 * sub-view-models to the fifteen included bindings. Ten sources are watched under local ids 0 to
 * 9, and onFieldChange turns a change in one of them into its own dirty bit. Four click listeners
 * route back through _internalCallbackOnClick, and an inverse listener writes the rating bar's
 * value back into viewModel.rating. Dirty bits are always read and written under a lock on this
 * object.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;

/**
 * Implements the click Listener interface so that each of the four click listeners built in the
 * constructor can call back into _internalCallbackOnClick with its own numeric source id.
 * Superclass fields such as menuHeaderLabel, trackRating and menuRoot are filled from the bindings
 * array in the private constructor.
 */
public class MenuReceiptBindingImpl extends MenuReceiptBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Describes which included layouts live inside which parent view. For each parent index it
     * lists the include tags, the slots in the bindings array that those included bindings fill,
     * and their layout resources; its size of 33 matches the count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // View 1, the header container, holds two includes that land in slots 13 and 14. The
        // constructor casts slot 13 to menuHeaderRightIconTextButton and slot 14 to mboundView1.
        sIncludes.setIncludes(1, 
            new String[] {"menu_header_right_icon_text_button", "main_busy"},
            new int[] {13, 14},
            new int[] {dk.pelvezo.androidbooking.R.layout.menu_header_right_icon_text_button,
                dk.pelvezo.androidbooking.R.layout.main_busy});
        // View 4, the LinearLayout of receipt rows, holds twelve includes in slots 15 to 26. The
        // three arrays must keep the same length and order, because slot n takes the nth tag and
        // the nth layout; the double-info layout appears five times, giving five separate bindings
        // in slots 17, 19, 23, 24 and 25.
        sIncludes.setIncludes(4, 
            new String[] {"map_on_receipt", "main_order_common_address", "main_order_common_double_info", "main_order_common_double_date_time", "main_order_common_double_info", "main_order_common_info_with_central", "main_order_common_info", "main_order_common_info", "main_order_common_double_info", "main_order_common_double_info", "main_order_common_double_info", "main_order_common_price_total"},
            new int[] {15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26},
            new int[] {dk.pelvezo.androidbooking.R.layout.map_on_receipt,
                dk.pelvezo.androidbooking.R.layout.main_order_common_address,
                dk.pelvezo.androidbooking.R.layout.main_order_common_double_info,
                dk.pelvezo.androidbooking.R.layout.main_order_common_double_date_time,
                dk.pelvezo.androidbooking.R.layout.main_order_common_double_info,
                dk.pelvezo.androidbooking.R.layout.main_order_common_info_with_central,
                dk.pelvezo.androidbooking.R.layout.main_order_common_info,
                dk.pelvezo.androidbooking.R.layout.main_order_common_info,
                dk.pelvezo.androidbooking.R.layout.main_order_common_double_info,
                dk.pelvezo.androidbooking.R.layout.main_order_common_double_info,
                dk.pelvezo.androidbooking.R.layout.main_order_common_double_info,
                dk.pelvezo.androidbooking.R.layout.main_order_common_price_total});
        // View 11 holds a second busy include in slot 27. It becomes mboundView111 and is given
        // viewModel.busyViewModel, which is separate from the busy include in slot 14.
        sIncludes.setIncludes(11, 
            new String[] {"main_busy"},
            new int[] {27},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_busy});
        // Views that carry an id but no binding expression are found by id and placed in slots 28
        // to 32, after every tagged view and include, so indices 0 to 32 fill the whole 33-entry
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.menu_content_container, 28);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.drive_details_map_container, 29);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.menu_taxi_information_label, 30);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.menu_payment_information_label, 31);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.track_rating_label, 32);
    }
    // views
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    /**
     * mboundView1 and mboundView111 are both busy-indicator bindings, from slots 14 and 27.
     * executeBindings gives the first the delete busy view model and the second the general busy
     * view model, so the two must not be swapped.
     */
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView111;
    @NonNull
    private final android.widget.Button mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * mboundView41 to mboundView49 are nine of the twelve includes in view 4, in the include order
     * of the static block. The other three are held by the superclass: slot 15 as the map group,
     * slot 20 as mainOrderCommonCentral and slot 26 as mainOrderCommonPrice.
     */
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding mboundView41;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleInfoBinding mboundView42;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleDateTimeBinding mboundView43;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleInfoBinding mboundView44;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoBinding mboundView45;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoBinding mboundView46;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleInfoBinding mboundView47;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleInfoBinding mboundView48;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleInfoBinding mboundView49;
    /**
     * mboundView5, 6 and 7 all take the same VISIBLE or GONE value from
     * businessInfoViewModel.show, and mboundView8 takes its own value from
     * businessReferenceInfoViewModel.show. Views 9 and 12 only receive click listeners.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * The four click listeners are built once in the constructor with source ids 1 to 4 and are
     * attached only when bit 0x800 is set. They read mViewModel at click time, so replacing the
     * view model does not require attaching them again.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // Inverse Binding Event Handlers
    private InverseBindingListener trackRatingandroidRatingAttrChanged = new InverseBindingListener() {
        // Runs when the user moves the rating bar. It reads the bar's current rating and stores it
        // into viewModel.rating, and does nothing if either the view model or its rating
        // observable is null.
        @Override
        public void onChange() {
            // writes the rating bar value back into viewModel.rating
            float callbackArg_0 = trackRating.getRating();
            // localize variables for thread safety
            // viewModel
            dk.pelvezo.androidbooking.gui.viewmodel.menu.receipt.MenuReceiptViewModel viewModel = mViewModel;
            // viewModel.rating != null
            boolean viewModelRatingJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.rating
            androidx.databinding.ObservableFloat viewModelRating = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The rating observable is fetched again on each change rather than cached, so the
                // value always goes to whichever observable the current view model holds.
                viewModelRating = viewModel.getRating();

                viewModelRatingJavaLangObjectNull = (viewModelRating) != (null);
                if (viewModelRatingJavaLangObjectNull) {


                    // Setting the observable notifies this binding under local id 7. That marks
                    // bit 0x80 and schedules a rebind, which writes the same value back to the
                    // bar.
                    viewModelRating.set((callbackArg_0));
                }
            }
        }
    };

    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the root view tree using the include table and the id
     * map and returns the 33-slot array, which the private constructor casts into typed fields.
     */
    public MenuReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private MenuReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed to the superclass is the number of local ids, 0 to 9, that onFieldChange
        // handles. The remaining arguments fill the superclass fields by slot: for example, slot
        // 10 becomes trackRating and slot 0 becomes menuRoot.
        super(bindingComponent, root, 10
            , (android.widget.FrameLayout) bindings[29]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoWithCentralBinding) bindings[20]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceTotalBinding) bindings[26]
            , (android.widget.ScrollView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (dk.pelvezo.androidbooking.databinding.MenuHeaderRightIconTextButtonBinding) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (dk.pelvezo.androidbooking.databinding.MapOnReceiptBinding) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RatingBar) bindings[10]
            , (android.widget.TextView) bindings[32]
            );
        // Clears the layout tags that mapBindings matched on. Every plain view in slots 0 to 12
        // gets this treatment, while includes are linked with setContainedBinding instead.
        this.menuHeaderContainer.setTag(null);
        this.menuHeaderLabel.setTag(null);
        this.menuHeaderLeftAction.setTag(null);
        // setContainedBinding links each included binding to this one so that their binding work
        // is tied to this binding. It is called once for each of the fifteen includes.
        setContainedBinding(this.menuHeaderRightIconTextButton);
        this.menuRoot.setTag(null);
        setContainedBinding(this.menuShowMapContainerGroup);
        this.trackRating.setTag(null);
        setContainedBinding(this.mainOrderCommonCentral);
        setContainedBinding(this.mainOrderCommonPrice);
        // Slot 14 is the busy include inside the header and slot 27 is the one inside view 11.
        // Both have the same type, so only their slot numbers keep them apart.
        this.mboundView1 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[14];
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView111 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[27];
        setContainedBinding(this.mboundView111);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding) bindings[16];
        setContainedBinding(this.mboundView41);
        this.mboundView42 = (dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleInfoBinding) bindings[17];
        setContainedBinding(this.mboundView42);
        this.mboundView43 = (dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleDateTimeBinding) bindings[18];
        setContainedBinding(this.mboundView43);
        this.mboundView44 = (dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleInfoBinding) bindings[19];
        setContainedBinding(this.mboundView44);
        this.mboundView45 = (dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoBinding) bindings[21];
        setContainedBinding(this.mboundView45);
        this.mboundView46 = (dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoBinding) bindings[22];
        setContainedBinding(this.mboundView46);
        this.mboundView47 = (dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleInfoBinding) bindings[23];
        setContainedBinding(this.mboundView47);
        this.mboundView48 = (dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleInfoBinding) bindings[24];
        setContainedBinding(this.mboundView48);
        this.mboundView49 = (dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleInfoBinding) bindings[25];
        setContainedBinding(this.mboundView49);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Records this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback13 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 3);
        mCallback11 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        mCallback14 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 4);
        mCallback12 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        // Called last, once every field is assigned, so the first pass attaches listeners and
        // reads every value. mDirtyFlags starts at -1 only until this call replaces it with 0x800.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x800, the bit contained in every mask that executeBindings tests,
     * so every branch runs on the next pass. Each included binding is invalidated too, and then a
     * rebind is requested rather than run inline.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        menuHeaderRightIconTextButton.invalidateAll();
        mboundView1.invalidateAll();
        menuShowMapContainerGroup.invalidateAll();
        mboundView41.invalidateAll();
        mboundView42.invalidateAll();
        mboundView43.invalidateAll();
        mboundView44.invalidateAll();
        mainOrderCommonCentral.invalidateAll();
        mboundView45.invalidateAll();
        mboundView46.invalidateAll();
        mboundView47.invalidateAll();
        mboundView48.invalidateAll();
        mboundView49.invalidateAll();
        mainOrderCommonPrice.invalidateAll();
        mboundView111.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding has any dirty bit set, or as soon as any of the fifteen
     * included bindings reports pending work. It checks in a fixed order and stops at the first
     * hit; bits set by changes in an included binding also count here.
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
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (menuShowMapContainerGroup.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView42.hasPendingBindings()) {
            return true;
        }
        if (mboundView43.hasPendingBindings()) {
            return true;
        }
        if (mboundView44.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonCentral.hasPendingBindings()) {
            return true;
        }
        if (mboundView45.hasPendingBindings()) {
            return true;
        }
        if (mboundView46.hasPendingBindings()) {
            return true;
        }
        if (mboundView47.hasPendingBindings()) {
            return true;
        }
        if (mboundView48.hasPendingBindings()) {
            return true;
        }
        if (mboundView49.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonPrice.hasPendingBindings()) {
            return true;
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 6 is accepted, and it is routed to setViewModel with a cast. Any other id
     * leaves state untouched and returns false, and a non-null value of another type fails the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.receipt.MenuReceiptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, marks bit 0x400, notifies observers of property 6 and asks for a
     * rebind. Because 0x400 is in every mask except the 0x800-only listener test, the next pass
     * rereads every view-model value and re-registers each observable; a null view model makes
     * that pass reset views to defaults.
     */
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.receipt.MenuReceiptViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Passes the owner on to all fifteen included bindings as well, so they use the same lifecycle
     * owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuHeaderRightIconTextButton.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        menuShowMapContainerGroup.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView42.setLifecycleOwner(lifecycleOwner);
        mboundView43.setLifecycleOwner(lifecycleOwner);
        mboundView44.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonCentral.setLifecycleOwner(lifecycleOwner);
        mboundView45.setLifecycleOwner(lifecycleOwner);
        mboundView46.setLifecycleOwner(lifecycleOwner);
        mboundView47.setLifecycleOwner(lifecycleOwner);
        mboundView48.setLifecycleOwner(lifecycleOwner);
        mboundView49.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonPrice.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each local id to its change handler. Ids 0, 2, 3, 6, 7 and 8 are view-model observables
     * registered in executeBindings, and ids 1, 4, 5 and 9 are included bindings; an unknown id
     * returns false, so no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBusyDeleteViewModelIsBusy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMenuHeaderRightIconTextButton((dk.pelvezo.androidbooking.databinding.MenuHeaderRightIconTextButtonBinding) object, fieldId);
            case 2 :
                return onChangeViewModelBusinessReferenceInfoViewModelShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelDateHeader((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMainOrderCommonCentral((dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoWithCentralBinding) object, fieldId);
            case 5 :
                return onChangeMainOrderCommonPrice((dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceTotalBinding) object, fieldId);
            case 6 :
                return onChangeViewModelIsRatingChangeAllowed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelRating((androidx.databinding.ObservableFloat) object, fieldId);
            case 8 :
                return onChangeViewModelBusinessInfoViewModelShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeMenuShowMapContainerGroup((dk.pelvezo.androidbooking.databinding.MapOnReceiptBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to field id 0, the id an observable uses to report that its value
     * changed, and ORs in one bit: busy 0x1, header button 0x2, reference show 0x4, date header
     * 0x8, central 0x10, price 0x20, rating allowed 0x40, rating 0x80, business show 0x100, map
     * 0x200.
     */
    private boolean onChangeViewModelBusyDeleteViewModelIsBusy(androidx.databinding.ObservableBoolean ViewModelBusyDeleteViewModelIsBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * For an included binding, a report with field id 0 sets a bit that keeps hasPendingBindings
     * true until the next pass clears the flags. Any other field id returns false and changes
     * nothing.
     */
    private boolean onChangeMenuHeaderRightIconTextButton(dk.pelvezo.androidbooking.databinding.MenuHeaderRightIconTextButtonBinding MenuHeaderRightIconTextButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusinessReferenceInfoViewModelShow(androidx.databinding.ObservableBoolean ViewModelBusinessReferenceInfoViewModelShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateHeader(androidx.databinding.ObservableField<java.lang.String> ViewModelDateHeader, int fieldId) {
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
    private boolean onChangeViewModelIsRatingChangeAllowed(androidx.databinding.ObservableBoolean ViewModelIsRatingChangeAllowed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRating(androidx.databinding.ObservableFloat ViewModelRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusinessInfoViewModelShow(androidx.databinding.ObservableBoolean ViewModelBusinessInfoViewModelShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuShowMapContainerGroup(dk.pelvezo.androidbooking.databinding.MapOnReceiptBinding MenuShowMapContainerGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty bits and clears them under the lock, so a change that arrives during the
     * pass sets fresh bits and triggers another pass instead of being lost. It then reads only the
     * values whose bits are set, derives visibility and indicator flags, and writes each view only
     * when a mask holding its source bit matches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null, false or 0, and that is what views receive when the view model
        // or an intermediate object is null. For example, with no view model, busy reads false so
        // the delete button is VISIBLE, both show flags read false so their rows are GONE, the
        // rating is 0 and the bar becomes an indicator.
        java.lang.String viewModelDateHeaderGet = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel viewModelBusinessInfoViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel viewModelPriceLine2RightViewModel = null;
        boolean viewModelBusyDeleteViewModelIsBusyGet = false;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.receipt.MenuReceiptViewModel viewModel = mViewModel;
        int viewModelBusinessReferenceInfoViewModelShowViewVISIBLEViewGONE = 0;
        int viewModelBusinessInfoViewModelShowViewVISIBLEViewGONE = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel viewModelPriceLine1RightViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel viewModelTaxiInfoViewModel = null;
        boolean viewModelIsRatingChangeAllowedGetViewIsRatingIndicatorFalse = false;
        int viewModelBusyDeleteViewModelIsBusyGetViewINVISIBLEViewVISIBLE = 0;
        float viewModelRatingGet = 0f;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.map.MapOnReceiptViewModel viewModelMapOnReceiptViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel viewModelPriceLine3RightViewModel = null;
        androidx.databinding.ObservableBoolean viewModelBusyDeleteViewModelIsBusy = null;
        androidx.databinding.ObservableBoolean viewModelIsRatingChangeAllowed = null;
        androidx.databinding.ObservableBoolean viewModelBusinessInfoViewModelShow = null;
        boolean viewModelBusinessInfoViewModelShowGet = false;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel viewModelPriceLine3LeftViewModel = null;
        boolean viewModelIsRatingChangeAllowedGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateHeader = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel viewModelAddressViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceViewModel viewModelOPriceViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyDeleteViewModel = null;
        androidx.databinding.ObservableFloat viewModelRating = null;
        boolean viewModelBusinessReferenceInfoViewModelShowGet = false;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel viewModelBusinessReferenceInfoViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel viewModelPriceLine1LeftViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel viewModelEndTimeViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel viewModelBeginTimeViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithCentralIconViewModel viewModelCentralViewModel = null;
        androidx.databinding.ObservableBoolean viewModelBusinessReferenceInfoViewModelShow = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel viewModelPriceLine2LeftViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel viewModelDistanceViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel viewModelBookingNumberViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel viewModelDriverInfoViewModel = null;

        // 0xdcd is the union of bits 0x1, 0x4, 0x8, 0x40, 0x80, 0x100, 0x400 and 0x800, one for
        // each source read below. A change only in included bindings (0x2, 0x10, 0x20 or 0x200)
        // skips every read.
        if ((dirtyFlags & 0xdcdL) != 0) {


            // 0xc01 is 0x800 | 0x400 | 0x1. A full refresh, a new view model or a change in the
            // delete busy observable each reread this chain from the view model down.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.busyDeleteViewModel
                        viewModelBusyDeleteViewModel = viewModel.getBusyDeleteViewModel();
                    }


                    if (viewModelBusyDeleteViewModel != null) {
                        // read viewModel.busyDeleteViewModel.isBusy
                        viewModelBusyDeleteViewModelIsBusy = viewModelBusyDeleteViewModel.isBusy();
                    }
                    // Registers under id 0 whichever observable the current view model exposes, so
                    // after a view model swap the new observable is the one that triggers
                    // onChangeViewModelBusyDeleteViewModelIsBusy.
                    updateRegistration(0, viewModelBusyDeleteViewModelIsBusy);


                    if (viewModelBusyDeleteViewModelIsBusy != null) {
                        // read viewModel.busyDeleteViewModel.isBusy.get()
                        viewModelBusyDeleteViewModelIsBusyGet = viewModelBusyDeleteViewModelIsBusy.get();
                    }
                if((dirtyFlags & 0xc01L) != 0) {
                    if(viewModelBusyDeleteViewModelIsBusyGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.busyDeleteViewModel.isBusy.get() ? View.INVISIBLE : View.VISIBLE
                    viewModelBusyDeleteViewModelIsBusyGetViewINVISIBLEViewVISIBLE = ((viewModelBusyDeleteViewModelIsBusyGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // 0xc08 adds the date header bit 0x8. The header text becomes null when the view
            // model, the field or its value is null.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateHeader
                        viewModelDateHeader = viewModel.getDateHeader();
                    }

                    updateRegistration(3, viewModelDateHeader);


                    if (viewModelDateHeader != null) {
                        // read viewModel.dateHeader.get()
                        viewModelDateHeaderGet = viewModelDateHeader.get();
                    }
            }
            // The rating bar becomes an indicator, meaning it ignores touch, when rating changes
            // are not allowed. For example, allowed = true gives isIndicator = false, and a
            // missing observable gives isIndicator = true.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRatingChangeAllowed
                        viewModelIsRatingChangeAllowed = viewModel.isRatingChangeAllowed();
                    }

                    updateRegistration(6, viewModelIsRatingChangeAllowed);


                    if (viewModelIsRatingChangeAllowed != null) {
                        // read viewModel.isRatingChangeAllowed.get()
                        viewModelIsRatingChangeAllowedGet = viewModelIsRatingChangeAllowed.get();
                    }


                    // read !viewModel.isRatingChangeAllowed.get()
                    viewModelIsRatingChangeAllowedGetViewIsRatingIndicatorFalse = ((viewModelIsRatingChangeAllowedGet) ? (false) : (true));
            }
            // 0xc80 covers the rating bit 0x80. A null rating observable leaves viewModelRatingGet
            // at 0f, and that value is then shown on the bar.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rating
                        viewModelRating = viewModel.getRating();
                    }

                    updateRegistration(7, viewModelRating);


                    if (viewModelRating != null) {
                        // read viewModel.rating.get()
                        viewModelRatingGet = viewModelRating.get();
                    }
            }
            // The reference row is VISIBLE when businessReferenceInfoViewModel.show is true and
            // GONE otherwise, so a hidden row takes no space. A null sub-view-model or null show
            // observable counts as hidden.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.businessReferenceInfoViewModel
                        viewModelBusinessReferenceInfoViewModel = viewModel.getBusinessReferenceInfoViewModel();
                    }


                    if (viewModelBusinessReferenceInfoViewModel != null) {
                        // read viewModel.businessReferenceInfoViewModel.show
                        viewModelBusinessReferenceInfoViewModelShow = viewModelBusinessReferenceInfoViewModel.getShow();
                    }

                    updateRegistration(2, viewModelBusinessReferenceInfoViewModelShow);


                    if (viewModelBusinessReferenceInfoViewModelShow != null) {
                        // read viewModel.businessReferenceInfoViewModel.show.get()
                        viewModelBusinessReferenceInfoViewModelShowGet = viewModelBusinessReferenceInfoViewModelShow.get();
                    }
                if((dirtyFlags & 0xc04L) != 0) {
                    if(viewModelBusinessReferenceInfoViewModelShowGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.businessReferenceInfoViewModel.show.get() ? View.VISIBLE : View.GONE
                    viewModelBusinessReferenceInfoViewModelShowViewVISIBLEViewGONE = ((viewModelBusinessReferenceInfoViewModelShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd00 is 0x800 | 0x400 | 0x100, the business-info show bit. Its single result drives
            // three views at once: mboundView5, 6 and 7.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.businessInfoViewModel
                        viewModelBusinessInfoViewModel = viewModel.getBusinessInfoViewModel();
                    }


                    if (viewModelBusinessInfoViewModel != null) {
                        // read viewModel.businessInfoViewModel.show
                        viewModelBusinessInfoViewModelShow = viewModelBusinessInfoViewModel.getShow();
                    }

                    updateRegistration(8, viewModelBusinessInfoViewModelShow);


                    if (viewModelBusinessInfoViewModelShow != null) {
                        // read viewModel.businessInfoViewModel.show.get()
                        viewModelBusinessInfoViewModelShowGet = viewModelBusinessInfoViewModelShow.get();
                    }
                if((dirtyFlags & 0xd00L) != 0) {
                    if(viewModelBusinessInfoViewModelShowGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.businessInfoViewModel.show.get() ? View.VISIBLE : View.GONE
                    viewModelBusinessInfoViewModelShowViewVISIBLEViewGONE = ((viewModelBusinessInfoViewModelShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc00 matches only on a full refresh or a new view model. These sub-view-models are
            // read once per view model and are not registered, so they are picked up again only
            // when setViewModel or invalidateAll runs.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressViewModel
                        viewModelAddressViewModel = viewModel.getAddressViewModel();
                        // read viewModel.beginTimeViewModel
                        viewModelBeginTimeViewModel = viewModel.getBeginTimeViewModel();
                        // read viewModel.centralViewModel
                        viewModelCentralViewModel = viewModel.getCentralViewModel();
                        // read viewModel.mapOnReceiptViewModel
                        viewModelMapOnReceiptViewModel = viewModel.getMapOnReceiptViewModel();
                        // read viewModel.priceLine1LeftViewModel
                        viewModelPriceLine1LeftViewModel = viewModel.getPriceLine1LeftViewModel();
                        // read viewModel.driverInfoViewModel
                        viewModelDriverInfoViewModel = viewModel.getDriverInfoViewModel();
                        // read viewModel.priceLine1RightViewModel
                        viewModelPriceLine1RightViewModel = viewModel.getPriceLine1RightViewModel();
                        // read viewModel.taxiInfoViewModel
                        viewModelTaxiInfoViewModel = viewModel.getTaxiInfoViewModel();
                        // read viewModel.busyViewModel
                        viewModelBusyViewModel = viewModel.getBusyViewModel();
                        // read viewModel.priceLine3LeftViewModel
                        viewModelPriceLine3LeftViewModel = viewModel.getPriceLine3LeftViewModel();
                        // read viewModel.distanceViewModel
                        viewModelDistanceViewModel = viewModel.getDistanceViewModel();
                        // read viewModel.priceLine3RightViewModel
                        viewModelPriceLine3RightViewModel = viewModel.getPriceLine3RightViewModel();
                        // read viewModel.priceLine2LeftViewModel
                        viewModelPriceLine2LeftViewModel = viewModel.getPriceLine2LeftViewModel();
                        // read viewModel.priceLine2RightViewModel
                        viewModelPriceLine2RightViewModel = viewModel.getPriceLine2RightViewModel();
                        // read viewModel.endTimeViewModel
                        viewModelEndTimeViewModel = viewModel.getEndTimeViewModel();
                        // read viewModel.oPriceViewModel
                        viewModelOPriceViewModel = viewModel.getOPriceViewModel();
                        // read viewModel.bookingNumberViewModel
                        viewModelBookingNumberViewModel = viewModel.getBookingNumberViewModel();
                    }
            }
        }
        // Runs only after invalidateAll, including the call in the constructor. It attaches the
        // four click listeners, sets the delete button's content description, icon and label from
        // resources, and installs the inverse listener on the rating bar.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mboundView12.setOnClickListener(mCallback14);
            this.mboundView9.setOnClickListener(mCallback13);
            this.menuHeaderLeftAction.setOnClickListener(mCallback11);
            this.menuHeaderRightIconTextButton.getRoot().setOnClickListener(mCallback12);
            this.menuHeaderRightIconTextButton.setContentDescription(getRoot().getResources().getString(dk.pelvezo.androidbooking.R.string.VoiceOver_MenuReceipt_deleteReceipt));
            this.menuHeaderRightIconTextButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), dk.pelvezo.androidbooking.R.drawable.menu_trash));
            this.menuHeaderRightIconTextButton.setLabel(getRoot().getResources().getString(dk.pelvezo.androidbooking.R.string.delete));
            // Passing null as the first listener means no separate rating change listener is
            // attached. User changes reach the view model only through
            // trackRatingandroidRatingAttrChanged.
            androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.trackRating, null, trackRatingandroidRatingAttrChanged);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // The three views share one value, so they always appear and disappear together.
            this.mboundView5.setVisibility(viewModelBusinessInfoViewModelShowViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelBusinessInfoViewModelShowViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelBusinessInfoViewModelShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.mboundView8.setVisibility(viewModelBusinessReferenceInfoViewModelShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuHeaderLabel, viewModelDateHeaderGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // INVISIBLE keeps the header button's space while the delete is busy, so the header
            // layout does not shift. VISIBLE restores it when busy reads false.
            this.menuHeaderRightIconTextButton.getRoot().setVisibility(viewModelBusyDeleteViewModelIsBusyGetViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.trackRating.setIsIndicator(viewModelIsRatingChangeAllowedGetViewIsRatingIndicatorFalse);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.trackRating, viewModelRatingGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

                this.mainOrderCommonCentral.setViewModel(viewModelCentralViewModel);
                this.mainOrderCommonPrice.setViewModel(viewModelOPriceViewModel);
                this.mboundView1.setViewModel(viewModelBusyDeleteViewModel);
                this.mboundView111.setViewModel(viewModelBusyViewModel);
                this.mboundView41.setViewModel(viewModelAddressViewModel);
                this.mboundView42.setLeft(viewModelBookingNumberViewModel);
                this.mboundView42.setRight(viewModelDistanceViewModel);
                this.mboundView43.setLeft(viewModelBeginTimeViewModel);
                this.mboundView43.setRight(viewModelEndTimeViewModel);
                this.mboundView44.setLeft(viewModelTaxiInfoViewModel);
                this.mboundView44.setRight(viewModelDriverInfoViewModel);
                this.mboundView45.setViewModel(viewModelBusinessInfoViewModel);
                this.mboundView46.setViewModel(viewModelBusinessReferenceInfoViewModel);
                this.mboundView47.setLeft(viewModelPriceLine1LeftViewModel);
                this.mboundView47.setRight(viewModelPriceLine1RightViewModel);
                this.mboundView48.setLeft(viewModelPriceLine2LeftViewModel);
                this.mboundView48.setRight(viewModelPriceLine2RightViewModel);
                this.mboundView49.setLeft(viewModelPriceLine3LeftViewModel);
                this.mboundView49.setRight(viewModelPriceLine3RightViewModel);
                this.menuShowMapContainerGroup.setViewModel(viewModelMapOnReceiptViewModel);
        }
        // Runs on every pass, not only when a mask matches, and after the view models above have
        // been set. Each included binding therefore binds its own pending work, including the new
        // view models, in the same pass.
        executeBindingsOn(menuHeaderRightIconTextButton);
        executeBindingsOn(mboundView1);
        executeBindingsOn(menuShowMapContainerGroup);
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView42);
        executeBindingsOn(mboundView43);
        executeBindingsOn(mboundView44);
        executeBindingsOn(mainOrderCommonCentral);
        executeBindingsOn(mboundView45);
        executeBindingsOn(mboundView46);
        executeBindingsOn(mboundView47);
        executeBindingsOn(mboundView48);
        executeBindingsOn(mboundView49);
        executeBindingsOn(mainOrderCommonPrice);
        executeBindingsOn(mboundView111);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Dispatches by the source id fixed in the constructor: 3 is view 9, 1 is the header
            // left action, 4 is the button in view 12 and 2 is the header right button's root.
            // Each case copies mViewModel and does nothing if it is null, so clicks before
            // setViewModel are dropped.
            case 3: {
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.menu.receipt.MenuReceiptViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Clicks on view 9 are reported as MenuReceiptButton.RatingWhenLocked.
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.receipt.MenuReceiptButton.RatingWhenLocked);
                }
                return;
            }
            case 1: {
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.menu.receipt.MenuReceiptViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Back is a MenuCommonButton value, so it goes through
                    // onClickMenuCommonButton, while the other three cases use onClick with
                    // MenuReceiptButton values.
                    viewModel.onClickMenuCommonButton(dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton.Back);
                }
                return;
            }
            case 4: {
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.menu.receipt.MenuReceiptViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The button in view 12 reports SendEmailReceipt.
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.receipt.MenuReceiptButton.SendEmailReceipt);
                }
                return;
            }
            case 2: {
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.menu.receipt.MenuReceiptViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The header right button's root reports Delete; while the delete busy flag is
                    // true, executeBindings makes that root INVISIBLE.
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.receipt.MenuReceiptButton.Delete);
                }
                return;
            }
        }
    }
}
