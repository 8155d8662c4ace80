/*
 * Binds a MainOrderCommonFlightViewModel to a constraint-layout row. isVisible shows or hides the
 * whole row, and flightInfoLabel supplies the text of one TextView. setViewModel and the two
 * registered observables set bits in mDirtyFlags; executeBindings takes and clears them under the
 * lock, re-reads only the dirty values and applies them. The icon and label views found through
 * sViewsWithIds are mapped but receive no data here.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import dk.pelvezo.androidbooking.R;

public class MainOrderCommonFlightBindingImpl extends MainOrderCommonFlightBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the icon and label resource ids to slots 2 and 3, beside the bound slots 0 and 1,
        // so mapBindings can place views that carry no bound data.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_order_flight_icon, 2);
        sViewsWithIds.put(R.id.main_order_flight_label, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainOrderCommonFlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 views are collected: the root at slot 0, the flight text at 1, and the icon and label
        // at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainOrderCommonFlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for isVisible and 1 for flightInfoLabel.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mainOrderMainFlight1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with only bit 0x8, which the 0xd, 0xe and 0xf masks all include, so the first
        // pass computes both visibility and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 6, the view model, is accepted; every other id returns false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonFlightViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonFlightViewModel ViewModel) {
        // Bit 0x4 is in both section masks, so a new view model re-reads visibility and text. A
        // null view model makes the row GONE and sets the text to null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelFlightInfoLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change id, marks bit 0x1; any other property id returns
     * false. The label handler below works the same way with bit 0x2.
     */
    private boolean onChangeViewModelIsVisible(ObservableBoolean ViewModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlightInfoLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelFlightInfoLabel, int fieldId) {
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
        // Copying and zeroing under the lock keeps a change made during this pass from being lost:
        // it sets a new bit and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.flightInfoLabel.get()
        java.lang.String viewModelFlightInfoLabelGet = null;
        // viewModel.isVisible.get()
        boolean viewModelIsVisibleGet = false;
        // viewModel.isVisible
        ObservableBoolean viewModelIsVisible = null;
        // viewModel.flightInfoLabel
        androidx.databinding.ObservableField<java.lang.String> viewModelFlightInfoLabel = null;
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonFlightViewModel viewModel = mViewModel;
        // viewModel.isVisible.get() ? View.VISIBLE : View.GONE
        int viewModelIsVisibleViewVISIBLEViewGONE = 0;

        // Example: isVisible set to false gives dirtyFlags 0x1. 0x1 & 0xd is nonzero and 0x1 & 0xe
        // is zero, so only the row's visibility is recomputed, to GONE, and the text is left
        // alone.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.isVisible
                    viewModelIsVisible = null;
                    if (viewModel != null) {
                        // read viewModel.isVisible
                        viewModelIsVisible = viewModel.isVisible();
                    }
                    updateRegistration(0, viewModelIsVisible);
                // A null view model or null observable leaves viewModelIsVisibleGet false, so the
                // row becomes GONE.
                if(viewModelIsVisible != null) {
                    // read viewModel.isVisible.get()
                    viewModelIsVisibleGet = viewModelIsVisible.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsVisibleGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsVisibleViewVISIBLEViewGONE = ((viewModelIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.flightInfoLabel
                    viewModelFlightInfoLabel = null;
                    if (viewModel != null) {
                        // read viewModel.flightInfoLabel
                        viewModelFlightInfoLabel = viewModel.getFlightInfoLabel();
                    }
                    // Re-points slot 1 at the current label observable, so a label object from a
                    // new view model is watched and the old one no longer causes rebinds.
                    updateRegistration(1, viewModelFlightInfoLabel);
                if(viewModelFlightInfoLabel != null) {
                    // read viewModel.flightInfoLabel.get()
                    viewModelFlightInfoLabelGet = viewModelFlightInfoLabel.get();
                }
            }
        }

        // Text goes only to the view at slot 1; the icon and label views at slots 2 and 3 are
        // never touched here.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainOrderMainFlight1, viewModelFlightInfoLabelGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setVisibility(viewModelIsVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isVisible
        flag 1 (0x2L): viewModel.flightInfoLabel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll()
        flag 4 (0x10L): viewModel.isVisible.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
