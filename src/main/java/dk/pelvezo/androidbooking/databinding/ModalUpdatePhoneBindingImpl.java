/*
 * Binds a modal for entering a phone number, an optional name and a country code to a
 * ModalUpdatePhoneViewModel. It keeps the views in step with the view model's observable fields
 * and sends clicks, focus changes and typed text back to it. Each observable the view model
 * exposes is registered at a fixed slot; when it changes, onFieldChange sets that slot's bit in
 * mDirtyFlags and a rebind is requested. executeBindings then takes and clears the flags under the
 * object lock, rereads only the values whose mask bits are set, and pushes them to the views and
 * to the two included layouts. Listener objects call back with a numeric source id into the two
 * _internalCallback methods, and two inverse listeners write edited text into nameLine and
 * phoneLine.
 */
package dk.pelvezo.androidbooking.databinding;

import dk.pelvezo.androidbooking.R;

/**
 * Implementing both callback listener interfaces lets every click or focus listener created in the
 * constructor route back here with its own source id, dispatched in _internalCallbackOnClick and
 * _internalCallbackOnFocusChange.
 */
public class ModalUpdatePhoneBindingImpl extends ModalUpdatePhoneBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener, dk.pelvezo.androidbooking.generated.callback.OnFocusChangeListener.Listener {

