/*
 * Binds a product-choosing view model to a RelativeLayout. That layout holds one busy-indicator
 * include and, inside a LinearLayout row container, two includes of the same product-list layout.
 * Nothing is observed directly. When setViewModel or invalidateAll marks a bit, executeBindings
 * reads the busy view model and both product lists and hands each to its include. It then runs
 * those includes' pending work in the same pass.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

public class MainOrderProductComponentBindingImpl extends MainOrderProductComponentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots. Slot 0, the root, holds main_busy at slot 2. Slot 1, the row container,
        // holds two copies of the product-list layout at slots 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"main_busy"},
            new int[] {2},
            new int[] {R.layout.main_busy});
        sIncludes.setIncludes(1, 
            new String[] {"main_order_product_component_list", "main_order_product_component_list"},
            new int[] {3, 4},
            new int[] {R.layout.main_order_product_component_list,
                R.layout.main_order_product_component_list});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView0;
    /**
     * The root RelativeLayout from slot 0.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    /**
     * First product-list include, slot 3; it receives productList1.
     */
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainOrderProductComponentListBinding mboundView1;
    /**
     * Second product-list include, slot 4; it receives productList2.
     */
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainOrderProductComponentListBinding mboundView11;

    public MainOrderProductComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainOrderProductComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; slot 1 is passed up as mainProductRowContainer.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mainProductRowContainer.setTag(null);
        // Despite its name, mboundView0 is the busy binding from slot 2, not the root view, which
        // is mboundView01.
        this.mboundView0 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (dk.pelvezo.androidbooking.databinding.MainOrderProductComponentListBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (dk.pelvezo.androidbooking.databinding.MainOrderProductComponentListBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        // Ties the root to this binding, then invalidates so the first pass hands all three sub
        // view models to the includes.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 replaces any earlier bits, and every include is invalidated too so each
                // redraws its own views.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any pending work in this binding or in one of the three includes counts, checked in
        // busy, list 1, list 2 order.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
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
        // Only variable id 6 is handled; other ids return false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.product.DefaultMainOrderChooseProductComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.product.DefaultMainOrderChooseProductComponentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1 after the field is assigned, so the requested pass reads the new view
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to the busy include and both list includes.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and reset under the lock, so changes made during the pass set fresh bits and
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.product.MainOrderProductListViewModel viewModelProductList2 = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.product.MainOrderProductListViewModel viewModelProductList1 = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.product.DefaultMainOrderChooseProductComponentViewModel viewModel = mViewModel;

        // 0x3 matches either a new view model or full invalidation; both re-read all three sub
        // view models.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, the busy include and both lists receive null.
                if (viewModel != null) {
                    // read viewModel.productList2
                    viewModelProductList2 = viewModel.getProductList2();
                    // read viewModel.busyViewModel
                    viewModelBusyViewModel = viewModel.getBusyViewModel();
                    // read viewModel.productList1
                    viewModelProductList1 = viewModel.getProductList1();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two list includes share one layout; only the view model chosen here differs
            // between them.
            this.mboundView0.setViewModel(viewModelBusyViewModel);
            this.mboundView1.setViewModel(viewModelProductList1);
            this.mboundView11.setViewModel(viewModelProductList2);
        }
        // Runs after the setViewModel calls above, so the includes bind their new view models in
        // this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
