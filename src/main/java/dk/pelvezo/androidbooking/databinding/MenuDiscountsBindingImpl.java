/*
 * Binds the discounts menu layout to a MenuDiscountsViewModel. The header include and two
 * discount-item includes each get their own sub-view-model, and each item's root is shown or
 * hidden from an observable boolean. Changes are recorded as bits in mDirtyFlags under the
 * instance lock. executeBindings snapshots and clears those bits, recomputes only what they cover,
 * then runs the pending bindings of the three includes. invalidateAll, hasPendingBindings and
 * setLifecycleOwner forward to those includes, so the whole tree rebinds and observes together.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;

public class MenuDiscountsBindingImpl extends MenuDiscountsBinding {

    /**
     * Include map: index 0 (the root) holds the header include at binding slot 2, and index 1 (the
     * LinearLayout) holds two discount-item includes at slots 3 and 4. The size 6 matches the six
     * slots passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"menu_header"},
            new int[] {2},
            new int[] {R.layout.menu_header});
        sIncludes.setIncludes(1, 
            new String[] {"menu_discount_item","menu_discount_item"},
            new int[] {3,4},
            new int[] {R.layout.menu_discount_item,
                R.layout.menu_discount_item});
        // Views that have ids but no binding expressions; the content container lands in slot 5,
        // which the constructor casts to ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_content_container, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView1;
    @androidx.annotation.NonNull
    private final dk.pelvezo.androidbooking.databinding.MenuDiscountItemBinding mboundView11;
    @androidx.annotation.NonNull
    private final dk.pelvezo.androidbooking.databinding.MenuDiscountItemBinding mboundView12;

    // dirty flags
    private long mDirtyFlags = -1L;

    public MenuDiscountsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots from mapBindings are: 0 root ConstraintLayout, 1 LinearLayout, 2 header include, 3 and
     * 4 the two discount items, 5 the ScrollView. The 3 passed to super is the number of
     * observable local fields that onFieldChange handles.
     */
    private MenuDiscountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ScrollView) bindings[5]
            , (dk.pelvezo.androidbooking.databinding.MenuHeaderBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the layout tag that mapBindings used to find this view. setContainedBinding links
        // each include to this parent binding.
        this.mboundView1.setTag(null);
        this.mboundView11 = (dk.pelvezo.androidbooking.databinding.MenuDiscountItemBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (dk.pelvezo.androidbooking.databinding.MenuDiscountItemBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        setContainedBinding(this.menuHeaderContainer);
        this.menuRoot.setTag(null);
        setRootTag(root);
        // Schedules the first bind with every branch dirty, so the initial view model values get
        // applied.
        invalidateAll();
    }

    /**
     * Setting only 0x10 is enough, because every mask in executeBindings includes 0x10 and so
     * every branch runs. The includes keep their own dirty state, so each one is invalidated
     * separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        menuHeaderContainer.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags under the lock first, then each include, so a pending change
     * in any child also counts as pending.
     */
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
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 6 is the viewModel variable, the same id that setViewModel notifies. Any other id returns
     * false to signal that this binding did not handle it.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.discount.MenuDiscountsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then flags 0x8. That bit is covered by all three masks in executeBindings,
     * so the next pass redoes both visibilities and all three sub-models.
     */
    public void setViewModel(@androidx.annotation.Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.discount.MenuDiscountsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuHeaderContainer.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches observer callbacks by registration slot: 0 is showEuroBonus, 1 is showObos (both
     * registered through updateRegistration in executeBindings), and 2 is the header binding.
     * Returning true asks the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowEuroBonus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowObos((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeMenuHeaderContainer((dk.pelvezo.androidbooking.databinding.MenuHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowEuroBonus(androidx.databinding.ObservableBoolean ViewModelShowEuroBonus, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the flag; any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowObos(androidx.databinding.ObservableBoolean ViewModelShowObos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuHeaderContainer(dk.pelvezo.androidbooking.databinding.MenuHeaderBinding MenuHeaderContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The snapshot and clear happen under the lock, so a change arriving during the bind sets
     * fresh bits for another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEuroBonusViewModelShowEuroBonusViewVISIBLEViewGONE = 0;
        int viewModelObosViewModelShowObosViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowObos = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.discount.MenuDiscountItemViewModel viewModelObos = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel viewModelHeader = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.discount.MenuDiscountsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowEuroBonus = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.discount.MenuDiscountItemViewModel viewModelEuroBonus = null;
        boolean viewModelShowObosViewModelShowObosViewVISIBLEViewGONE = false;
        boolean viewModelShowEuroBonusViewModelShowEuroBonusViewVISIBLEViewGONE = false;

        // 0x1b is the union of the three masks below. If none of 0x1, 0x2, 0x8 or 0x10 is set, the
        // block is skipped and only the includes are executed.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Runs when showEuroBonus changed, the model was replaced, or everything was
            // invalidated. Example: with dirtyFlags 0x1, 0x1 & 0x19 is non-zero, so visibility is
            // recomputed, but 0x1 & 0x18 is 0, so the sub-models are not reassigned.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showEuroBonus
                        viewModelShowEuroBonus = viewModel.getShowEuroBonus();
                    }
                // Re-registers slot 0 even with null, so an old model's ObservableBoolean is
                // swapped out for the current one, or for nothing.
                updateRegistration(0, viewModelShowEuroBonus);


                if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.showEuroBonus == true
                    viewModelShowEuroBonusViewModelShowEuroBonusViewVISIBLEViewGONE = ((viewModelShowEuroBonus != null) ? (viewModelShowEuroBonus.get()) : (false));
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelShowEuroBonusViewModelShowEuroBonusViewVISIBLEViewGONE) {
                                // Records which branch was taken on the local copy only; these
                                // bits never reach mDirtyFlags.
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read viewModel.showEuroBonus == true ? View.VISIBLE : View.GONE
                        viewModelEuroBonusViewModelShowEuroBonusViewVISIBLEViewGONE = ((viewModelShowEuroBonusViewModelShowEuroBonusViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Sub-models are read only on a model replacement (0x8) or a full invalidation (0x10);
            // toggling showEuroBonus or showObos alone does not reach this branch.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obos
                        viewModelObos = viewModel.getObos();
                        // read viewModel.header
                        viewModelHeader = viewModel.getHeader();
                        // read viewModel.euroBonus
                        viewModelEuroBonus = viewModel.getEuroBonus();
                    }
            }
            // Same pattern as the EuroBonus branch, but for showObos, using registration slot 1
            // and bits 0x2, 0x20 and 0x40.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showObos
                        viewModelShowObos = viewModel.getShowObos();
                    }
                updateRegistration(1, viewModelShowObos);


                if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.showObos == true
                    viewModelShowObosViewModelShowObosViewVISIBLEViewGONE = ((viewModelShowObos != null) ? (viewModelShowObos.get()) : (false));
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelShowObosViewModelShowObosViewVISIBLEViewGONE) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read viewModel.showObos == true ? View.VISIBLE : View.GONE
                        viewModelObosViewModelShowObosViewVISIBLEViewGONE = ((viewModelShowObosViewModelShowObosViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView12 is the second discount item, tied to obos and showObos; mboundView11
            // below is the first, tied to euroBonus and showEuroBonus.
            this.mboundView12.getRoot().setVisibility(viewModelObosViewModelShowObosViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // When the view model is null, every include receives null here.
            this.mboundView11.setViewModel(viewModelEuroBonus);
            this.mboundView12.setViewModel(viewModelObos);
            this.menuHeaderContainer.setViewModel(viewModelHeader);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView11.getRoot().setVisibility(viewModelEuroBonusViewModelShowEuroBonusViewVISIBLEViewGONE);
        }
        // The includes run last so that they see the sub-models set earlier in this same pass.
        executeBindingsOn(menuHeaderContainer);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
}
