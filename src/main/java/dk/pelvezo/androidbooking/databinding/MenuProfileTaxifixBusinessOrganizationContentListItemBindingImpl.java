/*
 * Binds one organization row to its item view model: the label follows the view model's
 * ObservableString name, and a tap anywhere on the row calls the view model's onClick. Bit 0x1
 * marks a name change, 0x2 a replaced view model and 0x4 the initial binding. executeBindings
 * re-reads the name whenever any of these bits is set, but attaches the click listener only when
 * 0x4 is set.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

public class MenuProfileTaxifixBusinessOrganizationContentListItemBindingImpl extends MenuProfileTaxifixBusinessOrganizationContentListItemBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two icons have no bound expressions and are located only by id, in slots 2 and 3.
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.taxifix_business_button_icon, 2);
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.taxifix_business_right_arrow_icon, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback87;

    public MenuProfileTaxifixBusinessOrganizationContentListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the row root at 0, the label at 1 and the icons at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MenuProfileTaxifixBusinessOrganizationContentListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for the name observable in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.componentInfoLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4. Since 0x4 & 0x7 is nonzero, the first pass
                // sets both the text and the click listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is viewModel; any other id returns false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the name from the new view model and re-register
            // its observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; changes from any other slot return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelName, int fieldId) {
        // Only a whole-value notification marks the name dirty; notifications for any other field
        // id return false.
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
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
        // Copied and cleared under the lock, so a name change arriving mid-pass triggers another
        // pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingCommonsTernaryOperatorViewModelNameGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelName = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationListItemViewModel viewModel = mViewModel;
        // Example: a name change sets 0x1, and 0x1 & 0x7 is nonzero, so the text is re-read; 0x1 &
        // 0x4 is zero, so the listener is left alone.
        if ((dirtyFlags & 0x7L) != 0) {


                // read viewModel.name
                viewModelName = ((viewModel != null) ? viewModel.getName() : null);


                // Moves the listener in slot 0 to the current name observable, or drops it when
                // there is none, so an old view model's name stops triggering rebinds.
                updateRegistration(0, viewModelName);


                if ((dirtyFlags & 0x7L) != 0) {


                        // read viewModel.name.get()
                        androidDatabindingCommonsTernaryOperatorViewModelNameGet = ((viewModelName != null) ? viewModelName.get() : null);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The binding adapter compares with the current text and leaves the view untouched
            // when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.componentInfoLabel, androidDatabindingCommonsTernaryOperatorViewModelNameGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener sits on the whole row root, so a tap on the label or either icon
            // reaches the same callback.
            this.mboundView0.setOnClickListener(mCallback87);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationListItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The view model is read once into a local, and a tap with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // viewModel.onClick()
            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
      flag mapping end*/
}
