/*
 * Binds an EditableTextWithOverflowViewModel to a Material TextInputLayout (editable) and its
 * inner TextInputEditText, keeping hint, text, label, visibility, start icon, focus requests,
 * listeners and input filters in step with the view model. Each observable the view model exposes
 * gets a numbered registration slot. When one changes, onFieldChange sets that slot's bit in
 * mDirtyFlags, and requestRebind later runs executeBindings. executeBindings takes and clears the
 * pending bits, rereads only the values whose masks match, and pushes them to the views. Text
 * typed into the field flows back the other way, through an inverse listener that writes
 * viewModel.textContent.
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for the layout whose root is the TextInputLayout passed up as editable. All
 * pending-change state lives in mDirtyFlags, which is read and written only while synchronized on
 * this.
 */
public class MainOrderCommonEditableTextFieldWithOverflowMaterialBindingImpl extends MainOrderCommonEditableTextFieldWithOverflowMaterialBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views kept only by
     * id, so mapBindings collects views solely by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text watcher attached at the end of executeBindings reports an edit in the
        // inner edit text.
        @Override
        public void onChange() {
            // write the edited text back to viewModel.textContent
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.EditableTextWithOverflowViewModel viewModel = mViewModel;

            // If the view model or its textContent is null, the typed text is dropped and nothing
            // is stored.
            if (viewModel != null) {
                dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelTextContent = viewModel.getTextContent();

                if (viewModelTextContent != null) {
                    // Setting textContent notifies slot 1, which marks bit 0x2 dirty and schedules
                    // a pass that writes the text back into the field.
                    viewModelTextContent.set(callbackArg_0);
                }
            }
        }
    };

    public MainOrderCommonEditableTextFieldWithOverflowMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of views to collect: bindings[0] is the root TextInputLayout and
        // bindings[1] is the TextInputEditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MainOrderCommonEditableTextFieldWithOverflowMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, 0 through 8, matching the cases in onFieldChange
        // and the ids passed to updateRegistration.
        super(bindingComponent, root, 9
            , (com.google.android.material.textfield.TextInputLayout) bindings[0]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.editable.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view to this binding, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view and attaches
        // the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 lies inside every mask tested in executeBindings,
                // so any pending bits it overwrites would have been handled anyway.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a recorded change has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, the same id setViewModel announces through
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false, so
        // the caller can tell it was not handled.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.EditableTextWithOverflowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.EditableTextWithOverflowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 lies in every value mask but not in the lone 0x400 test, so a new view
            // model rereads all values without reattaching the text watcher.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(6);
        // Schedules executeBindings rather than running it here; several setters in a row
        // therefore collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a value was registered under in executeBindings. Slot n sets
        // bit 1<<n; for example, slot 3 (textFieldVisible) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelTextContent((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelMaterialShowLabel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTextFieldVisible((dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty) object, fieldId);
            case 4 :
                return onChangeViewModelMaterialStartIconDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModelOnEnterPressed((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>>) object, fieldId);
            case 6 :
                return onChangeViewModelFocusViewModelTrigger((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelOnFocusChanged((androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>>) object, fieldId);
            case 8 :
                return onChangeViewModelFocusViewModelUnTrigger((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHint(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelHint, int fieldId) {
        // Only fieldId 0 marks the value dirty, and a notification for any other property id
        // returns false and triggers no rebind. Each handler below follows the same pattern with
        // its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextContent(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelTextContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaterialShowLabel(androidx.databinding.ObservableBoolean ViewModelMaterialShowLabel, int fieldId) {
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
    private boolean onChangeViewModelMaterialStartIconDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelMaterialStartIconDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnEnterPressed(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>> ViewModelOnEnterPressed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFocusViewModelTrigger(androidx.databinding.ObservableInt ViewModelFocusViewModelTrigger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnFocusChanged(androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>> ViewModelOnFocusChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFocusViewModelUnTrigger(androidx.databinding.ObservableInt ViewModelFocusViewModelUnTrigger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while this pass runs sets fresh
        // bits in mDirtyFlags and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their defaults when the view model or an observable is null. The views then
        // get a null hint, no start icon, a disabled label and GONE visibility.
        int viewModelMaterialStartIconDrawableGetVIEWGONEViewModelTextFieldVisibleGetVIEWVISIBLE = 0;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelHint = null;
        int viewModelFocusViewModelTriggerGet = 0;
        kotlin.jvm.functions.Function0<java.lang.Boolean> viewModelOnEnterPressedGet = null;
        androidx.databinding.ObservableInt viewModelFocusViewModelTrigger = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelMaterialStartIconDrawable = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> viewModelOnFocusChangedGet = null;
        java.lang.String viewModelTextContentGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelTextContent = null;
        android.graphics.drawable.Drawable viewModelMaterialStartIconDrawableGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>> viewModelOnEnterPressed = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>> viewModelOnFocusChanged = null;
        boolean viewModelTextFieldVisibleGet = false;
        android.text.InputFilter[] viewModelTextFiltersGet = null;
        boolean viewModelMaterialShowLabelGet = false;
        dk.pelvezo.androidbooking.gui.viewmodel.common.FocusTriggerViewModel viewModelFocusViewModel = null;
        androidx.databinding.ObservableBoolean viewModelMaterialShowLabel = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty viewModelTextFieldVisible = null;
        java.lang.String viewModelHintGetValue = null;
        int viewModelFocusViewModelUnTriggerGet = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.EditableTextWithOverflowViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelFocusViewModelUnTrigger = null;

        // 0x7ff covers bits 0 through 10, meaning any single value, the view model itself, or a
        // full invalidation.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Example: a hint change sets 0x1. Because 0x1 & 0x601 is nonzero, this block runs;
            // because 0x1 & 0x602 is zero, textContent is not reread.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.getHint();
                    }
                    // Moves slot 0's listener onto the current hint observable, or removes it when
                    // that is null, so later hint changes reach onChangeViewModelHint.
                    updateRegistration(0, viewModelHint);


                    if (viewModelHint != null) {
                        // read viewModel.hint.get()
                        viewModelHintGetValue = viewModelHint.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textContent
                        viewModelTextContent = viewModel.getTextContent();
                    }
                    updateRegistration(1, viewModelTextContent);


                    if (viewModelTextContent != null) {
                        // read viewModel.textContent.get()
                        viewModelTextContentGet = viewModelTextContent.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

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
            // Visibility is derived from this value: true gives View.VISIBLE, while false or a
            // missing observable gives View.GONE.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textFieldVisible
                        viewModelTextFieldVisible = viewModel.getTextFieldVisible();
                    }
                    updateRegistration(3, viewModelTextFieldVisible);


                    if (viewModelTextFieldVisible != null) {
                        // read viewModel.textFieldVisible.get()
                        viewModelTextFieldVisibleGet = viewModelTextFieldVisible.get();
                    }
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelTextFieldVisibleGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.textFieldVisible.get() ? View.VISIBLE : View.GONE
                    viewModelMaterialStartIconDrawableGetVIEWGONEViewModelTextFieldVisibleGetVIEWVISIBLE = ((viewModelTextFieldVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x740 joins the trigger bit (0x40) and the unTrigger bit (0x100), so focusViewModel
            // is fetched once when either changes. The inner masks then pick which of the two to
            // reread.
            if ((dirtyFlags & 0x740L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.focusViewModel
                        viewModelFocusViewModel = viewModel.getFocusViewModel();
                    }


                if ((dirtyFlags & 0x640L) != 0) {

                        if (viewModelFocusViewModel != null) {
                            // read viewModel.focusViewModel.trigger
                            viewModelFocusViewModelTrigger = viewModelFocusViewModel.getTrigger();
                        }
                        // When focusViewModel is null, this unregisters slot 6, and the trigger
                        // value passed to requestFocus stays 0.
                        updateRegistration(6, viewModelFocusViewModelTrigger);


                        if (viewModelFocusViewModelTrigger != null) {
                            // read viewModel.focusViewModel.trigger.get()
                            viewModelFocusViewModelTriggerGet = viewModelFocusViewModelTrigger.get();
                        }
                }
                if ((dirtyFlags & 0x700L) != 0) {

                        if (viewModelFocusViewModel != null) {
                            // read viewModel.focusViewModel.unTrigger
                            viewModelFocusViewModelUnTrigger = viewModelFocusViewModel.getUnTrigger();
                        }
                        updateRegistration(8, viewModelFocusViewModelUnTrigger);


                        if (viewModelFocusViewModelUnTrigger != null) {
                            // read viewModel.focusViewModel.unTrigger.get()
                            viewModelFocusViewModelUnTriggerGet = viewModelFocusViewModelUnTrigger.get();
                        }
                }
            }
            // textFilters has no registration slot, so it is reread only when the view model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textFilters
                        viewModelTextFiltersGet = viewModel.getTextFilters();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.materialStartIconDrawable
                        viewModelMaterialStartIconDrawable = viewModel.getMaterialStartIconDrawable();
                    }
                    updateRegistration(4, viewModelMaterialStartIconDrawable);


                    if (viewModelMaterialStartIconDrawable != null) {
                        // read viewModel.materialStartIconDrawable.get()
                        viewModelMaterialStartIconDrawableGet = viewModelMaterialStartIconDrawable.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onEnterPressed
                        viewModelOnEnterPressed = viewModel.getOnEnterPressed();
                    }
                    // Slots 5 and 7 hold ObservableFields of callbacks; the callback object
                    // itself, not a result of calling it, is handed to the adapter.
                    updateRegistration(5, viewModelOnEnterPressed);


                    if (viewModelOnEnterPressed != null) {
                        // read viewModel.onEnterPressed.get()
                        viewModelOnEnterPressedGet = viewModelOnEnterPressed.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onFocusChanged
                        viewModelOnFocusChanged = viewModel.getOnFocusChanged();
                    }
                    updateRegistration(7, viewModelOnFocusChanged);


                    if (viewModelOnFocusChanged != null) {
                        // read viewModel.onFocusChanged.get()
                        viewModelOnFocusChangedGet = viewModelOnFocusChanged.get();
                    }
            }
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The same hint value goes to both the layout and the inner edit text.
            this.editable.setHint(viewModelHintGetValue);
            this.mboundView1.setHint(viewModelHintGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Visibility is applied to the whole TextInputLayout, which hides the edit text along
            // with it.
            this.editable.setVisibility(viewModelMaterialStartIconDrawableGetVIEWGONEViewModelTextFieldVisibleGetVIEWVISIBLE);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // materialShowLabel decides whether the layout shows its hint label at all.
            this.editable.setHintEnabled(viewModelMaterialShowLabelGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.editable.setStartIconDrawable(viewModelMaterialStartIconDrawableGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // clearFocus is called before requestFocus further down, so when both counters change
            // in one pass, the requestFocus adapter is invoked last.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.clearFocus(this.mboundView1, viewModelFocusViewModelUnTriggerGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setOnEnterInSoftKeyboardListener(this.mboundView1, viewModelOnEnterPressedGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setOnFocusChangeListener(this.mboundView1, viewModelOnFocusChangedGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.requestFocus(this.mboundView1, viewModelFocusViewModelTriggerGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // Receives whatever array the view model returns, including null when there is no view
            // model.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.filter(this.mboundView1, viewModelTextFiltersGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Runs before the watcher is attached below. On the first pass, setting the initial
            // text therefore does not fire the inverse listener and echo the text back into
            // textContent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTextContentGet);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Only bit 0x400 reaches this line, so the watcher is attached once per invalidateAll.
            // The three null callbacks mean only the inverse listener reacts to edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hint
        flag 1 (0x2L): viewModel.textContent
        flag 2 (0x4L): viewModel.materialShowLabel
        flag 3 (0x8L): viewModel.textFieldVisible
        flag 4 (0x10L): viewModel.materialStartIconDrawable
        flag 5 (0x20L): viewModel.onEnterPressed
        flag 6 (0x40L): viewModel.focusViewModel.trigger
        flag 7 (0x80L): viewModel.onFocusChanged
        flag 8 (0x100L): viewModel.focusViewModel.unTrigger
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.textFieldVisible.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.textFieldVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
