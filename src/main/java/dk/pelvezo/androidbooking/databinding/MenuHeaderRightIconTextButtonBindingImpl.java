/*
 * Pushes three plain values onto the layout: the icon to the image view, the label to the text
 * view, and the content description to the root ConstraintLayout. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings then updates only the views
 * whose mask matches the consumed bits. Bit 0x8 forces all three updates and is the only bit set
 * after construction.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MenuHeaderRightIconTextButtonBindingImpl extends MenuHeaderRightIconTextButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MenuHeaderRightIconTextButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root container at index 0, the text at 1 and the image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MenuHeaderRightIconTextButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 registers no observable slots, because the inputs are plain values set
        // through the setters. The image and text are passed in the base constructor's order,
        // which differs from the array order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root container is kept privately because only executeBindings writes to it, to set
        // the content description.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuPreBookingShowHeaderCalendar.setTag(null);
        this.menuPreBookingShowHeaderCalendarText.setTag(null);
        setRootTag(root);
        // Replaces the initializer's all-ones flags with 0x8, so the first pass applies the label,
        // the description and the icon, even if they are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Id 3 routes to the label, 1 to the content description and 2 to the icon; any other id
        // returns false.
        if (3 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setContentDescription((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // The label bit is 0x1, the description bit 0x2 and the icon bit 0x4. Each setter ORs
            // in its own bit, so several calls before a pass combine into one update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setContentDescription(@Nullable java.lang.String ContentDescription) {
        this.mContentDescription = ContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no slot was registered, so every field change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs during this pass leave its bit set
            // for the next rebind.
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        java.lang.String contentDescription = mContentDescription;
        android.graphics.drawable.Drawable icon = mIcon;

        // 0xa is the description bit plus the full-pass bit. For example, setIcon alone gives
        // flags 0x4, and 0x4 & 0xa = 0, so the description is not touched.
        if ((dirtyFlags & 0xaL) != 0) {

            // The description goes to the root container, not to the image or text, and only when
            // the build's SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(contentDescription);
            }
        }
        // 0xc is the icon bit plus the full-pass bit, so the 0x4 from setIcon lands here and the
        // image is replaced, or cleared when the icon is null.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.menuPreBookingShowHeaderCalendar, icon);
        }
        // 0x9 is the label bit plus the full-pass bit. With flags 0x4, 0x4 & 0x9 = 0, so the text
        // view keeps its current text.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuPreBookingShowHeaderCalendarText, label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): contentDescription
        flag 2 (0x4L): icon
        flag 3 (0x8L): null
    flag mapping end*/
}
