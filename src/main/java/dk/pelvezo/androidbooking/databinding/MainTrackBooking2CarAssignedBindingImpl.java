/*
 * Connects a track-booking card layout to a MainTrackBookingViewModel. The constructor resolves
 * the inflated view tree into a 9-slot array, keeps five nested include bindings, and ends with
 * invalidateAll so that the first pass binds everything. setViewModel and the observable callbacks
 * set bits in mDirtyFlags under the object lock. executeBindings takes and clears those bits,
 * walks viewModel → extensionTopViewModel → isOpen, passes the view model or its sub-models to the
 * nested bindings, sets the extension's visibility, and then runs each nested binding.
 * Invalidation, pending-binding checks and the lifecycle owner are also forwarded to all five
 * nested bindings.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainTrackBooking2CarAssignedBindingImpl extends MainTrackBooking2CarAssignedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 9 matches the slot count passed to mapBindings. Entries 0, 1 and 2 are
        // container views, and their included layouts fill slots 3 through 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Container 0 holds only the debug button include, which goes into slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"main_track_booking_debug_button"},
            new int[] {3},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_track_booking_debug_button});
        // Container 1 holds three includes in layout order: the top button in slot 4, the product
        // note in slot 5 and the extension in slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"main_extension_component_top_button", "main_order_product_note_component", "main_track_booking_2_car_assigned_extension"},
            new int[] {4,5,6},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_extension_component_top_button,
                dk.pelvezo.androidbooking.R.layout.main_order_product_note_component,
                dk.pelvezo.androidbooking.R.layout.main_track_booking_2_car_assigned_extension});
        // Container 2, the RoundedView, holds the inner main card include in slot 7.
        sIncludes.setIncludes(2, 
            new String[] {"main_track_booking_2_car_assigned_main"},
            new int[] {7},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_track_booking_2_car_assigned_main});
        // Slot 8 is the only view found by its id rather than through an include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.main_card_component, 8);
    }
    // views
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainTrackBookingDebugButtonBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainExtensionComponentTopButtonBinding mboundView11;
    @NonNull
    private final dk.pelvezo.androidbooking.androidviews.RoundedView mboundView2;

    public MainTrackBooking2CarAssignedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 must cover every slot index used in the casts below, whose highest is bindings[8].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainTrackBooking2CarAssignedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots. It matches the four cases in onFieldChange. The
        // superclass receives the card component (slot 8), inner main (7), extension (6) and
        // product note (5).
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[8]
            , (dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedMainBinding) bindings[7]
            , (dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedExtensionBinding) bindings[6]
            , (dk.pelvezo.androidbooking.databinding.MainOrderProductNoteComponentBinding) bindings[5]
            );
        // Ties each include that the superclass stored to this parent binding, before the includes
        // kept in this class are attached the same way.
        setContainedBinding(this.mainCardInner);
        setContainedBinding(this.mainDoubleCardComponentExtension);
        setContainedBinding(this.mainTrackProductNote);
        this.mboundView0 = (dk.pelvezo.androidbooking.databinding.MainTrackBookingDebugButtonBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this plain view, because it has no
        // binding of its own.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (dk.pelvezo.androidbooking.databinding.MainExtensionComponentTopButtonBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (dk.pelvezo.androidbooking.androidviews.RoundedView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll calls into all five
        // nested bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so bits already set are dropped. 0x20 sits in
                // both masks that executeBindings tests (0x34 and 0x30), so every expression is
                // still recomputed.
                mDirtyFlags = 0x20L;
        }
        // Nested bindings are dirtied too, so the executeBindingsOn calls at the end of
        // executeBindings rebind them fully.
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        mainTrackProductNote.invalidateAll();
        mainDoubleCardComponentExtension.invalidateAll();
        mainCardInner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then each nested binding in turn. The first
            // one with pending work returns true, and false means all six are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mainTrackProductNote.hasPendingBindings()) {
            return true;
        }
        if (mainDoubleCardComponentExtension.hasPendingBindings()) {
            return true;
        }
        if (mainCardInner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the viewModel variable id, the same one setViewModel notifies. Any other id leaves
        // the binding unchanged and returns false, so the caller can tell that the variable was
        // not accepted.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel ViewModel) {
        // The field is assigned before the flag is set, so a pass that sees bit 0x10 reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in both 0x34 and 0x30. Replacing the model therefore re-reads isOpen and
            // the product note, and pushes the model into every nested binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each nested binding receives the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mainTrackProductNote.setLifecycleOwner(lifecycleOwner);
        mainDoubleCardComponentExtension.setLifecycleOwner(lifecycleOwner);
        mainCardInner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Slot 2 is registered in
        // executeBindings to the isOpen observable. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainDoubleCardComponentExtension((dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedExtensionBinding) object, fieldId);
            case 1 :
                return onChangeMainCardInner((dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedMainBinding) object, fieldId);
            case 2 :
                return onChangeViewModelExtensionTopViewModelIsOpen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeMainTrackProductNote((dk.pelvezo.androidbooking.databinding.MainOrderProductNoteComponentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainDoubleCardComponentExtension(dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedExtensionBinding MainDoubleCardComponentExtension, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true. A change reported
        // for a specific field id returns false.
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainCardInner(dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedMainBinding MainCardInner, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtensionTopViewModelIsOpen(androidx.databinding.ObservableBoolean ViewModelExtensionTopViewModelIsOpen, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    // Bit 0x4 is in 0x34 but not 0x30. For example, when isOpen flips to true, the
                    // next pass recomputes only the extension's visibility and does not push the
                    // view models again.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainTrackProductNote(dk.pelvezo.androidbooking.databinding.MainOrderProductNoteComponentBinding MainTrackProductNote, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // for the next pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelExtensionTopViewModelIsOpenMainDoubleCardComponentExtensionRootVisibilityRawValue = 0;
        boolean viewModelExtensionTopViewModelIsOpenBoolean = false;
        int viewModelExtensionTopViewModelIsOpenMainDoubleCardComponentExtensionRootVisibilityViewVISIBLEInt0 = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel viewModel = mViewModel;
        dk.pelvezo.androidbooking.gui.viewmodel.main.product.ProductNoteComponentViewModel viewModelProductNoteComponent = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.extension.MainExtensionComponentTopViewModel viewModelExtensionTopViewModel = null;
        androidx.databinding.ObservableBoolean viewModelExtensionTopViewModelIsOpen = null;

        // 0x34 covers bits 2, 4 and 5: isOpen changed, the view model was replaced, or a full
        // invalidate happened.
        if ((dirtyFlags & 0x34L) != 0) {



                // Each step of the chain guards against null. A null viewModel or sub-model leaves
                // isOpen false, which leads to GONE.
                if (viewModel != null) {
                    // read viewModel.extensionTopViewModel
                    viewModelExtensionTopViewModel = viewModel.getExtensionTopViewModel();
                }


                if (viewModelExtensionTopViewModel != null) {
                    // read viewModel.extensionTopViewModel.isOpen
                    viewModelExtensionTopViewModelIsOpen = viewModelExtensionTopViewModel.isOpen();
                }
                // Points slot 2 at the current isOpen observable, or unregisters it when that is
                // null. Later set() calls then reach onFieldChange case 2.
                updateRegistration(2, viewModelExtensionTopViewModelIsOpen);


                if (viewModelExtensionTopViewModelIsOpen != null) {
                    // read viewModel.extensionTopViewModel.isOpen.get()
                    viewModelExtensionTopViewModelIsOpenBoolean = viewModelExtensionTopViewModelIsOpen.get();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelExtensionTopViewModelIsOpenBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.extensionTopViewModel.isOpen.get() ? View.VISIBLE : View.GONE
                viewModelExtensionTopViewModelIsOpenMainDoubleCardComponentExtensionRootVisibilityViewVISIBLEInt0 = ((viewModelExtensionTopViewModelIsOpenBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.extensionTopViewModel.isOpen.get() ? View.VISIBLE : View.GONE
                viewModelExtensionTopViewModelIsOpenMainDoubleCardComponentExtensionRootVisibilityRawValue = (viewModelExtensionTopViewModelIsOpenMainDoubleCardComponentExtensionRootVisibilityViewVISIBLEInt0);
        }
        // 0x30 leaves out bit 2, so an isOpen toggle alone does not re-read the product note.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.productNoteComponent
                    viewModelProductNoteComponent = viewModel.getProductNoteComponent();
                }
        }
        // 0x30 is a subset of 0x34, so whenever this block runs the 0x34 block has also run and
        // viewModelExtensionTopViewModel is current for the top button.
        if ((dirtyFlags & 0x30L) != 0) {

            mainCardInner.setViewModel(viewModel);
            mainDoubleCardComponentExtension.setViewModel(viewModel);
            mainTrackProductNote.setViewModel(viewModelProductNoteComponent);
            mboundView0.setViewModel(viewModel);
            mboundView11.setViewModel(viewModelExtensionTopViewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // For example, isOpen true gives VISIBLE. False, or a null anywhere in the chain,
            // gives GONE.
            this.mainDoubleCardComponentExtension.getRoot().setVisibility(viewModelExtensionTopViewModelIsOpenMainDoubleCardComponentExtensionRootVisibilityRawValue);
        }
        // The nested bindings run after their models are set above, so they bind the new values in
        // this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mainTrackProductNote);
        executeBindingsOn(mainDoubleCardComponentExtension);
        executeBindingsOn(mainCardInner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainDoubleCardComponentExtension
        flag 1 (0x2L): mainCardInner
        flag 2 (0x4L): viewModel.extensionTopViewModel.isOpen
        flag 3 (0x8L): mainTrackProductNote
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.extensionTopViewModel.isOpen.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.extensionTopViewModel.isOpen.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
