/*
 * Binds one contact row to a MenuHomeSafeContactListEntryViewModel. It sets the name and phone
 * text, content descriptions for the row and the delete icon, and the delete icon's visibility,
 * and it drives an included busy-indicator binding. Five observed properties use slots 0 to 4, and
 * onFieldChange maps each to one bit of mDirtyFlags; 0x20 marks a new view model and 0x40 marks
 * invalidate-all. executeBindings snapshots and clears the flags, re-reads and re-registers only
 * the affected properties, writes them to the views, and then runs the busy binding. A click on
 * the delete icon calls onItemClick on the current view model.
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.generated.callback.OnClickListener;

public class MenuProfileHomeSafeContactsListEntryBindingImpl extends MenuProfileHomeSafeContactsListEntryBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are six slots. Root slot 0 includes the main_busy layout as slot 4, and slot 5 is
        // the contact icon, which has an id but no binding expression.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"main_busy"},
            new int[] {4},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_busy});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_home_safe_contact_icon, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView01;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public MenuProfileHomeSafeContactsListEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MenuProfileHomeSafeContactsListEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches observable slots 0 to 4. The view slots are 3 for delete, 5 for the icon,
        // 1 for the name and 2 for the phone.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root layout is kept as its own field because executeBindings sets its content
        // description.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[4];
        // Makes the busy binding a child of this one, so its pending work follows this binding's
        // rebinds.
        setContainedBinding(this.mboundView01);
        this.menuHomeSafeContactDelete.setTag(null);
        this.menuHomeSafeContactName.setTag(null);
        this.menuHomeSafeContactPhone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit. Every mask in executeBindings (0x7f, 0x61, 0x62,
                // 0x70, 0x64, 0x68, 0x60, 0x40) contains it, so the first pass sets every view and
                // the click listener.
                mDirtyFlags = 0x40L;
        }
        // The busy binding keeps its own flags and has to be invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is routed to setViewModel. Other ids return false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListEntryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask except 0x40. A new view model therefore re-reads all five
            // properties and the busy view model, but the click listener is left in place because
            // it reads mViewModel at click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot is the one passed to updateRegistration: 0 deleteContentDescription, 1 phone, 2
        // name, 3 contentDescription, 4 busyViewModel.isBusy. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeleteContentDescription((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelName((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelContentDescription((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelBusyViewModelIsBusy((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeleteContentDescription(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelDeleteContentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentDescription(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelContentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusyViewModelIsBusy(androidx.databinding.ObservableBoolean ViewModelBusyViewModelIsBusy, int fieldId) {
        // Only fieldId 0 sets the busy bit 0x10, which re-runs the delete-icon visibility block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so bits set during the pass trigger a
            // later pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeleteContentDescriptionGet = null;
        int viewModelBusyViewModelIsBusyVisibility = 0;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelContentDescriptionGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelDeleteContentDescription = null;
        java.lang.String viewModelPhoneGet = null;
        androidx.databinding.ObservableBoolean viewModelBusyViewModelIsBusy = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelName = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListEntryViewModel viewModel = mViewModel;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelContentDescription = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelPhone = null;
        boolean viewModelBusyViewModelIsBusyGet = false;

        // 0x7f is the union of every input bit, so any dirty flag enters this block.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deleteContentDescription
                        viewModelDeleteContentDescription = viewModel.getDeleteContentDescription();
                    }
                    updateRegistration(0, viewModelDeleteContentDescription);


                    if (viewModelDeleteContentDescription != null) {
                        // read viewModel.deleteContentDescription.get()
                        viewModelDeleteContentDescriptionGet = viewModelDeleteContentDescription.get();
                    }
            }
            // For example, a change to the phone string sets only 0x2. Then only this read and the
            // phone setText run, and the other views keep their values.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // Only isBusy is observed, not the busyViewModel reference. The reference is re-read
            // only when this row's view model is set or everything is invalidated, and both of
            // those bits lie in 0x70.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.busyViewModel
                        viewModelBusyViewModel = viewModel.getBusyViewModel();
                    }


                    if (viewModelBusyViewModel != null) {
                        // read viewModel.busyViewModel.isBusy
                        viewModelBusyViewModelIsBusy = viewModelBusyViewModel.isBusy();
                    }
                    // With no busy view model, null is registered and the old listener is dropped.
                    // isBusy then stays false and the delete icon stays VISIBLE.
                    updateRegistration(4, viewModelBusyViewModelIsBusy);


                    if (viewModelBusyViewModelIsBusy != null) {
                        // read viewModel.busyViewModel.isBusy.get()
                        viewModelBusyViewModelIsBusyGet = viewModelBusyViewModelIsBusy.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(!viewModelBusyViewModelIsBusyGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.busyViewModel.isBusy ? View.INVISIBLE : View.VISIBLE
                    viewModelBusyViewModelIsBusyVisibility = ((viewModelBusyViewModelIsBusyGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateRegistration(2, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentDescription
                        viewModelContentDescription = viewModel.getContentDescription();
                    }
                    updateRegistration(3, viewModelContentDescription);


                    if (viewModelContentDescription != null) {
                        // read viewModel.contentDescription.get()
                        viewModelContentDescriptionGet = viewModelContentDescription.get();
                    }
            }
        }
        // Row content description is set only on SDK 4 and later, and only when that string or the
        // view model changed.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 4
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(viewModelContentDescriptionGet);
            }
        }
        // The busy child gets its view model only when the view model is replaced or everything is
        // invalidated (0x60). A change to isBusy alone does not reassign it.
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1
            this.mboundView01.setViewModel(viewModelBusyViewModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 4
            if (getBuildSdkInt() >= 4) {
                this.menuHomeSafeContactDelete.setContentDescription(viewModelDeleteContentDescriptionGet);
            }
        }
        // The listener is set once, on invalidate-all, since the callback reads mViewModel at
        // click time.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1
            this.menuHomeSafeContactDelete.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1
            this.menuHomeSafeContactDelete.setVisibility(viewModelBusyViewModelIsBusyVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuHomeSafeContactName, viewModelNameGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuHomeSafeContactPhone, viewModelPhoneGet);
        }
        // Runs the busy binding's pending work in the same pass, after it may have received a new
        // view model.
        executeBindingsOn(mboundView01);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListEntryViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so the check and the onItemClick call use the same
        // reference.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deleteContentDescription
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel.contentDescription
        flag 4 (0x10L): viewModel.busyViewModel.isBusy
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): viewModel.busyViewModel.isBusy ? View.INVISIBLE : View.VISIBLE
        flag 8 (0x100L): viewModel.busyViewModel.isBusy ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
