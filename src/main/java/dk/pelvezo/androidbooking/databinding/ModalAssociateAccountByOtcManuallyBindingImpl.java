/*
 * Binds the manual OTC-entry modal to a ModalAssociateAccountByOtcViewModel. executeBindings reads
 * the model's observables (validity, button colors, focus and shake triggers, the enter-key action
 * and the OTC text) and pushes them onto the text field, its input layout, the OK button and an
 * included busy binding. Each observable is registered under a local field id 0 to 6; when one
 * fires, onFieldChange sets the matching bit in a 64-bit mask. executeBindings snapshots and
 * clears that mask and updates only views whose bits are set. Typed text flows back through
 * mboundView2androidTextAttrChanged into viewModel.otc, and OK clicks reach onClickSubmit via
 * _internalCallbackOnClick.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidViewModel.ObservableString;

public class ModalAssociateAccountByOtcManuallyBindingImpl extends ModalAssociateAccountByOtcManuallyBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root (slot 0) holds the main_busy include at binding index 4, and the
        // two title views get slots 5 and 6 from their ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"main_busy"},
            new int[] {4},
            new int[] {R.layout.main_busy});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.otc_title, 5);
        sViewsWithIds.put(R.id.otc_edit_subtitle, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The included busy binding keeps its own dirty state, so it is invalidated, queried and
     * flushed alongside this one.
     */
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView01;
    /**
     * The OTC text field, bound both ways to viewModel.otc: text is written in executeBindings and
     * read back by the inverse listener below.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the field's text changes; it copies the current text into viewModel.otc, and
        // drops the edit if the model or its otc is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.otc.get()
            //         is viewModel.otc.set((java.lang.String) $)
            java.lang.String localValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // Read into a local once so a concurrent setViewModel cannot swap the model between
            // the null check and the write.
            dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateAccountByOtc.ModalAssociateAccountByOtcViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.otc != null
            boolean viewModelOtcJavaLangObjectNull = false;
            // viewModel.otc
            ObservableString viewModelOtc = null;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOtc = viewModel.getOtc();

                viewModelOtcJavaLangObjectNull = (viewModelOtc) != (null);
                if (viewModelOtcJavaLangObjectNull) {




                    viewModelOtc.set((localValue));
                }
            }
        }
    };

    public ModalAssociateAccountByOtcManuallyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots, the same count given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ModalAssociateAccountByOtcManuallyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields are declared, one per observable handled in onFieldChange (ids 0 to
        // 6).
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.okButton.setTag(null);
        this.otcEditInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback107 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Called after mCallback107 exists, because the first pass attaches it to okButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit; every mask tested in executeBindings except the
                // 0x400-only branch contains it, e.g. 0x100 & 0x1a1 = 0x100, so all views update.
                mDirtyFlags = 0x100L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit remains here or in the busy child binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is handled; any other id returns false with no state change.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateAccountByOtc.ModalAssociateAccountByOtcViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateAccountByOtc.ModalAssociateAccountByOtcViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 appears in every model-dependent mask (0x1a1, 0x184, 0x180, 0x182, 0x190,
            // 0x188, 0x1c0, 0x181), so a new model refreshes all of those views; only the
            // 0x100-only listener setup is skipped.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cast for each id matches what executeBindings registered under it, e.g. id 5 holds
        // buttons.backgroundColor; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsValid((dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty) object, fieldId);
            case 1 :
                return onChangeViewModelFocusOpenKeyboardViewModelTrigger((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelButtonsForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelOnEnterPressed((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>>) object, fieldId);
            case 4 :
                return onChangeViewModelShakeOtcTrigger((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelOtc((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsValid(dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty ViewModelIsValid, int fieldId) {
        // As in every handler below, only a whole-object notification (BR._all) sets a bit: 0x1
        // here, and fields 1 to 6 map in order to 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40.
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFocusOpenKeyboardViewModelTrigger(androidx.databinding.ObservableInt ViewModelFocusOpenKeyboardViewModelTrigger, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsForegroundColor(androidx.databinding.ObservableInt ViewModelButtonsForegroundColor, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnEnterPressed(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>> ViewModelOnEnterPressed, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShakeOtcTrigger(androidx.databinding.ObservableBoolean ViewModelShakeOtcTrigger, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtc(ObservableString ViewModelOtc, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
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
        synchronized(this) {
            // Snapshot and clear under the lock so bits set while the pass runs are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateAccountByOtc.ModalAssociateAccountByOtcViewModel viewModel = mViewModel;
        dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty viewModelIsValid = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelIsValidGet = false;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons1 = null;
        dk.pelvezo.androidbooking.gui.viewmodel.common.FocusTriggerViewModel viewModelFocusOpenKeyboardViewModel = null;
        androidx.databinding.ObservableInt viewModelFocusOpenKeyboardViewModelTrigger = null;
        androidx.databinding.ObservableInt viewModelButtonsForegroundColor = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;
        int androidXDatabindingViewDataBindingSafeUnboxViewModelFocusOpenKeyboardViewModelTriggerGet = 0;
        int androidXDatabindingViewDataBindingSafeUnboxViewModelButtonsForegroundColorGet = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.common.ShakeViewModel viewModelShakeOtc = null;
        androidx.databinding.ObservableBoolean viewModelShakeOtcTrigger = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelShakeOtcTriggerGet = false;
        int androidXDatabindingViewDataBindingSafeUnboxViewModelButtonsBackgroundColorGet = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;
        androidx.databinding.ObservableInt viewModelButtonsBackgroundColor = null;
        kotlin.jvm.functions.Function0<java.lang.Boolean> viewModelOnEnterPressedGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>> viewModelOnEnterPressed = null;
        int androidXDatabindingViewDataBindingSafeUnboxViewModelButtonsBackgroundColorGetOkButtonAndroidColorMainDrawableGrey = 0;
        java.lang.String viewModelOtcToString = null;
        ObservableString viewModelOtc = null;

        // 0x1ff gathers bits 0 to 8, i.e. every input; when none is set, only the 0x400 branch
        // below can still run.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x1a1 = isValid 0x1 | backgroundColor 0x20 | viewModel 0x80 | full refresh 0x100; a
            // background-color change also rereads validity because the tint choice below needs
            // both values.
            if ((dirtyFlags & 0x1a1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isValid
                        viewModelIsValid = viewModel.isValid();
                    }
                    // updateRegistration points the field-0 listener at the current isValid
                    // object, or drops it when that is null, so later changes reach
                    // onChangeViewModelIsValid.
                    updateRegistration(0, viewModelIsValid);


                    // With a null model or null isValid the flag stays false, which disables the
                    // button and selects the grey tint.
                    if (viewModelIsValid != null) {
                        // read viewModel.isValid.get()
                        androidXDatabindingViewDataBindingSafeUnboxViewModelIsValidGet = viewModelIsValid.get();
                    }
                    // the background color is only read while the input is valid
                    if (androidXDatabindingViewDataBindingSafeUnboxViewModelIsValidGet) {
                        // Bit 10 (0x400) gates the background-color read further down, bit 9 marks
                        // the invalid branch; e.g. a dirty value of 0x81 with isValid true becomes
                        // 0x481.
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
            }
            // 0x184 adds the foreground-color bit 0x4; if the model, buttons or the observable is
            // null the color stays 0 when passed to setTextColor.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttons
                        viewModelButtons1 = viewModel.getButtons();
                    }


                    if (viewModelButtons1 != null) {
                        // read viewModel.buttons.foregroundColor
                        viewModelButtonsForegroundColor = viewModelButtons1.getForegroundColor();
                    }
                    updateRegistration(2, viewModelButtonsForegroundColor);


                    if (viewModelButtonsForegroundColor != null) {
                        // read viewModel.buttons.foregroundColor.get()
                        androidXDatabindingViewDataBindingSafeUnboxViewModelButtonsForegroundColorGet = viewModelButtonsForegroundColor.get();
                    }
            }
            // The busy sub-model is not observed, so it is reread only for a new model or a full
            // refresh (0x180).
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.busyViewModel
                        viewModelBusyViewModel = viewModel.getBusyViewModel();
                    }
            }
            // 0x182 adds the focus-trigger bit 0x2; the trigger's int, 0 when unavailable, goes to
            // the requestFocus adapter.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.focusOpenKeyboardViewModel
                        viewModelFocusOpenKeyboardViewModel = viewModel.getFocusOpenKeyboardViewModel();
                    }


                    if (viewModelFocusOpenKeyboardViewModel != null) {
                        // read viewModel.focusOpenKeyboardViewModel.trigger
                        viewModelFocusOpenKeyboardViewModelTrigger = viewModelFocusOpenKeyboardViewModel.getTrigger();
                    }
                    updateRegistration(1, viewModelFocusOpenKeyboardViewModelTrigger);


                    if (viewModelFocusOpenKeyboardViewModelTrigger != null) {
                        // read viewModel.focusOpenKeyboardViewModel.trigger.get()
                        androidXDatabindingViewDataBindingSafeUnboxViewModelFocusOpenKeyboardViewModelTriggerGet = viewModelFocusOpenKeyboardViewModelTrigger.get();
                    }
            }
            // 0x190 adds the shake-trigger bit 0x10; its boolean, false when unavailable, drives
            // shakeView on otcEditInput.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shakeOtc
                        viewModelShakeOtc = viewModel.getShakeOtc();
                    }


                    if (viewModelShakeOtc != null) {
                        // read viewModel.shakeOtc.trigger
                        viewModelShakeOtcTrigger = viewModelShakeOtc.getTrigger();
                    }
                    updateRegistration(4, viewModelShakeOtcTrigger);


                    if (viewModelShakeOtcTrigger != null) {
                        // read viewModel.shakeOtc.trigger.get()
                        androidXDatabindingViewDataBindingSafeUnboxViewModelShakeOtcTriggerGet = viewModelShakeOtcTrigger.get();
                    }
            }
            // 0x188 adds bit 0x8; a null model or field leaves the function null, and that null
            // goes to the enter-key adapter.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onEnterPressed
                        viewModelOnEnterPressed = viewModel.getOnEnterPressed();
                    }
                    updateRegistration(3, viewModelOnEnterPressed);


                    if (viewModelOnEnterPressed != null) {
                        // read viewModel.onEnterPressed.get()
                        viewModelOnEnterPressedGet = viewModelOnEnterPressed.get();
                    }
            }
            // 0x1c0 adds the otc bit 0x40; a null model or otc leaves the text null.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otc
                        viewModelOtc = viewModel.getOtc();
                    }
                    updateRegistration(6, viewModelOtc);


                    if (viewModelOtc != null) {
                        // read viewModel.otc.get()
                        viewModelOtcToString = viewModelOtc.get();
                    }
            }
        }
        // Runs only when bit 10 was set above in this same pass, so field 5 is registered only on
        // the valid branch.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttons
                    viewModelButtons = viewModel.getButtons();
                }


                if (viewModelButtons != null) {
                    // read viewModel.buttons.backgroundColor
                    viewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
                }
                updateRegistration(5, viewModelButtonsBackgroundColor);


                if (viewModelButtonsBackgroundColor != null) {
                    // read viewModel.buttons.backgroundColor.get()
                    androidXDatabindingViewDataBindingSafeUnboxViewModelButtonsBackgroundColorGet = viewModelButtonsBackgroundColor.get();
                }
        }

        if ((dirtyFlags & 0x1a1L) != 0) {

                // E.g. isValid true with background color 0xFF336699 tints with 0xFF336699; false
                // uses the main_drawable_grey resource resolved through okButton, whatever the
                // model's color.
                if (androidXDatabindingViewDataBindingSafeUnboxViewModelIsValidGet) {
                    androidXDatabindingViewDataBindingSafeUnboxViewModelButtonsBackgroundColorGetOkButtonAndroidColorMainDrawableGrey = androidXDatabindingViewDataBindingSafeUnboxViewModelButtonsBackgroundColorGet;
                }
                else {
                    androidXDatabindingViewDataBindingSafeUnboxViewModelButtonsBackgroundColorGetOkButtonAndroidColorMainDrawableGrey = getColorFromResource(okButton, R.color.main_drawable_grey);
                }
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView01.setViewModel(viewModelBusyViewModel);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Pushes model text into the field; the watcher attached in the 0x100 branch carries
            // user edits back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelOtcToString);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The focus adapter receives the trigger value each time bit 0x2 is set, not only when
            // the value differs.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.requestFocus(this.mboundView2, androidXDatabindingViewDataBindingSafeUnboxViewModelFocusOpenKeyboardViewModelTriggerGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setOnEnterInSoftKeyboardListener(this.mboundView2, viewModelOnEnterPressedGet);
        }
        // Only on a full refresh: the inverse-binding watcher and click callback are attached
        // once, since neither depends on the model.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.okButton.setOnClickListener(mCallback107);
        }
        if ((dirtyFlags & 0x1a1L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintButton(this.okButton, androidXDatabindingViewDataBindingSafeUnboxViewModelButtonsBackgroundColorGetOkButtonAndroidColorMainDrawableGrey);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // 0x181: enabled follows isValid, or its false default when unavailable.
            this.okButton.setEnabled(androidXDatabindingViewDataBindingSafeUnboxViewModelIsValidGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.okButton.setTextColor(androidXDatabindingViewDataBindingSafeUnboxViewModelButtonsForegroundColorGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.shakeView(this.otcEditInput, androidXDatabindingViewDataBindingSafeUnboxViewModelShakeOtcTriggerGet);
        }
        // The busy include is flushed last, after receiving its sub-model above.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateAccountByOtc.ModalAssociateAccountByOtcViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel was read once into a local; with no model the click is ignored, and sourceId
        // is not consulted because 1 is the only callback id created.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClickSubmit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isValid
        flag 1 (0x2L): viewModel.focusOpenKeyboardViewModel.trigger
        flag 2 (0x4L): viewModel.buttons.foregroundColor
        flag 3 (0x8L): viewModel.onEnterPressed
        flag 4 (0x10L): viewModel.shakeOtc.trigger
        flag 5 (0x20L): viewModel.buttons.backgroundColor
        flag 6 (0x40L): viewModel.otc
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.isValid.get() is false
        flag 10 (0x400L): viewModel.isValid.get() is true
    flag mapping end*/
}
