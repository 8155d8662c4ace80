/*
 * Connects a product-and-payment view model to a card layout: an outer LinearLayout, an inner
 * LinearLayout holding three included layouts, and a RoundedView holding an inner main component.
 * Setting the view model, or a change to the observed isOpen flag, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits under the object lock,
 * passes sub view models to the included bindings, and shows or hides the product component from
 * isOpen. Each included binding is then asked to run its own pending bindings, in a fixed order.
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;

public class MainOrderNow3CardChooseProductAndPaymentBindingImpl extends MainOrderNow3CardChooseProductAndPaymentBinding  {

    /**
     * Slot map for included layouts: the view at slot 1 hosts the includes at slots 3, 4 and 5,
     * and the view at slot 2 hosts slot 6. The size 8 is the length of the bindings array that
     * mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"main_extension_component_top_button", "main_order_product_note_component", "main_order_product_component"},
            new int[] {3, 4, 5},
            new int[] {R.layout.main_extension_component_top_button,
                R.layout.main_order_product_note_component, R.layout.main_order_product_component});
        sIncludes.setIncludes(2,
            new String[] {"main_order_now_3_inner_main_component"},
            new int[] {6},
            new int[] {R.layout.main_order_now_3_inner_main_component});
        // The extension LinearLayout is located by its id rather than by a binding tag, and it
        // lands at slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_double_card_component_extension, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final dk.pelvezo.androidbooking.androidviews.RoundedView mboundView2;
    @Nullable
    private final dk.pelvezo.androidbooking.databinding.MainExtensionComponentTopButtonBinding mboundView3;

    /**
     * Bit meanings: 0x1 to 0x8 are local fields 0 to 3 (as in onFieldChange), 0x10 is the view
     * model and 0x20 is a full invalidation. The constructor calls invalidateAll, which overwrites
     * this start value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public MainOrderNow3CardChooseProductAndPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 8-slot array, using the slot numbers
        // from sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainOrderNow3CardChooseProductAndPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local field slots, ids 0 to 3, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 4
            , (dk.pelvezo.androidbooking.databinding.MainOrderNow3InnerMainComponentBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (dk.pelvezo.androidbooking.databinding.MainOrderProductComponentBinding) bindings[5]
            , (dk.pelvezo.androidbooking.databinding.MainOrderProductNoteComponentBinding) bindings[4]
            );
        setContainedBinding(this.mainCardComponent);
        setContainedBinding(this.mainOrderNow2ExtensibleComponent);
        setContainedBinding(this.mainOrderNow2ProductNote);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings find this view, so the view no longer carries it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (dk.pelvezo.androidbooking.androidviews.RoundedView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (dk.pelvezo.androidbooking.databinding.MainExtensionComponentTopButtonBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Forces the first executeBindings to do a full bind even before a view model is set, so
        // children receive null view models and the product component starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any older bits are superseded because 0x20 falls inside
                // both masks, 0x30 and 0x32, so every value is recomputed.
                mDirtyFlags = 0x20L;
        }
        mboundView3.invalidateAll();
        mainOrderNow2ProductNote.invalidateAll();
        mainOrderNow2ExtensibleComponent.invalidateAll();
        mainCardComponent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or any of the four included bindings still has
            // dirty state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mainOrderNow2ProductNote.hasPendingBindings()) {
            return true;
        }
        if (mainOrderNow2ExtensibleComponent.hasPendingBindings()) {
            return true;
        }
        if (mainCardComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow3ChooseProductAndPaymentViewModel) variable);
        }
        else {
            // Unknown variable ids are left alone and reported as not set, so the caller can tell
            // the id does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow3ChooseProductAndPaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 falls inside both masks, so a new view model re-pushes every child view model
            // and recomputes visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all four included bindings so their observers follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mainOrderNow2ProductNote.setLifecycleOwner(lifecycleOwner);
        mainOrderNow2ExtensibleComponent.setLifecycleOwner(lifecycleOwner);
        mainCardComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Only slot 1 is registered here
        // (the isOpen flag), and slots with no match return false, so no rebind happens.
        switch (localFieldId) {
            case 0 :
                return onChangeMainOrderNow2ExtensibleComponent((dk.pelvezo.androidbooking.databinding.MainOrderProductComponentBinding) object, fieldId);
            case 1 :
                return onChangeViewModelExtensionTopViewModelIsOpen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeMainCardComponent((dk.pelvezo.androidbooking.databinding.MainOrderNow3InnerMainComponentBinding) object, fieldId);
            case 3 :
                return onChangeMainOrderNow2ProductNote((dk.pelvezo.androidbooking.databinding.MainOrderProductNoteComponentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainOrderNow2ExtensibleComponent(dk.pelvezo.androidbooking.databinding.MainOrderProductComponentBinding MainOrderNow2ExtensibleComponent, int fieldId) {
        // Field id 0 is the catch-all notification for the whole object. Other field ids are
        // ignored and do not mark anything dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtensionTopViewModelIsOpen(androidx.databinding.ObservableBoolean ViewModelExtensionTopViewModelIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainCardComponent(dk.pelvezo.androidbooking.databinding.MainOrderNow3InnerMainComponentBinding MainCardComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainOrderNow2ProductNote(dk.pelvezo.androidbooking.databinding.MainOrderProductNoteComponentBinding MainOrderNow2ProductNote, int fieldId) {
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
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow3ChooseProductAndPaymentViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelExtensionTopViewModelIsOpen = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.product.DefaultMainOrderChooseProductComponentViewModel viewModelChooseProductViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.product.ProductNoteComponentViewModel viewModelChooseProductViewModelProductNoteComponent = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.extension.MainExtensionComponentTopViewModel viewModelExtensionTopViewModel = null;
        boolean viewModelExtensionTopViewModelIsOpenGet = false;
        int viewModelExtensionTopViewModelIsOpenViewVISIBLEViewGONE = 0;

        // Example: with only isOpen changed, dirtyFlags is 0x2. Here 0x2 & 0x32 is nonzero, so
        // visibility is recomputed, but 0x2 & 0x30 is zero, so child view models are not pushed
        // again.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.extensionTopViewModel
                    viewModelExtensionTopViewModel = viewModel.getExtensionTopViewModel();
                }

                if (viewModelExtensionTopViewModel != null) {
                    // read viewModel.extensionTopViewModel.isOpen
                    viewModelExtensionTopViewModelIsOpen = viewModelExtensionTopViewModel.isOpen();
                }
                // Re-points slot 1 at the current isOpen object. If the extension view model or
                // its flag was replaced or became null, the old object stops triggering rebinds.
                updateRegistration(1, viewModelExtensionTopViewModelIsOpen);

                // Any null in the chain leaves the value false, which maps to GONE below.
                if (viewModelExtensionTopViewModelIsOpen != null) {
                    // read viewModel.extensionTopViewModel.isOpen.get()
                    viewModelExtensionTopViewModelIsOpenGet = viewModelExtensionTopViewModelIsOpen.get();
                }

                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelExtensionTopViewModelIsOpenGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // For example, isOpen true gives View.VISIBLE and false gives View.GONE. GONE also
                // removes the view from layout.
                viewModelExtensionTopViewModelIsOpenViewVISIBLEViewGONE = viewModelExtensionTopViewModelIsOpenGet ? View.VISIBLE : View.GONE;

                // Sub view models are read only when the view model was set or everything was
                // invalidated. An isOpen-only change skips this block and the push below.
                if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.chooseProductViewModel
                        viewModelChooseProductViewModel = viewModel.getChooseProductViewModel();
                    }

                    if (viewModelChooseProductViewModel != null) {
                        // read viewModel.chooseProductViewModel.productNoteComponent
                        viewModelChooseProductViewModelProductNoteComponent = viewModelChooseProductViewModel.getProductNoteComponent();
                    }
                }
        }
        // With a null view model, every child gets null. The extension top view model pushed at
        // 245 was always read at 204 whenever this runs, since 0x30 lies within 0x32.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mainCardComponent.setViewModel(viewModel);
            this.mainOrderNow2ExtensibleComponent.setViewModel(viewModelChooseProductViewModel);
            this.mainOrderNow2ProductNote.setViewModel(viewModelChooseProductViewModelProductNoteComponent);
            this.mboundView3.setViewModel(viewModelExtensionTopViewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The visibility is applied to the included product component's root view, not to a
            // view owned by this layout.
            this.mainOrderNow2ExtensibleComponent.getRoot().setVisibility(viewModelExtensionTopViewModelIsOpenViewVISIBLEViewGONE);
        }
        // Runs after the setViewModel calls so each child binds with the view model it just
        // received.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mainOrderNow2ProductNote);
        executeBindingsOn(mainOrderNow2ExtensibleComponent);
        executeBindingsOn(mainCardComponent);
    }
}
