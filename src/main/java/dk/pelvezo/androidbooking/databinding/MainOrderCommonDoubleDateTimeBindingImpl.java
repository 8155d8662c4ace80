/*
 * Shows two copies of the date-time row side by side, each an included child binding, with a plain
 * view between them. The left child receives the left view model and the right child the right
 * one. The right model's visible flag decides whether the right child's root and the separator are
 * VISIBLE or GONE. Setters and that observable flag set bits in mDirtyFlags; executeBindings acts
 * on those bits and then runs both children's pending bindings in the same pass. Invalidation,
 * pending-binding checks and lifecycle owners are passed down to both children.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

public class MainOrderCommonDoubleDateTimeBindingImpl extends MainOrderCommonDoubleDateTimeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the four binding slots. Index 0 places the includes under the root view, and
        // slots 2 and 3 receive the two date-time layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"main_order_common_date_time", "main_order_common_date_time"},
            new int[] {2, 3},
            new int[] {R.layout.main_order_common_date_time,
                R.layout.main_order_common_date_time});
        // No views are looked up by id; the plain view in slot 1 is found by mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainOrderCommonDoubleDateTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout, slot 1 a plain view, and slots 2 and 3 the two included
        // date-time bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainOrderCommonDoubleDateTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 registration slots, per onFieldChange: 0 the left child, 1 right.visible, 2 the right
        // child.
        super(bindingComponent, root, 3
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonDateTimeBinding) bindings[2]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonDateTimeBinding) bindings[3]
            , (android.view.View) bindings[1]
            );
        // Makes this binding the container of each child, so a rebind a child requests is routed
        // through this binding.
        setContainedBinding(this.mainOrderCommonTimeLeft);
        setContainedBinding(this.mainOrderCommonTimeRight);
        this.mainOrderCommonTimeVerticalSeparator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside all three masks 0x2a, 0x30 and 0x28, so a full invalidation
                // re-reads visibility and re-passes both view models. The children keep their own
                // flags, so they are invalidated as well.
                mDirtyFlags = 0x20L;
        }
        mainOrderCommonTimeLeft.invalidateAll();
        mainOrderCommonTimeRight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either child has any; the children are asked
        // outside the lock because their flags are their own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainOrderCommonTimeLeft.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonTimeRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 sets the right view model and 4 the left; other ids return false.
        if (5 == variableId) {
            setRight((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel) variable);
        }
        else if (4 == variableId) {
            setLeft((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRight(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel Right) {
        this.mRight = Right;
        synchronized(this) {
            // 0x8 is in the visibility mask 0x2a and the right-child mask 0x28, so a new right
            // model both re-reads its visible flag and is handed to the right child.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setLeft(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel Left) {
        this.mLeft = Left;
        synchronized(this) {
            // 0x10 is only in the left-child mask 0x30, so changing the left model never touches
            // visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child keeps its own owner, so it is set on both children as well as here.
        super.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonTimeLeft.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonTimeRight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registrations. Each handler sets its bit only for field id 0 and returns
        // true so a rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeMainOrderCommonTimeLeft((dk.pelvezo.androidbooking.databinding.MainOrderCommonDateTimeBinding) object, fieldId);
            case 1 :
                return onChangeRightVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeMainOrderCommonTimeRight((dk.pelvezo.androidbooking.databinding.MainOrderCommonDateTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainOrderCommonTimeLeft(dk.pelvezo.androidbooking.databinding.MainOrderCommonDateTimeBinding MainOrderCommonTimeLeft, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRightVisible(androidx.databinding.ObservableBoolean RightVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 is inside the visibility mask 0x2a, so toggling right.visible
                        // re-runs the visibility step without re-passing either view model.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainOrderCommonTimeRight(dk.pelvezo.androidbooking.databinding.MainOrderCommonDateTimeBinding MainOrderCommonTimeRight, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot, then clear under the lock, so changes made during this pass set bits for
            // the next one.
            mDirtyFlags = 0;
        }
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel right = mRight;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel left = mLeft;
        androidx.databinding.ObservableBoolean rightVisible = null;
        int rightMainOrderCommonTimeRightVISIBLEViewGONE = 0;
        boolean rightVisibleGet = false;

        // 0x2a covers full invalidation, a new right model and a right.visible change.
        if ((dirtyFlags & 0x2aL) != 0) {


                if (right != null) {
                    // read right.visible
                    rightVisible = right.getVisible();
                }
                // Points slot 1 at the current right.visible. With no right model, the slot is
                // unregistered and the flag stays false.
                updateRegistration(1, rightVisible);


                if (rightVisible != null) {
                    // read right.visible.get()
                    rightVisibleGet = rightVisible.get();
                }
            // Example: if right is null, rightVisibleGet stays false and the value is GONE. That
            // hides both the right child's root and the separator, while the left child is
            // untouched.
            if((dirtyFlags & 0x2aL) != 0) {
                if(rightVisibleGet) {
                        // These branch bits go only into the local copy, after the shared flags
                        // were already cleared.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read rightVisibleGet ? View.VISIBLE : View.GONE
                rightMainOrderCommonTimeRightVISIBLEViewGONE = ((rightVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs when 0x30 matches, on full invalidation or a new left model. A null model is
            // passed through and makes the child write null texts.
            this.mainOrderCommonTimeLeft.setViewModel(left);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The right child's root view and the separator always share one visibility value.
            this.mainOrderCommonTimeRight.getRoot().setVisibility(rightMainOrderCommonTimeRightVISIBLEViewGONE);
            this.mainOrderCommonTimeVerticalSeparator.setVisibility(rightMainOrderCommonTimeRightVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Runs when 0x28 matches, on full invalidation or a new right model.
            this.mainOrderCommonTimeRight.setViewModel(right);
        }
        // Runs the children's pending bindings now, after their view models were set above, so
        // both rows update in one pass.
        executeBindingsOn(mainOrderCommonTimeLeft);
        executeBindingsOn(mainOrderCommonTimeRight);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): mainOrderCommonTimeLeft
        flag 1 (0x2L): right.visible
        flag 2 (0x4L): mainOrderCommonTimeRight
        flag 3 (0x8L): right
        flag 4 (0x10L): left
        flag 5 (0x20L): null
        flag 6 (0x40L): right.visible.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): right.visible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
