/*
 * Connects a profile registration menu layout to its view model. Pending work is tracked as a
 * bitmask: setViewModel, invalidateAll and onFieldChange set bits and request a rebind.
 * executeBindings takes a snapshot of the mask, reads only the observable values whose bits are
 * set, re-registers observers on them, and writes the results to views. It also passes
 * sub-view-models to six nested bindings and runs their bindings in the same pass. Four click
 * listeners made in the constructor all route through _internalCallbackOnClick to view-model
 * actions, which are skipped while no view model is set.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import dk.pelvezo.androidbooking.BR;
import dk.pelvezo.androidbooking.R;

public class MenuProfileRegistrationBindingImpl extends MenuProfileRegistrationBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table holds 16 binding slots, the same count mapBindings receives. Each setIncludes
        // call says which included layouts sit under the view in a parent slot and which slots
        // receive their bindings: slot 1 gets the header button (slot 9), slot 4 gets three edit
        // lines (slots 10 to 12), and slot 7 gets the busy overlay and the country code picker
        // (slots 13 and 14).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"menu_header_right_icon_text_button"},
            new int[] {9},
            new int[] {dk.pelvezo.androidbooking.R.layout.menu_header_right_icon_text_button});
        sIncludes.setIncludes(4, 
            new String[] {"menu_edit_text_line", "menu_edit_text_line", "menu_edit_text_line"},
            new int[] {10, 11, 12},
            new int[] {dk.pelvezo.androidbooking.R.layout.menu_edit_text_line, dk.pelvezo.androidbooking.R.layout.menu_edit_text_line, dk.pelvezo.androidbooking.R.layout.menu_edit_text_line});
        sIncludes.setIncludes(7, 
            new String[] {"main_busy", "common_country_code_picker"},
            new int[] {13, 14},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_busy, dk.pelvezo.androidbooking.R.layout.common_country_code_picker});
        // menu_content_container is found by view id, not by binding tag, and lands in slot 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_content_container, 15);
    }
    // views
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView7;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    /**
     * Bit layout: 0x1 to 0x1000 are the 13 observed fields, where local id n maps to bit 1<<n.
     * 0x2000 means the view model was replaced and 0x4000 means full invalidation. The
     * constructor's invalidateAll overwrites the initial -1 with 0x4000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 16-element array, indexed as described for
     * sIncludes and sViewsWithIds.
     */
    public MenuProfileRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MenuProfileRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the local field count, matching onFieldChange cases 0 to 12. Each array index
        // passed here must match the slot used in sIncludes, so the two must be edited together.
        super(bindingComponent, root, 13
            , (dk.pelvezo.androidbooking.databinding.CommonCountryCodePickerBinding) bindings[14]
            , (dk.pelvezo.androidbooking.databinding.MenuEditTextLineBinding) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (dk.pelvezo.androidbooking.databinding.MenuEditTextLineBinding) bindings[12]
            , (dk.pelvezo.androidbooking.databinding.MenuEditTextLineBinding) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (dk.pelvezo.androidbooking.androidviews.AutoResizeTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (dk.pelvezo.androidbooking.databinding.MenuHeaderRightIconTextButtonBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[8]
            );
        // Registering nested bindings as contained lets their changes reach this binding through
        // onFieldChange.
        setContainedBinding(this.countryCodePicker);
        setContainedBinding(this.email);
        // The busy overlay binding in slot 13 is kept only in this class, so it has no accessor in
        // the base type.
        this.mboundView7 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[13];
        setContainedBinding(this.mboundView7);
        // Clears the tags mapBindings used to locate these views.
        this.menuButtonCountryCodeContainer.setTag(null);
        this.menuCreateAccountCountryCode.setTag(null);
        setContainedBinding(this.menuCreateAccountName);
        setContainedBinding(this.menuCreateAccountPhone);
        this.menuHeaderContainer.setTag(null);
        this.menuHeaderLabel.setTag(null);
        this.menuHeaderLeftAction.setTag(null);
        setContainedBinding(this.menuHeaderRightAction);
        this.menuRoot.setTag(null);
        this.profileEmailLines.setTag(null);
        this.registrationHeaderMessage.setTag(null);
        this.submitButton.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback82 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        mCallback83 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        mCallback84 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 3);
        mCallback85 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 4);
        // Makes sure the first executeBindings writes every view, listeners and header icon
        // included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every group mask in executeBindings contains
                // 0x4000. For example, 0x6004 is 0x4000|0x2000|0x4, so this single bit
                // re-evaluates every group.
                mDirtyFlags = 0x4000L;
        }
        // Nested bindings are invalidated as well so their next pass also rewrites everything.
        menuHeaderRightAction.invalidateAll();
        email.invalidateAll();
        menuCreateAccountPhone.invalidateAll();
        menuCreateAccountName.invalidateAll();
        mboundView7.invalidateAll();
        countryCodePicker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first, then each nested binding, returning at the
        // first that has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuHeaderRightAction.hasPendingBindings()) {
            return true;
        }
        if (email.hasPendingBindings()) {
            return true;
        }
        if (menuCreateAccountPhone.hasPendingBindings()) {
            return true;
        }
        if (menuCreateAccountName.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (countryCodePicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 6, the view model, is accepted. Any other id returns false so the
        // caller knows nothing was set.
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.profileRegistration.MenuProfileRegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.profileRegistration.MenuProfileRegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x2000 makes every group test pass, so all values are re-read from the new
            // view model, or reset to defaults if it is null.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies anyone observing this binding's own viewModel property, then schedules a
        // rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuHeaderRightAction.setLifecycleOwner(lifecycleOwner);
        email.setLifecycleOwner(lifecycleOwner);
        menuCreateAccountPhone.setLifecycleOwner(lifecycleOwner);
        menuCreateAccountName.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        countryCodePicker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or to a contained binding. Example:
        // headerText is registered as slot 5, so a change to it arrives as case 5 and sets bit
        // 0x20. An unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuCreateAccountPhone((dk.pelvezo.androidbooking.databinding.MenuEditTextLineBinding) object, fieldId);
            case 1 :
                return onChangeCountryCodePicker((dk.pelvezo.androidbooking.databinding.CommonCountryCodePickerBinding) object, fieldId);
            case 2 :
                return onChangeViewModelButtonText((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelCountryPickerViewModelCountryPickerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeMenuHeaderRightAction((dk.pelvezo.androidbooking.databinding.MenuHeaderRightIconTextButtonBinding) object, fieldId);
            case 5 :
                return onChangeViewModelHeaderText((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelTitle((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelSwitchButtonText((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 8 :
                return onChangeViewModelAnimateScaleY((androidx.databinding.ObservableFloat) object, fieldId);
            case 9 :
                return onChangeViewModelShowCreateAccountGui((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelCountryCodeLine((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 11 :
                return onChangeMenuCreateAccountName((dk.pelvezo.androidbooking.databinding.MenuEditTextLineBinding) object, fieldId);
            case 12 :
                return onChangeEmail((dk.pelvezo.androidbooking.databinding.MenuEditTextLineBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the bit and returns true. Notifications
     * naming a specific property are ignored.
     */
    private boolean onChangeMenuCreateAccountPhone(dk.pelvezo.androidbooking.databinding.MenuEditTextLineBinding MenuCreateAccountPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountryCodePicker(dk.pelvezo.androidbooking.databinding.CommonCountryCodePickerBinding CountryCodePicker, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountryPickerViewModelCountryPickerVisible(androidx.databinding.ObservableBoolean ViewModelCountryPickerViewModelCountryPickerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuHeaderRightAction(dk.pelvezo.androidbooking.databinding.MenuHeaderRightIconTextButtonBinding MenuHeaderRightAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderText(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelHeaderText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwitchButtonText(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelSwitchButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the float used as the country code view's Y scale: any whole-object change
     * sets bit 0x100.
     */
    private boolean onChangeViewModelAnimateScaleY(androidx.databinding.ObservableFloat ViewModelAnimateScaleY, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCreateAccountGui(androidx.databinding.ObservableBoolean ViewModelShowCreateAccountGui, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountryCodeLine(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelCountryCodeLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuCreateAccountName(dk.pelvezo.androidbooking.databinding.MenuEditTextLineBinding MenuCreateAccountName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmail(dk.pelvezo.androidbooking.databinding.MenuEditTextLineBinding Email, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what views receive when the view model or one of its observables is
        // null. For example, a null showCreateAccountGui leaves false, which maps to INVISIBLE,
        // and a null animateScaleY leaves 0.0f.
        java.lang.String viewModelHeaderTextGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelButtonText = null;
        java.lang.String viewModelButtonTextGet = null;
        androidx.databinding.ObservableBoolean viewModelCountryPickerVisible = null;
        boolean viewModelCountryPickerVisibleGet = false;
        dk.pelvezo.androidbooking.gui.viewmodel.common.countryPicker.CountryPickerViewModel viewModelCountryPickerViewModel = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelSwitchButtonText = null;
        androidx.databinding.ObservableFloat viewModelAnimateScaleY = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel viewModelNameField = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel viewModelPhoneField = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel viewModelEmailField = null;
        androidx.databinding.ObservableBoolean viewModelShowCreateAccountGui = null;
        boolean viewModelShowCreateAccountGuiGet = false;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelHeaderText = null;
        int viewModelShowCreateAccountGuiViewVisibleViewInvisible = 0;
        int viewModelCountryPickerViewModelCountryPickerVisibleColorBlackColorMainOrderTextGrey = 0;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelSwitchButtonTextGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelTitle = null;
        java.lang.String viewModelCountryCodeLineGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelCountryCodeLine = null;
        int viewModelHeaderTextIsEmptyViewGoneViewVisible = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.profileRegistration.MenuProfileRegistrationViewModel viewModel = mViewModel;
        float viewModelAnimateScaleYGet = 0.0f;
        boolean viewModelHeaderTextIsEmpty = false;

        // 0x67ec is 0x4000|0x2000 plus the bits of the eight observed view-model fields. If only
        // nested-binding bits (0x1, 0x2, 0x10, 0x800, 0x1000) are set, all view-model reads are
        // skipped.
        if ((dirtyFlags & 0x67ecL) != 0) {


            // Each group's mask is 0x6000 plus its own field bit. A group therefore reruns on full
            // invalidation, on a view model swap, or when that one observable changes.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    // Called even when the observable is null, so slot 2 always tracks the current
                    // buttonText object rather than one from a replaced view model.
                    updateRegistration(2, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.get()
                        viewModelButtonTextGet = viewModelButtonText.get();
                    }
            }
            // The picker visibility is read through a sub-view-model, so a null view model or a
            // null picker view model both leave the value false.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countryPickerViewModel
                        viewModelCountryPickerViewModel = viewModel.getCountryPickerViewModel();
                    }


                    if (viewModelCountryPickerViewModel != null) {
                        // read viewModel.countryPickerViewModel.countryPickerVisible
                        viewModelCountryPickerVisible = viewModelCountryPickerViewModel.getCountryPickerVisible();
                    }
                    updateRegistration(3, viewModelCountryPickerVisible);


                    if (viewModelCountryPickerVisible != null) {
                        // read viewModel.countryPickerViewModel.countryPickerVisible.get()
                        viewModelCountryPickerVisibleGet = viewModelCountryPickerVisible.get();
                    }
                if((dirtyFlags & 0x6008L) != 0) {
                    if(viewModelCountryPickerVisibleGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read viewModel.countryPickerViewModel.countryPickerVisible.get() ? @color/black : @color/main_order_text_grey
                    viewModelCountryPickerViewModelCountryPickerVisibleColorBlackColorMainOrderTextGrey = (viewModelCountryPickerVisibleGet) ? (getColorFromResource(menuCreateAccountCountryCode, R.color.black)) : (getColorFromResource(menuCreateAccountCountryCode, R.color.main_order_text_grey));
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerText
                        viewModelHeaderText = viewModel.getHeaderText();
                    }
                    updateRegistration(5, viewModelHeaderText);


                    // isEmpty is true only for a non-null empty string. A null observable or a
                    // null value leaves it false.
                    if (viewModelHeaderText != null) {
                        // read viewModel.headerText.get()
                        viewModelHeaderTextGet = viewModelHeaderText.get();


                        if (viewModelHeaderTextGet != null) {
                            // read viewModel.headerText.get().isEmpty()
                            viewModelHeaderTextIsEmpty = viewModelHeaderTextGet.isEmpty();
                        }
                    }
                if((dirtyFlags & 0x6020L) != 0) {
                    if(viewModelHeaderTextIsEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read viewModel.headerText.get().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelHeaderTextIsEmptyViewGoneViewVisible = ((viewModelHeaderTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(6, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchButtonText
                        viewModelSwitchButtonText = viewModel.getSwitchButtonText();
                    }
                    updateRegistration(7, viewModelSwitchButtonText);


                    if (viewModelSwitchButtonText != null) {
                        // read viewModel.switchButtonText.get()
                        viewModelSwitchButtonTextGet = viewModelSwitchButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.animateScaleY
                        viewModelAnimateScaleY = viewModel.getAnimateScaleY();
                    }
                    updateRegistration(8, viewModelAnimateScaleY);


                    if (viewModelAnimateScaleY != null) {
                        // read viewModel.animateScaleY.get()
                        viewModelAnimateScaleYGet = viewModelAnimateScaleY.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCreateAccountGui
                        viewModelShowCreateAccountGui = viewModel.getShowCreateAccountGui();
                    }
                    updateRegistration(9, viewModelShowCreateAccountGui);


                    if (viewModelShowCreateAccountGui != null) {
                        // read viewModel.showCreateAccountGui.get()
                        viewModelShowCreateAccountGuiGet = viewModelShowCreateAccountGui.get();
                    }
                if((dirtyFlags & 0x6200L) != 0) {
                    if(viewModelShowCreateAccountGuiGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read viewModel.showCreateAccountGui.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelShowCreateAccountGuiViewVisibleViewInvisible = ((viewModelShowCreateAccountGuiGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countryCodeLine
                        viewModelCountryCodeLine = viewModel.getCountryCodeLine();
                    }
                    updateRegistration(10, viewModelCountryCodeLine);


                    if (viewModelCountryCodeLine != null) {
                        // read viewModel.countryCodeLine.get()
                        viewModelCountryCodeLineGet = viewModelCountryCodeLine.get();
                    }
            }
            // The busy, name, phone and email sub-view-models are not observed. Swapping one of
            // them inside the same view model does not reach the nested bindings until
            // setViewModel or invalidateAll runs.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.busyViewModel
                        viewModelBusyViewModel = viewModel.getBusyViewModel();
                        // read viewModel.nameField
                        viewModelNameField = viewModel.getNameField();
                        // read viewModel.phoneField
                        viewModelPhoneField = viewModel.getPhoneField();
                        // read viewModel.emailField
                        viewModelEmailField = viewModel.getEmailField();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // Background tint lists need API 21. On older builds the color computed above is not
            // applied.
            if (getBuildSdkInt() >= 21) { // 21
                this.menuCreateAccountCountryCode.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelCountryPickerViewModelCountryPickerVisibleColorBlackColorMainOrderTextGrey));
            }
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuHeaderLabel, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // With no view model or no animateScaleY, the scale is 0.0f, which flattens the
            // country code view vertically.
            if (getBuildSdkInt() >= 11) { // 11
                this.menuCreateAccountCountryCode.setScaleY(viewModelAnimateScaleYGet);
            }
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            this.menuCreateAccountCountryCode.setVisibility(viewModelShowCreateAccountGuiViewVisibleViewInvisible);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuCreateAccountCountryCode, viewModelCountryCodeLineGet);
        }
        // Listeners and the header icon are set only on full invalidation. They do not need
        // re-attaching after setViewModel because each click reads mViewModel at the moment it
        // happens.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.menuCreateAccountCountryCode.setOnClickListener(mCallback84);
            this.menuHeaderLeftAction.setOnClickListener(mCallback82);
            // The click goes to the included header button's root view, not to a view inside it.
            this.menuHeaderRightAction.getRoot().setOnClickListener(mCallback83);
            this.menuHeaderRightAction.setContentDescription(null);
            this.menuHeaderRightAction.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.menu_profile));
            this.submitButton.setOnClickListener(mCallback85);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrationHeaderMessage, viewModelHeaderTextGet);
            this.registrationHeaderMessage.setVisibility(viewModelHeaderTextIsEmptyViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            this.menuHeaderRightAction.setLabel(viewModelSwitchButtonTextGet);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // viewModelCountryPickerViewModel is filled by the 0x6008 group, which always runs
            // whenever a 0x6000 bit is set, so it is current here.
            this.countryCodePicker.setViewModel(viewModelCountryPickerViewModel);
            this.email.setViewModel(viewModelEmailField);
            this.mboundView7.setViewModel(viewModelBusyViewModel);
            this.menuCreateAccountName.setViewModel(viewModelNameField);
            this.menuCreateAccountPhone.setViewModel(viewModelPhoneField);
        }
        // Nested bindings are executed right after receiving their view models, so the whole
        // screen updates in one pass.
        executeBindingsOn(menuHeaderRightAction);
        executeBindingsOn(email);
        executeBindingsOn(menuCreateAccountPhone);
        executeBindingsOn(menuCreateAccountName);
        executeBindingsOn(mboundView7);
        executeBindingsOn(countryCodePicker);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackSelf) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.menu.profileRegistration.MenuProfileRegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickMenuCommonButton(dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton.Back);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.menu.profileRegistration.MenuProfileRegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickSwitchTypeLoginCreateAccount();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.menu.profileRegistration.MenuProfileRegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickCountryCodeOpen();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.menu.profileRegistration.MenuProfileRegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickSubmit();
                }
                break;
            }
        }
    }
}
