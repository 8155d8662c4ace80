/*
 * Implements the menu header binding by keeping a bitmask of dirty inputs that executeBindings
 * turns into label text and click listeners. Setting a view model marks 0x2, a change reported by
 * the model's ObservableString title marks 0x1, and invalidateAll marks 0x4. Each of these then
 * requests a rebind, and the next executeBindings consumes the bits. Clicks on the two action
 * images reach the current view model as Back or Close through two listeners tagged with source
 * ids 1 and 2. Every read or write of mDirtyFlags is done while synchronized on this binding.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.generated.callback.OnClickListener;

public class MenuHeaderBindingImpl extends MenuHeaderBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    /**
     * Both listeners are built once in the constructor. mCallback124 carries source id 1 and is
     * put on the left image; this one carries id 2 and is put on the right image.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback125;

    public MenuHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the four tagged views of the inflated layout into an array that the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MenuHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array holds the label at index 2 and the left image at index 1, so the casts are
        // reordered to match the base constructor's parameters. The count of 1 reserves one
        // observable slot, for the title.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (dk.pelvezo.androidbooking.androidviews.AutoResizeTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Clearing the tags once the views are mapped leaves them without binding markers, and
        // setRootTag then records this binding on the root view.
        this.menuHeaderContainer.setTag(null);
        this.menuHeaderLabel.setTag(null);
        this.menuHeaderLeftAction.setTag(null);
        this.menuHeaderRightAction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new OnClickListener(this, 1);
        mCallback125 = new OnClickListener(this, 2);
        // This runs after the field initializer has set every bit, and it replaces them all with
        // 0x4 so that the first pass sets both the text and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x4 alone already makes
                // executeBindings refresh the label through its 0x7 mask.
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
        // Only variable id 6 is accepted; any other id changes nothing and returns false so the
        // caller knows it was not handled.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The bit is set before the rebind request so the pending pass sees it. 0x2 refreshes the
        // label but leaves the listeners alone, since 0x2 & 0x4 is 0.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, holding the title observable, because the count
        // passed to the base constructor is 1.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty; any other id returns false and schedules no
        // rebind.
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
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelTitle = null;
        // A single read of mViewModel keeps the null checks and getTitle below working on the same
        // reference.
        dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel viewModel = mViewModel;

        // Any of the three bits makes the title be read again; with a null model or a null title,
        // the label is set to null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // This runs even when the title is null, so slot 0 always follows the current
                // model's title, or holds nothing when there is no model.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuHeaderLabel, viewModelTitleGet);
        }
        // The listeners are fixed objects, so they are attached only on a full pass such as the
        // one at construction. For example, flags 0x1 give 0x1 & 0x4 = 0, so they are skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.menuHeaderLeftAction.setOnClickListener(mCallback124);
            this.menuHeaderRightAction.setOnClickListener(mCallback125);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel viewModel = mViewModel;
        // mViewModel is read once into a local before the switch. With no model, a click does
        // nothing.
        switch(sourceId) {
            // Source id 2 comes from the right image and sends Close; id 1 comes from the left
            // image and sends Back.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickMenuCommonButton(dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton.Close);
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickMenuCommonButton(dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton.Back);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
