/*
 * Keeps one filter-button panel item's views in step with its MenuFilterButtonPanelItemViewModel.
 * The item has a ConstraintLayout root that acts as the button and a TextView label. Setting the
 * view model, or a change to any of its three registered observables, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * rewrites only the view properties whose bits are set. Each pass re-registers the observables it
 * reads, so swapping the view model moves the listeners to the new one. Clicks on the root go
 * through mCallback60 to _internalCallbackOnClick, which forwards them to the view model's
 * onClick.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so the OnClickListener built in the constructor can route
 * clicks back into this binding.
 */
public class MenuCommonFilterButtonPanelItemBindingImpl extends MenuCommonFilterButtonPanelItemBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: this layout has no included layouts and no views that are found by id alone,
     * so mapBindings locates both views by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    public MenuCommonFilterButtonPanelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 2-slot array, with slot 0 holding the root
        // ConstraintLayout and slot 1 the label TextView; the private constructor then casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MenuCommonFilterButtonPanelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, one each for label, isSelected and
        // contentDescription, matching the indices used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tag that mapBindings used to find the label.
        this.componentInfoLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to root so that a later bind call on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback60 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback60 is assigned, because the first executeBindings pass installs
        // that listener on the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x10 is set; every mask tested in
                // executeBindings includes 0x10, so the next pass refreshes all views and the
                // click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet been written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of this layout's viewModel variable, the same one setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.MenuFilterButtonPanelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.MenuFilterButtonPanelItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings except the listener's 0x10 contains 0x8, so a new view
            // model rereads all three properties without reinstalling the click listener.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that its viewModel variable changed, before the
        // rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the library
        // the change dirtied this binding so it schedules a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelIsSelected((dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty) object, fieldId);
            case 2 :
                return onChangeViewModelContentDescription((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabel(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelLabel, int fieldId) {
        // Only fieldId 0, which the data binding library sends for a change of the whole
        // observable, marks the label dirty; other field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty ViewModelIsSelected, int fieldId) {
        // Same rule as the label handler, with bit 0x2 for the selected state.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelContentDescription(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelContentDescription, int fieldId) {
        // Same rule, with bit 0x4 for the content description.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change arriving while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLabelGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty viewModelIsSelected = null;
        boolean viewModelIsSelectedGet = false;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelContentDescription = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelLabel = null;
        java.lang.String viewModelContentDescriptionGet = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.MenuFilterButtonPanelItemViewModel viewModel = mViewModel;

        // 0x1f is the union of all five flags.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x1 | 0x8 | 0x10: the label is reread when it changed, the view model was
            // swapped, or everything was invalidated. With a null view model, null is registered
            // in slot 0, dropping any listener on the old label, and the text stays null.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.label
                    viewModelLabel = (viewModel != null) ? viewModel.getLabel() : null;
                    updateRegistration(0, viewModelLabel);
                if (viewModelLabel != null) {
                    // read viewModel.label.get()
                    viewModelLabelGet = viewModelLabel.get();
                }
            }
            // 0x1a covers isSelected, the view model and invalidateAll; a missing view model or
            // property leaves the flag false.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.isSelected
                    viewModelIsSelected = (viewModel != null) ? viewModel.isSelected() : null;
                    updateRegistration(1, viewModelIsSelected);
                if (viewModelIsSelected != null) {
                    // read viewModel.isSelected.get()
                    viewModelIsSelectedGet = viewModelIsSelected.get();
                }
            }
            // 0x1c covers contentDescription, the view model and invalidateAll; a missing value
            // leaves the description null.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.contentDescription
                    viewModelContentDescription = (viewModel != null) ? viewModel.getContentDescription() : null;
                    updateRegistration(2, viewModelContentDescription);
                if (viewModelContentDescription != null) {
                    // read viewModel.contentDescription.get()
                    viewModelContentDescriptionGet = viewModelContentDescription.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.componentInfoLabel, viewModelIsSelectedGet);
        }
        // Uses the same 0x1c mask as the read, so a value is only written in a pass that also read
        // it.
        if ((dirtyFlags & 0x1cL) != 0) {
            // The content description is only set when getBuildSdkInt() reports level 4 or higher.
            if (getBuildSdkInt() >= 4) {
                // api target 4

                this.componentInfoLabel.setContentDescription(viewModelContentDescriptionGet);
            }
        }
        // Example: a label change sets only 0x1. Then 0x1 & 0x19 is nonzero while 0x1 & 0x1a, 0x1
        // & 0x1c and 0x1 & 0x10 are 0, so this setText is the only write.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.componentInfoLabel, viewModelLabelGet);
        }
        // The listener is set only in invalidateAll passes; a view model swap leaves it in place.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback60);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.MenuFilterButtonPanelItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so a setViewModel on another thread cannot make it
        // null between the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // A click while no view model is set does nothing.
            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.label
        flag 1 (0x2L): viewModel.isSelected
        flag 2 (0x4L): viewModel.contentDescription
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
