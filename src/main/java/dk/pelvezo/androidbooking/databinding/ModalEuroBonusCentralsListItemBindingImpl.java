/*
 * Implements the central-list row binding by watching two observable strings on the row's view
 * model, the central's logo url and its name, and redrawing only the view whose source changed.
 * Each field has its own listener slot and dirty bit. executeBindings uses bit masks to decide
 * which field to re-read, re-register and push into the image or text view.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ModalEuroBonusCentralsListItemBindingImpl extends ModalEuroBonusCentralsListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This row has no included layouts and no views collected only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a change in the url field, 0x2 a change in the name field, 0x4 a new view
     * model and 0x8 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ModalEuroBonusCentralsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ModalEuroBonusCentralsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two local field slots: 0 for the url field and 1 for the name field, as used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.centralItemLogo.setTag(null);
        this.mainHeaderCentralName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals.ModalEuroBonusShowCentralListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals.ModalEuroBonusShowCentralListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x4, which is in both the 0xd and 0xe masks, so both fields
            // are re-read and re-registered from the new object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot: each observed field sets its own dirty bit, so the next pass
        // refreshes only its view.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCentralUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCentralName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCentralUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelCentralUrl, int fieldId) {
        // Only field id 0 marks the url as dirty; notifications for other property ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCentralName(androidx.databinding.ObservableField<java.lang.String> ViewModelCentralName, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCentralUrlGet = null;
        java.lang.String viewModelCentralNameGet = null;
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals.ModalEuroBonusShowCentralListItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCentralName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCentralUrl = null;

        // The mask 0xf matches any bit; the inner masks then split the work.
        if ((dirtyFlags & 0xfL) != 0) {


            // The mask 0xd joins the url bit, the view-model bit and the invalidation bit. For
            // example, after the name field changes, dirtyFlags is 0x2: 0x2 & 0xd is zero, so the
            // logo is left alone, while 0x2 & 0xe is nonzero, so only the name is re-read and set.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.centralUrl
                        viewModelCentralUrl = viewModel.getCentralUrl();
                    }
                    // Points listener slot 0 at the current url field, so later changes to it
                    // arrive in onFieldChange as localFieldId 0.
                    updateRegistration(0, viewModelCentralUrl);


                    // With no view model or no url field, the url stays null and null is passed to
                    // the logo loader.
                    if (viewModelCentralUrl != null) {
                        // read viewModel.centralUrl.get()
                        viewModelCentralUrlGet = viewModelCentralUrl.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.centralName
                        viewModelCentralName = viewModel.getCentralName();
                    }
                    // Does the same as slot 0 but for the name field, which reports through slot
                    // 1.
                    updateRegistration(1, viewModelCentralName);


                    if (viewModelCentralName != null) {
                        // read viewModel.centralName.get()
                        viewModelCentralNameGet = viewModelCentralName.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Delegates logo loading to a project binding adapter that takes the image view and
            // the url string.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.loadCentralLogo(this.centralItemLogo, viewModelCentralUrlGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null name is passed through to setText as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainHeaderCentralName, viewModelCentralNameGet);
        }
    }
}
