/*
 * Binds the loading screen by keeping the layout's root LinearLayout and its one TextView, and
 * switching that TextView between VISIBLE and GONE from an ObservableBoolean on the view model.
 * Changes are tracked as bits in mDirtyFlags under the object's lock. setViewModel, invalidateAll
 * and observed flag changes set bits and request a rebind. executeBindings later takes and clears
 * those bits, re-reads the flag and applies the visibility.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the loading screen. The "a part of" line under the logo is shown only while
 * showAarhusPartOfTaxifix is true. Slot 0 observes that flag.
 */
public class RootLoadingBindingImpl extends RootLoadingBinding  {

    /**
     * Both tables are null, so the two bound views are reached only through the bindings array.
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
    @NonNull
    private final android.widget.TextView mboundView1;

    public RootLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 2 entries: index 0 is the root layout and index 1 is the
        // text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RootLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot matches the single updateRegistration call in executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to its root view so a later bind on the same view can find it.
        setRootTag(root);
        // Makes the first executeBindings run with a dirty bit set, so the initial visibility is
        // applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: executeBindings tests the mask 0x7, so any of the three bits
                // runs every binding step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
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
            // A caller passing another type under id 6 gets a ClassCastException.
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.loading.LoadingScreenViewModel) variable);
        }
        else {
            // False tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.loading.LoadingScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the model bit is set here; the flag bit comes from
            // onChangeViewModelShowAarhusPartOfTaxifix when the observed value changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so all other ids fall through to false.
                return onChangeViewModelShowAarhusPartOfTaxifix((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowAarhusPartOfTaxifix(androidx.databinding.ObservableBoolean ViewModelShowAarhusPartOfTaxifix, int fieldId) {
        // Only fieldId 0, a change of the whole boolean value, marks the binding dirty; returning
        // true is what leads to a rebind.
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
        // Reading and clearing the bits in one locked step means a change arriving during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelShowAarhusPartOfTaxifix = null;
        boolean viewModelShowAarhusPartOfTaxifixGet = false;
        int viewModelShowAarhusPartOfTaxifixViewVisibleViewGone = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.loading.LoadingScreenViewModel viewModel = mViewModel;

        // Example: after setViewModel alone dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero, so the
        // flag is re-read.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showAarhusPartOfTaxifix
                    viewModelShowAarhusPartOfTaxifix = viewModel.getShowAarhusPartOfTaxifix();
                }
                // Called even with null, so a replaced or absent model drops the listener on the
                // old ObservableBoolean and slot 0 follows the current one.
                updateRegistration(0, viewModelShowAarhusPartOfTaxifix);

                // A null model or flag leaves the default false, so the text view ends up GONE.
                if (viewModelShowAarhusPartOfTaxifix != null) {
                    // read viewModel.showAarhusPartOfTaxifix.get()
                    viewModelShowAarhusPartOfTaxifixGet = viewModelShowAarhusPartOfTaxifix.get();
                }
                // read viewModel.showAarhusPartOfTaxifix.get() ? View.VISIBLE : View.GONE
                viewModelShowAarhusPartOfTaxifixViewVisibleViewGone = viewModelShowAarhusPartOfTaxifixGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(viewModelShowAarhusPartOfTaxifixViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showAarhusPartOfTaxifix
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
