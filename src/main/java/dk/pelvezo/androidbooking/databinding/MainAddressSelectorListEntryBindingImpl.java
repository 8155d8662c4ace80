/*
 * Binds one address selector row to an AddressSelectorAbstractListItemViewModel. Each observable
 * on the model has a local field slot and a dirty bit: allowRemove 0x1, showHeadlineEditIcon 0x2,
 * isHeadline 0x4, isEditing 0x8, icon 0x10 and name 0x20. Bit 0x40 marks a new model and 0x80 a
 * full invalidation. Change callbacks and setViewModel set bits under a lock and request a rebind,
 * and executeBindings recomputes only the values whose bits are set before pushing them into the
 * views. Four listeners are built once with this binding and a source id, and the binding serves
 * their Listener interfaces through _internalCallbackOnClick and _internalCallbackRun.
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MainAddressSelectorListEntryBindingImpl extends MainAddressSelectorListEntryBinding implements dk.pelvezo.androidbooking.generated.callback.Runnable.Listener, dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has neither included layouts nor views found only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Headline container, visible only while isHeadline is true.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Regular row container, visible only while isHeadline is false. It also carries the row click
     * and long-click listeners.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // variables
    @Nullable
    private final java.lang.Runnable mRowLongClickCallback;
    /**
     * Each listener is final and tied to no particular model. It is made once and reads mViewModel
     * only when it fires.
     */
    @Nullable
    private final android.view.View.OnClickListener mEditIconClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mRemoveClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mRowClickCallback;

    public MainAddressSelectorListEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps eight views. Slots 0, 1 and 5 become the private containers, and the rest go to the
        // superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainAddressSelectorListEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one for each observable handled by onFieldChange cases 0 to 5.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the view tags that mapBindings used to locate these views.
        this.addressTypeIcon.setTag(null);
        this.editIcon.setTag(null);
        this.flightPlansEntryTextTime.setTag(null);
        this.headlineText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.removeAddressButton.setTag(null);
        setRootTag(root);
        // listeners
        mRowLongClickCallback = new dk.pelvezo.androidbooking.generated.callback.Runnable(this, 3);
        // Source ids are 1 for the edit icon, 2 for the row click, 3 for the long-click Runnable
        // and 4 for the remove button. The callback methods switch on these ids.
        mEditIconClickCallback = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        mRemoveClickCallback = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 4);
        mRowClickCallback = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so a full pass recomputes every
                // value and also installs the listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own flags count.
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
        // Only id 6 is accepted, the same id that setViewModel reports. Other ids return false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorAbstractListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorAbstractListItemViewModel ViewModel) {
        // 0x40 is in every mask except the listener block (0x80 alone), so a new model refreshes
        // all shown values but keeps the listeners. With null, every read yields its default:
        // headline hidden, regular row shown, icon, edit icon and remove button gone, and no text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls in executeBindings, or a change
        // would set the wrong bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAllowRemove((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowHeadlineEditIcon((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsHeadline((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsEditing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each helper marks its own bit only for change id 0 and returns false for other ids, so those
     * ids never trigger a rebind.
     */
    private boolean onChangeViewModelAllowRemove(androidx.databinding.ObservableBoolean ViewModelAllowRemove, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowHeadlineEditIcon(androidx.databinding.ObservableBoolean ViewModelShowHeadlineEditIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHeadline(androidx.databinding.ObservableBoolean ViewModelIsHeadline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditing(androidx.databinding.ObservableBoolean ViewModelIsEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: isEditing turns true, leaving 0x8. The 0xc9 block re-reads isEditing and adds
        // 0x2000, so allowRemove is read. The 0xc8 block loads the editing drawable. Blocks gated
        // by 0x2, 0x4, 0x10 and 0x20 are skipped.
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so flags raised during this pass stay set for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one object even if
        // setViewModel runs meanwhile.
        dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorAbstractListItemViewModel viewModel = mViewModel;
        boolean viewModelIsHeadlineAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsHeadline = false;
        boolean viewModelShowHeadlineEditIconGet = false;
        int viewModelIsHeadlineViewGONEViewVISIBLE = 0;
        java.lang.String viewModelNameGet = null;
        int viewModelIconDrawableViewVISIBLEViewGONE = 0;
        int viewModelIsHeadlineViewVISIBLEViewGONE = 0;
        int viewModelShowHeadlineEditIconViewVISIBLEViewGONE = 0;
        boolean viewModelIsEditingGet = false;
        boolean viewModelAllowRemoveGet = false;
        boolean viewModelIsEditingViewModelAllowRemoveGetBooleanFalse = false;
        android.graphics.drawable.Drawable viewModelIconGet = null;
        androidx.databinding.ObservableBoolean viewModelShowHeadlineEditIcon = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIcon = null;
        androidx.databinding.ObservableBoolean viewModelIsHeadline = null;
        androidx.databinding.ObservableBoolean viewModelIsEditing = null;
        int viewModelIsEditingViewModelAllowRemoveGetBooleanFalseViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableBoolean viewModelAllowRemove = null;
        android.graphics.drawable.Drawable viewModelIsEditingEditIconDrawable = null;

        // 0xff covers every bit a callback or setter can raise. The bits from 0x100 up are added
        // only to the local copy below.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showHeadlineEditIcon
                        viewModelShowHeadlineEditIcon = viewModel.getShowHeadlineEditIcon();
                    }
                    // Moves slot 1 to watch the model's showHeadlineEditIcon. With a null model
                    // the slot stops watching.
                    updateRegistration(1, viewModelShowHeadlineEditIcon);


                    if (viewModelShowHeadlineEditIcon != null) {
                        // read viewModel.showHeadlineEditIcon.get()
                        viewModelShowHeadlineEditIconGet = viewModelShowHeadlineEditIcon.get();
                    }
                // The higher bits record which branch each condition took in the local copy. Of
                // these, only 0x2000 (isEditing true) is tested again later in this method.
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelShowHeadlineEditIconGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read viewModel.showHeadlineEditIcon.get() ? View.VISIBLE : View.GONE
                    viewModelShowHeadlineEditIconViewVISIBLEViewGONE = ((viewModelShowHeadlineEditIconGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isHeadline drives two opposite visibilities, so exactly one of the two containers is
            // shown.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHeadline
                        viewModelIsHeadline = viewModel.isHeadline();
                    }
                    updateRegistration(2, viewModelIsHeadline);


                    if (viewModelIsHeadline != null) {
                        // read viewModel.isHeadline.get()
                        viewModelIsHeadlineAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsHeadline = viewModelIsHeadline.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelIsHeadlineAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsHeadline) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read viewModel.isHeadline.get() ? View.VISIBLE : View.GONE
                    viewModelIsHeadlineViewVISIBLEViewGONE = ((viewModelIsHeadlineAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsHeadline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelIsHeadlineAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsHeadline) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read viewModel.isHeadline.get() ? View.GONE : View.VISIBLE
                    viewModelIsHeadlineViewGONEViewVISIBLE = ((viewModelIsHeadlineAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsHeadline) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xc9 includes allowRemove's 0x1 because the remove button depends on both values. An
            // allowRemove change alone therefore re-reads isEditing to decide whether allowRemove
            // is consulted at all.
            if ((dirtyFlags & 0xc9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEditing
                        viewModelIsEditing = viewModel.isEditing();
                    }
                    updateRegistration(3, viewModelIsEditing);


                    if (viewModelIsEditing != null) {
                        // read viewModel.isEditing.get()
                        viewModelIsEditingGet = viewModelIsEditing.get();
                    }
                if((dirtyFlags & 0xc9L) != 0) {
                    if(viewModelIsEditingGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // 0xc8 leaves out 0x1, because the edit icon drawable depends only on isEditing.
                // An allowRemove change never reloads it.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelIsEditingGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // The drawable is resolved with the edit icon's own context each time the editing
                // state is recomputed.
                if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel.isEditing.get() ? @drawable/select_address_editing : @drawable/select_address_edit
                    viewModelIsEditingEditIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.editIcon.getContext(), ((viewModelIsEditingGet) ? (dk.pelvezo.androidbooking.R.drawable.select_address_editing) : (dk.pelvezo.androidbooking.R.drawable.select_address_edit)));
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon();
                    }
                    // Moves slot 4 to the model's icon field.
                    updateRegistration(4, viewModelIcon);


                    if (viewModelIcon != null) {
                        // read viewModel.icon.get()
                        viewModelIconGet = viewModelIcon.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelIconGet != null) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read viewModel.icon.get() != null ? View.VISIBLE : View.GONE
                    viewModelIconDrawableViewVISIBLEViewGONE = ((viewModelIconGet != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    // Moves slot 5 to the model's name field. A null model or null value leaves
                    // the text null.
                    updateRegistration(5, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
        }
        // allowRemove is only read while editing
        if ((dirtyFlags & 0x2000L) != 0) {

                // Reached only when isEditing was read as true above. When not editing,
                // viewModelAllowRemoveGet stays false and slot 0 is not re-registered.
                if (viewModel != null) {
                    // read viewModel.allowRemove
                    viewModelAllowRemove = viewModel.getAllowRemove();
                }
                updateRegistration(0, viewModelAllowRemove);


                if (viewModelAllowRemove != null) {
                    // read viewModel.allowRemove.get()
                    viewModelAllowRemoveGet = viewModelAllowRemove.get();
                }
        }

        // Example: while editing, allowRemove turns true and leaves 0x1. isEditing is re-read as
        // true, so 0x2000 is set, allowRemove is read as true, and the button becomes VISIBLE.
        // When not editing, allowRemove is never read and the button is GONE whatever its value.
        if ((dirtyFlags & 0xc9L) != 0) {

                // read viewModel.isEditing.get() ? viewModel.allowRemove.get() : false
                viewModelIsEditingViewModelAllowRemoveGetBooleanFalse = ((viewModelIsEditingGet) ? (viewModelAllowRemoveGet) : (false));
            if((dirtyFlags & 0xc9L) != 0) {
                if(viewModelIsEditingViewModelAllowRemoveGetBooleanFalse) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read (viewModel.isEditing.get() ? viewModel.allowRemove.get() : false) ? View.VISIBLE : View.GONE
                viewModelIsEditingViewModelAllowRemoveGetBooleanFalseViewVISIBLEViewGONE = ((viewModelIsEditingViewModelAllowRemoveGetBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xc9L) != 0) {

            this.removeAddressButton.setVisibility(viewModelIsEditingViewModelAllowRemoveGetBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Both containers are updated together from the same isHeadline value.
            this.mboundView1.setVisibility(viewModelIsHeadlineViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelIsHeadlineViewGONEViewVISIBLE);
        }
        // The listeners do not depend on the model, so they are installed only on full
        // invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

            this.editIcon.setOnClickListener(mEditIconClickCallback);
            this.mboundView5.setOnClickListener(mRowClickCallback);
            // The long click goes through the project's setOnLongClickListener adapter with a
            // Runnable rather than a View listener.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setOnLongClickListener(this.mboundView5, mRowLongClickCallback);
            this.removeAddressButton.setOnClickListener(mRemoveClickCallback);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Both text views get the same name, so whichever container is visible shows it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flightPlansEntryTextTime, viewModelNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headlineText, viewModelNameGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.addressTypeIcon, viewModelIconGet);
            this.addressTypeIcon.setVisibility(viewModelIconDrawableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The image follows isEditing, while visibility below follows showHeadlineEditIcon
            // independently.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.editIcon, viewModelIsEditingEditIconDrawable);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.editIcon.setVisibility(viewModelShowHeadlineEditIconViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackRun(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorAbstractListItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked here, because 3 is the only id given to a Runnable in the
        // constructor. Nothing happens when no model is bound.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onLongClickRow();
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel once and skips the call when it is null. callbackArg_0, the
        // clicked view, is not used.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorAbstractListItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickRemove();
                }
                break;
            }
            // Remove button, which is visible only while editing with allowRemove true.
            case 4: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorAbstractListItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickRemove();
                }
                break;
            }
            // Click on the regular row container.
            case 2: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorAbstractListItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickRow();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
