/*
 * Shows a constraint-layout root only while the view model reports no network. executeBindings
 * reads the view model's isNetworkAvailable ObservableBoolean and sets the root INVISIBLE when it
 * is true and VISIBLE otherwise. A long bit mask, guarded by synchronizing on the instance,
 * records what changed. setViewModel, the observable's change callback and invalidateAll each set
 * a bit and request a rebind, and executeBindings takes and clears the mask before it reads any
 * value. The icon and text views are only located by id and handed to the superclass; no value is
 * bound to them.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

public class MainOrderStartInternetNotAvailableBindingImpl extends MainOrderStartInternetNotAvailableBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array that mapBindings fills. Slot 0 is the
        // root, 1 the icon and 2 the text, which is why 3 is passed as the slot count below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_order_start_internet_not_available_icon, 1);
        sViewsWithIds.put(R.id.main_order_start_internet_not_available_text, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainOrderStartInternetNotAvailableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainOrderStartInternetNotAvailableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding tracks; slot 0 is the
        // isNetworkAvailable observable registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the rebind-all bit. Because executeBindings tests the mask 0x7, this bit
                // alone makes it recompute and reapply the visibility.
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
        // 6 is the variable id of the view model. Any other id returns false, so a caller can tell
        // that the variable does not belong to this layout.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.orderStart.MainOrderStartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderStart.MainOrderStartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNetworkAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNetworkAvailable(androidx.databinding.ObservableBoolean ViewModelIsNetworkAvailable, int fieldId) {
        // Only fieldId 0, a change of the observable's whole value, sets bit 0x1 and returns true;
        // other field ids are reported as unhandled.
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
            // Copying and zeroing the mask under the lock means a change that arrives during the
            // update sets fresh bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsNetworkAvailable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkAvailable = false;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderStart.MainOrderStartViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isNetworkAvailable
                    viewModelIsNetworkAvailable = viewModel.isNetworkAvailable();
                }
                // Points slot 0 at the current observable, moving the change listener when the
                // view model supplies a different instance and dropping it when the value is null.
                updateRegistration(0, viewModelIsNetworkAvailable);

                // With a null view model or a null observable the unboxed value stays false, so
                // the root ends up VISIBLE.
                if (viewModelIsNetworkAvailable != null) {
                    // read viewModel.isNetworkAvailable.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkAvailable = viewModelIsNetworkAvailable.get();
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkAvailable) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: if isNetworkAvailable holds true the root becomes INVISIBLE and keeps its
            // layout space; if it holds false, or cannot be read, the root becomes VISIBLE.
            this.mboundView0.setVisibility((androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkAvailable) ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        }
    }
    // dirty flag bits: 0x1 viewModel.isNetworkAvailable, 0x2 viewModel, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
