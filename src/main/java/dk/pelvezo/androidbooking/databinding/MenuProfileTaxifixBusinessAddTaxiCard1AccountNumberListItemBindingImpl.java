/*
 * Binds one list row to an account-number list item view model. The ConstraintLayout root sends
 * clicks to the model's onClick, and a TextView shows the model's observable label. setViewModel
 * and label change notifications each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, then pushes only the affected
 * values to the views. The click listener is attached only on a full invalidation, and it reads
 * the current view model at click time, so swapping the model needs no reattachment.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import dk.pelvezo.androidbooking.R;

public class MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberListItemBindingImpl extends MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberListItemBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no sub-layouts, so mapBindings has no included bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag go into the slots given here: the right arrow
     * icon lands in slot 2, which the constructor hands to the base class as the ImageView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.taxifix_business_right_arrow_icon, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor with this binding as its listener and source id 1; the same
     * instance is reattached on every full invalidation.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback88;

    public MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 3-slot array: slot 0 is the root layout, slot
        // 1 the label TextView, slot 2 the arrow icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, id 0, which executeBindings and
        // onFieldChange both use for the view model's label.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing the tags after the views have been located leaves them free for other use.
        this.componentInfoLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback88 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones starting value of mDirtyFlags with only the initial-bind bit, so
        // the first pass both sets the text and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x4 alone already passes both masks in
                // executeBindings, so older pending bits add nothing.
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
        // Variable id 6 is the only one this layout accepts; any other id returns false so the
        // caller knows the variable does not belong here.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard1AccountNumberListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard1AccountNumberListItemViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // The view-model bit makes the next executeBindings re-read the label from the new
            // model, or clear it when the model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Runs when the registered label object reports a change; only field id 0 marks the label bit,
     * and returning false for other ids tells the caller nothing was invalidated.
     */
    private boolean onChangeViewModelLabel(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelLabel, int fieldId) {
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
        // Snapshot and clear under the same lock the setters use, so a change arriving while views
        // are being updated sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard1AccountNumberListItemViewModel viewModel = mViewModel;
        // viewModel.label
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelLabel = null;
        // viewModel.label.get()
        java.lang.String viewModelLabelGet = null;

        // Mask 0x7 covers all three bits, so a label change (0x1), a new model (0x2) or a full
        // invalidation (0x4) each lead to re-reading the label.
        if ((dirtyFlags & 0x7L) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelLabel = viewModel.getLabel();
            }

            // Called even when the label is null: this points slot 0 at the current label object,
            // or at nothing, so changes to a label from an earlier model stop reaching
            // onFieldChange.
            updateRegistration(0, viewModelLabel);


            if (viewModelLabel != null) {
                // read viewModel.label.get()
                viewModelLabelGet = viewModelLabel.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model or no label the value is null, which leaves the TextView with empty
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.componentInfoLabel, viewModelLabelGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full invalidation sets this bit, so the listener is attached once per
            // invalidateAll rather than on every label change.
            this.mboundView0.setOnClickListener(mCallback88);
        }
    }
    // callback impls
    @Override
    @UiThread
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard1AccountNumberListItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read when the click happens, so after setViewModel(null) a click does
        // nothing; sourceId is not consulted because this binding has only one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.label
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial bind
    flag mapping end*/
}
