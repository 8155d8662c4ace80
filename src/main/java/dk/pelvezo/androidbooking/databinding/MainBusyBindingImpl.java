/*
 * Keeps a busy overlay in step with a MainBusyViewModel. The root FrameLayout's visibility follows
 * the model's isBusy flag, and a ProgressBar is tinted with its foregroundColor. Setters and
 * observable callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * reads and clears those bits under the lock and updates only the views whose inputs changed. The
 * two observables sit in registration slots 0 and 1, which onFieldChange maps back to the colour
 * and busy bits.
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt;
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel;

public class MainBusyBindingImpl extends MainBusyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public MainBusyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MainBusyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapped index 1 becomes the busy ProgressBar and index 0 the root FrameLayout; 2 is the
        // number of observable slots this binding registers.
        super(bindingComponent, root, 2
            , (ProgressBar) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.busy.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x8 lies in both the 0xd and 0xe masks, so the
                // next pass refreshes the tint and the visibility.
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
        // Unknown ids leave the binding untouched and return false, telling the caller this layout
        // has no such variable.
        boolean variableSet = true;
        // 6 is the id of the "viewModel" variable
        if (6 == variableId) {
            setViewModel((MainBusyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainBusyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x4 marks the model itself as replaced and falls in both masks, so both observables
        // are re-read and re-registered from the new model.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones passed to updateRegistration; returning true lets the base
        // class schedule a rebind, and any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelForegroundColor((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsBusy((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelForegroundColor(ObservableInt ViewModelForegroundColor, int fieldId) {
        // Only a change reported with field id 0 sets the colour bit; any other id returns false
        // and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBusy(ObservableBoolean ViewModelIsBusy, int fieldId) {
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
        // Copying and zeroing in one locked step means a bit set while the views update survives
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelForegroundColor = 0;
        int viewModelIsBusyViewVISIBLEViewINVISIBLE = 0;
        MainBusyViewModel viewModel = mViewModel;
        boolean viewModelIsBusyGet = false;
        ObservableBoolean viewModelIsBusy = null;
        ObservableInt viewModelForegroundColorObj = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is colour, model or full refresh; a colour-only change sets 0x1, so this
            // block runs while the busy block is skipped because 0x1 & 0xe is 0.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.foregroundColor
                        viewModelForegroundColorObj = viewModel.getForegroundColor();
                    }
                    // Re-registering on each pass moves the listener onto whatever observable the
                    // current model holds.
                    updateRegistration(0, viewModelForegroundColorObj);


                    if (viewModelForegroundColorObj != null) {
                        // read viewModel.foregroundColor.get()
                        viewModelForegroundColor = viewModelForegroundColorObj.get();
                    }
            }
            // With a null model or null isBusy the value stays false, so the overlay becomes
            // INVISIBLE, which, unlike GONE, keeps its layout space.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBusy()
                        viewModelIsBusy = viewModel.isBusy();
                    }
                    updateRegistration(1, viewModelIsBusy);


                    if (viewModelIsBusy != null) {
                        // read viewModel.isBusy().get()
                        viewModelIsBusyGet = viewModelIsBusy.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsBusyGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read viewModel.isBusy().get() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsBusyViewVISIBLEViewINVISIBLE = ((viewModelIsBusyGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no model or no colour observable, the tint is applied with 0.
            BindingAdaptersKt.setBackgroundTint(this.busy, viewModelForegroundColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView0.setVisibility(viewModelIsBusyViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.foregroundColor
        flag 1 (0x2L): viewModel.isBusy()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isBusy() ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): viewModel.isBusy() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
