/*
 * Binds a payment-selector layout to a PaymentSelectorViewModel. The layout has a list of item
 * view models, an add-card button whose colours and visibility follow the view model, and an
 * included busy layout that is fed the view model's busy view model. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, reads just the affected values and pushes them into the views. Add-card
 * clicks come back through _internalCallbackOnClick, which calls onClickedAddCard.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

public class MainPaymentSelectorBindingImpl extends MainPaymentSelectorBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single included layout. main_busy is placed inside the view at binding slot 2,
     * and its binding is stored in slot 4, out of 6 slots in all.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"main_busy"},
            new int[] {4},
            new int[] {R.layout.main_busy});
        // Maps the header's id to slot 5 so mapBindings can find that view even though it has no
        // binding expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.payment_selector_header, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Binding of the included busy layout, which keeps its own dirty state. Invalidation, pending
     * checks, the lifecycle owner and execution are therefore passed on to it.
     */
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView21;
    /**
     * Sends clicks to _internalCallbackOnClick with source id 1. It is attached to the add-card
     * button only when the 0x20 bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback165;
    // dirty flag
    private long mDirtyFlags = -1L;

    public MainPaymentSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 6-slot array from layout tags, the id table
        // and the included layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainPaymentSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observables this binding tracks: local ids 0 to 3, dispatched in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ListView) bindings[1]
            );
        this.linearLayout.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        this.paymentSelectorAddCard.setTag(null);
        this.paymentSelectorList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback165 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass sets every view, including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bits: 0x1 showAddPaymentCard, 0x2 button background, 0x4 items, 0x8 button foreground,
        // 0x10 view model, 0x20 full refresh. Every mask tested in executeBindings contains 0x20,
        // so this one bit refreshes all views.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable; any other id returns false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector.PaymentSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector.PaymentSelectorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every data mask but not in the listener's mask, so a new view model
            // re-reads every value without re-attaching the listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration, and fieldId 0 means the whole value
     * changed. Each handler sets its own bit and returns true so a rebind is scheduled; any other
     * fieldId returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowAddPaymentCard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector.PaymentSelectorListItemViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelButtonsForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowAddPaymentCard(androidx.databinding.ObservableBoolean ViewModelShowAddPaymentCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector.PaymentSelectorListItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsForegroundColor(androidx.databinding.ObservableInt ViewModelButtonsForegroundColor, int fieldId) {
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
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being updated sets a fresh bit and is bound on the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelButtonsForegroundColorInt = 0;
        int viewModelShowAddPaymentCardInt0 = 0;
        boolean viewModelShowAddPaymentCardGet = false;
        int viewModelButtonsBackgroundColorInt0 = 0;
        androidx.databinding.ObservableBoolean viewModelShowAddPaymentCard = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector.PaymentSelectorListItemViewModel> viewModelItems = null;
        androidx.databinding.ObservableInt viewModelButtonsForegroundColor = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;
        androidx.databinding.ObservableInt viewModelButtonsBackgroundColor = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector.PaymentSelectorViewModel viewModel = mViewModel;

        // 0x3f is the union of all input bits; when none is set, only the included binding runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x34 means a full refresh, a new view model or a list change. The list is
            // re-registered under slot 2 so later list changes set 0x4. With no view model, null
            // is registered and both values stay null.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateRegistration(2, viewModelItems);
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAddPaymentCard
                        viewModelShowAddPaymentCard = viewModel.getShowAddPaymentCard();
                    }
                    updateRegistration(0, viewModelShowAddPaymentCard);

                    // read viewModel.showAddPaymentCard.get()
                    viewModelShowAddPaymentCardGet = (viewModelShowAddPaymentCard != null) ? viewModelShowAddPaymentCard.get() : false;

                    if ((dirtyFlags & 0x31L) != 0) {
                        dirtyFlags |= viewModelShowAddPaymentCardGet ? 0x80L : 0x40L;
                    }
                    viewModelShowAddPaymentCardInt0 = viewModelShowAddPaymentCardGet ? View.VISIBLE : View.GONE;
            }
            // buttons is read once and shared by the background branch (0x32) and the foreground
            // branch (0x38).
            if ((dirtyFlags & 0x3aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.buttons
                        viewModelButtons = viewModel.getButtons();
                    }


                    if ((dirtyFlags & 0x32L) != 0) {

                            if (viewModelButtons != null) {
                                // read viewModel.buttons.backgroundColor
                                viewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
                            }
                            updateRegistration(1, viewModelButtonsBackgroundColor);


                            if ((dirtyFlags & 0x32L) != 0) {
                                // read viewModel.buttons.backgroundColor.get()
                                viewModelButtonsBackgroundColorInt0 = viewModelButtonsBackgroundColor != null ? viewModelButtonsBackgroundColor.get() : 0;
                            }
                    }
                    if ((dirtyFlags & 0x38L) != 0) {

                            if (viewModelButtons != null) {
                                // read viewModel.buttons.foregroundColor
                                viewModelButtonsForegroundColor = viewModelButtons.getForegroundColor();
                            }
                            updateRegistration(3, viewModelButtonsForegroundColor);


                            if ((dirtyFlags & 0x38L) != 0) {
                                // read viewModel.buttons.foregroundColor.get()
                                viewModelButtonsForegroundColorInt = viewModelButtonsForegroundColor != null ? viewModelButtonsForegroundColor.get() : 0;
                            }
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.busyViewModel
                        viewModelBusyViewModel = viewModel.getBusyViewModel();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView2.setVisibility(viewModelShowAddPaymentCardInt0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Passing null clears the included layout's view model.
            this.mboundView21.setViewModel(viewModelBusyViewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintButton(this.paymentSelectorAddCard, viewModelButtonsBackgroundColorInt0);
        }
        // Set only on a full refresh, because the listener object never changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.paymentSelectorAddCard.setOnClickListener(mCallback165);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.paymentSelectorAddCard.setTextColor(viewModelButtonsForegroundColorInt);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The ListView adapter is built from the item binding and the list; the remaining
            // arguments are left null or 0.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.paymentSelectorList, viewModelItemBinding, null, viewModelItems, null, 0, null, null);
        }
        // Runs the included binding after its view model was handed over above.
        executeBindingsOn(mboundView21);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector.PaymentSelectorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so a setViewModel(null) between the check and
        // the call cannot cause a null dereference. With no view model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickedAddCard();
        }
    }
}
