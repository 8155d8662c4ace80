/*
 * Binds the one-time-code modal layout to a ModalOneTimeCodeViewModel. It copies the title, header
 * and link texts from observable view-model fields into text views, drives several visibilities
 * from two observable booleans, passes the view model's busy model to two included busy-indicator
 * bindings, and sends three click sources back to the view model. Changes arrive through
 * setViewModel or onFieldChange. Each one ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose masks match. Click listeners and the link underline are applied only on an invalidate-all
 * pass.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.androidViewModel.ObservableString;

public class ModalOneTimeCodeInputBindingImpl extends ModalOneTimeCodeInputBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has twelve binding slots. Container slot 5 holds a main_busy include stored
        // in slot 8, and container slot 7 holds a second one stored in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(5, 
            new String[] {"main_busy"},
            new int[] {8},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_busy});
        sIncludes.setIncludes(7, 
            new String[] {"main_busy"},
            new int[] {9},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_busy});
        // These views have ids but no binding expressions, so they are mapped by id to slots 10
        // and 11 for mapBindings to find.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.menuValidatePhoneKey_pinView, 10);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.menuValidatePhoneKey_footer, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView51;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView71;
    // listeners
    private final android.view.View.OnClickListener mCallback134;
    private final android.view.View.OnClickListener mCallback132;
    private final android.view.View.OnClickListener mCallback133;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModalOneTimeCodeInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 12-element array indexed by the slot numbers
        // above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ModalOneTimeCodeInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable registration slots (0 to 4) that updateRegistration
        // and onFieldChange use below.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.goodiebag.pinview.Pinview) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Clearing the tags that mapBindings used to locate these views returns the views' tag
        // property to null.
        this.menuValidatePhoneKeyButton.setTag(null);
        this.menuValidatePhoneKeyHeader.setTag(null);
        this.menuValidatePhoneKeyLink.setTag(null);
        this.menuValidatePhoneKeyTitle.setTag(null);
        this.pinFocusCatcher.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[8];
        // Registering the include as a contained binding makes it a child of this binding, so its
        // pending work is run together with this one.
        setContainedBinding(this.mboundView51);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[9];
        setContainedBinding(this.mboundView71);
        setRootTag(root);
        // listeners
        mCallback134 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 3);
        mCallback132 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        mCallback133 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        // Running invalidateAll last guarantees that the first executeBindings pass sets every
        // view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, to just the invalidate-all bit 0x40. Every
                // mask in executeBindings includes 0x40, for example 0x40 & 0x61 != 0, so all
                // sections run.
                mDirtyFlags = 0x40L;
        }
        // The included bindings keep their own dirty flags, so they are invalidated separately.
        mboundView51.invalidateAll();
        mboundView71.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or either include still has
        // pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the only one accepted, and it is the same id notified in setViewModel;
        // any other id returns false so the caller knows it was not applied.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.ModalOneTimeCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.ModalOneTimeCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every executeBindings mask except the listener block, so a new
            // view model re-reads all fields and re-registers all observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        // requestRebind schedules executeBindings instead of running it immediately, so several
        // changes in a row collapse into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so both included busy bindings observe under the same
        // owner.
        mboundView51.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 title, 1
        // button text, 2 header, 3 showTextButton, 4 isDeleteProfile. Returning true tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelTextButton((ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelHeaderText((ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelShowTextButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsDeleteProfile((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(ObservableString ViewModelTitleText, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks the title dirty; changes reported
        // under other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextButton(ObservableString ViewModelTextButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderText(ObservableString ViewModelHeaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTextButton(androidx.databinding.ObservableBoolean ViewModelShowTextButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeleteProfile(androidx.databinding.ObservableBoolean ViewModelIsDeleteProfile, int fieldId) {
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
        // The flags are taken and zeroed in one locked step, so a change made during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleTextGet = null;
        int viewModelShowTextButtonViewModelViewVISIBLEViewGONE = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.ModalOneTimeCodeViewModel viewModel = mViewModel;
        java.lang.String viewModelTextButtonGet = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;
        java.lang.String viewModelHeaderTextGet = null;
        androidx.databinding.ObservableBoolean viewModelShowTextButton = null;
        ObservableString viewModelTitleText = null;
        int viewModelIsDeleteProfileViewModelViewVISIBLEViewGONE = 0;
        int viewModelIsDeleteProfileViewModelViewGONEViewVISIBLEViewModelViewVISIBLE = 0;
        ObservableString viewModelTextButton = null;
        ObservableString viewModelHeaderText = null;
        androidx.databinding.ObservableBoolean viewModelIsDeleteProfile = null;

        // 0x7f covers bits 0 to 6, so nothing is read when no relevant bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    // Re-registering slot 0 moves the observer to the current titleText object, or
                    // removes it when that is null, so later changes reach onFieldChange case 0.
                    updateRegistration(0, viewModelTitleText);


                    // With a null view model or field, the text stays null and the title view is
                    // cleared.
                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textButton
                        viewModelTextButton = viewModel.getTextButton();
                    }
                    updateRegistration(1, viewModelTextButton);


                    if (viewModelTextButton != null) {
                        // read viewModel.textButton.get()
                        viewModelTextButtonGet = viewModelTextButton.get();
                    }
            }
            // The busy view model is not observable, so it is re-read only on a view-model change
            // or an invalidate-all.
            if ((dirtyFlags & 0x60L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.busyViewModel
                        viewModelBusyViewModel = viewModel.getBusyViewModel();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerText
                        viewModelHeaderText = viewModel.getHeaderText();
                    }
                    updateRegistration(2, viewModelHeaderText);


                    if (viewModelHeaderText != null) {
                        // read viewModel.headerText.get()
                        viewModelHeaderTextGet = viewModelHeaderText.get();
                    }
            }
            // A null view model or field counts as false, which hides the link.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTextButton
                        viewModelShowTextButton = viewModel.getShowTextButton();
                    }
                    updateRegistration(3, viewModelShowTextButton);


                    boolean viewModelShowTextButtonGet = false;
                    if (viewModelShowTextButton != null) {
                        // read viewModel.showTextButton.get()
                        viewModelShowTextButtonGet = viewModelShowTextButton.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelShowTextButtonGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.showTextButton.get() ? View.VISIBLE : View.GONE
                    viewModelShowTextButtonViewModelViewVISIBLEViewGONE = ((viewModelShowTextButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // One flag yields two opposite visibilities. For example, true makes slot 7 and the
            // button VISIBLE and slot 5 GONE; false does the reverse.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDeleteProfile
                        viewModelIsDeleteProfile = viewModel.isDeleteProfile();
                    }
                    updateRegistration(4, viewModelIsDeleteProfile);


                    boolean viewModelIsDeleteProfileGet = false;
                    if (viewModelIsDeleteProfile != null) {
                        // read viewModel.isDeleteProfile.get()
                        viewModelIsDeleteProfileGet = viewModelIsDeleteProfile.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelIsDeleteProfileGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelIsDeleteProfileGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isDeleteProfile.get() ? View.VISIBLE : View.GONE
                    viewModelIsDeleteProfileViewModelViewVISIBLEViewGONE = ((viewModelIsDeleteProfileGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isDeleteProfile.get() ? View.GONE : View.VISIBLE
                    viewModelIsDeleteProfileViewModelViewGONEViewVISIBLEViewModelViewVISIBLE = ((viewModelIsDeleteProfileGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Both busy containers and the delete button are updated together so that they never
        // disagree about isDeleteProfile.
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView5.setVisibility(viewModelIsDeleteProfileViewModelViewGONEViewVISIBLEViewModelViewVISIBLE);
            this.mboundView7.setVisibility(viewModelIsDeleteProfileViewModelViewVISIBLEViewGONE);
            this.menuValidatePhoneKeyButton.setVisibility(viewModelIsDeleteProfileViewModelViewVISIBLEViewGONE);
        }
        // Both includes receive the same busy model, which is null when there is no view model.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView51.setViewModel(viewModelBusyViewModel);
            this.mboundView71.setViewModel(viewModelBusyViewModel);
        }
        // The listeners and the underline do not depend on the view model, so setViewModel alone
        // never re-applies them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.menuValidatePhoneKeyButton.setOnClickListener(mCallback134);
            this.menuValidatePhoneKeyLink.setOnClickListener(mCallback133);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.menuValidatePhoneKeyLink, true);
            this.pinFocusCatcher.setOnClickListener(mCallback132);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null header text is passed through as is, which clears the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuValidatePhoneKeyHeader, viewModelHeaderTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuValidatePhoneKeyLink, viewModelTextButtonGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.menuValidatePhoneKeyLink.setVisibility(viewModelShowTextButtonViewModelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuValidatePhoneKeyTitle, viewModelTitleTextGet);
        }
        // The includes run their own pending bindings in the same pass, after their view model was
        // set above.
        executeBindingsOn(mboundView51);
        executeBindingsOn(mboundView71);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The source ids match the constructor: 1 is the pin focus catcher, 2 is the link and 3 is
        // the button.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.ModalOneTimeCodeViewModel vm = mViewModel;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // When no view model is set, the click does nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // The button reports itself to the shared onClick handler as the DeleteProfile
                    // choice.
                    vm.onClick(dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.MenuValidateKeyButton.DeleteProfile);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.ModalOneTimeCodeViewModel viewModel = mViewModel;



                // Without a view model, a click on the link is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickText();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.ModalOneTimeCodeViewModel viewModel = mViewModel;



                // Without a view model, a click on the focus catcher is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickRequestPinFocus();
                }
                break;
            }
        }
    }
}
// Flag bitfield. Bit for each binding expression that has dependencies.
// flag 0 = ViewModelTitleText
// flag 1 = ViewModelTextButton
// flag 2 = ViewModelHeaderText
// flag 3 = ViewModelShowTextButton
// flag 4 = ViewModelIsDeleteProfile
// flag 5 = viewModel
// flag 6 = invalidate all
