/*
 * Keeps the filter button panel in step with a MenuFilterButtonPanelViewModel. The root
 * ConstraintLayout is shown or hidden from isPanelVisible, and the RecyclerView gets an adapter
 * built from the view model's filter item list and item binding. Bit 0x1 tracks isPanelVisible,
 * 0x2 the list, 0x4 a new view model and 0x8 a full refresh. Observers and setViewModel set these
 * bits; executeBindings clears them and updates the matching views. The list divider depends on no
 * view-model data and is applied only on a full refresh.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.MenuFilterButtonPanelViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class MenuCommonFilterButtonPanelBindingImpl extends MenuCommonFilterButtonPanelBinding  {

    /**
     * No included layouts need bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The icon and the top view have IDs but no expressions, so they take fixed slots 2 and 3.
     * Slots 0 and 1 hold the bound root and the RecyclerView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.taxifix_business_button_icon, 2);
        sViewsWithIds.put(R.id.main_order_common_time_top, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    /**
     * Fills a 4-entry bindings array, slots 0 to 3, in one pass over the hierarchy.
     */
    public MenuCommonFilterButtonPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MenuCommonFilterButtonPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses two observable slots: slot 0 for isPanelVisible and slot 1 for the filter item
        // list.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass sets the visibility, the adapter and the
        // divider.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings (0xf, 0xd, 0xe and 0x8), so
                // this single bit rewrites everything.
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
        // Id 6 is the variable setViewModel announces; other ids are refused with false.
        if (6 == variableId) {
            setViewModel((MenuFilterButtonPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both group masks, so the next pass re-reads visibility and the list from the
     * new view model and moves both registrations to it. A null view model hides the panel and
     * passes a null list and item binding to the adapter setter.
     */
    public void setViewModel(@Nullable MenuFilterButtonPanelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration calls in executeBindings, and a true result
     * schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPanelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelFilterItems((androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.MenuFilterButtonPanelItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPanelVisible(androidx.databinding.ObservableBoolean ViewModelIsPanelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change to the list, whether items are added, removed or replaced, arrives here with
     * fieldId 0. It sets bit 0x2, so the adapter setter runs again with the same list.
     */
    private boolean onChangeViewModelFilterItems(androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.MenuFilterButtonPanelItemViewModel> ViewModelFilterItems, int fieldId) {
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
        // Flags are taken and cleared under the lock, so changes made during binding set fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.MenuFilterButtonPanelItemViewModel> viewModelFilterItems = null;
        int viewModelIsPanelVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsPanelVisible = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.MenuFilterButtonPanelItemViewModel> viewModelFilterItemBinding = null;
        boolean viewModelIsPanelVisibleBooleanGet = false;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.MenuFilterButtonPanelViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8. Visibility is re-read when isPanelVisible changes, when the
            // view model is replaced or on a full refresh, but not for a list change alone (0x2 &
            // 0xd is 0).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPanelVisible
                        viewModelIsPanelVisible = viewModel.isPanelVisible();
                    }
                    updateRegistration(0, viewModelIsPanelVisible);


                    if (viewModelIsPanelVisible != null) {
                        // read viewModel.isPanelVisible.get()
                        viewModelIsPanelVisibleBooleanGet = viewModelIsPanelVisible.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsPanelVisibleBooleanGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isPanelVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsPanelVisibleViewVISIBLEViewGONE = ((viewModelIsPanelVisibleBooleanGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2 | 0x4 | 0x8. The item binding is read together with the list but is not
            // observed itself, so a new item binding is picked up only on a list change, a new
            // view model or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.filterItems
                        viewModelFilterItems = viewModel.getFilterItems();
                        // read viewModel.filterItemBinding
                        viewModelFilterItemBinding = viewModel.getFilterItemBinding();
                    }
                    // Registers slot 1 on the current list; with a null view model the slot is
                    // cleared.
                    updateRegistration(1, viewModelFilterItems);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Visibility applies to the whole root, so hiding the panel hides the RecyclerView
            // with it.
            this.mboundView0.setVisibility(viewModelIsPanelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Hands the item binding and the list to the adapter library, with null for the
            // remaining options; the call repeats on every list change.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelFilterItemBinding, viewModelFilterItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The divider drawable is resolved from the RecyclerView's context through
            // AppCompatResources. It is set only on a full refresh because it does not depend on
            // the view model.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setRecyclerDivider(this.mboundView1, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.menu_profile_taxifix_business_group_name_horizontal_list_divider), false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
