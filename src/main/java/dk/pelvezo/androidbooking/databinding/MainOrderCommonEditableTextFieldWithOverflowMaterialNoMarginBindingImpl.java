/*
 * Keeps a Material text input layout and its inner edit text in step with an
 * EditableTextWithOverflowViewModel, in both directions. setViewModel and the observables
 * registered in executeBindings each set one bit in mDirtyFlags and ask for a rebind.
 * executeBindings takes and clears those bits under the object lock, then re-reads only the
 * view-model values whose bits, or the view-model or invalidateAll bits, are set, and pushes them
 * into the two views. Typed text flows back through mboundView1androidTextAttrChanged, which
 * writes the edit text's string into viewModel.textContent.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import dk.pelvezo.androidbooking.androidViewModel.ObservableString;
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.EditableTextWithOverflowViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class MainOrderCommonEditableTextFieldWithOverflowMaterialNoMarginBindingImpl extends MainOrderCommonEditableTextFieldWithOverflowMaterialNoMarginBinding  {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id-to-slot table.
     * The two bound views are found only at binding slots 0 and 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The inner edit text at binding slot 1. Slot 0, the layout itself, is held by the parent
     * class as editable.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher installed in executeBindings whenever the edit text's text
        // changes. It reads mViewModel at call time, so it follows a view model swapped in later
        // without being reinstalled.
        @Override
        public void onChange() {
            // Inverse of viewModel.textContent.get()
            //         is viewModel.textContent.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.textContent
            ObservableString viewModelTextContent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            EditableTextWithOverflowViewModel viewModel = mViewModel;
            // viewModel.textContent != null
            boolean viewModelTextContentJavaLangObjectNull = false;



            // If the view model or its textContent is null, the typed text is dropped and nothing
            // is stored until both exist.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTextContent = viewModel.getTextContent();

                viewModelTextContentJavaLangObjectNull = (viewModelTextContent) != (null);
                if (viewModelTextContentJavaLangObjectNull) {




                    // Setting the observable reaches onChangeViewModelTextContent, which marks bit
                    // 0x2. The next executeBindings then passes the same string to
                    // TextViewBindingAdapter.setText, which skips the update when the contents are
                    // unchanged, so the write does not loop back into the view.
                    viewModelTextContent.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings walks root and collects 2 views into an array indexed by binding slot: slot 0 is
     * the root layout and slot 1 is the edit text.
     */
    public MainOrderCommonEditableTextFieldWithOverflowMaterialNoMarginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MainOrderCommonEditableTextFieldWithOverflowMaterialNoMarginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable registration slots, localFieldId 0 to 7, shared by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 8
            , (com.google.android.material.textfield.TextInputLayout) bindings[0]
            );
        this.editable.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Leaves only the invalidateAll bit 0x200 set. Every section mask in executeBindings
        // includes that bit, so the first pass computes every value and installs the text watcher.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of OR-ing them, because bit 0x200 alone already selects every
     * section.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    /**
     * True from the moment a change is recorded until executeBindings zeroes mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 6 is the view model. Any other id returns false so the caller knows this
     * layout has no such variable, and a value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((EditableTextWithOverflowViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Null is accepted. executeBindings then unregisters every old observable, clears both hints
     * and the text, turns the floating label off and sets the layout to GONE.
     */
    @Override
    public void setViewModel(@Nullable EditableTextWithOverflowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every section mask, so a new view model makes every value be
            // re-read.
            mDirtyFlags |= 0x100L;
        }
        // Observers of this binding learn that variable 6 changed before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passes to updateRegistration, so cases 0 to 7
     * must match those slots and the bits 0x1 to 0x80. An unknown slot returns false, which means
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelTextContent((ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelMaterialShowLabel((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTextFieldVisible((dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty) object, fieldId);
            case 4 :
                return onChangeViewModelOnEnterPressed((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>>) object, fieldId);
            case 5 :
                return onChangeViewModelFocusViewModelTrigger((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelOnFocusChanged((androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>>) object, fieldId);
            case 7 :
                return onChangeViewModelFocusViewModelUnTrigger((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change id, marks the hint bit. Any other property id
     * returns false and causes no rebind; the seven handlers below follow the same rule with their
     * own bit.
     */
    private boolean onChangeViewModelHint(ObservableString ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextContent(ObservableString ViewModelTextContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaterialShowLabel(ObservableBoolean ViewModelMaterialShowLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextFieldVisible(dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty ViewModelTextFieldVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnEnterPressed(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>> ViewModelOnEnterPressed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 leads to a requestFocus adapter call with the new trigger value. A changed trigger
     * value, not a new view model alone, is what drives focus requests between full passes.
     */
    private boolean onChangeViewModelFocusViewModelTrigger(ObservableInt ViewModelFocusViewModelTrigger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnFocusChanged(androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>> ViewModelOnFocusChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFocusViewModelUnTrigger(ObservableInt ViewModelFocusViewModelUnTrigger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads every value whose bits are set and registers listeners on
     * the observables it finds; then it applies those values to the views under the same masks.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change recorded while this method runs
        // therefore sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.hint
        ObservableString viewModelHint = null;
        // viewModel.hint.get()
        java.lang.String viewModelHintGet = null;
        // viewModel.focusViewModel.unTrigger.get()
        int viewModelFocusViewModelUnTriggerGet = 0;
        // viewModel.onEnterPressed
        ObservableField<Function0<Boolean>> viewModelOnEnterPressed = null;
        // viewModel.onEnterPressed.get()
        Function0<Boolean> viewModelOnEnterPressedGet = null;
        // viewModel.focusViewModel.unTrigger
        ObservableInt viewModelFocusViewModelUnTrigger = null;
        // viewModel.focusViewModel
        dk.pelvezo.androidbooking.gui.viewmodel.common.FocusTriggerViewModel viewModelFocusViewModel = null;
        // viewModel.focusViewModel.trigger
        ObservableInt viewModelFocusViewModelTrigger = null;
        // viewModel.focusViewModel.trigger.get()
        int viewModelFocusViewModelTriggerGet = 0;
        // viewModel.focusViewModel.unTrigger != null
        boolean viewModelFocusViewModelUnTriggerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.focusViewModel != null
        boolean viewModelFocusViewModelJavaLangObjectNull = false;
        // viewModel.textFieldVisible.get()
        boolean viewModelTextFieldVisibleGet = false;
        // viewModel.textFieldVisible.get() ? View.VISIBLE : View.GONE
        int viewModelTextFieldVisibleViewVISIBLEViewGONE = 0;
        // viewModel.materialShowLabel.get()
        boolean viewModelMaterialShowLabelGet = false;
        // viewModel.textContent
        ObservableString viewModelTextContent = null;
        // viewModel.focusViewModel.trigger != null
        boolean viewModelFocusViewModelTriggerJavaLangObjectNull = false;
        // viewModel.textFilters
        android.text.InputFilter[] viewModelTextFilters = null;
        // viewModel.textContent.get()
        java.lang.String viewModelTextContentGet = null;
        // viewModel.onFocusChanged
        ObservableField<Function1<Boolean, Unit>> viewModelOnFocusChanged = null;
        // viewModel.onFocusChanged.get()
        Function1<Boolean, Unit> viewModelOnFocusChangedGet = null;
        // viewModel.materialShowLabel
        ObservableBoolean viewModelMaterialShowLabel = null;
        // viewModel.textFieldVisible
        dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty viewModelTextFieldVisible = null;
        // viewModel
        EditableTextWithOverflowViewModel viewModel = mViewModel;

        // 0x3ff covers bits 0 to 9. Example: after only the hint changes, dirtyFlags is 0x1. 0x1 &
        // 0x301 is nonzero and every other mask gives 0, so only the hint is re-read and only the
        // two setHint calls run.
        if ((dirtyFlags & 0x3ffL) != 0) {
                if ((dirtyFlags & 0x301L) != 0) {
                        // read viewModel.hint
                        viewModelHint = null;
                        if (viewModel != null) {
                            // read viewModel.hint
                            viewModelHint = viewModel.getHint();
                        }
                        // Re-points slot 0 at the current hint observable and drops any earlier
                        // one. Passing null just unregisters, so a removed hint stops causing
                        // rebinds.
                        updateRegistration(0, viewModelHint);


                        if (viewModelHint != null) {
                            // read viewModel.hint.get()
                            viewModelHintGet = viewModelHint.get();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {
                        // read viewModel.textContent
                        viewModelTextContent = null;
                        if (viewModel != null) {
                            // read viewModel.textContent
                            viewModelTextContent = viewModel.getTextContent();
                        }
                        // Slot 1 watches textContent, which is the same observable that the
                        // inverse listener writes into.
                        updateRegistration(1, viewModelTextContent);


                        if (viewModelTextContent != null) {
                            // read viewModel.textContent.get()
                            viewModelTextContentGet = viewModelTextContent.get();
                        }
                }
                if ((dirtyFlags & 0x304L) != 0) {
                        // read viewModel.materialShowLabel
                        viewModelMaterialShowLabel = null;
                        if (viewModel != null) {
                            // read viewModel.materialShowLabel
                            viewModelMaterialShowLabel = viewModel.getMaterialShowLabel();
                        }
                        updateRegistration(2, viewModelMaterialShowLabel);


                        if (viewModelMaterialShowLabel != null) {
                            // read viewModel.materialShowLabel.get()
                            viewModelMaterialShowLabelGet = viewModelMaterialShowLabel.get();
                        }
                }
                // A null view model or null textFieldVisible leaves the value false. False maps to
                // GONE rather than INVISIBLE, so the hidden field takes no space.
                if ((dirtyFlags & 0x308L) != 0) {
                        // read viewModel.textFieldVisible
                        viewModelTextFieldVisible = null;
                        if (viewModel != null) {
                            // read viewModel.textFieldVisible
                            viewModelTextFieldVisible = viewModel.getTextFieldVisible();
                        }
                        updateRegistration(3, viewModelTextFieldVisible);


                        if (viewModelTextFieldVisible != null) {
                            // read viewModel.textFieldVisible.get()
                            viewModelTextFieldVisibleGet = viewModelTextFieldVisible.get();
                        }
                    // Bits 0x800 and 0x400 mark, in the local copy only, which branch of the
                    // VISIBLE/GONE choice applies.
                    if((dirtyFlags & 0x308L) != 0) {
                        if(viewModelTextFieldVisibleGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read viewModel.textFieldVisible.get() ? View.VISIBLE : View.GONE
                        viewModelTextFieldVisibleViewVISIBLEViewGONE = ((viewModelTextFieldVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x3a0 is the trigger bit 0x20, the untrigger bit 0x80, and the view-model and
                // invalidateAll bits. focusViewModel is fetched once here and shared by both focus
                // sections. It is not itself registered, so a different focusViewModel is only
                // seen after setViewModel or invalidateAll.
                if ((dirtyFlags & 0x3a0L) != 0) {


                        // read viewModel.focusViewModel
                        viewModelFocusViewModel = null;
                        if (viewModel != null) {
                            // read viewModel.focusViewModel
                            viewModelFocusViewModel = viewModel.getFocusViewModel();
                        }

                        viewModelFocusViewModelJavaLangObjectNull = (viewModelFocusViewModel) != (null);



                    // If focusViewModel is null, the trigger stays null, its slot-5 registration
                    // is dropped and 0 is passed to requestFocus.
                    if ((dirtyFlags & 0x320L) != 0) {
                        if (viewModelFocusViewModelJavaLangObjectNull) {


                            // read viewModel.focusViewModel.trigger
                            viewModelFocusViewModelTrigger = viewModelFocusViewModel.getTrigger();
                        }
                        updateRegistration(5, viewModelFocusViewModelTrigger);

                        // read viewModel.focusViewModel.trigger != null
                        viewModelFocusViewModelTriggerJavaLangObjectNull = (viewModelFocusViewModelTrigger) != (null);
                        if (viewModelFocusViewModelTriggerJavaLangObjectNull) {




                            // read viewModel.focusViewModel.trigger.get()
                            viewModelFocusViewModelTriggerGet = viewModelFocusViewModelTrigger.get();
                        }
                    }
                    // Same handling for unTrigger on slot 7. A null chain passes 0 to clearFocus.
                    if ((dirtyFlags & 0x380L) != 0) {
                        if (viewModelFocusViewModelJavaLangObjectNull) {


                            // read viewModel.focusViewModel.unTrigger
                            viewModelFocusViewModelUnTrigger = viewModelFocusViewModel.getUnTrigger();
                        }
                        updateRegistration(7, viewModelFocusViewModelUnTrigger);

                        // read viewModel.focusViewModel.unTrigger != null
                        viewModelFocusViewModelUnTriggerJavaLangObjectNull = (viewModelFocusViewModelUnTrigger) != (null);
                        if (viewModelFocusViewModelUnTriggerJavaLangObjectNull) {




                            // read viewModel.focusViewModel.unTrigger.get()
                            viewModelFocusViewModelUnTriggerGet = viewModelFocusViewModelUnTrigger.get();
                        }
                    }
                }
                // textFilters is read without any registration. Only a new view model (0x100) or
                // invalidateAll (0x200) reapplies it; a different array returned by getTextFilters
                // is not picked up until then.
                if ((dirtyFlags & 0x300L) != 0) {


                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.textFilters
                        viewModelTextFilters = viewModel.getTextFilters();
                    }
                }
                // This observable holds a callback, not data. Its current Function0 is handed to
                // the adapter, and it is null when the view model or the observable is null.
                if ((dirtyFlags & 0x310L) != 0) {
                        // read viewModel.onEnterPressed
                        viewModelOnEnterPressed = null;
                        if (viewModel != null) {
                            // read viewModel.onEnterPressed
                            viewModelOnEnterPressed = viewModel.getOnEnterPressed();
                        }
                        updateRegistration(4, viewModelOnEnterPressed);


                        if (viewModelOnEnterPressed != null) {
                            // read viewModel.onEnterPressed.get()
                            viewModelOnEnterPressedGet = viewModelOnEnterPressed.get();
                        }
                }
                if ((dirtyFlags & 0x340L) != 0) {
                        // read viewModel.onFocusChanged
                        viewModelOnFocusChanged = null;
                        if (viewModel != null) {
                            // read viewModel.onFocusChanged
                            viewModelOnFocusChanged = viewModel.getOnFocusChanged();
                        }
                        updateRegistration(6, viewModelOnFocusChanged);


                        if (viewModelOnFocusChanged != null) {
                            // read viewModel.onFocusChanged.get()
                            viewModelOnFocusChangedGet = viewModelOnFocusChanged.get();
                        }
                }
        }

        // Second phase: each setter runs only when its own bit or the view-model or invalidateAll
        // bit is set. The hint goes on both the layout and the inner edit text.
        if ((dirtyFlags & 0x301L) != 0) {

            this.editable.setHint(viewModelHintGet);
            this.mboundView1.setHint(viewModelHintGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.editable.setVisibility(viewModelTextFieldVisibleViewVISIBLEViewGONE);
        }
        // The value is false when the observable or view model is null, which turns off the
        // floating label.
        if ((dirtyFlags & 0x304L) != 0) {

            this.editable.setHintEnabled(viewModelMaterialShowLabelGet);
        }
        // clearFocus is applied before requestFocus further down. When both focus values change in
        // one pass, the request is made last.
        if ((dirtyFlags & 0x380L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.clearFocus(this.mboundView1, viewModelFocusViewModelUnTriggerGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setOnEnterInSoftKeyboardListener(this.mboundView1, viewModelOnEnterPressedGet);
        }
        // The focus callback can be null, for example after setViewModel(null), and is passed to
        // the adapter as is.
        if ((dirtyFlags & 0x340L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setOnFocusChangeListener(this.mboundView1, viewModelOnFocusChangedGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.requestFocus(this.mboundView1, viewModelFocusViewModelTriggerGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.filter(this.mboundView1, viewModelTextFilters);
        }
        // Runs after the filter adapter, so on a full pass the text is set once the current view
        // model's filters are in place.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTextContentGet);
        }
        // Only the invalidateAll bit installs the watcher, so it is set at construction or on a
        // later invalidateAll and not on a view-model swap. The three null callbacks leave only
        // the inverse listener active.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hint
        flag 1 (0x2L): viewModel.textContent
        flag 2 (0x4L): viewModel.materialShowLabel
        flag 3 (0x8L): viewModel.textFieldVisible
        flag 4 (0x10L): viewModel.onEnterPressed
        flag 5 (0x20L): viewModel.focusViewModel.trigger
        flag 6 (0x40L): viewModel.onFocusChanged
        flag 7 (0x80L): viewModel.focusViewModel.unTrigger
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll()
        flag 10 (0x400L): viewModel.textFieldVisible.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.textFieldVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
