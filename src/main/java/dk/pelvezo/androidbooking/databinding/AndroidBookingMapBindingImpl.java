/*
 * A concrete map-layout binding with nothing to bind. It locates four views once and fills in the
 * ViewDataBinding lifecycle methods. invalidateAll sets the single dirty bit 0x1, and
 * executeBindings clears it without writing any view, so a rebind request does no work beyond
 * that.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

public class AndroidBookingMapBindingImpl extends AndroidBookingMapBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1–3 are found by resource id and slot 0 is the root, so the mapBindings array
        // needs 4 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_gesture, 1);
        sViewsWithIds.put(R.id.map, 2);
        sViewsWithIds.put(R.id.blurry_map_capture, 3);
    }

    public AndroidBookingMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AndroidBookingMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable is registered here, which is
        // also why onFieldChange simply returns false.
        super(bindingComponent, root, 0
            , (dk.pelvezo.androidbooking.androidviews.BlurryMapCaptureView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (dk.pelvezo.androidbooking.map.MapGesture) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Only mapViewHolder's tag is cleared; the three views mapped by id are left as they are.
        this.mapViewHolder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // There is no variable to store; any id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag makes hasPendingBindings false; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
