/*
 * Binds the Euro Bonus edit modal layout to a ModalEuroBonusEditViewModel. It reads the model's
 * observable fields into the text input, the OK button and the terms views, and writes text typed
 * into the input back to the model's euroBonus string. Each observed field, the model itself and a
 * full refresh own one bit in mDirtyFlags. Field callbacks and setViewModel set bits under the
 * object's lock, and executeBindings snapshots and clears them, then updates only the views whose
 * mask matches. Clicks from three views arrive in _internalCallbackOnClick, and the included
 * busy-overlay binding is kept in step by forwarding invalidation, lifecycle, pending checks and
 * execution to it.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

/**
 * Adds the concrete view references not held by ModalEuroBonusEditBinding and is the target of the
 * three click callback wrappers, identified by source id.
 */
public class ModalEuroBonusEditBindingImpl extends ModalEuroBonusEditBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Nine binding slots in total; the root in slot 0 includes the main_busy layout, and the
     * binding for that include goes to slot 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"main_busy"},
            new int[] {5},
            new int[] {R.layout.main_busy});
        // Views that have ids but no expressions are mapped to slots 6–8 so mapBindings can find
        // them; they reach the base constructor as title, subtitle and input layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.euro_bonus_edit_title, 6);
        sViewsWithIds.put(R.id.euro_bonus_edit_subtitle, 7);
        sViewsWithIds.put(R.id.euro_bonus_edit_input, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included busy overlay; invalidation, pending checks, lifecycle owner and
     * execution on this binding are all forwarded to it.
     */
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView5;
    /**
     * Text input that shows viewModel.euroBonus and, through euroBonusidIsBoundTodo, writes the
     * user's edits back to it.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    /**
     * Underlined text whose visibility follows showTerms and whose click arrives as source id 2.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener euroBonusidIsBoundTodo = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of mboundView1: copies the current text into
        // viewModel.euroBonus, and does nothing when the model or its euroBonus field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.euroBonus.get()
            //         is viewModel.euroBonus.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.euroBonus
            dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelEuroBonus = null;
            // viewModel != null
            boolean viewModelEuroBonusJavaLangObjectNull = false;
            // viewModel
            dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusEdit.ModalEuroBonusEditViewModel viewModel = mViewModel;

            viewModelEuroBonusJavaLangObjectNull = (viewModel) != (null);
            if (viewModelEuroBonusJavaLangObjectNull) {



                viewModelEuroBonus = viewModel.getEuroBonus();
                if (viewModelEuroBonus != null) {
                    viewModelEuroBonus.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Collects the layout's views into the nine slots described by sIncludes and sViewsWithIds and
     * hands the array to the private constructor.
     */
    public ModalEuroBonusEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ModalEuroBonusEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable registration slots, matching ids 0–6 used with
        // updateRegistration; slots 8, 7, 6, 2 and 4 become the base class's input layout,
        // subtitle, title, info image and OK button.
        super(bindingComponent, root, 7
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        // Tags are cleared on the views that carry binding expressions once mapBindings has used
        // them to locate those views.
        this.infoShowCentralsWithEuroBonus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.okButton.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback8 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 3);
        mCallback6 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        mCallback7 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        // Schedules a first full pass so listeners, texts, colors and visibility are all set
        // before the modal is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 is in every mask tested in executeBindings, so
                // this one bit forces a complete refresh, including the listener setup that only
                // 0x100 guards.
                mDirtyFlags = 0x100L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts here because executeBindings runs it through
        // executeBindingsOn.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id of viewModel; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusEdit.ModalEuroBonusEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusEdit.ModalEuroBonusEditViewModel ViewModel) {
        // Bit 0x80 is in every mask, so a new model refreshes all views and re-registers each
        // observed field against the new model's objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the busy overlay's observers follow the same lifecycle as this
        // modal.
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and slot n
        // sets bit 1 << n, e.g. slot 3 (onEnterPressed) sets 0x8; returning true requests a
        // rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsValid((dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty) object, fieldId);
            case 1 :
                return onChangeViewModelEuroBonus((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelButtonsForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelOnEnterPressed((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>>) object, fieldId);
            case 4 :
                return onChangeViewModelIsValid1((dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty) object, fieldId);
            case 5 :
                return onChangeViewModelShowTerms((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsValid(dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty ViewModelIsValid, int fieldId) {
        // Only fieldId 0, a change of the observable's whole value, marks the bit; any other
        // property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEuroBonus(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelEuroBonus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsForegroundColor(androidx.databinding.ObservableInt ViewModelButtonsForegroundColor, int fieldId) {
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
    /**
     * Second registration of viewModel.isValid, in slot 4 with bit 0x10; it drives only okButton's
     * enabled state, while slot 0 drives the button's tint.
     */
    private boolean onChangeViewModelIsValid1(dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty ViewModelIsValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTerms(androidx.databinding.ObservableBoolean ViewModelShowTerms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 belongs to mask 0x1c1, so a background color change is picked up by re-running the
     * isValid branch that chooses the tint.
     */
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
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
        // Flags are copied and cleared under the lock, so changes that arrive while views are
        // updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field initialiseMe viewModel.buttons.backgroundColor.get()
        int viewModelButtonsBackgroundColorGet = 0;
        // field initialiseMe viewModel.buttons.foregroundColor.get()
        int viewModelButtonsForegroundColorGet = 0;
        // field initialiseMe viewModel.isValid.get() ? viewModel.buttons.backgroundColor.get() : @color/main_drawable_grey
        int viewModelValidColor = 0;
        // field initialiseMe viewModel.euroBonus.get()
        java.lang.String viewModelEuroBonusGet = null;
        // field initialiseMe viewModel.isValid.get()
        boolean viewModelIsValidGet1 = false;
        // field initialiseMe viewModel.editEnabled ? @string/button_ok : @string/membership_euroBonus_delete
        java.lang.String viewModelButtonsViewViewMEnabledEuroBonusDeleteViewViewViewMEnabledResourcesGetStringMembershipEuroBonusDeleteViewViewMEnabledResourcesGetStringButtonOk = null;
        // field initialiseMe viewModel.isValid.get()
        boolean viewModelIsValidGet = false;
        // field initialiseMe viewModel.showTerms.get() ? View.VISIBLE : View.GONE
        int viewModelShowTerms = 0;
        // field initialiseMe viewModel.isValid
        dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty viewModelIsValid = null;
        // field initialiseMe viewModelOnEnterPressedGet
        kotlin.jvm.functions.Function0<java.lang.Boolean> viewModelOnEnterPressedGet = null;
        // field initialiseMe viewModel.buttons.backgroundColor
        androidx.databinding.ObservableInt viewModelButtonsBackgroundColor = null;
        // field initialiseMe viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusEdit.ModalEuroBonusEditViewModel viewModel = mViewModel;
        // field initialiseMe viewModel.onEnterPressed
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>> viewModelOnEnterPressed = null;
        // field initialiseMe viewModel != null ? viewModel.showTerms : null
        androidx.databinding.ObservableBoolean viewModelShowTerms1 = null;
        // field initialiseMe viewModel.EuroBonus
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelEuroBonus = null;
        // field initialiseMe viewModel.buttons.foregroundColor
        androidx.databinding.ObservableInt viewModelButtonsForegroundColor1 = null;
        // field initialiseMe viewModel != null ? viewModel.isValid : null
        dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty viewModelIsValid2 = null;
        // field initialiseMe viewModel.buttons
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons1 = null;
        // field initialiseMe viewModel.showTerms.get()
        boolean viewModelShowTermsGet1 = false;
        // field initialiseMe viewModel.busyViewModel
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;
        // field initialiseMe viewModel.editEnabled
        boolean viewModelEditEnabled = false;

        // 0x1ff covers bits 0x1 through 0x100, meaning every field, the model and a full refresh.
        // Higher bits are set only on the local copy to record which branch was taken:
        // 0x2000/0x4000 for isValid false/true, 0x800/0x1000 for editEnabled, and 0x200/0x400 for
        // showTerms.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x1c1 combines isValid slot 0 (0x1), the background color (0x40), the model
            // (0x80) and a full refresh (0x100).
            if ((dirtyFlags & 0x1c1L) != 0) {

                    // read viewModel.isValid
                    viewModelIsValid = viewModel != null ? viewModel.isValid() : null;
                    // Re-points slot 0 at the current isValid object, so a replaced model's old
                    // field no longer triggers rebinds; a null model reads as false.
                    updateRegistration(0, viewModelIsValid);


                    // read viewModel.isValid.get()
                    viewModelIsValidGet = viewModelIsValid != null ? viewModelIsValid.get() : false;
                if((dirtyFlags & 0x1c1L) != 0) {
                    // When isValid is true, bit 0x4000 makes the block below read the buttons'
                    // background color; 0x2000 is tested nowhere else, so the tint falls back to
                    // grey.
                    if(viewModelIsValidGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // Mask 0x182 covers euroBonus slot 1 (0x2), the model and a full refresh; a null model
            // or field leaves the text null.
            if ((dirtyFlags & 0x182L) != 0) {

                    // read viewModel.euroBonus
                    viewModelEuroBonus = viewModel != null ? viewModel.getEuroBonus() : null;
                    updateRegistration(1, viewModelEuroBonus);


                    // read viewModel.euroBonus.get()
                    viewModelEuroBonusGet = viewModelEuroBonus != null ? viewModelEuroBonus.get() : null;
            }
            // Mask 0x184 covers foreground color slot 2; a missing buttons object or color gives 0
            // as okButton's text color.
            if ((dirtyFlags & 0x184L) != 0) {

                    // read viewModel.buttons
                    viewModelButtons1 = viewModel != null ? viewModel.getButtons() : null;

                    // read viewModel.buttons.foregroundColor
                    viewModelButtonsForegroundColor1 = viewModelButtons1 != null ? viewModelButtons1.getForegroundColor() : null;
                    updateRegistration(2, viewModelButtonsForegroundColor1);


                    // read viewModel.buttons.foregroundColor.get()
                    viewModelButtonsForegroundColorGet = viewModelButtonsForegroundColor1 != null ? viewModelButtonsForegroundColor1.get() : 0;
            }
            // Mask 0x180 holds only the model and full-refresh bits, so busyViewModel and
            // editEnabled are plain reads with no observation and refresh only when the model is
            // set or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {

                    // read viewModel.busyViewModel
                    viewModelBusyViewModel = viewModel != null ? viewModel.getBusyViewModel() : null;

                    // read viewModel.editEnabled
                    viewModelEditEnabled = viewModel != null ? viewModel.getEditEnabled() : false;
                // editEnabled picks the OK label: true gives button_ok, and false gives
                // membership_euroBonus_delete; a null model counts as false, so it shows the
                // delete label.
                if((dirtyFlags & 0x180L) != 0) {
                    if(viewModelEditEnabled) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.editEnabled ? @string/button_ok : @string/membership_euroBonus_delete
                    viewModelButtonsViewViewMEnabledEuroBonusDeleteViewViewViewMEnabledResourcesGetStringMembershipEuroBonusDeleteViewViewMEnabledResourcesGetStringButtonOk = ((viewModelEditEnabled) ? (okButton.getResources().getString(R.string.button_ok)) : (okButton.getResources().getString(R.string.membership_euroBonus_delete)));
            }
            // Mask 0x188 covers onEnterPressed slot 3; the function it holds, possibly null, goes
            // to the input's soft-keyboard enter adapter.
            if ((dirtyFlags & 0x188L) != 0) {

                    // read viewModel.onEnterPressed
                    viewModelOnEnterPressed = viewModel != null ? viewModel.getOnEnterPressed() : null;
                    updateRegistration(3, viewModelOnEnterPressed);


                    // read viewModel.onEnterPressed.get()
                    viewModelOnEnterPressedGet = viewModelOnEnterPressed != null ? viewModelOnEnterPressed.get() : null;
            }
            // Mask 0x190 reads isValid again through its own slot 4, separate from slot 0, to
            // enable okButton; a null model or field disables it.
            if ((dirtyFlags & 0x190L) != 0) {

                    // read viewModel.isValid
                    viewModelIsValid2 = viewModel != null ? viewModel.isValid() : null;
                    updateRegistration(4, viewModelIsValid2);


                    // read viewModel.isValid.get()
                    viewModelIsValidGet1 = viewModelIsValid2 != null ? viewModelIsValid2.get() : false;
            }
            // Mask 0x1a0 covers showTerms slot 5; a null model or field counts as false and hides
            // both terms views with GONE.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read viewModel.showTerms
                    viewModelShowTerms1 = viewModel != null ? viewModel.getShowTerms() : null;
                    updateRegistration(5, viewModelShowTerms1);


                    // read viewModel.showTerms.get()
                    viewModelShowTermsGet1 = viewModelShowTerms1 != null ? viewModelShowTerms1.get() : false;
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelShowTermsGet1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.showTerms.get() ? View.VISIBLE : View.GONE
                    viewModelShowTerms = viewModelShowTermsGet1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Reached only when isValid was true in this pass. buttons is fetched again because the
        // 0x184 block may not have run, e.g. when only isValid changed and the dirty value is 0x1.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttons
                    viewModelButtons1 = viewModel.getButtons();
                }

            if (viewModelButtons1 != null) {
                // read viewModel.buttons.backgroundColor
                viewModelButtonsBackgroundColor = viewModelButtons1.getBackgroundColor();
            }
            // Slot 6 is registered only on this path, so background color changes are observed
            // from the first pass in which isValid is true.
            updateRegistration(6, viewModelButtonsBackgroundColor);


                // read viewModel.buttons.backgroundColor.get()
                viewModelButtonsBackgroundColorGet = viewModelButtonsBackgroundColor != null ? viewModelButtonsBackgroundColor.get() : 0;
        }

        // Tint example: isValid true with buttons background color C gives C; isValid false gives
        // main_drawable_grey from okButton's resources, whatever the buttons color is.
        if ((dirtyFlags & 0x1c1L) != 0) {

                // read viewModel.isValid.get() ? viewModel.buttons.backgroundColor.get() : @color/main_drawable_grey
                viewModelValidColor = ((viewModelIsValidGet) ? (viewModelButtonsBackgroundColorGet) : (getColorFromResource(okButton, R.color.main_drawable_grey)));
        }
        // 0x100 is set only by invalidateAll, so the click listeners, the inverse text watcher and
        // the underline are installed at first binding and after any full invalidation, never on
        // ordinary field changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.infoShowCentralsWithEuroBonus.setOnClickListener(mCallback6);

            // Only the attribute-changed listener is passed, so each text change calls
            // euroBonusidIsBoundTodo.onChange and pushes the text into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, euroBonusidIsBoundTodo);

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.mboundView3, true);

            this.mboundView3.setOnClickListener(mCallback7);

            this.okButton.setOnClickListener(mCallback8);

        }
        // The info image and the underlined text share one visibility value taken from showTerms.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.infoShowCentralsWithEuroBonus.setVisibility(viewModelShowTerms);
            this.mboundView3.setVisibility(viewModelShowTerms);
        }
        // Model-level values: the busy model for the overlay, the input enabled only when
        // editEnabled is true, and the OK label chosen from editEnabled.
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView5.setViewModel(viewModelBusyViewModel);
            this.mboundView1.setEnabled(viewModelEditEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.okButton, viewModelButtonsViewViewMEnabledEuroBonusDeleteViewViewViewMEnabledResourcesGetStringMembershipEuroBonusDeleteViewViewMEnabledResourcesGetStringButtonOk);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEuroBonusGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setOnEnterInSoftKeyboardListener(this.mboundView1, viewModelOnEnterPressedGet);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintButton(this.okButton, viewModelValidColor);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.okButton.setEnabled(viewModelIsValidGet1);
        }
        // Mask 0x184 applies the foreground color read above; it is 0 when the model, its buttons
        // or the color is missing.
        if ((dirtyFlags & 0x184L) != 0) {

            this.okButton.setTextColor(viewModelButtonsForegroundColorGet);
        }
        // Runs the included binding last, so its pending changes, including a busy model set just
        // above, are applied in this same pass.
        executeBindingsOn(mboundView5);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each wrapper in the constructor: 1 for the info image, 2 for
        // the underlined terms text and 3 for okButton. Clicks that arrive while no model is set
        // are dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusEdit.ModalEuroBonusEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Ids 1 and 2 call the same model method, so the info image and the terms text
                    // act alike.
                    viewModel.onClickShowCentralsWithEuroBonus();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusEdit.ModalEuroBonusEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickShowCentralsWithEuroBonus();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusEdit.ModalEuroBonusEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // okButton's label depends on editEnabled, but a click always calls
                    // onClickSubmit, leaving the outcome to the model.
                    viewModel.onClickSubmit();
                }
                break;
            }
        }
    }
}
