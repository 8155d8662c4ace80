/*
 * Keeps one list row's three text views in step with a
 * MainOrderLater4ChooseFlightListItemViewModel and passes row clicks on to it. The bit mask in
 * mDirtyFlags records what changed. setViewModel sets 0x8, invalidateAll sets 0x10, and each
 * observable's change callback sets its own bit after onFieldChange routes it by slot number.
 * requestRebind leads to executeBindings, which takes and clears the mask. It then rereads only
 * the observables whose masks match, registers on them again and pushes their strings into the
 * views. Every read and write of the mask happens under the instance lock.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one flight row: time, flight and destination, and a row click that calls onClickRow on
 * the current view model. The three observable slots match the cases in onFieldChange.
 */
public class MainOrderLater4ChooseFlightListEntryBindingImpl extends MainOrderLater4ChooseFlightListEntryBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views bound by id alone,
        // so mapBindings relies only on the view tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This is the destination view at index 3. It is held here, while indices 1 and 2 go to the
     * parent's fields through the super call.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings collects the four bound views into an array: index 0 is the row LinearLayout, 3
     * is the destination, and 1 and 2 are passed to the base constructor.
     */
    public MainOrderLater4ChooseFlightListEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainOrderLater4ChooseFlightListEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots. It matches cases 0 to 2 in onFieldChange and the
        // slot numbers given to updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags are cleared once mapping is done, and setRootTag then tags the root with this
        // binding.
        this.flightPlansEntryTextFlight.setTag(null);
        this.flightPlansEntryTextTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // This call comes last so the first bind finds every view and mCallback1 already set. The
        // source id 1 given to the callback is the sourceId that _internalCallbackOnClick
        // receives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask below and is the only bit that attaches the click
                // listener.
                mDirtyFlags = 0x10L;
        }
        // This only asks for executeBindings to run, and the views change when it does.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings to ask, so pending work means nothing more than a
            // nonzero mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, which tells the caller that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            // The cast throws ClassCastException for an object of another type. A null passes
            // through and clears the view model.
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater4ChooseFlightListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater4ChooseFlightListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 on its own passes all three text masks (0x19, 0x1a, 0x1c) but not 0x10. A
            // new view model therefore rereads every text without setting the click listener
            // again.
            mDirtyFlags |= 0x8L;
        }
        // The change is announced under id 6, the same id that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0 is
        // time, 1 is flight and 2 is destination. Returning true marks the binding for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOFlight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelODestination((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOTime(androidx.databinding.ObservableField<java.lang.String> ViewModelOTime, int fieldId) {
        // Only fieldId 0 counts. Any other property id returns false and leaves the mask
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOFlight(androidx.databinding.ObservableField<java.lang.String> ViewModelOFlight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, a new flight string sets only 0x2. Of the masks below, only
                    // 0x1f and 0x1a contain 0x2, so the next pass reads oFlight and calls setText
                    // on the flight view alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelODestination(androidx.databinding.ObservableField<java.lang.String> ViewModelODestination, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside the lock. A change that arrives while the views are
        // being set then lands in a fresh mask and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelOTime = null;
        java.lang.String viewModelOTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOFlight = null;
        java.lang.String viewModelOFlightGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelODestination = null;
        java.lang.String viewModelODestinationGet = null;
        // mViewModel is read once, so all three texts in one pass come from the same view model
        // even if setViewModel runs meanwhile.
        dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater4ChooseFlightListItemViewModel viewModel = mViewModel;

        // Each block's mask joins its own field bit with 0x8 (view model) and 0x10 (full
        // invalidation).
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {

                        // With no view model the observable stays null, so slot 0 is registered
                        // with null and the time view gets null text.
                        if (viewModel != null) {
                            // read viewModel.oTime
                            viewModelOTime = viewModel.getOTime();
                        }
                        // Registering on every pass follows whichever oTime object the current
                        // view model returns, so a replaced field no longer reports into this
                        // binding.
                        updateRegistration(0, viewModelOTime);

                        if (viewModelOTime != null) {
                            // read viewModel.oTime.get()
                            viewModelOTimeGet = viewModelOTime.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.oFlight
                            viewModelOFlight = viewModel.getOFlight();
                        }
                        updateRegistration(1, viewModelOFlight);

                        if (viewModelOFlight != null) {
                            // read viewModel.oFlight.get()
                            viewModelOFlightGet = viewModelOFlight.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.oDestination
                            viewModelODestination = viewModel.getODestination();
                        }
                        updateRegistration(2, viewModelODestination);

                        if (viewModelODestination != null) {
                            // read viewModel.oDestination.get()
                            viewModelODestinationGet = viewModelODestination.get();
                        }
                }
        }
        // The texts are set only after all the reads. Each setText is guarded by the same mask as
        // its read, so a string left null by a skipped read is never written.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flightPlansEntryTextTime, viewModelOTimeGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flightPlansEntryTextFlight, viewModelOFlightGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelODestinationGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // This is reached only when 0x10 is set, so the one listener instance is attached
            // again only after a full invalidation.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click with no view model does nothing.
        dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater4ChooseFlightListItemViewModel viewModel = mViewModel;
        if ((viewModel) != (null)) {
            // sourceId is not checked because mCallback1 is this row's only callback.
            viewModel.onClickRow();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.oTime
        flag 1 (0x2L): viewModel.oFlight
        flag 2 (0x4L): viewModel.oDestination
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
