/*
 * Implements the plain-label menu header binding with a three-bit dirty mask that executeBindings
 * turns into label text and click listeners. setViewModel marks 0x2, a change reported by the
 * title ObservableString marks 0x1, and invalidateAll marks 0x4. Each of these requests a rebind
 * that consumes the bits. Clicks on the left and right images go through listeners with source ids
 * 1 and 2 and are forwarded to the current view model as Back and Close. Every read or write of
 * mDirtyFlags is done while synchronized on this binding.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.generated.callback.OnClickListener;

public class MenuHeaderNoLabelAutoResizeBindingImpl extends MenuHeaderNoLabelAutoResizeBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    /**
     * Created in the constructor together with mCallback120. That listener has id 1 and is
     * attached to the left image; this one has id 2 and is attached to the right image.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback121;

    public MenuHeaderNoLabelAutoResizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four tagged views of the layout into an array, and the private
        // constructor reads that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MenuHeaderNoLabelAutoResizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array keeps the label at index 2 and the left image at index 1, hence the reordered
        // casts. A single observable slot is reserved for the title.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // The tags are cleared once the views are mapped, then setRootTag records this binding on
        // the root.
        this.menuHeaderContainer.setTag(null);
        this.menuHeaderLabel.setTag(null);
        this.menuHeaderLeftAction.setTag(null);
        this.menuHeaderRightAction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback120 = new OnClickListener(this, 1);
        mCallback121 = new OnClickListener(this, 2);
        // The field initializer has already set every bit; invalidateAll overwrites them with 0x4,
        // so the first pass sets the text and installs both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because the 0x7 mask in executeBindings already
                // refreshes the label on 0x4.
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
        // Only id 6 is recognised; other ids are rejected with false and leave the binding
        // untouched.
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
        // The bit is set before the rebind request. 0x2 updates the label but not the listeners,
        // because 0x2 & 0x4 is 0.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With one local field registered, slot 0 is the title observable and the only case
        // handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelTitle, int fieldId) {
        // A change with fieldId 0 marks the title dirty; any other id returns false and causes no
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
            // Swapping the flags out under the lock lets a setter that runs mid-pass set new bits
            // and request another rebind rather than be cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelTitle = null;
        // One read of mViewModel gives the following checks a single consistent reference.
        dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel viewModel = mViewModel;

        // Any set bit re-reads the title, and a missing model or title leaves viewModelTitleGet
        // null, which clears the label.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Called even when the title is null, so slot 0 always tracks the current model's
                // title, or nothing.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuHeaderLabel, viewModelTitleGet);
        }
        // The listeners never change, so they are installed only on a full pass. For example,
        // flags 0x2 give 0x2 & 0x4 = 0 and skip this step.
        if ((dirtyFlags & 0x4L) != 0) {

            this.menuHeaderLeftAction.setOnClickListener(mCallback120);
            this.menuHeaderRightAction.setOnClickListener(mCallback121);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel viewModel = mViewModel;
        // The model is read into a local once before the switch, and a click with no model does
        // nothing.
        switch(sourceId) {
            // Source id 2, the right image, sends Close; id 1, the left image, sends Back.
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
