/*
 * Binds one row of the payment-card list to a MenuPaymentCardListItemViewModel, showing the card
 * type logo, the alias with a colour chosen by isBlackAliasText, the card number and a content
 * description on the row root. Each of the five observed fields sets its own dirty bit when it
 * changes. executeBindings snapshots the bits, reads only the affected values, re-registers their
 * observers and updates only the matching views. Clicks on the row root go to the view model's
 * onItemClick.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;

/**
 * Implements the click Listener interface so that the row's only listener, source id 1, is routed
 * back into this object.
 */
public class MenuPaymentCardListEntryBindingImpl extends MenuPaymentCardListEntryBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The row includes no other layouts.
        sIncludes = null;
        // The arrow image has no binding expression and is placed at index 4 of the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 4);
    }
    /**
     * Bits are 0x1 cardTypeLogo, 0x2 isBlackAliasText, 0x4 cardNumber, 0x8 cardAlias, 0x10
     * contentDescription, 0x20 a new view model and 0x40 a full invalidate. Every field mask
     * includes 0x20 and 0x40.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback143;

    public MenuPaymentCardListEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the length of the bindings array, indexes 0 to 4: the root, the logo, the alias
        // text, the number text and the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MenuPaymentCardListEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, ids 0 to 4, which match the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the layout tags that served only to locate views during mapping.
        this.cardLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback143 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidate bit so that the first pass binds every value and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask that executeBindings tests, so each block runs on the
                // next pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The row has no child bindings, so only its own flags count as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. A value of another type makes the cast throw, and any
        // other id returns false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of all five field masks, so replacing the model re-reads every value
            // and moves every observer to the new model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration for each observable. The handlers
        // only mark bits, and the views change in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardTypeLogo((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsBlackAliasText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCardNumber((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelCardAlias((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelContentDescription((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardTypeLogo(androidx.databinding.ObservableInt ViewModelCardTypeLogo, int fieldId) {
        // Only a fieldId of 0, a change to the whole observable, marks the field dirty. Any other
        // id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBlackAliasText(androidx.databinding.ObservableBoolean ViewModelIsBlackAliasText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardNumber(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardAlias(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelCardAlias, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentDescription(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelContentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets new bits and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCardNumberGet = null;
        androidx.databinding.ObservableBoolean viewModelIsBlackAliasText = null;
        java.lang.String viewModelCardAliasGet = null;
        int viewModelCardTypeLogoGet = 0;
        int viewModelIsBlackAliasTextViewTextColorMainOrderTextViewTextColorMainOrderTextGrey = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListItemViewModel viewModel = mViewModel;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelCardNumber = null;
        boolean viewModelIsBlackAliasTextGet = false;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelCardAlias = null;
        androidx.databinding.ObservableInt viewModelCardTypeLogo = null;
        java.lang.String viewModelContentDescriptionGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelContentDescription = null;

        // 0x7f covers every input bit, so a pass with none of them set changes no view.
        if ((dirtyFlags & 0x7fL) != 0) {


            // With a null view model or a null observable, the logo value stays 0 and that 0 is
            // still passed to setImageResource.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardTypeLogo
                        viewModelCardTypeLogo = viewModel.getCardTypeLogo();
                    }
                    // Registering in slot 0 makes a later logo change set 0x1 and re-run only this
                    // block and the logo update.
                    updateRegistration(0, viewModelCardTypeLogo);


                    if (viewModelCardTypeLogo != null) {
                        // read viewModel.cardTypeLogo.get()
                        viewModelCardTypeLogoGet = viewModelCardTypeLogo.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBlackAliasText
                        viewModelIsBlackAliasText = viewModel.isBlackAliasText();
                    }
                    updateRegistration(1, viewModelIsBlackAliasText);


                    // A null view model or null observable leaves the flag false, which selects
                    // the grey colour.
                    if (viewModelIsBlackAliasText != null) {
                        // read viewModel.isBlackAliasText.get()
                        viewModelIsBlackAliasTextGet = viewModelIsBlackAliasText.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    // Example: isBlackAliasText true gives the main_order_text colour and false
                    // gives main_order_text_grey, each resolved against the alias TextView.
                    if(viewModelIsBlackAliasTextGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isBlackAliasText.get() ? @color/main_order_text : @color/main_order_text_grey
                    viewModelIsBlackAliasTextViewTextColorMainOrderTextViewTextColorMainOrderTextGrey = ((viewModelIsBlackAliasTextGet) ? (getColorFromResource(mboundView2, R.color.main_order_text)) : (getColorFromResource(mboundView2, R.color.main_order_text_grey)));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardNumber
                        viewModelCardNumber = viewModel.getCardNumber();
                    }
                    // Observing the card number through slot 2 means a number change rebinds only
                    // the number text.
                    updateRegistration(2, viewModelCardNumber);


                    if (viewModelCardNumber != null) {
                        // read viewModel.cardNumber.get()
                        viewModelCardNumberGet = viewModelCardNumber.get();
                    }
            }
            // A null chain leaves the alias text null, which is what the alias TextView is then
            // given.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardAlias
                        viewModelCardAlias = viewModel.getCardAlias();
                    }
                    updateRegistration(3, viewModelCardAlias);


                    if (viewModelCardAlias != null) {
                        // read viewModel.cardAlias.get()
                        viewModelCardAliasGet = viewModelCardAlias.get();
                    }
            }
            // The content description is applied to the row root, not to a child view.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentDescription
                        viewModelContentDescription = viewModel.getContentDescription();
                    }
                    updateRegistration(4, viewModelContentDescription);


                    if (viewModelContentDescription != null) {
                        // read viewModel.contentDescription.get()
                        viewModelContentDescriptionGet = viewModelContentDescription.get();
                    }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageResource(this.cardLogo, viewModelCardTypeLogoGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The content description is only set when getBuildSdkInt() returns 4 or more.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(viewModelContentDescriptionGet);
            }
        }
        // The click listener is attached only on a full invalidate, because the listener object
        // never changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView0.setOnClickListener(mCallback143);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCardAliasGet);
        }
        // The alias text and its colour are updated separately, so a colour change alone does not
        // reset the text.
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView2.setTextColor(viewModelIsBlackAliasTextViewTextColorMainOrderTextViewTextColorMainOrderTextGrey);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCardNumberGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListItemViewModel viewModel = mViewModel;

            // The view model is read once into a local. A row clicked before a view model is set
            // does nothing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.onItemClick();
            }
    }
}
