/*
 * Lays out two info rows side by side, each an included child binding, with a separator between
 * them and a divider view held only as a reference. The left and right view models go to their own
 * child. Each model's show flag feeds two results: the separator is VISIBLE only when both sides
 * show, and the whole row's root is VISIBLE when at least one side shows. Setters and observable
 * changes set bits in mDirtyFlags. executeBindings re-reads both show flags together whenever
 * either could have changed, then runs both children's bindings in the same pass.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

public class MainOrderCommonDoubleInfoBindingImpl extends MainOrderCommonDoubleInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the five binding slots. The two info layouts are included under the root (index
        // 0), into slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"main_order_common_info", "main_order_common_info"},
            new int[] {2, 3},
            new int[] {R.layout.main_order_common_info,
                R.layout.main_order_common_info});
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider is the only view found by id, into slot 4.
        sViewsWithIds.put(R.id.double_info_divider, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainOrderCommonDoubleInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout, slot 1 a plain view, slots 2 and 3 the two included info
        // bindings, and slot 4 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainOrderCommonDoubleInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 registration slots, per onFieldChange: 0 and 1 are the two child bindings, 2 is
        // right.show and 3 is left.show.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[4]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoBinding) bindings[2]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoBinding) bindings[3]
            , (android.view.View) bindings[1]
            );
        // Makes this binding the container of each child, so a rebind a child requests is routed
        // through this binding.
        setContainedBinding(this.mainOrderCommonLeftGroup);
        setContainedBinding(this.mainOrderCommonRightGroup);
        this.mainOrderCommonTimeVerticalSeparator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in every mask used in executeBindings (0x7c, 0x60 and 0x50). A full
                // invalidation therefore redoes both visibilities and re-passes both view models;
                // the children are invalidated separately since their flags are their own.
                mDirtyFlags = 0x40L;
        }
        mainOrderCommonLeftGroup.invalidateAll();
        mainOrderCommonRightGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work here or in either child counts; the children are asked outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainOrderCommonLeftGroup.hasPendingBindings()) {
            return true;
        }
        if (mainOrderCommonRightGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the right view model and 4 the left; any other id returns false.
        if (5 == variableId) {
            setRight((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel) variable);
        }
        else if (4 == variableId) {
            setLeft((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRight(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel Right) {
        this.mRight = Right;
        synchronized(this) {
            // 0x10 is in the visibility mask 0x7c and the right-child mask 0x50.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setLeft(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel Left) {
        this.mLeft = Left;
        synchronized(this) {
            // 0x20 is in 0x7c and the left-child mask 0x60. A new left model recomputes visibility
            // too, since both results depend on both sides.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child keeps its own owner, so it is set on both children as well as here.
        super.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonLeftGroup.setLifecycleOwner(lifecycleOwner);
        mainOrderCommonRightGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets its bit only for field id 0 and returns true so the base class
        // schedules a rebind; other field ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMainOrderCommonRightGroup((dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoBinding) object, fieldId);
            case 1 :
                return onChangeMainOrderCommonLeftGroup((dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoBinding) object, fieldId);
            case 2 :
                return onChangeRightShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLeftShow((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainOrderCommonRightGroup(dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoBinding MainOrderCommonRightGroup, int fieldId) {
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
    private boolean onChangeMainOrderCommonLeftGroup(dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoBinding MainOrderCommonLeftGroup, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRightShow(androidx.databinding.ObservableBoolean RightShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 lies in 0x7c, so a change to right.show alone re-reads both
                        // flags and recomputes both visibilities.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLeftShow(androidx.databinding.ObservableBoolean LeftShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel right = mRight;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel left = mLeft;
        androidx.databinding.ObservableBoolean leftShow = null;
        boolean rightShowGet = false;
        androidx.databinding.ObservableBoolean rightShow = null;
        boolean leftShowGet = false;
        boolean leftShowAndRightShow = false;
        boolean leftShowOrRightShow = false;
        int separatorVisibility = 0;
        int rootVisibility = 0;

        // 0x7c covers full invalidation, either view model and either show flag, which are all the
        // inputs of the two visibilities.
        if ((dirtyFlags & 0x7cL) != 0) {


                if (left != null) {
                    // read left.show
                    leftShow = left.getShow();
                }
                // Points slot 3 at the current left.show. A null left model leaves the slot
                // unregistered and leftShowGet false.
                updateRegistration(3, leftShow);


                if (leftShow != null) {
                    // read left.show.get()
                    leftShowGet = leftShow.get();
                }
            if((dirtyFlags & 0x7cL) != 0) {
                if(leftShowGet) {
                        // Either branch puts a bit inside 0x900 (0x100 or 0x800) into the local
                        // copy. The next block, which reads right.show, therefore runs exactly
                        // when this one did.
                        dirtyFlags |= 0x1100L;
                }
                else {
                        dirtyFlags |= 0x880L;
                }
            }
        }
        // Example: right.show changes alone, giving 0x4. 0x4 & 0x7c is non-zero, so left.show is
        // read; if it is false, 0x880 is added. 0x880 & 0x900 is 0x800, so right.show is read too.
        if ((dirtyFlags & 0x900L) != 0) {


                if (right != null) {
                    // read right.show
                    rightShow = right.getShow();
                }
                // Same as slot 3, but for right.show in slot 2; a null right model leaves
                // rightShowGet false.
                updateRegistration(2, rightShow);


                if (rightShow != null) {
                    // read right.show.get()
                    rightShowGet = rightShow.get();
                }
        }
        // Example: left shown and right hidden gives AND false and OR true, so the separator is
        // GONE and the row stays VISIBLE. Both hidden, or both models null, hides the whole row.
        if ((dirtyFlags & 0x7cL) != 0) {


                // separator only when both sides are shown
                leftShowAndRightShow = ((leftShowGet) ? (rightShowGet) : (false));
                // whole row when at least one side is shown
                leftShowOrRightShow = ((leftShowGet) ? (true) : (rightShowGet));
            if((dirtyFlags & 0x7cL) != 0) {
                if(leftShowAndRightShow) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7cL) != 0) {
                if(leftShowOrRightShow) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read leftShowAndRightShow ? View.VISIBLE : View.GONE
                separatorVisibility = ((leftShowAndRightShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read leftShowOrRightShow ? View.VISIBLE : View.GONE
                rootVisibility = ((leftShowOrRightShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x60 matches full invalidation or a new left model; null is passed straight through to
        // the child.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mainOrderCommonLeftGroup.setViewModel(left);
        }
        // 0x50 matches full invalidation or a new right model.
        if ((dirtyFlags & 0x50L) != 0) {

            this.mainOrderCommonRightGroup.setViewModel(right);
        }
        if ((dirtyFlags & 0x7cL) != 0) {

            this.mainOrderCommonTimeVerticalSeparator.setVisibility(separatorVisibility);
            // mboundView0 is the root layout, so GONE here removes the whole row, both children
            // included.
            this.mboundView0.setVisibility(rootVisibility);
        }
        // The children bind now, after receiving their view models above, so the row updates in a
        // single pass.
        executeBindingsOn(mainOrderCommonLeftGroup);
        executeBindingsOn(mainOrderCommonRightGroup);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): mainOrderCommonRightGroup
        flag 1 (0x2L): mainOrderCommonLeftGroup
        flag 2 (0x4L): right.show
        flag 3 (0x8L): left.show
        flag 4 (0x10L): right
        flag 5 (0x20L): left
        flag 6 (0x40L): null
    flag mapping end*/
}
