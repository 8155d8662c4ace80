/*
 * Binds the single TextView that makes up the whole layout to a product-note view model. The text
 * follows the model's note observable, and the view is shown only while the model's has-note
 * observable is true. Setters and observable callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, re-reads only the
 * expressions whose bits are set, re-registers listeners on the observables it read, and writes
 * the view. The constructor calls invalidateAll so that the first pass evaluates everything.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MainOrderProductNoteComponentBindingImpl extends MainOrderProductNoteComponentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public MainOrderProductNoteComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a one-slot array, with no included layouts and no id-only views;
        // slot 0 is the root view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MainOrderProductNoteComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two local observable slots, matching the two cases in onFieldChange: slot 0 for
        // the note and slot 1 for the has-note flag.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the view's tag once mapBindings has located the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single full-refresh bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both the 0xd and 0xe masks tested in executeBindings, so
                // this one bit forces both the text and the visibility to be recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one added by a field change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id this binding ties to its view model; setViewModel passes the same
        // id to notifyPropertyChanged. Any other id leaves the binding untouched and returns
        // false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.product.ProductNoteComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.product.ProductNoteComponentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks, so swapping the model, or setting it to null, re-reads
            // both observables and moves the listeners to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings; unknown
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoteOfSelectedProduct((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelHasProductNote((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoteOfSelectedProduct(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelNoteOfSelectedProduct, int fieldId) {
        // Only fieldId 0, the whole-value change these observables report, marks the note dirty.
        // Returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasProductNote(androidx.databinding.ObservableBoolean ViewModelHasProductNote, int fieldId) {
        // Same rule for the has-note flag, which sets bit 0x2 instead.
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
        synchronized(this) {
            // Copying and clearing inside the lock means a change that arrives while views are
            // being written sets fresh bits and gets its own later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasProductNoteBooleanGetInt0416 = false;
        java.lang.CharSequence viewModelNoteOfSelectedProductGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelNoteOfSelectedProduct = null;
        int viewModelHasProductNoteViewGONEViewVISIBLE = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.product.ProductNoteComponentViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelHasProductNote = null;

        // 0xf covers all four input bits; any one of them means at least one expression must be
        // re-read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8: the note changed, the model was swapped, or everything was
            // invalidated. A has-note change alone (0x2) skips this block and leaves the text as
            // it is.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noteOfSelectedProduct
                        viewModelNoteOfSelectedProduct = viewModel.getNoteOfSelectedProduct();
                    }
                    // Registering slot 0 here makes later changes of this observable call
                    // onFieldChange. With a null model, null is registered, which drops the old
                    // listener.
                    updateRegistration(0, viewModelNoteOfSelectedProduct);


                    if (viewModelNoteOfSelectedProduct != null) {
                        // read viewModel.noteOfSelectedProduct.get()
                        viewModelNoteOfSelectedProductGet = viewModelNoteOfSelectedProduct.get();
                    }
            }
            // 0xe = 0x2 | 0x4 | 0x8, the inputs that decide visibility.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasProductNote
                        viewModelHasProductNote = viewModel.getHasProductNote();
                    }
                    updateRegistration(1, viewModelHasProductNote);


                    // With no model, or no has-note observable, the flag stays false, so the view
                    // ends up GONE.
                    if (viewModelHasProductNote != null) {
                        // read viewModel.hasProductNote.get()
                        viewModelHasProductNoteBooleanGetInt0416 = viewModelHasProductNote.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelHasProductNoteBooleanGetInt0416) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.hasProductNote.get() ? View.VISIBLE : View.GONE
                    viewModelHasProductNoteViewGONEViewVISIBLE = ((viewModelHasProductNoteBooleanGetInt0416) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Text and visibility are written independently. For example, a non-null note with
            // has-note false still sets the text, but the view stays GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelNoteOfSelectedProductGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView0.setVisibility(viewModelHasProductNoteViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noteOfSelectedProduct
        flag 1 (0x2L): viewModel.hasProductNote
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): !viewModel.hasProductNote.get()
        flag 5 (0x20L): viewModel.hasProductNote.get()
    flag mapping end*/
}
