/*
 * Binds a row of a label text, a details text and an icon image to a
 * MainOrderCommonInfoWithIconViewModel whose icon is an observable Drawable. Assigning the view
 * model sets one dirty bit and every field change sets its own bit. Each then requests a rebind,
 * and executeBindings turns those bits into the set of properties to reread and views to write.
 * Listener slots 0, 1 and 2 (label, details, icon) are assigned in executeBindings and decoded in
 * onFieldChange, and the two must stay in step.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding whose three view fields come from MainOrderCommonInfoWithIconBinding, filled
 * from the bindings array in the private constructor.
 */
public class MainOrderCommonInfoWithIconBindingImpl extends MainOrderCommonInfoWithIconBinding  {

    /**
     * Null tables: there are no included layouts and no views found only by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The array has four entries: root at 0, label at 1, details at 2 and icon at 3.
     */
    public MainOrderCommonInfoWithIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The count 3 matches the three listener slots. invalidateAll at the end forces a full first
     * pass.
     */
    private MainOrderCommonInfoWithIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.componentInfoDetails.setTag(null);
        this.componentInfoIcon.setTag(null);
        // Clears the views' tags after they have been mapped into the bindings array.
        this.componentInfoLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag 4 (0x10) is inside every read and write mask, so this single bit makes the next pass
     * refresh all three views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag means a rebind is still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 6 is accepted; other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithIconViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 3 (0x8) is in masks 0x19, 0x1a and 0x1c, so replacing the model, even with null,
     * rereads every field and moves all three registrations to the new model's observables.
     */
    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithIconViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Routes by the listener slot, not by property name. An unknown slot returns false so nothing
     * is marked dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDetails((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks flag 0 (0x1) only when the field id is 0.
     */
    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 1 (0x2) for details under the same rule.
     */
    private boolean onChangeViewModelDetails(androidx.databinding.ObservableField<java.lang.String> ViewModelDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 2 (0x4), after which the next pass fetches the Drawable again and hands it to
     * setImageDrawable.
     */
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: an icon change gives dirtyFlags 0x4. Only 0x1c matches, so only the icon is reread
     * and only componentInfoIcon is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock means a field change during this pass sets a
        // new bit rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLabelGet = null;
        android.graphics.drawable.Drawable viewModelIconGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDetails = null;
        java.lang.String viewModelDetailsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabel = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIcon = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithIconViewModel viewModel = mViewModel;

        // 0x1f is the union of all five flags, so this guard skips the reads only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.getLabel();
                    }
                    // Registers slot 0 on the label observable that was read, or on null when
                    // there is no model, so that later label changes arrive as slot 0.
                    updateRegistration(0, viewModelLabel);
                    if (viewModelLabel != null) {
                        // read viewModel.label.get()
                        viewModelLabelGet = viewModelLabel.get();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.details
                        viewModelDetails = viewModel.getDetails();
                    }
                    updateRegistration(1, viewModelDetails);
                    if (viewModelDetails != null) {
                        // read viewModel.details.get()
                        viewModelDetailsGet = viewModelDetails.get();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon();
                    }
                    // Slot 2 for the icon must match case 2 in onFieldChange.
                    updateRegistration(2, viewModelIcon);
                    if (viewModelIcon != null) {
                        // read viewModel.icon.get()
                        viewModelIconGet = viewModelIcon.get();
                    }
                }
        }
        // Writes reuse the read masks, so only views whose values were just read are updated.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.componentInfoDetails, viewModelDetailsGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Hands the Drawable, null when the model or field is null, to the project's
            // setImageDrawable adapter.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageDrawable(this.componentInfoIcon, viewModelIconGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.componentInfoLabel, viewModelLabelGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.label
        flag 1 (0x2L): viewModel.details
        flag 2 (0x4L): viewModel.icon
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
