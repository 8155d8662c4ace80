/*
 * Shows a debug TextView inside a RelativeLayout only while the view model's showDebugButton flag
 * is set and the extension top view model's isOpen flag is clear. Taps on the TextView go to the
 * view model as MainTrackButton.DebugSetNextTripState. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. The two ObservableBooleans are watched as local fields 0 and
 * 1, and their changes set bits 0x1 and 0x2. executeBindings snapshots and clears the flags,
 * re-reads the booleans, re-registers observers, sets the root to VISIBLE or GONE, and on a full
 * invalidate attaches the click listener, which reads mViewModel at click time.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton;

/**
 * Implementing the Listener interface lets the shared OnClickListener object forward each tap to
 * _internalCallbackOnClick together with its source id.
 */
public class MainTrackBookingDebugButtonBindingImpl extends MainTrackBookingDebugButtonBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes and no extra id lookups; only the root and one TextView are
        // bound.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public MainTrackBookingDebugButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound slots: slot 0 is the RelativeLayout root and slot 1 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MainTrackBookingDebugButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves observer slots for isOpen (0) and showDebugButton
        // (1).
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.mainTrackDebugTripState.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // The listener with source id 1 is created before invalidateAll, so the first binding pass
        // has it to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. It forces every value to be recomputed (mask
                // 0xf) and is the only bit that attaches the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings here, so only the local flags count.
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
        // Only id 6 is routed to setViewModel; any other id returns false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new view model; mask 0xf in executeBindings picks it up and re-reads
            // both observables from it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 carries the extension panel's isOpen value and slot 1 the showDebugButton
                // value; unknown slots return false.
                return onChangeViewModelExtensionTopViewModelIsOpen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowDebugButton((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExtensionTopViewModelIsOpen(androidx.databinding.ObservableBoolean ViewModelExtensionTopViewModelIsOpen, int fieldId) {
        // A whole-object change (BR._all) on isOpen sets 0x1; the boolean itself is read again in
        // executeBindings, not here.
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDebugButton(androidx.databinding.ObservableBoolean ViewModelShowDebugButton, int fieldId) {
        // Same rule for showDebugButton, recorded as 0x2.
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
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
            // Copying and zeroing under the lock means a toggle arriving mid-pass sets new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel viewModel = mViewModel;
        // Every local starts as null or false, so a missing view model or observable ends with
        // showDebug false and the root GONE.
        boolean showDebug = false;
        androidx.databinding.ObservableBoolean viewModelShowDebugButton = null;
        boolean viewModelExtensionTopViewModelIsOpenGet = false;
        dk.pelvezo.androidbooking.gui.viewmodel.main.extension.MainExtensionComponentTopViewModel viewModelExtensionTopViewModel = null;
        androidx.databinding.ObservableBoolean viewModelExtensionTopViewModelIsOpen = null;
        boolean viewModelShowDebugButtonGet = false;
        boolean viewModelExtensionTopViewModelIsOpenGetViewModelShowDebugButtonGetViewModelExtensionTopViewModelIsOpenGetViewModelShowDebugViewVisibleViewGone = false;
        int viewModelExtensionTopViewModelIsOpenGetViewModelShowDebugViewVisibleViewGone1 = 0;

        // Any base bit from 0x1 to 0x8 recomputes everything, so even a change to isOpen alone
        // re-reads showDebugButton first.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showDebugButton
                    viewModelShowDebugButton = viewModel.getShowDebugButton();
                }
                // Points observer slot 1 at the current observable, passing null when there is no
                // view model.
                updateRegistration(1, viewModelShowDebugButton);


                if (viewModelShowDebugButton != null) {
                    // read viewModel.showDebugButton.get()
                    viewModelShowDebugButtonGet = viewModelShowDebugButton.get();
                }
                // Bits 0x80 and 0x40 are set only in the local copy, never in mDirtyFlags, so they
                // last for this pass only.
                if (viewModelShowDebugButtonGet) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
        }
        // the extension state is only observed while the debug button is enabled
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.extensionTopViewModel
                    viewModelExtensionTopViewModel = viewModel.getExtensionTopViewModel();
                }
                if (viewModelExtensionTopViewModel != null) {
                    // read viewModel.extensionTopViewModel.isOpen
                    viewModelExtensionTopViewModelIsOpen = viewModelExtensionTopViewModel.isOpen();
                }
                // Slot 0 is re-pointed only on this path. When showDebugButton is false this step
                // is skipped and slot 0 keeps whatever it observed before, so an isOpen toggle
                // still triggers a pass that recomputes GONE.
                updateRegistration(0, viewModelExtensionTopViewModelIsOpen);


                if (viewModelExtensionTopViewModelIsOpen != null) {
                    // read viewModel.extensionTopViewModel.isOpen.get()
                    viewModelExtensionTopViewModelIsOpenGet = viewModelExtensionTopViewModelIsOpen.get();
                }
                // read !viewModel.extensionTopViewModel.isOpen.get()
                viewModelExtensionTopViewModelIsOpenGetViewModelShowDebugButtonGetViewModelExtensionTopViewModelIsOpenGetViewModelShowDebugViewVisibleViewGone = !viewModelExtensionTopViewModelIsOpenGet;
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // read viewModel.showDebugButton.get() ? !viewModel.extensionTopViewModel.isOpen.get() : false
                showDebug = ((viewModelShowDebugButtonGet) ? (viewModelExtensionTopViewModelIsOpenGetViewModelShowDebugButtonGetViewModelExtensionTopViewModelIsOpenGetViewModelShowDebugViewVisibleViewGone) : (false));
                if (showDebug) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
                // read showDebug ? View.VISIBLE : View.GONE
                viewModelExtensionTopViewModelIsOpenGetViewModelShowDebugViewVisibleViewGone1 = ((showDebug) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener is set once after construction and again on each later invalidateAll. A new
        // view model does not re-attach it, because the callback reads mViewModel itself.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mainTrackDebugTripState.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Visibility is applied on every pass that has a base bit set, even when the computed
            // value is unchanged.
            this.mboundView0.setVisibility(viewModelExtensionTopViewModelIsOpenGetViewModelShowDebugViewVisibleViewGone1);
        }
    }
    /**
     * sourceId goes unchecked; this binding creates only one callback, id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.onClick(MainTrackButton.DebugSetNextTripState)
        dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With a null view model the tap does nothing rather than throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Uses the view model present at tap time, which may differ from the one used in the
            // last binding pass.
            viewModel.onClick(MainTrackButton.DebugSetNextTripState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.extensionTopViewModel.isOpen
        flag 1 (0x2L): viewModel.showDebugButton
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.showDebugButton.get() ? !viewModel.extensionTopViewModel.isOpen.get() : false is false
        flag 5 (0x20L): viewModel.showDebugButton.get() ? !viewModel.extensionTopViewModel.isOpen.get() : false is true
        flag 6 (0x40L): viewModel.showDebugButton.get() is false
        flag 7 (0x80L): viewModel.showDebugButton.get() is true
    flag mapping end*/
}
