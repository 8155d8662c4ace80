/*
 * Binds the label-with-icon row to a MainOrderCommonInfoWithIconViewModel: a label text, an icon
 * image, a details text, and the visibility of the whole root, driven by an observable boolean.
 * Each of the four observable fields sets its own dirty bit through onFieldChange, and assigning
 * the model sets a fifth bit. executeBindings converts the bits into reads, listener
 * re-registration and view writes. Listener slots are 0 label, 1 isVisible, 2 details and 3 icon.
 * The two divider views are only looked up by id and never written.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding for the label-icon row; its five view fields are filled from the six-slot
 * bindings array.
 */
public class MainOrderCommonInfoWithLabelIconBindingImpl extends MainOrderCommonInfoWithLabelIconBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two divider ids to slots 4 and 5, so mapBindings locates them by id; they receive
     * no data.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.info_divider, 4);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.info_divider_padding, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Slots: 0 root, 1 icon, 2 label, 3 details text, 4 and 5 the dividers, matching the casts in
     * the private constructor.
     */
    public MainOrderCommonInfoWithLabelIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The count 4 matches the four listener slots. The divider views keep their tags, and only the
     * three bound views and the root are cleared.
     */
    private MainOrderCommonInfoWithLabelIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mainOrderLabel.setTag(null);
        this.mainOrderLabelIcon.setTag(null);
        this.mainOrderMainFlight1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag 5 (0x20) is part of every mask in executeBindings, so this forces a full refresh
     * including visibility.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set.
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
     * Id 6 is the only variable this binding accepts; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithIconViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 4 (0x10) is included in masks 0x31, 0x32, 0x34 and 0x38, so a new model rereads all
     * four fields and recomputes visibility.
     */
    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithIconViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Slot numbering here must match the updateRegistration calls: 0 label, 1 isVisible, 2
     * details, 3 icon.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDetails((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets flag 0 (0x1); any other id returns false.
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
     * Flag 1 (0x2) is the bit that makes the next pass recompute the root's visibility.
     */
    private boolean onChangeViewModelIsVisible(androidx.databinding.ObservableBoolean ViewModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Details changes set flag 2 (0x4).
     */
    private boolean onChangeViewModelDetails(androidx.databinding.ObservableField<java.lang.String> ViewModelDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Icon changes set flag 3 (0x8).
     */
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: toggling isVisible to false gives dirtyFlags 0x2. Only mask 0x32 matches, so
     * viewModelIsVisibleGet is false, the computed value is View.GONE, and the only view touched
     * is the root, through setVisibility.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared together, so a change during this pass survives
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLabelGet = null;
        java.lang.String viewModelDetailsGet = null;
        android.graphics.drawable.Drawable viewModelIconGet = null;
        // Starts at 0; it is only used when the isVisible mask matches, and in that case it is
        // always assigned first.
        int viewModelIsVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabel = null;
        androidx.databinding.ObservableBoolean viewModelIsVisible = null;
        // Stays false when the model or its isVisible field is null, which makes the row GONE
        // rather than VISIBLE.
        boolean viewModelIsVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelDetails = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIcon = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithIconViewModel viewModel = mViewModel;

        // 0x3f is the union of flags 0 to 5; each inner mask pairs one field's bit with the
        // viewModel and invalidate-all bits.
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.getLabel();
                    }
                    updateRegistration(0, viewModelLabel);
                    if (viewModelLabel != null) {
                        // read viewModel.label.get()
                        viewModelLabelGet = viewModelLabel.get();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isVisible
                        viewModelIsVisible = viewModel.isVisible();
                    }
                    // Slot 1 is registered on the ObservableBoolean, so a later toggle arrives
                    // through onChangeViewModelIsVisible.
                    updateRegistration(1, viewModelIsVisible);
                    if (viewModelIsVisible != null) {
                        // read viewModel.isVisible.get()
                        viewModelIsVisibleGet = viewModelIsVisible.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.isVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsVisibleViewVISIBLEViewGONE = ((viewModelIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.details
                        viewModelDetails = viewModel.getDetails();
                    }
                    updateRegistration(2, viewModelDetails);
                    if (viewModelDetails != null) {
                        // read viewModel.details.get()
                        viewModelDetailsGet = viewModelDetails.get();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon();
                    }
                    // Slot 3 must match case 3 in onFieldChange.
                    updateRegistration(3, viewModelIcon);
                    if (viewModelIcon != null) {
                        // read viewModel.icon.get()
                        viewModelIconGet = viewModelIcon.get();
                    }
                }
        }
        // Write masks equal the read masks, so each view is set only from a value read in this
        // pass.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainOrderLabel, viewModelLabelGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Passes the Drawable, null when absent, to the project's setImageDrawable adapter.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageDrawable(this.mainOrderLabelIcon, viewModelIconGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The details value goes into mainOrderMainFlight1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainOrderMainFlight1, viewModelDetailsGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Shows or hides the whole row. GONE also removes the row's space from the parent
            // layout.
            this.mboundView0.setVisibility(viewModelIsVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.label
        flag 1 (0x2L): viewModel.isVisible
        flag 2 (0x4L): viewModel.details
        flag 3 (0x8L): viewModel.icon
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isVisible.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
