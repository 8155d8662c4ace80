/*
 * Shows the view model's text1 in a text view and sends button clicks to onClickNext. mDirtyFlags
 * holds one bit per cause: 0x1 for a text1 change, 0x2 for a new view model and 0x4 for a full
 * invalidation. Setters and observer callbacks set bits and request a rebind. executeBindings
 * later snapshots and clears the bits under the lock, then reapplies text, listener or both. The
 * observation of text1 is renewed on every text pass, so swapping the model or its text1 moves it
 * to the current object.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the success window shown after a civic customer account was associated: text1 names the account,
 * and the OK button calls onClickNext. Slot 0 observes text1.
 */
public class ModalWindowTaxifixCivicSuccessBindingImpl extends ModalWindowTaxifixCivicSuccessBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no plain-id views, so mapBindings looks only at tagged views.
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * Target of the text1 binding.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * The click listener is set on it only when bit 0x4 is dirty.
     */
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ModalWindowTaxifixCivicSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: root at 0, text view at 1, button at 2, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ModalWindowTaxifixCivicSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable slot. Slot 0 tracks text1.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once the view is found, so the marker does not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        // Registers this binding on the root so that DataBindingUtil.getBinding returns it.
        setRootTag(root);
        // listeners
        mCallback1 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Marks 0x4 so the first pass attaches the click listener as well as setting the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This overwrites any earlier bits; 0x4 alone still triggers both steps in
        // executeBindings.
        synchronized(this) {
                // 0x4 is in every mask below and is the only bit that attaches the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        // Defers executeBindings to a later frame unless executePendingBindings is called first.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. Only executeBindings resets the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id other than 6, so callers can tell the variable is not part of
        // this layout.
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxifixCivic.ModalTaxifixCivicSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxifixCivic.ModalTaxifixCivicSuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: a fresh model sets 0x2. Because 0x2 & 0x7 is nonzero, the text is
            // refreshed, and because 0x2 & 0x4 is zero, the listener is left as is.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that its viewModel property changed.
        notifyPropertyChanged(6);
        // Scheduled even when the same model is passed again.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only watched slot. Every other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText1((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText1(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelText1, int fieldId) {
        // A true result makes the base class request a rebind. Any field id other than 0 returns
        // false and leaves the views alone.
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
        // Taking and zeroing the flags together means a change arriving mid-pass sets a new bit
        // and is handled by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelText1 = null;
        java.lang.String viewModelText1Get = null;
        // One local read keeps the pass consistent if setViewModel runs concurrently.
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxifixCivic.ModalTaxifixCivicSuccessViewModel viewModel = mViewModel;

        // All three bits fall within 0x7, so text1 is reread for any cause. Example: 0x4 after
        // invalidateAll rereads the text and also attaches the listener below.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.text1
                    viewModelText1 = viewModel.getText1();
                }
                // Passing null here removes the old observer. A non-null value makes slot 0 watch
                // the current text1.
                updateRegistration(0, viewModelText1);

                if (viewModelText1 != null) {
                    // read viewModel.text1.get()
                    viewModelText1Get = viewModelText1.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Null reaches the adapter when either the model or its text1 is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelText1Get);
        }
        // Skipped for text or model changes. Only invalidateAll sets this bit.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click with no view model does nothing.
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxifixCivic.ModalTaxifixCivicSuccessViewModel viewModel = mViewModel;
        // The model is looked up when the click happens, so a model set after the listener was
        // attached still receives onClickNext.
        if ((viewModel) != (null)) {
            viewModel.onClickNext();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text1
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
