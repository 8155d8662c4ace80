/*
 * Keeps the country picker's wheel bar visible or gone in step with the view model's observable
 * visibility flag. A new model, a full invalidation or a change from the observed
 * ObservableBoolean each sets a bit in mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings later takes and clears those bits, re-reads the flag and applies it. The
 * ObservableBoolean is registered in local slot 0, so its change callbacks come back through
 * onFieldChange with id 0.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

public class CommonCountryCodePickerBindingImpl extends CommonCountryCodePickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the array mapBindings returns; index 0 is the
        // root, which the constructor casts to the RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.country_picker_list, 1);
        sViewsWithIds.put(R.id.picker_foreground, 2);
        sViewsWithIds.put(R.id.Stroke1, 3);
        sViewsWithIds.put(R.id.Stroke2, 4);
    }

    public CommonCountryCodePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of that array: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonCountryCodePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single updateRegistration in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ListView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        this.countryWheelBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies the starting visibility
        // even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 lies inside the 0x7 mask that
                // executeBindings tests, so it forces a full pass.
                mDirtyFlags = 0x4L;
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
            // A value of the wrong type fails here with a ClassCastException rather than returning
            // false.
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.common.countryPicker.CountryPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.common.countryPicker.CountryPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a model swap; 0x2 & 0x7 is nonzero, so the next pass re-reads the
            // flag from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountryPickerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCountryPickerVisible(androidx.databinding.ObservableBoolean ViewModelCountryPickerVisible, int fieldId) {
        // Only field id 0, the whole-value change, marks the flag dirty. Any other id returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when the model or its observable is null, so the bar then ends up GONE.
        boolean viewModelCountryPickerVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelCountryPickerVisible = null;
        dk.pelvezo.androidbooking.gui.viewmodel.common.countryPicker.CountryPickerViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.countryPickerVisible
                    viewModelCountryPickerVisible = viewModel.getCountryPickerVisible();
                }
                // Points slot 0 at whatever observable the current model returns, or clears it
                // when that is null, so later changes report through onFieldChange(0, ...).
                updateRegistration(0, viewModelCountryPickerVisible);


                if (viewModelCountryPickerVisible != null) {
                    // read ViewModel.countryPickerVisible.get()
                    viewModelCountryPickerVisibleGet = viewModelCountryPickerVisible.get();
                }
                // Bits 0x8 and 0x10 are set only on the local copy; nothing after this reads them.
                if ((dirtyFlags & 0x7L) != 0) {
                    if(viewModelCountryPickerVisibleGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setViewModel gives dirtyFlags 0x2, and 0x2 & 0x7 = 2. A flag of true yields
            // VISIBLE; a null model leaves the flag false and yields GONE.
            this.countryWheelBar.setVisibility(viewModelCountryPickerVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.countryPickerVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.countryPickerVisible.get() ? View.VISIBLE : View.GONE (false)
        flag 4 (0x10L): viewModel.countryPickerVisible.get() ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
