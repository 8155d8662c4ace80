/*
 * Copies the row view model's three observable strings into the logo, name and phone views.
 * Setting a view model, or a change to an observed field, sets bits in mDirtyFlags and schedules a
 * rebind. executeBindings then takes and clears the bits, re-registers listeners on the current
 * ObservableField objects, reads their values and pushes only the affected ones into the views.
 * onFieldChange maps the three listener slots back to their dirty bits, so the setter, the
 * listeners and executeBindings must all agree on the flag mapping at the end of the class.
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.BR;

public class ModalTaxiCardCentralsListItemBindingImpl extends ModalTaxiCardCentralsListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both null: the layout has no included layouts and no id-only views, so mapBindings finds
        // the bound views by their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings returns 4 views indexed by tag: 0 the root ConstraintLayout, 1 the logo, 2 the
     * name, 3 the phone.
     */
    public ModalTaxiCardCentralsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModalTaxiCardCentralsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one listener slot each for centralUrl, centralPhone and
        // centralName, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags used to find the views are cleared once the views are mapped.
        this.centralItemLogo.setTag(null);
        this.centralName.setTag(null);
        this.centralPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4; every mask tested in executeBindings (0x1f, 0x19, 0x1a, 0x1c)
                // includes it, so all three branches run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id this layout accepts for its view model; any other id returns false
        // so callers know the variable is not for this layout.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxiCardShowCentralsViewModelListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxiCardShowCentralsViewModelListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 (flag 3) is in masks 0x19, 0x1a and 0x1c, so a new model re-registers on all
            // three of its fields and refreshes all three views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // object is the field registered in that slot by updateRegistration; each slot
                // only ever holds an ObservableField of String, so the casts hold.
                return onChangeViewModelCentralUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCentralPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCentralName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCentralUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelCentralUrl, int fieldId) {
        // Only whole-field changes (BR._all), which ObservableField.set reports, mark the url bit;
        // any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCentralPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelCentralPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCentralName(androidx.databinding.ObservableField<java.lang.String> ViewModelCentralName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock, so bits set by another thread during this pass survive
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCentralUrlGet = null;
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxiCardShowCentralsViewModelListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelCentralPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCentralUrl = null;
        java.lang.String viewModelCentralNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCentralPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCentralName = null;

        // 0x1f covers all five flags; when none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: only the phone field changed, flags 0x2; 0x2 & 0x19 is 0, so the url is not
            // re-read and only the phone branch (0x1a) runs.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null
                    viewModelCentralUrl = ((viewModel != null) ? viewModel.getCentralUrl() : null);

                    // Moves the slot-0 listener onto the current field object, or removes it when
                    // the field is null, so a replaced model no longer drives this row.
                    updateRegistration(0, viewModelCentralUrl);


                    // A null model or field leaves the value null, and that null is still passed
                    // on to the view below.
                    if (viewModelCentralUrl != null) {
                        // read viewModel.centralUrl.get()
                        viewModelCentralUrlGet = viewModelCentralUrl.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel != null
                    viewModelCentralPhone = ((viewModel != null) ? viewModel.getCentralPhone() : null);

                    updateRegistration(1, viewModelCentralPhone);


                    if (viewModelCentralPhone != null) {
                        // read viewModel.centralPhone.get()
                        viewModelCentralPhoneGet = viewModelCentralPhone.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel != null
                    viewModelCentralName = ((viewModel != null) ? viewModel.getCentralName() : null);

                    updateRegistration(2, viewModelCentralName);


                    if (viewModelCentralName != null) {
                        // read viewModel.centralName.get()
                        viewModelCentralNameGet = viewModelCentralName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Passes the url string, possibly null, to the app's loadCentralLogo adapter for the
            // logo view.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.loadCentralLogo(this.centralItemLogo, viewModelCentralUrlGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText skips the call when the text is unchanged; a null
            // string shows empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centralName, viewModelCentralNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centralPhone, viewModelCentralPhoneGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.centralUrl
        flag 1 (0x2L): viewModel.centralPhone
        flag 2 (0x4L): viewModel.centralName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
