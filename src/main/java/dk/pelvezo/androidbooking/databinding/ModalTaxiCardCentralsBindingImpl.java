/*
 * Drives the taxi-card centrals modal from its view model. A list of central items fills the
 * RecyclerView. One boolean switches between the success screen and the normal screen by swapping
 * header visibilities and the message text, and another boolean shows the error text. Close, OK
 * and delete taps go back to the view model. Changes are kept as bits in mDirtyFlags, set by
 * setViewModel, the observable callbacks and invalidateAll, and executeBindings consumes them to
 * update only the matched views. The included right-header binding is treated as a child, with
 * invalidation, pending checks, the lifecycle owner and its own binding pass forwarded to it.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

public class ModalTaxiCardCentralsBindingImpl extends ModalTaxiCardCentralsBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The top layout at slot 1 contains one included layout, whose binding is stored at slot 8
        // of the ten-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"menu_header_right_icon_text_button"},
            new int[] {8},
            new int[] {R.layout.menu_header_right_icon_text_button});
        // The main layout has an id but no expression, so it is found by id and stored at slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.taxi_card_show_centrals_main_layout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback58;

    public ModalTaxiCardCentralsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots: slots 0 to 7 are tagged views, slot 8 is the include and
        // slot 9 is the main layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ModalTaxiCardCentralsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the local ids 0 to 3 that onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (dk.pelvezo.androidbooking.databinding.MenuHeaderRightIconTextButtonBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // The tags were needed only to find the views in mapBindings, so they are cleared.
        this.businessTaxiCentralsOkButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.menuHeaderLabel.setTag(null);
        this.menuHeaderLeftAction.setTag(null);
        // Links the include to this binding, so a rebind the include requests runs through this
        // binding.
        setContainedBinding(this.menuHeaderRightAction);
        this.taxiCardShowCentralsList.setTag(null);
        this.taxiCardShowCentralsMessage.setTag(null);
        this.taxiCardShowCentralsTopLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 3);
        mCallback57 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        mCallback58 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone matches every mask in executeBindings. The include is invalidated
                // as well, so its own views are fully set.
                mDirtyFlags = 0x20L;
        }
        menuHeaderRightAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in the include counts as pending here, because executeBindings ends
        // by running the include's pass.
        if (menuHeaderRightAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is viewModel, the same id setViewModel passes to notifyPropertyChanged; any other
        // id returns false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxiCardShowCentralsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxiCardShowCentralsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32 and 0x38, so a new view model rereads both booleans
            // and the list and moves all registrations to it. The bit does not match the 0x20
            // block, so the listeners and header resources are not reapplied.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the include uses the same lifecycle owner as this binding.
        menuHeaderRightAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot map: 0 is the success-screen flag, 1 the error flag, 2 the include and 3 the items
        // list. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAddTaxiCardSuccessScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowErrorMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeMenuHeaderRightAction((dk.pelvezo.androidbooking.databinding.MenuHeaderRightIconTextButtonBinding) object, fieldId);
            case 3 :
                return onChangeViewModelCentralItems((androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxiCardShowCentralsViewModelListItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsAddTaxiCardSuccessScreen(androidx.databinding.ObservableBoolean ViewModelIsAddTaxiCardSuccessScreen, int fieldId) {
        // Only field id 0, the whole-value change id, marks the flag dirty; this sets 0x1, which
        // only mask 0x31 contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowErrorMessage(androidx.databinding.ObservableBoolean ViewModelShowErrorMessage, int fieldId) {
        // Sets 0x2, which only mask 0x32 contains, so only the error text's visibility is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuHeaderRightAction(dk.pelvezo.androidbooking.databinding.MenuHeaderRightIconTextButtonBinding MenuHeaderRightAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCentralItems(androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxiCardShowCentralsViewModelListItemViewModel> ViewModelCentralItems, int fieldId) {
        // A list change sets 0x8, which reruns the adapter setup in the 0x38 block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // pass sets a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowErrorMessageGetNullableVisibilityBooleanToVisibility = 0;
        int viewModelIsAddTaxiCardSuccessScreenGetViewVISIBLEViewGONE = 0;
        int viewModelIsAddTaxiCardSuccessScreenGetViewGONEViewVISIBLE = 0;
        boolean viewModelShowErrorMessageGet = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelIsAddTaxiCardSuccessScreenViewGetResourcesGetStringRTaxifixBusinessTaxiCardCentralsSuccessTextViewGetResourcesGetStringRTaxifixBusinessTaxiCardCentralsShowText = null;
        boolean viewModelIsAddTaxiCardSuccessScreenGet = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxiCardShowCentralsViewModelListItemViewModel> viewModelCentralItemBinding = null;
        androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxiCardShowCentralsViewModelListItemViewModel> viewModelCentralItems = null;
        androidx.databinding.ObservableBoolean viewModelShowErrorMessage = null;
        androidx.databinding.ObservableBoolean viewModelIsAddTaxiCardSuccessScreen = null;
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxiCardShowCentralsViewModel viewModel = mViewModel;

        // Mask 0x31 combines the success-screen change 0x1, a new view model 0x10 and a full
        // invalidate 0x20. Example: with the flag false, the header label is GONE, the left and
        // right header actions are VISIBLE and the message shows the showText string; true
        // reverses all three and shows successText. A null view model or field reads as false.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isAddTaxiCardSuccessScreen
                    viewModelIsAddTaxiCardSuccessScreen = viewModel.isAddTaxiCardSuccessScreen();
                }
            // Slot 0 now watches this view model's flag and drops any listener on an earlier one;
            // null leaves the slot unwatched.
            updateRegistration(0, viewModelIsAddTaxiCardSuccessScreen);


                if (viewModelIsAddTaxiCardSuccessScreen != null) {
                    // read viewModel.isAddTaxiCardSuccessScreen.get()
                    viewModelIsAddTaxiCardSuccessScreenGet = viewModelIsAddTaxiCardSuccessScreen.get();
                }


            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelIsAddTaxiCardSuccessScreenGet) {
                        dirtyFlags |= 0x2200L;
                }
                else {
                        dirtyFlags |= 0x1100L;
                }
            }
                // read viewModel.isAddTaxiCardSuccessScreen.get() ? View.VISIBLE : View.GONE
                viewModelIsAddTaxiCardSuccessScreenGetViewVISIBLEViewGONE = ((viewModelIsAddTaxiCardSuccessScreenGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.isAddTaxiCardSuccessScreen.get() ? @string/TaxifixBusiness_taxiCardCentrals_successText : @string/TaxifixBusiness_taxiCardCentrals_showText
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsAddTaxiCardSuccessScreenViewGetResourcesGetStringRTaxifixBusinessTaxiCardCentralsSuccessTextViewGetResourcesGetStringRTaxifixBusinessTaxiCardCentralsShowText = (viewModelIsAddTaxiCardSuccessScreenGet) ? (taxiCardShowCentralsMessage.getResources().getString(R.string.TaxifixBusiness_taxiCardCentrals_successText)) : (taxiCardShowCentralsMessage.getResources().getString(R.string.TaxifixBusiness_taxiCardCentrals_showText));
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelIsAddTaxiCardSuccessScreenGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read viewModel.isAddTaxiCardSuccessScreen.get() ? View.GONE : View.VISIBLE
                viewModelIsAddTaxiCardSuccessScreenGetViewGONEViewVISIBLE = ((viewModelIsAddTaxiCardSuccessScreenGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x32 combines the error-flag change 0x2 with 0x10 and 0x20. False, including the
        // case of a null view model, hides the error text with GONE.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showErrorMessage
                    viewModelShowErrorMessage = viewModel.getShowErrorMessage();
                }
            updateRegistration(1, viewModelShowErrorMessage);


                if (viewModelShowErrorMessage != null) {
                    // read viewModel.showErrorMessage.get()
                    viewModelShowErrorMessageGet = viewModelShowErrorMessage.get();
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelShowErrorMessageGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read viewModel.showErrorMessage.get() ? View.VISIBLE : View.GONE
                viewModelShowErrorMessageGetNullableVisibilityBooleanToVisibility = ((viewModelShowErrorMessageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x38 combines a list change 0x8 with 0x10 and 0x20. The item binding is read here
        // but not watched, so a new item binding on the same view model is picked up only when the
        // list changes, the view model is set again or everything is invalidated.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.centralItemBinding
                    viewModelCentralItemBinding = viewModel.getCentralItemBinding();
                    // read viewModel.centralItems
                    viewModelCentralItems = viewModel.getCentralItems();
                }
            // Only the items list is registered, under slot 3, so edits to it set 0x8.
            updateRegistration(3, viewModelCentralItems);
        }
        // The setters run in their own mask blocks, after all values have been computed.
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView6.setVisibility(viewModelShowErrorMessageGetNullableVisibilityBooleanToVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.menuHeaderLabel.setVisibility(viewModelIsAddTaxiCardSuccessScreenGetViewVISIBLEViewGONE);
            this.menuHeaderLeftAction.setVisibility(viewModelIsAddTaxiCardSuccessScreenGetViewGONEViewVISIBLE);
            // The right action is a binding, so its visibility is set on its root view.
            this.menuHeaderRightAction.getRoot().setVisibility(viewModelIsAddTaxiCardSuccessScreenGetViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxiCardShowCentralsMessage, androidxDatabindingViewDataBindingSafeUnboxViewModelIsAddTaxiCardSuccessScreenViewGetResourcesGetStringRTaxifixBusinessTaxiCardCentralsSuccessTextViewGetResourcesGetStringRTaxifixBusinessTaxiCardCentralsShowText);
        }
        // Fixed listeners and resources are applied only when 0x20 is set, which is the case after
        // the constructor's invalidateAll and after any later invalidateAll call.
        if ((dirtyFlags & 0x20L) != 0) {

            this.businessTaxiCentralsOkButton.setOnClickListener(mCallback59);
            this.menuHeaderLeftAction.setOnClickListener(mCallback57);
            this.menuHeaderRightAction.getRoot().setOnClickListener(mCallback58);
            // The delete action's content description, icon and label come from fixed resources
            // and are passed through the include's own setters.
            this.menuHeaderRightAction.setContentDescription(getRoot().getResources().getString(R.string.VoiceOver_MenuTaxiCard_deleteTaxiCard));
            this.menuHeaderRightAction.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.menu_trash));
            this.menuHeaderRightAction.setLabel(getRoot().getResources().getString(R.string.TaxifixBusiness_taxiCardCentrals_deleteCard));
            // The divider is set only in the full-invalidate pass, not on every list change.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setRecyclerDivider(this.taxiCardShowCentralsList, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.taxiCardShowCentralsList.getContext(), R.drawable.menu_list_divider), true);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Hands the item binding and the observable list to the list library; the four nulls
            // pass no custom adapter or further options. A null view model gives null for both.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.taxiCardShowCentralsList, viewModelCentralItemBinding, viewModelCentralItems, null, null, null, null);
        }
        // Runs the include's pending work last, after this pass has set its visibility, listener
        // and values.
        executeBindingsOn(menuHeaderRightAction);
    }
    /**
     * Source ids 1 and 3 both call onClickClose, so the left header action and the OK button close
     * the modal the same way, while 2 calls onClickDelete. With no view model set the tap does
     * nothing, and unknown ids match no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxiCardShowCentralsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickClose();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxiCardShowCentralsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickClose();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxiCardShowCentralsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickDelete();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
