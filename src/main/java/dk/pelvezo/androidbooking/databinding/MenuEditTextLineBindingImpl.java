/*
 * Keeps one menu text-entry row in step with a MenuCommonEditTextViewModel. The row has a root
 * ConstraintLayout, an editable field, a button, an invalid-input hint and a clear-text view. Each
 * of the seventeen observables read from the view model has a local slot from 0 to 16 and a
 * matching bit in mDirtyFlags. A change notification sets that bit through onFieldChange, and
 * requestRebind later runs executeBindings, which re-reads only the dirty values and pushes them
 * into the views. Typed text flows the other way through an inverse text listener into the view
 * model's value, and focus and click events are routed by source id to view-model methods.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements both callback Listener interfaces so that the focus and click wrappers built in the
 * constructor can call back into _internalCallbackOnFocusChange and _internalCallbackOnClick,
 * passing the source id each wrapper was given.
 */
public class MenuEditTextLineBindingImpl extends dk.pelvezo.androidbooking.databinding.MenuEditTextLineBinding  implements dk.pelvezo.androidbooking.generated.callback.OnFocusChangeListener.Listener, dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because there are no included layouts and no id-only views, so
     * mapBindings fills the bindings array only from the tagged views.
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
    // callbacks
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback32;
    /**
     * Click wrapper for the button, built with source id 2 so that _internalCallbackOnClick can
     * tell it apart from the clear-text click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    /**
     * Click wrapper for the clear-text view, built with source id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener menuEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in the edit field, because executeBindings attaches it
        // through setTextWatcher, and stores the field's current string in viewModel.value. If the
        // view model or its value observable is null, the edit is silently not stored. Writing
        // value fires slot 5, which sets bit 0x20 and leads back to setText on the same field on
        // the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.value.get()
            //         is viewModel.value.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(menuEditText);
            // localize variables for thread safety
            // viewModel.value
            dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelValue = null;
            // viewModel
            dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel viewModel = mViewModel;



            // mViewModel is read into a local once, so the null check and the write use the same
            // view model even if setViewModel runs meanwhile.
            if ((viewModel) != null) {
                viewModelValue = viewModel.getValue();


                if ((viewModelValue) != null) {
                    viewModelValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits 0x1 through 0x10000 match observable slots 0 to 16 in onFieldChange order, 0x20000
     * marks a newly set view model, and 0x40000 marks a full invalidate. Bits from 0x80000 upward
     * are only ever set on the local copy inside executeBindings, to record which side of a
     * condition was taken. Starting at -1 leaves every bit set until the constructor's
     * invalidateAll replaces the value with 0x40000.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root for 5 tagged views and hands them to the private constructor in
     * index order; index 0 is the root layout, 1 is the edit field and 2 is the button.
     */
    public MenuEditTextLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MenuEditTextLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observable slots this binding tracks, numbered 0 to 16 in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 17
            , (dk.pelvezo.androidbooking.androidviews.EditFieldCursorAtEndOnFocus) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so the views
        // carry no leftover tag values.
        this.menuEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileUserLineButton.setTag(null);
        this.profileUserLineClearText.setTag(null);
        this.profileUserLineInvalidHint.setTag(null);
        // Links this binding to its root view so that the binding can later be found from the
        // view.
        setRootTag(root);
        // listeners
        mCallback32 = new dk.pelvezo.androidbooking.generated.callback.OnFocusChangeListener(this, 1);
        // Source ids 1, 2 and 3 label the focus listener, the button click and the clear-text
        // click; each id comes back as sourceId in the matching _internalCallback method.
        mCallback33 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        mCallback34 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty and schedules the first executeBindings pass, which is also the
        // pass that attaches the listeners created just above.
        invalidateAll();
    }

    /**
     * Forces a complete rebind: every value is re-read, every observable is re-registered and
     * every view is updated on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40000 is part of every section and update
                // mask in executeBindings, so this single bit already covers anything older bits
                // would have asked for.
                mDirtyFlags = 0x40000L;
        }
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from an observable, a new view model or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 6, the view model, belongs to this layout; any other id leaves
        // variableSet false so the caller knows the variable was not accepted.
        boolean variableSet = true;
        // variable id 6 is viewModel
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel ViewModel) {
        // The field is written outside the lock; executeBindings and every callback copy
        // mViewModel into a local before using it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Together with invalidateAll's 0x40000, this bit forms the 0x60000 part of each
            // section mask, so a new view model re-reads all seventeen observables and moves every
            // registration onto the new objects.
            mDirtyFlags |= 0x20000L;
        }
        // Tells listeners of this binding that variable id 6 changed, and then asks for a rebind
        // so the views pick up the new view model.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable reports a change. localFieldId is the
     * slot that was passed to updateRegistration, and it selects the helper that sets the matching
     * dirty bit. Returning true makes the base class schedule a rebind; an unknown slot returns
     * false and nothing is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelOnKeyboardEnter((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>>) object, fieldId);
            case 2 :
                return onChangeViewModelValidBinding((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelClearFocusViewModelTrigger((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelTextFieldInputType((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelValue((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelUseTextColorSelector((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelVisibleBinding((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelStartDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 10 :
                return onChangeViewModelFocusOpenKeyboardViewModelTrigger((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelAutofillHints((androidx.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case 12 :
                return onChangeViewModelEndDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 13 :
                return onChangeViewModelShowButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelShowClearText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelButtonLabel((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 16 :
                return onChangeViewModelShakeViewModelTrigger((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every helper reacts only to fieldId 0, the id an observable reports when its whole value
     * changes, and sets bit 1 shifted left by the slot (slot 0 here gives 0x1). Any other fieldId
     * is ignored and returns false.
     */
    private boolean onChangeViewModelHint(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelHint, int fieldId) {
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
    /**
     * Slot 2 sets 0x4, which matches both the validBinding section (mask 0x62004) and the
     * invalid-hint visibility update.
     */
    private boolean onChangeViewModelValidBinding(androidx.databinding.ObservableBoolean ViewModelValidBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClearFocusViewModelTrigger(androidx.databinding.ObservableInt ViewModelClearFocusViewModelTrigger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextFieldInputType(androidx.databinding.ObservableInt ViewModelTextFieldInputType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseTextColorSelector(androidx.databinding.ObservableBoolean ViewModelUseTextColorSelector, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditable(androidx.databinding.ObservableBoolean ViewModelEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleBinding(androidx.databinding.ObservableBoolean ViewModelVisibleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelStartDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFocusOpenKeyboardViewModelTrigger(androidx.databinding.ObservableInt ViewModelFocusOpenKeyboardViewModelTrigger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutofillHints(androidx.databinding.ObservableField<java.lang.String[]> ViewModelAutofillHints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelEndDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets 0x2000, which matches the showButton section, the validBinding section (mask
     * 0x62004) and the invalid-hint update, because that hint depends on both values.
     */
    private boolean onChangeViewModelShowButton(androidx.databinding.ObservableBoolean ViewModelShowButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowClearText(androidx.databinding.ObservableBoolean ViewModelShowClearText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonLabel(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 sets 0x10000; the shake mask 0x70000 is exactly this bit plus the view-model and
     * invalidate bits.
     */
    private boolean onChangeViewModelShakeViewModelTrigger(androidx.databinding.ObservableBoolean ViewModelShakeViewModelTrigger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind that requestRebind schedules. It first computes every value a view needs
     * and only then touches the views, so each view is set from one snapshot of the view model
     * taken within this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while this pass is
        // running sets a fresh bit and causes another pass, instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        java.lang.String viewModelHintGet = null;
        kotlin.jvm.functions.Function0<java.lang.Boolean> viewModelOnKeyboardEnterGet = null;
        boolean viewModelValidBindingGet = false;
        int viewModelTextFieldInputTypeGet = 0;
        java.lang.String viewModelValueGet = null;
        android.content.res.ColorStateList viewModelUseTextColorSelectorColorStateList = null;
        boolean viewModelEditableGet = false;
        int viewModelVisibleBindingViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelStartDrawableGet = null;
        boolean viewModelShakeViewModelTriggerGet = false;
        int viewModelClearFocusViewModelTriggerGet = 0;
        java.lang.String[] viewModelAutofillHintsGet = null;
        int viewModelFocusOpenKeyboardViewModelTriggerGet = 0;
        android.graphics.drawable.Drawable viewModelEndDrawableGet = null;
        androidx.databinding.ObservableBoolean viewModelShowButton = null;
        boolean viewModelShowButtonGet = false;
        int viewModelShowButtonViewVISIBLEViewGONE = 0;
        int viewModelShowClearTextViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelButtonLabelGet = null;
        int viewModelValidBindingOrShowButtonViewGONEViewVISIBLE = 0;
        // Read once, so a concurrent setViewModel cannot switch view models partway through this
        // pass.
        dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel viewModel = mViewModel;

        // 0x7ffff covers bits 0 through 18, so the read phase runs when any observable, a new view
        // model or a full invalidate is pending.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // Each section's mask is 0x60000 plus its own slot bit. A new view model or
            // invalidateAll therefore re-reads every value, while a lone change re-reads only its
            // own. For example, the hint alone changing gives 0x1, which matches 0x60001 and no
            // other section.
            if ((dirtyFlags & 0x60001L) != 0) {
                    dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelHint = null;

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.getHint();
                    }
                    // updateRegistration moves slot 0's listener onto the hint observable found
                    // now and drops any listener left on an earlier one; a null observable just
                    // unregisters the slot and leaves the hint null.
                    updateRegistration(0, viewModelHint);


                    if (viewModelHint != null) {
                        // read viewModel.hint.get()
                        viewModelHintGet = viewModelHint.get();
                    }
            }
            // Slot 1 holds a function value rather than text; it is passed as is to the
            // keyboard-enter adapter, and null if the observable is missing.
            if ((dirtyFlags & 0x60002L) != 0) {
                    androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>> viewModelOnKeyboardEnter = null;

                    if (viewModel != null) {
                        // read viewModel.onKeyboardEnter
                        viewModelOnKeyboardEnter = viewModel.getOnKeyboardEnter();
                    }
                    updateRegistration(1, viewModelOnKeyboardEnter);


                    if (viewModelOnKeyboardEnter != null) {
                        // read viewModel.onKeyboardEnter.get()
                        viewModelOnKeyboardEnterGet = viewModelOnKeyboardEnter.get();
                    }
            }
            // The mask includes showButton's 0x2000 as well as validBinding's 0x4, because the
            // invalid-hint visibility computed later needs both values whenever either of them
            // changes.
            if ((dirtyFlags & 0x62004L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelValidBinding = null;

                    if (viewModel != null) {
                        // read viewModel.validBinding
                        viewModelValidBinding = viewModel.getValidBinding();
                    }
                    updateRegistration(2, viewModelValidBinding);


                    if (viewModelValidBinding != null) {
                        // read viewModel.validBinding.get()
                        viewModelValidBindingGet = viewModelValidBinding.get();
                    }
                    // Records which way validBinding went; the false bit 0x2000000 is what makes a
                    // later block fetch showButton when the showButton section itself did not run.
                    if(viewModelValidBindingGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
            }
            // A missing view model or observable leaves the input type at 0, and that 0 is then
            // applied to the field.
            if ((dirtyFlags & 0x60010L) != 0) {
                    androidx.databinding.ObservableInt viewModelTextFieldInputType = null;

                    if (viewModel != null) {
                        // read viewModel.textFieldInputType
                        viewModelTextFieldInputType = viewModel.getTextFieldInputType();
                    }
                    updateRegistration(4, viewModelTextFieldInputType);


                    if (viewModelTextFieldInputType != null) {
                        // read viewModel.textFieldInputType.get()
                        viewModelTextFieldInputTypeGet = viewModelTextFieldInputType.get();
                    }
            }
            // Slot 5 is the same observable the inverse listener writes, so typed text comes back
            // through this section.
            if ((dirtyFlags & 0x60020L) != 0) {
                    dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelValue = null;

                    if (viewModel != null) {
                        // read viewModel.value
                        viewModelValue = viewModel.getValue();
                    }
                    updateRegistration(5, viewModelValue);


                    if (viewModelValue != null) {
                        // read viewModel.value.get()
                        viewModelValueGet = viewModelValue.get();
                    }
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelUseTextColorSelector = null;
                    boolean viewModelUseTextColorSelectorGet = false;

                    if (viewModel != null) {
                        // read viewModel.useTextColorSelector
                        viewModelUseTextColorSelector = viewModel.getUseTextColorSelector();
                    }
                    updateRegistration(6, viewModelUseTextColorSelector);


                    if (viewModelUseTextColorSelector != null) {
                        // read viewModel.useTextColorSelector.get()
                        viewModelUseTextColorSelectorGet = viewModelUseTextColorSelector.get();
                    }
                // true picks edit_text_color_selector and false picks main_order_text, both
                // resolved with AppCompatResources against the edit field's context; a null
                // observable reads as false.
                if((dirtyFlags & 0x60040L) != 0) {
                    if(viewModelUseTextColorSelectorGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read AppCompatResources.getColorStateList(menuEditText.getContext(), viewModel.useTextColorSelector.get() ? @color/edit_text_color_selector : @color/main_order_text)
                    viewModelUseTextColorSelectorColorStateList = androidx.appcompat.content.res.AppCompatResources.getColorStateList(menuEditText.getContext(), viewModelUseTextColorSelectorGet ? dk.pelvezo.androidbooking.R.color.edit_text_color_selector : dk.pelvezo.androidbooking.R.color.main_order_text);
            }
            // A null view model or observable reads as false, which disables the field when it is
            // applied below.
            if ((dirtyFlags & 0x60080L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelEditable = null;

                    if (viewModel != null) {
                        // read viewModel.editable
                        viewModelEditable = viewModel.getEditable();
                    }
                    updateRegistration(7, viewModelEditable);


                    if (viewModelEditable != null) {
                        // read viewModel.editable.get()
                        viewModelEditableGet = viewModelEditable.get();
                    }
            }
            // visibleBinding controls the whole row, and a missing observable reads as false and
            // hides it.
            if ((dirtyFlags & 0x60100L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelVisibleBinding = null;
                    boolean viewModelVisibleBindingGet = false;

                    if (viewModel != null) {
                        // read viewModel.visibleBinding
                        viewModelVisibleBinding = viewModel.getVisibleBinding();
                    }
                    updateRegistration(8, viewModelVisibleBinding);


                    if (viewModelVisibleBinding != null) {
                        // read viewModel.visibleBinding.get()
                        viewModelVisibleBindingGet = viewModelVisibleBinding.get();
                    }
                // false maps to GONE, so a hidden row takes no layout space, unlike the clear-text
                // view, which uses INVISIBLE.
                if((dirtyFlags & 0x60100L) != 0) {
                    if(viewModelVisibleBindingGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read viewModel.visibleBinding.get() ? View.VISIBLE : View.GONE
                    viewModelVisibleBindingViewVISIBLEViewGONE = (viewModelVisibleBindingGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // A null start drawable is passed on as null to the drawable adapter.
            if ((dirtyFlags & 0x60200L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelStartDrawable = null;

                    if (viewModel != null) {
                        // read viewModel.startDrawable
                        viewModelStartDrawable = viewModel.getStartDrawable();
                    }
                    updateRegistration(9, viewModelStartDrawable);


                    if (viewModelStartDrawable != null) {
                        // read viewModel.startDrawable.get()
                        viewModelStartDrawableGet = viewModelStartDrawable.get();
                    }
            }
            // The shake trigger is reached through getShakeViewModel(), and only the trigger
            // observable is registered, in slot 16. A null view model or a null shake view model
            // leaves it null, which unregisters the slot and passes false to shakeView.
            if ((dirtyFlags & 0x70000L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelShakeViewModelTrigger = null;

                    if (viewModel != null) {
                        // read viewModel.shakeViewModel
                        dk.pelvezo.androidbooking.gui.viewmodel.common.ShakeViewModel viewModelShakeViewModel = viewModel.getShakeViewModel();


                        if (viewModelShakeViewModel != null) {
                            // read viewModel.shakeViewModel.trigger
                            viewModelShakeViewModelTrigger = viewModelShakeViewModel.getTrigger();
                        }
                    }
                    updateRegistration(16, viewModelShakeViewModelTrigger);


                    if (viewModelShakeViewModelTrigger != null) {
                        // read viewModel.shakeViewModel.trigger.get()
                        viewModelShakeViewModelTriggerGet = viewModelShakeViewModelTrigger.get();
                    }
            }
            // Same two-step lookup for the clear-focus trigger in slot 3; a null anywhere on the
            // path yields 0.
            if ((dirtyFlags & 0x60008L) != 0) {
                    androidx.databinding.ObservableInt viewModelClearFocusViewModelTrigger = null;

                    if (viewModel != null) {
                        // read viewModel.clearFocusViewModel
                        dk.pelvezo.androidbooking.gui.viewmodel.common.FocusTriggerViewModel viewModelClearFocusViewModel = viewModel
                            .getClearFocusViewModel();


                        if (viewModelClearFocusViewModel != null) {
                            // read viewModel.clearFocusViewModel.trigger
                            viewModelClearFocusViewModelTrigger = viewModelClearFocusViewModel.getTrigger();
                        }
                    }
                    updateRegistration(3, viewModelClearFocusViewModelTrigger);


                    if (viewModelClearFocusViewModelTrigger != null) {
                        // read viewModel.clearFocusViewModel.trigger.get()
                        viewModelClearFocusViewModelTriggerGet = viewModelClearFocusViewModelTrigger.get();
                    }
            }
            // Slot 11 yields a String array, which stays null when the view model or observable is
            // missing.
            if ((dirtyFlags & 0x60800L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String[]> viewModelAutofillHints = null;

                    if (viewModel != null) {
                        // read viewModel.autofillHints
                        viewModelAutofillHints = viewModel.getAutofillHints();
                    }
                    updateRegistration(11, viewModelAutofillHints);


                    if (viewModelAutofillHints != null) {
                        // read viewModel.autofillHints.get()
                        viewModelAutofillHintsGet = viewModelAutofillHints.get();
                    }
            }
            // Focus-open-keyboard trigger in slot 10, looked up in two steps like the clear-focus
            // trigger; a null anywhere on the path yields 0.
            if ((dirtyFlags & 0x60400L) != 0) {
                    androidx.databinding.ObservableInt viewModelFocusOpenKeyboardViewModelTrigger = null;

                    if (viewModel != null) {
                        // read viewModel.focusOpenKeyboardViewModel
                        dk.pelvezo.androidbooking.gui.viewmodel.common.FocusTriggerViewModel viewModelFocusOpenKeyboardViewModel = viewModel
                            .getFocusOpenKeyboardViewModel();


                        if (viewModelFocusOpenKeyboardViewModel != null) {
                            // read viewModel.focusOpenKeyboardViewModel.trigger
                            viewModelFocusOpenKeyboardViewModelTrigger = viewModelFocusOpenKeyboardViewModel.getTrigger();
                        }
                    }
                    updateRegistration(10, viewModelFocusOpenKeyboardViewModelTrigger);


                    if (viewModelFocusOpenKeyboardViewModelTrigger != null) {
                        // read viewModel.focusOpenKeyboardViewModel.trigger.get()
                        viewModelFocusOpenKeyboardViewModelTriggerGet = viewModelFocusOpenKeyboardViewModelTrigger.get();
                    }
            }
            // End drawable in slot 12, null when the view model or observable is missing.
            if ((dirtyFlags & 0x61000L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelEndDrawable = null;

                    if (viewModel != null) {
                        // read viewModel.endDrawable
                        viewModelEndDrawable = viewModel.getEndDrawable();
                    }
                    updateRegistration(12, viewModelEndDrawable);


                    if (viewModelEndDrawable != null) {
                        // read viewModel.endDrawable.get()
                        viewModelEndDrawableGet = viewModelEndDrawable.get();
                    }
            }
            // viewModelShowButton is declared at method scope rather than here, because the
            // validBinding-false block further down may fill or refetch it.
            if ((dirtyFlags & 0x62000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showButton
                        viewModelShowButton = viewModel.getShowButton();
                    }
                    updateRegistration(13, viewModelShowButton);


                    if (viewModelShowButton != null) {
                        // read viewModel.showButton.get()
                        viewModelShowButtonGet = viewModelShowButton.get();
                    }
                    // Records which way showButton went, then maps true to VISIBLE and false to
                    // GONE for the button.
                    if(viewModelShowButtonGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }


                    // read viewModel.showButton.get() ? View.VISIBLE : View.GONE
                    viewModelShowButtonViewVISIBLEViewGONE = (viewModelShowButtonGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // false maps to INVISIBLE rather than GONE, so the clear-text view keeps its space in
            // the constraint layout while it is hidden.
            if ((dirtyFlags & 0x64000L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelShowClearText = null;
                    boolean viewModelShowClearTextGet = false;

                    if (viewModel != null) {
                        // read viewModel.showClearText
                        viewModelShowClearText = viewModel.getShowClearText();
                    }
                    updateRegistration(14, viewModelShowClearText);


                    if (viewModelShowClearText != null) {
                        // read viewModel.showClearText.get()
                        viewModelShowClearTextGet = viewModelShowClearText.get();
                    }
                    if(viewModelShowClearTextGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }


                    // read viewModel.showClearText.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelShowClearTextViewVISIBLEViewINVISIBLE = (viewModelShowClearTextGet) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // The button label in slot 15 goes to the button's text; it stays null when the view
            // model or observable is missing.
            if ((dirtyFlags & 0x68000L) != 0) {
                    dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelButtonLabel = null;

                    if (viewModel != null) {
                        // read viewModel.buttonLabel
                        viewModelButtonLabel = viewModel.getButtonLabel();
                    }
                    updateRegistration(15, viewModelButtonLabel);


                    if (viewModelButtonLabel != null) {
                        // read viewModel.buttonLabel.get()
                        viewModelButtonLabelGet = viewModelButtonLabel.get();
                    }
            }
        }
        // showButton is only needed here when validBinding is false
        if ((dirtyFlags & 0x2000000L) != 0) {
                    // Reached only when validBinding is false. If only validBinding changed (dirty
                    // 0x4), the showButton section was skipped and viewModelShowButtonGet is still
                    // false, so showButton is read here, and slot 13 re-registered, before the
                    // invalid-hint decision.
                    if (viewModel != null) {
                        // read viewModel.showButton
                        viewModelShowButton = viewModel.getShowButton();
                    }
                    updateRegistration(13, viewModelShowButton);


                    if (viewModelShowButton != null) {
                        // read viewModel.showButton.get()
                        viewModelShowButtonGet = viewModelShowButton.get();
                    }
            // As in the showButton section, the branch bits are recorded only when showButton
            // itself, the view model or invalidateAll is dirty.
            if ((dirtyFlags & 0x62000L) != 0) {
                if(viewModelShowButtonGet) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // Example: validBinding false and showButton false give false, so the invalid hint becomes
        // VISIBLE; validBinding true, or showButton true, hides it with GONE. When validBinding is
        // true, the stored showButton value plays no part.
        if ((dirtyFlags & 0x62004L) != 0) {

                // read viewModel.validBinding.get() ? true : viewModel.showButton.get()
                boolean viewModelValidBindingOrShowButton = viewModelValidBindingGet ? true : viewModelShowButtonGet;
                if(viewModelValidBindingOrShowButton) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }


                // read (viewModel.validBinding.get() ? true : viewModel.showButton.get()) ? View.GONE : View.VISIBLE
                viewModelValidBindingOrShowButtonViewGONEViewVISIBLE = (viewModelValidBindingOrShowButton) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x70000L) != 0) {

            // Passes the current trigger boolean to the shakeView adapter on the root layout
            // whenever the trigger, the view model or a full invalidate is dirty.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.shakeView(this.mboundView0, viewModelShakeViewModelTriggerGet);
        }
        // Applies the row visibility worked out from visibleBinding to the root layout.
        if ((dirtyFlags & 0x60100L) != 0) {

            // Applies VISIBLE or GONE to the root layout from visibleBinding; a missing view model
            // gives GONE.
            this.mboundView0.setVisibility(viewModelVisibleBindingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60200L) != 0) {

            // Start and end drawables are applied separately, each only when its own slot or the
            // view model changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.menuEditText, viewModelStartDrawableGet);
        }
        if ((dirtyFlags & 0x61000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.menuEditText, viewModelEndDrawableGet);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

            // Enables or disables the edit field from editable.
            this.menuEditText.setEnabled(viewModelEditableGet);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            // A null hint is passed straight to setHint.
            this.menuEditText.setHint(viewModelHintGet);
        }
        if ((dirtyFlags & 0x60010L) != 0) {

            // setInputType is called only when getBuildSdkInt() reports 3 or higher; otherwise the
            // call is skipped.
            if (getBuildSdkInt() >= 3) {
                this.menuEditText.setInputType(viewModelTextFieldInputTypeGet);
            }
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            // After a keystroke this is the text the inverse listener just stored;
            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // which ends the round trip.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuEditText, viewModelValueGet);
        }
        if ((dirtyFlags & 0x60040L) != 0) {

            // Applies the ColorStateList chosen from useTextColorSelector.
            this.menuEditText.setTextColor(viewModelUseTextColorSelectorColorStateList);
        }
        if ((dirtyFlags & 0x60800L) != 0) {

            // Passes the autofill hint array, possibly null, to the setAutofillHintsApi26 adapter.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setAutofillHintsApi26(this.menuEditText, viewModelAutofillHintsGet);
        }
        if ((dirtyFlags & 0x60008L) != 0) {

            // Passes the clear-focus trigger int to the clearFocus adapter each time slot 3, the
            // view model or invalidateAll is dirty.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.clearFocus(this.menuEditText, viewModelClearFocusViewModelTriggerGet);
        }
        if ((dirtyFlags & 0x60002L) != 0) {

            // Passes the keyboard-enter function, possibly null, to the
            // setOnEnterOrNextInSoftKeyboardListener adapter.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setOnEnterOrNextInSoftKeyboardListener(this.menuEditText, viewModelOnKeyboardEnterGet);
        }
        // 0x40000 comes only from invalidateAll, including the call in the constructor, so
        // listeners are attached on those passes. A later setViewModel needs no reattach, because
        // each callback reads mViewModel when it fires.
        if ((dirtyFlags & 0x40000L) != 0) {

            this.menuEditText.setOnFocusChangeListener(mCallback32);
            // Only the after-text-changed hook is filled, with menuEditTextandroidTextAttrChanged,
            // which copies each edit into viewModel.value.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.menuEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, menuEditTextandroidTextAttrChanged);
            // Button clicks reach _internalCallbackOnClick with source id 2, and clear-text clicks
            // with id 3.
            this.profileUserLineButton.setOnClickListener(mCallback33);
            this.profileUserLineClearText.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            // Passes the focus-open-keyboard trigger int to the requestFocus adapter.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.requestFocus(this.menuEditText, viewModelFocusOpenKeyboardViewModelTriggerGet);
        }
        if ((dirtyFlags & 0x68000L) != 0) {

            // Sets the button's text from buttonLabel.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileUserLineButton, viewModelButtonLabelGet);
        }
        if ((dirtyFlags & 0x62000L) != 0) {

            // Applies VISIBLE or GONE to the button from showButton.
            this.profileUserLineButton.setVisibility(viewModelShowButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64000L) != 0) {

            // Applies VISIBLE or INVISIBLE to the clear-text view from showClearText.
            this.profileUserLineClearText.setVisibility(viewModelShowClearTextViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x62004L) != 0) {

            // Applies the result of the validBinding-or-showButton test to the invalid hint.
            this.profileUserLineInvalidHint.setVisibility(viewModelValidBindingOrShowButtonViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {

        // Read once into a local, so the null check and the call use the same view model even if
        // setViewModel runs meanwhile.
        dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel viewModel = mViewModel;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Forwards only the has-focus flag; the view argument and sourceId are not examined.
            viewModel.onFocusChange(callbackArg_1);
        }
    }
    /**
     * Dispatches by the source id each OnClickListener wrapper got in the constructor; an unlisted
     * id does nothing, and a null view model drops the click.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Id 3 is mCallback34, attached to the clear-text view.
            case 3: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickClearText();
                }
                break;
            }
            // Id 2 is mCallback33, attached to the button.
            case 2: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickButton();
                }
                break;
            }
        }
    }

}
