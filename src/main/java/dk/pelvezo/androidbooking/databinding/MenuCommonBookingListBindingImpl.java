/*
 * Binds a booking-list menu layout to a MenuCommonBookingListViewModel. The view model's header
 * and filter-panel view models go to two included child bindings, its items and item binding feed
 * the RecyclerView adapter, and its empty-list label fills a TextView. Setters and observable
 * callbacks record changes as bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock and updates only the views whose bits are set. The item
 * count decides visibility, and the child bindings are invalidated, checked for pending work and
 * executed together with this one.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MenuCommonBookingListBindingImpl extends MenuCommonBookingListBinding {

    /**
     * Sized for the seven view slots that mapBindings fills; slot 0, the root, includes
     * menu_header into slot 5, and slot 1 includes the filter button panel into slot 6.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"menu_header"},
            new int[] {5},
            new int[] {dk.pelvezo.androidbooking.R.layout.menu_header});
        sIncludes.setIncludes(1, 
            new String[] {"menu_common_filter_button_panel"},
            new int[] {6},
            new int[] {dk.pelvezo.androidbooking.R.layout.menu_common_filter_button_panel});
        // Null means no view is looked up by id alone; every bound view comes from the tagged
        // slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;

    public MenuCommonBookingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-element array; the private constructor
        // below casts each slot to its view or child binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MenuCommonBookingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, matching the four slot ids 0 to 3 that onFieldChange
        // handles.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (dk.pelvezo.androidbooking.databinding.MenuCommonFilterButtonPanelBinding) bindings[6]
            , (android.view.View) bindings[2]
            , (dk.pelvezo.androidbooking.databinding.MenuHeaderBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView4 = (android.widget.TextView) bindings[4];
        // Tags used while mapping are cleared from each bound view once it has been captured.
        this.mboundView4.setTag(null);
        this.menuCommonBookingsList.setTag(null);
        this.menuContentContainer.setTag(null);
        // Registers the included binding as contained, so this binding treats it as a child.
        setContainedBinding(this.menuContentTaxifixBusinessGroupButtons);
        this.menuContentTopDivider.setTag(null);
        setContainedBinding(this.menuHeaderContainer);
        this.menuRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is flag 5, and every check in executeBindings
                // includes that bit (0x32, 0x30, 0x38, 0x20), so all blocks run on the next pass.
                mDirtyFlags = 0x20L;
        }
        menuHeaderContainer.invalidateAll();
        menuContentTaxifixBusinessGroupButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding or either child still has dirty state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuHeaderContainer.hasPendingBindings()) {
            return true;
        }
        if (menuContentTaxifixBusinessGroupButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListViewModel) variable);
        }
        else {
            // Unknown variable ids leave the binding unchanged and return false, so the caller can
            // tell the id does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is part of the 0x32, 0x30 and 0x38 checks, so replacing the view model
            // refreshes label, items, header and filter panel, but not the divider drawable.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners with the same id, 6, that setVariable accepts for the view model.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so their observation follows the same lifecycle as
        // this binding.
        menuHeaderContainer.setLifecycleOwner(lifecycleOwner);
        menuContentTaxifixBusinessGroupButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 1 for the label and 3 for the item
        // list here, with 0 and 2 reserved for the child bindings; true means a dirty bit was set,
        // and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuHeaderContainer((dk.pelvezo.androidbooking.databinding.MenuHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyListLabel((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 2 :
                return onChangeMenuContentTaxifixBusinessGroupButtons((dk.pelvezo.androidbooking.databinding.MenuCommonFilterButtonPanelBinding) object, fieldId);
            case 3 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuHeaderContainer(dk.pelvezo.androidbooking.databinding.MenuHeaderBinding MenuHeaderContainer, int fieldId) {
        // Only field id 0, the whole-object change, sets the bit; changes to any other field id
        // are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyListLabel(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelEmptyListLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuContentTaxifixBusinessGroupButtons(dk.pelvezo.androidbooking.databinding.MenuCommonFilterButtonPanelBinding MenuContentTaxifixBusinessGroupButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmptyListLabelGet = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListViewModel viewModel = mViewModel;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelEmptyListLabel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel menuHeaderContainerViewModel = null;
        int viewModelItemsSizeViewVISIBLEViewGONE = 0;
        int viewModelItemsSizeViewVISIBLEViewINVISIBLE = 0;
        int viewModelItemsSize = 0;
        androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListItemViewModel> viewModelItems2 = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListItemViewModel> viewModelItemBinding = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.MenuFilterButtonPanelViewModel viewModelFilterButtonsViewModel = null;

        // 0x32 covers flags 1, 4 and 5: the label changed, the view model was replaced, or
        // everything was invalidated.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emptyListLabel
                    viewModelEmptyListLabel = viewModel.getEmptyListLabel();
                }
                // Moves the slot-1 observer to the current label object, or drops it when that is
                // null, so later label changes reach onFieldChange.
                updateRegistration(1, viewModelEmptyListLabel);


                // With no view model or no label object, the text is set to null.
                if (viewModelEmptyListLabel != null) {
                    // read viewModel.emptyListLabel.get()
                    viewModelEmptyListLabelGet = viewModelEmptyListLabel.get();
                }
        }
        // 0x30 is flags 4 and 5 only, so the header and filter models are re-read only when the
        // view model is replaced or on full invalidation.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.filterButtonsViewModel
                    viewModelFilterButtonsViewModel = viewModel.getFilterButtonsViewModel();
                    // read viewModel.header
                    menuHeaderContainerViewModel = viewModel.getHeader();
                }
        }
        // 0x38 adds flag 3, so a change inside the observed item list also recomputes the size and
        // visibilities.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems2 = viewModel.getItems();
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                }
                // Observes the current item list in slot 3, so adding or removing items sets flag
                // 3.
                updateRegistration(3, viewModelItems2);


                // A null list leaves the size at 0 and is treated as empty.
                if (viewModelItems2 != null) {
                    // read ViewModel.items.size()
                    viewModelItemsSize = viewModelItems2.size();
                }


                // read ViewModel.items.size() == 0
                boolean viewModelItemsSizeViewVISIBLEViewINVISIBLEViewModelItemsSize0 = (viewModelItemsSize) == (0);
                // read ViewModel.items.size() != 0
                boolean viewModelItemsSizeInt0 = (viewModelItemsSize) != (0);
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelItemsSizeViewVISIBLEViewINVISIBLEViewModelItemsSize0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelItemsSizeInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read ViewModel.items.size() == 0 ? View.VISIBLE : View.GONE
                viewModelItemsSizeViewVISIBLEViewGONE = ((viewModelItemsSizeViewVISIBLEViewINVISIBLEViewModelItemsSize0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewModel.items.size() != 0 ? View.VISIBLE : View.INVISIBLE
                viewModelItemsSizeViewVISIBLEViewINVISIBLE = ((viewModelItemsSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEmptyListLabelGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView4.setVisibility(viewModelItemsSizeViewVISIBLEViewGONE);
            // The adapter receives the item binding and list; the four trailing nulls leave its
            // optional arguments unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.menuCommonBookingsList, viewModelItemBinding, viewModelItems2, null, null, null, null);
            this.menuContentTopDivider.setVisibility(viewModelItemsSizeViewVISIBLEViewINVISIBLE);
        }
        // Flag 5 is set only by invalidateAll, so the divider drawable is applied on full
        // invalidation and not on view model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setRecyclerDivider(this.menuCommonBookingsList, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.menuCommonBookingsList.getContext(), dk.pelvezo.androidbooking.R.drawable.menu_list_divider_extra_transparent), false);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // When the view model is null, both children receive null view models.
            this.menuContentTaxifixBusinessGroupButtons.setViewModel(viewModelFilterButtonsViewModel);
            this.menuHeaderContainer.setViewModel(menuHeaderContainerViewModel);
        }
        // Children run after their view models are set above, so they render in the same pass as
        // this binding.
        executeBindingsOn(menuHeaderContainer);
        executeBindingsOn(menuContentTaxifixBusinessGroupButtons);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuHeaderContainer
        flag 1 (0x2L): viewModel.emptyListLabel
        flag 2 (0x4L): menuContentTaxifixBusinessGroupButtons
        flag 3 (0x8L): viewModel.items
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.items.size() != 0 ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): viewModel.items.size() != 0 ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): viewModel.items.size() == 0 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.items.size() == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
