/*
 * Implements the add-business-email modal binding. It wires the root to a button and two included
 * child bindings, the edit-text line and a busy indicator, and keeps them in step with the view
 * model through a bit set of dirty flags. Setters and invalidateAll mark bits under a lock and
 * request a rebind; executeBindings later takes and clears the bits and pushes view-model values
 * into the children only for the bits that were set. A button click goes through a numbered
 * callback into _internalCallbackOnClick, which forwards it to the view model's next-button
 * handler.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ModalAssociateTaxifixBusinessAddBusinessEmailBindingImpl extends ModalAssociateTaxifixBusinessAddBusinessEmailBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Reserves five binding slots: index 0, the root, includes the busy layout, whose binding
        // lands in slot 4, and index 1, the top-lines container, includes the edit-text line,
        // whose binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"main_busy"},
            new int[] {4},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_busy});
        sIncludes.setIncludes(1, 
            new String[] {"menu_edit_text_line_new_android_edit_text"},
            new int[] {3},
            new int[] {dk.pelvezo.androidbooking.R.layout.menu_edit_text_line_new_android_edit_text});
        // Null means no extra views are collected by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView01;
    /**
     * Click listener for the button; its id 1 is the sourceId passed to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    /**
     * Bit 0x1 marks a change reported by email2, 0x2 a new view model and 0x4 a full invalidation;
     * the starting value -1L sets every bit, but the constructor's invalidateAll resets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ModalAssociateTaxifixBusinessAddBusinessEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ModalAssociateTaxifixBusinessAddBusinessEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, matching the single case in onFieldChange; slots 1, 3
        // and 2 of the mapped array hold the container, the edit-text include and the button.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (dk.pelvezo.androidbooking.databinding.MenuEditTextLineNewAndroidEditTextBinding) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        this.businessAddEmailTopLines.setTag(null);
        // Registers the edit-text include as a child of this binding; the busy include is
        // registered the same way below.
        setContainedBinding(this.email2);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.paymentSelectorAddCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this lock, matching executeBindings,
        // which takes and clears the flags under the same lock.
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        // Invalidates the children separately because their own dirty flags are not touched by
        // this binding's flags.
        email2.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's flags first and then each include; any pending child makes the
            // whole binding report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (email2.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the id this binding uses for its view model; any other id is ignored and
        // reported with false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateTaxifixBusinessAddEmail.ModalAssociateTaxifixBusinessAddEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateTaxifixBusinessAddEmail.ModalAssociateTaxifixBusinessAddEmailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting only 0x2 means the next executeBindings re-reads the view model's fields but
            // does not reinstall the click listener, which depends on 0x4 alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same lifecycle owner to both includes so that their bindings observe with it
        // too.
        super.setLifecycleOwner(lifecycleOwner);
        email2.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the edit-text include, is observed; any other id returns false, so
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeEmail2((dk.pelvezo.androidbooking.databinding.MenuEditTextLineNewAndroidEditTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmail2(dk.pelvezo.androidbooking.databinding.MenuEditTextLineNewAndroidEditTextBinding Email2, int fieldId) {
        // Only field id 0 from the include marks bit 0x1; other property ids return false.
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
        // Copies and zeroes the flags together, so a change made while binding sets a fresh bit
        // and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateTaxifixBusinessAddEmail.ModalAssociateTaxifixBusinessAddEmailViewModel viewModel = mViewModel;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel androidBookingBusyViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel emailField5 = null;

        // The mask 0x6 covers a new view model or a full invalidation. For example, after
        // setViewModel alone dirtyFlags is 0x2: 0x2 & 0x6 is nonzero, so both fields are read and
        // pushed into the includes, while 0x2 & 0x4 is zero and the listener is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model both locals stay null, so the includes receive null view
                // models.
                if (viewModel != null) {
                    // read viewModel.emailField
                    emailField5 = viewModel.getEmailField();
                    // read viewModel.busyViewModel
                    androidBookingBusyViewModel = viewModel.getBusyViewModel();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.email2.setViewModel(emailField5);
            this.mboundView01.setViewModel(androidBookingBusyViewModel);
        }
        // Installs the listener only on a full invalidation, because it does not depend on any
        // view-model value.
        if ((dirtyFlags & 0x4L) != 0) {

            this.paymentSelectorAddCard.setOnClickListener(mCallback46);
        }
        // The children run their pending bindings right after receiving new view models, so they
        // show the new values in the same pass.
        executeBindingsOn(email2);
        executeBindingsOn(mboundView01);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateTaxifixBusinessAddEmail.ModalAssociateTaxifixBusinessAddEmailViewModel viewModel = mViewModel;



        // Reads the field once into a local, so the null check and the call use the same object
        // even if setViewModel runs in between. With no view model the click does nothing, and
        // sourceId is not consulted because only one callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickNextButton();
        }
    }
}
