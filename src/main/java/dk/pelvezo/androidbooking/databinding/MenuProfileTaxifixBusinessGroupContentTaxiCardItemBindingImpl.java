/*
 * Binds one taxi-card row to its item view model. The constructor maps the inflated views into
 * slots, nests the busy indicator binding, creates the click callback and asks for a first full
 * pass. The observable fields of the view model (hasTaxiCard, accountNumber, userNumber and the
 * busy model's isBusy) report changes through onFieldChange, and each change sets one bit in
 * mDirtyFlags; setViewModel and invalidateAll set their own bits. executeBindings takes and clears
 * those bits under the object lock, re-reads only the sources whose masks match, re-registers the
 * observed fields and writes visibility, text and the nested view model to the views.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidViewModel.ObservableString;
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessViewModelTaxiCardItemViewModel;

public class MenuProfileTaxifixBusinessGroupContentTaxiCardItemBindingImpl extends MenuProfileTaxifixBusinessGroupContentTaxiCardItemBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in all: the main_busy layout included inside slot 2 (the card
        // container) lands in slot 6, and the title, start label and divider are found by id and
        // placed in slots 7, 8 and 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"main_busy"},
            new int[] {6},
            new int[] {R.layout.main_busy});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.taxi_card_Title, 7);
        sViewsWithIds.put(R.id.component_start_label, 8);
        sViewsWithIds.put(R.id.taxi_card_item_bottom_divider, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final TextView userNumberView;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView6;

    /**
     * mapBindings fills a 10-entry array from the root, using the include and id tables above; the
     * private constructor then takes each view out of the array by its slot index.
     */
    public MenuProfileTaxifixBusinessGroupContentTaxiCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MenuProfileTaxifixBusinessGroupContentTaxiCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, which matches onFieldChange cases 0 to 3;
        // the casts take the public views from their slots.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            );
        // Views in slots 1 to 6 have their tags cleared here; the views mapped by id in slots 7 to
        // 9 are left untouched.
        this.businessAddTaxiCardButton.setTag(null);
        this.businessShowTaxiCard.setTag(null);
        this.componentStartContent.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView6 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.userNumberView = (android.widget.TextView) bindings[4];
        this.userNumberView.setTag(null);
        this.taxifixBusinessRightArrowIcon.setTag(null);
        setRootTag(root);
        // A single listener with source id 1 forwards clicks to _internalCallbackOnClick; it is
        // attached during executeBindings, not here.
        mCallback1 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Must come last: it sets flag 0x20, which every mask in executeBindings includes, so the
        // first pass writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits, because 0x20 alone already
                // selects every update branch, e.g. 0x20 & 0x31 and 0x20 & 0x38 are both non-zero.
                mDirtyFlags = 0x20L;
        }
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, the same id that setViewModel announces; any other id
        // returns false, so the caller knows nothing was set.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessViewModelTaxiCardItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessViewModelTaxiCardItemViewModel ViewModel) {
        // Flag 0x10 lies in the 0x31, 0x32, 0x34, 0x38 and 0x30 masks, so a new view model
        // re-reads every field and re-passes the busy view model. It does not re-attach the click
        // listener, which needs 0x20.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasTaxiCard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAccountNumber((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelUserNumber((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelBusyViewModelIsBusy((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasTaxiCard(androidx.databinding.ObservableBoolean ViewModelHasTaxiCard, int fieldId) {
        // Only field id 0 sets 0x1, which matches the 0x31 mask alone, so a hasTaxiCard change
        // redoes just the two visibility swaps; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountNumber(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelAccountNumber, int fieldId) {
        // Bit 0x2 matches only the 0x32 mask, so an account number change rewrites
        // componentStartContent alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserNumber(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelUserNumber, int fieldId) {
        // Bit 0x4 matches only the 0x34 mask, which refreshes userNumberView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusyViewModelIsBusy(androidx.databinding.ObservableBoolean ViewModelBusyViewModelIsBusy, int fieldId) {
        // Bit 0x8 matches only the 0x38 mask: the arrow visibility is recomputed, but the 0x30
        // step that hands the busy view model to mboundView6 is skipped.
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
        // Taking and zeroing the flags under the lock means that a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelAccountNumberGet = null;
        String viewModelUserNumberGet = null;
        boolean viewModelHasTaxiCardGet = false;
        boolean viewModelBusyViewModelIsBusyGet = false;
        int viewModelHasTaxiCardViewVISIBLEViewGONE = 0;
        int viewModelHasTaxiCardViewGONEViewVISIBLE = 0;
        int viewModelBusyViewModelIsBusyViewINVISIBLEViewVISIBLE = 0;

        // A local copy of mViewModel keeps this pass consistent even if setViewModel runs
        // meanwhile. With a null view model every read below is skipped, so the strings stay null
        // and the booleans stay false.
        MenuTaxifixBusinessViewModelTaxiCardItemViewModel viewModel = mViewModel;
        ObservableString viewModelAccountNumber = null;
        ObservableString viewModelUserNumber = null;
        ObservableBoolean viewModelHasTaxiCard = null;
        ObservableBoolean viewModelBusyViewModelIsBusy = null;
        MainBusyViewModel viewModelBusyViewModel = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: hasTaxiCard true gives the card container VISIBLE and the add button GONE;
            // false, or a null view model, gives the reverse.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasTaxiCard
                    viewModelHasTaxiCard = viewModel.getHasTaxiCard();
                }
                updateRegistration(0, viewModelHasTaxiCard);

                if (viewModelHasTaxiCard != null) {
                    viewModelHasTaxiCardGet = viewModelHasTaxiCard.get();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelHasTaxiCardGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x100L;
                    }
                }

                // read viewModel.hasTaxiCard ? View.VISIBLE : View.GONE
                viewModelHasTaxiCardViewVISIBLEViewGONE = (viewModelHasTaxiCardGet) ? (View.VISIBLE) : (View.GONE);
                // read viewModel.hasTaxiCard ? View.GONE : View.VISIBLE
                viewModelHasTaxiCardViewGONEViewVISIBLE = (viewModelHasTaxiCardGet) ? (View.GONE) : (View.VISIBLE);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.accountNumber
                    viewModelAccountNumber = viewModel.getAccountNumber();
                }
                updateRegistration(1, viewModelAccountNumber);

                if (viewModelAccountNumber != null) {
                    viewModelAccountNumberGet = viewModelAccountNumber.get();
                }
            }
            // The busy flag is reached through viewModel.getBusyViewModel(); if either of the two
            // is null, the busy value is false and the arrow stays visible.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.busyViewModel
                    viewModelBusyViewModel = viewModel.getBusyViewModel();
                }

                if (viewModelBusyViewModel != null) {
                    // read viewModel.busyViewModel.isBusy
                    viewModelBusyViewModelIsBusy = viewModelBusyViewModel.isBusy();
                }
                updateRegistration(3, viewModelBusyViewModelIsBusy);

                if (viewModelBusyViewModelIsBusy != null) {
                    viewModelBusyViewModelIsBusyGet = viewModelBusyViewModelIsBusy.get();
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    // While busy the arrow is made INVISIBLE rather than GONE, so it is hidden but
                    // keeps its space in the layout.
                    if (viewModelBusyViewModelIsBusyGet) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.busyViewModel.isBusy ? View.INVISIBLE : View.VISIBLE
                viewModelBusyViewModelIsBusyViewINVISIBLEViewVISIBLE = (viewModelBusyViewModelIsBusyGet) ? (View.INVISIBLE) : (View.VISIBLE);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userNumber
                    viewModelUserNumber = viewModel.getUserNumber();
                }
                updateRegistration(2, viewModelUserNumber);

                if (viewModelUserNumber != null) {
                    viewModelUserNumberGet = viewModelUserNumber.get();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.businessAddTaxiCardButton.setVisibility(viewModelHasTaxiCardViewGONEViewVISIBLE);
            this.businessShowTaxiCard.setVisibility(viewModelHasTaxiCardViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full invalidation (0x20). The listener reads mViewModel at click
            // time, so it needs no re-attach when the view model changes.
            this.businessAddTaxiCardButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // A null account number, for example from a null view model, leaves the view showing
            // no text.
            TextViewBindingAdapter.setText(this.componentStartContent, viewModelAccountNumberGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The nested busy layout receives the busy view model only when a new view model is
            // set or on a full invalidation; the value passed may be null.
            this.mboundView6.setViewModel(viewModelBusyViewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.userNumberView, viewModelUserNumberGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.taxifixBusinessRightArrowIcon.setVisibility(viewModelBusyViewModelIsBusyViewINVISIBLEViewVISIBLE);
        }
        // Runs the nested binding's own pending work after it has been handed its view model
        // above.
        executeBindingsOn(mboundView6);
    }
    /**
     * Only one callback (source id 1) exists, so sourceId is not checked. Because of the local
     * copy and the null test, a click with no view model bound does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessViewModelTaxiCardItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClickAddTaxiCard();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasTaxiCard
        flag 1 (0x2L): viewModel.accountNumber
        flag 2 (0x4L): viewModel.userNumber
        flag 3 (0x8L): viewModel.busyViewModel.isBusy
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.hasTaxiCard ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.hasTaxiCard ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.hasTaxiCard ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.hasTaxiCard ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.busyViewModel.isBusy ? View.INVISIBLE : View.VISIBLE
        flag 11 (0x800L): viewModel.busyViewModel.isBusy ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
