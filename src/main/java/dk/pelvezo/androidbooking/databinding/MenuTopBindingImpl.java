/*
 * Binds the top menu layout to a MenuTopViewModel, keeping view visibility, text and click
 * handling in step with the model's observable values. The constructor finds the 42 views by tag
 * or id, wraps each clickable view in an OnClickListener that carries a numeric source id, and
 * marks the binding dirty so a first pass runs. Each pending change is a bit in mDirtyFlags: one
 * bit per observable slot 0 to 11, 0x1000 for a new view model and 0x2000 for a full refresh.
 * executeBindings takes and clears those bits, re-reads and re-registers only the affected
 * observables, and writes the derived values to the views. Taps come back through
 * _internalCallbackOnClick, which turns each source id into a view-model call.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.generated.callback.OnClickListener;

/**
 * Implements the click Listener interface so every OnClickListener built in the constructor hands
 * its source id back to _internalCallbackOnClick here. That method looks up the current view model
 * at tap time, not when the listener was made.
 */
public class MenuTopBindingImpl extends MenuTopBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that have an id but no binding expression to their slot in
     * the bindings array. mapBindings uses it to fill slots 31 to 41, after the tagged views at 0
     * to 30.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each index must match the cast and position used for that view in the private
        // constructor. For example, slot 41 becomes the Barrier passed first to the base class and
        // slot 32 the content container.
        sViewsWithIds.put(R.id.menu_header_container, 31);
        sViewsWithIds.put(R.id.menu_content_container, 32);
        sViewsWithIds.put(R.id.menu_top_pre_bookings_icon, 33);
        sViewsWithIds.put(R.id.menu_top_receipts_icon, 34);
        sViewsWithIds.put(R.id.menu_top_profile_icon, 35);
        sViewsWithIds.put(R.id.menu_top_cards_icon, 36);
        sViewsWithIds.put(R.id.menu_top_home_safe_icon, 37);
        sViewsWithIds.put(R.id.menu_top_login_required_icon, 38);
        sViewsWithIds.put(R.id.menu_top_login_required_title, 39);
        sViewsWithIds.put(R.id.menu_top_login_required_text, 40);
        sViewsWithIds.put(R.id.bottom_horizontal_barrier, 41);
    }
    /**
     * The views at bindings indexes 18 to 25 have no named field in the base class, so they are
     * held here; the number in each field name is its index.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Shown when the debug panel is expanded and hidden otherwise, the reverse of mboundView18.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Shows the debugLegacyUserInfo text and gets no click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView25;
    // listeners
    private final android.view.View.OnClickListener mCallback67;
    /**
     * Subtract 61 from the number in a listener field's name to get the source id it carries. For
     * example, mCallback79 carries 18; it is set on termsAndConditions and leads to the
     * TermsAndConditions action.
     */
    private final android.view.View.OnClickListener mCallback79;
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback71;
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback78;
    private final android.view.View.OnClickListener mCallback66;
    private final android.view.View.OnClickListener mCallback74;
    /**
     * Carries source id 1 and is attached to menuHeaderLeftAction; a tap asks the view model to
     * handle the common Close button.
     */
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback72;
    /**
     * Carries id 12 and is set on mboundView21, one of the debug panel links.
     */
    private final android.view.View.OnClickListener mCallback73;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 42 is the size of the bindings array: the tagged views at indexes 0 to 30 plus the id-only
     * views at 31 to 41. mapBindings fills it from root before the private constructor casts each
     * entry.
     */
    public MenuTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array, and every cast assumes the view at that index has the
     * listed type. If a layout change moves or retypes a view, both this constructor and
     * sViewsWithIds must change with it.
     */
    private MenuTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots this binding can register, matching the
        // localFieldId cases 0 to 11 in onFieldChange. The views follow in the order the base
        // class constructor expects.
        super(bindingComponent, root, 12
            , (androidx.constraintlayout.widget.Barrier) bindings[41]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.Button) bindings[28]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            );
        // Clears the tag on each tagged view now that mapBindings has located it. Id-only views
        // such as the icons are not touched here.
        this.debugButtons.setTag(null);
        this.mainHeaderCircleCounterBackground.setTag(null);
        this.mainHeaderCircleCounterText.setTag(null);
        // Each private view is cast from its fixed slot, stored, and then has its tag cleared like
        // the named ones.
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.menuContentContainerLoginRequired.setTag(null);
        this.menuContentContainerMenuOptions.setTag(null);
        this.menuHeaderLeftAction.setTag(null);
        this.menuRoot.setTag(null);
        this.menuTopBusinessIcon.setTag(null);
        this.menuTopBusinessLabel.setTag(null);
        this.menuTopCardsLabel.setTag(null);
        this.menuTopCivicIcon.setTag(null);
        this.menuTopCivicLabel.setTag(null);
        this.menuTopDiscountsIcon.setTag(null);
        this.menuTopDiscountsLabel.setTag(null);
        this.menuTopLoginLogoutButton.setTag(null);
        this.menuTopPreBookingsLabel.setTag(null);
        this.menuTopProfileEmail.setTag(null);
        this.menuTopProfileLabel.setTag(null);
        this.menuTopProfileServer.setTag(null);
        this.menuTopReceiptsLabel.setTag(null);
        this.menuTopSafeHomeLabel.setTag(null);
        this.termsAndConditions.setTag(null);
        this.version.setTag(null);
        // Marks root as belonging to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 6);
        // The listeners must exist before invalidateAll below, because the first binding pass
        // attaches these final fields to the views.
        mCallback79 = new OnClickListener(this, 18);
        mCallback70 = new OnClickListener(this, 9);
        mCallback68 = new OnClickListener(this, 7);
        mCallback71 = new OnClickListener(this, 10);
        mCallback65 = new OnClickListener(this, 4);
        mCallback77 = new OnClickListener(this, 16);
        mCallback64 = new OnClickListener(this, 3);
        mCallback78 = new OnClickListener(this, 17);
        mCallback66 = new OnClickListener(this, 5);
        mCallback74 = new OnClickListener(this, 13);
        mCallback62 = new OnClickListener(this, 1);
        mCallback76 = new OnClickListener(this, 15);
        mCallback63 = new OnClickListener(this, 2);
        mCallback75 = new OnClickListener(this, 14);
        mCallback69 = new OnClickListener(this, 8);
        mCallback72 = new OnClickListener(this, 11);
        mCallback73 = new OnClickListener(this, 12);
        // Sets only the 0x2000 bit and requests a rebind, so the first executeBindings both reads
        // every observable and attaches the listeners and fixed styling.
        invalidateAll();
    }

    /**
     * Assigns 0x2000 rather than OR-ing it in. Every block mask in executeBindings, such as 0x3001
     * or 0x3800, includes 0x2000, so this one bit forces a full re-read and re-apply, including
     * the one-time listener setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings, which will pick up the flag just written.
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is set, whether it came from a field change, a new view
     * model or a full invalidation. After executeBindings clears the flags it returns false until
     * the next change.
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
     * Accepts only variable id 6, the viewModel; any other id returns false, telling the caller
     * the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            // Passing an object with id 6 that is not a MenuTopViewModel throws ClassCastException
            // at this cast; null is passed through and clears the model.
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model, which may be null, and sets 0x1000. That bit is part of every block
     * mask, so the next pass re-reads every observable from the new model and moves all 12
     * registrations onto it.
     */
    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The lock guards mDirtyFlags, which change callbacks, setters and the binding pass
            // all read or write.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding that property 6 changed, then schedules the pass
        // through the base class's requestRebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot given to
     * updateRegistration in executeBindings, and returning true asks the base class to rebind.
     * Slots 9 and 11 both hold isLoggedInToPublicProfile under separate registrations: one drives
     * the login button text, the other the container visibility.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered in that slot; an unknown slot returns false and
        // changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDebugLegacyUserInfo((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelLabelAppVersion((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelProfileServer((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelShowDiscounts((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowTaxifixCivic((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelProfileEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShowBnrDebugButtons((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelExpandDebugPanel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelMenuBookingCounterValue((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelIsLoggedInToPublicProfile((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelShowTaxifixBusiness((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelIsLoggedInToPublicProfile1((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0: a change reported with field id 0 sets bit 0x1 so the next pass refreshes the text
     * of mboundView25. Any other field id leaves the flags alone and returns false.
     */
    private boolean onChangeViewModelDebugLegacyUserInfo(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelDebugLegacyUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which refreshes the text of version.
     */
    private boolean onChangeViewModelLabelAppVersion(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelLabelAppVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which refreshes the text of menuTopProfileServer.
     */
    private boolean onChangeViewModelProfileServer(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelProfileServer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which updates the visibility of the discounts icon and label.
     */
    private boolean onChangeViewModelShowDiscounts(androidx.databinding.ObservableBoolean ViewModelShowDiscounts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which updates the civic icon and label.
     */
    private boolean onChangeViewModelShowTaxifixCivic(androidx.databinding.ObservableBoolean ViewModelShowTaxifixCivic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, which refreshes the profile email text.
     */
    private boolean onChangeViewModelProfileEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelProfileEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which shows or hides debugButtons and menuTopProfileServer together.
     */
    private boolean onChangeViewModelShowBnrDebugButtons(androidx.databinding.ObservableBoolean ViewModelShowBnrDebugButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, which swaps visibility between mboundView18 and mboundView19.
     */
    private boolean onChangeViewModelExpandDebugPanel(androidx.databinding.ObservableBoolean ViewModelExpandDebugPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100, which updates the counter text and the visibility of the header circle.
     */
    private boolean onChangeViewModelMenuBookingCounterValue(androidx.databinding.ObservableInt ViewModelMenuBookingCounterValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200, which picks the login or logout text for menuTopLoginLogoutButton.
     */
    private boolean onChangeViewModelIsLoggedInToPublicProfile(androidx.databinding.ObservableBoolean ViewModelIsLoggedInToPublicProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400, which updates the business icon and label.
     */
    private boolean onChangeViewModelShowTaxifixBusiness(androidx.databinding.ObservableBoolean ViewModelShowTaxifixBusiness, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets 0x800, which toggles the login-required container against the menu options and
     * profile email. It watches the same observable as slot 9 but sets a different bit.
     */
    private boolean onChangeViewModelIsLoggedInToPublicProfile1(androidx.databinding.ObservableBoolean ViewModelIsLoggedInToPublicProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in two stages. First, for each dirty slot it fetches the observable
     * from the current view model, re-registers it, reads its value and derives a visibility or
     * string. Then it writes those results to the views under the same masks. A null view model or
     * null observable leaves the defaults declared below: null texts, false booleans and a counter
     * of 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // updated then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileServerText = null;
        java.lang.String debugLegacyUserInfoText = null;
        java.lang.String appVersionText = null;
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel viewModel = mViewModel;
        java.lang.String menuTopLoginLogoutButtonViewStringMenuTopLoggedInLogoutButtonViewStringMenuTopLoggedOutLoginSignUpButton0 = null;
        androidx.databinding.ObservableBoolean viewModelShowDiscounts = null;
        boolean viewModelShowDiscountsGet = false;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelProfileServer = null;
        int viewsVisibilityMENUTOPVIEWMENUBOOKINGCOUNTERVALUEGET0MainHeaderCircleCounterBackgroundAndroidxDatabindingViewDataBindingSAFE_UNBOXViewModelMenuBookingCounterValue4 = 0;
        androidx.databinding.ObservableBoolean viewModelIsLoggedInToPublicProfile1 = null;
        java.lang.String profileEmailText = null;
        boolean viewModelIsLoggedInToPublicProfile1Get = false;
        androidx.databinding.ObservableBoolean viewModelIsLoggedInToPublicProfile = null;
        boolean viewModelIsLoggedInToPublicProfileGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelProfileEmail = null;
        int viewModelIsLoggedInToPublicProfileMenuContentContainerLoginRequiredAndroidGONEViewModelIsLoggedInToPublicProfile10 = 0;
        androidx.databinding.ObservableBoolean viewModelShowTaxifixBusiness = null;
        int viewModelIsLoggedInToPublicProfileMenuContentContainerLoginRequiredAndroidGONEViewModelIsLoggedInToPublicProfile1View0 = 0;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelDebugLegacyUserInfo = null;
        int viewModelShowTaxifixBusinessMenuTopBusinessIconViewVISIBLEViewGONE0 = 0;
        boolean viewModelShowTaxifixBusinessGet = false;
        androidx.databinding.ObservableBoolean viewModelShowTaxifixCivic = null;
        int viewModelShowTaxifixCivicMenuTopCivicIconViewVISIBLEViewGONE0 = 0;
        boolean viewModelShowTaxifixCivicGet = false;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelLabelAppVersion = null;
        int viewModelShowDiscountsMenuTopDiscountsIconViewVISIBLEViewGONE0 = 0;
        int menuTopLoginLogoutButtonViewStringMenuTopLoggedInLogoutButtonViewStringMenuTopLoggedOutLoginSignUpButton01 = 0;
        androidx.databinding.ObservableBoolean viewModelShowBnrDebugButtons = null;
        int viewModelShowBnrDebugButtonsMenuBookingsDebugButtonsViewVISIBLEViewGONE0 = 0;
        boolean viewModelShowBnrDebugButtonsGet = false;
        androidx.databinding.ObservableInt viewModelMenuBookingCounterValue = null;
        boolean viewModelMenuBookingCounterValueGetInt0 = false;
        java.lang.String stringForViewModelMenuBookingCounterValueToString = null;
        int viewModelExpandDebugPanelGetViewGONEViewVISIBLE = 0;
        int viewModelExpandDebugPanelGetMenuTopDebugOptionsViewVISIBLEViewGONE = 0;
        boolean viewModelExpandDebugPanelGet = false;
        androidx.databinding.ObservableBoolean viewModelExpandDebugPanel = null;
        int viewModelMenuBookingCounterValueGet = 0;

        // 0x3fff covers the twelve slot bits plus 0x1000 and 0x2000. If none is set, no observable
        // is read, and since every apply mask below lies inside it, no view is touched either.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each block mask combines one slot bit with 0x1000 and 0x2000. With flags of only
            // 0x1, just this block runs; a new view model or invalidateAll runs all twelve.
            if ((dirtyFlags & 0x3001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.debugLegacyUserInfo
                        viewModelDebugLegacyUserInfo = viewModel.getDebugLegacyUserInfo();
                    }
                    // Ties slot 0 to whatever observable the model now returns, so its later
                    // changes reach onFieldChange with localFieldId 0. Passing null drops the
                    // previous registration rather than leaving a listener on an old model.
                    updateRegistration(0, viewModelDebugLegacyUserInfo);


                    // With a null observable the text stays null, and that null is what gets
                    // applied to mboundView25.
                    if (viewModelDebugLegacyUserInfo != null) {
                        // read viewModel.debugLegacyUserInfo.get()
                        debugLegacyUserInfoText = viewModelDebugLegacyUserInfo.get();
                    }
            }
            // The same read, register and get sequence for slot 1, whose text goes to version.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.labelAppVersion
                        viewModelLabelAppVersion = viewModel.getLabelAppVersion();
                    }
                    updateRegistration(1, viewModelLabelAppVersion);


                    if (viewModelLabelAppVersion != null) {
                        // read viewModel.labelAppVersion.get()
                        appVersionText = viewModelLabelAppVersion.get();
                    }
            }
            // Slot 2 supplies the text shown in menuTopProfileServer; that view's visibility comes
            // from slot 6 instead.
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileServer
                        viewModelProfileServer = viewModel.getProfileServer();
                    }
                    updateRegistration(2, viewModelProfileServer);


                    if (viewModelProfileServer != null) {
                        // read viewModel.profileServer.get()
                        profileServerText = viewModelProfileServer.get();
                    }
            }
            // Slot 3 maps true to VISIBLE and false to GONE, so hidden discount items take up no
            // space.
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDiscounts
                        viewModelShowDiscounts = viewModel.getShowDiscounts();
                    }
                    // Registered even when null, so switching to a model without this observable
                    // also stops listening to the old one.
                    updateRegistration(3, viewModelShowDiscounts);


                    if (viewModelShowDiscounts != null) {
                        // read viewModel.showDiscounts.get()
                        viewModelShowDiscountsGet = viewModelShowDiscounts.get();
                    }
                // The branch bits set here and in the later blocks are 0x4000 or higher. They lie
                // above 0x3fff and in none of the apply masks below, so setting them cannot
                // trigger a view write.
                if((dirtyFlags & 0x3008L) != 0) {
                    if(viewModelShowDiscountsGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read viewModel.showDiscounts.get() ? View.VISIBLE : View.GONE
                    viewModelShowDiscountsMenuTopDiscountsIconViewVISIBLEViewGONE0 = ((viewModelShowDiscountsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 4 derives the civic visibility the same way: true gives VISIBLE, while false or
            // a null observable gives GONE.
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTaxifixCivic
                        viewModelShowTaxifixCivic = viewModel.getShowTaxifixCivic();
                    }
                    updateRegistration(4, viewModelShowTaxifixCivic);


                    if (viewModelShowTaxifixCivic != null) {
                        // read viewModel.showTaxifixCivic.get()
                        viewModelShowTaxifixCivicGet = viewModelShowTaxifixCivic.get();
                    }
                if((dirtyFlags & 0x3010L) != 0) {
                    if(viewModelShowTaxifixCivicGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModel.showTaxifixCivic.get() ? View.VISIBLE : View.GONE
                    viewModelShowTaxifixCivicMenuTopCivicIconViewVISIBLEViewGONE0 = ((viewModelShowTaxifixCivicGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 5 reads the email from an ObservableField of String; a null value and a null
            // field both yield null text.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileEmail
                        viewModelProfileEmail = viewModel.getProfileEmail();
                    }
                    updateRegistration(5, viewModelProfileEmail);


                    if (viewModelProfileEmail != null) {
                        // read viewModel.profileEmail.get()
                        profileEmailText = viewModelProfileEmail.get();
                    }
            }
            // Slot 6 derives one visibility that is shared by debugButtons and
            // menuTopProfileServer.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBnrDebugButtons
                        viewModelShowBnrDebugButtons = viewModel.getShowBnrDebugButtons();
                    }
                    updateRegistration(6, viewModelShowBnrDebugButtons);


                    if (viewModelShowBnrDebugButtons != null) {
                        // read viewModel.showBnrDebugButtons.get()
                        viewModelShowBnrDebugButtonsGet = viewModelShowBnrDebugButtons.get();
                    }
                if((dirtyFlags & 0x3040L) != 0) {
                    if(viewModelShowBnrDebugButtonsGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.showBnrDebugButtons.get() ? View.VISIBLE : View.GONE
                    viewModelShowBnrDebugButtonsMenuBookingsDebugButtonsViewVISIBLEViewGONE0 = ((viewModelShowBnrDebugButtonsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 7 derives two opposite visibilities from one flag. True makes mboundView19
            // VISIBLE and mboundView18 GONE; false does the reverse.
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expandDebugPanel
                        viewModelExpandDebugPanel = viewModel.getExpandDebugPanel();
                    }
                    updateRegistration(7, viewModelExpandDebugPanel);


                    if (viewModelExpandDebugPanel != null) {
                        // read viewModel.expandDebugPanel.get()
                        viewModelExpandDebugPanelGet = viewModelExpandDebugPanel.get();
                    }
                if((dirtyFlags & 0x3080L) != 0) {
                    if(viewModelExpandDebugPanelGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.expandDebugPanel.get() ? View.VISIBLE : View.GONE
                    viewModelExpandDebugPanelGetMenuTopDebugOptionsViewVISIBLEViewGONE = ((viewModelExpandDebugPanelGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // This is the second value derived from the same flag, and its branch bits are
                // recorded separately from the first.
                if((dirtyFlags & 0x3080L) != 0) {
                    if(viewModelExpandDebugPanelGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read viewModel.expandDebugPanel.get() ? View.GONE : View.VISIBLE
                    viewModelExpandDebugPanelGetViewGONEViewVISIBLE = ((viewModelExpandDebugPanelGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Slot 8 derives both the counter text and its visibility from a single int read.
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.menuBookingCounterValue
                        viewModelMenuBookingCounterValue = viewModel.getMenuBookingCounterValue();
                    }
                    updateRegistration(8, viewModelMenuBookingCounterValue);


                    // With a null observable the count stays 0, giving the text "0" with the badge
                    // INVISIBLE.
                    if (viewModelMenuBookingCounterValue != null) {
                        // read viewModel.menuBookingCounterValue.get()
                        viewModelMenuBookingCounterValueGet = viewModelMenuBookingCounterValue.get();
                    }


                    // read viewModel.menuBookingCounterValue.get() > 0
                    viewModelMenuBookingCounterValueGetInt0 = (viewModelMenuBookingCounterValueGet) > (0);
                    // read viewModel.menuBookingCounterValue.get().toString()
                    stringForViewModelMenuBookingCounterValueToString = java.lang.String.valueOf(viewModelMenuBookingCounterValueGet);
                // Worked case: a count of 3 gives the text "3" and VISIBLE. A count of 0 or any
                // negative count gives INVISIBLE, which hides the badge but keeps its space in the
                // layout, unlike the GONE used elsewhere.
                if((dirtyFlags & 0x3100L) != 0) {
                    if(viewModelMenuBookingCounterValueGetInt0) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read viewModel.menuBookingCounterValue.get() > 0 ? View.VISIBLE : View.INVISIBLE
                    viewsVisibilityMENUTOPVIEWMENUBOOKINGCOUNTERVALUEGET0MainHeaderCircleCounterBackgroundAndroidxDatabindingViewDataBindingSAFE_UNBOXViewModelMenuBookingCounterValue4 = ((viewModelMenuBookingCounterValueGetInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Slot 9 only chooses the button text; the click action in case 17 reads the same
            // observable again at tap time.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoggedInToPublicProfile
                        viewModelIsLoggedInToPublicProfile = viewModel.isLoggedInToPublicProfile();
                    }
                    // This registration is separate from slot 11, so a change to the one
                    // observable sets both 0x200 and 0x800 through two callbacks.
                    updateRegistration(9, viewModelIsLoggedInToPublicProfile);


                    if (viewModelIsLoggedInToPublicProfile != null) {
                        // read viewModel.isLoggedInToPublicProfile.get()
                        viewModelIsLoggedInToPublicProfileGet = viewModelIsLoggedInToPublicProfile.get();
                    }
                if((dirtyFlags & 0x3200L) != 0) {
                    if(viewModelIsLoggedInToPublicProfileGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // Picks a string resource id from the login state and resolves it through the
                // button's own resources. A null model or null observable counts as logged out,
                // giving the login or sign-up text.
                if(viewModelIsLoggedInToPublicProfileGet) {
                        menuTopLoginLogoutButtonViewStringMenuTopLoggedInLogoutButtonViewStringMenuTopLoggedOutLoginSignUpButton01 = R.string.MenuTop_loggedIn_logoutButton;
                }
                else {
                        menuTopLoginLogoutButtonViewStringMenuTopLoggedInLogoutButtonViewStringMenuTopLoggedOutLoginSignUpButton01 = R.string.MenuTop_loggedOut_loginSignUpButton;
                }


                    // read viewModel.isLoggedInToPublicProfile.get() ? @string/MenuTop_loggedIn_logoutButton : @string/MenuTop_loggedOut_loginSignUpButton
                    menuTopLoginLogoutButtonViewStringMenuTopLoggedInLogoutButtonViewStringMenuTopLoggedOutLoginSignUpButton0 = menuTopLoginLogoutButton.getResources().getString(menuTopLoginLogoutButtonViewStringMenuTopLoggedInLogoutButtonViewStringMenuTopLoggedOutLoginSignUpButton01);
            }
            // Slot 10 gives the business icon and label one visibility, either VISIBLE or GONE.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTaxifixBusiness
                        viewModelShowTaxifixBusiness = viewModel.getShowTaxifixBusiness();
                    }
                    updateRegistration(10, viewModelShowTaxifixBusiness);


                    if (viewModelShowTaxifixBusiness != null) {
                        // read viewModel.showTaxifixBusiness.get()
                        viewModelShowTaxifixBusinessGet = viewModelShowTaxifixBusiness.get();
                    }
                if((dirtyFlags & 0x3400L) != 0) {
                    if(viewModelShowTaxifixBusinessGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.showTaxifixBusiness.get() ? View.VISIBLE : View.GONE
                    viewModelShowTaxifixBusinessMenuTopBusinessIconViewVISIBLEViewGONE0 = ((viewModelShowTaxifixBusinessGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 11 reads isLoggedInToPublicProfile again under its own registration and derives
            // two opposite visibilities from it.
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoggedInToPublicProfile
                        viewModelIsLoggedInToPublicProfile1 = viewModel.isLoggedInToPublicProfile();
                    }
                    updateRegistration(11, viewModelIsLoggedInToPublicProfile1);


                    if (viewModelIsLoggedInToPublicProfile1 != null) {
                        // read viewModel.isLoggedInToPublicProfile.get()
                        viewModelIsLoggedInToPublicProfile1Get = viewModelIsLoggedInToPublicProfile1.get();
                    }
                if((dirtyFlags & 0x3800L) != 0) {
                    if(viewModelIsLoggedInToPublicProfile1Get) {
                            // Two branch bits are recorded at once here because this flag feeds
                            // two derived values.
                            dirtyFlags |= 0x808000L;
                    }
                    else {
                            dirtyFlags |= 0x404000L;
                    }
                }


                    // read viewModel.isLoggedInToPublicProfile.get() ? View.GONE : View.VISIBLE
                    viewModelIsLoggedInToPublicProfileMenuContentContainerLoginRequiredAndroidGONEViewModelIsLoggedInToPublicProfile10 = ((viewModelIsLoggedInToPublicProfile1Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // read viewModel.isLoggedInToPublicProfile.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoggedInToPublicProfileMenuContentContainerLoginRequiredAndroidGONEViewModelIsLoggedInToPublicProfile1View0 = ((viewModelIsLoggedInToPublicProfile1Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // From here each block applies a value computed above under the same mask. A view is
        // written only when its source slot, the view model or a full refresh is dirty.
        if ((dirtyFlags & 0x3040L) != 0) {

            // debugButtons and menuTopProfileServer always receive the same value, so they appear
            // together.
            this.debugButtons.setVisibility(viewModelShowBnrDebugButtonsMenuBookingsDebugButtonsViewVISIBLEViewGONE0);
            this.menuTopProfileServer.setVisibility(viewModelShowBnrDebugButtonsMenuBookingsDebugButtonsViewVISIBLEViewGONE0);
        }
        // The counter text and its background share one visibility, so they appear and disappear
        // together.
        if ((dirtyFlags & 0x3100L) != 0) {

            this.mainHeaderCircleCounterBackground.setVisibility(viewsVisibilityMENUTOPVIEWMENUBOOKINGCOUNTERVALUEGET0MainHeaderCircleCounterBackgroundAndroidxDatabindingViewDataBindingSAFE_UNBOXViewModelMenuBookingCounterValue4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainHeaderCircleCounterText, stringForViewModelMenuBookingCounterValueToString);
            this.mainHeaderCircleCounterText.setVisibility(viewsVisibilityMENUTOPVIEWMENUBOOKINGCOUNTERVALUEGET0MainHeaderCircleCounterBackgroundAndroidxDatabindingViewDataBindingSAFE_UNBOXViewModelMenuBookingCounterValue4);
        }
        // Runs only on a full refresh from invalidateAll, not on a new view model, because
        // listeners and fixed styling do not depend on model values. The listeners look up
        // mViewModel when tapped.
        if ((dirtyFlags & 0x2000L) != 0) {

            // mboundView18 gets source id 10, which opens the debug panel; it is also the view
            // that is hidden once the panel is expanded.
            this.mboundView18.setOnClickListener(mCallback71);
            // setUnderlined is called with true on mboundView18, the debug links,
            // menuTopProfileServer and termsAndConditions.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.mboundView18, true);
            this.mboundView20.setOnClickListener(mCallback72);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.mboundView20, true);
            this.mboundView21.setOnClickListener(mCallback73);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.mboundView21, true);
            this.mboundView22.setOnClickListener(mCallback74);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.mboundView22, true);
            this.mboundView23.setOnClickListener(mCallback75);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.mboundView23, true);
            this.mboundView24.setOnClickListener(mCallback76);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.mboundView24, true);
            // The source id attached to each named view decides its action in
            // _internalCallbackOnClick; for example, menuHeaderLeftAction gets id 1 for Close.
            this.menuHeaderLeftAction.setOnClickListener(mCallback62);
            this.menuTopBusinessLabel.setOnClickListener(mCallback69);
            this.menuTopCardsLabel.setOnClickListener(mCallback66);
            this.menuTopCivicLabel.setOnClickListener(mCallback70);
            this.menuTopDiscountsLabel.setOnClickListener(mCallback67);
            this.menuTopLoginLogoutButton.setOnClickListener(mCallback78);
            this.menuTopPreBookingsLabel.setOnClickListener(mCallback63);
            this.menuTopProfileLabel.setOnClickListener(mCallback65);
            // menuTopProfileServer is clickable, with id 16 for DebugChangeServer, and is shown
            // only when the slot 6 flag is true.
            this.menuTopProfileServer.setOnClickListener(mCallback77);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.menuTopProfileServer, true);
            this.menuTopReceiptsLabel.setOnClickListener(mCallback64);
            this.menuTopSafeHomeLabel.setOnClickListener(mCallback68);
            this.termsAndConditions.setOnClickListener(mCallback79);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.termsAndConditions, true);
            // version is the only view passed to setActivateMarqueeScrollingWithSelection, and it
            // is called with true.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setActivateMarqueeScrollingWithSelection(this.version, true);
        }
        // mboundView18 and mboundView19 receive the opposite values derived in the slot 7 block.
        if ((dirtyFlags & 0x3080L) != 0) {

            this.mboundView18.setVisibility(viewModelExpandDebugPanelGetViewGONEViewVISIBLE);
            this.mboundView19.setVisibility(viewModelExpandDebugPanelGetMenuTopDebugOptionsViewVISIBLEViewGONE);
        }
        // A null text from a null observable is passed straight to TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, debugLegacyUserInfoText);
        }
        // When logged in, the login-required container is hidden and the menu options and profile
        // email are shown; when logged out, or with no model, the reverse.
        if ((dirtyFlags & 0x3800L) != 0) {

            this.menuContentContainerLoginRequired.setVisibility(viewModelIsLoggedInToPublicProfileMenuContentContainerLoginRequiredAndroidGONEViewModelIsLoggedInToPublicProfile10);
            this.menuContentContainerMenuOptions.setVisibility(viewModelIsLoggedInToPublicProfileMenuContentContainerLoginRequiredAndroidGONEViewModelIsLoggedInToPublicProfile1View0);
            this.menuTopProfileEmail.setVisibility(viewModelIsLoggedInToPublicProfileMenuContentContainerLoginRequiredAndroidGONEViewModelIsLoggedInToPublicProfile1View0);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // The business icon and label share one visibility, so neither can show without the
            // other.
            this.menuTopBusinessIcon.setVisibility(viewModelShowTaxifixBusinessMenuTopBusinessIconViewVISIBLEViewGONE0);
            this.menuTopBusinessLabel.setVisibility(viewModelShowTaxifixBusinessMenuTopBusinessIconViewVISIBLEViewGONE0);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            this.menuTopCivicIcon.setVisibility(viewModelShowTaxifixCivicMenuTopCivicIconViewVISIBLEViewGONE0);
            this.menuTopCivicLabel.setVisibility(viewModelShowTaxifixCivicMenuTopCivicIconViewVISIBLEViewGONE0);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            this.menuTopDiscountsIcon.setVisibility(viewModelShowDiscountsMenuTopDiscountsIconViewVISIBLEViewGONE0);
            this.menuTopDiscountsLabel.setVisibility(viewModelShowDiscountsMenuTopDiscountsIconViewVISIBLEViewGONE0);
        }
        // Sets the button text from the resource chosen in the slot 9 block.
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuTopLoginLogoutButton, menuTopLoginLogoutButtonViewStringMenuTopLoggedInLogoutButtonViewStringMenuTopLoggedOutLoginSignUpButton0);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // Writes the email text even when the email view is hidden by the slot 11 visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuTopProfileEmail, profileEmailText);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuTopProfileServer, profileServerText);
        }
        // version gets the labelAppVersion text; the marquee setting on it was applied on the full
        // refresh.
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.version, appVersionText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches a tap by the source id that was fixed when its listener was created; ids 1 to
        // 18 map one to one to the listeners. Each case re-reads mViewModel at tap time and does
        // nothing if it is null, so taps before setViewModel, or after the model is cleared, are
        // ignored.
        switch(sourceId) {
            // Id 1 comes from menuHeaderLeftAction and sends the common Close button.
            case 1: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClickMenuCommonButton(dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton.Close)
                    viewModel.onClickMenuCommonButton(dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton.Close);
                }
                break;
            }
            // Ids 2 to 9 come from the menu labels, pre-bookings through civic, and each passes a
            // MenuTopWithProfileButton value to onClick. Id 2 is menuTopPreBookingsLabel.
            case 2: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.PreBookings)
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.PreBookings);
                }
                break;
            }
            // Id 3 comes from menuTopReceiptsLabel.
            case 3: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.Receipts)
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.Receipts);
                }
                break;
            }
            // Id 4 comes from menuTopProfileLabel.
            case 4: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.Profile)
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.Profile);
                }
                break;
            }
            // Id 5 comes from menuTopCardsLabel, and its action is PaymentCard.
            case 5: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.PaymentCard)
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.PaymentCard);
                }
                break;
            }
            case 6: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.Discounts)
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.Discounts);
                }
                break;
            }
            // Id 7 comes from menuTopSafeHomeLabel and sends HomeSafe.
            case 7: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.HomeSafe)
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.HomeSafe);
                }
                break;
            }
            // Id 8 comes from menuTopBusinessLabel, which can only be tapped while the slot 10
            // flag keeps it visible.
            case 8: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.TaxifixBusiness)
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.TaxifixBusiness);
                }
                break;
            }
            // Id 9 comes from menuTopCivicLabel, which is shown under the slot 4 flag.
            case 9: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.TaxifixCivic)
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.TaxifixCivic);
                }
                break;
            }
            // Id 10 comes from mboundView18 and calls onShowDebugPanel instead of onClick.
            case 10: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onShowDebugPanel()
                    viewModel.onShowDebugPanel();
                }
                break;
            }
            // Ids 11 to 15 come from the debug links mboundView20 to mboundView24, in that order.
            case 11: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.DebugSetLegacyPhoneWithoutProfile)
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.DebugSetLegacyPhoneWithoutProfile);
                }
                break;
            }
            // Id 12 comes from mboundView21.
            case 12: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.DebugSetLegacyPhoneWithoutTokenWithoutProfile)
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.DebugSetLegacyPhoneWithoutTokenWithoutProfile);
                }
                break;
            }
            // Id 13 comes from mboundView22.
            case 13: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.DebugSetLegacyPhoneAndEmailWithoutProfile)
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.DebugSetLegacyPhoneAndEmailWithoutProfile);
                }
                break;
            }
            // Id 14 comes from mboundView23.
            case 14: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.DebugSetLegacyPhoneWithProfileWithoutPhone)
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.DebugSetLegacyPhoneWithProfileWithoutPhone);
                }
                break;
            }
            // Id 15 comes from mboundView24, the last debug link.
            case 15: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.DebugAddLegacyCreditCards)
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.DebugAddLegacyCreditCards);
                }
                break;
            }
            // Id 16 comes from menuTopProfileServer.
            case 16: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.DebugChangeServer)
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.DebugChangeServer);
                }
                break;
            }
            // Id 17 comes from menuTopLoginLogoutButton, and the action depends on the login state
            // at the moment of the tap.
            case 17: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.isLoggedInToPublicProfile
                    androidx.databinding.ObservableBoolean viewModelIsLoggedInToPublicProfile = viewModel.isLoggedInToPublicProfile();

                    // If the observable is null, neither action is sent.
                    if (viewModelIsLoggedInToPublicProfile != null) {
                        // viewModel.isLoggedInToPublicProfile.get()
                        boolean viewModelIsLoggedInToPublicProfileGet = viewModelIsLoggedInToPublicProfile.get();
                        // True sends Logout and false sends LoginOrSignUp, which matches the text
                        // bound in the slot 9 block whenever that text is up to date.
                        if (viewModelIsLoggedInToPublicProfileGet) {
                            // viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopAccountButton.Logout)
                            viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopAccountButton.Logout);
                        } else {
                            // viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopAccountButton.LoginOrSignUp)
                            viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopAccountButton.LoginOrSignUp);
                        }
                    }
                }
                break;
            }
            // Id 18 comes from termsAndConditions.
            case 18: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.TermsAndConditions)
                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton.TermsAndConditions);
                }
                break;
            }
        }
    }
}
