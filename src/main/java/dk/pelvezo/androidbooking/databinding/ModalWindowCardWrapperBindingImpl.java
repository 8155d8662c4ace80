/*
 * Wires the card-wrapper layout's views into the typed fields and applies one binding: the
 * background image is given an identity-matrix scale type through a project adapter. There are no
 * variables and no observables, and invalidateAll is the only place a bit is set. The dirty mask
 * therefore only ever holds the single full-invalidation bit. So the image setting is applied on
 * the first binding pass after construction and again after each later invalidateAll.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

public class ModalWindowCardWrapperBindingImpl extends ModalWindowCardWrapperBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.modal_card_wrapper_outer_card_container_for_keyboard, 3);
        sViewsWithIds.put(R.id.modal_card_wrapper_outer_card_container, 4);
        sViewsWithIds.put(R.id.modal_rounded_card, 5);
        // Five views are found by id into slots 2 to 6; slot 0 is the root and slot 1 the
        // background image, which mapBindings reaches through its binding tag.
        sViewsWithIds.put(R.id.modal_card_wrapper_inner_container, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModalWindowCardWrapperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ModalWindowCardWrapperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing observable is ever registered; the bindings array
        // has seven slots, 0 to 6.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (dk.pelvezo.androidbooking.androidviews.RoundedView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Besides the root, only the image was found by tag, so only those two tags are cleared.
        this.modalCardWrapperBackgroundBlurImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit executeBindings tests, so this always leads to the image
                // adapter running on the next pass.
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
        // No variables exist here, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The argument is the constant true, so every pass reapplies the same state to the
            // image.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setScaleTypeIdentityMatrix(this.modalCardWrapperBackgroundBlurImage, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): android.databinding.multiFieldLayout
    flag mapping end*/
}
