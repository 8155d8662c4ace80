/*
 * Drives the central selector screen from a CentralSelectorViewModel. Two ListViews show the
 * centrals with and without a business agreement, and two boolean observables switch groups of
 * headers and dividers between VISIBLE and GONE. The four observables sit in slots 0 to 3, and
 * each change sets one bit in mDirtyFlags; replacing the model sets 0x10 and invalidateAll sets
 * 0x20. executeBindings reads and clears the bits, then for each of four masks re-reads only the
 * affected model values and updates only the views that depend on them.
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.centralSelector.CentralSelectorListItemViewModel;
import dk.pelvezo.androidbooking.gui.viewmodel.main.centralSelector.CentralSelectorListViewModel;
import dk.pelvezo.androidbooking.gui.viewmodel.main.centralSelector.CentralSelectorViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MainCentralSelectorBindingImpl extends MainCentralSelectorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the label and icon ids fixed indices 8 and 9 in the ten-slot array that mapBindings
     * fills; indices 0 to 7 hold the views the constructor takes below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.with_agreements_label, 8);
        sViewsWithIds.put(R.id.taxifix_business_button_icon, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView2 and mboundView4 follow showBusinessCentralLabel, mboundView5 follows
     * showOtherCentralLabel, and ListViews 3 and 7 receive the with- and without-business
     * adapters.
     */
    @NonNull
    private final View mboundView2;
    @NonNull
    private final ListView mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ListView mboundView7;

    public MainCentralSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainCentralSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 6 is mainOrderCommonTimeTop and index 1 is withAgreements, both visibility
        // targets; 4 is the number of observable slots registered in executeBindings.
        super(bindingComponent, root, 4
            , (View) bindings[6]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[8]
            );
        // Only the views at indices 0 to 7 have their tags cleared; the label and icon mapped by
        // id are left as they are.
        this.mainOrderCommonTimeTop.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ListView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (ListView) bindings[7];
        this.mboundView7.setTag(null);
        this.withAgreements.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in all four masks (0x31, 0x32, 0x34 and 0x38), so this one assignment
                // forces every view group to refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a field change or invalidateAll, counts as a
            // pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, so the caller knows this layout has no such variable.
        boolean variableSet = true;
        // 6 is the id of the "viewModel" variable
        if (6 == variableId) {
            setViewModel((CentralSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CentralSelectorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks the model as replaced; it is in every mask, so the next pass re-reads all
            // four observables from the new model and moves the listeners onto them.
            mDirtyFlags |= 0x10L;
        }
        // Property-change listeners of this binding are notified before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 and 1 are the two label flags, and 2
        // and 3 are the with- and without-business item lists; an unknown slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowOtherCentralLabel((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowBusinessCentralLabel((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCentralsWithBusinessViewModelItems((ObservableList<CentralSelectorListItemViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelCentralsWithoutBusinessViewModelItems((ObservableList<CentralSelectorListItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported with field id 0 sets bit 0x1, which only mask 0x31 contains, so only the
     * other-central header views are refreshed.
     */
    private boolean onChangeViewModelShowOtherCentralLabel(ObservableBoolean ViewModelShowOtherCentralLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls only in mask 0x32, which limits the refresh to mboundView2, mboundView4 and
     * withAgreements.
     */
    private boolean onChangeViewModelShowBusinessCentralLabel(ObservableBoolean ViewModelShowBusinessCentralLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCentralsWithBusinessViewModelItems(ObservableList<CentralSelectorListItemViewModel> ViewModelCentralsWithBusinessViewModelItems, int fieldId) {
        // Bit 0x4 is matched only by mask 0x34 and reruns setAdapter for the with-business
        // ListView alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCentralsWithoutBusinessViewModelItems(ObservableList<CentralSelectorListItemViewModel> ViewModelCentralsWithoutBusinessViewModelItems, int fieldId) {
        // Bit 0x8 is matched only by mask 0x38 and refreshes the without-business ListView alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps a bit set during this pass for the
        // next one rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All inputs start as null, false or 0, and those are the values that reach the views when
        // the model or one of its parts is null.
        ObservableBoolean viewModelShowOtherCentralLabel = null;
        ObservableList<CentralSelectorListItemViewModel> viewModelCentralsWithoutBusinessViewModelItems = null;
        ItemBinding<CentralSelectorListItemViewModel> viewModelCentralsWithoutBusinessViewModelItemBinding = null;
        int viewModelShowBusinessCentralLabelViewVISIBLEViewGONE = 0;
        ObservableList<CentralSelectorListItemViewModel> viewModelCentralsWithBusinessViewModelItems = null;
        CentralSelectorViewModel viewModel = mViewModel;
        ObservableBoolean viewModelShowBusinessCentralLabel = null;
        CentralSelectorListViewModel viewModelCentralsWithBusinessViewModel = null;
        CentralSelectorListViewModel viewModelCentralsWithoutBusinessViewModel = null;
        int viewModelShowOtherCentralLabelViewVISIBLEViewGONE = 0;
        boolean viewModelShowOtherCentralLabelGet = false;
        boolean viewModelShowBusinessCentralLabelGet = false;
        ItemBinding<CentralSelectorListItemViewModel> viewModelCentralsWithBusinessViewModelItemBinding = null;

        // 0x3f is the union of the six source bits, so a pass with nothing dirty reads nothing
        // from the model.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Worked case: when only the without-business items change, dirtyFlags is 0x8, so 0x8
            // & 0x38 runs this block while 0x31, 0x32 and 0x34 all give 0 and their blocks are
            // skipped.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.centralsWithoutBusinessViewModel
                        viewModelCentralsWithoutBusinessViewModel = viewModel.getCentralsWithoutBusinessViewModel();
                    }


                    if (viewModelCentralsWithoutBusinessViewModel != null) {
                        // read viewModel.centralsWithoutBusinessViewModel.itemBinding
                        viewModelCentralsWithoutBusinessViewModelItemBinding = viewModelCentralsWithoutBusinessViewModel.getItemBinding();
                        // read viewModel.centralsWithoutBusinessViewModel.items
                        viewModelCentralsWithoutBusinessViewModelItems = viewModelCentralsWithoutBusinessViewModel.getItems();
                    }
                // This runs after the null checks, so slot 3 follows whichever list the current
                // model exposes, or none.
                updateRegistration(3, viewModelCentralsWithoutBusinessViewModelItems);
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showOtherCentralLabel
                        viewModelShowOtherCentralLabel = viewModel.getShowOtherCentralLabel();
                    }
                    // Slot 0 routes later changes of this flag to
                    // onChangeViewModelShowOtherCentralLabel and bit 0x1.
                    updateRegistration(0, viewModelShowOtherCentralLabel);


                    // A null model or null observable leaves the flag false, which hides the
                    // header views with GONE so they take no space.
                    if (viewModelShowOtherCentralLabel != null) {
                        // read viewModel.showOtherCentralLabel.get()
                        viewModelShowOtherCentralLabelGet = viewModelShowOtherCentralLabel.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelShowOtherCentralLabelGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read viewModel.showOtherCentralLabel.get() ? View.VISIBLE : View.GONE
                    viewModelShowOtherCentralLabelViewVISIBLEViewGONE = ((viewModelShowOtherCentralLabelGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBusinessCentralLabel
                        viewModelShowBusinessCentralLabel = viewModel.getShowBusinessCentralLabel();
                    }
                    // Slot 1 ties later changes of this flag to
                    // onChangeViewModelShowBusinessCentralLabel and bit 0x2.
                    updateRegistration(1, viewModelShowBusinessCentralLabel);


                    if (viewModelShowBusinessCentralLabel != null) {
                        // read viewModel.showBusinessCentralLabel.get()
                        viewModelShowBusinessCentralLabelGet = viewModelShowBusinessCentralLabel.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelShowBusinessCentralLabelGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.showBusinessCentralLabel.get() ? View.VISIBLE : View.GONE
                    viewModelShowBusinessCentralLabelViewVISIBLEViewGONE = ((viewModelShowBusinessCentralLabelGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.centralsWithBusinessViewModel
                        viewModelCentralsWithBusinessViewModel = viewModel.getCentralsWithBusinessViewModel();
                    }


                    // The items and their ItemBinding both come from the same list model; if the
                    // list model is null, both stay null when handed to setAdapter.
                    if (viewModelCentralsWithBusinessViewModel != null) {
                        // read viewModel.centralsWithBusinessViewModel.items
                        viewModelCentralsWithBusinessViewModelItems = viewModelCentralsWithBusinessViewModel.getItems();
                        // read viewModel.centralsWithBusinessViewModel.itemBinding
                        viewModelCentralsWithBusinessViewModelItemBinding = viewModelCentralsWithBusinessViewModel.getItemBinding();
                    }
                // Slot 2 watches the with-business list, mirroring slot 3 above, so edits to it
                // re-enter onFieldChange with localFieldId 2.
                updateRegistration(2, viewModelCentralsWithBusinessViewModelItems);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // mainOrderCommonTimeTop and mboundView5 share one visibility value, so they always
            // appear or vanish together.
            this.mainOrderCommonTimeTop.setVisibility(viewModelShowOtherCentralLabelViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelShowOtherCentralLabelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The three business-central views share the visibility computed from
            // showBusinessCentralLabel.
            this.mboundView2.setVisibility(viewModelShowBusinessCentralLabelViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelShowBusinessCentralLabelViewVISIBLEViewGONE);
            this.withAgreements.setVisibility(viewModelShowBusinessCentralLabelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Only the ItemBinding and the items are supplied; the remaining adapter arguments are
            // null or 0.
            BindingCollectionAdapters.setAdapter(this.mboundView3, viewModelCentralsWithBusinessViewModelItemBinding, null, viewModelCentralsWithBusinessViewModelItems, null, 0, null, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            BindingCollectionAdapters.setAdapter(this.mboundView7, viewModelCentralsWithoutBusinessViewModelItemBinding, null, viewModelCentralsWithoutBusinessViewModelItems, null, 0, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showOtherCentralLabel
        flag 1 (0x2L): viewModel.showBusinessCentralLabel
        flag 2 (0x4L): viewModel.centralsWithBusinessViewModel.items
        flag 3 (0x8L): viewModel.centralsWithoutBusinessViewModel.items
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.showBusinessCentralLabel.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.showBusinessCentralLabel.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showOtherCentralLabel.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.showOtherCentralLabel.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
