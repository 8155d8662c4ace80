/*
 * Binds an address section layout (pickup and delivery text lines, a pickup comment editor
 * included from another layout, ferry toll warning views and two buttons) to a
 * MainOrderCommonAddressViewModel. A new view model or a change in one of its observables sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits,
 * reads only the affected observables, re-subscribes to them and pushes the results into the
 * views. At the end it runs the included comment binding's own pass. Clicks on the two buttons
 * come back through numbered listeners to _internalCallbackOnClick, which calls into the view
 * model.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Works as both the binding and the click receiver: each generated OnClickListener holds this
 * object plus a source id, and a click calls back into _internalCallbackOnClick with that id.
 */
public class MainOrderCommonAddressBindingImpl extends MainOrderCommonAddressBinding  implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one layout included under the root (bindings slot 0): it is placed at slot 10
     * of the 13-slot bindings array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two marker view ids to bindings slots 11 and 12, so mapBindings can find them by id
     * rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the size of the bindings array; it must match the count passed to mapBindings in
        // the public constructor, or slots 11 and 12 and the include at 10 would fall outside it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"main_order_common_editable_text_field_with_overflow"},
            new int[] {10},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_order_common_editable_text_field_with_overflow});
        // Only views that are looked up by id need an entry here; the other slots are found by
        // their binding tags during mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.main_order_address_pickup_marker, 11);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.main_order_address_delivery_marker, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 and mCallback2 are created once per binding and attached only on a full
     * invalidate (bit 0x2000), so replacing the view model never needs new listeners; the clicks
     * read mViewModel when they fire.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: mapBindings walks the inflated view tree once and returns the views and
     * included bindings as an array indexed by slot, which the private constructor then unpacks.
     */
    public MainOrderCommonAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array from mapBindings; slot 0 is the root ConstraintLayout, slots 1 to 12
     * are the views and the included binding handed to the superclass.
     */
    private MainOrderCommonAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local observable fields this binding tracks; it matches the twelve
        // ids, 0 to 11, handled in onFieldChange and used with updateRegistration.
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (dk.pelvezo.androidbooking.androidviews.TiledImageView) bindings[4]
            , (dk.pelvezo.androidbooking.androidviews.TiledImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonEditableTextFieldWithOverflowBinding) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // The views were found through their layout tags during mapping; clearing the tags
        // afterwards leaves them free for other code and keeps them from being matched again.
        this.addCommentButton.setTag(null);
        this.addDestinationButton.setTag(null);
        this.mainOrderAddress2Dots.setTag(null);
        this.mainOrderAddress2DotsBelowTollWarning.setTag(null);
        this.mainOrderAddressEditCommentSize.setTag(null);
        this.mainOrderAddressFerryTollWarningMarker.setTag(null);
        this.mainOrderPaymentLine2.setTag(null);
        this.mainOrderPaymentLineFerryTollWarning.setTag(null);
        // Registers the included comment binding as a child, so its rebind requests reach this
        // binding and it is not treated as a standalone root.
        setContainedBinding(this.mainOrderPickupComment);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pickupDeliveryAddressLine1.setTag(null);
        // Tags the root view with this binding so the binding can later be fetched back from the
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Source ids pair each listener with a branch of _internalCallbackOnClick: id 1
        // (mCallback2, on addCommentButton) starts comment editing, id 2 (mCallback1, on
        // addDestinationButton) adds an address.
        mCallback1 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        // Runs last so every view field and listener exists before the first pass is scheduled; it
        // replaces the all-ones starting value of mDirtyFlags with 0x2000.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this binding and of the included comment binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2000 appears in every section mask in executeBindings, so with it set
                // every value is recomputed and the click listeners are reattached. Any bits set
                // earlier are overwritten, which is harmless because this one covers them all.
                mDirtyFlags = 0x2000L;
        }
        // The child is invalidated too, because this binding's flags say nothing about the child's
        // own views.
        mainOrderPickupComment.invalidateAll();
        requestRebind();
    }

    /**
     * Pending means either a dirty bit of this binding or unbound work in the included comment
     * binding; both are flushed by one executeBindings call, which ends with executeBindingsOn on
     * the child.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock on purpose: the child guards its own flags with its own
        // monitor.
        if (mainOrderPickupComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used when the variable is set by id; returns false for any id this layout
     * does not declare, leaving the view model untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is routed to setViewModel; passing an object of another type under
        // that id fails at the cast with a ClassCastException.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model, including with null, marks bit 0x1000, which every section mask in
     * executeBindings contains. On the next pass each observable is therefore read again from the
     * new model and re-registered, and the old subscriptions are dropped.
     */
    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with mDirtyFlags at 0 this gives 0x1000; 0x1000 & 0x3ffb is nonzero, so all
            // reads run, but 0x1000 & 0x2000 is zero, so the click listeners are not reattached.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding that variable 6 changed, then schedules the rebind
        // that applies the new model.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The included binding gets the same owner so anything it observes follows the same lifecycle
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainOrderPickupComment.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot given to
     * updateRegistration, and each case sets the dirty bit 1 << localFieldId; for example slot 6
     * (hasFerryToll) sets 0x40. A true return tells the framework to request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPickupAddressContentDescription((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelDeliveryAddressName((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 2 :
                return onChangeMainOrderPickupComment((dk.pelvezo.androidbooking.databinding.MainOrderCommonEditableTextFieldWithOverflowBinding) object, fieldId);
            case 3 :
                return onChangeViewModelPickupCommentViewModelOverflowTextVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPickupCommentViewModelOverflowed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelHasDeliveryAddress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelHasFerryToll((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelPickupCommentViewModelShowEditButton((dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty) object, fieldId);
            case 8 :
                return onChangeViewModelDeliveryAddressContentDescription((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 9 :
                return onChangeViewModelShowAddDestinationButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelPickupAddressName((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 11 :
                return onChangeViewModelPickupCommentViewModelOverflowText((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
        }
        // An unknown slot marks nothing and requests no rebind.
        return false;
    }
    /**
     * All twelve handlers share one pattern: only fieldId 0, meaning the whole observable changed,
     * sets the bit. A change reported under any other property id returns false and is ignored.
     */
    private boolean onChangeViewModelPickupAddressContentDescription(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelPickupAddressContentDescription, int fieldId) {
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
    /**
     * A change reported by the included comment binding sets 0x4. That bit is left out of the
     * 0x3ffb read mask, so such a change alone reads nothing from the view model; only the final
     * executeBindingsOn on the child does work.
     */
    private boolean onChangeMainOrderPickupComment(dk.pelvezo.androidbooking.databinding.MainOrderCommonEditableTextFieldWithOverflowBinding MainOrderPickupComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickupCommentViewModelOverflowTextVisible(androidx.databinding.ObservableBoolean ViewModelPickupCommentViewModelOverflowTextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickupCommentViewModelOverflowed(androidx.databinding.ObservableBoolean ViewModelPickupCommentViewModelOverflowed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasDeliveryAddress(androidx.databinding.ObservableBoolean ViewModelHasDeliveryAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasFerryToll(androidx.databinding.ObservableBoolean ViewModelHasFerryToll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickupCommentViewModelShowEditButton(dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty ViewModelPickupCommentViewModelShowEditButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeliveryAddressContentDescription(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelDeliveryAddressContentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAddDestinationButton(androidx.databinding.ObservableBoolean ViewModelShowAddDestinationButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickupAddressName(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelPickupAddressName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickupCommentViewModelOverflowText(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelPickupCommentViewModelOverflowText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the view model and applies the values in one pass. Every local keeps its default (null
     * text, false flag) when the model or an observable is null. A null model therefore shows
     * empty texts, hides or blanks the conditional views, uses the grey colours and the delivery
     * marker constraint, and applies the without-ferry margin.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPickupCommentViewModelOverflowTextVisibleViewModelPickupCommentViewModelOverflowTextVisibleVISIBLEViewModelPickupCommentViewModelOverflowTextVisibleGONE = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.EditableTextWithOverflowViewModel viewModelPickupComment = null;
        // The model is read into a local once, so a setViewModel on another thread cannot swap it
        // in the middle of a pass.
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel viewModel = mViewModel;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelPickupAddressContentDescription = null;
        int viewModelOverflowedViewModelPickupCommentViewModelOverflowedViewModelPickupCommentViewModelOverflowedAndroidColorResColor = 0;
        java.lang.String viewModelDeliveryAddressNameGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelDeliveryAddressName = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty viewModelPickupCommentViewModelShowEditButton = null;
        boolean viewModelPickupCommentViewModelShowEditButtonGet = false;
        int viewModelHasDeliveryAddressViewModelHasDeliveryAddressBlackAndroidColorResColorMainOrderTextGrey = 0;
        boolean viewModelOverflowedViewModelPickupCommentViewModelOverflowed = false;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelPickupAddressName = null;
        java.lang.String viewModelPickupAddressContentDescriptionGet = null;
        androidx.databinding.ObservableBoolean viewModelPickupCommentViewModelOverflowTextVisible = null;
        boolean viewModelPickupCommentViewModelOverflowTextVisibleGet = false;
        java.lang.String viewModelDeliveryAddressContentDescriptionGet = null;
        androidx.databinding.ObservableBoolean viewModelHasDeliveryAddress = null;
        boolean viewModelHasDeliveryAddressGet = false;
        java.lang.String viewModelPickupAddressNameGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelPickupCommentViewModelOverflowText = null;
        androidx.databinding.ObservableBoolean viewModelPickupCommentViewModelOverflowed = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelDeliveryAddressContentDescription = null;
        androidx.databinding.ObservableBoolean viewModelShowAddDestinationButton = null;
        boolean viewModelShowAddDestinationButtonGet = false;
        int viewModelHasFerryTollViewModelHasFerryTollVISIBLEViewModelHasFerryTollGONE = 0;
        int viewModelHasFerryTollViewModelHasFerryTollMainOrderAddressFerryTollWarningMarkerMainOrderAddressDeliveryMarker = 0;
        float viewModelHasFerryTollViewModelHasFerryTollTopMarginWithFerryViewModelHasFerryTollTopMarginAlone = 0.0f;
        androidx.databinding.ObservableBoolean viewModelHasFerryToll = null;
        boolean viewModelHasFerryTollGet = false;
        int viewModelShowEditButtonViewModelPickupCommentViewModelShowEditButtonVISIBLEViewModelShowEditButtonINVISIBLE = 0;
        java.lang.String viewModelPickupCommentViewModelOverflowTextGet = null;
        int viewModelShowAddDestinationButtonViewModelShowAddDestinationButtonVISIBLEViewModelShowAddDestinationButtonGONE = 0;

        // 0x3ffb is every tracked bit except 0x4, the included binding's bit; if only that bit is
        // set, the whole read phase is skipped.
        if ((dirtyFlags & 0x3ffbL) != 0) {


            // Each section mask combines 0x2000 (invalidate all), 0x1000 (new view model) and the
            // bit of one observable; here that is 0x1, the pickup content description.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pickupAddressContentDescription
                        viewModelPickupAddressContentDescription = viewModel.getPickupAddressContentDescription();
                    }
                    // Re-subscribes slot 0 to the observable now held by the model, or just
                    // unsubscribes when it is null. Without this, changes from a replaced
                    // observable would keep arriving, or changes from the new one would never
                    // reach onFieldChange.
                    updateRegistration(0, viewModelPickupAddressContentDescription);


                    if (viewModelPickupAddressContentDescription != null) {
                        // read viewModel.pickupAddressContentDescription.get()
                        viewModelPickupAddressContentDescriptionGet = viewModelPickupAddressContentDescription.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deliveryAddressName
                        viewModelDeliveryAddressName = viewModel.getDeliveryAddressName();
                    }
                    updateRegistration(1, viewModelDeliveryAddressName);


                    if (viewModelDeliveryAddressName != null) {
                        // read viewModel.deliveryAddressName.get()
                        viewModelDeliveryAddressNameGet = viewModelDeliveryAddressName.get();
                    }
            }
            // 0x3898 is the union of the four pickup comment masks (0x8, 0x10, 0x80, 0x800), so
            // the comment sub-view-model is fetched whenever any of them is dirty. The mask also
            // contains 0x3000, which is exactly the condition under which it is handed to the
            // included binding later.
            if ((dirtyFlags & 0x3898L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pickupCommentViewModel
                        viewModelPickupComment = viewModel.getPickupCommentViewModel();
                    }


                    // Overflow text visibility maps true to VISIBLE and false to GONE, so a hidden
                    // size label takes no space in the layout.
                    if ((dirtyFlags & 0x3008L) != 0) {

                            if (viewModelPickupComment != null) {
                                // read viewModel.pickupCommentViewModel.overflowTextVisible
                                viewModelPickupCommentViewModelOverflowTextVisible = viewModelPickupComment.getOverflowTextVisible();
                            }
                            updateRegistration(3, viewModelPickupCommentViewModelOverflowTextVisible);


                            if (viewModelPickupCommentViewModelOverflowTextVisible != null) {
                                // read viewModel.pickupCommentViewModel.overflowTextVisible.get()
                                viewModelPickupCommentViewModelOverflowTextVisibleGet = viewModelPickupCommentViewModelOverflowTextVisible.get();
                            }
                        if((dirtyFlags & 0x3008L) != 0) {
                            if(viewModelPickupCommentViewModelOverflowTextVisibleGet) {
                                    dirtyFlags |= 0x2000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000L;
                            }
                        }
                        // read viewModel.pickupCommentViewModel.overflowTextVisible.get() ? View.VISIBLE : View.GONE
                        viewModelPickupCommentViewModelOverflowTextVisibleViewModelPickupCommentViewModelOverflowTextVisibleVISIBLEViewModelPickupCommentViewModelOverflowTextVisibleGONE = ((viewModelPickupCommentViewModelOverflowTextVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    // Overflow state picks the label colour: the overflow red colour resource when
                    // true, the passive grey one otherwise. Both are resolved through the label
                    // view's context.
                    if ((dirtyFlags & 0x3010L) != 0) {

                            if (viewModelPickupComment != null) {
                                // read viewModel.pickupCommentViewModel.overflowed
                                viewModelPickupCommentViewModelOverflowed = viewModelPickupComment.getOverflowed();
                            }
                            updateRegistration(4, viewModelPickupCommentViewModelOverflowed);


                            if (viewModelPickupCommentViewModelOverflowed != null) {
                                // read viewModel.pickupCommentViewModel.overflowed.get()
                                viewModelOverflowedViewModelPickupCommentViewModelOverflowed = viewModelPickupCommentViewModelOverflowed.get();
                            }
                        if((dirtyFlags & 0x3010L) != 0) {
                            if(viewModelOverflowedViewModelPickupCommentViewModelOverflowed) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }
                        // read viewModel.pickupCommentViewModel.overflowed.get() ? @color/main_comment_overflow_red : @color/main_comment_passive_grey
                        viewModelOverflowedViewModelPickupCommentViewModelOverflowedViewModelPickupCommentViewModelOverflowedAndroidColorResColor = ((viewModelOverflowedViewModelPickupCommentViewModelOverflowed) ? (getColorFromResource(mainOrderAddressEditCommentSize, dk.pelvezo.androidbooking.R.color.main_comment_overflow_red)) : (getColorFromResource(mainOrderAddressEditCommentSize, dk.pelvezo.androidbooking.R.color.main_comment_passive_grey)));
                    }
                    if ((dirtyFlags & 0x3080L) != 0) {

                            if (viewModelPickupComment != null) {
                                // read viewModel.pickupCommentViewModel.showEditButton
                                viewModelPickupCommentViewModelShowEditButton = viewModelPickupComment.getShowEditButton();
                            }
                            updateRegistration(7, viewModelPickupCommentViewModelShowEditButton);


                            if (viewModelPickupCommentViewModelShowEditButton != null) {
                                // read viewModel.pickupCommentViewModel.showEditButton.get()
                                viewModelPickupCommentViewModelShowEditButtonGet = viewModelPickupCommentViewModelShowEditButton.get();
                            }
                        if((dirtyFlags & 0x3080L) != 0) {
                            if(viewModelPickupCommentViewModelShowEditButtonGet) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }
                        // read viewModel.pickupCommentViewModel.showEditButton.get() ? View.VISIBLE : View.INVISIBLE
                        viewModelShowEditButtonViewModelPickupCommentViewModelShowEditButtonVISIBLEViewModelShowEditButtonINVISIBLE = ((viewModelPickupCommentViewModelShowEditButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    }
                    // Reads the overflow text string; a null observable leaves the text null.
                    if ((dirtyFlags & 0x3800L) != 0) {

                            if (viewModelPickupComment != null) {
                                // read viewModel.pickupCommentViewModel.overflowText
                                viewModelPickupCommentViewModelOverflowText = viewModelPickupComment.getOverflowText();
                            }
                            updateRegistration(11, viewModelPickupCommentViewModelOverflowText);


                            if (viewModelPickupCommentViewModelOverflowText != null) {
                                // read viewModel.pickupCommentViewModel.overflowText.get()
                                viewModelPickupCommentViewModelOverflowTextGet = viewModelPickupCommentViewModelOverflowText.get();
                            }
                    }
            }
            // hasDeliveryAddress decides the delivery line's text colour: the black resource when
            // true, the grey main order text resource otherwise, resolved through
            // mainOrderPaymentLine2.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasDeliveryAddress
                        viewModelHasDeliveryAddress = viewModel.getHasDeliveryAddress();
                    }
                    updateRegistration(5, viewModelHasDeliveryAddress);


                    if (viewModelHasDeliveryAddress != null) {
                        // read viewModel.hasDeliveryAddress.get()
                        viewModelHasDeliveryAddressGet = viewModelHasDeliveryAddress.get();
                    }
                if((dirtyFlags & 0x3020L) != 0) {
                    if(viewModelHasDeliveryAddressGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // read viewModel.hasDeliveryAddress.get() ? @color/black : @color/main_order_text_grey
                viewModelHasDeliveryAddressViewModelHasDeliveryAddressBlackAndroidColorResColorMainOrderTextGrey = ((viewModelHasDeliveryAddressGet) ? (getColorFromResource(mainOrderPaymentLine2, dk.pelvezo.androidbooking.R.color.black)) : (getColorFromResource(mainOrderPaymentLine2, dk.pelvezo.androidbooking.R.color.main_order_text_grey)));
            }
            // One flag, hasFerryToll, drives three values at once: a visibility (VISIBLE or GONE),
            // the id of the view that mainOrderAddress2Dots is constrained above (the ferry toll
            // warning marker or the delivery marker) and a top margin in pixels, taken from one of
            // two dimension resources.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasFerryToll
                        viewModelHasFerryToll = viewModel.getHasFerryToll();
                    }
                    updateRegistration(6, viewModelHasFerryToll);


                    if (viewModelHasFerryToll != null) {
                        // read viewModel.hasFerryToll.get()
                        viewModelHasFerryTollGet = viewModelHasFerryToll.get();
                    }
                if((dirtyFlags & 0x3040L) != 0) {
                    if(viewModelHasFerryTollGet) {
                            dirtyFlags |= 0x8208000L;
                    }
                    else {
                            dirtyFlags |= 0x4104000L;
                    }
                }
                // read viewModel.hasFerryToll.get() ? View.VISIBLE : View.GONE
                viewModelHasFerryTollViewModelHasFerryTollVISIBLEViewModelHasFerryTollGONE = ((viewModelHasFerryTollGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.hasFerryToll.get() ? @id/main_order_address_ferry_toll_warning_marker : @id/main_order_address_delivery_marker
                viewModelHasFerryTollViewModelHasFerryTollMainOrderAddressFerryTollWarningMarkerMainOrderAddressDeliveryMarker = ((viewModelHasFerryTollGet) ? (dk.pelvezo.androidbooking.R.id.main_order_address_ferry_toll_warning_marker) : (dk.pelvezo.androidbooking.R.id.main_order_address_delivery_marker));
                // read viewModel.hasFerryToll.get() ? @dimen/main_address_delivery_top_margin_with_ferry : @dimen/main_address_delivery_top_margin_alone
                viewModelHasFerryTollViewModelHasFerryTollTopMarginWithFerryViewModelHasFerryTollTopMarginAlone = ((viewModelHasFerryTollGet) ? (mainOrderPaymentLine2.getResources().getDimension(dk.pelvezo.androidbooking.R.dimen.main_address_delivery_top_margin_with_ferry)) : (mainOrderPaymentLine2.getResources().getDimension(dk.pelvezo.androidbooking.R.dimen.main_address_delivery_top_margin_alone)));
            }
            // Content descriptions are read as strings from their observables; null models or
            // observables give null.
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deliveryAddressContentDescription
                        viewModelDeliveryAddressContentDescription = viewModel.getDeliveryAddressContentDescription();
                    }
                    updateRegistration(8, viewModelDeliveryAddressContentDescription);


                    if (viewModelDeliveryAddressContentDescription != null) {
                        // read viewModel.deliveryAddressContentDescription.get()
                        viewModelDeliveryAddressContentDescriptionGet = viewModelDeliveryAddressContentDescription.get();
                    }
            }
            // showAddDestinationButton maps true to VISIBLE and false to GONE for the add
            // destination button.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAddDestinationButton
                        viewModelShowAddDestinationButton = viewModel.getShowAddDestinationButton();
                    }
                    updateRegistration(9, viewModelShowAddDestinationButton);


                    if (viewModelShowAddDestinationButton != null) {
                        // read viewModel.showAddDestinationButton.get()
                        viewModelShowAddDestinationButtonGet = viewModelShowAddDestinationButton.get();
                    }
                if((dirtyFlags & 0x3200L) != 0) {
                    if(viewModelShowAddDestinationButtonGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read viewModel.showAddDestinationButton.get() ? View.VISIBLE : View.GONE
                viewModelShowAddDestinationButtonViewModelShowAddDestinationButtonVISIBLEViewModelShowAddDestinationButtonGONE = ((viewModelShowAddDestinationButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reads the pickup address name shown on pickupDeliveryAddressLine1.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pickupAddressName
                        viewModelPickupAddressName = viewModel.getPickupAddressName();
                    }
                    updateRegistration(10, viewModelPickupAddressName);


                    if (viewModelPickupAddressName != null) {
                        // read viewModel.pickupAddressName.get()
                        viewModelPickupAddressNameGet = viewModelPickupAddressName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {

            // Listeners are set only on a full invalidate: they read mViewModel when they fire, so
            // they never need resetting when the model changes.
            this.addCommentButton.setOnClickListener(mCallback2);
            this.addDestinationButton.setOnClickListener(mCallback1);
        }
        // The comment button uses INVISIBLE rather than GONE when hidden, so it keeps its space in
        // the layout.
        if ((dirtyFlags & 0x3080L) != 0) {

            this.addCommentButton.setVisibility(viewModelShowEditButtonViewModelPickupCommentViewModelShowEditButtonVISIBLEViewModelShowEditButtonINVISIBLE);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            this.addDestinationButton.setVisibility(viewModelShowAddDestinationButtonViewModelShowAddDestinationButtonVISIBLEViewModelShowAddDestinationButtonGONE);
        }
        // All five ferry toll updates run under one mask, so the dots constraint, the margin and
        // the three warning views switch together and never show a mixed state.
        if ((dirtyFlags & 0x3040L) != 0) {

            // With hasFerryToll true the dots end above the ferry toll warning marker; with false,
            // above the delivery marker. This is the marker view found through sViewsWithIds.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setConstraintLayout_layoutConstraint_Bottom_toTop(this.mainOrderAddress2Dots, viewModelHasFerryTollViewModelHasFerryTollMainOrderAddressFerryTollWarningMarkerMainOrderAddressDeliveryMarker);
            this.mainOrderAddress2DotsBelowTollWarning.setVisibility(viewModelHasFerryTollViewModelHasFerryTollVISIBLEViewModelHasFerryTollGONE);
            this.mainOrderAddressFerryTollWarningMarker.setVisibility(viewModelHasFerryTollViewModelHasFerryTollVISIBLEViewModelHasFerryTollGONE);
            // Example: hasFerryToll true uses the with-ferry top margin dimension, false uses the
            // alone dimension; getDimension already converted either one to pixels.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setLayoutMarginTop(this.mainOrderPaymentLine2, viewModelHasFerryTollViewModelHasFerryTollTopMarginWithFerryViewModelHasFerryTollTopMarginAlone);
            this.mainOrderPaymentLineFerryTollWarning.setVisibility(viewModelHasFerryTollViewModelHasFerryTollVISIBLEViewModelHasFerryTollGONE);
        }
        // Text, colour and visibility of the comment size label are applied separately, each only
        // when its own source bit (0x800, 0x10, 0x8) or a full or view model bit is set.
        if ((dirtyFlags & 0x3800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainOrderAddressEditCommentSize, viewModelPickupCommentViewModelOverflowTextGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            this.mainOrderAddressEditCommentSize.setTextColor(viewModelOverflowedViewModelPickupCommentViewModelOverflowedViewModelPickupCommentViewModelOverflowedAndroidColorResColor);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            this.mainOrderAddressEditCommentSize.setVisibility(viewModelPickupCommentViewModelOverflowTextVisibleViewModelPickupCommentViewModelOverflowTextVisibleVISIBLEViewModelPickupCommentViewModelOverflowTextVisibleGONE);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // Guards the content description setter, which the framework does not offer below API
            // level 4.
            if (getBuildSdkInt() >= 4) {
                this.mainOrderPaymentLine2.setContentDescription(viewModelDeliveryAddressContentDescriptionGet);
            }
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainOrderPaymentLine2, viewModelDeliveryAddressNameGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            this.mainOrderPaymentLine2.setTextColor(viewModelHasDeliveryAddressViewModelHasDeliveryAddressBlackAndroidColorResColorMainOrderTextGrey);
        }
        // The included binding gets a new comment sub-view-model only on a full invalidate or a
        // new outer view model. A change to the outer model's observables alone never replaces it.
        if ((dirtyFlags & 0x3000L) != 0) {

            this.mainOrderPickupComment.setViewModel(viewModelPickupComment);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.pickupDeliveryAddressLine1.setContentDescription(viewModelPickupAddressContentDescriptionGet);
            }
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupDeliveryAddressLine1, viewModelPickupAddressNameGet);
        }
        // Runs the child's pending bindings now, within this pass, so the pickup comment editor is
        // up to date in the same frame as the rest of the section.
        executeBindingsOn(mainOrderPickupComment);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Unknown source ids do nothing; the ids come only from the two listeners created in the
        // constructor.
        switch(sourceId) {
            // Comment button: calls onEditClicked on the pickup comment sub-view-model, doing
            // nothing if the model or that sub-model is null.
            case 1: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.pickupCommentViewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.EditableTextWithOverflowViewModel viewModelPickupComment = null;
                // viewModel.pickupCommentViewModel != null
                boolean viewModelPickupCommentViewModelJavaLangObjectNull = false;



                // mViewModel was copied to a local above, so the null check and the call both see
                // the same object even if setViewModel runs concurrently.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPickupComment = viewModel.getPickupCommentViewModel();

                    viewModelPickupCommentViewModelJavaLangObjectNull = (viewModelPickupComment) != (null);
                    if (viewModelPickupCommentViewModelJavaLangObjectNull) {


                        viewModelPickupComment.onEditClicked();
                    }
                }
                break;
            }
            // Add destination button: calls onClickAddAddress on the current model.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives with no view model set is dropped without error.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickAddAddress();
                }
                break;
            }
        }
    }
}
