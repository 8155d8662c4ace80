/*
 * Connects the user-number screen to its view model, passing the model's header sub-model to an
 * included header binding and sending add-card button clicks to onClickedAddCard. Setting the
 * model sets a dirty bit and requests a rebind; executeBindings then hands the header model down
 * and runs the header's own pending bindings in the same pass. Invalidation, pending-binding
 * checks and lifecycle owner are all forwarded to the header binding, so the header never lags
 * behind this screen. The button listener is attached only on a full invalidation and reads the
 * current model at click time.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import dk.pelvezo.androidbooking.R;

public class MenuProfileTaxifixBusinessAddTaxiCard2UserNumberBindingImpl extends MenuProfileTaxifixBusinessAddTaxiCard2UserNumberBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in total; the root layout at index 0 includes the header layout,
        // whose binding goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"menu_header_no_label_auto_resize"},
            new int[] {2},
            new int[] {R.layout.menu_header_no_label_auto_resize});
        // The content container and logo carry no binding tag, so they are located by id into
        // slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_content_container, 3);
        sViewsWithIds.put(R.id.menu_add_taxi_card_logo, 4);
    }
    /**
     * Created once with this binding as its listener and source id 1, then reattached to the
     * add-card button on each full invalidation.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback51;

    public MenuProfileTaxifixBusinessAddTaxiCard2UserNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MenuProfileTaxifixBusinessAddTaxiCard2UserNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order must match the base constructor: 4 logo, 3 content container, 2 header
        // binding, 0 root, 1 add-card button.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            );
        // Registers the header as a child binding so that it is tied to this binding rather than
        // running on its own.
        setContainedBinding(this.menuHeaderContainer);
        this.menuRoot.setTag(null);
        this.paymentSelectorAddCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback51 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with the initial-bind bit so the first pass sets
        // the header model and attaches the button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the header, because a full refresh here must redraw the included layout
        // too.
        menuHeaderContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, so callers waiting for this screen to settle
        // also wait for the header.
        if (menuHeaderContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable this layout accepts; any other id returns false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard2UserNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard2UserNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the header sub-model again from the new model, or
            // pass null when the model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuHeaderContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuHeaderContainer((dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1; executeBindings tests no mask containing that bit alone, so
     * such a change mainly shows up in hasPendingBindings while the header refreshes itself
     * through executeBindingsOn.
     */
    private boolean onChangeMenuHeaderContainer(dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding MenuHeaderContainer, int fieldId) {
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
        // Take-and-clear under the lock keeps changes made during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.header
        dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel viewModelHeader = null;
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard2UserNumberViewModel viewModel = mViewModel;

        // Mask 0x6 is the model bit or the initial bind; for example flags 0x2 after setViewModel
        // re-read the header, while 0x1 alone skips this step.
        if ((dirtyFlags & 0x6L) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelHeader = viewModel.getHeader();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // A null header model is handed down as null when this screen has no model.
            this.menuHeaderContainer.setViewModel(viewModelHeader);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the initial-bind bit, since the callback reads mViewModel itself
            // when clicked.
            this.paymentSelectorAddCard.setOnClickListener(mCallback51);
        }
        // Runs the header's pending bindings now, in the same frame as this screen, instead of
        // waiting for the header's own scheduled rebind.
        executeBindingsOn(menuHeaderContainer);
    }
    // callback impls
    @Override
    @UiThread
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard2UserNumberViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A null model at click time makes the click a no-op; sourceId is unused because only one
        // callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickedAddCard();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): menuHeaderContainer
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial bind
    flag mapping end*/
}
