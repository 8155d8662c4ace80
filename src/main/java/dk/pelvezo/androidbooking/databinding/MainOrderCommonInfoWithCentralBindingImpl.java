/*
 * Keeps a row of three views, a label text, a details text and an icon image, up to date with a
 * MainOrderCommonInfoWithCentralIconViewModel. Setting the view model, or any change to one of its
 * three observable fields, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits, rereads only the properties whose masks match, re-registers
 * listeners on the observables it read and writes the values into the views. Changes come back
 * through onFieldChange by the local slot id passed to updateRegistration (0 label, 1 details, 2
 * centralUrl), so those ids must agree in both places.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding for the central-icon row; componentInfoDetails, componentInfoIcon and
 * componentInfoLabel are the superclass fields filled by the private constructor.
 */
public class MainOrderCommonInfoWithCentralBindingImpl extends MainOrderCommonInfoWithCentralBinding  {

    /**
     * Both lookup tables are null because this layout has no included layouts and no views that
     * are looked up only by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills a four-slot array: slot 0 is the root ConstraintLayout, 1 the label, 2 the
     * details text and 3 the icon, which is the order the private constructor's casts expect.
     */
    public MainOrderCommonInfoWithCentralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The count 3 is the number of observable slots registered in executeBindings. The constructor
     * ends with invalidateAll so that the first binding pass reads every property.
     */
    private MainOrderCommonInfoWithCentralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears each bound view's tag once the view has been mapped into the bindings array.
        this.componentInfoDetails.setTag(null);
        this.componentInfoIcon.setTag(null);
        this.componentInfoLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only flag 4 (0x10), and every mask in executeBindings contains that bit, so the next
     * pass rereads label, details and centralUrl. The assignment replaces any finer bits already
     * pending, which the full pass covers anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from any change until executeBindings resets the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any variable id other than 6 is ignored and reported as false. A value of the wrong type for
     * id 6 fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithCentralIconViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 3 (0x8) is part of all three read masks, so a new or null model refreshes every view.
     * notifyPropertyChanged(6) tells listeners on this binding that its viewModel variable changed
     * before the rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithCentralIconViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Slots 0, 1 and 2 go to the label, details and centralUrl handlers. Any other slot returns
     * false, meaning nothing was marked dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDetails((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCentralUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets flag 0 (0x1). The value is not read here, because executeBindings
     * fetches the current value itself.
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
    /**
     * Same rule as the label handler, setting flag 1 (0x2) for details.
     */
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
     * Setting flag 2 (0x4) makes the next pass read centralUrl again and call loadCentralLogo
     * again.
     */
    private boolean onChangeViewModelCentralUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelCentralUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a label change leaves dirtyFlags at 0x1. Because 0x1 & 0x19 is nonzero, the label
     * is reread and set. Because 0x1 & 0x1a and 0x1 & 0x1c are zero, details and icon are left
     * alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being written sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLabelGet = null;
        java.lang.String viewModelDetailsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDetails = null;
        java.lang.String viewModelCentralUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithCentralIconViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCentralUrl = null;

        // 0x1f covers all five flags. Each inner mask combines one field's own bit with the
        // viewModel bit (0x8) and the invalidate-all bit (0x10).
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.getLabel();
                    }
                    // Re-registers slot 0 on the observable just read. With a null view model,
                    // null is registered and the label value stays null.
                    updateRegistration(0, viewModelLabel);
                    if (viewModelLabel != null) {
                        // read viewModel.label.get()
                        viewModelLabelGet = viewModelLabel.get();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.details
                        viewModelDetails = viewModel.getDetails();
                    }
                    updateRegistration(1, viewModelDetails);
                    if (viewModelDetails != null) {
                        // read viewModel.details.get()
                        viewModelDetailsGet = viewModelDetails.get();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.centralUrl
                        viewModelCentralUrl = viewModel.getCentralUrl();
                    }
                    // Slot 2 must be the id that onFieldChange sends to
                    // onChangeViewModelCentralUrl.
                    updateRegistration(2, viewModelCentralUrl);
                    if (viewModelCentralUrl != null) {
                        // read viewModel.centralUrl.get()
                        viewModelCentralUrlGet = viewModelCentralUrl.get();
                    }
                }
        }
        // Each view is written only when its own mask matches, using the same masks as the read
        // phase, so a property that was not reread is never overwritten with the null initial
        // value.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.componentInfoDetails, viewModelDetailsGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Passes the URL string to the project's loadCentralLogo adapter; the string is null
            // when the model or its field is null.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.loadCentralLogo(this.componentInfoIcon, viewModelCentralUrlGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.componentInfoLabel, viewModelLabelGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.label
        flag 1 (0x2L): viewModel.details
        flag 2 (0x4L): viewModel.centralUrl
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
