/*
 * Binds the address selector screen to an AddressSelectorViewModel. The model goes to the included
 * address-container binding and its busyViewModel goes to the included busy binding. Its items
 * list and itemBinding feed the RecyclerView through the binding collection adapter library.
 * setViewModel and the list-change callback only set bits in mDirtyFlags under a lock and request
 * a rebind. executeBindings later takes and clears those bits, reapplies only the parts they
 * select, and then runs both included bindings. Bit 0x1 means the address container changed, 0x2
 * the items list changed, 0x4 the model was replaced, and 0x8 a full invalidation.
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;

public class MainAddressSelectorBindingImpl extends MainAddressSelectorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five view slots in all. The root in slot 0 includes the address-container
        // layout into slot 2 and the busy layout into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"main_order_common_address_selector", "main_busy"},
            new int[] {2, 3},
            new int[] {R.layout.main_order_common_address_selector,
                R.layout.main_busy});
        // The barrier is found by its id into slot 4, so it can be exposed as a field without any
        // binding of its own.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_barrier, 4);
    }
    // views
    @NonNull
    private final MainBusyBinding mboundView0;

    public MainAddressSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the five slots from the inflated root and passes the array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainAddressSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observed objects in onFieldChange: the
        // address container (0) and the items list (1).
        super(bindingComponent, root, 2
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressSelectorBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            );
        // Makes each included binding rebind as part of this one instead of on its own.
        setContainedBinding(this.addressSelectorAddressContainer);
        // Clears the view tags that mapBindings used to locate these views.
        this.linearLayout.setTag(null);
        this.list2.setTag(null);
        // Despite its name, mboundView0 holds slot 3, the included busy binding, not the root
        // view.
        this.mboundView0 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // The field initializer sets every bit, but invalidateAll narrows the flags to 0x8 before
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because every mask tested in executeBindings (0xe, 0xc,
                // 0x8) contains it. So a full pass recomputes everything and also applies the
                // divider.
                mDirtyFlags = 0x8L;
        }
        addressSelectorAddressContainer.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding still has dirty flags.
        // The included ones are checked outside this binding's lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addressSelectorAddressContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted, the same id that setViewModel reports through
        // notifyPropertyChanged. Any other id returns false, so the caller knows the variable is
        // not part of this layout.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorViewModel ViewModel) {
        // The model is stored before bit 0x4 is raised, so the next executeBindings reads the new
        // one. With null the reads are skipped, the items listener is dropped, and both includes
        // get null models.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings so they observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        addressSelectorAddressContainer.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only for change id 0 on a known slot. That marks the matching bit and lets
        // the caller schedule a rebind; anything else is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAddressSelectorAddressContainer((dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressSelectorBinding) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorAbstractListItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressSelectorAddressContainer(dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressSelectorBinding AddressSelectorAddressContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorAbstractListItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a list change leaves only 0x2. Since 0x2 & 0xe is nonzero, items and itemBinding
     * are re-read and the adapter is reset. Since 0x2 & 0xc is zero, the includes keep their
     * models, and the divider, gated by 0x8 alone, is left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so flags raised while this pass runs stay set for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorAbstractListItemViewModel> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorAbstractListItemViewModel> viewModelItemBinding = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;

        if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Moves the slot 1 listener to the current items list and drops any earlier
                    // list. With null the slot simply stops watching.
                    updateRegistration(1, viewModelItems);

            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.busyViewModel
                        viewModelBusyViewModel = viewModel.getBusyViewModel();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs on a model swap or a full pass, after busyViewModel was read under the same 0xc
            // mask.
            this.addressSelectorAddressContainer.setViewModel(viewModel);
            this.mboundView0.setViewModel(viewModelBusyViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs on any list change as well as a model swap, so the RecyclerView always uses the
            // current list object and item binding.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list2, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The divider needs no model data, so it is applied only on full invalidation, which
            // first happens right after construction.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setRecyclerDivider(this.list2, androidx.appcompat.content.res.AppCompatResources.getDrawable(list2.getContext(), R.drawable.main_product_empty_horizontal_divider), true);
        }
        // The included bindings run in this same pass, after their view models were set above.
        executeBindingsOn(addressSelectorAddressContainer);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
