/*
 * Keeps a read-only payment-method row in step with a CommonPaymentMethodViewModel by giving each
 * observable it shows a dirty bit in mDirtyFlags. A change to an observable sets its bit and asks
 * for a rebind. executeBindings later reads only the values behind set bits and pushes them into
 * four text views and the root layout. The row's visibility, the label's text and visibility, the
 * second line's text, and the reference text and its shown/hidden state come from the view model
 * or its nested reference view model. mDirtyFlags is shared state: the change callbacks set bits
 * under the instance lock, and executeBindings takes and clears them under that same lock before
 * touching any view.
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.BR;

public class MainOrderCommonPaymentMethodBindingImpl extends MainOrderCommonPaymentMethodBinding {

    /**
     * Both stay null because the layout includes no other binding layouts and no view is looked up
     * by id, so mapBindings relies on binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainOrderCommonPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: index 0 is the root ConstraintLayout and indexes 1 to 4
        // are the text views that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainOrderCommonPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observable slots, matching local field ids 0 to 5 used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tags of the located views are cleared here, and setRootTag below marks the root so
        // the binding can later be found from it.
        this.mainOrderPaymentLabel.setTag(null);
        this.mainOrderPaymentLine2.setTag(null);
        this.mainOrderPaymentReference.setTag(null);
        this.mainOrderPaymentReferenceLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts from a full invalidate so that the first executeBindings reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x80 is part of every read mask below;
                // it alone re-reads all values, which makes any pending field bits redundant.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x80 full-invalidate bit, means the views may be stale.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id that setViewModel also reports through notifyPropertyChanged; any
        // other id returns false and leaves the binding unchanged.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.CommonPaymentMethodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.CommonPaymentMethodViewModel ViewModel) {
        // The model is stored before the bit is set, so a rebind triggered by the bit already sees
        // the new instance. Bit 0x40 is in every read mask, so it re-reads all values and moves
        // the registrations to the new model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slot numbers passed to updateRegistration in executeBindings,
        // and each case casts to the observable type registered in that slot. An unknown id yields
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReferenceViewModelShowReference((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelReferenceViewModelReference((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowLabel((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReferenceViewModelShowReference(androidx.databinding.ObservableBoolean ViewModelReferenceViewModelShowReference, int fieldId) {
        // Only a whole-object change (BR._all) marks a bit, and ObservableBoolean and
        // ObservableField report their changes that way. Returning true tells the base class a
        // rebind is needed. Bit 0x1 feeds both reference visibilities through mask 0xc1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        // Bit 0x2 feeds only the root visibility, through mask 0xc2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        // Bit 0x4 feeds only the label text, through mask 0xc4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedInfo, int fieldId) {
        // Bit 0x8 feeds only the second line's text, through mask 0xc8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReferenceViewModelReference(androidx.databinding.ObservableField<java.lang.String> ViewModelReferenceViewModelReference, int fieldId) {
        // Bit 0x10 feeds only the reference text, through mask 0xd0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLabel(androidx.databinding.ObservableBoolean ViewModelShowLabel, int fieldId) {
        // Bit 0x20 feeds only the label's visibility, through mask 0xe0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelVisible = null;
        int viewModelShowLabelViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedInfo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelReferenceViewModelReference = null;
        // The view model is read once, and every later read in this pass uses this snapshot even
        // if mViewModel is replaced meanwhile.
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.CommonPaymentMethodViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowLabel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.CommonPaymentReferenceViewModel viewModelReferenceViewModel = null;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelReferenceViewModelShowReference = null;
        int viewModelReferenceViewModelShowReferenceViewVISIBLEViewGONViewModelReferenceViewModelShowReferenceViewVISIBLEViewGONEE_1 = 0;
        java.lang.String viewModelSelectedInfoGet = null;
        java.lang.String viewModelLabelGet = null;
        java.lang.String viewModelReferenceViewModelReferenceGet = null;
        boolean viewModelShowLabelGet = false;
        boolean viewModelReferenceViewModelShowReferenceGet = false;

        // 0xff covers the six field bits, the view-model bit and the full-invalidate bit. If none
        // is set, no value is read and every view update below is skipped, since each of their
        // masks lies within 0xff.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: when only visible fires, dirtyFlags is 0x2. Then 0x2 & 0xc2 is nonzero, so
            // this block runs, while 0x2 & 0xc4 is zero, so the label is left alone.
            if ((dirtyFlags & 0xc2L) != 0) {

                    // With a null view model the observable stays null, the value stays false, and
                    // the whole row becomes GONE.
                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.getVisible();
                    }
                    // Re-registering on each read moves the listener in slot 1 to whatever
                    // observable the current view model holds, so a new view model's field is
                    // watched instead of the old one's.
                    updateRegistration(1, viewModelVisible);


                    if (viewModelVisible != null) {
                        // read viewModel.visible.get()
                        viewModelVisibleGet = viewModelVisible.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                    viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xd1 adds both nested bits, 0x1 and 0x10, to the view-model bits, because either
            // nested value needs referenceViewModel to be read first.
            if ((dirtyFlags & 0xd1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.referenceViewModel
                    viewModelReferenceViewModel = viewModel.getReferenceViewModel();
                }


                // A null referenceViewModel leaves showReference null and false, so both reference
                // views are hidden.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModelReferenceViewModel != null) {
                            // read viewModel.referenceViewModel.showReference
                            viewModelReferenceViewModelShowReference = viewModelReferenceViewModel.getShowReference();
                        }
                        updateRegistration(0, viewModelReferenceViewModelShowReference);


                        if (viewModelReferenceViewModelShowReference != null) {
                            // read viewModel.referenceViewModel.showReference.get()
                            viewModelReferenceViewModelShowReferenceGet = viewModelReferenceViewModelShowReference.get();
                        }
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(viewModelReferenceViewModelShowReferenceGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read viewModel.referenceViewModel.showReference.get() ? View.VISIBLE : View.GONE
                        viewModelReferenceViewModelShowReferenceViewVISIBLEViewGONViewModelReferenceViewModelShowReferenceViewVISIBLEViewGONEE_1 = ((viewModelReferenceViewModelShowReferenceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xd0 limits the re-read to the reference field itself, so toggling showReference
                // alone does not reset the reference text.
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModelReferenceViewModel != null) {
                            // read viewModel.referenceViewModel.reference
                            viewModelReferenceViewModelReference = viewModelReferenceViewModel.getReference();
                        }
                        updateRegistration(4, viewModelReferenceViewModelReference);


                        if (viewModelReferenceViewModelReference != null) {
                            // read viewModel.referenceViewModel.reference.get()
                            viewModelReferenceViewModelReferenceGet = viewModelReferenceViewModelReference.get();
                        }
                }
            }


                // Label text uses slot 2; a null view model or a null field leaves the text null.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.label
                            viewModelLabel = viewModel.getLabel();
                        }
                        updateRegistration(2, viewModelLabel);


                        if (viewModelLabel != null) {
                            // read viewModel.label.get()
                            viewModelLabelGet = viewModelLabel.get();
                        }
                }


                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedInfo
                            viewModelSelectedInfo = viewModel.getSelectedInfo();
                        }
                        updateRegistration(3, viewModelSelectedInfo);


                        if (viewModelSelectedInfo != null) {
                            // read viewModel.selectedInfo.get()
                            viewModelSelectedInfoGet = viewModelSelectedInfo.get();
                        }
                }


                // showLabel controls only the label's visibility; its text is bound separately
                // through mask 0xc4.
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showLabel
                            viewModelShowLabel = viewModel.getShowLabel();
                        }
                        updateRegistration(5, viewModelShowLabel);


                        if (viewModelShowLabel != null) {
                            // read viewModel.showLabel.get()
                            viewModelShowLabelGet = viewModelShowLabel.get();
                        }
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(viewModelShowLabelGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read viewModel.showLabel.get() ? View.VISIBLE : View.GONE
                        viewModelShowLabelViewVISIBLEViewGONE = ((viewModelShowLabelGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Views are written only after all reads, each guarded by the same mask that computed its
        // value, so a view whose inputs did not change is not touched.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainOrderPaymentLabel, viewModelLabelGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mainOrderPaymentLabel.setVisibility(viewModelShowLabelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainOrderPaymentLine2, viewModelSelectedInfoGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainOrderPaymentReference, viewModelReferenceViewModelReferenceGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The reference and its label share one visibility value, so they always appear and
            // disappear together.
            this.mainOrderPaymentReference.setVisibility(viewModelReferenceViewModelShowReferenceViewVISIBLEViewGONViewModelReferenceViewModelShowReferenceViewVISIBLEViewGONEE_1);
            this.mainOrderPaymentReferenceLabel.setVisibility(viewModelReferenceViewModelShowReferenceViewVISIBLEViewGONViewModelReferenceViewModelShowReferenceViewVISIBLEViewGONEE_1);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Shows or hides the whole row, while the child views are still bound when it is GONE.
            this.mboundView0.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.referenceViewModel.showReference
        flag 1 (0x2L): viewModel.visible
        flag 2 (0x4L): viewModel.label
        flag 3 (0x8L): viewModel.selectedInfo
        flag 4 (0x10L): viewModel.referenceViewModel.reference
        flag 5 (0x20L): viewModel.showLabel
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.referenceViewModel.showReference.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.referenceViewModel.showReference.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.visible.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.visible.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.showLabel.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.showLabel.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
