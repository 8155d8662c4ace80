/*
 * Binds the discount row to a price view model. The row shows the discount label in its left text
 * view and hides the whole row unless showDiscount is true. setViewModel and the two observable
 * handlers record changes as bits in mDirtyFlags. executeBindings takes a snapshot of the bits and
 * re-reads only the label or the visibility that changed. It re-registers listener slots 0 and 1
 * to the current observables and then writes the text and the root visibility.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidViewModel.ObservableString;

public class MainOrderCommonPriceDiscountBindingImpl extends MainOrderCommonPriceDiscountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. discount_right is found by its id and placed at index 2,
        // while indexes 0 and 1 are filled through tags during mapping.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.discount_right, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainOrderCommonPriceDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, discountLeft and discountRight.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainOrderCommonPriceDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches listener slots 0 (label) and 1 (showDiscount).
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root and discountLeft are bound, so only their tags are cleared; discountRight
        // is not touched again after construction.
        this.discountLeft.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate flag. It is part of both masks 0xd and 0xe, so the
                // next pass recomputes the text and the visibility.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 (new view model) is in both masks, so swapping the view model re-reads both
            // the label and showDiscount.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n. Ids other than 0 and 1 are not handled and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDiscountAmountLabel((ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelShowDiscount((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelDiscountAmountLabel(ObservableString ViewModelDiscountAmountLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDiscount(androidx.databinding.ObservableBoolean ViewModelShowDiscount, int fieldId) {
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
        // The bits are copied and cleared under the lock, so updates that arrive while binding
        // schedule a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowDiscountGetDirtyFlagBoolean1 = false;
        ObservableString viewModelDiscountAmountLabel = null;
        androidx.databinding.ObservableBoolean viewModelShowDiscount = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceViewModel viewModel = mViewModel;
        int viewModelShowDiscountViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDiscountAmountLabelGet = null;

        // 0xf is the union of every input bit.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers the label observable, a new view model and a full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discountAmountLabel
                        viewModelDiscountAmountLabel = viewModel.getDiscountAmountLabel();
                    }
                // Listener slot 0 now follows the current label observable; a null argument
                // removes the listener.
                updateRegistration(0, viewModelDiscountAmountLabel);


                    if (viewModelDiscountAmountLabel != null) {
                        // read viewModel.discountAmountLabel.get()
                        viewModelDiscountAmountLabelGet = viewModelDiscountAmountLabel.get();
                    }
            }
            // 0xe covers the showDiscount observable, a new view model and a full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDiscount
                        viewModelShowDiscount = viewModel.getShowDiscount();
                    }
                updateRegistration(1, viewModelShowDiscount);


                    if (viewModelShowDiscount != null) {
                        // read viewModel.showDiscount.get()
                        viewModelShowDiscountGetDirtyFlagBoolean1 = viewModelShowDiscount.get();
                    }

                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelShowDiscountGetDirtyFlagBoolean1) {
                            // Bits 0x20 and 0x10 only record the branch on the local copy.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.showDiscount.get() ? View.VISIBLE : View.GONE
                    viewModelShowDiscountViewVISIBLEViewGONE = ((viewModelShowDiscountGetDirtyFlagBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The text is set to null when the view model or the label observable is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountLeft, viewModelDiscountAmountLabelGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The root's visibility is set, so the whole discount row appears or disappears
            // together.
            this.mboundView0.setVisibility(viewModelShowDiscountViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.discountAmountLabel
        flag 1 (0x2L): viewModel.showDiscount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.showDiscount.get() is false
        flag 5 (0x20L): viewModel.showDiscount.get() is true
    flag mapping end*/
}
