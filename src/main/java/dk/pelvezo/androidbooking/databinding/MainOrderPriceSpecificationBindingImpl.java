/*
 * Fills three TextViews inside a LinearLayout with the number, caption and price strings from a
 * price-specification view model. Nothing is observed, so the text only refreshes when
 * setViewModel or invalidateAll sets a dirty bit and the next executeBindings pass calls the
 * getters again.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainOrderPriceSpecificationBindingImpl extends MainOrderPriceSpecificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no extra id map: every bound view comes from a tagged view in this
        // layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public MainOrderPriceSpecificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0 and the three TextViews at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainOrderPriceSpecificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange below has no cases.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Clears each view's tag, ties the root to this binding, then invalidates so the first
        // pass writes all three texts.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; it replaces any earlier bits.
                mDirtyFlags = 0x2L;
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
        // Only variable id 6 is accepted; any other id returns false without changing anything.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderPriceSpecificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderPriceSpecificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1 after assigning the field, so the requested pass reads the new view
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and reset under the lock, so a setViewModel during this pass sets a fresh bit
            // and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCaptionText = null;
        java.lang.String viewModelPriceText = null;
        java.lang.String viewModelNumberText = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderPriceSpecificationViewModel viewModel = mViewModel;

        // 0x3 matches either bit, and both bits lead to the same three reads.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves all three strings null, and those nulls are still
                // written below.
                if (viewModel != null) {
                    // read viewModel.captionText
                    viewModelCaptionText = viewModel.getCaptionText();
                    // read viewModel.priceText
                    viewModelPriceText = viewModel.getPriceText();
                    // read viewModel.numberText
                    viewModelNumberText = viewModel.getNumberText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot mapping: 1 gets numberText, 2 gets captionText, 3 gets priceText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNumberText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCaptionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPriceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
