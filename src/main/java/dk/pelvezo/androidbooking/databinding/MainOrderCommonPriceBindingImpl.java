/*
 * Binds the price section layout to a parent price view model and drives four nested bindings:
 * extras, total summary, discount and editable campaign code. Setters and onFieldChange record
 * what changed as bits in mDirtyFlags, then ask for a rebind. executeBindings takes a snapshot of
 * those bits and re-reads only the view model values they touch. It re-points observable listeners
 * to the current objects and sets the visibility of the root and of the priceTopMargin view. It
 * then hands the child view models to the nested bindings and runs them. The constructor ends with
 * invalidateAll, so the first pass evaluates every expression.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

public class MainOrderCommonPriceBindingImpl extends MainOrderCommonPriceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The six slots match the size passed to mapBindings: slot 0 is the root, slot 1 is the
        // plain View cast to priceTopMargin, and slots 2 to 5 hold the four included layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The name, index and layout arrays are parallel, so position k in each describes one
        // include; reordering one array alone would make the constructor's casts at bindings[2..5]
        // receive the wrong binding type.
        sIncludes.setIncludes(0, 
            new String[] {"main_order_common_price_extras", "main_order_common_price_total", "main_order_common_price_discount", "main_order_common_editable_campaign_code"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.main_order_common_price_extras, R.layout.main_order_common_price_total, R.layout.main_order_common_price_discount, R.layout.main_order_common_editable_campaign_code});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainOrderCommonPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a six-entry array that the private
        // constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainOrderCommonPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 8 sizes the listener slots; it matches localFieldIds 0 to 7
        // handled in onFieldChange.
        super(bindingComponent, root, 8
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonEditableCampaignCodeBinding) bindings[5]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceDiscountBinding) bindings[4]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceExtrasBinding) bindings[2]
            , (android.view.View) bindings[1]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceTotalBinding) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once the views are held in fields, their lookup tags are cleared.
        this.mboundView0.setTag(null);
        // Each nested binding is linked to this binding as its container.
        setContainedBinding(this.campaignCode);
        setContainedBinding(this.priceDiscount);
        setContainedBinding(this.priceExtras);
        this.priceTopMargin.setTag(null);
        setContainedBinding(this.priceTotalSummary);
        setRootTag(root);
        // Nothing is bound until this runs, because it sets the full-invalidate bit and schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is flag 9. Every mask in executeBindings (0x34d, 0x304, 0x300, 0x349)
                // contains it, so a full invalidate recomputes all expressions. Plain assignment
                // is enough because this bit already covers every other input bit.
                mDirtyFlags = 0x200L;
        }
        // The nested bindings are invalidated too, so they also redraw on the next pass.
        priceExtras.invalidateAll();
        priceTotalSummary.invalidateAll();
        priceDiscount.invalidateAll();
        campaignCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if this binding has any dirty bit or if any of the four nested
            // bindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (priceExtras.hasPendingBindings()) {
            return true;
        }
        if (priceTotalSummary.hasPendingBindings()) {
            return true;
        }
        if (priceDiscount.hasPendingBindings()) {
            return true;
        }
        if (campaignCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A false result tells the caller that this layout has no variable with that id.
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceParentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceParentViewModel ViewModel) {
        // The field is stored before bit 8 (0x100) is set, so the coming pass reads the new view
        // model. notifyPropertyChanged(6) then informs listeners on this binding, and
        // requestRebind schedules executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is passed down so each nested binding observes with it as well.
        super.setLifecycleOwner(lifecycleOwner);
        priceExtras.setLifecycleOwner(lifecycleOwner);
        priceTotalSummary.setLifecycleOwner(lifecycleOwner);
        priceDiscount.setLifecycleOwner(lifecycleOwner);
        campaignCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId n marks bit 1 << n, for example slot 6 sets 0x40. A true return means the
        // change is relevant and a rebind follows. Ids outside 0 to 7 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCampaignCodeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePriceDiscount((dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceDiscountBinding) object, fieldId);
            case 2 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPriceViewModelShowDiscount((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeCampaignCode((dk.pelvezo.androidbooking.databinding.MainOrderCommonEditableCampaignCodeBinding) object, fieldId);
            case 5 :
                return onChangePriceTotalSummary((dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceTotalBinding) object, fieldId);
            case 6 :
                return onChangeViewModelPriceViewModelTotalPriceAndNotesVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePriceExtras((dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceExtrasBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelCampaignCodeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelCampaignCodeViewModelVisible, int fieldId) {
        // Any other fieldId is ignored and reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceDiscount(dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceDiscountBinding PriceDiscount, int fieldId) {
        // A change reported by the nested discount binding is kept as bit 0x2; the four
        // nested-binding handlers all follow this same pattern with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceViewModelShowDiscount(androidx.databinding.ObservableBoolean ViewModelPriceViewModelShowDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCampaignCode(dk.pelvezo.androidbooking.databinding.MainOrderCommonEditableCampaignCodeBinding CampaignCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceTotalSummary(dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceTotalBinding PriceTotalSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceViewModelTotalPriceAndNotesVisible(androidx.databinding.ObservableBoolean ViewModelPriceViewModelTotalPriceAndNotesVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceExtras(dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceExtrasBinding PriceExtras, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCampaignCodeViewModelVisibleGet = false;
        boolean viewModelVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelPriceViewModelTotalPriceAndNotesVisible = null;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelCampaignCodeViewModelVisible = null;
        boolean totalPriceAndNotesVisibleOrShowDiscount = false;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceViewModel viewModelPriceViewModel = null;
        int priceTopMarginViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelVisible = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonCampaignCodeViewModel viewModelCampaignCodeViewModel = null;
        boolean viewModelPriceViewModelTotalPriceAndNotesVisibleGet = false;
        boolean priceTopMarginVisible = false;
        boolean viewModelPriceViewModelShowDiscountGet = false;
        androidx.databinding.ObservableBoolean viewModelPriceViewModelShowDiscount = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceParentViewModel viewModel = mViewModel;

        // 0x34d is the union of every input bit that feeds an expression: flags 0, 2, 3, 6, 8 and
        // 9.
        if ((dirtyFlags & 0x34dL) != 0) {
            // 0x304 covers viewModel.visible, a new viewModel, or a full invalidate, which are the
            // only inputs to the root visibility.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.getVisible();
                    }
                // updateRegistration moves listener slot 2 to the current observable, or drops it
                // when that observable is null, so later changes arrive as case 2.
                updateRegistration(2, viewModelVisible);

                    if (viewModelVisible != null) {
                        // read viewModel.visible.get()
                        viewModelVisibleGet = viewModelVisible.get();
                    }

                if ((dirtyFlags & 0x304L) != 0) {
                    // Bits 0x8000 and 0x4000 record which branch was taken; they are set only on
                    // the local copy and are not stored back.
                    if (viewModelVisibleGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                    viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x349 covers every input to the top-margin expression: campaign visible,
            // showDiscount, totalPriceAndNotesVisible, viewModel and full invalidate.
            if ((dirtyFlags & 0x349L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceViewModel
                        viewModelPriceViewModel = viewModel.getPriceViewModel();
                    }

                    // read viewModel.priceViewModel.totalPriceAndNotesVisible
                    viewModelPriceViewModelTotalPriceAndNotesVisible = (viewModelPriceViewModel) != null ? viewModelPriceViewModel.getTotalPriceAndNotesVisible() : null;
                // Listener slot 6 now follows the current totalPriceAndNotesVisible observable.
                updateRegistration(6, viewModelPriceViewModelTotalPriceAndNotesVisible);

                    if (viewModelPriceViewModelTotalPriceAndNotesVisible != null) {
                        // read viewModel.priceViewModel.totalPriceAndNotesVisible.get()
                        viewModelPriceViewModelTotalPriceAndNotesVisibleGet = viewModelPriceViewModelTotalPriceAndNotesVisible.get();
                    }

                if ((dirtyFlags & 0x349L) != 0) {
                    // Bit 0x10000 is set only when totalPriceAndNotesVisible is false, and that
                    // bit gates the showDiscount read below. This short-circuits the || exactly as
                    // the expression would.
                    if (viewModelPriceViewModelTotalPriceAndNotesVisibleGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // The campaign code view model reference is fetched here only when the parent view
            // model was replaced or everything was invalidated.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.campaignCodeViewModel
                        viewModelCampaignCodeViewModel = viewModel.getCampaignCodeViewModel();
                    }
            }
        }
        // showDiscount is only read while totalPriceAndNotesVisible is false
        if ((dirtyFlags & 0x10000L) != 0) {

                // read viewModel.priceViewModel.showDiscount
                viewModelPriceViewModelShowDiscount = (viewModelPriceViewModel) != null ? viewModelPriceViewModel.getShowDiscount() : null;
            // When totalPriceAndNotesVisible is true this block is skipped, and slot 3 keeps
            // whatever registration it had from an earlier pass.
            updateRegistration(3, viewModelPriceViewModelShowDiscount);

                if (viewModelPriceViewModelShowDiscount != null) {
                    // read viewModel.priceViewModel.showDiscount.get()
                    viewModelPriceViewModelShowDiscountGet = viewModelPriceViewModelShowDiscount.get();
                }
        }

        if ((dirtyFlags & 0x349L) != 0) {

                // read viewModel.priceViewModel.totalPriceAndNotesVisible.get() || viewModel.priceViewModel.showDiscount.get()
                totalPriceAndNotesVisibleOrShowDiscount = ((viewModelPriceViewModelTotalPriceAndNotesVisibleGet) ? (true) : (viewModelPriceViewModelShowDiscountGet));

            if ((dirtyFlags & 0x349L) != 0) {
                // Bit 0x1000 means the || was false, and only then is the campaign code visibility
                // read below.
                if (totalPriceAndNotesVisibleOrShowDiscount) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // campaign code visibility is only read while neither total price nor discount is shown
        if ((dirtyFlags & 0x1000L) != 0) {

                // The reference is fetched again here because a change to flag 0 alone does not
                // pass the 0x300 check above.
                if (viewModel != null) {
                    // read viewModel.campaignCodeViewModel
                    viewModelCampaignCodeViewModel = viewModel.getCampaignCodeViewModel();
                }

                // read viewModel.campaignCodeViewModel.visible
                viewModelCampaignCodeViewModelVisible = (viewModelCampaignCodeViewModel) != null ? viewModelCampaignCodeViewModel.getVisible() : null;
            // Listener slot 0 follows the campaign code visible observable.
            updateRegistration(0, viewModelCampaignCodeViewModelVisible);

                if (viewModelCampaignCodeViewModelVisible != null) {
                    // read viewModel.campaignCodeViewModel.visible.get()
                    viewModelCampaignCodeViewModelVisibleGet = viewModelCampaignCodeViewModelVisible.get();
                }
        }

        if ((dirtyFlags & 0x349L) != 0) {

                // read totalPriceAndNotesVisible.get() || showDiscount.get() || campaignCodeViewModel.visible.get()
                priceTopMarginVisible = ((totalPriceAndNotesVisibleOrShowDiscount) ? (true) : (viewModelCampaignCodeViewModelVisibleGet));

            if ((dirtyFlags & 0x349L) != 0) {
                if (priceTopMarginVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read (...) ? View.VISIBLE : View.GONE
                priceTopMarginViewVISIBLEViewGONE = ((priceTopMarginVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Child view models are pushed only when the parent was replaced or fully invalidated.
        // Because 0x300 is inside 0x349, viewModelPriceViewModel has already been read by this
        // point, and that one object is shared by three nested bindings.
        if ((dirtyFlags & 0x300L) != 0) {

            this.campaignCode.setViewModel(viewModelCampaignCodeViewModel);
            this.priceDiscount.setViewModel(viewModelPriceViewModel);
            this.priceExtras.setViewModel(viewModelPriceViewModel);
            this.priceTotalSummary.setViewModel(viewModelPriceViewModel);
        }

        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView0.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x349L) != 0) {

            this.priceTopMargin.setVisibility(priceTopMarginViewVISIBLEViewGONE);
        }
        // The nested bindings run after their view models are set, so they bind the new values in
        // this same pass.
        executeBindingsOn(priceExtras);
        executeBindingsOn(priceTotalSummary);
        executeBindingsOn(priceDiscount);
        executeBindingsOn(campaignCode);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.campaignCodeViewModel.visible
        flag 1 (0x2L): priceDiscount
        flag 2 (0x4L): viewModel.visible
        flag 3 (0x8L): viewModel.priceViewModel.showDiscount
        flag 4 (0x10L): campaignCode
        flag 5 (0x20L): priceTotalSummary
        flag 6 (0x40L): viewModel.priceViewModel.totalPriceAndNotesVisible
        flag 7 (0x80L): priceExtras
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): priceTopMargin visibility is GONE
        flag 11 (0x800L): priceTopMargin visibility is VISIBLE
        flag 12 (0x1000L): totalPriceAndNotesVisible.get() || showDiscount.get() is false
        flag 13 (0x2000L): totalPriceAndNotesVisible.get() || showDiscount.get() is true
        flag 14 (0x4000L): viewModel.visible.get() is false
        flag 15 (0x8000L): viewModel.visible.get() is true
        flag 16 (0x10000L): viewModel.priceViewModel.totalPriceAndNotesVisible.get() is false
        flag 17 (0x20000L): viewModel.priceViewModel.totalPriceAndNotesVisible.get() is true
    flag mapping end*/
}
