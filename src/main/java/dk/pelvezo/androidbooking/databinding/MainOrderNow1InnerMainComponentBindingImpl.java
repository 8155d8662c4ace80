/*
 * Binds a MainOrderNow1ChooseDestinationViewModel to a layout of nested LinearLayouts, a call
 * button, a divider view and four included sub-layouts (address, editable payment method, price,
 * swipe component). Setting the view model, or a change in one of the observables it registers,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * and rereads only the view-model values whose bits are set. It pushes visibility, colours and
 * child view models into the views, then flushes the four child bindings. Clicks on the call
 * button reach viewModel.onClickCall through mCallback93 and _internalCallbackOnClick.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

public class MainOrderNow1InnerMainComponentBindingImpl extends MainOrderNow1InnerMainComponentBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Describes the 11 binding slots mapBindings fills. Slot 1, the inner LinearLayout, hosts the
     * address, payment and price includes in slots 6, 7 and 8. Slot 4, the FrameLayout, hosts the
     * swipe include in slot 9.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"main_order_common_address_book_now", "main_order_common_payment_method_editable", "main_order_common_price"},
            new int[] {6, 7, 8},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_order_common_address_book_now, dk.pelvezo.androidbooking.R.layout.main_order_common_payment_method_editable, dk.pelvezo.androidbooking.R.layout.main_order_common_price});
        sIncludes.setIncludes(4, 
            new String[] {"main_order_swipe_component"},
            new int[] {9},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_order_swipe_component});
        // The scroll view is found by its resource id rather than by a binding tag, and lands in
        // slot 10, which the private constructor casts to ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_card_scroll, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container that holds the three included layouts listed for slot 1 in sIncludes.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The address include is kept privately here, while the payment, price and swipe includes are
     * handed to the superclass as public fields; all four are still invalidated, flushed and given
     * the lifecycle owner together.
     */
    @NonNull
    private final MainOrderCommonAddressBookNowBinding mboundView11;
    /**
     * Plain view in slot 3 whose visibility follows viewModel.priceParentViewModel.visible.
     */
    @NonNull
    private final View mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback93;

    /**
     * mapBindings walks the inflated tree once and returns an 11-element array indexed by the slot
     * numbers used in sIncludes and sViewsWithIds.
     */
    public MainOrderNow1InnerMainComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to super is the number of local observable slots, matching cases 0 to 7 in
     * onFieldChange. Each array entry is cast to the view or binding type expected at that slot.
     */
    private MainOrderNow1InnerMainComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.Button) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonPaymentMethodEditableBinding) bindings[7]
            , (android.view.View) bindings[2]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceBinding) bindings[8]
            , (dk.pelvezo.androidbooking.databinding.MainOrderSwipeComponentBinding) bindings[9]
            );
        // Tags on the bound views are reset to null once they have been mapped, so the views no
        // longer carry the markers used to locate them.
        this.mainOrderButtonCall.setTag(null);
        this.mainOrderButtonPanel.setTag(null);
        // Registers each included binding as a child of this one so it is tied to this binding
        // rather than standing alone.
        setContainedBinding(this.mainOrderCommonPayment);
        this.mainOrderCommonPaymentTop.setTag(null);
        setContainedBinding(this.mainOrderCommonPrice);
        setContainedBinding(this.mainOrderSwipeComponent);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBookNowBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback93 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Runs last so every field, including mCallback93, is assigned before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the "all invalidated" bit 0x200. Every mask tested in
                // executeBindings (0x300, 0x302, 0x304, 0x308, 0x320, 0x340, 0x344, 0x36e and
                // 0x200) contains this bit, so it alone makes the next pass recompute every value.
                mDirtyFlags = 0x200L;
        }
        // Child bindings keep their own dirty flags, so they must be invalidated separately.
        // Otherwise they would not refresh values that depend only on their own view models.
        mboundView11.invalidateAll();
        mainOrderCommonPayment.invalidateAll();
        mainOrderCommonPrice.invalidateAll();
        mainOrderSwipeComponent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id of viewModel
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow1ChooseDestinationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow1ChooseDestinationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to all four child bindings as well as to this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonPayment.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonPrice.setLifecycleOwner(lifecycleOwner);
        mainOrderSwipeComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainOrderCommonPrice((dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShowPaymentMethod((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelButtonsForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPriceParentViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeMainOrderCommonPayment((dk.pelvezo.androidbooking.databinding.MainOrderCommonPaymentMethodEditableBinding) object, fieldId);
            case 5 :
                return onChangeViewModelButtonTypeIsCall((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeMainOrderSwipeComponent((dk.pelvezo.androidbooking.databinding.MainOrderSwipeComponentBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means all properties changed
    private boolean onChangeMainOrderCommonPrice(dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceBinding MainOrderCommonPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested by mask 0x302, so only the two payment-method visibilities are recomputed.
     */
    private boolean onChangeViewModelShowPaymentMethod(androidx.databinding.ObservableBoolean ViewModelShowPaymentMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls in masks 0x304 and 0x344, so only the call button's text colour is recomputed.
     */
    private boolean onChangeViewModelButtonsForegroundColor(androidx.databinding.ObservableInt ViewModelButtonsForegroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls in mask 0x308, so only mboundView3's visibility is recomputed.
     */
    private boolean onChangeViewModelPriceParentViewModelVisible(androidx.databinding.ObservableBoolean ViewModelPriceParentViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderCommonPayment(dk.pelvezo.androidbooking.databinding.MainOrderCommonPaymentMethodEditableBinding MainOrderCommonPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 falls in mask 0x320, which drives both the call button and the swipe root
     * visibility.
     */
    private boolean onChangeViewModelButtonTypeIsCall(androidx.databinding.ObservableBoolean ViewModelButtonTypeIsCall, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 falls in masks 0x340 and 0x344, so only the call button's background tint is
     * recomputed.
     */
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderSwipeComponent(dk.pelvezo.androidbooking.databinding.MainOrderSwipeComponentBinding MainOrderSwipeComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step. A change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one view model even if setViewModel runs
        // concurrently.
        dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow1ChooseDestinationViewModel viewModel = mViewModel;
        // These defaults apply when the view model or a nested part is null. For example, a null
        // viewModel leaves viewModelShowPaymentMethod_get false, which hides both payment views
        // with GONE.
        androidx.databinding.ObservableInt viewModelButtonsForegroundColor = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel viewModelAddressViewModel = null;
        androidx.databinding.ObservableBoolean viewModelShowPaymentMethod = null;
        boolean viewModelShowPaymentMethod_get = false;
        int viewModelPaymentMethodVisibilityViewModelGon = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;
        int viewModelButtonsForegroundColorInt = 0;
        androidx.databinding.ObservableBoolean viewModelButtonTypeIsCall = null;
        boolean viewModelButtonTypeIsCall_get = false;
        int viewModelButtonTypeIsCallViewModelButtonCallVisible = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPaymentMethodEditableViewModel viewModelPaymentMethodViewModel = null;
        int viewModelButtonsBackgroundColorInt = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceParentViewModel viewModelPriceParentViewModel = null;
        androidx.databinding.ObservableInt viewModelButtonsBackgroundColor = null;
        androidx.databinding.ObservableBoolean viewModelPriceParentViewModelVisible = null;
        boolean viewModelPriceParentViewModelVisible_get = false;
        int viewModelPriceParentViewModelVisibleViewBindingAdaptersVisible = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.swipe.DefaultMainOrderSwipeComponentViewModel viewModelSwipeViewModel = null;
        int viewModelShowPaymentMethodViewModelGon = 0;
        int viewModelButtonTypeIsCallViewModelButtonCallVisibleSwipeComponentRootVisibilityViewModelButtonTypeIsCallViewModelGon = 0;

        // 0x36e is the union of every group mask below. If only bits outside it are set (say 0x1),
        // no view-model value is read.
        if ((dirtyFlags & 0x36eL) != 0) {


            // The child view models are read only when the view model was replaced (0x100) or
            // everything was invalidated (0x200), not when a single observable changes.
            if ((dirtyFlags & 0x300L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.addressViewModel
                        viewModelAddressViewModel = viewModel.getAddressViewModel();
                        // read viewModel.paymentMethodViewModel
                        viewModelPaymentMethodViewModel = viewModel.getPaymentMethodViewModel();
                        // read viewModel.swipeViewModel
                        viewModelSwipeViewModel = viewModel.getSwipeViewModel();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPaymentMethod
                        viewModelShowPaymentMethod = viewModel.getShowPaymentMethod();
                    }
                    // Registers slot 1 on the current observable, which may be null, before
                    // reading it, so later changes call onFieldChange(1, ...). Passing null drops
                    // the registration.
                    updateRegistration(1, viewModelShowPaymentMethod);


                    if (viewModelShowPaymentMethod != null) {
                        // read viewModel.showPaymentMethod.get()
                        viewModelShowPaymentMethod_get = viewModelShowPaymentMethod.get();
                    }
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelShowPaymentMethod_get) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.showPaymentMethod.get() ? View.VISIBLE : View.GONE
                    viewModelPaymentMethodVisibilityViewModelGon = ((viewModelShowPaymentMethod_get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.showPaymentMethod.get() ? View.VISIBLE : View.GONE
                    viewModelShowPaymentMethodViewModelGon = ((viewModelShowPaymentMethod_get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Buttons are fetched when either colour bit or the view model changes. The inner
            // masks 0x304 and 0x340 then decide which colour is reread and registered.
            if ((dirtyFlags & 0x344L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttons
                        viewModelButtons = viewModel.getButtons();
                    }


                    if ((dirtyFlags & 0x304L) != 0) {

                        if (viewModelButtons != null) {
                            // read viewModel.buttons.foregroundColor
                            viewModelButtonsForegroundColor = viewModelButtons.getForegroundColor();
                        }
                        // Slot 2 tracks the foreground colour observable; if buttons is null this
                        // registers null and the colour stays 0.
                        updateRegistration(2, viewModelButtonsForegroundColor);


                        if (viewModelButtonsForegroundColor != null) {
                            // read viewModel.buttons.foregroundColor.get()
                            viewModelButtonsForegroundColorInt = viewModelButtonsForegroundColor.get();
                        }
                    }
                    if ((dirtyFlags & 0x340L) != 0) {

                        if (viewModelButtons != null) {
                            // read viewModel.buttons.backgroundColor
                            viewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
                        }
                        // Slot 6 tracks the background colour observable under the same null
                        // handling.
                        updateRegistration(6, viewModelButtonsBackgroundColor);


                        if (viewModelButtonsBackgroundColor != null) {
                            // read viewModel.buttons.backgroundColor.get()
                            viewModelButtonsBackgroundColorInt = viewModelButtonsBackgroundColor.get();
                        }
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceParentViewModel
                        viewModelPriceParentViewModel = viewModel.getPriceParentViewModel();
                    }


                    // A null priceParentViewModel leaves visible null and its value false, so
                    // mboundView3 gets GONE.
                    if (viewModelPriceParentViewModel != null) {
                        // read viewModel.priceParentViewModel.visible
                        viewModelPriceParentViewModelVisible = viewModelPriceParentViewModel.getVisible();
                    }
                    updateRegistration(3, viewModelPriceParentViewModelVisible);


                    if (viewModelPriceParentViewModelVisible != null) {
                        // read viewModel.priceParentViewModel.visible.get()
                        viewModelPriceParentViewModelVisible_get = viewModelPriceParentViewModelVisible.get();
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelPriceParentViewModelVisible_get) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read viewModel.priceParentViewModel.visible.get() ? View.VISIBLE : View.GONE
                    viewModelPriceParentViewModelVisibleViewBindingAdaptersVisible = ((viewModelPriceParentViewModelVisible_get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // buttonTypeIsCall is read and registered in slot 5 only when bit 0x20 or a view-model
            // bit is set.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonTypeIsCall
                        viewModelButtonTypeIsCall = viewModel.getButtonTypeIsCall();
                    }
                    updateRegistration(5, viewModelButtonTypeIsCall);


                    if (viewModelButtonTypeIsCall != null) {
                        // read viewModel.buttonTypeIsCall.get()
                        viewModelButtonTypeIsCall_get = viewModelButtonTypeIsCall.get();
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelButtonTypeIsCall_get) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read viewModel.buttonTypeIsCall.get() ? View.VISIBLE : View.GONE
                    viewModelButtonTypeIsCallViewModelButtonCallVisible = ((viewModelButtonTypeIsCall_get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelButtonTypeIsCall_get) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewModel.buttonTypeIsCall.get() ? View.GONE : View.VISIBLE
                    viewModelButtonTypeIsCallViewModelButtonCallVisibleSwipeComponentRootVisibilityViewModelButtonTypeIsCallViewModelGon = ((viewModelButtonTypeIsCall_get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x340L) != 0) {

            // The tint goes through the project's setBackgroundTintButton adapter. The value is 0
            // when buttons or its background colour is null.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintButton(this.mainOrderButtonCall, viewModelButtonsBackgroundColorInt);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The listener is attached only under the full-invalidation bit, at construction or
            // invalidateAll. setViewModel does not reattach it, because the callback reads
            // mViewModel at click time.
            this.mainOrderButtonCall.setOnClickListener(mCallback93);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.mainOrderButtonCall.setTextColor(viewModelButtonsForegroundColorInt);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.mainOrderButtonCall.setVisibility(viewModelButtonTypeIsCallViewModelButtonCallVisible);
            this.mainOrderSwipeComponent.getRoot().setVisibility(viewModelButtonTypeIsCallViewModelButtonCallVisibleSwipeComponentRootVisibilityViewModelButtonTypeIsCallViewModelGon);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.mainOrderCommonPayment.getRoot().setVisibility(viewModelPaymentMethodVisibilityViewModelGon);
            this.mainOrderCommonPaymentTop.setVisibility(viewModelShowPaymentMethodViewModelGon);
        }
        // Children get new view models only when the top-level view model changes or all are
        // invalidated. A null viewModel passes null to all four.
        if ((dirtyFlags & 0x300L) != 0) {

            this.mainOrderCommonPayment.setViewModel(viewModelPaymentMethodViewModel);
            this.mainOrderCommonPrice.setViewModel(viewModelPriceParentViewModel);
            this.mainOrderSwipeComponent.setViewModel(viewModelSwipeViewModel);
            this.mboundView11.setViewModel(viewModelAddressViewModel);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView3.setVisibility(viewModelPriceParentViewModelVisibleViewBindingAdaptersVisible);
        }
        // Runs after the children's view models were set above, so each child binds its new model
        // in this same pass rather than on a later frame.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mainOrderCommonPayment);
        executeBindingsOn(mainOrderCommonPrice);
        executeBindingsOn(mainOrderSwipeComponent);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow1ChooseDestinationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read at click time, so a click while no view model is set does nothing.
        // sourceId is not checked, because mCallback93 (id 1) is the only click callback here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickCall();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainOrderCommonPrice
        flag 1 (0x2L): viewModel.showPaymentMethod
        flag 2 (0x4L): viewModel.buttons.foregroundColor
        flag 3 (0x8L): viewModel.priceParentViewModel.visible
        flag 4 (0x10L): mainOrderCommonPayment
        flag 5 (0x20L): viewModel.buttonTypeIsCall
        flag 6 (0x40L): viewModel.buttons.backgroundColor
        flag 7 (0x80L): mainOrderSwipeComponent
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): all bindings invalidated
        flag 10 (0x400L): viewModel.priceParentViewModel.visible.get() is false
        flag 11 (0x800L): viewModel.priceParentViewModel.visible.get() is true
        flag 12 (0x1000L): viewModel.buttonTypeIsCall.get() is true
        flag 13 (0x2000L): viewModel.buttonTypeIsCall.get() is false
        flag 14 (0x4000L): viewModel.showPaymentMethod.get() is false
        flag 15 (0x8000L): viewModel.showPaymentMethod.get() is true
        flag 16 (0x10000L): viewModel.buttonTypeIsCall.get() is false
        flag 17 (0x20000L): viewModel.buttonTypeIsCall.get() is true
    flag mapping end*/
    //end
}
