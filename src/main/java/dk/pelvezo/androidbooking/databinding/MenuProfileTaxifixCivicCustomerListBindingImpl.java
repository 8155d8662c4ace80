/*
 * Binds a screen made of an included header, a ListView of customer items and one button to a
 * MenuTaxifixCivicCustomerListViewModel. Setting the view model, or a change in its observed items
 * list, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views whose inputs changed. The included header
 * binding is invalidated, given the lifecycle owner and rebound in step with this one. A click on
 * the button goes through _internalCallbackOnClick to the view model's onClick with the
 * AssociateAccountByOtc action.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements OnClickListener.Listener so the button's listener can call back into
 * _internalCallbackOnClick with its source id.
 */
public class MenuProfileTaxifixCivicCustomerListBindingImpl extends MenuProfileTaxifixCivicCustomerListBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots are mapped: 0 is the root, 1 and 2 are the ListView and the button, 3 is the
        // included header, and 4 and 5 are the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The header layout is included under the root (slot 0), and its binding object fills slot
        // 3 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"menu_header_no_label_auto_resize"},
            new int[] {3},
            new int[] {dk.pelvezo.androidbooking.R.layout.menu_header_no_label_auto_resize});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.menu_content_container, 4);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.civic_button_panel, 5);
    }
    // views
    @NonNull
    private final android.widget.ListView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback142;

    public MenuProfileTaxifixCivicCustomerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated views and fills a six-entry array, which the private
        // constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MenuProfileTaxifixCivicCustomerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local slots: the header binding (0) and viewModel.items
        // (1), which match the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.ListView) bindings[1];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.menuHeaderContainer);
        this.menuRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback142 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first pass sets the adapter, the click listener and
        // the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is carried only by the first pass or a full invalidate, and it gates
                // attaching the click listener. Because 0x8 & 0xe and 0x8 & 0xc are both non-zero,
                // the items and header blocks also run.
                mDirtyFlags = 0x8L;
        }
        menuHeaderContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while this binding or the included header still has dirty bits.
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
        // Id 6 is the only variable this layout accepts. Any other id returns false, so the caller
        // can tell the value was not applied.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerList.MenuTaxifixCivicCustomerListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerList.MenuTaxifixCivicCustomerListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside both 0xe and 0xc, so the next pass re-reads the items, the item
            // binding and the header from the new view model.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property 6, the view model, has changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included header observes with the same lifecycle owner.
        menuHeaderContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. Unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuHeaderContainer((dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerList.MenuTaxifixCivicCustomerListItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuHeaderContainer(dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding MenuHeaderContainer, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id is ignored and returns false, so no
        // rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerList.MenuTaxifixCivicCustomerListItemViewModel> ViewModelItems, int fieldId) {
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
            // Copying and clearing the flags inside the lock means a change that arrives during
            // this pass sets fresh bits and gets another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerList.MenuTaxifixCivicCustomerListItemViewModel> viewModelItemBinding = null;
        androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerList.MenuTaxifixCivicCustomerListItemViewModel> viewModelItems = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerList.MenuTaxifixCivicCustomerListViewModel viewModel = mViewModel;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel viewModelHeader = null;

        // 0xe covers items (0x2), view model (0x4) and the first pass (0x8). For example,
        // setViewModel sets 0x4, and 0x4 & 0xe is non-zero, so both getters run.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
            // Moves slot 1's listener to the current list, or drops it when the view model is
            // null, so later mutations of that list set 0x2.
            updateRegistration(1, viewModelItems);
        }
        // The header depends only on the view model itself, so a change to the items alone (0x2)
        // skips this block.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With a null view model, the item binding and the list are both passed as null.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.mboundView1, viewModelItemBinding, null, viewModelItems, null, 0, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener reads mViewModel at click time, so it does not need to be reattached
            // when the view model changes.
            this.mboundView2.setOnClickListener(mCallback142);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.menuHeaderContainer.setViewModel(viewModelHeader);
        }
        // Runs the header's own pending bindings now, so it is updated in the same pass.
        executeBindingsOn(menuHeaderContainer);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerList.MenuTaxifixCivicCustomerListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives before any view model is set does nothing.
        if (viewModelJavaLangObjectNull) {




            // Every click sends the same action object, whatever the sourceId.
            viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerList.MenuTaxifixCivicCustomerListActions.AssociateAccountByOtc.INSTANCE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuHeaderContainer
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
