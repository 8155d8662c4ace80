/*
 * Binds the receipt map layout to a MapOnReceiptViewModel. Its one piece of data work is sending
 * clicks on receiptMapClick to the view model's onClickMap. In mDirtyFlags, 0x1 marks a replaced
 * view model and 0x2 a full rebind. Only 0x2 updates any view, and that update just attaches the
 * click listener. The view model is read at click time, so replacing it needs no view change.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.generated.callback.OnClickListener;

public class MapOnReceiptBindingImpl extends MapOnReceiptBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Container, image and no-internet label get slots 2 to 4, so mapBindings can pass them to
        // the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.receipt_map_container, 2);
        sViewsWithIds.put(R.id.receipt_map_image, 3);
        sViewsWithIds.put(R.id.receipt_map_internet_not_available, 4);
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback98;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MapOnReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MapOnReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered (count 0). Slot 0 is the root RelativeLayout and
        // slot 1 the clickable view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (uk.co.senab.bitmapcache.CacheableImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.driveDetailsMap.setTag(null);
        this.receiptMapClick.setTag(null);
        setRootTag(root);
        // listeners
        mCallback98 = new OnClickListener(this, 1);
        // mCallback98 must exist before this full bind, because executeBindings attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this is what attaches the click
                // listener.
                mDirtyFlags = 0x2L;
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
        // 6 is the viewModel variable id. Other ids return false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.map.MapOnReceiptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.map.MapOnReceiptViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x1 and requests a rebind, but no view depends on that bit. The new view model
            // takes effect through mViewModel when the next click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.pelvezo.androidbooking.gui.viewmodel.menu.map.MapOnReceiptViewModel viewModel = mViewModel;
        // The listener is attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.receiptMapClick.setOnClickListener(mCallback98);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        dk.pelvezo.androidbooking.gui.viewmodel.menu.map.MapOnReceiptViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set is ignored.
        if (viewModelJavaLangObjectNull) {



            viewModel.onClickMap();
        }
    }
}
