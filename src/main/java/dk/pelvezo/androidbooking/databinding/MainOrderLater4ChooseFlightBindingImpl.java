/*
 * Connects the choose-flight view model to a linear root, a text view, a list view and an included
 * busy layout. mapBindings collects the views into a four-entry array, the constructor stores
 * them, and invalidateAll sets the full-refresh bit. Setters and observable callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings then clears the flags under the lock
 * and re-reads just the view model parts whose masks match before pushing them into the views and
 * running the include.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the choose-flight card: the header text follows chooseTextLabel, the list adapter follows
 * itemBinding and items, and the included busy marker gets busyViewModel. Slot 0 observes the
 * label and slot 1 the list.
 */
public class MainOrderLater4ChooseFlightBindingImpl extends MainOrderLater4ChooseFlightBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no views are looked up by id beyond those in the include table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 binding slots: the root, the label, the list and, in slot 3, the main_busy include
        // that sits directly under the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"main_busy"},
            new int[] {3},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_busy});
        // The array indices 1 and 2 used in the constructor are the label and list, found through
        // the layout tags rather than view ids.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This binding forwards invalidation, pending-change checks and the lifecycle owner to the
     * busy include.
     */
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ListView mboundView2;

    public MainOrderLater4ChooseFlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns an array of 4 entries, which the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainOrderLater4ChooseFlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: slot 0 for the label field and slot 1 for the item
        // list, matching onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so it does not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[3];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ListView) bindings[2];
        this.mboundView2.setTag(null);
        // Marks the root with this binding, so a later bind on the same view finds it instead of
        // creating another.
        setRootTag(root);
        // Schedules the first full binding; until then the views show only what the layout
        // defines.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask below, so the label, the list and the busy marker are
                // all rebound.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own flags, so it must be invalidated separately from mDirtyFlags.
        mboundView01.invalidateAll();
        // Defers the actual work to executeBindings instead of updating views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding's flags or the include's have unapplied
        // changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for id 6. Any other id returns false, telling the caller this layout
        // does not declare that variable.
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater4ChooseFlightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater4ChooseFlightViewModel ViewModel) {
        // The field is written before the flag, so the next executeBindings reads the new object.
        // The 0x4 bit lies in the 0xd, 0xe and 0xc masks, so the label, list and busy model are
        // all re-read.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners of id 6, then schedules a rebind instead of binding
        // immediately.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both bindings end up with the same lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration. Returning true makes the base class
        // request a rebind, while false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChooseTextLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater4ChooseFlightListItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChooseTextLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelChooseTextLabel, int fieldId) {
        // Field id 0 is the id sent for a change of the observable as a whole; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater4ChooseFlightListItemViewModel> ViewModelItems, int fieldId) {
        // Any whole-list change sets 0x2, which only the 0xe mask picks up, so the adapter is
        // refreshed but the label is not.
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
        // The flags are copied and zeroed under the lock, so a change that arrives during binding
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelChooseTextLabel = null;
        java.lang.String viewModelChooseTextLabelGet = null;
        androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater4ChooseFlightListItemViewModel> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater4ChooseFlightViewModel viewModel = mViewModel;

        // 0xf covers all four bits; with none set, the block is skipped and only the include is
        // run at the end.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd = 0x1 | 0x4 | 0x8: a label change, a new view model or a full invalidation.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.chooseTextLabel
                            viewModelChooseTextLabel = viewModel.getChooseTextLabel();
                        }
                        // This is called even when the field is null, which moves slot 0 off any
                        // earlier view model's field, so that old field no longer marks this
                        // binding dirty.
                        updateRegistration(0, viewModelChooseTextLabel);

                        // When the view model or its field is null, the text stays null and is
                        // passed to setText that way.
                        if (viewModelChooseTextLabel != null) {
                            // read viewModel.chooseTextLabel.get()
                            viewModelChooseTextLabelGet = viewModelChooseTextLabel.get();
                        }
                }
                // 0xe = 0x2 | 0x4 | 0x8: a list change, a new view model or a full invalidation.
                if ((dirtyFlags & 0xeL) != 0) {

                        // The item binding and item list are read together, so a new view model
                        // replaces both at once.
                        if (viewModel != null) {
                            // read viewModel.itemBinding
                            viewModelItemBinding = viewModel.getItemBinding();
                            // read viewModel.items
                            viewModelItems = viewModel.getItems();
                        }
                        // Re-registers slot 1 on the current list, or on none when it is null, so
                        // only the list shown is observed.
                        updateRegistration(1, viewModelItems);
                }
                // 0xc = 0x4 | 0x8. The busy model is not observed, so it is re-read only on a new
                // view model or a full refresh, not on a label or list change.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.busyViewModel
                            viewModelBusyViewModel = viewModel.getBusyViewModel();
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Hands the busy model, possibly null, to the include, which binds it in its own pass.
            this.mboundView01.setViewModel(viewModelBusyViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelChooseTextLabelGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Only the item binding and item list are supplied; the other adapter arguments are
            // passed as null or 0.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.mboundView2, viewModelItemBinding, null, viewModelItems, null, 0, null, null);
        }
        // Runs the include's pending bindings last, after its view model was set above in the same
        // pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.chooseTextLabel
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