    /**
     * Records which layouts are included into the root layout and which slot of the mapped
     * bindings array each included binding lands in.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the size of the bindings array: slot 0 is the root, slots 1 to 9 and 12 go to the
        // superclass's view fields, and slots 10 and 11 hold the included layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Both layouts are included under the root at index 0; main_busy's binding goes to slot 10
        // and common_country_code_picker's to slot 11, which the constructor casts to
        // MainBusyBinding and CommonCountryCodePickerBinding.
        sIncludes.setIncludes(0, 
            new String[] {"main_busy", "common_country_code_picker"},
            new int[] {10, 11},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_busy,
                dk.pelvezo.androidbooking.R.layout.common_country_code_picker});
        sViewsWithIds = new android.util.SparseIntArray();
        // The bottom barrier carries no binding expression, so it is found by its id and stored at
        // slot 12 rather than located by a tag.
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.menu_update_phone_bottom_barrier, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included busy layout; it receives the view model's busy view model and is
     * invalidated, checked for pending work, given the lifecycle owner and executed together with
     * this binding.
     */
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView01;
    private final dk.pelvezo.androidbooking.databinding.CommonCountryCodePickerBinding mboundView02;
    // listeners
    private final android.view.View.OnClickListener mCallback152;
    /**
     * Focus listener for the phone field, routed with source id 3; the click listeners use ids 1,
     * 2, 4 and 5, so ids never overlap between the two dispatch methods.
     */
    private final android.view.View.OnFocusChangeListener mCallback153;
    private final android.view.View.OnClickListener mCallback154;
    private final android.view.View.OnClickListener mCallback155;
    private final android.view.View.OnClickListener mCallback151;
    // dirty flag bits, one per observed field plus the view model and the full invalidation
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root view, fills a 13-slot array with the tagged views, the
     * included bindings and the id-mapped barrier, and hands that array to the private
     * constructor.
     */
    public ModalUpdatePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Casts the mapped slots into the superclass's view fields, clears the tags that mapBindings
     * used to find the views, and attaches the included bindings to this one.
     */
    private ModalUpdatePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (android.view.View) bindings[8]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (dk.pelvezo.androidbooking.androidviews.EditField) bindings[4]
            , (dk.pelvezo.androidbooking.androidviews.EditField) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The tags served only to locate these views during mapping, so each is set to null once
        // its view is stored.
        this.bottomSpacing.setTag(null);
        this.mainOrderButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[10];
        // setContainedBinding links the included busy binding to this binding as its container.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (dk.pelvezo.androidbooking.databinding.CommonCountryCodePickerBinding) bindings[11];
        setContainedBinding(this.mboundView02);
        this.menuValidatePhoneDescription.setTag(null);
        this.menuValidatePhoneInputCountryCode.setTag(null);
        this.menuValidatePhoneInputName.setTag(null);
        this.menuValidatePhoneInputPhone.setTag(null);
        this.phoneContactsClickCatcher.setTag(null);
        this.phoneContactsIcon.setTag(null);
        this.phoneContactsLabel.setTag(null);
        // setRootTag ties the root view to this binding so the binding can be looked up from the
        // root view later.
        setRootTag(root);
        // listeners
        mCallback152 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        mCallback153 = new dk.pelvezo.androidbooking.generated.callback.OnFocusChangeListener(this, 3);
        mCallback154 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 4);
        mCallback155 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 5);
        mCallback151 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // invalidateAll comes after every listener above is assigned, so the first binding pass,
        // which attaches them under bit 0x4000, never installs a null listener.
        invalidateAll();
    }

    /**
     * Marks everything dirty with bit 0x4000 alone: every update mask in executeBindings contains
     * 0x4000, so the next pass reapplies every value and reattaches all listeners. The included
     * bindings are invalidated as well, and then a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the all-ones value the field starts with;
                // 0x4000 by itself already selects every update.
                mDirtyFlags = 0x4000L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or either included binding still has unapplied changes; this
     * binding's own flags are read under the same lock that the change handlers write them under.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 6, the view model, is accepted, and any other id returns false so the
     * caller can tell that this layout has no such variable. A value of the wrong type fails the
     * cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.ModalUpdatePhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets bit 0x2000, which every update mask except the listener
     * mask 0x4000 contains. The next pass therefore rereads every observable from the new model
     * and moves each registration slot to it. notifyPropertyChanged(6) then informs callbacks
     * observing this binding's variable.
     */
    @Override
    public void setViewModel(dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.ModalUpdatePhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Hands the lifecycle owner to both included bindings as well, so all three observe with the
     * same owner.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered through updateRegistration changes; localFieldId is the
     * slot it was registered at in executeBindings. Each case casts the object to the type stored
     * at that slot and sets the matching dirty bit. Returning true asks for a rebind; an unknown
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitleLabel((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelContentDescription((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelShowAddFromPhoneContacts((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelOnEnterPressed((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>>) object, fieldId);
            case 5 :
                return onChangeViewModelShowNameField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelShakeNameTrigger((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelCountryCodeLine((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 9 :
                return onChangeViewModelPhoneLine((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 10 :
                return onChangeViewModelButtonsForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelNameLine((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 12 :
                return onChangeViewModelShakePhoneTrigger((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below has this shape: only fieldId 0, a change of the whole observable, sets a
     * bit, and slot n always sets bit 1 << n, e.g. slot 9 (phoneLine) sets 0x200. Any other
     * fieldId returns false and schedules nothing.
     */
    private boolean onChangeViewModelIsValid(androidx.databinding.ObservableBoolean ViewModelIsValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleLabel(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelTitleLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentDescription(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelContentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAddFromPhoneContacts(androidx.databinding.ObservableBoolean ViewModelShowAddFromPhoneContacts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * onEnterPressed holds a function value, so replacing that function, not calling it, sets
     * 0x10, and the next pass hands the new function to both input fields.
     */
    private boolean onChangeViewModelOnEnterPressed(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>> ViewModelOnEnterPressed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNameField(androidx.databinding.ObservableBoolean ViewModelShowNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 belongs to the 0x6041 mask, so a change of the buttons' background color reruns the
     * isValid check before the order button is tinted again.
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
    private boolean onChangeViewModelShakeNameTrigger(androidx.databinding.ObservableBoolean ViewModelShakeNameTrigger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountryCodeLine(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelCountryCodeLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Typing in the phone field also lands here, because the inverse listener stores the typed
     * text into phoneLine, which notifies this slot.
     */
    private boolean onChangeViewModelPhoneLine(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelPhoneLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsForegroundColor(androidx.databinding.ObservableInt ViewModelButtonsForegroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Typing in the name field lands here as well, through the inverse listener that stores the
     * text into nameLine.
     */
    private boolean onChangeViewModelNameLine(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelNameLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShakePhoneTrigger(androidx.databinding.ObservableBoolean ViewModelShakePhoneTrigger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in three stages: it snapshots and clears the flags, computes the
     * values for each dirty group, and then pushes them to the views in a second series of checks
     * against the same masks before running the included bindings. Locals keep their defaults
     * (false, 0, null) when the view model or an observable is null. A missing model therefore
     * yields null text, a GONE name field, hidden contacts views with a visible bottomSpacing, and
     * a grey order button.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelIsValidGet = false;
        boolean viewModelShakePhoneTriggerGet = false;
        boolean viewModelShakeNameTriggerGet = false;
        int viewModelShowAddFromPhoneContactsViewVISIBLEViewGONE = 0;
        int viewModelShowAddFromPhoneContactsViewGONEViewVISIBLE = 0;
        int viewModelShowNameFieldViewVISIBLEViewGONE = 0;
        int buttonsForegroundColorGet = 0;
        int buttonsBackgroundColorGet = 0;
        java.lang.String viewModelTitleLabelGet = null;
        java.lang.String viewModelContentDescriptionGet = null;
        java.lang.String viewModelCountryCodeLineGet = null;
        java.lang.String viewModelPhoneLineGet = null;
        java.lang.String viewModelNameLineGet = null;
        kotlin.jvm.functions.Function0<java.lang.Boolean> viewModelOnEnterPressedGet = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.common.countryPicker.CountryPickerViewModel viewModelCountryPickerViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.ModalUpdatePhoneViewModel viewModel = mViewModel;

        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x7fff covers the 13 field bits, the view model bit 0x2000 and the full-invalidation bit
        // 0x4000; when none of them is set, nothing is reread from the model.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // Example: when shakePhone's trigger flips, its handler sets 0x1000, so dirtyFlags is
            // 0x1000; only this block and the matching 0x7000 block further down run, and
            // shakeView receives the new value for the phone field.
            if ((dirtyFlags & 0x7000L) != 0) {
                dk.pelvezo.androidbooking.gui.viewmodel.common.ShakeViewModel shakePhone = null;
                androidx.databinding.ObservableBoolean shakePhoneTrigger = null;

                if (viewModel != null) {
                    // read viewModel.shakePhone
                    shakePhone = viewModel.getShakePhone();
                }

                if (shakePhone != null) {
                    // read viewModel.shakePhone.getTrigger()
                    shakePhoneTrigger = shakePhone.getTrigger();
                }
                // updateRegistration starts listening to this observable at slot 12 and drops
                // whatever was registered there before; passing null only leaves the slot empty.
                updateRegistration(12, shakePhoneTrigger);

                if (shakePhoneTrigger != null) {
                    // read viewModel.shakePhone.getTrigger().get()
                    viewModelShakePhoneTriggerGet = shakePhoneTrigger.get();
                }
            }
            // isValid and the buttons' background color both feed the order button's tint, hence
            // one mask covering bits 0x1, 0x40 and the two model bits. The outcome is recorded as
            // a derived bit: 0x100000 when valid and 0x80000 when not, and only the valid case
            // reads the background color further down.
            if ((dirtyFlags & 0x6041L) != 0) {
                androidx.databinding.ObservableBoolean isValid = null;

                if (viewModel != null) {
                    // read viewModel.isValid
                    isValid = viewModel.isValid();
                }
                updateRegistration(0, isValid);

                if (isValid != null) {
                    // read viewModel.isValid.get()
                    viewModelIsValidGet = isValid.get();
                }
                if(viewModelIsValidGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // Example: setting titleLabel in the view model notifies slot 1, whose handler sets
            // 0x2; this block then rereads the string, and the 0x6002 check further down passes it
            // to menuValidatePhoneDescription.
            if ((dirtyFlags & 0x6002L) != 0) {
                dk.pelvezo.androidbooking.androidViewModel.ObservableString titleLabel = null;

                if (viewModel != null) {
                    // read viewModel.titleLabel
                    titleLabel = viewModel.getTitleLabel();
                }
                updateRegistration(1, titleLabel);

                if (titleLabel != null) {
                    // read viewModel.titleLabel.get()
                    viewModelTitleLabelGet = titleLabel.get();
                }
            }
            // Reads buttons, a ColorViewModel, for its foreground color; buttons is read a second
            // time below for the background color, but only when isValid is true.
            if ((dirtyFlags & 0x6400L) != 0) {
                androidx.databinding.ObservableInt buttonsForegroundColor = null;

                if (viewModel != null) {
                    // read viewModel.buttons
                    viewModelButtons = viewModel.getButtons();
                }

                if (viewModelButtons != null) {
                    // read viewModel.buttons.foregroundColor
                    buttonsForegroundColor = viewModelButtons.getForegroundColor();
                }
                updateRegistration(10, buttonsForegroundColor);

                if (buttonsForegroundColor != null) {
                    // read viewModel.buttons.foregroundColor.get()
                    buttonsForegroundColorGet = buttonsForegroundColor.get();
                }
            }
            // The busy and country picker view models come from plain getters, not observables, so
            // they are refreshed only when the view model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0x6000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getBusyViewModel()
                    viewModelBusyViewModel = viewModel.getBusyViewModel();
                    // read viewModel.getCountryPickerViewModel()
                    viewModelCountryPickerViewModel = viewModel.getCountryPickerViewModel();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                dk.pelvezo.androidbooking.androidViewModel.ObservableString contentDescription = null;

                if (viewModel != null) {
                    // read viewModel.contentDescription
                    contentDescription = viewModel.getContentDescription();
                }
                updateRegistration(2, contentDescription);

                if (contentDescription != null) {
                    // read viewModel.contentDescription.get()
                    viewModelContentDescriptionGet = contentDescription.get();
                }
            }
            // One boolean drives two opposite visibilities: true shows the contacts click catcher,
            // icon and label and hides bottomSpacing, and false does the reverse.
            if ((dirtyFlags & 0x6008L) != 0) {
                androidx.databinding.ObservableBoolean showAddFromPhoneContacts = null;
                boolean viewModelShowAddFromPhoneContactsGet = false;

                if (viewModel != null) {
                    // read viewModel.showAddFromPhoneContacts
                    showAddFromPhoneContacts = viewModel.getShowAddFromPhoneContacts();
                }
                updateRegistration(3, showAddFromPhoneContacts);

                if (showAddFromPhoneContacts != null) {
                    // read viewModel.showAddFromPhoneContacts.get()
                    viewModelShowAddFromPhoneContactsGet = showAddFromPhoneContacts.get();
                }
                if(viewModelShowAddFromPhoneContactsGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }

                // read (viewModel.showAddFromPhoneContacts.get() ? View.VISIBLE : View.GONE)
                viewModelShowAddFromPhoneContactsViewVISIBLEViewGONE = ((viewModelShowAddFromPhoneContactsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if(!viewModelShowAddFromPhoneContactsGet) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }

                // read (viewModel.showAddFromPhoneContacts.get() ? View.GONE : View.VISIBLE)
                viewModelShowAddFromPhoneContactsViewGONEViewVISIBLE = ((viewModelShowAddFromPhoneContactsGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Only the function reference stored in onEnterPressed is read here; it is handed
            // unchanged to both input fields below, so the function itself is invoked by the
            // adapter and never in this pass.
            if ((dirtyFlags & 0x6010L) != 0) {
                androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>> onEnterPressed = null;

                if (viewModel != null) {
                    // read viewModel.onEnterPressed
                    onEnterPressed = viewModel.getOnEnterPressed();
                }
                updateRegistration(4, onEnterPressed);

                if (onEnterPressed != null) {
                    // read viewModel.onEnterPressed.get()
                    viewModelOnEnterPressedGet = onEnterPressed.get();
                }
            }
            // showNameField maps to VISIBLE or GONE for the name field, and GONE removes the field
            // from the layout rather than leaving an empty space.
            if ((dirtyFlags & 0x6020L) != 0) {
                androidx.databinding.ObservableBoolean showNameField = null;
                boolean viewModelShowNameFieldGet = false;

                if (viewModel != null) {
                    // read viewModel.showNameField
                    showNameField = viewModel.getShowNameField();
                }
                updateRegistration(5, showNameField);

                if (showNameField != null) {
                    // read viewModel.showNameField.get()
                    viewModelShowNameFieldGet = showNameField.get();
                }
                if(viewModelShowNameFieldGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }

                // read (viewModel.showNameField.get() ? View.VISIBLE : View.GONE)
                viewModelShowNameFieldViewVISIBLEViewGONE = ((viewModelShowNameFieldGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                dk.pelvezo.androidbooking.androidViewModel.ObservableString countryCodeLine = null;

                if (viewModel != null) {
                    // read viewModel.countryCodeLine
                    countryCodeLine = viewModel.getCountryCodeLine();
                }
                updateRegistration(8, countryCodeLine);

                if (countryCodeLine != null) {
                    // read viewModel.countryCodeLine.get()
                    viewModelCountryCodeLineGet = countryCodeLine.get();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                dk.pelvezo.androidbooking.androidViewModel.ObservableString phoneLine = null;

                if (viewModel != null) {
                    // read viewModel.phoneLine
                    phoneLine = viewModel.getPhoneLine();
                }
                updateRegistration(9, phoneLine);

                if (phoneLine != null) {
                    // read viewModel.phoneLine.get()
                    viewModelPhoneLineGet = phoneLine.get();
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                dk.pelvezo.androidbooking.androidViewModel.ObservableString nameLine = null;

                if (viewModel != null) {
                    // read viewModel.nameLine
                    nameLine = viewModel.getNameLine();
                }
                updateRegistration(11, nameLine);

                if (nameLine != null) {
                    // read viewModel.nameLine.get()
                    viewModelNameLineGet = nameLine.get();
                }
            }
            // Follows the same pattern as shakePhone, using slot 7 and bit 0x80, and feeds
            // shakeView on the name field.
            if ((dirtyFlags & 0x6080L) != 0) {
                dk.pelvezo.androidbooking.gui.viewmodel.common.ShakeViewModel shakeName = null;
                androidx.databinding.ObservableBoolean shakeNameTrigger = null;

                if (viewModel != null) {
                    // read viewModel.shakeName
                    shakeName = viewModel.getShakeName();
                }

                if (shakeName != null) {
                    // read viewModel.shakeName.getTrigger()
                    shakeNameTrigger = shakeName.getTrigger();
                }
                updateRegistration(7, shakeNameTrigger);

                if (shakeNameTrigger != null) {
                    // read viewModel.shakeName.getTrigger().get()
                    viewModelShakeNameTriggerGet = shakeNameTrigger.get();
                }
            }
        }
        // Runs only when the 0x6041 block above found isValid true, so while the form is invalid
        // the background color is neither read nor registered.
        if ((dirtyFlags & 0x100000L) != 0) {
            androidx.databinding.ObservableInt buttonsBackgroundColor = null;

                if (viewModel != null) {
                    // read viewModel.buttons
                    viewModelButtons = viewModel.getButtons();
                }

                if (viewModelButtons != null) {
                    // read viewModel.buttons.backgroundColor
                    buttonsBackgroundColor = viewModelButtons.getBackgroundColor();
                }
                updateRegistration(6, buttonsBackgroundColor);

                if (buttonsBackgroundColor != null) {
                    // read viewModel.buttons.backgroundColor.get()
                    buttonsBackgroundColorGet = buttonsBackgroundColor.get();
                }
        }
        // Chooses the tint: the buttons' background color when valid, otherwise main_drawable_grey
        // resolved through the order button's context. Example: with isValid false the button is
        // grey whatever the background color holds.
        if ((dirtyFlags & 0x6041L) != 0) {
            // read viewModel.isValid.get() ? viewModel.buttons.backgroundColor.get() : @color/main_drawable_grey
            buttonsBackgroundColorGet = ((viewModelIsValidGet) ? (buttonsBackgroundColorGet) : (getColorFromResource(mainOrderButton, R.color.main_drawable_grey)));
        }
        if ((dirtyFlags & 0x6008L) != 0) {

                this.bottomSpacing.setVisibility(viewModelShowAddFromPhoneContactsViewGONEViewVISIBLE);
                this.phoneContactsClickCatcher.setVisibility(viewModelShowAddFromPhoneContactsViewVISIBLEViewGONE);
                this.phoneContactsIcon.setVisibility(viewModelShowAddFromPhoneContactsViewVISIBLEViewGONE);
                this.phoneContactsLabel.setVisibility(viewModelShowAddFromPhoneContactsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6041L) != 0) {

                dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintButton(this.mainOrderButton, buttonsBackgroundColorGet);
        }
        // Listeners and text watchers are attached only on a full invalidation, normally once
        // after construction. They read mViewModel when they fire, so a later setViewModel does
        // not need to reattach them.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.mainOrderButton.setOnClickListener(mCallback155);
            this.mboundView0.setOnClickListener(mCallback151);
            this.menuValidatePhoneInputCountryCode.setOnClickListener(mCallback152);
            // Watches the name field through the inverse listener, which copies the text into
            // nameLine; the three null arguments install no other text hooks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.menuValidatePhoneInputName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, menuValidatePhoneInputNameandroidTextAttrChanged);
            this.menuValidatePhoneInputPhone.setOnFocusChangeListener(mCallback153);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.menuValidatePhoneInputPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, menuValidatePhoneInputPhoneandroidTextAttrChanged);
            this.phoneContactsClickCatcher.setOnClickListener(mCallback154);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

                this.mainOrderButton.setTextColor(buttonsForegroundColorGet);
        }
        // The root's content description is applied only when getBuildSdkInt reports level 4 or
        // higher.
        if ((dirtyFlags & 0x6004L) != 0) {

            if (getBuildSdkInt() >= 4) {

                this.mboundView0.setContentDescription(viewModelContentDescriptionGet);
            }
        }
        // The child view models may be null; each included binding applies what it received when
        // executeBindingsOn runs it at the end of this pass.
        if ((dirtyFlags & 0x6000L) != 0) {

                this.mboundView01.setViewModel(viewModelBusyViewModel);
                this.mboundView02.setViewModel(viewModelCountryPickerViewModel);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuValidatePhoneDescription, viewModelTitleLabelGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuValidatePhoneInputCountryCode, viewModelCountryCodeLineGet);
        }
        // Both input fields share the one onEnterPressed function, so pressing enter in either
        // field reaches the same handler.
        if ((dirtyFlags & 0x6010L) != 0) {

                dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setOnEnterInSoftKeyboardListener(this.menuValidatePhoneInputName, viewModelOnEnterPressedGet);
                dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setOnEnterInSoftKeyboardListener(this.menuValidatePhoneInputPhone, viewModelOnEnterPressedGet);
        }
        // shakeView receives the trigger's current value each time bit 0x80 or a model bit is set,
        // not only when the trigger becomes true.
        if ((dirtyFlags & 0x6080L) != 0) {

                dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.shakeView(this.menuValidatePhoneInputName, viewModelShakeNameTriggerGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuValidatePhoneInputName, viewModelNameLineGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

                // read viewModel.showNameField.get() ? View.VISIBLE : View.GONE
                this.menuValidatePhoneInputName.setVisibility(viewModelShowNameFieldViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

                dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.shakeView(this.menuValidatePhoneInputPhone, viewModelShakePhoneTriggerGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuValidatePhoneInputPhone, viewModelPhoneLineGet);
        }
        // The included bindings run their own pending work after this binding has handed them new
        // view models, so those models are applied in the same pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.ModalUpdatePhoneViewModel viewModel = mViewModel;

        // Source ids match the listeners built in the constructor: 1 is the root view and calls
        // onClickCountryCodeClose, 2 is the country code input and calls onClickCountryCodeOpen, 4
        // is the contacts click catcher and calls onClickAddFromPhoneContacts, and 5 is the order
        // button and calls onClickSubmit. Id 3 belongs to the focus listener, so it has no case
        // here, and while no view model is set every click is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickCountryCodeClose();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickCountryCodeOpen();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickAddFromPhoneContacts();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickSubmit();
                }
                break;
            }
        }
    }
    /**
     * Only the phone field has a focus listener (id 3), so sourceId is not checked; the new focus
     * state callbackArg_1 goes straight to onPhoneFocusChange.
     */
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.ModalUpdatePhoneViewModel viewModel = mViewModel;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onPhoneFocusChange(callbackArg_1);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener menuValidatePhoneInputNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in the name field: it reads the current text and stores it in
        // nameLine, which notifies slot 11 and schedules a rebind that applies nameLine to the
        // field again. It does nothing when the view model or nameLine is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.nameLine.get()
            //         is viewModel.nameLine.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(menuValidatePhoneInputName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.ModalUpdatePhoneViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // viewModel.nameLine
                dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelNameLine = viewModel.getNameLine();

                if (viewModelNameLine != null) {

                    (viewModelNameLine).set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Works like the name listener but for the phone field and phoneLine (slot 9, bit 0x200), and
     * is installed together with the phone field's focus listener on a full invalidation.
     */
    private androidx.databinding.InverseBindingListener menuValidatePhoneInputPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneLine.get()
            //         is viewModel.phoneLine.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(menuValidatePhoneInputPhone);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.ModalUpdatePhoneViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // viewModel.phoneLine
                dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelPhoneLine = viewModel.getPhoneLine();

                if (viewModelPhoneLine != null) {

                    (viewModelPhoneLine).set(callbackArg_0);
                }
            }
        }
    };
}
