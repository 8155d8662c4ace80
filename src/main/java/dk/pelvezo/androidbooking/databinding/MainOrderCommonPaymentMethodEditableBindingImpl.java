/*
 * Binds an editable payment-method row to a MainOrderCommonPaymentMethodEditableViewModel and
 * drives an included reference sub-layout through its own child binding. Each observable field on
 * the view model gets a dirty bit, and a change sets the bit and requests a rebind.
 * executeBindings reads only the values behind set bits and updates the label, the second line,
 * the select button and the root. It then hands the nested reference view model to the child and
 * runs the child's pending bindings. The child is also kept in step for invalidation,
 * pending-state checks and lifecycle owner, and a click on the select button is forwarded to the
 * view model's onClickChangePayment.
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.BR;
import dk.pelvezo.androidbooking.R;

/**
 * Implements the callback Listener so the button's OnClickListener, built with source id 1, calls
 * back into _internalCallbackOnClick.
 */
public class MainOrderCommonPaymentMethodEditableBindingImpl extends MainOrderCommonPaymentMethodEditableBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Of the five slots, index 4 is filled by the included reference layout placed under the
        // root at index 0, so mapBindings returns its binding object there rather than a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"main_order_common_payment_reference_editable"}
            , new int[] {4}
            , new int[] {dk.pelvezo.androidbooking.R.layout.main_order_common_payment_reference_editable});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public MainOrderCommonPaymentMethodEditableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 and 2 are the text views, 3 is the button and 4 is the included
        // child binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainOrderCommonPaymentMethodEditableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observable slots, local field ids 0 to 5, where slot 4 is reserved for
        // the child binding rather than a view-model field.
        super(bindingComponent, root, 6
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonPaymentReferenceEditableBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.mainOrderPaymentLabel.setTag(null);
        this.mainOrderPaymentLine2.setTag(null);
        this.mainOrderPaymentSelect.setTag(null);
        // Marks the child as contained in this binding, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.mainOrderCommonPaymentReference);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // The full invalidate also attaches the click listener, which is bound only under bit
        // 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x80 covers every read in this binding, but the child keeps its own
                // dirty bits, so it has to be invalidated separately.
                mDirtyFlags = 0x80L;
        }
        mainOrderCommonPaymentReference.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts too, since this binding runs the child's bindings at
        // the end of executeBindings.
        if (mainOrderCommonPaymentReference.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id that setViewModel reports to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPaymentMethodEditableViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPaymentMethodEditableViewModel ViewModel) {
        // Bit 0x40 is in every read mask, so it re-reads all view-model values, moves the
        // registrations, and passes referenceViewModel to the child again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both bindings follow one lifecycle.
        mainOrderCommonPaymentReference.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 4 is the child binding, and the other cases are view-model observables registered
        // in executeBindings under the matching slot. An unknown id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelButtonIsAddCard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMainOrderCommonPaymentReference((dk.pelvezo.androidbooking.databinding.MainOrderCommonPaymentReferenceEditableBinding) object, fieldId);
            case 5 :
                return onChangeViewModelShowChangeButton((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        // Only whole-object notifications (BR._all) mark a bit, and returning true asks the base
        // class for a rebind. Bit 0x1 drives the root visibility through mask 0xc1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonIsAddCard(androidx.databinding.ObservableBoolean ViewModelButtonIsAddCard, int fieldId) {
        // Bit 0x2 feeds only the button text, through mask 0xc2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        // Bit 0x4 feeds only the label text, through mask 0xc4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedInfo, int fieldId) {
        // Bit 0x8 feeds only the second line's text, through mask 0xc8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderCommonPaymentReference(dk.pelvezo.androidbooking.databinding.MainOrderCommonPaymentReferenceEditableBinding MainOrderCommonPaymentReference, int fieldId) {
        // Bit 0x10 is outside every read mask, including the 0xef guard, so on its own it leads to
        // no view-model reads; the pass then only runs the child's bindings at the end.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowChangeButton(androidx.databinding.ObservableBoolean ViewModelShowChangeButton, int fieldId) {
        // Bit 0x20 drives only the select button's visibility, through mask 0xe0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change that arrives mid-pass sets new
        // bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelVisible = null;
        boolean viewModelVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelButtonIsAddCard = null;
        java.lang.String mainOrderPaymentSelectAndroidStringAddCardViewModelButtonIsAddCardGetMainOrderPaymentSelectAndroidStringChange = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabel = null;
        java.lang.String viewModelSelectedInfoGet = null;
        android.content.res.Resources mainOrderPaymentSelectResources = null;
        java.lang.String viewModelLabelGet = null;
        // The view model is read once, and every value in this pass comes from this snapshot.
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPaymentMethodEditableViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedInfo = null;
        int viewModelShowChangeButtonViewVISIBLEViewGONE = 0;
        boolean viewModelButtonIsAddCardGet = false;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonReferenceViewModel viewModelReferenceViewModel = null;
        androidx.databinding.ObservableBoolean viewModelShowChangeButton = null;
        boolean viewModelShowChangeButtonGet = false;

        // 0xef is every bit from 0x1 to 0x80 except the child bit 0x10, so a change only in the
        // child skips all of the reads below.
        if ((dirtyFlags & 0xefL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    // A null view model leaves every value false or null, which hides the row,
                    // hides the button and clears both texts.
                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.getVisible();
                    }
                    // Re-registering slot 0 moves the listener onto the current view model's
                    // visible field and drops any earlier one.
                    updateRegistration(0, viewModelVisible);


                    if (viewModelVisible != null) {
                        // read viewModel.visible.get()
                        viewModelVisibleGet = viewModelVisible.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                    viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.buttonIsAddCard
                            viewModelButtonIsAddCard = viewModel.getButtonIsAddCard();
                        }
                        updateRegistration(1, viewModelButtonIsAddCard);


                        if (viewModelButtonIsAddCard != null) {
                            // read viewModel.buttonIsAddCard.get()
                            viewModelButtonIsAddCardGet = viewModelButtonIsAddCard.get();
                        }
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelButtonIsAddCardGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // Example: buttonIsAddCard true yields the add_card string and false yields
                    // the change string; a null view model or field reads as false and so shows
                    // change.
                    if(viewModelButtonIsAddCardGet) {
                        mainOrderPaymentSelectResources = mainOrderPaymentSelect.getResources();
                        mainOrderPaymentSelectAndroidStringAddCardViewModelButtonIsAddCardGetMainOrderPaymentSelectAndroidStringChange = (mainOrderPaymentSelectResources.getString(R.string.add_card));
                    }
                    else {
                        mainOrderPaymentSelectResources = mainOrderPaymentSelect.getResources();
                        mainOrderPaymentSelectAndroidStringAddCardViewModelButtonIsAddCardGetMainOrderPaymentSelectAndroidStringChange = (mainOrderPaymentSelectResources.getString(R.string.change));
                    }
                }

                // referenceViewModel is read only when the view model is replaced or fully
                // invalidated, because it is a plain property with no registration of its own.
                if ((dirtyFlags & 0xc0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.referenceViewModel
                            viewModelReferenceViewModel = viewModel.getReferenceViewModel();
                        }
                }


                // Label text uses slot 2; a null view model or a null field leaves the text null.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.label
                            viewModelLabel = viewModel.getLabel();
                        }
                        updateRegistration(2, viewModelLabel);


                        if (viewModelLabel != null) {
                            // read viewModel.label.get()
                            viewModelLabelGet = viewModelLabel.get();
                        }
                }


                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedInfo
                            viewModelSelectedInfo = viewModel.getSelectedInfo();
                        }
                        updateRegistration(3, viewModelSelectedInfo);


                        if (viewModelSelectedInfo != null) {
                            // read viewModel.selectedInfo.get()
                            viewModelSelectedInfoGet = viewModelSelectedInfo.get();
                        }
                }


                // showChangeButton only shows or hides the select button, whose text comes from
                // buttonIsAddCard.
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showChangeButton
                            viewModelShowChangeButton = viewModel.getShowChangeButton();
                        }
                        updateRegistration(5, viewModelShowChangeButton);


                        if (viewModelShowChangeButton != null) {
                            // read viewModel.showChangeButton.get()
                            viewModelShowChangeButtonGet = viewModelShowChangeButton.get();
                        }
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(viewModelShowChangeButtonGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read viewModel.showChangeButton.get() ? View.VISIBLE : View.GONE
                        viewModelShowChangeButtonViewVISIBLEViewGONE = ((viewModelShowChangeButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // The child receives the nested view model, which is null whenever this binding's view
        // model is null.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mainOrderCommonPaymentReference.setViewModel(viewModelReferenceViewModel);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainOrderPaymentLabel, viewModelLabelGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainOrderPaymentLine2, viewModelSelectedInfoGet);
        }
        // The listener is set only on a full invalidate, and the callback reads mViewModel at
        // click time, so a later view-model swap needs no new listener.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mainOrderPaymentSelect.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainOrderPaymentSelect, mainOrderPaymentSelectAndroidStringAddCardViewModelButtonIsAddCardGetMainOrderPaymentSelectAndroidStringChange);
        }
        // The button's visibility and its text are guarded separately, so toggling one leaves the
        // other untouched.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mainOrderPaymentSelect.setVisibility(viewModelShowChangeButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView0.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        // Runs after this binding's own updates, so the child sees the nested view model set above
        // within the same pass.
        executeBindingsOn(mainOrderCommonPaymentReference);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current view model at click time, and only one callback, with id 1, exists. A
        // click while no view model is set does nothing.
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPaymentMethodEditableViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClickChangePayment();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): viewModel.buttonIsAddCard
        flag 2 (0x4L): viewModel.label
        flag 3 (0x8L): viewModel.selectedInfo
        flag 4 (0x10L): mainOrderCommonPaymentReference
        flag 5 (0x20L): viewModel.showChangeButton
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.showChangeButton.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.showChangeButton.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.visible.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.visible.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.buttonIsAddCard.get() ? @string/add_card : @string/change
        flag 13 (0x2000L): viewModel.buttonIsAddCard.get() ? @string/add_card : @string/change
    flag mapping end*/
}
