/*
 * Binds the migrate-to-public-profile layout to a MenuMigrateToPublicProfileViewModel.
 * setViewModel stores the model and marks a dirty bit. A later executeBindings pass hands the
 * model's busy and email sub-models to the two included child bindings and wires the OK button's
 * click listener. A 64-bit dirty mask, guarded by synchronizing on this, records which inputs
 * changed since the last pass; executeBindings snapshots and clears it, then updates only the
 * views whose bits are set. OK clicks come back through _internalCallbackOnClick, which forwards
 * to the model's onClickSubmit when a model is present.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

public class MigrateToPublicProfileBindingImpl extends MigrateToPublicProfileBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 9 slots, matching the count passed to mapBindings; slot 1 hosts the
        // main_busy include at binding index 5 and slot 2 hosts the menu_edit_text_line include at
        // index 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"main_busy"},
            new int[] {5},
            new int[] {R.layout.main_busy});
        sIncludes.setIncludes(2, 
            new String[] {"menu_edit_text_line"},
            new int[] {4},
            new int[] {R.layout.menu_edit_text_line});
        // Id-only views get fixed slots 6 to 8 so the private constructor can pick them out of the
        // bindings array by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_header_container, 6);
        sViewsWithIds.put(R.id.menuModalQuestion_icon, 7);
        sViewsWithIds.put(R.id.migrate_message, 8);
    }
    // views
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback99;

    public MigrateToPublicProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 9-entry array indexed by the slots
        // declared in the static tables; the private constructor then casts each slot to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MigrateToPublicProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; onFieldChange handles only field 0, the
        // included email binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (dk.pelvezo.androidbooking.databinding.MenuEditTextLineBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.menuContentContainer.setTag(null);
        this.mboundView1 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[5];
        // Both included bindings are registered as contained; they keep their own dirty state, so
        // invalidateAll, hasPendingBindings and executeBindings each reach into them explicitly.
        setContainedBinding(this.mboundView1);
        setContainedBinding(this.menuProfileEmail);
        this.menuRoot.setTag(null);
        this.migrateOkButton.setTag(null);
        this.migrateTopContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback99 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback99 is created, because the first binding pass attaches that listener
        // to the OK button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing 0x4 is enough for a full pass, since both the 0x6
                // test and the 0x4 test in executeBindings match it.
                mDirtyFlags = 0x4L;
        }
        menuProfileEmail.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A rebind is still due if any bit remains here or in either child binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuProfileEmail.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is handled; any other id leaves state untouched and returns false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.migrateToPublicProfile.MenuMigrateToPublicProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.migrateToPublicProfile.MenuMigrateToPublicProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is caught by the 0x6 test in executeBindings, which pushes fresh busy and
            // email sub-models to the children.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so both included bindings observe with the same lifecycle owner as this one.
        menuProfileEmail.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuProfileEmail((dk.pelvezo.androidbooking.databinding.MenuEditTextLineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuProfileEmail(dk.pelvezo.androidbooking.databinding.MenuEditTextLineBinding MenuProfileEmail, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0x1; returning true tells the base
        // class a rebind is needed.
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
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
            // The mask is copied and cleared under the lock so bits set while this pass runs
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.pelvezo.androidbooking.gui.viewmodel.migrateToPublicProfile.MenuMigrateToPublicProfileViewModel viewModel = mViewModel;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel viewModelEmailField = null;

        // Mask 0x6 covers the viewModel bit and the full-refresh bit; with a null model both
        // sub-models stay null and the children are bound to null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.busyViewModel
                    viewModelBusyViewModel = viewModel.getBusyViewModel();
                    // read viewModel.emailField
                    viewModelEmailField = viewModel.getEmailField();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setViewModel(viewModelBusyViewModel);
            this.menuProfileEmail.setViewModel(viewModelEmailField);
        }
        // The click listener is attached only on a full refresh (bit 0x4), since it does not
        // depend on the model.
        if ((dirtyFlags & 0x4L) != 0) {

            this.migrateOkButton.setOnClickListener(mCallback99);
        }
        // Children are flushed last so they bind with the sub-models just assigned.
        executeBindingsOn(menuProfileEmail);
        executeBindingsOn(mboundView1);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.migrateToPublicProfile.MenuMigrateToPublicProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Without a model the click does nothing; sourceId is not consulted because 1 is the only
        // callback id created.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClickSubmit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuProfileEmail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
