/*
 * Binds the customer-show screen to a MenuTaxifixCivicCustomerShowViewModel. It has an included
 * header, an external-id row shown only when the id is non-null, and a RecyclerView of schedule
 * items with a panel shown only when that list is empty. Setting the view model, or a change to
 * the observed schedule list or externalId field, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the views tied to them. A
 * divider drawable is applied to the RecyclerView only on the first pass or after invalidateAll,
 * and the header shares lifecycle owner, invalidation and binding passes with this binding.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MenuProfileTaxifixCivicCustomerShowBindingImpl extends MenuProfileTaxifixCivicCustomerShowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 to 5 are tagged views, 6 is the included header, and 7 and
        // 8 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"menu_header_no_label_auto_resize"},
            new int[] {6},
            new int[] {dk.pelvezo.androidbooking.R.layout.menu_header_no_label_auto_resize});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.group_list_top_divider, 7);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.menu_content_container, 8);
    }
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public MenuProfileTaxifixCivicCustomerShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MenuProfileTaxifixCivicCustomerShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots: header (0), scheduleItems (1) and externalId (2),
        // which match the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views.
        this.civicCustomerExternal.setTag(null);
        this.civicCustomerExternalDivider.setTag(null);
        this.componentExternalIdLabel.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setContainedBinding(this.menuHeaderContainer);
        this.menuRoot.setTag(null);
        setRootTag(root);
        // Starts with every flag set, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks a full refresh. It falls inside every mask in executeBindings (0x1a,
                // 0x1c, 0x18 and 0x10), so all views are set again, including the divider that is
                // set only once.
                mDirtyFlags = 0x10L;
        }
        menuHeaderContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists while this binding or the included header still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuHeaderContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only accepted variable. Any other id leaves the binding untouched and
        // returns false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerShow.MenuTaxifixCivicCustomerShowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerShow.MenuTaxifixCivicCustomerShowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls inside 0x1a, 0x1c and 0x18, so the list, the external id and the header
            // are re-read. It is not inside 0x10, so the divider is not applied again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included header.
        menuHeaderContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are the ones given to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuHeaderContainer((dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding) object, fieldId);
            case 1 :
                return onChangeViewModelScheduleItems((androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerShow.MenuTaxifixCivicCustomerShowScheduleItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelExternalId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuHeaderContainer(dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding MenuHeaderContainer, int fieldId) {
        // Only fieldId 0 is treated as a change to the header.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScheduleItems(androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerShow.MenuTaxifixCivicCustomerShowScheduleItemViewModel> ViewModelScheduleItems, int fieldId) {
        // A change reported with fieldId 0 sets 0x2, which only the 0x1a block reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExternalId(androidx.databinding.ObservableField<java.lang.String> ViewModelExternalId, int fieldId) {
        // A change on the externalId field with fieldId 0 sets 0x4, which only the 0x1c block
        // reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags inside the lock lets changes that arrive during this
            // pass schedule another pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerShow.MenuTaxifixCivicCustomerShowScheduleItemViewModel> viewModelScheduleItems = null;
        java.lang.String viewModelExternalIdGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerShow.MenuTaxifixCivicCustomerShowScheduleItemViewModel> viewModelScheduleItemBinding = null;
        int viewModelScheduleItemsSize = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerShow.MenuTaxifixCivicCustomerShowViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelExternalId = null;
        int viewModelsListScheduleItemsViewViewGONEViewVISIBLE = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel viewModelHeader = null;
        boolean viewModelExternalIdNullable = false;
        int viewModelExternalIdNullableViewVISIBLEViewGONE = 0;
        boolean viewModelScheduleItemsSizeInt0 = false;

        // 0x1a covers scheduleItems (0x2), view model (0x8) and a full refresh (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.scheduleItems
                    viewModelScheduleItems = viewModel.getScheduleItems();
                    // read viewModel.scheduleItemBinding
                    viewModelScheduleItemBinding = viewModel.getScheduleItemBinding();
                }
            // Points slot 1's listener at the current list, or drops it when there is none, so
            // later mutations set 0x2.
            updateRegistration(1, viewModelScheduleItems);


                // A null view model or list counts as size 0, which makes the empty panel visible.
                if (viewModelScheduleItems != null) {
                    // read viewModel.scheduleItems.size()
                    viewModelScheduleItemsSize = viewModelScheduleItems.size();
                }


                // read (viewModel.scheduleItems.size()) == (0)
                viewModelScheduleItemsSizeInt0 = (viewModelScheduleItemsSize) == (0);
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelScheduleItemsSizeInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // For example, an empty list gives size 0, so mboundView5 becomes VISIBLE. Three
                // items give size 3, so it becomes GONE.
                if((dirtyFlags & 0x1aL) != 0) {
                        // read (viewModel.scheduleItems.size()) == (0) ? View.VISIBLE : View.GONE
                        viewModelsListScheduleItemsViewViewGONEViewVISIBLE = ((viewModelScheduleItemsSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // 0x1c covers externalId (0x4), view model (0x8) and a full refresh (0x10).
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.externalId
                    viewModelExternalId = viewModel.getExternalId();
                }
            // Slot 2 now tracks the current externalId field, so a later change to it sets 0x4.
            updateRegistration(2, viewModelExternalId);


                // A null view model or field leaves the text null, and a null text hides the
                // external-id row.
                if (viewModelExternalId != null) {
                    // read viewModel.externalId.get()
                    viewModelExternalIdGet = viewModelExternalId.get();
                }


                // read viewModel.externalId.get() != null
                viewModelExternalIdNullable = (viewModelExternalIdGet) != (null);
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelExternalIdNullable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.externalId.get() != null ? View.VISIBLE : View.GONE
                viewModelExternalIdNullableViewVISIBLEViewGONE = ((viewModelExternalIdNullable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The header depends only on the view model, so list or id changes alone skip this block.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The container and its divider share one visibility. The label text is set even when
            // it is null and the row is hidden.
            this.civicCustomerExternal.setVisibility(viewModelExternalIdNullableViewVISIBLEViewGONE);
            this.civicCustomerExternalDivider.setVisibility(viewModelExternalIdNullableViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.componentExternalIdLabel, viewModelExternalIdGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The list and the item binding are handed to the adapter together. Both are null when
            // no view model is set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, viewModelScheduleItemBinding, viewModelScheduleItems, null, null, null, null);
            this.mboundView5.setVisibility(viewModelsListScheduleItemsViewViewGONEViewVISIBLE);
        }
        // Only a full refresh sets the divider, because the divider depends on no observed value.
        if ((dirtyFlags & 0x10L) != 0) {
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setRecyclerDivider(this.mboundView4, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView4.getContext(), dk.pelvezo.androidbooking.R.drawable.menu_list_divider), false);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The header view model is handed to the nested binding, which applies it when
            // executeBindingsOn runs it.
            this.menuHeaderContainer.setViewModel(viewModelHeader);
        }
        // Runs the header's pending bindings in the same pass.
        executeBindingsOn(menuHeaderContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuHeaderContainer
        flag 1 (0x2L): viewModel.scheduleItems
        flag 2 (0x4L): viewModel.externalId
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.scheduleItems.size() == 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.scheduleItems.size() == 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.externalId.get() != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.externalId.get() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
