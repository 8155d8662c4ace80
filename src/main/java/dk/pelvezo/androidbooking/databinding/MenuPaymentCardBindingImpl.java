/*
 * Binds the payment card menu layout to a MenuPaymentCardViewModel: observable values flow into
 * the views, edits to the alias field flow back into the model, and taps on the header's back and
 * delete controls are forwarded to it. Each change from onFieldChange, setViewModel or
 * invalidateAll sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits under the instance lock and refreshes only the views whose masks match. The
 * two included layouts, the header button and the busy indicator, are invalidated, given the
 * lifecycle owner and executed together with this binding.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;

/**
 * It is the target of both OnClickListener callbacks, which call _internalCallbackOnClick with the
 * id each was built with.
 */
public class MenuPaymentCardBindingImpl extends MenuPaymentCardBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven binding slots: 0 to 8 are views of this layout, and 9 and 10 are the
        // roots of the two included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The header container in slot 1 includes the right icon text button layout, whose binding
        // fills slot 9.
        sIncludes.setIncludes(1, 
            new String[] {"menu_header_right_icon_text_button"},
            new int[] {9},
            new int[] {R.layout.menu_header_right_icon_text_button});
        // The content container in slot 4 includes the busy layout, whose binding fills slot 10.
        sIncludes.setIncludes(4, 
            new String[] {"main_busy"},
            new int[] {10},
            new int[] {R.layout.main_busy});
        // No further views are mapped by id, so the slots are filled from tagged views and the
        // include table alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView4;
    /**
     * This is the card type logo in slot 5; its drawable and content description both come from
     * the view model.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * This is the card number text in slot 7.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * This is the card expiration text in slot 8.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private InverseBindingListener menuPaymentCardAliasandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once the watcher is attached in executeBindings; when no view
        // model or no alias observable is set, the edited text is not stored anywhere.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getCardAlias()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(menuPaymentCardAlias);
            // localize variables for thread safety
            // viewModel
            dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCard.MenuPaymentCardViewModel viewModel = mViewModel;
            // viewModel.getCardAlias()
            dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelCardAlias = null;

            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCardAlias = viewModel.getCardAlias();

                if (viewModelCardAlias != null) {
                    viewModelCardAlias.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x80 follow local fields 0 to 7 in onFieldChange, 0x100 marks a new view model
     * and 0x200 a full refresh; the constructor's invalidateAll replaces the initial -1.
     */
    private long mDirtyFlags = -1L;

    public MenuPaymentCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills the 11-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MenuPaymentCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observables this binding can watch, matching local field ids 0 to
        // 7 in onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (dk.pelvezo.androidbooking.databinding.MenuHeaderRightIconTextButtonBinding) bindings[9]
            , (dk.pelvezo.androidbooking.androidviews.EditField) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView4 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[10];
        // Marks the busy binding as contained in this one, so its rebinds are driven through this
        // binding.
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.menuContentContainer.setTag(null);
        this.menuHeaderContainer.setTag(null);
        this.menuHeaderLabel.setTag(null);
        this.menuHeaderLeftAction.setTag(null);
        setContainedBinding(this.menuHeaderRightIconTextButton);
        this.menuPaymentCardAlias.setTag(null);
        this.menuRoot.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback120 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        mCallback121 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x200 alone is enough: every update
                // mask in executeBindings includes it.
                mDirtyFlags = 0x200L;
        }
        // The included bindings are invalidated as well, so the whole screen rebinds.
        menuHeaderRightIconTextButton.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by onFieldChange, setViewModel or invalidateAll means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts as pending here.
        if (menuHeaderRightIconTextButton.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, and setViewModel reports the same id when the model
        // changes; any other id returns false, so the caller can tell it was ignored.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCard.MenuPaymentCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCard.MenuPaymentCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every field mask includes 0x100, so a new model causes all observables to be re-read
            // and their registrations moved from the old model's observables to the new ones.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding's view model property that the model changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed on to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        this.menuHeaderRightIconTextButton.setLifecycleOwner(lifecycleOwner);
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateRegistration, and each id maps to the dirty
        // bit 1 shifted left by that id; for example, id 5, the card type logo, sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderTitle((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelCardNumber((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 2 :
                return onChangeMenuHeaderRightIconTextButton((dk.pelvezo.androidbooking.databinding.MenuHeaderRightIconTextButtonBinding) object, fieldId);
            case 3 :
                return onChangeViewModelOnEnterPressed((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>>) object, fieldId);
            case 4 :
                return onChangeViewModelCardTypeLogoContentDescription((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelCardTypeLogo((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelCardAlias((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelCardExpiration((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
        }
        // An unknown local field id causes no rebind.
        return false;
    }
    private boolean onChangeViewModelHeaderTitle(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelHeaderTitle, int fieldId) {
        // Only field id 0 marks the bit; any other property id returns false and leaves the flags
        // unchanged, and the same rule holds in each handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardNumber(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuHeaderRightIconTextButton(dk.pelvezo.androidbooking.databinding.MenuHeaderRightIconTextButtonBinding MenuHeaderRightIconTextButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnEnterPressed(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>> ViewModelOnEnterPressed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardTypeLogoContentDescription(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelCardTypeLogoContentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardTypeLogo(androidx.databinding.ObservableInt ViewModelCardTypeLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardAlias(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelCardAlias, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardExpiration(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelCardExpiration, int fieldId) {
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
        // The pending bits are taken and cleared under the lock, so changes that arrive while the
        // views are being updated set fresh bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts as null or 0, and that default is what a view receives when the view
        // model or one of its observables is missing.
        java.lang.String viewModelHeaderTitleGet = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;
        java.lang.String viewModelCardNumberString = null;
        kotlin.jvm.functions.Function0<java.lang.Boolean> viewModelOnEnterPressedGet = null;
        java.lang.String viewModelCardTypeLogoContentDescriptionString = null;
        int viewModelCardTypeLogoGet = 0;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelCardExpiration = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel viewModelHeader = null;
        androidx.databinding.ObservableInt viewModelCardTypeLogo = null;
        // The model is read once here, so every section in this pass works from the same instance.
        dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCard.MenuPaymentCardViewModel viewModel = mViewModel;
        java.lang.String viewModelCardAliasGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelCardNumber = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelCardAlias = null;
        java.lang.String viewModelCardExpirationGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelHeaderTitle = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>> viewModelOnEnterPressed = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelCardTypeLogoContentDescription = null;

        // 0x3fb covers every bit from 0x1 to 0x200 except 0x4, so the reads below are skipped when
        // only the included header button reported a change.
        if ((dirtyFlags & 0x3fbL) != 0) {


            // Each section runs when its own field bit, 0x100 or 0x200 is set; after setViewModel,
            // dirtyFlags is 0x100, so this section and all those below run.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.header
                        viewModelHeader = viewModel.getHeader();
                    }


                    // The header object itself is not observed; it is re-read only when this
                    // section runs.
                    if (viewModelHeader != null) {
                        // read viewModel.header.getTitle()
                        viewModelHeaderTitle = viewModelHeader.getTitle();
                    }
                    // Registers local field 0 on the title observable that is current now, so
                    // later title changes reach onFieldChange; a null observable leaves no
                    // registration.
                    updateRegistration(0, viewModelHeaderTitle);


                    if (viewModelHeaderTitle != null) {
                        // read viewModel.header.getTitle().get()
                        viewModelHeaderTitleGet = viewModelHeaderTitle.get();
                    }
            }
            // The busy view model is not observed, so it is re-read only for a new model or a full
            // refresh.
            if ((dirtyFlags & 0x300L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getBusyViewModel()
                        viewModelBusyViewModel = viewModel.getBusyViewModel();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.cardNumber
                        viewModelCardNumber = viewModel.getCardNumber();
                    }
                    updateRegistration(1, viewModelCardNumber);


                    if (viewModelCardNumber != null) {
                        // read viewModel.cardNumber.get()
                        viewModelCardNumberString = viewModelCardNumber.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onEnterPressed
                        viewModelOnEnterPressed = viewModel.getOnEnterPressed();
                    }
                    // The enter key handler is an observable holding a function, so replacing the
                    // function rebinds it on the alias field.
                    updateRegistration(3, viewModelOnEnterPressed);


                    if (viewModelOnEnterPressed != null) {
                        // read viewModel.onEnterPressed.get()
                        viewModelOnEnterPressedGet = viewModelOnEnterPressed.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.cardTypeLogoContentDescription
                        viewModelCardTypeLogoContentDescription = viewModel.getCardTypeLogoContentDescription();
                    }
                    updateRegistration(4, viewModelCardTypeLogoContentDescription);


                    if (viewModelCardTypeLogoContentDescription != null) {
                        // read viewModel.cardTypeLogoContentDescription.get()
                        viewModelCardTypeLogoContentDescriptionString = viewModelCardTypeLogoContentDescription.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.cardTypeLogo
                        viewModelCardTypeLogo = viewModel.getCardTypeLogo();
                    }
                    updateRegistration(5, viewModelCardTypeLogo);


                    // With no logo observable the resource id stays 0, and setImageResource
                    // receives that 0.
                    if (viewModelCardTypeLogo != null) {
                        // read viewModel.cardTypeLogo.get()
                        viewModelCardTypeLogoGet = viewModelCardTypeLogo.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.cardAlias
                        viewModelCardAlias = viewModel.getCardAlias();
                    }
                    // Local field 6 is what makes a model-side change to the alias appear in the
                    // edit field.
                    updateRegistration(6, viewModelCardAlias);


                    if (viewModelCardAlias != null) {
                        // read viewModel.cardAlias.get()
                        viewModelCardAliasGet = viewModelCardAlias.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.cardExpiration
                        viewModelCardExpiration = viewModel.getCardExpiration();
                    }
                    updateRegistration(7, viewModelCardExpiration);


                    if (viewModelCardExpiration != null) {
                        // read viewModel.cardExpiration.get()
                        viewModelCardExpirationGet = viewModelCardExpiration.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {

            // This runs under the same 0x300 mask that read viewModelBusyViewModel, so the
            // included busy layout is given the value read in this pass.
            this.mboundView4.setViewModel(viewModelBusyViewModel);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageResource(this.mboundView5, viewModelCardTypeLogoGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The content description is set only when getBuildSdkInt reports a level of at least
            // 4.
            if (getBuildSdkInt() >= 4) {
                this.mboundView5.setContentDescription(viewModelCardTypeLogoContentDescriptionString);
            }
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelCardNumberString);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelCardExpirationGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuHeaderLabel, viewModelHeaderTitleGet);
        }
        // This block needs 0x200, a full refresh such as the one from the constructor: the
        // listeners, header texts, icon and text watcher do not depend on the model, so they are
        // not reset on ordinary changes.
        if ((dirtyFlags & 0x200L) != 0) {

            this.menuHeaderLeftAction.setOnClickListener(mCallback120);
            this.menuHeaderRightIconTextButton.getRoot().setOnClickListener(mCallback121);
            // The header button's content description and label come from string resources and its
            // icon from a drawable resource, all loaded through the root view's context.
            this.menuHeaderRightIconTextButton.setContentDescription(getRoot().getResources().getString(R.string.VoiceOver_PaymentCardDetailsViewController_deleteCard));
            this.menuHeaderRightIconTextButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.menu_trash));
            this.menuHeaderRightIconTextButton.setLabel(getRoot().getResources().getString(R.string.delete));
            // Attaches menuPaymentCardAliasandroidTextAttrChanged as the change hook that writes
            // edits back to the card alias; the before, during and after text callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.menuPaymentCardAlias, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, menuPaymentCardAliasandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the field already shows the
            // same text, so a value that has just been written back is not set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuPaymentCardAlias, viewModelCardAliasGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // A null function is passed when the model or its handler is missing.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setOnEnterInSoftKeyboardListener(this.menuPaymentCardAlias, viewModelOnEnterPressedGet);
        }
        // The included layouts run their own pending updates after this binding's views are set.
        executeBindingsOn(menuHeaderRightIconTextButton);
        executeBindingsOn(mboundView4);
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback120;
    /**
     * This is the click listener for the root of the header's right button, id 2.
     */
    private final android.view.View.OnClickListener mCallback121;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int viewId, android.view.View callbackArg_0) {
        // viewId is the id given to each OnClickListener in the constructor; a null view model, or
        // for case 1 a null header, drops the click.
        switch (viewId) {
            case 1: {
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCard.MenuPaymentCardViewModel viewModel = mViewModel;
                // viewModel.header
                dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel viewModelHeader = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Back is sent to the header view model, not to the screen's own onClick.
                    viewModelHeader = viewModel.getHeader();

                    if (viewModelHeader != null) {
                        viewModelHeader.onClickMenuCommonButton(dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton.Back);
                    }
                }
                break;
            }
            case 2: {
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCard.MenuPaymentCardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Delete is sent to the payment card view model's own onClick.
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCard.MenuPaymentCardButton.DeletePaymentCard);
                }
                break;
            }
        }
    }
}
