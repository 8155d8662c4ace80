/*
 * Concrete binding that copies the view model's observable properties into the root
 * ConstraintLayout, the TextInputEditText and the TextInputLayout, and sends typed text back into
 * viewModel.value. Each observable has a local field slot from 0 to 15. onFieldChange turns a
 * change in a slot into a bit in mDirtyFlags, setViewModel sets bit 16 and invalidateAll sets bit
 * 17. executeBindings takes the flags and clears them under the object lock. It re-reads only the
 * properties whose bits are set, moves the listeners onto the current objects with
 * updateRegistration, and then writes those values to the views. Focus changes reach
 * viewModel.onFocusChange through mCallback141.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

public class MenuEditTextLineNewAndroidEditTextBindingImpl extends MenuEditTextLineNewAndroidEditTextBinding implements dk.pelvezo.androidbooking.generated.callback.OnFocusChangeListener.Listener {

    /**
     * With no included layouts and no views that have only ids, mapBindings only collects the
     * three tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    // listeners
    private final android.view.View.OnFocusChangeListener mCallback141;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in mboundView2, which happens through the watcher attached
        // in executeBindings when bit 17 is set. It reads the current text and stores it in
        // viewModel.value.
        @Override
        public void onChange() {
            // Inverse of viewModel.value.get()
            //         is viewModel.value.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel viewModel = mViewModel;
            // viewModel.value
            dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.value != null
            boolean viewModelValueJavaLangObjectNull = false;



            // If the view model or its value observable is null, the typed text is dropped and
            // nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelValue = viewModel.getValue();

                viewModelValueJavaLangObjectNull = (viewModelValue) != (null);
                if (viewModelValueJavaLangObjectNull) {




                    // Setting value notifies its observers, which sets bit 6 through
                    // onChangeViewModelValue, and the next pass writes this text back with
                    // TextViewBindingAdapter.setText. That setter skips text equal to what is
                    // shown, which ends the round trip.
                    viewModelValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The 3 is the count of bound views. Slot 0 is the root ConstraintLayout, slot 1 the
     * TextInputLayout and slot 2 the TextInputEditText, as the casts below read them.
     */
    public MenuEditTextLineNewAndroidEditTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MenuEditTextLineNewAndroidEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of local observable slots. It must cover ids 0 to 15, which
        // updateRegistration uses in executeBindings and onFieldChange switches on; a slot id at
        // or above it would be outside the registration array.
        super(bindingComponent, root, 16
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views carried binding tags so that mapBindings could find them. Clearing them frees
        // each view's tag.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.menuEditText.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil lookups on the same root find
        // this instance instead of creating a new one.
        setRootTag(root);
        // listeners
        mCallback141 = new dk.pelvezo.androidbooking.generated.callback.OnFocusChangeListener(this, 1);
        // Sets bit 17 and schedules the first pass, which attaches the focus and text listeners
        // and reads every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, and this replaces the starting value of all ones in
                // mDirtyFlags. Pending bits do not need to be kept, because bit 17 is in every
                // mask that is checked. For example, 0x30001 & 0x20000 is nonzero, so the hint is
                // re-read too.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means at least one property change or view model swap has not yet reached
            // the views. This layout has no child bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the viewModel variable id, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id returns false so the caller knows the variable is not part of
        // this layout. A value of the wrong type throws ClassCastException at the cast.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 16 is in every property mask (each is 0x3xxxx), so a new view model, even the
            // same one again, makes the next pass re-read and re-register all sixteen properties.
            mDirtyFlags |= 0x10000L;
        }
        // Tells this binding's own property observers that the viewModel variable changed. This is
        // separate from updating the views.
        notifyPropertyChanged(6);
        // Schedules executeBindings instead of running it now, so several setters in a row cause
        // only one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each cast
        // matches the observable type registered in that slot. Returning true asks the base class
        // for a rebind. An unknown slot returns false and nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelOnKeyboardEnter((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>>) object, fieldId);
            case 2 :
                return onChangeViewModelClearFocusViewModelTrigger((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelHelperTextEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelErrorEnabled((dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty) object, fieldId);
            case 5 :
                return onChangeViewModelTextFieldInputType((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelValue((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelUseTextColorSelector((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelVisibleBinding((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelStartDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 11 :
                return onChangeViewModelHelperTextMessage((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 12 :
                return onChangeViewModelFocusOpenKeyboardViewModelTrigger((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelAutofillHints((androidx.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case 14 :
                return onChangeViewModelErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelShakeViewModelTrigger((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHint(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelHint, int fieldId) {
        // fieldId 0 is the whole-object change that set() on these observables reports. Any other
        // property id is ignored, so it causes no rebind. The other fifteen handlers follow the
        // same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnKeyboardEnter(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>> ViewModelOnKeyboardEnter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClearFocusViewModelTrigger(androidx.databinding.ObservableInt ViewModelClearFocusViewModelTrigger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHelperTextEnabled(androidx.databinding.ObservableBoolean ViewModelHelperTextEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorEnabled(dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty ViewModelErrorEnabled, int fieldId) {
        // errorEnabled is an ObservableBooleanProperty, not an ObservableBoolean, but it is
        // handled the same way: only fieldId 0 sets bit 4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextFieldInputType(androidx.databinding.ObservableInt ViewModelTextFieldInputType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseTextColorSelector(androidx.databinding.ObservableBoolean ViewModelUseTextColorSelector, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditable(androidx.databinding.ObservableBoolean ViewModelEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleBinding(androidx.databinding.ObservableBoolean ViewModelVisibleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelStartDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHelperTextMessage(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelHelperTextMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFocusOpenKeyboardViewModelTrigger(androidx.databinding.ObservableInt ViewModelFocusOpenKeyboardViewModelTrigger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutofillHints(androidx.databinding.ObservableField<java.lang.String[]> ViewModelAutofillHints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShakeViewModelTrigger(androidx.databinding.ObservableBoolean ViewModelShakeViewModelTrigger, int fieldId) {
        // Bit 15 is tested with mask 0x38000, which is bit 15 plus bits 16 and 17. It is the only
        // trigger here that controls the shake call.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a copy and clearing under the lock means a change that arrives during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>> viewModelOnKeyboardEnter = null;
        int viewModelClearFocusViewModelTriggerGet = 0;
        boolean viewModelHelperTextEnabledGet = false;
        dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty viewModelErrorEnabled = null;
        androidx.databinding.ObservableInt viewModelTextFieldInputType = null;
        java.lang.String viewModelValueGet1 = null;
        androidx.databinding.ObservableBoolean viewModelUseTextColorSelector = null;
        boolean viewModelEditableGet = false;
        boolean viewModelVisibleBindingGet = false;
        android.content.res.ColorStateList viewModelTextColor = null;
        int tmpViewModelTextColorViewModelVisibleBindingBooleanTrueViewModelTextColorOthersViewModelVisibleBindingBooleanFalseViewModelVisibleBindingTextVisibilityModifierViewModelVisibleBinding = 0;
        androidx.databinding.ObservableBoolean viewModelHelperTextEnabled = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelStartDrawable = null;
        java.lang.String viewModelHintGet = null;
        androidx.databinding.ObservableBoolean viewModelVisibleBinding = null;
        kotlin.jvm.functions.Function0<java.lang.Boolean> viewModelOnKeyboardEnterGet = null;
        java.lang.String viewModelHelperTextMessageGet = null;
        dk.pelvezo.androidbooking.gui.viewmodel.common.FocusTriggerViewModel viewModelClearFocusViewModel = null;
        int viewModelFocusOpenKeyboardViewModelTriggerGet = 0;
        androidx.databinding.ObservableField<java.lang.String[]> viewModelAutofillHints = null;
        // The view model is read once. If it is null, every property stays at the default below:
        // null, false or 0.
        dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;
        android.graphics.drawable.Drawable viewModelStartDrawableGet = null;
        dk.pelvezo.androidbooking.gui.viewmodel.common.FocusTriggerViewModel viewModelFocusOpenKeyboardViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.common.ShakeViewModel viewModelShakeViewModel = null;
        boolean viewModelErrorEnabledGet = false;
        boolean viewModelShakeViewModelTriggerGet = false;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelHint = null;
        java.lang.String viewModelErrorMessageGet = null;
        java.lang.String[] viewModelAutofillHintsGet = null;
        androidx.databinding.ObservableInt viewModelClearFocusViewModelTriggerGet1 = null;
        boolean viewModelUseTextColorSelectorGet = false;
        androidx.databinding.ObservableInt viewModelFocusOpenKeyboardViewModelTrigger = null;
        int viewModelTextFieldInputTypeGet = 0;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelHelperTextMessage2 = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelValue2 = null;
        androidx.databinding.ObservableBoolean viewModelShakeViewModelTrigger = null;
        androidx.databinding.ObservableBoolean viewModelEditable = null;

        // 0x3ffff covers bits 0 to 17. Bits 18 to 21 are only ever set on the local copy inside
        // this method, so they never cause reads.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Mask 0x30001 is bit 0 (hint) plus bits 16 and 17. For example, after setViewModel
            // dirtyFlags is 0x10000, and 0x10000 & 0x30001 is 0x10000, so the hint is re-read.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.getHint();
                    }
                    // Moves slot 0's listener to the current hint object and detaches it from any
                    // previous one. If the value is null, the slot is only cleared. Without this,
                    // a hint observable from a new view model would never be watched.
                    updateRegistration(0, viewModelHint);


                    if (viewModelHint != null) {
                        // read viewModel.hint.get()
                        viewModelHintGet = viewModelHint.get();
                    }
            }
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onKeyboardEnter
                        viewModelOnKeyboardEnter = viewModel.getOnKeyboardEnter();
                    }
                    // The slot holds the ObservableField itself, so replacing the function inside
                    // it sets bit 1 and the new function is passed to the keyboard-enter adapter
                    // below.
                    updateRegistration(1, viewModelOnKeyboardEnter);


                    if (viewModelOnKeyboardEnter != null) {
                        // read viewModel.onKeyboardEnter.get()
                        viewModelOnKeyboardEnterGet = viewModelOnKeyboardEnter.get();
                    }
            }
            if ((dirtyFlags & 0x30008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.helperTextEnabled
                        viewModelHelperTextEnabled = viewModel.getHelperTextEnabled();
                    }
                    updateRegistration(3, viewModelHelperTextEnabled);


                    if (viewModelHelperTextEnabled != null) {
                        // read viewModel.helperTextEnabled.get()
                        viewModelHelperTextEnabledGet = viewModelHelperTextEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x30010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorEnabled
                        viewModelErrorEnabled = viewModel.getErrorEnabled();
                    }
                    updateRegistration(4, viewModelErrorEnabled);


                    if (viewModelErrorEnabled != null) {
                        // read viewModel.errorEnabled.get()
                        viewModelErrorEnabledGet = viewModelErrorEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x30020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textFieldInputType
                        viewModelTextFieldInputType = viewModel.getTextFieldInputType();
                    }
                    updateRegistration(5, viewModelTextFieldInputType);


                    if (viewModelTextFieldInputType != null) {
                        // read viewModel.textFieldInputType.get()
                        viewModelTextFieldInputTypeGet = viewModelTextFieldInputType.get();
                    }
            }
            if ((dirtyFlags & 0x30040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.value
                        viewModelValue2 = viewModel.getValue();
                    }
                    updateRegistration(6, viewModelValue2);


                    if (viewModelValue2 != null) {
                        // read viewModel.value.get()
                        viewModelValueGet1 = viewModelValue2.get();
                    }
            }
            if ((dirtyFlags & 0x30080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.useTextColorSelector
                        viewModelUseTextColorSelector = viewModel.getUseTextColorSelector();
                    }
                    updateRegistration(7, viewModelUseTextColorSelector);


                    if (viewModelUseTextColorSelector != null) {
                        // read viewModel.useTextColorSelector.get()
                        viewModelUseTextColorSelectorGet = viewModelUseTextColorSelector.get();
                    }
                // Bits 19 and 18 record which color branch was taken. They are set only on this
                // local copy, and no later check in this method reads them.
                if((dirtyFlags & 0x30080L) != 0) {
                    if(viewModelUseTextColorSelectorGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.useTextColorSelector.get() ? @color/edit_text_color_selector : @color/main_order_text
                    viewModelTextColor = androidx.appcompat.content.res.AppCompatResources.getColorStateList(mboundView2.getContext(), viewModelUseTextColorSelectorGet ? R.color.edit_text_color_selector : R.color.main_order_text);
            }
            if ((dirtyFlags & 0x30100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editable
                        viewModelEditable = viewModel.getEditable();
                    }
                    updateRegistration(8, viewModelEditable);


                    if (viewModelEditable != null) {
                        // read viewModel.editable.get()
                        viewModelEditableGet = viewModelEditable.get();
                    }
            }
            if ((dirtyFlags & 0x30200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibleBinding
                        viewModelVisibleBinding = viewModel.getVisibleBinding();
                    }
                    updateRegistration(9, viewModelVisibleBinding);


                    if (viewModelVisibleBinding != null) {
                        // read viewModel.visibleBinding.get()
                        viewModelVisibleBindingGet = viewModelVisibleBinding.get();
                    }
                // Bits 21 and 20 mirror the chosen branch and are not read later. Below, false or
                // a missing observable gives View.GONE, so the row takes no space in its parent
                // instead of leaving a blank gap.
                if((dirtyFlags & 0x30200L) != 0) {
                    if(viewModelVisibleBindingGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read viewModel.visibleBinding.get() ? View.VISIBLE : View.GONE
                    tmpViewModelTextColorViewModelVisibleBindingBooleanTrueViewModelTextColorOthersViewModelVisibleBindingBooleanFalseViewModelVisibleBindingTextVisibilityModifierViewModelVisibleBinding = ((viewModelVisibleBindingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x30400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDrawable
                        viewModelStartDrawable = viewModel.getStartDrawable();
                    }
                    updateRegistration(10, viewModelStartDrawable);


                    if (viewModelStartDrawable != null) {
                        // read viewModel.startDrawable.get()
                        viewModelStartDrawableGet = viewModelStartDrawable.get();
                    }
            }
            // The trigger is reached through shakeViewModel, but only the trigger is registered
            // (slot 15). Replacing the shakeViewModel object on the same view model is therefore
            // not seen until the view model is set again or everything is invalidated.
            if ((dirtyFlags & 0x38000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shakeViewModel
                        viewModelShakeViewModel = viewModel.getShakeViewModel();
                    }


                    if (viewModelShakeViewModel != null) {
                        // read viewModel.shakeViewModel.trigger
                        viewModelShakeViewModelTrigger = viewModelShakeViewModel.getTrigger();
                    }
                    updateRegistration(15, viewModelShakeViewModelTrigger);


                    if (viewModelShakeViewModelTrigger != null) {
                        // read viewModel.shakeViewModel.trigger.get()
                        viewModelShakeViewModelTriggerGet = viewModelShakeViewModelTrigger.get();
                    }
            }
            if ((dirtyFlags & 0x30800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.helperTextMessage
                        viewModelHelperTextMessage2 = viewModel.getHelperTextMessage();
                    }
                    updateRegistration(11, viewModelHelperTextMessage2);


                    if (viewModelHelperTextMessage2 != null) {
                        // read viewModel.helperTextMessage.get()
                        viewModelHelperTextMessageGet = viewModelHelperTextMessage2.get();
                    }
            }
            // clearFocusViewModel is not observed itself. Only its trigger is registered in slot
            // 2, so swapping the inner object is seen only through bit 16 or 17.
            if ((dirtyFlags & 0x30004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clearFocusViewModel
                        viewModelClearFocusViewModel = viewModel.getClearFocusViewModel();
                    }


                    if (viewModelClearFocusViewModel != null) {
                        // read viewModel.clearFocusViewModel.trigger
                        viewModelClearFocusViewModelTriggerGet1 = viewModelClearFocusViewModel.getTrigger();
                    }
                    updateRegistration(2, viewModelClearFocusViewModelTriggerGet1);


                    if (viewModelClearFocusViewModelTriggerGet1 != null) {
                        // read viewModel.clearFocusViewModel.trigger.get()
                        viewModelClearFocusViewModelTriggerGet = viewModelClearFocusViewModelTriggerGet1.get();
                    }
            }
            // A null observable or a null array passes null to the autofill adapter below.
            if ((dirtyFlags & 0x32000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.autofillHints
                        viewModelAutofillHints = viewModel.getAutofillHints();
                    }
                    updateRegistration(13, viewModelAutofillHints);


                    if (viewModelAutofillHints != null) {
                        // read viewModel.autofillHints.get()
                        viewModelAutofillHintsGet = viewModelAutofillHints.get();
                    }
            }
            // The inner focusOpenKeyboardViewModel follows the same rule: only its trigger is
            // watched, in slot 12.
            if ((dirtyFlags & 0x31000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.focusOpenKeyboardViewModel
                        viewModelFocusOpenKeyboardViewModel = viewModel.getFocusOpenKeyboardViewModel();
                    }


                    if (viewModelFocusOpenKeyboardViewModel != null) {
                        // read viewModel.focusOpenKeyboardViewModel.trigger
                        viewModelFocusOpenKeyboardViewModelTrigger = viewModelFocusOpenKeyboardViewModel.getTrigger();
                    }
                    updateRegistration(12, viewModelFocusOpenKeyboardViewModelTrigger);


                    if (viewModelFocusOpenKeyboardViewModelTrigger != null) {
                        // read viewModel.focusOpenKeyboardViewModel.trigger.get()
                        viewModelFocusOpenKeyboardViewModelTriggerGet = viewModelFocusOpenKeyboardViewModelTrigger.get();
                    }
            }
            // A null observable or a null message leaves viewModelErrorMessageGet null, and that
            // null is passed to setError below.
            if ((dirtyFlags & 0x34000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    updateRegistration(14, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.get()
                        viewModelErrorMessageGet = viewModelErrorMessage.get();
                    }
            }
        }
        // Each view write below uses the same mask as its read block above. A view is changed only
        // when its value was freshly read, so the default locals never overwrite views whose
        // properties did not change.
        if ((dirtyFlags & 0x38000L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.shakeView(this.mboundView0, viewModelShakeViewModelTriggerGet);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            this.mboundView0.setVisibility(tmpViewModelTextColorViewModelVisibleBindingBooleanTrueViewModelTextColorOthersViewModelVisibleBindingBooleanFalseViewModelVisibleBindingTextVisibilityModifierViewModelVisibleBinding);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            this.mboundView2.setEnabled(viewModelEditableGet);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            // setInputType is called only when the build SDK level is 3 or higher. On older levels
            // the input type value is read but never applied.
            if (getBuildSdkInt() >= 3) {
                this.mboundView2.setInputType(viewModelTextFieldInputTypeGet);
            }
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            // A null value goes to TextViewBindingAdapter.setText as is. That adapter compares it
            // with the current text before changing anything.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelValueGet1);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            this.mboundView2.setTextColor(viewModelTextColor);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setAutofillHintsApi26(this.mboundView2, viewModelAutofillHintsGet);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.clearFocus(this.mboundView2, viewModelClearFocusViewModelTriggerGet);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            // Runs whenever the onKeyboardEnter field or the view model changes, passing the
            // current function, which can be null.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setOnEnterOrNextInSoftKeyboardListener(this.mboundView2, viewModelOnKeyboardEnterGet);
        }
        // Only bit 17 attaches these listeners, so a new view model does not re-attach them. They
        // read mViewModel when an event happens, so they already reach the current model.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.mboundView2.setOnFocusChangeListener(mCallback141);
            // Only the after-text-changed slot is filled. The watcher reports each edit to the
            // inverse listener, which writes the text into viewModel.value.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.requestFocus(this.mboundView2, viewModelFocusOpenKeyboardViewModelTriggerGet);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            // The same hint string also becomes the start icon's content description, so a null
            // hint clears both.
            this.menuEditText.setHint(viewModelHintGet);
            this.menuEditText.setStartIconContentDescription(viewModelHintGet);
        }
        // setError runs before setErrorEnabled. When both changed in the same pass, the
        // errorEnabled value is applied last.
        if ((dirtyFlags & 0x34000L) != 0) {

            this.menuEditText.setError(viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            this.menuEditText.setErrorEnabled(viewModelErrorEnabledGet);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            // setHelperText runs before setHelperTextEnabled. When both changed in one pass, the
            // enabled flag is applied last.
            this.menuEditText.setHelperText(viewModelHelperTextMessageGet);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            this.menuEditText.setHelperTextEnabled(viewModelHelperTextEnabledGet);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            // A null drawable, from a missing observable or an empty field, is passed on to
            // setStartIconDrawable.
            this.menuEditText.setStartIconDrawable(viewModelStartDrawableGet);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId and the view are ignored; only the new focus state is forwarded. When no view
        // model is set, the focus change is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onFocusChange(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hint
        flag 1 (0x2L): viewModel.onKeyboardEnter
        flag 2 (0x4L): viewModel.clearFocusViewModel.trigger
        flag 3 (0x8L): viewModel.helperTextEnabled
        flag 4 (0x10L): viewModel.errorEnabled
        flag 5 (0x20L): viewModel.textFieldInputType
        flag 6 (0x40L): viewModel.value
        flag 7 (0x80L): viewModel.useTextColorSelector
        flag 8 (0x100L): viewModel.editable
        flag 9 (0x200L): viewModel.visibleBinding
        flag 10 (0x400L): viewModel.startDrawable
        flag 11 (0x800L): viewModel.helperTextMessage
        flag 12 (0x1000L): viewModel.focusOpenKeyboardViewModel.trigger
        flag 13 (0x2000L): viewModel.autofillHints
        flag 14 (0x4000L): viewModel.errorMessage
        flag 15 (0x8000L): viewModel.shakeViewModel.trigger
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): invalidateAll
        flag 18 (0x40000L): viewModel.useTextColorSelector.get() ? @color/edit_text_color_selector : @color/main_order_text
        flag 19 (0x80000L): viewModel.useTextColorSelector.get() ? @color/edit_text_color_selector : @color/main_order_text
        flag 20 (0x100000L): viewModel.visibleBinding.get() ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.visibleBinding.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
