/*
 * Binds a MainOrderCommonInfoViewModel to a constraint-layout block with two TextViews. label and
 * details supply their texts, and show decides whether the block is VISIBLE or GONE. setViewModel
 * and the three registered observables mark bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, re-reads only the dirty values,
 * re-registers their observables and applies them to the views.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

public class MainOrderCommonInfoBindingImpl extends MainOrderCommonInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no extra id table; all three views are bound slots.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainOrderCommonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 views are collected: the root at slot 0 and the two TextViews at slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainOrderCommonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, matching localFieldId 0 for label, 1 for details and 2 for show.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.componentInfoDetails.setTag(null);
        this.componentInfoLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only bit 0x10, which is in every section mask, so the first pass fills both texts
        // and sets the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still waiting for executeBindings.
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
        // Only variable id 6, the view model, is accepted; other ids return false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel ViewModel) {
        // Bit 0x8 is part of all three section masks (0x19, 0x1a and 0x1c). A null view model
        // unregisters all three observables, sets both texts to null and makes the block GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The cases must match the slots used with updateRegistration in executeBindings; a mismatch
     * would mark the wrong bit and refresh the wrong view.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDetails((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShow((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change id, marks the bit; other property ids return false.
     * The details and show handlers below use bits 0x2 and 0x4 the same way.
     */
    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetails(androidx.databinding.ObservableField<java.lang.String> ViewModelDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A show change sets only bit 0x4, so it reaches only the visibility section.
     */
    private boolean onChangeViewModelShow(ObservableBoolean ViewModelShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change made during this pass sets a new bit
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.details.get()
        java.lang.String viewModelDetailsGet = null;
        // viewModel.label.get()
        java.lang.String viewModelLabelGet = null;
        // viewModel.details
        androidx.databinding.ObservableField<java.lang.String> viewModelDetails = null;
        // viewModel.label
        androidx.databinding.ObservableField<java.lang.String> viewModelLabel = null;
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel viewModel = mViewModel;
        // viewModel.show.get()
        boolean viewModelShowGet = false;
        // viewModel.show
        ObservableBoolean viewModelShow = null;
        // viewModel.show.get() ? View.VISIBLE : View.GONE
        int viewModelShowViewVISIBLEViewGONE = 0;

        // Example: setting details gives 0x2. 0x2 & 0x19 = 0, 0x2 & 0x1a = 0x2 and 0x2 & 0x1c = 0,
        // so only details is re-read and only componentInfoDetails gets new text.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.label
                    viewModelLabel = null;
                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.getLabel();
                    }
                    // Re-points slot 0 at the current label observable. A label object replaced on
                    // a new view model is then watched, and the old one no longer causes rebinds.
                    updateRegistration(0, viewModelLabel);


                // A null view model or null observable leaves the text null.
                if(viewModelLabel != null) {
                    // read viewModel.label.get()
                    viewModelLabelGet = viewModelLabel.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.details
                    viewModelDetails = null;
                    if (viewModel != null) {
                        // read viewModel.details
                        viewModelDetails = viewModel.getDetails();
                    }
                    updateRegistration(1, viewModelDetails);


                if(viewModelDetails != null) {
                    // read viewModel.details.get()
                    viewModelDetailsGet = viewModelDetails.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.show
                    viewModelShow = null;
                    if (viewModel != null) {
                        // read viewModel.show
                        viewModelShow = viewModel.getShow();
                    }
                    updateRegistration(2, viewModelShow);


                // A missing show observable leaves viewModelShowGet false, which hides the block.
                if(viewModelShow != null) {
                    // read viewModel.show.get()
                    viewModelShowGet = viewModelShow.get();
                }
                // Bits 0x40 and 0x20 mark, in the local copy only, which branch of the
                // VISIBLE/GONE choice applies.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelShowGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.show.get() ? View.VISIBLE : View.GONE
                    viewModelShowViewVISIBLEViewGONE = ((viewModelShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Runs after all reads. TextViewBindingAdapter.setText skips the update when the text is
        // unchanged.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.componentInfoDetails, viewModelDetailsGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.componentInfoLabel, viewModelLabelGet);
        }
        // GONE removes the whole block from layout; the two TextViews keep their texts while it is
        // hidden.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView0.setVisibility(viewModelShowViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.label
        flag 1 (0x2L): viewModel.details
        flag 2 (0x4L): viewModel.show
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll()
        flag 5 (0x20L): viewModel.show.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.show.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
