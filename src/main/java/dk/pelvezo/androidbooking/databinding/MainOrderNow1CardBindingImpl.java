/*
 * Binds a card made of a root LinearLayout and an inner LinearLayout that hosts four included
 * sub-bindings, and feeds all of them from one MainOrderNow1ChooseDestinationViewModel.
 * setViewModel or invalidateAll sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits under the lock, derives each child's view model from the
 * top-level one, and shows or hides the product component from the extension top view model's
 * isOpen flag. isOpen is observed under local field id 1, so its changes come back through
 * onFieldChange and redo only the visibility step. Lifecycle owners, invalidation and
 * pending-binding checks are passed on to all four children.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;

public class MainOrderNow1CardBindingImpl extends MainOrderNow1CardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: slot 0 is the root layout, slot 1 is the inner LinearLayout, and
        // slots 2 to 5 hold the included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The four included layouts sit inside the view in slot 1 and land in slots 2, 3, 4 and 5
        // in array order. The constructor's casts of bindings[2] to bindings[5] depend on that
        // order, so changing one array without the other breaks those casts.
        sIncludes.setIncludes(1, 
            new String[] {"main_extension_component_top_button", "main_order_product_note_component", "main_order_product_component", "main_order_now_1_inner_main_component"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.main_extension_component_top_button, R.layout.main_order_product_note_component,
                R.layout.main_order_product_component, R.layout.main_order_now_1_inner_main_component});
        // No views are collected by id, so only the slots listed above are filled.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Top-button extension binding taken from slot 2. Unlike the other three children, it is held
     * only here and is not passed to the base class.
     */
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainExtensionComponentTopButtonBinding mboundView11;

    public MainOrderNow1CardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root with the six-slot table and returns the views and child bindings,
        // indexed as set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainOrderNow1CardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable field ids, matching cases 0 to 3 in
        // onFieldChange. Slots 5, 4 and 3 hold the inner main, product and product note bindings
        // that the base class keeps.
        super(bindingComponent, root, 4
            , (dk.pelvezo.androidbooking.databinding.MainOrderNow1InnerMainComponentBinding) bindings[5]
            , (dk.pelvezo.androidbooking.databinding.MainOrderProductComponentBinding) bindings[4]
            , (dk.pelvezo.androidbooking.databinding.MainOrderProductNoteComponentBinding) bindings[3]
            );
        // Marks each child as contained by this binding, so a rebind request from the child goes
        // through this binding.
        setContainedBinding(this.mainCardComponent);
        setContainedBinding(this.mainDoubleCardComponentExtension);
        setContainedBinding(this.mainOrderNow1ProductNote);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to find this view once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (dk.pelvezo.androidbooking.databinding.MainExtensionComponentTopButtonBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        // Links root to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Starts with flag 5 dirty, so the first executeBindings pushes the view models and the
        // visibility to every child.
        invalidateAll();
    }

    /**
     * Sets only flag 5 (0x20). Both masks in executeBindings, 0x30 and 0x32, include that flag, so
     * a full pass recomputes the child view models and the visibility. Each child is invalidated
     * as well before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView11.invalidateAll();
        mainOrderNow1ProductNote.invalidateAll();
        mainDoubleCardComponentExtension.invalidateAll();
        mainCardComponent.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit, checked first under its lock, or if any of
     * the four children still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mainOrderNow1ProductNote.hasPendingBindings()) {
            return true;
        }
        if (mainDoubleCardComponentExtension.hasPendingBindings()) {
            return true;
        }
        if (mainCardComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 6, the viewModel, is accepted. Any other id changes nothing and returns
     * false, so the caller can tell the value was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6: viewModel variable id
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow1ChooseDestinationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, sets flag 4 (0x10), notifies property 6 and schedules a rebind. The
     * children get their own view models only later, in executeBindings.
     */
    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow1ChooseDestinationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Passes the same owner to each child, so the included layouts observe with the same lifecycle
     * as this card.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mainOrderNow1ProductNote.setLifecycleOwner(lifecycleOwner);
        mainDoubleCardComponentExtension.setLifecycleOwner(lifecycleOwner);
        mainCardComponent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends each registered local field id to its handler: ids 0, 2 and 3 stand for the child
     * bindings, and id 1 stands for the isOpen ObservableBoolean registered in executeBindings.
     * Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainDoubleCardComponentExtension((dk.pelvezo.androidbooking.databinding.MainOrderProductComponentBinding) object, fieldId);
            case 1 :
                return onChangeViewModelExtensionTopViewModelIsOpen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeMainOrderNow1ProductNote((dk.pelvezo.androidbooking.databinding.MainOrderProductNoteComponentBinding) object, fieldId);
            case 3 :
                return onChangeMainCardComponent((dk.pelvezo.androidbooking.databinding.MainOrderNow1InnerMainComponentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to field id 0: it sets its own dirty bit and returns true. Any
     * other field id is ignored and returns false.
     */
    private boolean onChangeMainDoubleCardComponentExtension(dk.pelvezo.androidbooking.databinding.MainOrderProductComponentBinding MainDoubleCardComponentExtension, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which falls inside mask 0x32 but not inside 0x30, so an isOpen change redoes only
     * the visibility step.
     */
    private boolean onChangeViewModelExtensionTopViewModelIsOpen(androidx.databinding.ObservableBoolean ViewModelExtensionTopViewModelIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderNow1ProductNote(dk.pelvezo.androidbooking.databinding.MainOrderProductNoteComponentBinding MainOrderNow1ProductNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainCardComponent(dk.pelvezo.androidbooking.databinding.MainOrderNow1InnerMainComponentBinding MainCardComponent, int fieldId) {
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
        // Flags are copied and reset under the lock. A change marked while this pass runs sets new
        // bits, and the next pass handles it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelExtensionTopViewModelIsOpen = null;
        int viewModelExtensionTopViewModelIsOpenViewVISIBLEVIEWGONE = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow1ChooseDestinationViewModel viewModel = mViewModel;
        boolean viewModelExtensionTopViewModelIsOpenJavaLangObjectNull = false;
        dk.pelvezo.androidbooking.gui.viewmodel.main.extension.MainExtensionComponentTopViewModel viewModelExtensionTopViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.product.DefaultMainOrderChooseProductComponentViewModel viewModelChooseProductViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.product.ProductNoteComponentViewModel viewModelChooseProductViewModelProductNoteComponent = null;

        // Mask 0x32 covers an isOpen change (0x2), a new view model (0x10) and a full invalidation
        // (0x20).
        if ((dirtyFlags & 0x32L) != 0) {



                // If the view model, its extension view model or isOpen is null, the boolean stays
                // false and the product component ends up GONE.
                if (viewModel != null) {
                    // read viewModel.extensionTopViewModel
                    viewModelExtensionTopViewModel = viewModel.getExtensionTopViewModel();
                }


                if (viewModelExtensionTopViewModel != null) {
                    // read viewModel.extensionTopViewModel.isOpen
                    viewModelExtensionTopViewModelIsOpen = viewModelExtensionTopViewModel.isOpen();
                }
                // Registers even when the value is null, which drops any ObservableBoolean
                // observed before. A non-null value is observed under local id 1.
                updateRegistration(1, viewModelExtensionTopViewModelIsOpen);


                if (viewModelExtensionTopViewModelIsOpen != null) {
                    // read viewModel.extensionTopViewModel.isOpen.get()
                    viewModelExtensionTopViewModelIsOpenJavaLangObjectNull = viewModelExtensionTopViewModelIsOpen.get();
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelExtensionTopViewModelIsOpenJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read viewModel.extensionTopViewModel.isOpen.get() ? View.VISIBLE : View.GONE
                viewModelExtensionTopViewModelIsOpenViewVISIBLEVIEWGONE = ((viewModelExtensionTopViewModelIsOpenJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x30 (new view model or full invalidation) rebuilds the child view-model chain. For
        // example, setViewModel sets 0x10, so both this block and the visibility block run, while
        // an isOpen change (0x2) skips this block.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.chooseProductViewModel
                    viewModelChooseProductViewModel = viewModel.getChooseProductViewModel();
                }


                // If the choose-product view model is null, the product note child gets a null
                // view model.
                if (viewModelChooseProductViewModel != null) {
                    // read viewModel.chooseProductViewModel.productNoteComponent
                    viewModelChooseProductViewModelProductNoteComponent = viewModelChooseProductViewModel.getProductNoteComponent();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Gives each child its part of the view model. The inner main component gets the whole
            // view model, and the product and note components get the choose-product pieces. The
            // top button gets the extension top view model read in the 0x32 block, which runs
            // every time this block runs.
            this.mainCardComponent.setViewModel(viewModel);
            this.mainDoubleCardComponentExtension.setViewModel(viewModelChooseProductViewModel);
            this.mainOrderNow1ProductNote.setViewModel(viewModelChooseProductViewModelProductNoteComponent);
            this.mboundView11.setViewModel(viewModelExtensionTopViewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Visible only while isOpen is true. For example, isOpen false gives View.GONE, which
            // takes the product component out of the layout.
            this.mainDoubleCardComponentExtension.getRoot().setVisibility(viewModelExtensionTopViewModelIsOpenViewVISIBLEVIEWGONE);
        }
        // Children are executed on every pass, whatever the flags, so their own pending changes,
        // including the view models set above, are applied now.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mainOrderNow1ProductNote);
        executeBindingsOn(mainDoubleCardComponentExtension);
        executeBindingsOn(mainCardComponent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainDoubleCardComponentExtension
        flag 1 (0x2L): viewModel.extensionTopViewModel.isOpen
        flag 2 (0x4L): mainOrderNow1ProductNote
        flag 3 (0x8L): mainCardComponent
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.extensionTopViewModel.isOpen.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.extensionTopViewModel.isOpen.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
