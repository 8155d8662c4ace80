/*
 * Binds a product-and-payment view model to a scroll layout that holds a call button, a button
 * panel and four included sub-layouts: address, editable payment method, price and swipe. Changes
 * come in two ways. setViewModel sets one bit in mDirtyFlags, and the observable fields registered
 * during binding set their own bits through onFieldChange; either way a rebind is requested.
 * executeBindings then takes and clears the bits under the lock, re-reads only the view-model
 * values whose bits are set, and pushes them to the views and included bindings. After that it
 * runs each included binding's pending work. A click on the call button comes back through
 * _internalCallbackOnClick to the view model's onClickCall.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainOrderNow3InnerMainComponentBindingImpl extends MainOrderNow3InnerMainComponentBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots, matching the count passed to mapBindings. Slot 1, the LinearLayout,
        // contains three includes that land in slots 5, 6 and 7. Slot 3, the FrameLayout, contains
        // the swipe component in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"main_order_common_address", "main_order_common_payment_method_editable", "main_order_common_price"},
            new int[] {5, 6, 7},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_order_common_address, dk.pelvezo.androidbooking.R.layout.main_order_common_payment_method_editable, dk.pelvezo.androidbooking.R.layout.main_order_common_price});
        sIncludes.setIncludes(3, 
            new String[] {"main_order_swipe_component"},
            new int[] {8},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_order_swipe_component});
        // A null map means mapBindings gets no extra id-to-slot lookups, so every field here comes
        // from a tagged view or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 2 plain View whose visibility follows the price view model's visible flag in
     * executeBindings.
     */
    @NonNull
    private final android.view.View mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public MainOrderNow3InnerMainComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into the nine slots described by sIncludes, then hands the
        // resulting array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainOrderNow3InnerMainComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable ids, matching cases 0 to 7 in onFieldChange.
        // Slot order passed up: 0 ScrollView, 4 call Button, 3 button-panel FrameLayout, 5 to 8
        // the included bindings.
        super(bindingComponent, root, 8
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding) bindings[5]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonPaymentMethodEditableBinding) bindings[6]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceBinding) bindings[7]
            , (dk.pelvezo.androidbooking.databinding.MainOrderSwipeComponentBinding) bindings[8]
            );
        // Clears the tags on these views once they have been located, so their tag slots no longer
        // hold layout markers.
        this.mainCardScroll.setTag(null);
        this.mainOrderButtonCall.setTag(null);
        this.mainOrderButtonPanel.setTag(null);
        // Registers each included binding as contained by this one before any binding pass runs.
        setContainedBinding(this.mainOrderCommonAddress);
        setContainedBinding(this.mainOrderCommonPayment);
        setContainedBinding(this.mainOrderCommonPrice);
        setContainedBinding(this.mainOrderSwipeComponent);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback26 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Runs last so the first executeBindings sees bit 0x200 and writes every view, including
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so earlier bits are replaced by 0x200 alone. That is
                // still enough for every read: 0x200 & 0x36c, 0x300, 0x344 and the other masks are
                // all non-zero, so the whole view model is re-read.
                mDirtyFlags = 0x200L;
        }
        // Included bindings are invalidated too, so each redraws its own views on the next pass.
        mainOrderCommonAddress.invalidateAll();
        mainOrderCommonPayment.invalidateAll();
        mainOrderCommonPrice.invalidateAll();
        mainOrderSwipeComponent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding short-circuits the checks; otherwise any included
            // binding with pending work also counts, in address, payment, price, swipe order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainOrderCommonAddress.hasPendingBindings()) {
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
        // 6 is the only variable id accepted here. Any other id returns false, telling the caller
        // nothing was applied. A value of the wrong type fails the cast with ClassCastException.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow3ChooseProductAndPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow3ChooseProductAndPaymentViewModel ViewModel) {
        // The field is assigned before bit 0x100 is set, so the pass triggered by requestRebind
        // reads the new view model. notifyPropertyChanged(6) tells observers of this binding that
        // the variable changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to all four included bindings so they follow the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonAddress.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonPayment.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonPrice.setLifecycleOwner(lifecycleOwner);
        mainOrderSwipeComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateRegistration. Slots 2, 3, 5 and 6 are
        // view-model observables registered in executeBindings; slots 0, 1, 4 and 7 are the
        // included bindings. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainOrderCommonPrice((dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceBinding) object, fieldId);
            case 1 :
                return onChangeMainOrderCommonAddress((dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding) object, fieldId);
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
    /**
     * Each onChange handler accepts only fieldId 0, ORs its own dirty bit under the lock and
     * returns true so a rebind follows; any other fieldId is ignored and returns false.
     */
    private boolean onChangeMainOrderCommonPrice(dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceBinding MainOrderCommonPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderCommonAddress(dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding MainOrderCommonAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the call button's text colour (mask 0x304).
     */
    private boolean onChangeViewModelButtonsForegroundColor(androidx.databinding.ObservableInt viewModelButtonsForegroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the visibility of mboundView2 (mask 0x308).
     */
    private boolean onChangeViewModelPriceParentViewModelVisible(androidx.databinding.ObservableBoolean viewModelPriceParentViewModelVisible, int fieldId) {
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
     * Bit 0x20 drives the call-button and swipe-component visibilities (mask 0x320).
     */
    private boolean onChangeViewModelButtonTypeIsCall(androidx.databinding.ObservableBoolean viewModelButtonTypeIsCall, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives only the call button's background tint (mask 0x340).
     */
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt viewModelButtonsBackgroundColor, int fieldId) {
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
        long dirtyFlags = 0;
        // The bits are copied and reset under the lock. A change that arrives while the views are
        // being written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelButtonsForegroundColorGet = 0;
        int viewModelPriceParentViewModelVisibleGetVisibility = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel viewModelAddressViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceParentViewModel viewModelPriceParentViewModel = null;
        int viewModelButtonsBackgroundColorGet = 0;
        boolean viewModelButtonTypeIsCallGet = false;
        androidx.databinding.ObservableInt viewModelButtonsForegroundColor = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPaymentMethodEditableViewModel viewModelPaymentMethodViewModel = null;
        androidx.databinding.ObservableInt viewModelButtonsBackgroundColor = null;
        int viewModelButtonTypeIsCallAnonYesViewVisibleViewGone = 0;
        androidx.databinding.ObservableBoolean viewModelButtonTypeIsCall = null;
        androidx.databinding.ObservableBoolean viewModelPriceParentViewModelVisible = null;
        int viewModelButtonTypeIsCallAnonYesViewGoneViewVisible = 0;
        boolean viewModelPriceParentViewModelVisibleGet = false;
        // The view model is read once into a local, so a concurrent setViewModel cannot swap it
        // partway through this pass.
        dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow3ChooseProductAndPaymentViewModel viewModel = mViewModel;
        dk.pelvezo.androidbooking.gui.viewmodel.main.swipe.DefaultMainOrderSwipeComponentViewModel viewModelSwipeViewModel = null;

        // 0x36c is 0x200 | 0x100 | 0x40 | 0x20 | 0x8 | 0x4, i.e. every bit that needs a value read
        // from the view model. A change to only an included binding (0x1, 0x2, 0x10, 0x80) skips
        // all reads.
        if ((dirtyFlags & 0x36cL) != 0) {


            // The four child view models are re-read only when the view model itself changed
            // (0x100) or on full invalidation (0x200); a colour or flag change never touches them.
            if ((dirtyFlags & 0x300L) != 0) {
                    // read viewModel != null ? viewModel.getAddressViewModel() : null
                    viewModelAddressViewModel = ((viewModel) != null) ? viewModel.getAddressViewModel() : null;
                    // read viewModel != null ? viewModel.getPaymentMethodViewModel() : null
                    viewModelPaymentMethodViewModel = ((viewModel) != null) ? viewModel.getPaymentMethodViewModel() : null;
                    // read viewModel != null ? viewModel.getSwipeViewModel() : null
                    viewModelSwipeViewModel = ((viewModel) != null) ? viewModel.getSwipeViewModel() : null;
            }
            // 0x344 covers both colour paths, so getButtons is called once and shared by the
            // foreground and background reads below.
            if ((dirtyFlags & 0x344L) != 0) {

                    // read viewModel != null ? viewModel.getButtons() : null
                    viewModelButtons = ((viewModel) != null) ? viewModel.getButtons() : null;
                if ((dirtyFlags & 0x304L) != 0) {

                        if (viewModelButtons != null) {
                            // read viewModel.buttons.foregroundColor
                            viewModelButtonsForegroundColor = viewModelButtons.getForegroundColor();
                        }
                    // Moves the listener for slot 2 onto the current ObservableInt, or drops it
                    // when that is null. Later colour changes then arrive as onFieldChange(2) and
                    // set bit 0x4.
                    updateRegistration(2, viewModelButtonsForegroundColor);


                    // With no buttons or no colour the value stays 0, and setTextColor(0) makes
                    // the text fully transparent.
                    if (viewModelButtonsForegroundColor != null) {
                        // read viewModel.buttons.foregroundColor.get()
                        viewModelButtonsForegroundColorGet = viewModelButtonsForegroundColor.get();
                    }
                }
                if ((dirtyFlags & 0x340L) != 0) {

                        if (viewModelButtons != null) {
                            // read viewModel.buttons.backgroundColor
                            viewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
                        }
                    // Same re-registration for slot 6; later background changes arrive as
                    // onFieldChange(6) and set bit 0x40.
                    updateRegistration(6, viewModelButtonsBackgroundColor);


                    if (viewModelButtonsBackgroundColor != null) {
                        // read viewModel.buttons.backgroundColor.get()
                        viewModelButtonsBackgroundColorGet = viewModelButtonsBackgroundColor.get();
                    }
                }
            }
            // 0x308 means a new view model, full invalidation, or a change to
            // priceParentViewModel.visible (0x8). The price parent model read here is also the one
            // handed to the price include.
            if ((dirtyFlags & 0x308L) != 0) {

                    // read viewModel != null ? viewModel.getPriceParentViewModel() : null
                    viewModelPriceParentViewModel = ((viewModel) != null) ? viewModel.getPriceParentViewModel() : null;

                    if (viewModelPriceParentViewModel != null) {
                        // read viewModel.priceParentViewModel.visible
                        viewModelPriceParentViewModelVisible = viewModelPriceParentViewModel.getVisible();
                    }
                // Re-registers slot 3 on the current visible flag. A null flag reads as false
                // below, so the spacer view becomes GONE.
                updateRegistration(3, viewModelPriceParentViewModelVisible);


                    // read viewModel.priceParentViewModel.visible.get()
                    viewModelPriceParentViewModelVisibleGet = ((viewModelPriceParentViewModelVisible != null) ? viewModelPriceParentViewModelVisible.get() : false);
                // The chosen branch is recorded in bits 0x800 (true) or 0x400 (false). Only the
                // local copy is changed, so mDirtyFlags is untouched.
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelPriceParentViewModelVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.priceParentViewModel.visible.get() ? View.VISIBLE : View.GONE
                    viewModelPriceParentViewModelVisibleGetVisibility = (viewModelPriceParentViewModelVisibleGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // A missing view model or flag counts as false. Example: with no view model, the call
            // button becomes GONE and the swipe component VISIBLE.
            if ((dirtyFlags & 0x320L) != 0) {

                    // read viewModel != null ? viewModel.getButtonTypeIsCall() : null
                    viewModelButtonTypeIsCall = ((viewModel) != null) ? viewModel.getButtonTypeIsCall() : null;
                // Re-registers slot 5, so toggling buttonTypeIsCall later sets bit 0x20 and
                // re-runs only this block and its two visibility writes.
                updateRegistration(5, viewModelButtonTypeIsCall);


                    // read viewModel.buttonTypeIsCall.get()
                    viewModelButtonTypeIsCallGet = ((viewModelButtonTypeIsCall) != null) ? viewModelButtonTypeIsCall.get() : false;
                // Branch marker bits 0x8000 (true) or 0x4000 (false) on the local copy only.
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelButtonTypeIsCallGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.buttonTypeIsCall.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelButtonTypeIsCallAnonYesViewVisibleViewGone = (viewModelButtonTypeIsCallGet) ? android.view.View.VISIBLE : android.view.View.GONE;
                // Branch marker bits 0x1000 (true) or 0x2000 (false) on the local copy only.
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelButtonTypeIsCallGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.buttonTypeIsCall.get() ? android.view.View.GONE : android.view.View.VISIBLE
                    viewModelButtonTypeIsCallAnonYesViewGoneViewVisible = (viewModelButtonTypeIsCallGet) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The tint goes through the app's own BindingAdaptersKt adapter; when buttons or the
            // colour are missing, 0 is passed.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintButton(this.mainOrderButtonCall, viewModelButtonsBackgroundColorGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The listener never changes, so it is attached only on full invalidation, not on
            // every view-model change.
            this.mainOrderButtonCall.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.mainOrderButtonCall.setTextColor(viewModelButtonsForegroundColorGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // The two visibilities are always opposite. Example: buttonTypeIsCall true gives call
            // button VISIBLE and swipe root GONE; false gives call button GONE and swipe root
            // VISIBLE.
            this.mainOrderButtonCall.setVisibility(viewModelButtonTypeIsCallAnonYesViewVisibleViewGone);
            this.mainOrderSwipeComponent.getRoot().setVisibility(viewModelButtonTypeIsCallAnonYesViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // With a null view model, all four included bindings receive null child view models.
            this.mainOrderCommonAddress.setViewModel(viewModelAddressViewModel);
            this.mainOrderCommonPayment.setViewModel(viewModelPaymentMethodViewModel);
            this.mainOrderCommonPrice.setViewModel(viewModelPriceParentViewModel);
            this.mainOrderSwipeComponent.setViewModel(viewModelSwipeViewModel);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // mboundView2 is shown only while the price parent view model reports visible.
            this.mboundView2.setVisibility(viewModelPriceParentViewModelVisibleGetVisibility);
        }
        // Runs after the setViewModel calls above, so each included binding binds its new child
        // view model in this same pass rather than waiting for its own scheduled rebind.
        executeBindingsOn(mainOrderCommonAddress);
        executeBindingsOn(mainOrderCommonPayment);
        executeBindingsOn(mainOrderCommonPrice);
        executeBindingsOn(mainOrderSwipeComponent);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow3ChooseProductAndPaymentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId and the clicked view are not used. The null check makes a click that arrives
        // before a view model is set do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Reads the local copy taken above, so a concurrent setViewModel cannot null it
            // between the check and the call.
            viewModel.onClickCall();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainOrderCommonPrice
        flag 1 (0x2L): mainOrderCommonAddress
        flag 2 (0x4L): viewModel.buttons.foregroundColor
        flag 3 (0x8L): viewModel.priceParentViewModel.visible
        flag 4 (0x10L): mainOrderCommonPayment
        flag 5 (0x20L): viewModel.buttonTypeIsCall
        flag 6 (0x40L): viewModel.buttons.backgroundColor
        flag 7 (0x80L): mainOrderSwipeComponent
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.priceParentViewModel.visible.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.priceParentViewModel.visible.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.buttonTypeIsCall.get() ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): viewModel.buttonTypeIsCall.get() ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): viewModel.buttonTypeIsCall.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.buttonTypeIsCall.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
