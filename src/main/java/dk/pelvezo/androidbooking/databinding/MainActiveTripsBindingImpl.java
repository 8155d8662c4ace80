/*
 * Fills the active-trips card: a header TextView takes the model's header label, and a ListView
 * gets an adapter built from the model's item binding and observable item list. Slot 0 watches the
 * header ObservableField and slot 1 watches the item list. Bit 0x1 marks the header, 0x2 the
 * items, 0x4 the model and 0x8 a full invalidation. The masks 0xd and 0xe split the work so a
 * header change does not reset the adapter and a list change does not reset the text.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

public class MainActiveTripsBindingImpl extends MainActiveTripsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the card is found by id, into index 3. The constructor casts indexes 0 to 2 to the
        // root layout, the header text and the list.
        sViewsWithIds.put(R.id.order_start_card, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ListView mboundView2;

    public MainActiveTripsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: root, header text, list and card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainActiveTripsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: header label and item list.
        super(bindingComponent, root, 2
            , (dk.pelvezo.androidbooking.androidviews.RoundedView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ListView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both 0xd and 0xe, so a full invalidation refreshes the header and
                // the list.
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
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.activeTrips.MainActiveTripsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.activeTrips.MainActiveTripsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new model re-reads and re-registers both the label and
            // the list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardHeaderLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                // The unchecked cast relies on slot 1 only ever being registered with the model's
                // items list.
                return onChangeViewModelItems((androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.main.activeTrips.MainActiveTripsListItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardHeaderLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelCardHeaderLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.main.activeTrips.MainActiveTripsListItemViewModel> ViewModelItems, int fieldId) {
        // An id-0 notification from the list sets bit 0x2. That bit is only in mask 0xe, so the
        // adapter is updated and the header is left alone.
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
        java.lang.String viewModelCardHeaderLabelGet = null;
        androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.main.activeTrips.MainActiveTripsListItemViewModel> viewModelItems = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCardHeaderLabel = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.activeTrips.MainActiveTripsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd = 0x1 | 0x4 | 0x8: the header, the model or everything changed.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.cardHeaderLabel
                            viewModelCardHeaderLabel = viewModel.getCardHeaderLabel();
                        }
                        updateRegistration(0, viewModelCardHeaderLabel);


                        if (viewModelCardHeaderLabel != null) {
                            // read ViewModel.cardHeaderLabel.get()
                            viewModelCardHeaderLabelGet = viewModelCardHeaderLabel.get();
                        }
                }
                // 0xe = 0x2 | 0x4 | 0x8: the items, the model or everything changed.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.itemBinding
                            viewModelItemBinding = viewModel.getItemBinding();
                            // read ViewModel.items
                            viewModelItems = viewModel.getItems();
                        }
                        // Re-registers slot 1 on the current list, or clears it when the model is
                        // null, so mutations of a replaced list no longer mark this binding dirty.
                        updateRegistration(1, viewModelItems);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Gets null text when the model or its label field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCardHeaderLabelGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: an item added gives dirtyFlags 0x2. 0x2 & 0xd = 0 skips setText, and 0x2 &
            // 0xe = 2 runs this call. With a null model both the item binding and the list passed
            // are null.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.mboundView2, viewModelItemBinding, null, viewModelItems, null, 0, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cardHeaderLabel
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
