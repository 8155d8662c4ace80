/*
 * Binds the business-account choice layout by giving its list view an adapter built from the view
 * model's item list and item binding. The item list is registered in observer slot 0, so list
 * changes and view-model changes both set a dirty bit and request a rebind. executeBindings takes
 * and clears the bits under the lock, then re-reads both values and reapplies the adapter whenever
 * any bit is set. The title and text views are only mapped by id and are never written here.
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderBusinessAccountChoiceViewModel;

public class ModalOrderBusinessAccountChoiceBindingImpl extends ModalOrderBusinessAccountChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // title and text carry no binding expressions, so they are found by id and stored in slots
        // 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.text, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ListView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModalOrderBusinessAccountChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are the root, the list view, the title and the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModalOrderBusinessAccountChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the item list registered in executeBindings.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the list view that receives the adapter.
        this.mboundView1 = (ListView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and it is covered by the 0x7 mask in
                // executeBindings.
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
        // Only variable id 6, the view model, is accepted; any other id returns false.
        if (6 == variableId) {
            setViewModel((MainOrderBusinessAccountChoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainOrderBusinessAccountChoiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 triggers a re-read of both items and itemBinding from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration, so every other localFieldId returns false.
                return onChangeViewModelItems((androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderBusinessAccountChoiceListItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderBusinessAccountChoiceListItemViewModel> ViewModelItems, int fieldId) {
        // Only a change reported with fieldId 0 sets the items bit.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderBusinessAccountChoiceViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderBusinessAccountChoiceListItemViewModel> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;

        // Any of the three bits causes both values to be re-read; a null view model leaves both
        // null.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                    }
                    // Slot 0 follows the current item list, or is dropped when it is null, so list
                    // changes call back into onFieldChange.
                    updateRegistration(0, viewModelItems);


        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Only the item binding and the item list are supplied to the adapter helper; the
            // remaining arguments are passed as null or 0.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.mboundView1, viewModelItemBinding, null, viewModelItems, null, 0, null, null);
        }
    }
}
// Flag bitfield. Bit for each binding expression that has dependencies.
// flag 0 = ViewModelItems
// flag 1 = viewModel
// flag 2 = invalidate all
