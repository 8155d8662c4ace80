/*
 * Binds one row of a business-account choice list to its view model. The label shows the title,
 * and the account-name text shows the account name and is hidden when that name is null. The icon
 * switches between a company drawable and a private drawable by the isBusiness flag, and a tap
 * anywhere on the row calls the view model's onClick. Changes are kept as bits in mDirtyFlags:
 * observable callbacks and setViewModel set bits and request a rebind, and executeBindings later
 * takes and clears the bits and updates only the views whose mask matches. The constructor ends
 * with invalidateAll, so the first pass sets every view and attaches the click listener.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

public class ModalOrderBusinessAccountChoiceListItemBindingImpl extends ModalOrderBusinessAccountChoiceListItemBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The arrow icon has an id but no binding expression, so it is found by id and stored at
        // slot 4 of the bindings array, while slots 0 to 3 are found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.taxifix_business_right_arrow_icon, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;

    public ModalOrderBusinessAccountChoiceListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a five-slot array, one slot for each view
        // this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ModalOrderBusinessAccountChoiceListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding can watch at once, matching the local
        // ids 0 to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // The tags served only to find these views in mapBindings, so they are cleared once the
        // views are stored.
        this.componentInfoAccountName.setTag(null);
        this.componentInfoLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.taxifixBusinessButtonIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x10 bit alone matches every mask in
                // executeBindings, so any other pending bit would add nothing.
                mDirtyFlags = 0x10L;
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
        // Id 6 is the viewModel variable, the same id setViewModel passes to
        // notifyPropertyChanged; any other id is refused with false, so the caller can tell the
        // variable does not belong to this layout.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderBusinessAccountChoiceListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderBusinessAccountChoiceListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks 0x19, 0x1a and 0x1c, so a new view model makes the
            // next pass reread every observable and move the registrations to the new model's
            // fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the title, 1 the account name
        // and 2 isBusiness. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelAccountName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBusiness((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelTitle, int fieldId) {
        // Only field id 0, the whole-value change id, marks the title dirty. Example: a new title
        // sets 0x1, which matches mask 0x19 but not 0x1a or 0x1c, so only the label is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountName(androidx.databinding.ObservableField<java.lang.String> ViewModelAccountName, int fieldId) {
        // Sets 0x2, which only mask 0x1a contains, so only the account-name text and its
        // visibility are redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBusiness(androidx.databinding.ObservableBoolean ViewModelIsBusiness, int fieldId) {
        // Sets 0x4, which only mask 0x1c contains, so only the icon drawable is reloaded.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives while views are
        // being set leaves a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAccountNameGetNullableVisibilityBooleanToVisibility = 0;
        java.lang.String viewModelAccountNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccountName = null;
        boolean viewModelIsBusinessGet = false;
        androidx.databinding.ObservableBoolean viewModelIsBusiness = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelIsBusinessTaxifixBusinessButtonIconAndroidDrawableTaxifixBusinessButtonIconCompanyTaxifixBusinessButtonIconPrivate = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderBusinessAccountChoiceListItemViewModel viewModel = mViewModel;

        // Mask 0x19 combines the title change 0x1, a new view model 0x8 and a full invalidate
        // 0x10.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            // Slot 0 now watches the current title observable and drops any listener on an earlier
            // one; with a null view model the slot is left unwatched.
            updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // Mask 0x1a combines the account-name change 0x2 with 0x8 and 0x10.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.accountName
                    viewModelAccountName = viewModel.getAccountName();
                }
            updateRegistration(1, viewModelAccountName);


                // A null view model, a null field or a null value all leave the name null, which
                // blanks the text and sets it GONE. An empty string is not null, so it keeps the
                // view VISIBLE.
                if (viewModelAccountName != null) {
                    // read viewModel.accountName.get()
                    viewModelAccountNameGet = viewModelAccountName.get();
                }


            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelAccountNameGet != null) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewModel.accountName.get() != null ? View.VISIBLE : View.GONE
                viewModelAccountNameGetNullableVisibilityBooleanToVisibility = ((viewModelAccountNameGet != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x1c combines the isBusiness change 0x4 with 0x8 and 0x10. A null view model or
        // field reads as false and so selects the private drawable.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isBusiness
                    viewModelIsBusiness = viewModel.isBusiness();
                }
            updateRegistration(2, viewModelIsBusiness);


                if (viewModelIsBusiness != null) {
                    // read viewModel.isBusiness.get()
                    viewModelIsBusinessGet = viewModelIsBusiness.get();
                }


            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelIsBusinessGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read viewModel.isBusiness.get() ? @drawable/taxifix_business_button_icon_company : @drawable/taxifix_business_button_icon_private
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsBusinessTaxifixBusinessButtonIconAndroidDrawableTaxifixBusinessButtonIconCompanyTaxifixBusinessButtonIconPrivate = (viewModelIsBusinessGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(taxifixBusinessButtonIcon.getContext(), R.drawable.taxifix_business_button_icon_company)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(taxifixBusinessButtonIcon.getContext(), R.drawable.taxifix_business_button_icon_private));
        }
        // Each setter runs only when its mask matched, so views whose values did not change are
        // not touched.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.componentInfoAccountName, viewModelAccountNameGet);
            this.componentInfoAccountName.setVisibility(viewModelAccountNameGetNullableVisibilityBooleanToVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.componentInfoLabel, viewModelTitleGet);
        }
        // The click listener never changes, so it is attached only when 0x10 is set, which the
        // constructor's invalidateAll does.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.taxifixBusinessButtonIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelIsBusinessTaxifixBusinessButtonIconAndroidDrawableTaxifixBusinessButtonIconCompanyTaxifixBusinessButtonIconPrivate);
        }
    }
    /**
     * Every row tap arrives with source id 1, the only callback here, so sourceId is not checked.
     * A tap is dropped while no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderBusinessAccountChoiceListItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
