/*
 * Implements the account-number screen binding: it fills the list from the view model's items and
 * item binding and passes the view model's header to the included header binding. Setters and
 * observer callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings reads and
 * clears those bits and uses masks to decide whether to reset the list adapter, the header, or
 * both. The items list is observed through updateRegistration, so changes to its contents alone
 * also trigger a pass.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

public class MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberBindingImpl extends MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root 0, the list 1, the header include 2, and slots 3 to 8 for the
        // container, spacers, logo and text, which have ids but no expressions.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"menu_header_no_label_auto_resize"},
            new int[] {2},
            new int[] {R.layout.menu_header_no_label_auto_resize});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_content_container, 3);
        sViewsWithIds.put(R.id.menu_add_taxi_card1_logo_top_spacing, 4);
        sViewsWithIds.put(R.id.menu_add_taxi_card1_logo, 5);
        sViewsWithIds.put(R.id.menu_add_taxi_card1_text_top_spacing, 6);
        sViewsWithIds.put(R.id.menu_add_taxi_card1_text, 7);
        sViewsWithIds.put(R.id.menu_add_taxi_card1_list_top_spacing, 8);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observed field 0 for the header binding and field 1 for the
        // items list.
        super(bindingComponent, root, 2
            , (android.widget.ListView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.menuAddTaxiCard1List.setTag(null);
        setContainedBinding(this.menuHeaderContainer);
        this.menuRoot.setTag(null);
        setRootTag(root);
        // Queues the first pass; 0x8 meets both masks, so the adapter and the header are both set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        menuHeaderContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 meets both masks 0xe and 0xc, so a new model re-reads the items, the item
            // binding and the header.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuHeaderContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuHeaderContainer((dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding) object, fieldId);
            case 1 :
                // The unchecked cast is valid because field 1 is only ever registered with the
                // items ObservableList in executeBindings.
                return onChangeViewModelItems((androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard1AccountNumberListItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuHeaderContainer(dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding MenuHeaderContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard1AccountNumberListItemViewModel> ViewModelItems, int fieldId) {
        // Field id 0 marks 0x2, so the next pass rebuilds the adapter but leaves the header alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard1AccountNumberListItemViewModel> viewModelItemBinding = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel viewModel = mViewModel;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel viewModelHeader = null;
        androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard1AccountNumberListItemViewModel> viewModelItems = null;

        // Mask 0xe covers an items change, a new view model and a full rebind; the reads stay null
        // when the view model is null.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // This runs even with a null view model: registering a null list stops observing
                // the previous one, and registering a different list moves the observer to it.
                updateRegistration(1, viewModelItems);

                // The header is re-read only for masks 0x4 or 0x8; a change to the list contents
                // alone (0x2) skips it.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.header
                            viewModelHeader = viewModel.getHeader();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: an item is added, so the flags are 0x2; 0x2 & 0xe is nonzero, so the
            // adapter is rebuilt from the current item binding and list, while 0x2 & 0xc is 0, so
            // the header is not pushed.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.menuAddTaxiCard1List, viewModelItemBinding, null, viewModelItems, null, 0, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.menuHeaderContainer.setViewModel(viewModelHeader);
        }
        // The header's pending work is flushed on every pass, including one caused only by bit
        // 0x1.
        executeBindingsOn(menuHeaderContainer);
    }
}
