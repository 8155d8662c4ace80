/*
 * Binds one row of the payment-selector list to a PaymentSelectorListItemViewModel. The row shows
 * a card logo and its tint, two text lines, a content description on the row root, and a selection
 * indicator whose tint depends on whether the row is selected. Changes to the seven observed
 * fields or to the view model set bits in mDirtyFlags and request a rebind. executeBindings takes
 * those bits, reads only the affected values and updates the matching views, choosing the
 * indicator colour from isSelected and the buttons' background colour. A click on the row reaches
 * _internalCallbackOnClick, which calls onClickRow.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

public class MainPaymentSelectorListEntryBindingImpl extends MainPaymentSelectorListEntryBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings fills its 5 slots from layout
        // tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Sends clicks to _internalCallbackOnClick with source id 1. It is attached to the row root
     * only on a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // dirty flag
    private long mDirtyFlags = -1L;

    public MainPaymentSelectorListEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root ConstraintLayout, slot 1 an ImageView, slots 2 and 3 TextViews, and
        // slot 4 a plain View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainPaymentSelectorListEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven tracked observables, with local ids 0 to 6 as dispatched in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.cardLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentSelectorLineRadioButton.setTag(null);
        this.paymentSelectorLineText1.setTag(null);
        this.paymentSelectorLineText2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included bindings, only this binding's own bits count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable; any other id returns false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector.PaymentSelectorListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector.PaymentSelectorListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every data mask, so a new view model re-reads every value but does
            // not re-attach the click listener.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler sets its own bit when
        // fieldId is 0, meaning the whole value changed, and returns true to schedule a rebind;
        // any other fieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardTypeLogo((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelLine1Label((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelLine2Details((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelCardTypeLogoTintColor((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelContentDescription((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardTypeLogo(androidx.databinding.ObservableInt ViewModelCardTypeLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLine1Label(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelLine1Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLine2Details(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelLine2Details, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardTypeLogoTintColor(androidx.databinding.ObservableInt ViewModelCardTypeLogoTintColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentDescription(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelContentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a change that arrives mid-bind for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCardTypeLogoGetValue = 0;
        androidx.databinding.ObservableBoolean viewModelIsSelected = null;
        boolean viewModelIsSelectedGet = false;
        dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector.PaymentSelectorListItemViewModel viewModel = mViewModel;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;
        int viewModelButtonsBackgroundColorInt = 0;
        androidx.databinding.ObservableInt viewModelCardTypeLogoTintColor = null;
        java.lang.String viewModelLine2DetailsLine2DetailsGet = null;
        java.lang.String viewModelContentDescriptionGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelContentDescription = null;
        androidx.databinding.ObservableInt viewModelButtonsBackgroundColor = null;
        int viewModelCardTypeLogoTintColorInt = 0;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelLine2Details = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelLine1Label = null;
        androidx.databinding.ObservableInt viewModelCardTypeLogo = null;
        java.lang.String viewModelLine1LabelGet = null;

        // 0x1ff covers the nine stored bits. Each mask below is 0x180 (full refresh or new view
        // model) plus the bit of its own field, so for example a line-2 change (0x10) touches only
        // the 0x190 branch.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardTypeLogo
                        viewModelCardTypeLogo = viewModel.getCardTypeLogo();
                    }
                    // Moves the listener from the old observable to the current one, or clears it
                    // when the value is null, so only the live logo field sets 0x1.
                    updateRegistration(0, viewModelCardTypeLogo);


                    if ((dirtyFlags & 0x181L) != 0) {
                        // read viewModel.cardTypeLogo.get()
                        viewModelCardTypeLogoGetValue = viewModelCardTypeLogo != null ? viewModelCardTypeLogo.get() : 0;
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.line1Label
                        viewModelLine1Label = viewModel.getLine1Label();
                    }
                    updateRegistration(1, viewModelLine1Label);


                    if ((dirtyFlags & 0x182L) != 0) {
                        // read viewModel.line1Label.get()
                        viewModelLine1LabelGet = viewModelLine1Label != null ? viewModelLine1Label.get() : null;
                    }
            }
            // 0x18c also contains the buttons background bit 0x4, so a colour change re-reads
            // isSelected. The outcome is stored in the local flags as 0x400 when selected and
            // 0x200 when not.
            if ((dirtyFlags & 0x18cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSelected
                        viewModelIsSelected = viewModel.isSelected();
                    }
                    updateRegistration(3, viewModelIsSelected);


                    if ((dirtyFlags & 0x18cL) != 0) {
                        // read viewModel.isSelected.get()
                        viewModelIsSelectedGet = viewModelIsSelected != null ? viewModelIsSelected.get() : false;
                    }
                if((dirtyFlags & 0x18cL) != 0) {
                    if(viewModelIsSelectedGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.line2Details
                        viewModelLine2Details = viewModel.getLine2Details();
                    }
                    updateRegistration(4, viewModelLine2Details);


                    if ((dirtyFlags & 0x190L) != 0) {
                        // read viewModel.line2Details.get()
                        viewModelLine2DetailsLine2DetailsGet = viewModelLine2Details != null ? viewModelLine2Details.get() : null;
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardTypeLogoTintColor
                        viewModelCardTypeLogoTintColor = viewModel.getCardTypeLogoTintColor();
                    }
                    updateRegistration(5, viewModelCardTypeLogoTintColor);


                    if ((dirtyFlags & 0x1a0L) != 0) {
                        // read viewModel.cardTypeLogoTintColor.get()
                        viewModelCardTypeLogoTintColorInt = viewModelCardTypeLogoTintColor != null ? viewModelCardTypeLogoTintColor.get() : 0;
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentDescription
                        viewModelContentDescription = viewModel.getContentDescription();
                    }
                    updateRegistration(6, viewModelContentDescription);


                    if ((dirtyFlags & 0x1c0L) != 0) {
                        // read viewModel.contentDescription.get()
                        viewModelContentDescriptionGet = viewModelContentDescription != null ? viewModelContentDescription.get() : null;
                    }
            }
        }



        // The buttons' background colour is read and observed only in the selected branch. A
        // selected row with no buttons model or colour yields 0.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttons
                    viewModelButtons = viewModel.getButtons();
                }


                if ((dirtyFlags & 0x400L) != 0) {

                        if (viewModelButtons != null) {
                            // read viewModel.buttons.backgroundColor
                            viewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
                        }
                        updateRegistration(2, viewModelButtonsBackgroundColor);


                        if ((dirtyFlags & 0x400L) != 0) {
                            // read viewModel.buttons.backgroundColor.get()
                            viewModelButtonsBackgroundColorInt = viewModelButtonsBackgroundColor != null ? viewModelButtonsBackgroundColor.get() : 0;
                        }
                }
        }
        // Chooses the indicator colour. For example, a selected row with a background colour of
        // 0xFF2196F3 gets that value, while an unselected row gets the white colour resource,
        // resolved through the indicator view's context.
        if ((dirtyFlags & 0x18cL) != 0) {

                // read viewModel.isSelected.get() ? viewModel.buttons.backgroundColor.get() : R.color.white
                viewModelButtonsBackgroundColorInt = ((viewModelIsSelectedGet) ? (viewModelButtonsBackgroundColorInt) : (getColorFromResource(paymentSelectorLineRadioButton, R.color.white)));
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The logo value is passed as an int, which is 0 when there is no observable.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageResource(this.cardLogo, viewModelCardTypeLogoGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageTintIfNonWhite(this.cardLogo, viewModelCardTypeLogoTintColorInt);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The description is set on the row root only after this API-level check.
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.mboundView0.setContentDescription(viewModelContentDescriptionGet);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The constructor's invalidateAll sets 0x100, so the first bind always attaches this
            // listener.
            this.mboundView0.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x18cL) != 0) {

            // Receives the colour chosen above. It reruns on a selection change, a background
            // colour change, a new view model or a full refresh.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintIfNonWhite(this.paymentSelectorLineRadioButton, viewModelButtonsBackgroundColorInt);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentSelectorLineText1, viewModelLine1LabelGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentSelectorLineText2, viewModelLine2DetailsLine2DetailsGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector.PaymentSelectorListItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is copied into a local before the null check, so a concurrent
        // setViewModel cannot null it between the check and the call. With no view model, the
        // click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickRow();
        }
    }
}
