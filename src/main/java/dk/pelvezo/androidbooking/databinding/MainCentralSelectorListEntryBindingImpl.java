/*
 * Binds one row of a central selector list to a CentralSelectorListItemViewModel. The row shows a
 * logo loaded from a URL, name and phone text, and an image whose visibility follows a boolean,
 * and a click on the whole row calls onClickRow. Setting the view model, or a change in any of its
 * four observable fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and refreshes only the views whose bits are set. Each
 * observable is registered again under local ids 0 to 3 whenever it is read, so onFieldChange can
 * map a change back to its bit.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainCentralSelectorListEntryBindingImpl extends MainCentralSelectorListEntryBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback166;

    public MainCentralSelectorListEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree into a 5-slot array: the root at 0 and the four
        // tagged views at 1 to 4. It finds no included layouts and no id-only views, and the
        // private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainCentralSelectorListEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observables this binding can register, matching local ids 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, so they
        // are not found again as binding slots.
        this.centralItemLogo.setTag(null);
        this.centralSelectorLineRadioButton.setTag(null);
        this.mainHeaderCentralName.setTag(null);
        this.mainHeaderCentralPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback166 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: 0x20 lies in every mask executeBindings tests
                // (0x31, 0x32, 0x34, 0x38 and 0x20), so all views are refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending work until the first
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the only variable id accepted; any other id leaves the binding unchanged and
        // returns false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.centralSelector.CentralSelectorListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.centralSelector.CentralSelectorListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is also in all four field masks, so replacing the view model makes the next
            // pass re-read and re-register every field.
            mDirtyFlags |= 0x10L;
        }
        // Observers of the bindable viewModel property are told first, then a rebind is scheduled
        // rather than run immediately.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 URL, 1 name, 2 bonus flag, 3
        // phone. Returning true tells the base class that a bit was marked and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCentralUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCentralName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsWithEuroBonus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelCentralPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCentralUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelCentralUrl, int fieldId) {
        // fieldId 0 means the observable's whole value changed; changes reported under any other
        // property id are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCentralName(androidx.databinding.ObservableField<java.lang.String> ViewModelCentralName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWithEuroBonus(androidx.databinding.ObservableBoolean ViewModelIsWithEuroBonus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCentralPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelCentralPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being written sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCentralName_get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCentralUrl = null;
        int viewModelIsWithEuroBonusViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelCentralPhone = null;
        java.lang.String viewModelCentralPhone_get = null;
        java.lang.String viewModelCentralUrlGet = null;
        // mViewModel is read once, so every view in this pass is fed from the same view model even
        // if setViewModel runs meanwhile.
        dk.pelvezo.androidbooking.gui.viewmodel.main.centralSelector.CentralSelectorListItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCentralName = null;
        androidx.databinding.ObservableBoolean viewModelIsWithEuroBonus = null;
        boolean viewModelIsWithEuroBonusGet = false;

        // 0x31 is the URL bit 0x1, the view-model bit 0x10 and the full-refresh bit 0x20; any of
        // them re-reads the URL.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.centralUrl
                    viewModelCentralUrl = viewModel.getCentralUrl();
                }
                // Passing null drops the listener in slot 0, and passing a new field moves it, so
                // only the current view model's URL is watched.
                updateRegistration(0, viewModelCentralUrl);


                // With no view model or no field, the URL stays null and loadCentralLogo is still
                // called with null.
                if (viewModelCentralUrl != null) {
                    // read viewModel.centralUrl.get()
                    viewModelCentralUrlGet = viewModelCentralUrl.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.centralName
                    viewModelCentralName = viewModel.getCentralName();
                }
                updateRegistration(1, viewModelCentralName);


                if (viewModelCentralName != null) {
                    // read viewModel.centralName.get()
                    viewModelCentralName_get = viewModelCentralName.get();
                }
        }
        // Example: if isWithEuroBonus holds true the image becomes VISIBLE; if it is false, or the
        // view model or field is null, it becomes GONE.
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isWithEuroBonus
                    viewModelIsWithEuroBonus = viewModel.isWithEuroBonus();
                }
                updateRegistration(2, viewModelIsWithEuroBonus);


                if (viewModelIsWithEuroBonus != null) {
                    // read viewModel.isWithEuroBonus.get()
                    viewModelIsWithEuroBonusGet = viewModelIsWithEuroBonus.get();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelIsWithEuroBonusGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.isWithEuroBonus.get() ? View.VISIBLE : View.GONE
                viewModelIsWithEuroBonusViewVISIBLEViewGONE = ((viewModelIsWithEuroBonusGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.centralPhone
                    viewModelCentralPhone = viewModel.getCentralPhone();
                }
                updateRegistration(3, viewModelCentralPhone);


                if (viewModelCentralPhone != null) {
                    // read viewModel.centralPhone.get()
                    viewModelCentralPhone_get = viewModelCentralPhone.get();
                }
        }
        // Each view write below uses the same mask as its read block above, so a view is only set
        // from a value refreshed in this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.loadCentralLogo(this.centralItemLogo, viewModelCentralUrlGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.centralSelectorLineRadioButton.setVisibility(viewModelIsWithEuroBonusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainHeaderCentralName, viewModelCentralName_get);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainHeaderCentralPhone, viewModelCentralPhone_get);
        }
        // mCallback166 never changes, so it is attached only on a full refresh and not on field or
        // view-model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback166);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.main.centralSelector.CentralSelectorListItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickRow();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.centralUrl
        flag 1 (0x2L): viewModel.centralName
        flag 2 (0x4L): viewModel.isWithEuroBonus
        flag 3 (0x8L): viewModel.centralPhone
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isWithEuroBonus.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isWithEuroBonus.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
