/*
 * Keeps the book-now address views in step with a MainOrderCommonAddressViewModel and its nested
 * pickup comment model. Each observable it reads is registered in one of eight slots, and a change
 * marks a bit in mDirtyFlags. Setting the view model marks bit 0x100, and a full refresh marks
 * 0x200. Marking bits schedules a rebind, and executeBindings then takes and clears the bits under
 * a lock. It rereads only the values whose bit mask matches, applies them to the views, and then
 * runs the included comment binding. The two click listeners lead back to
 * _internalCallbackOnClick, which calls the view model that is current at click time.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty;
import dk.pelvezo.androidbooking.androidViewModel.ObservableString;

/**
 * Implements the callback Listener so that both click listeners, told apart by source ids 1 and 2,
 * come back into this class.
 */
public class MainOrderCommonAddressBookNowBindingImpl extends MainOrderCommonAddressBookNowBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve view slots in all; the root at index 0 contains the included comment layout,
        // which fills slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"main_order_common_editable_text_field_with_overflow"},
            new int[] {6},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_order_common_editable_text_field_with_overflow});
        // Views located by resource id and not by binding tag get fixed slots 7 to 11 in the
        // binding array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.main_order_now_address_pickup_marker, 7);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.main_order_now_address_delivery_marker, 8);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.main_order_now1_main_address_delivery_label, 9);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.main_order_now1_main_address_delivery, 10);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.main_order_now1_choose_destination, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback80;
    private final android.view.View.OnClickListener mCallback81;

    public MainOrderCommonAddressBookNowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 12 views, indexed by the
        // slot numbers that sIncludes and sViewsWithIds set up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MainOrderCommonAddressBookNowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots used by updateRegistration. Array slots map to
        // the base constructor's order, for example slot 2 is the add-comment button, slot 6 is
        // the included comment binding and slot 1 is the address line.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonEditableTextFieldWithOverflowBinding) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // The tags that marked these views for mapBindings are cleared once the views are found;
        // setRootTag below then tags the root so bind can find this binding again.
        this.addCommentButton.setTag(null);
        this.mainOrderNow1DeliveryAddressContainer.setTag(null);
        this.mainOrderNowAddressDots.setTag(null);
        this.mainOrderNowAddressEditCommentSize.setTag(null);
        // Makes the included comment binding pass its rebind requests up to this binding, so both
        // update in one pass that ends with executeBindingsOn.
        setContainedBinding(this.mainOrderPickupComment);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pickupDeliveryAddressLine1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback80 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        mCallback81 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass, which fills every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR'd: every mask tested in executeBindings contains 0x200,
                // so this one bit already forces each branch to run.
                mDirtyFlags = 0x200L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        mainOrderPickupComment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set here or while the included comment binding still has work
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainOrderPickupComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the id this layout uses for its view model. Any other id returns false, which
        // tells the caller the variable does not belong to this layout.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 appears in every read mask, so a new view model causes all of its values
            // to be reread and reregistered.
            mDirtyFlags |= 0x100L;
        }
        // Lets observers of this binding's view model property hear of the change.
        notifyPropertyChanged(6);
        // Only schedules the pass, so several setter calls in a row lead to a single
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding has its own lifecycle handling, so it has to be given the same
        // owner.
        mainOrderPickupComment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration when the observable was
        // read. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPickupAddressContentDescription(((ObservableString) object), fieldId);
            case 1 :
                return onChangeMainOrderPickupComment(((dk.pelvezo.androidbooking.databinding.MainOrderCommonEditableTextFieldWithOverflowBinding) object), fieldId);
            case 2 :
                return onChangeViewModelPickupCommentViewModelOverflowTextVisible(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 3 :
                return onChangeViewModelPickupCommentViewModelShowEditButton(((dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty) object), fieldId);
            case 4 :
                return onChangeViewModelPickupCommentViewModelTextFieldVisible(((dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty) object), fieldId);
            case 5 :
                return onChangeViewModelPickupAddressName(((ObservableString) object), fieldId);
            case 6 :
                return onChangeViewModelPickupCommentViewModelOverflowText(((ObservableString) object), fieldId);
            case 7 :
                return onChangeViewModelPickupCommentViewModelOverflowed(((androidx.databinding.ObservableBoolean) object), fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-object change an ObservableString or
     * ObservableBoolean sends. It ORs in that slot's bit and returns true so a rebind is
     * requested. For example, a new pickup address content description marks 0x1, and the next
     * pass reruns only the 0x301 branches.
     */
    private boolean onChangeViewModelPickupAddressContentDescription(ObservableString ViewModelPickupAddressContentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderPickupComment(dk.pelvezo.androidbooking.databinding.MainOrderCommonEditableTextFieldWithOverflowBinding MainOrderPickupComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickupCommentViewModelOverflowTextVisible(androidx.databinding.ObservableBoolean ViewModelPickupCommentViewModelOverflowTextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickupCommentViewModelShowEditButton(dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty ViewModelPickupCommentViewModelShowEditButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickupCommentViewModelTextFieldVisible(dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty ViewModelPickupCommentViewModelTextFieldVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickupAddressName(ObservableString ViewModelPickupAddressName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickupCommentViewModelOverflowText(ObservableString ViewModelPickupCommentViewModelOverflowText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickupCommentViewModelOverflowed(androidx.databinding.ObservableBoolean ViewModelPickupCommentViewModelOverflowed, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated marks a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPickupAddressContentDescriptionGet = null;
        ObservableString viewModelPickupAddressName = null;
        int centerHorizontallyAlignBottomOfAnchorViewCompatViewViewToStartOfViewEndOfViewStartOfView = 0;
        android.graphics.drawable.Drawable javaLangObjectRNullAndroidRDrawableMainOrderAddress2DotsAndroidRDrawableMainOrderAddress8DotsAndroidRDrawableMainOrderAddress5Dots = null;
        androidx.databinding.ObservableBoolean viewModelPickupCommentViewModelOverflowed = null;
        ObservableString viewModelPickupAddressContentDescription = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.EditableTextWithOverflowViewModel viewModelPickupCommentViewModel = null;
        ObservableBooleanProperty viewModelPickupCommentViewModelTextFieldVisible = null;
        androidx.databinding.ObservableBoolean viewModelPickupCommentViewModelOverflowTextVisible = null;
        ObservableBooleanProperty viewModelPickupCommentViewModelShowEditButton = null;
        int mainOrderNowAddressEditCommentSizeAndroidColorRedAndroidColorMainCommentPassiveGreyMainOrderNowAddressEditCommentSizeAndroidColorRedAndroidColorMainCommentPassiveGrey = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel viewModel = mViewModel;
        int addCommentButtonViewSTARViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPickupCommentViewModelOverflowTextGet = null;
        java.lang.String viewModelPickupAddressNameGet = null;
        ObservableString viewModelPickupCommentViewModelOverflowText = null;

        // 0x3fd covers every bit from 0x1 to 0x200 except 0x2, so this block skips reading values
        // when only the included binding reported a change.
        if ((dirtyFlags & 0x3fdL) != 0) {


            // Runs for a content-description change (0x1), a new view model or a full refresh.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pickupAddressContentDescription
                        viewModelPickupAddressContentDescription = viewModel.getPickupAddressContentDescription();
                    }
                    // Moves slot 0's listener to the observable just read; if it is null, any
                    // earlier listener is removed and nothing new is watched.
                    updateRegistration(0, viewModelPickupAddressContentDescription);


                    if (viewModelPickupAddressContentDescription != null) {
                        // read viewModel.pickupAddressContentDescription.get()
                        viewModelPickupAddressContentDescriptionGet = viewModelPickupAddressContentDescription.get();
                    }
            }
            // 0x3dc joins the bits of every pickup comment value with 0x100 and 0x200, so the
            // nested model is fetched only when at least one of them is needed.
            if ((dirtyFlags & 0x3dcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pickupCommentViewModel
                        viewModelPickupCommentViewModel = viewModel.getPickupCommentViewModel();
                    }


                if((dirtyFlags & 0x304L) != 0) {

                        if (viewModelPickupCommentViewModel != null) {
                            // read viewModel.pickupCommentViewModel.overflowTextVisible
                            viewModelPickupCommentViewModelOverflowTextVisible = viewModelPickupCommentViewModel.getOverflowTextVisible();
                        }
                        updateRegistration(2, viewModelPickupCommentViewModelOverflowTextVisible);


                        // A null view model, a null comment model or a null observable all count
                        // as false, so the overflow counter ends up GONE.
                        if ((viewModelPickupCommentViewModelOverflowTextVisible != null ? viewModelPickupCommentViewModelOverflowTextVisible.get() : false)) {
                            dirtyFlags |= 0x8000L;
                        }
                        else {
                            dirtyFlags |= 0x4000L;
                        }


                        // read (viewModel.pickupCommentViewModel.overflowTextVisible.get()) ? View.VISIBLE : View.GONE
                        centerHorizontallyAlignBottomOfAnchorViewCompatViewViewToStartOfViewEndOfViewStartOfView = ((viewModelPickupCommentViewModelOverflowTextVisible != null ? viewModelPickupCommentViewModelOverflowTextVisible.get() : false) ? android.view.View.VISIBLE : android.view.View.GONE);
                }
                if((dirtyFlags & 0x308L) != 0) {

                        if (viewModelPickupCommentViewModel != null) {
                            // read viewModel.pickupCommentViewModel.showEditButton
                            viewModelPickupCommentViewModelShowEditButton = viewModelPickupCommentViewModel.getShowEditButton();
                        }
                        updateRegistration(3, viewModelPickupCommentViewModelShowEditButton);


                        // When false the button becomes INVISIBLE rather than GONE, so it still
                        // takes up its space in the layout.
                        if ((viewModelPickupCommentViewModelShowEditButton != null ? viewModelPickupCommentViewModelShowEditButton.get() : false)) {
                            dirtyFlags |= 0x800L;
                        }
                        else {
                            dirtyFlags |= 0x400L;
                        }


                        // read (viewModel.pickupCommentViewModel.showEditButton.get()) ? View.VISIBLE : View.INVISIBLE
                        addCommentButtonViewSTARViewVISIBLEViewGONE = ((viewModelPickupCommentViewModelShowEditButton != null ? viewModelPickupCommentViewModelShowEditButton.get() : false) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
                }
                if((dirtyFlags & 0x310L) != 0) {

                        if (viewModelPickupCommentViewModel != null) {
                            // read viewModel.pickupCommentViewModel.textFieldVisible
                            viewModelPickupCommentViewModelTextFieldVisible = viewModelPickupCommentViewModel.getTextFieldVisible();
                        }
                        updateRegistration(4, viewModelPickupCommentViewModelTextFieldVisible);


                        // A visible text field selects the 8-dot drawable and a hidden or missing
                        // one selects the 5-dot drawable; it is loaded through AppCompatResources
                        // using the dots view's context.
                        if ((viewModelPickupCommentViewModelTextFieldVisible != null ? viewModelPickupCommentViewModelTextFieldVisible.get() : false)) {
                            dirtyFlags |= 0x20000L;
                        }
                        else {
                            dirtyFlags |= 0x10000L;
                        }


                        // read (viewModel.pickupCommentViewModel.textFieldVisible.get()) ? @drawable/main_order_address_8_dots : @drawable/main_order_address_5_dots
                        javaLangObjectRNullAndroidRDrawableMainOrderAddress2DotsAndroidRDrawableMainOrderAddress8DotsAndroidRDrawableMainOrderAddress5Dots = AppCompatResources.getDrawable(mainOrderNowAddressDots.getContext(), (viewModelPickupCommentViewModelTextFieldVisible != null ? viewModelPickupCommentViewModelTextFieldVisible.get() : false) ? R.drawable.main_order_address_8_dots : R.drawable.main_order_address_5_dots);
                }
                if((dirtyFlags & 0x340L) != 0) {

                        if (viewModelPickupCommentViewModel != null) {
                            // read viewModel.pickupCommentViewModel.overflowText
                            viewModelPickupCommentViewModelOverflowText = viewModelPickupCommentViewModel.getOverflowText();
                        }
                        updateRegistration(6, viewModelPickupCommentViewModelOverflowText);


                        if (viewModelPickupCommentViewModelOverflowText != null) {
                            // read viewModel.pickupCommentViewModel.overflowText.get()
                            viewModelPickupCommentViewModelOverflowTextGet = viewModelPickupCommentViewModelOverflowText.get();
                        }
                }
                if((dirtyFlags & 0x380L) != 0) {

                        if (viewModelPickupCommentViewModel != null) {
                            // read viewModel.pickupCommentViewModel.overflowed
                            viewModelPickupCommentViewModelOverflowed = viewModelPickupCommentViewModel.getOverflowed();
                        }
                        updateRegistration(7, viewModelPickupCommentViewModelOverflowed);


                        // When the text has overflowed, the counter text uses
                        // main_comment_overflow_red; otherwise, or with no model, it uses
                        // main_comment_passive_grey, both read through the counter view's
                        // resources.
                        if ((viewModelPickupCommentViewModelOverflowed != null ? viewModelPickupCommentViewModelOverflowed.get() : false)) {
                            dirtyFlags |= 0x2000L;
                        }
                        else {
                            dirtyFlags |= 0x1000L;
                        }


                        // read (viewModel.pickupCommentViewModel.overflowed.get()) ? @color/main_comment_overflow_red : @color/main_comment_passive_grey
                        mainOrderNowAddressEditCommentSizeAndroidColorRedAndroidColorMainCommentPassiveGreyMainOrderNowAddressEditCommentSizeAndroidColorRedAndroidColorMainCommentPassiveGrey = ((viewModelPickupCommentViewModelOverflowed != null ? viewModelPickupCommentViewModelOverflowed.get() : false) ? getColorFromResource(mainOrderNowAddressEditCommentSize, R.color.main_comment_overflow_red) : getColorFromResource(mainOrderNowAddressEditCommentSize, R.color.main_comment_passive_grey));
                    }
            }
            // Reads the address name outside the 0x3dc block because it comes from the outer view
            // model, not the comment model.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pickupAddressName
                        viewModelPickupAddressName = viewModel.getPickupAddressName();
                    }
                    updateRegistration(5, viewModelPickupAddressName);


                    if (viewModelPickupAddressName != null) {
                        // read viewModel.pickupAddressName.get()
                        viewModelPickupAddressNameGet = viewModelPickupAddressName.get();
                    }
            }
        }
        // Listeners are attached only on a full refresh. They read mViewModel at click time, so
        // replacing the model does not require attaching them again.
        if ((dirtyFlags & 0x200L) != 0) {

            this.addCommentButton.setOnClickListener(mCallback80);
            this.mainOrderNow1DeliveryAddressContainer.setOnClickListener(mCallback81);
        }
        // Each apply step below uses the same mask as its read step, so a view is written only
        // when its own value was recomputed in this pass.
        if ((dirtyFlags & 0x308L) != 0) {

            this.addCommentButton.setVisibility(addCommentButtonViewSTARViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Hands the chosen drawable to a binding adapter in the project's viewmodel package.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageDrawable(this.mainOrderNowAddressDots, javaLangObjectRNullAndroidRDrawableMainOrderAddress2DotsAndroidRDrawableMainOrderAddress8DotsAndroidRDrawableMainOrderAddress5Dots);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainOrderNowAddressEditCommentSize, viewModelPickupCommentViewModelOverflowTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.mainOrderNowAddressEditCommentSize.setTextColor(mainOrderNowAddressEditCommentSizeAndroidColorRedAndroidColorMainCommentPassiveGreyMainOrderNowAddressEditCommentSizeAndroidColorRedAndroidColorMainCommentPassiveGrey);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.mainOrderNowAddressEditCommentSize.setVisibility(centerHorizontallyAlignBottomOfAnchorViewCompatViewViewToStartOfViewEndOfViewStartOfView);
        }
        // The nested comment model is passed down only when the outer view model changes or on a
        // full refresh; changes inside the nested model reach the included binding through its own
        // registrations.
        if ((dirtyFlags & 0x300L) != 0) {

            this.mainOrderPickupComment.setViewModel(viewModelPickupCommentViewModel);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // setContentDescription exists only from API level 4, so on any newer device this
            // check always passes.
            if (getBuildSdkInt() >= 4) {
                this.pickupDeliveryAddressLine1.setContentDescription(viewModelPickupAddressContentDescriptionGet);
            }
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupDeliveryAddressLine1, viewModelPickupAddressNameGet);
        }
        // Runs after this binding's own updates so the comment model set just above is applied in
        // the same pass.
        executeBindingsOn(mainOrderPickupComment);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.pickupCommentViewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.EditableTextWithOverflowViewModel viewModelPickupCommentViewModel = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // If the pickup comment model is missing, the click is dropped without any
                    // error.
                    viewModelPickupCommentViewModel = viewModel.getPickupCommentViewModel();

                    if (viewModelPickupCommentViewModel != null) {
                        viewModelPickupCommentViewModel.onEditClicked();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The delivery address row's click goes straight to the outer view model.
                    viewModel.onClickAddAddress();
                }
                break;
            }
        }
    }
}
