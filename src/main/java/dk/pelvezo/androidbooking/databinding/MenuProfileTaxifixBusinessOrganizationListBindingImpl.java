/*
 * Implements the business-organization list binding. It maps the inflated view tree into fields,
 * records what changed in a bit mask, and on each rebind pushes the view model's items, item
 * binding and header into the list, the empty panel and the included header. The header binding is
 * observed as local field 0 and the item list as local field 1, so changes in either mark a flag
 * and request a rebind. executeBindings snapshots and clears the flags under the lock, then
 * updates only the views whose masks match. Taps on the add button reach _internalCallbackOnClick,
 * which forwards an AddAgreement action to the view model.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MenuProfileTaxifixBusinessOrganizationListBindingImpl extends MenuProfileTaxifixBusinessOrganizationListBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots are mapped: root 0, list 1, empty panel 2, add button 3, included header 4,
        // and the id-only views 5 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The header layout is included directly under the root (index 0), and its binding is
        // placed in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"menu_header_no_label_auto_resize"},
            new int[] {4},
            new int[] {dk.pelvezo.androidbooking.R.layout.menu_header_no_label_auto_resize});
        // These views carry ids but no bound expressions. They are still looked up so the base
        // constructor can receive them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.menu_content_container, 5);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.business_button_panel, 6);
    }
    // views
    @NonNull
    private final android.widget.ListView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback97;

    public MenuProfileTaxifixBusinessOrganizationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a seven-element array by the indexes above.
        // The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MenuProfileTaxifixBusinessOrganizationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for the header binding and 1 for the
        // item list.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Removes the tags that marked these views for lookup, now that the references are held in
        // fields.
        this.businessAddEmailAccount.setTag(null);
        this.businessEmpty.setTag(null);
        this.mboundView1 = (android.widget.ListView) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the header as a child binding, so its changes reach onFieldChange case 0.
        setContainedBinding(this.menuHeaderContainer);
        this.menuRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback97 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Forces a first full bind, so the click listener and every view-model-driven value are
        // set before first draw.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks 0xe and 0xc and also triggers the listener block, so a
                // full invalidate recomputes everything.
                mDirtyFlags = 0x8L;
        }
        // The included header keeps its own flags, so it must be invalidated separately.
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
        // Pending work in the header also counts, because executeBindings always ends by running
        // the header's bindings.
        if (menuHeaderContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the BR id of the viewModel variable. Any other id returns false, telling the caller
        // that the variable was not handled.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 falls in mask 0xe (list and empty panel) and in mask 0xc (header), so
            // swapping the model refreshes both.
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
                // Case 0 is the header binding and case 1 is the item list; any other id is
                // ignored and returns false.
                return onChangeMenuHeaderContainer((dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationListItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuHeaderContainer(dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding MenuHeaderContainer, int fieldId) {
        // Only a whole-object change marks the header. Returning true requests a rebind, which
        // runs the header through executeBindingsOn.
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationListItemViewModel> ViewModelItems, int fieldId) {
        // ObservableList changes are reported with BR._all, so any insert, remove or move sets 0x2
        // and recomputes the list and the empty panel.
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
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
            // Copy and reset under the lock, so changes made during binding set fresh flags for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelItemsEmpty = false;
        int viewModelItemsEmptyViewVISIBLEViewGONE = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemsItemBinding = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationListViewModel viewModel = mViewModel;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel viewModelHeader = null;
        androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationListItemViewModel> viewModelItems = null;

        if ((dirtyFlags & 0xeL) != 0) {



                // With no view model, items and itemBinding stay null.
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.itemBinding
                    viewModelItemsItemBinding = viewModel.getItemBinding();
                }
                // Moves the list listener to the current list and off any earlier one. A null list
                // only drops the listener.
                updateRegistration(1, viewModelItems);


                // A missing list leaves empty false. For example, a null model gives GONE for the
                // empty panel below, not VISIBLE.
                if (viewModelItems != null) {
                    // read viewModel.items.empty
                    viewModelItemsEmpty = viewModelItems.isEmpty();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelItemsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.items.empty ? View.VISIBLE : View.GONE
                viewModelItemsEmptyViewVISIBLEViewGONE = ((viewModelItemsEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // The listener is attached only when the 0x8 flag is set. It reads mViewModel at tap time,
        // so a later model swap needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.businessAddEmailAccount.setOnClickListener(mCallback97);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // The header is read only when the model or a full invalidate changed (mask 0xc);
                // list changes alone leave it untouched.
                if (viewModel != null) {
                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.businessEmpty.setVisibility(viewModelItemsEmptyViewVISIBLEViewGONE);
            // Builds the ListView's adapter from the item binding and the observable list. Nulls
            // pass straight through when there is no model.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.mboundView1, viewModelItemsItemBinding, null, viewModelItems, null, 0, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.menuHeaderContainer.setViewModel(viewModelHeader);
        }
        // Runs every time, whatever the flags, so pending header changes are flushed with this
        // binding.
        executeBindingsOn(menuHeaderContainer);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read once into a local, so a concurrent setViewModel cannot null it between
        // the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // With no model set, the tap is dropped silently.
            viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationActions.AddAgreement.INSTANCE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuHeaderContainer
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.items.empty ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.items.empty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
