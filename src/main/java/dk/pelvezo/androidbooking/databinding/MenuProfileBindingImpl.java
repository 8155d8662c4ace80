/*
 * Binds the profile menu layout to a MenuProfileViewModel. It wires six clickable views to
 * view-model actions and hands sub-view-models to four included layouts: a header and three
 * edit-text lines. It also shows the debug trip count and toggles the visibility of the debug
 * rows. Inputs arrive through setViewModel, invalidateAll and the observable callbacks routed by
 * onFieldChange, and each of these only ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the same lock, reapplies only the views
 * whose inputs are dirty, and finally runs the included bindings.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener so that one method, _internalCallbackOnClick, receives every click
 * and tells the sources apart by the id each callback was built with.
 */
public class MenuProfileBindingImpl extends MenuProfileBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Slot map for mapBindings: 18 is the total length of the bindings array; slots 0 to 11 are
     * tagged views, 12 to 15 are included bindings and 16 to 17 are id-only views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The root view (slot 0) includes menu_header, whose binding lands in slot 12.
        sIncludes.setIncludes(0, 
            new String[] {"menu_header"},
            new int[] {12},
            new int[] {dk.pelvezo.androidbooking.R.layout.menu_header});
        // The LinearLayout in slot 1 includes three menu_edit_text_line layouts, stored in slots
        // 13, 14 and 15 in that order.
        sIncludes.setIncludes(1, 
            new String[] {"menu_edit_text_line", "menu_edit_text_line", "menu_edit_text_line"},
            new int[] {13, 14, 15},
            new int[] {dk.pelvezo.androidbooking.R.layout.menu_edit_text_line,
                dk.pelvezo.androidbooking.R.layout.menu_edit_text_line,
                dk.pelvezo.androidbooking.R.layout.menu_edit_text_line});
        // Views that have an android id but no expressions get slots 16 and 17 so the superclass
        // constructor can receive them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.menu_content_container, 16);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.menu_profile_bottom_buttons, 17);
    }
    /**
     * Bit layout: 0x1 debugNumberOfTrips, 0x2 header binding, 0x4 name binding, 0x8
     * showTestDebugButtons, 0x10 showBnrDebugButtons, 0x20 email binding, 0x40 expandDebugPanel,
     * 0x80 viewModel, and 0x100 a full rebind. The all-ones start value is replaced by 0x100 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * This is the included edit-text binding from slot 15, which receives the phone
     * sub-view-model. It is not the same as the TextView mboundView111 from slot 11.
     */
    @Nullable
    private final dk.pelvezo.androidbooking.databinding.MenuEditTextLineBinding mboundView11;
    @NonNull
    private final android.widget.TextView mboundView111;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * The numeric suffixes of these callback fields do not match the source ids they are built
     * with; for example, mCallback21 carries id 5 and mCallback17 carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public MenuProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills an 18-slot array using sIncludes and
        // sViewsWithIds; the private constructor then only casts slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MenuProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable slots, matching ids 0 to 6 in onFieldChange. Each
        // cast assumes the layout puts that view type in that slot, and a mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (dk.pelvezo.androidbooking.databinding.MenuHeaderBinding) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (dk.pelvezo.androidbooking.databinding.MenuEditTextLineBinding) bindings[14]
            , (dk.pelvezo.androidbooking.databinding.MenuEditTextLineBinding) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Once a view is captured, its tag is cleared so the tag is free for other use.
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (dk.pelvezo.androidbooking.databinding.MenuEditTextLineBinding) bindings[15];
        // Slot 15 holds a binding, not a view, so it is registered as a child binding instead of
        // having a tag cleared.
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (android.widget.TextView) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setContainedBinding(this.menuHeaderContainer);
        setContainedBinding(this.menuProfileEmail);
        setContainedBinding(this.menuProfileName);
        this.menuRoot.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback17 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 6 select the branch in _internalCallbackOnClick. executeBindings
        // attaches id 1 to mboundView2, 2 to mboundView4, 3 to mboundView6, 4 to mboundView8, 5 to
        // mboundView9 and 6 to mboundView10.
        mCallback21 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 5);
        mCallback19 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 3);
        mCallback20 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 4);
        mCallback22 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 6);
        mCallback18 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        // Runs last so that the callbacks already exist when the first pass attaches them under
        // the 0x100 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is set, and every mask tested in executeBindings includes 0x100, so
                // the next pass recomputes every view. The four included bindings are invalidated
                // as well.
                mDirtyFlags = 0x100L;
        }
        menuHeaderContainer.invalidateAll();
        menuProfileName.invalidateAll();
        menuProfileEmail.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are read under the lock; the children are then asked one
        // by one, and pending work in any of them counts as pending here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuHeaderContainer.hasPendingBindings()) {
            return true;
        }
        if (menuProfileName.hasPendingBindings()) {
            return true;
        }
        if (menuProfileEmail.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable this binding accepts; any other id returns false so the caller
        // knows the variable is not part of this layout. A value of the wrong type throws
        // ClassCastException.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.profile.MenuProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.profile.MenuProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every view-model-dependent mask, so the next pass re-reads every
            // property. With a null view model, the text is cleared, mboundView4 is shown,
            // mboundView3, mboundView5 and mboundView7 are hidden, and the includes get null view
            // models.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down to all four included bindings so that they observe with the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        menuHeaderContainer.setLifecycleOwner(lifecycleOwner);
        menuProfileName.setLifecycleOwner(lifecycleOwner);
        menuProfileEmail.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, which executeBindings calls only
        // with slots 0, 3, 4 and 6. Returning true means a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDebugNumberOfTrips((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 1 :
                return onChangeMenuHeaderContainer((dk.pelvezo.androidbooking.databinding.MenuHeaderBinding) object, fieldId);
            case 2 :
                return onChangeMenuProfileName((dk.pelvezo.androidbooking.databinding.MenuEditTextLineBinding) object, fieldId);
            case 3 :
                return onChangeViewModelShowTestDebugButtons((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowBnrDebugButtons((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeMenuProfileEmail((dk.pelvezo.androidbooking.databinding.MenuEditTextLineBinding) object, fieldId);
            case 6 :
                return onChangeViewModelExpandDebugPanel((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDebugNumberOfTrips(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelDebugNumberOfTrips, int fieldId) {
        // Each handler reacts only to fieldId 0, the whole-object change id, by ORing in its own
        // bit; any other property id returns false and leaves the views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuHeaderContainer(dk.pelvezo.androidbooking.databinding.MenuHeaderBinding MenuHeaderContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x2, 0x4 and 0x20 appear in no mask inside executeBindings. Setting
                    // them only makes hasPendingBindings true and lets a pass run, and that pass
                    // ends by executing the included bindings.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuProfileName(dk.pelvezo.androidbooking.databinding.MenuEditTextLineBinding MenuProfileName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTestDebugButtons(androidx.databinding.ObservableBoolean ViewModelShowTestDebugButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBnrDebugButtons(androidx.databinding.ObservableBoolean ViewModelShowBnrDebugButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuProfileEmail(dk.pelvezo.androidbooking.databinding.MenuEditTextLineBinding MenuProfileEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpandDebugPanel(androidx.databinding.ObservableBoolean ViewModelExpandDebugPanel, int fieldId) {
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
        // The upper bits 0x200 to 0x100000 are set only on this local copy, to record which branch
        // of a condition was taken during this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared atomically, so a change that arrives during the pass
            // sets fresh bits and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what the views receive when the view model or one of
        // its observables is null.
        java.lang.String viewModelDebugNumberOfTripsGet = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel viewModelEmail = null;
        boolean viewModelExpandDebugPanelGet = false;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel viewModelHeader = null;
        boolean viewModelShowBnrDebugButtonsGet = false;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelDebugNumberOfTrips = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel viewModelPhone = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel viewModelName = null;
        int viewModelExpandDebugPanelGetViewVISIBLEViewGONE = 0;
        int viewModelExpandDebugPanelGetViewGONEViewVISIBLE = 0;
        boolean viewModelExpandDebugPanelGetViewModelShowBnrDebugButtonsGetBooleanFalse = false;
        int viewModelExpandDebugPanelGetViewModelShowBnrDebugButtonsGetViewVISIBLEViewGONE = 0;
        boolean viewModelShowTestDebugButtonsGet = false;
        int viewModelShowTestDebugButtonsGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelExpandDebugPanel = null;
        androidx.databinding.ObservableBoolean viewModelShowBnrDebugButtons = null;
        androidx.databinding.ObservableBoolean viewModelShowTestDebugButtons = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.profile.MenuProfileViewModel viewModel = mViewModel;

        // 0x1d9 is the union of every input the reads below depend on: the full rebind, the view
        // model, expandDebugPanel, showBnrDebugButtons, showTestDebugButtons and
        // debugNumberOfTrips. The three bits set by included bindings are excluded.
        if ((dirtyFlags & 0x1d9L) != 0) {


            // The trip-count text depends only on a full rebind, a new view model (0x80) or the
            // observable itself (0x1).
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.debugNumberOfTrips
                        viewModelDebugNumberOfTrips = viewModel.getDebugNumberOfTrips();
                    }
                    // Moves the slot 0 listener to the current observable and drops the one on any
                    // previous observable; a null value leaves the slot unregistered.
                    updateRegistration(0, viewModelDebugNumberOfTrips);


                    if (viewModelDebugNumberOfTrips != null) {
                        // read viewModel.debugNumberOfTrips.get()
                        viewModelDebugNumberOfTripsGet = viewModelDebugNumberOfTrips.get();
                    }
            }
            // These four sub-view-models come from plain getters that are not observed, so they
            // are refreshed only on a new view model or a full rebind.
            if ((dirtyFlags & 0x180L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.header
                        viewModelHeader = viewModel.getHeader();
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }
            // 0x198 is the set of inputs that mboundView3's visibility depends on: the full
            // rebind, the view model, showBnrDebugButtons and showTestDebugButtons.
            if ((dirtyFlags & 0x198L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showBnrDebugButtons
                        viewModelShowBnrDebugButtons = viewModel.getShowBnrDebugButtons();
                    }
                    updateRegistration(4, viewModelShowBnrDebugButtons);


                    if (viewModelShowBnrDebugButtons != null) {
                        // read viewModel.showBnrDebugButtons.get()
                        viewModelShowBnrDebugButtonsGet = viewModelShowBnrDebugButtons.get();
                    }
                // When showBnrDebugButtons is false, 0x800 is recorded so that
                // showTestDebugButtons is read further down; when it is true, the OR below is
                // already settled.
                if((dirtyFlags & 0x198L) != 0) {
                    if(viewModelShowBnrDebugButtonsGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // expandDebugPanel is also read when only showBnrDebugButtons changes (0x10), because
            // mboundView7 depends on both values.
            if ((dirtyFlags & 0x1d0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.expandDebugPanel
                        viewModelExpandDebugPanel = viewModel.getExpandDebugPanel();
                    }
                    updateRegistration(6, viewModelExpandDebugPanel);


                    if (viewModelExpandDebugPanel != null) {
                        // read viewModel.expandDebugPanel.get()
                        viewModelExpandDebugPanelGet = viewModelExpandDebugPanel.get();
                    }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelExpandDebugPanelGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // When the panel is expanded, 0x40000 is recorded because the AND below then needs
                // showBnrDebugButtons.
                if((dirtyFlags & 0x1d0L) != 0) {
                    if(viewModelExpandDebugPanelGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Two complementary values are produced: when the panel is expanded, mboundView5
                // becomes VISIBLE and mboundView4 becomes GONE, and the reverse when it is
                // collapsed.
                if((dirtyFlags & 0x1c0L) != 0) {

                        // read viewModel.expandDebugPanel.get() ? android.view.View.VISIBLE : android.view.View.GONE
                        viewModelExpandDebugPanelGetViewVISIBLEViewGONE = ((viewModelExpandDebugPanelGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                        if((dirtyFlags & 0x1c0L) != 0) {

                                if(viewModelExpandDebugPanelGet) {
                                        dirtyFlags |= 0x200L;
                                }
                                else {
                                        dirtyFlags |= 0x400L;
                                }
                        }


                        // read !viewModel.expandDebugPanel.get() ? android.view.View.VISIBLE : android.view.View.GONE
                        viewModelExpandDebugPanelGetViewGONEViewVISIBLE = ((!viewModelExpandDebugPanelGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // This reaches showBnrDebugButtons when the 0x198 block was skipped, for example when only
        // expandDebugPanel changed to true. Without it, the AND below would see the false default.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showBnrDebugButtons
                    viewModelShowBnrDebugButtons = viewModel.getShowBnrDebugButtons();
                }
                updateRegistration(4, viewModelShowBnrDebugButtons);


                if (viewModelShowBnrDebugButtons != null) {
                    // read viewModel.showBnrDebugButtons.get()
                    viewModelShowBnrDebugButtonsGet = viewModelShowBnrDebugButtons.get();
                }
            // When 0x198 is clean, no branch bit is recorded, so showTestDebugButtons is not read
            // in this pass.
            if((dirtyFlags & 0x198L) != 0) {
                if(viewModelShowBnrDebugButtonsGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Example: with the panel expanded and showBnrDebugButtons false, the result is false and
        // mboundView7 becomes GONE. With the panel collapsed, the result is false without
        // consulting showBnrDebugButtons.
        if ((dirtyFlags & 0x1d0L) != 0) {

                // read viewModel.expandDebugPanel.get() ? viewModel.showBnrDebugButtons.get() : false
                viewModelExpandDebugPanelGetViewModelShowBnrDebugButtonsGetBooleanFalse = ((viewModelExpandDebugPanelGet) ? (viewModelShowBnrDebugButtonsGet) : (false));
            if((dirtyFlags & 0x1d0L) != 0) {
                if(viewModelExpandDebugPanelGetViewModelShowBnrDebugButtonsGetBooleanFalse) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                viewModelExpandDebugPanelGetViewModelShowBnrDebugButtonsGetViewVISIBLEViewGONE = ((viewModelExpandDebugPanelGetViewModelShowBnrDebugButtonsGetBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Reached only when showBnrDebugButtons was false, since the combined flag below does not
        // need showTestDebugButtons otherwise.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showTestDebugButtons
                    viewModelShowTestDebugButtons = viewModel.getShowTestDebugButtons();
                }
                updateRegistration(3, viewModelShowTestDebugButtons);


                if (viewModelShowTestDebugButtons != null) {
                    // read viewModel.showTestDebugButtons.get()
                    viewModelShowTestDebugButtonsGet = viewModelShowTestDebugButtons.get();
                }
        }
        // The OR works by forcing the local showTestDebugButtons value to true. For example, with
        // showBnrDebugButtons true and showTestDebugButtons false, mboundView3 is VISIBLE.
        if ((dirtyFlags & 0x198L) != 0) {

                // the debug buttons are shown when either flag is set
                if(viewModelShowBnrDebugButtonsGet) {
                        viewModelShowTestDebugButtonsGet= true;
                }
            if((dirtyFlags & 0x198L) != 0) {
                if(viewModelShowTestDebugButtonsGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                viewModelShowTestDebugButtonsGetViewVISIBLEViewGONE = ((viewModelShowTestDebugButtonsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners and underlines are applied only on a full rebind. They need no refresh when
        // the view model changes, because each click reads mViewModel at the moment of the click.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView10.setOnClickListener(mCallback22);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.mboundView10, true);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.mboundView111, true);
            this.mboundView2.setOnClickListener(mCallback17);
            this.mboundView4.setOnClickListener(mCallback18);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.mboundView4, true);
            this.mboundView6.setOnClickListener(mCallback19);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.mboundView6, true);
            this.mboundView8.setOnClickListener(mCallback20);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.mboundView8, true);
            this.mboundView9.setOnClickListener(mCallback21);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.mboundView9, true);
        }
        // Pushes the sub-view-models into the includes; with a null view model, each include
        // receives null.
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView11.setViewModel(viewModelPhone);
            this.menuHeaderContainer.setViewModel(viewModelHeader);
            this.menuProfileEmail.setViewModel(viewModelEmail);
            this.menuProfileName.setViewModel(viewModelName);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView111, viewModelDebugNumberOfTripsGet);
        }
        // Each visibility is applied only when one of its own inputs is dirty; the masks match the
        // ones used above to compute the values.
        if ((dirtyFlags & 0x198L) != 0) {

            this.mboundView3.setVisibility(viewModelShowTestDebugButtonsGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView4.setVisibility(viewModelExpandDebugPanelGetViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(viewModelExpandDebugPanelGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1d0L) != 0) {

            this.mboundView7.setVisibility(viewModelExpandDebugPanelGetViewModelShowBnrDebugButtonsGetViewVISIBLEViewGONE);
        }
        // The children run after receiving their new view models in this same pass, so they bind
        // the values just set.
        executeBindingsOn(menuHeaderContainer);
        executeBindingsOn(menuProfileName);
        executeBindingsOn(menuProfileEmail);
        executeBindingsOn(mboundView11);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.profile.MenuProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.profile.MenuProfileButton.DeleteProfile);
                }
                break;
            }
            case 2: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.profile.MenuProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Unlike the other sources, id 2 opens the debug panel through its own method
                    // instead of onClick.
                    viewModel.onShowDebugPanel();
                }
                break;
            }
            case 3: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.profile.MenuProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.profile.MenuProfileButton.DebugClearAppSettings);
                }
                break;
            }
            case 4: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.profile.MenuProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.profile.MenuProfileButton.DebugGenerateTrips);
                }
                break;
            }
            case 5: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.profile.MenuProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.profile.MenuProfileButton.DebugGenerateManyTrips);
                }
                break;
            }
            case 6: {
                dk.pelvezo.androidbooking.gui.viewmodel.menu.profile.MenuProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.profile.MenuProfileButton.DebugDeleteAllTrips);
                }
                break;
            }
        }
    }
}
