/*
 * Keeps a row of extra price items in step with a price view model. One text view is shown or
 * hidden by an observable boolean, and a RecyclerView is filled from an observable list through
 * BindingRecyclerViewAdapters. Setting the view model, a change in either observable, or
 * invalidateAll each sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits, re-reads only the affected values and pushes them into the views. Every
 * access to mDirtyFlags is under the instance lock, so setters and observer callbacks from other
 * threads do not lose bits.
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MainOrderCommonPriceExtrasBindingImpl extends MainOrderCommonPriceExtrasBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainOrderCommonPriceExtrasBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects 3 views into an array: index 0 is the root
        // layout, 1 the RecyclerView and 2 the text view. The private constructor then unpacks
        // that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainOrderCommonPriceExtrasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observable slots this binding watches, matching
        // localFieldId 0 and 1 in onFieldChange. The array indexes used here must match the ones
        // mapBindings filled.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tags used to find the views during lookup; setRootTag then stores this
        // binding on the root view so it can later be found from that view.
        this.additionalPriceInfoText.setTag(null);
        this.extras.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 alone is enough because both executeBindings
                // masks (0xd and 0xe) include it, so every view is refreshed and any other pending
                // bits become redundant.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll, setViewModel or an observable change,
            // counts as pending until executeBindings clears mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 belongs to this layout and is routed to setViewModel with a cast. Any
        // other id returns false, so the caller knows the variable was not taken. An object of the
        // wrong type under id 6 fails at the cast.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceViewModel ViewModel) {
        // Bit 0x4 is in both masks 0xd and 0xe, so a new view model (or null) makes
        // executeBindings re-read both the visibility flag and the list. notifyPropertyChanged(6)
        // tells listeners on this binding that its variable changed before the rebind is
        // scheduled.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is the
        // boolean and 1 the item list. Returning true marks the binding for a rebind; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExtrasPriceVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelExtraItems((androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderPriceSpecificationViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExtrasPriceVisible(androidx.databinding.ObservableBoolean ViewModelExtrasPriceVisible, int fieldId) {
        // Only fieldId 0 sets the dirty bit; a change reported under any other field id is ignored
        // and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtraItems(androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderPriceSpecificationViewModel> ViewModelExtraItems, int fieldId) {
        // Sets bit 0x2, which only mask 0xe tests, so a list change refreshes the RecyclerView and
        // its visibility but leaves the text view alone.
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
        // Takes a snapshot and clears the shared flags in one locked step. Any change that arrives
        // while this pass runs then sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelExtrasPriceVisible = null;
        boolean viewModelExtrasPriceVisibleGet = false;
        int viewModelShowExtrasPriceInfoVISIBLEGONE = 0;
        androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderPriceSpecificationViewModel> viewModelExtraItems = null;
        int viewModelExtrasPriceVisibleViewVISIBLEGONE = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderPriceSpecificationViewModel> viewModelExtraItemBinding = null;
        boolean viewModelExtraItemsIsEmpty = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x8 (full rebind) plus 0x4 (new view model) plus 0x1 (boolean changed).
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.extrasPriceVisible
                    viewModelExtrasPriceVisible = viewModel.getExtrasPriceVisible();
                }
                // Re-registers slot 0 on the current boolean, or on nothing when it is null, so a
                // replaced view model stops notifying this binding through its old observable.
                updateRegistration(0, viewModelExtrasPriceVisible);

                // With a null view model or a null observable the value stays false, so the text
                // view ends up GONE; true gives VISIBLE.
                if (viewModelExtrasPriceVisible != null) {
                    // read ViewModel.extrasPriceVisible.get()
                    viewModelExtrasPriceVisibleGet = viewModelExtrasPriceVisible.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelExtrasPriceVisibleGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                        // read expression: viewModelExtrasPriceVisibleGet ? View.VISIBLE : View.GONE
                        viewModelExtrasPriceVisibleViewVISIBLEGONE = viewModelExtrasPriceVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xe is 0x8, 0x4 and 0x2 (list changed). The ItemBinding is read here too, so a new
            // view model also replaces how items are bound.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.extraItemBinding
                    viewModelExtraItemBinding = viewModel.getExtraItemBinding();
                    // read ViewModel.extraItems
                    viewModelExtraItems = viewModel.getExtraItems();
                }
                updateRegistration(1, viewModelExtraItems);

                // isEmpty defaults to false, so a null list leaves the RecyclerView VISIBLE and
                // only a non-null empty list hides it. For example, a list with two items gives
                // VISIBLE and an empty one gives GONE.
                if (viewModelExtraItems != null) {
                    // read ViewModel.extraItems.isEmpty()
                    viewModelExtraItemsIsEmpty = viewModelExtraItems.isEmpty();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelExtraItemsIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                        // read expression: viewModelExtraItems.isEmpty() ? View.GONE : View.VISIBLE
                        viewModelShowExtrasPriceInfoVISIBLEGONE = viewModelExtraItemsIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs only when the boolean, the view model or a full rebind changed; otherwise the
            // text view keeps its last visibility.
            this.additionalPriceInfoText.setVisibility(viewModelExtrasPriceVisibleViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.extras.setVisibility(viewModelShowExtrasPriceInfoVISIBLEGONE);
            // Hands the current ItemBinding and list to the adapter helper on every list, model or
            // full-rebind change, with nothing else supplied in the four null arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.extras, viewModelExtraItemBinding, viewModelExtraItems, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.extrasPriceVisible
        flag 1 (0x2L): viewModel.extraItems
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModelExtrasPriceVisible ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModelExtrasPriceVisible ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModelExtraItems.isEmpty() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModelExtraItems.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
