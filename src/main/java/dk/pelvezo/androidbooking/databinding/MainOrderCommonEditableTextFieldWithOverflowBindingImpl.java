/*
 * Keeps an EditableTextWithOverflowViewModel and a layout in step, in both directions; the layout
 * holds a ConstraintLayout root, an edit icon and an EditField. Each observable the view model
 * exposes is registered under its own local field id. A change notification sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads the pending bits, rereads only
 * the affected values and pushes them into the views. Bits 0x100 (view model replaced) and 0x200
 * (everything invalidated) are part of every mask, so either one refreshes all bindings, and text
 * typed into the field is written back into the view model's textContent.
 */
package dk.pelvezo.androidbooking.databinding;

import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty;
import dk.pelvezo.androidbooking.androidViewModel.ObservableString;
import dk.pelvezo.androidbooking.androidviews.EditField;
import dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt;
import dk.pelvezo.androidbooking.gui.viewmodel.common.FocusTriggerViewModel;
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.EditableTextWithOverflowViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class MainOrderCommonEditableTextFieldWithOverflowBindingImpl extends MainOrderCommonEditableTextFieldWithOverflowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings finds just the three
        // tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // View Listeners
    private InverseBindingListener textFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: viewModel.textContent
            String textFieldTextValue = TextViewBindingAdapter.getTextString(textField);
            // Copies the field's current text into viewModel.textContent, and drops the write when
            // there is no view model or no textContent. Setting textContent notifies its
            // observers, which marks bit 0x2 and schedules a rebind that pushes the same text back
            // to the field.
            EditableTextWithOverflowViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableString viewModelTextContent = viewModel.getTextContent();
                if (viewModelTextContent != null) {
                    viewModelTextContent.set(textFieldTextValue);
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 to 0x80 each mark one observable (local fields 0 to 7), 0x100 marks
     * a new view model and 0x200 a full invalidation. The value starts with every bit set until
     * the constructor's invalidateAll replaces it with 0x200.
     */
    private long mDirtyFlags = -1;

    public MainOrderCommonEditableTextFieldWithOverflowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three views into an array: the root at index 0, the
        // icon at 1 and the text field at 2. The private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainOrderCommonEditableTextFieldWithOverflowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields, ids 0 to 7, that onFieldChange dispatches.
        super(bindingComponent, root, 8

            , (ImageView) bindings[1]
            , (EditField) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view.
        this.commentEditIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textField.setTag(null);
        setRootTag(root);
        // Schedules the first full binding, which also installs the text watcher; that watcher is
        // set up only under bit 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits rather than adding to them, because 0x200 alone passes
                // every mask in executeBindings and so stands for all of them.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change, including the initial invalidation, is still waiting for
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
        // Only variable id 6 is handled here; any other id returns false, so the caller knows the
        // variable was not set.
        if (6 == variableId) {
            setViewModel((EditableTextWithOverflowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditableTextWithOverflowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every mask of executeBindings, so a new view model rereads every
            // value and moves each registration onto the new view model's observables. A null view
            // model leaves the hint and text null, the layout GONE and both paddings at their
            // inactive dimensions.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that its view model property changed, before the rebind
        // is queued.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable: 0 hint, 1
        // textContent, 2 currentlyEditing, 3 textFieldVisible, 4 onEnterPressed, 5 focus trigger,
        // 6 onFocusChanged, 7 focus unTrigger. Returning true makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelTextContent((ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentlyEditing((ObservableBooleanProperty) object, fieldId);
            case 3 :
                return onChangeViewModelTextFieldVisible((ObservableBooleanProperty) object, fieldId);
            case 4 :
                return onChangeViewModelOnEnterPressed((ObservableField<Function0<Boolean>>) object, fieldId);
            case 5 :
                return onChangeViewModelFocusViewModelTrigger((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelOnFocusChanged((ObservableField<Function1<Boolean, Unit>>) object, fieldId);
            case 7 :
                return onChangeViewModelFocusViewModelUnTrigger((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHint(ObservableString ViewModelHint, int fieldId) {
        // fieldId 0 is the whole-value notification an observable sends when it is set. Any other
        // property id is ignored and marks nothing dirty; the same rule applies in each handler
        // below.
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
    private boolean onChangeViewModelCurrentlyEditing(ObservableBooleanProperty ViewModelCurrentlyEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextFieldVisible(ObservableBooleanProperty ViewModelTextFieldVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnEnterPressed(ObservableField<Function0<Boolean>> ViewModelOnEnterPressed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFocusViewModelTrigger(ObservableInt FocusViewModelTrigger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnFocusChanged(ObservableField<Function1<Boolean, Unit>> ViewModelOnFocusChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFocusViewModelUnTrigger(ObservableInt FocusViewModelUnTrigger, int fieldId) {
        // Bit 0x80 is only tested through the masks 0x3a0 and 0x380, so an unTrigger change
        // rereads the focus view model and reruns clearFocus only.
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
        // Takes and clears the pending bits under the lock. A change that arrives during this pass
        // then sets fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once. Every value below starts at its default and keeps it when
        // the view model or the observable is null.
        EditableTextWithOverflowViewModel viewModel = mViewModel;
        String viewModelHintGet = null;
        Function1<Boolean, Unit> viewModelOnFocusChangedGet = null;
        float textFieldPadding = 0F;
        FocusTriggerViewModel viewModelFocusViewModel = null;
        String viewModelTextContentGet = null;
        ObservableBooleanProperty viewModelCurrentlyEditing = null;
        ObservableBooleanProperty viewModelTextFieldVisible = null;
        boolean viewModelTextFieldVisibleGet = false;
        Function0<Boolean> viewModelOnEnterPressedGet = null;
        InputFilter[] viewModelTextFilters = null;
        boolean currentlyEditingGet = false;
        float iconPadding = 0F;
        int textFieldVisibleVALUEVISIBLEVALUEGONE = 0;
        ObservableInt viewModelFocusViewModelTrigger = null;
        ObservableInt viewModelFocusViewModelUnTrigger = null;
        int viewModelFocusViewModelTriggerGet = 0;
        int viewModelFocusViewModelUnTriggerGet = 0;
        ObservableField<Function0<Boolean>> viewModelOnEnterPressed = null;
        ObservableField<Function1<Boolean, Unit>> viewModelOnFocusChanged = null;
        ObservableString viewModelHint = null;
        ObservableString viewModelTextContent = null;

        // 0x3ff covers all ten pending bits. When none is set, nothing is read, and the apply
        // steps below do nothing either.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Example: a hint change alone leaves dirtyFlags at 0x1, so only this block and the
            // setHint step run. A new view model (0x100) passes this mask and every other one.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.getHint();
                    }
                    // Moves the listener for local field 0 to the current hint observable and
                    // drops the old one, so later hint changes reach onFieldChange. Each
                    // updateRegistration below does the same for its own field id.
                    updateRegistration(0, viewModelHint);


                    if (viewModelHint != null) {
                        // read viewModel.hint.get()
                        viewModelHintGet = viewModelHint.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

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
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentlyEditing
                        viewModelCurrentlyEditing = viewModel.getCurrentlyEditing();
                    }
                    updateRegistration(2, viewModelCurrentlyEditing);


                    if (viewModelCurrentlyEditing != null) {
                        // read viewModel.currentlyEditing.get()
                        currentlyEditingGet = viewModelCurrentlyEditing.get();
                    }
                if((dirtyFlags & 0x304L) != 0) {
                    if(currentlyEditingGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // bottom padding of the edit icon, depending on whether the field is being edited
                    iconPadding = ((currentlyEditingGet) ? (commentEditIcon.getResources().getDimension(R.dimen.main_edit_text_with_overflow_edit_icon_bottom_padding_active)) : (commentEditIcon.getResources().getDimension(R.dimen.main_edit_text_field_with_overflow_edit_icon_bottom_padding_inactive)));
                    // bottom padding of the text field, depending on whether the field is being edited
                    textFieldPadding = ((currentlyEditingGet) ? (textField.getResources().getDimension(R.dimen.main_edit_text_with_overflow_bottom_padding_active)) : (textField.getResources().getDimension(R.dimen.main_edit_text_field_with_overflow_bottom_padding_inactive)));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textFieldVisible
                        viewModelTextFieldVisible = viewModel.getTextFieldVisible();
                    }
                    updateRegistration(3, viewModelTextFieldVisible);


                    if (viewModelTextFieldVisible != null) {
                        // read viewModel.textFieldVisible.get()
                        viewModelTextFieldVisibleGet = viewModelTextFieldVisible.get();
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelTextFieldVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // GONE rather than INVISIBLE, so a hidden field takes no space; a null view
                    // model or property also yields GONE.
                    textFieldVisibleVALUEVISIBLEVALUEGONE = viewModelTextFieldVisibleGet
                            ? View.VISIBLE
                            : View.GONE;
            }
            // 0x3a0 joins the trigger bit 0x20 and the unTrigger bit 0x80 with the view-model
            // bits, so the shared focus view model is reread when either counter changes. The two
            // inner masks then reread only the counter whose bit is set.
            if ((dirtyFlags & 0x3a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.focusViewModel
                        viewModelFocusViewModel = viewModel.getFocusViewModel();
                    }
                if ((dirtyFlags & 0x320L) != 0) {

                        if (viewModelFocusViewModel != null) {
                            // read viewModel.focusViewModel.trigger
                            viewModelFocusViewModelTrigger = viewModelFocusViewModel.getTrigger();
                        }
                        updateRegistration(5, viewModelFocusViewModelTrigger);


                        if (viewModelFocusViewModelTrigger != null) {
                            // read viewModel.focusViewModel.trigger.get()
                            viewModelFocusViewModelTriggerGet = viewModelFocusViewModelTrigger.get();
                        }
                }
                if ((dirtyFlags & 0x380L) != 0) {

                        if (viewModelFocusViewModel != null) {
                            // read viewModel.focusViewModel.unTrigger
                            viewModelFocusViewModelUnTrigger = viewModelFocusViewModel.getUnTrigger();
                        }
                        updateRegistration(7, viewModelFocusViewModelUnTrigger);


                        if (viewModelFocusViewModelUnTrigger != null) {
                            // read viewModel.focusViewModel.unTrigger.get()
                            viewModelFocusViewModelUnTriggerGet = viewModelFocusViewModelUnTrigger.get();
                        }
                }
            }
            // textFilters is a plain value and not an observable, so it is refreshed only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {



                if (viewModel != null) {
                    // read viewModel.textFilters
                    viewModelTextFilters = viewModel.getTextFilters();
                }
            }
            // The callback sits in an ObservableField, so replacing the callback inside the view
            // model rebinds the listener without needing a new view model.
            if ((dirtyFlags & 0x310L) != 0) {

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
        // batch finished
        if ((dirtyFlags & 0x304L) != 0) {

            // Both paddings come from the same currentlyEditing value, so the icon and the field
            // change together.
            ViewBindingAdapter.setPaddingBottom(this.commentEditIcon, iconPadding);
            ViewBindingAdapter.setPaddingBottom(this.textField, textFieldPadding);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.rootLayout.setVisibility(textFieldVisibleVALUEVISIBLEVALUEGONE);
        }
        // clearFocus is applied before requestFocus below. When both counters are refreshed in one
        // pass, as after a new view model, the request runs last.
        if ((dirtyFlags & 0x380L) != 0) {

            BindingAdaptersKt.clearFocus(this.textField, viewModelFocusViewModelUnTriggerGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            BindingAdaptersKt.setOnEnterInSoftKeyboardListener(this.textField, viewModelOnEnterPressedGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            BindingAdaptersKt.setOnFocusChangeListener(this.textField, viewModelOnFocusChangedGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            BindingAdaptersKt.requestFocus(this.textField, viewModelFocusViewModelTriggerGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            BindingAdaptersKt.filter(this.textField, viewModelTextFilters);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.textField.setHint(viewModelHintGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Pushes textContent into the field; this also runs after the inverse listener has
            // written typed text back, and then it carries the same value.
            TextViewBindingAdapter.setText(this.textField, viewModelTextContentGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Installs the listener that feeds edits back into textContent. It runs only under
            // 0x200, so the constructor's invalidateAll attaches it and a change of view model
            // does not attach it again.
            TextViewBindingAdapter.setTextWatcher(this.textField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textFieldandroidTextAttrChanged);
        }
    }
}
