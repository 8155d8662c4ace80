/*
 * Binds a menu screen to MenuTaxifixBusinessGroupListViewModel. The view model supplies the
 * header, taxi card item and filter button panel sub-bindings, fills the agreement RecyclerView,
 * and uses three ObservableBooleans to show or hide the empty text, the taxi card row and the
 * divider spacing. Setting the view model, or a change in a registered observable, ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings takes and clears those bits under the lock,
 * re-reads only the values whose bits are set, pushes them to the views, and then runs the
 * included bindings. A tap on the taxi card row goes through mCallback130 to
 * _internalCallbackOnClick, which forwards it to the current view model.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

public class MenuProfileTaxifixBusinessGroupListBindingImpl extends MenuProfileTaxifixBusinessGroupListBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Layout indices 0, 1 and 3 each contain one included layout, whose bindings land in slots 6,
     * 7 and 8 of the bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots match the count passed to mapBindings: 0 to 5 are tagged views, 6 to 8 are the
        // included bindings, and 9 is the view found only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"menu_header_no_label_auto_resize"},
            new int[] {6},
            new int[] {dk.pelvezo.androidbooking.R.layout.menu_header_no_label_auto_resize});
        sIncludes.setIncludes(1, 
            new String[] {"menu_profile_taxifix_business_group_content_taxi_card_item"},
            new int[] {7},
            new int[] {dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_business_group_content_taxi_card_item});
        sIncludes.setIncludes(3, 
            new String[] {"menu_common_filter_button_panel"},
            new int[] {8},
            new int[] {dk.pelvezo.androidbooking.R.layout.menu_common_filter_button_panel});
        sViewsWithIds = new android.util.SparseIntArray();
        // group_list_top_divider has no bound expression; it is located by id so the superclass
        // constructor can receive it from slot 9.
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.group_list_top_divider, 9);
    }
    // views
    private final dk.pelvezo.androidbooking.databinding.MenuCommonFilterButtonPanelBinding mboundView3;
    /**
     * Receives the agreement adapter and, on initial binding only, the list divider.
     */
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    /**
     * Empty-list text whose visibility follows viewModel.showEmptyText.
     */
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback130;

    public MenuProfileTaxifixBusinessGroupListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and fills the ten slots described by sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MenuProfileTaxifixBusinessGroupListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots, matching ids 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixBusinessGroupContentTaxiCardItemBinding) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView3 = (dk.pelvezo.androidbooking.databinding.MenuCommonFilterButtonPanelBinding) bindings[8];
        // Links the included panel binding to this one, so its work happens alongside this
        // binding's passes.
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        // Clears the tag mapBindings used to locate the view, so that tag does not stay on the
        // view.
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.menuContentContainer.setTag(null);
        setContainedBinding(this.menuHeaderContainer);
        this.menuRoot.setTag(null);
        setContainedBinding(this.taxiCardItem);
        this.taxiCardItemBottomDividerSpacing.setTag(null);
        this.taxifixBusinessGroupsList.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback130 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: only bit 0x80, the initial-binding flag,
                // remains. Every mask tested in executeBindings (0xf9, 0xc1, 0xc0, 0xd0, 0xc8,
                // 0xe0) contains 0x80, so the next pass re-reads everything.
                mDirtyFlags = 0x80L;
        }
        // The three included bindings are invalidated as well, so their own views are fully
        // redrawn.
        menuHeaderContainer.invalidateAll();
        taxiCardItem.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in any of the three included bindings counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuHeaderContainer.hasPendingBindings()) {
            return true;
        }
        if (taxiCardItem.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is viewModel, the same id later passed to notifyPropertyChanged; any other
        // id returns false to show this layout has no such variable.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessGroupListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessGroupListViewModel ViewModel) {
        // Bit 0x40 appears in every mask of executeBindings, so a new view model re-reads all
        // derived values and re-registers its observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuHeaderContainer.setLifecycleOwner(lifecycleOwner);
        taxiCardItem.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number from the flag mapping. True means the change marked this
        // binding dirty; any other slot or field returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowTaxiCardDividerSpacing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMenuHeaderContainer((dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding) object, fieldId);
            case 2 :
                return onChangeTaxiCardItem((dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixBusinessGroupContentTaxiCardItemBinding) object, fieldId);
            case 3 :
                return onChangeViewModelShowEmptyText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelAgreementItems((androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessViewModelAgreementEntryViewModel>) object, fieldId);
            case 5 :
                return onChangeViewModelShowTaxiCardItem((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowTaxiCardDividerSpacing(androidx.databinding.ObservableBoolean ViewModelShowTaxiCardDividerSpacing, int fieldId) {
        // Only a whole-value notification (BR._all) marks the flag; notifications for any other
        // field id are ignored and return false.
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuHeaderContainer(dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding MenuHeaderContainer, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaxiCardItem(dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixBusinessGroupContentTaxiCardItemBinding TaxiCardItem, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmptyText(androidx.databinding.ObservableBoolean ViewModelShowEmptyText, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * List changes reach here through the registration made by updateRegistration(4, ...), and
     * they set bit 0x10.
     */
    private boolean onChangeViewModelAgreementItems(androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessViewModelAgreementEntryViewModel> ViewModelAgreementItems, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTaxiCardItem(androidx.databinding.ObservableBoolean ViewModelShowTaxiCardItem, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits for a later pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel is null: every dependent view gets GONE (0 is only
        // the start value before the ternaries) and the included bindings get null view models.
        androidx.databinding.ObservableBoolean viewModelShowTaxiCardDividerSpacing = null;
        int viewModelShowTaxiCardDividerSpacingViewVISIBLEViewGONE = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessGroupListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowEmptyText = null;
        int viewModelShowEmptyTextViewVISIBLEViewGONE = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel viewModelHeader = null;
        androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessViewModelAgreementEntryViewModel> viewModelAgreementItems = null;
        int viewModelShowTaxiCardItemViewVISIBLEViewGONE = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessViewModelAgreementEntryViewModel> viewModelAgreementItemBinding = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessViewModelTaxiCardItemViewModel viewModelTaxiCardViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.MenuFilterButtonPanelViewModel viewModelGroupButtons = null;
        androidx.databinding.ObservableBoolean viewModelShowTaxiCardItem = null;

        // Example: ShowTaxiCardDividerSpacing.set(...) sets bit 0x1. Since 0x1 & 0xc1 is nonzero,
        // only the divider spacing is re-read; a change to showEmptyText (0x8) passes the outer
        // test but skips this inner one.
        if ((dirtyFlags & 0xf9L) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTaxiCardDividerSpacing
                        viewModelShowTaxiCardDividerSpacing = viewModel.getShowTaxiCardDividerSpacing();
                    }
                    // Moves the listener in slot 0 to the current observable, or drops it when
                    // that observable is null, so an observable from a previous view model no
                    // longer marks this binding dirty.
                    updateRegistration(0, viewModelShowTaxiCardDividerSpacing);


                    boolean viewModelShowTaxiCardDividerSpacingGet = false;
                    if(viewModelShowTaxiCardDividerSpacing != null) {
                        // read viewModel.showTaxiCardDividerSpacing.get()
                        viewModelShowTaxiCardDividerSpacingGet = viewModelShowTaxiCardDividerSpacing.get();
                    }
                    if(viewModelShowTaxiCardDividerSpacingGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }


                    // read viewModel.showTaxiCardDividerSpacing.get() ? View.VISIBLE : View.GONE
                    viewModelShowTaxiCardDividerSpacingViewVISIBLEViewGONE = ((viewModelShowTaxiCardDividerSpacingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


        }
        // Header, taxi card and group-button view models are plain getters with no registration.
        // They are re-read only when the view model is replaced or on the initial binding, not
        // when they change inside the same view model.
        if ((dirtyFlags & 0xc0L) != 0) {



                // read viewModel.header
                viewModelHeader = ((viewModel != null) ? viewModel.getHeader() : null);
                // read viewModel.taxiCardViewModel
                viewModelTaxiCardViewModel = ((viewModel != null) ? viewModel.getTaxiCardViewModel() : null);
                // read viewModel.groupButtons
                viewModelGroupButtons = ((viewModel != null) ? viewModel.getGroupButtons() : null);
        }
        // A change in list contents (0x10) re-reads both the list and its item binding, because
        // the adapter call needs both together.
        if ((dirtyFlags & 0xd0L) != 0) {


                // read viewModel.agreementItems
                viewModelAgreementItems = ((viewModel != null) ? viewModel.getAgreementItems() : null);
                // read viewModel.agreementItemBinding
                viewModelAgreementItemBinding = ((viewModel != null) ? viewModel.getAgreementItemBinding() : null);

                // Registers the list in slot 4 so item inserts, removes and changes set bit 0x10.
                updateRegistration(4, viewModelAgreementItems);
        }
        // Bit 0x8 or the view model and initial flags refresh the empty-text visibility.
        if ((dirtyFlags & 0xc8L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.showEmptyText
                            viewModelShowEmptyText = viewModel.getShowEmptyText();
                        }
                        updateRegistration(3, viewModelShowEmptyText);


                        boolean viewModelShowEmptyTextGet = false;
                        if(viewModelShowEmptyText != null) {
                            // read viewModel.showEmptyText.get()
                            viewModelShowEmptyTextGet = viewModelShowEmptyText.get();
                        }
                        if(viewModelShowEmptyTextGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }


                        // read viewModel.showEmptyText.get() ? View.VISIBLE : View.GONE
                        viewModelShowEmptyTextViewVISIBLEViewGONE = ((viewModelShowEmptyTextGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Bit 0x20 or the view model and initial flags refresh the taxi card row visibility.
        if ((dirtyFlags & 0xe0L) != 0) {





                        if (viewModel != null) {
                            // read viewModel.showTaxiCardItem
                            viewModelShowTaxiCardItem = viewModel.getShowTaxiCardItem();
                        }
                        updateRegistration(5, viewModelShowTaxiCardItem);


                        boolean viewModelShowTaxiCardItemGet = false;
                        if(viewModelShowTaxiCardItem != null) {
                            // read viewModel.showTaxiCardItem.get()
                            viewModelShowTaxiCardItemGet = viewModelShowTaxiCardItem.get();
                        }
                        if(viewModelShowTaxiCardItemGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }


                        // read viewModel.showTaxiCardItem.get() ? View.VISIBLE : View.GONE
                        viewModelShowTaxiCardItemViewVISIBLEViewGONE = ((viewModelShowTaxiCardItemGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Each included binding's own setViewModel marks that binding dirty; executeBindingsOn at
        // the end then binds it in this same pass.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView3.setViewModel(viewModelGroupButtons);
            this.menuHeaderContainer.setViewModel(viewModelHeader);
            this.taxiCardItem.setViewModel(viewModelTaxiCardViewModel);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Adapter from the bindingcollectionadapter2 library, built from the item binding and
            // the observable list; the remaining null arguments leave its optional settings unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, viewModelAgreementItemBinding, viewModelAgreementItems, null, null, null, null);
        }
        // Bit 0x80 is set only at construction and by invalidateAll, so the divider and the click
        // listener are applied once per full invalidation, not on each view model change.
        if ((dirtyFlags & 0x80L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setRecyclerDivider(this.mboundView4, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), dk.pelvezo.androidbooking.R.drawable.menu_list_divider), false);

            this.taxiCardItem.getRoot().setOnClickListener(mCallback130);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView5.setVisibility(viewModelShowEmptyTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Sets visibility on the root view of the included taxi card layout, not on a view
            // declared in this layout.
            this.taxiCardItem.getRoot().setVisibility(viewModelShowTaxiCardItemViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.taxiCardItemBottomDividerSpacing.setVisibility(viewModelShowTaxiCardDividerSpacingViewVISIBLEViewGONE);
        }
        // The children run after their view models were assigned above, so they bind the new
        // values within this pass.
        executeBindingsOn(menuHeaderContainer);
        executeBindingsOn(taxiCardItem);
        executeBindingsOn(mboundView3);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessGroupListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The view model is read once into a local. With no view model the tap does nothing, and
        // sourceId is not consulted because there is only one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {






            viewModel.onClickShowOrAddTaxiCard();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showTaxiCardDividerSpacing
        flag 1 (0x2L): menuHeaderContainer
        flag 2 (0x4L): taxiCardItem
        flag 3 (0x8L): viewModel.showEmptyText
        flag 4 (0x10L): viewModel.agreementItems
        flag 5 (0x20L): viewModel.showTaxiCardItem
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): initial binding
        flag 8 (0x100L): viewModel.showTaxiCardItem.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.showTaxiCardItem.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.showTaxiCardDividerSpacing.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.showTaxiCardDividerSpacing.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.showEmptyText.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.showEmptyText.get() ? View.VISIBLE : View.GONE
      flag mapping end*/
}
