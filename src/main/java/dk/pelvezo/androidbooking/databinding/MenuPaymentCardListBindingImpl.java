/*
 * Binds the payment-card list menu screen to a MenuPaymentCardListViewModel. The screen has a
 * header with a back action and an add-card button, a RecyclerView of cards, an empty-list text,
 * two debug text buttons and an included busy indicator. Change listeners on observed fields only
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes those bits, re-reads
 * only the affected view-model values and updates only the matching views. Clicks reach
 * _internalCallbackOnClick through four listener objects, each tagged with a source id, and are
 * forwarded to the view model. The two included layouts are child bindings: they are invalidated,
 * given the lifecycle owner and executed together with this one.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;

/**
 * Implements the click Listener interface so that a single method can serve every clickable view
 * on the screen, told apart by the source id each listener carries.
 */
public class MenuPaymentCardListBindingImpl extends MenuPaymentCardListBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Layout position 1 includes two layouts, the header icon button and the busy indicator, whose
     * bindings are placed at indexes 8 and 9 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, the header label and the content container,
     * are placed at indexes 10 and 11.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 is the length of the bindings array, indexes 0 to 11, matching the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"menu_header_right_icon_text_button", "main_busy"},
            new int[] {8, 9},
            new int[] {R.layout.menu_header_right_icon_text_button,
                R.layout.main_busy});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_header_label, 10);
        sViewsWithIds.put(R.id.menu_content_container, 11);
    }
    /**
     * Bits are 0x1 busyAddCard.isBusy, 0x2 the header button binding, 0x4 showCardDebugButtons,
     * 0x8 items, 0x10 a new view model and 0x20 a full invalidate. The starting value is replaced
     * by 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.TextView mboundView4;
    /**
     * mboundView6 and mboundView7 are the two underlined debug text buttons, which fire source ids
     * 3 and 4.
     */
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    /**
     * Child binding for the included busy indicator. It is given viewModel.busyAddCard and is
     * executed after this binding.
     */
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Each listener wraps this object with a source id: mCallback35 is 1, mCallback36 is 2,
     * mCallback37 is 3 and mCallback38 is 4.
     */
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback36;

    public MenuPaymentCardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 12-slot array, using the include and id
        // tables above, that the private constructor then splits into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MenuPaymentCardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, ids 0 to 3, which match the cases in
        // onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (dk.pelvezo.androidbooking.androidviews.AutoResizeTextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (dk.pelvezo.androidbooking.databinding.MenuHeaderRightIconTextButtonBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the layout tags that served only to locate views during mapping, so these views
        // hold no leftover tag values.
        this.debugButtons.setTag(null);
        this.mboundView1 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[9];
        // Registers the busy indicator as a child binding of this one.
        setContainedBinding(this.mboundView1);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setContainedBinding(this.menuHeaderRightIconTextButton);
        this.menuCommonBookingsList.setTag(null);
        this.menuHeaderContainer.setTag(null);
        this.menuHeaderLeftAction.setTag(null);
        this.menuRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 3);
        mCallback35 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        mCallback38 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 4);
        mCallback36 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        // Sets the full-invalidate bit so that the first executeBindings pass applies every
        // binding and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask that executeBindings tests (0x3d, 0x38, 0x31, 0x34,
                // 0x30, 0x20), so each block runs on the next pass.
                mDirtyFlags = 0x20L;
        }
        // Child bindings keep their own dirty state, so they are invalidated separately.
        menuHeaderRightIconTextButton.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts here, in the header button binding or in the busy indicator
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuHeaderRightIconTextButton.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. A value that is not a MenuPaymentCardListViewModel makes
        // the cast throw.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every view-model-derived mask, so all values are re-read and their
            // observers are moved to the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both child bindings receive the same lifecycle owner as this binding.
        menuHeaderRightIconTextButton.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under with updateRegistration.
        // Each handler only marks a dirty bit, and the views update later in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBusyAddCardIsBusy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMenuHeaderRightIconTextButton((dk.pelvezo.androidbooking.databinding.MenuHeaderRightIconTextButtonBinding) object, fieldId);
            case 2 :
                return onChangeViewModelShowCardDebugButtons((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBusyAddCardIsBusy(androidx.databinding.ObservableBoolean ViewModelBusyAddCardIsBusy, int fieldId) {
        // A fieldId of 0 signals a change to the whole observable, which is the only case that
        // marks it dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuHeaderRightIconTextButton(dk.pelvezo.androidbooking.databinding.MenuHeaderRightIconTextButtonBinding MenuHeaderRightIconTextButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCardDebugButtons(androidx.databinding.ObservableBoolean ViewModelShowCardDebugButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListItemViewModel> ViewModelItems, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowCardDebugButtons = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyAddCard = null;
        int viewModelShowCardDebugButtonsViewVisibleViewGone = 0;
        int viewModelItemsEmptyViewVisibleViewGone = 0;
        int viewModelBusyAddCardIsBusyViewInvisibleViewVisible = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListItemViewModel> viewModelItems = null;

        // 0x3d is every input bit except 0x2, so a change that comes only from the header button
        // binding skips all view-model reads.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Runs when items change (0x8), when the view model is replaced (0x10) or on a full
            // invalidate (0x20).
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Moves observation of slot 3 onto the current list, so later list changes set
                    // 0x8. A null list leaves the slot unobserved.
                    updateRegistration(3, viewModelItems);


                    // read viewModel.items.empty
                    boolean viewModelItemsEmpty = (viewModelItems != null ? viewModelItems.size() : 0) == 0;
                // Example: a list of 3 items gives empty false, so the empty text becomes
                // View.GONE. A null list counts as size 0 and gives View.VISIBLE.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelItemsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.items.empty ? View.VISIBLE : View.GONE
                    viewModelItemsEmptyViewVisibleViewGone = ((viewModelItemsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Any null link in viewModel.busyAddCard.isBusy leaves busy false, so the add button
            // stays visible.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.busyAddCard
                        viewModelBusyAddCard = viewModel.getBusyAddCard();
                    }
                    androidx.databinding.ObservableBoolean viewModelBusyAddCardIsBusy = null;
                    if (viewModelBusyAddCard != null) {
                        // read viewModel.busyAddCard.isBusy
                        viewModelBusyAddCardIsBusy = viewModelBusyAddCard.isBusy();
                    }
                    // Observing isBusy through slot 0 lets a busy toggle re-run only this block
                    // and the visibility update at 0x31.
                    updateRegistration(0, viewModelBusyAddCardIsBusy);


                    boolean viewModelBusyAddCardIsBusyGet = false;
                    if (viewModelBusyAddCardIsBusy != null) {
                        // read viewModel.busyAddCard.isBusy.get()
                        viewModelBusyAddCardIsBusyGet = viewModelBusyAddCardIsBusy.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    // Example: busy true makes the header add button View.INVISIBLE, which hides
                    // it but keeps its space in the header, and busy false makes it View.VISIBLE.
                    if(viewModelBusyAddCardIsBusyGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.busyAddCard.isBusy.get() ? View.INVISIBLE : View.VISIBLE
                    viewModelBusyAddCardIsBusyViewInvisibleViewVisible = ((viewModelBusyAddCardIsBusyGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // The debug buttons container is View.VISIBLE only when showCardDebugButtons is true.
            // A null view model or a null observable gives View.GONE.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCardDebugButtons
                        viewModelShowCardDebugButtons = viewModel.getShowCardDebugButtons();
                    }
                    updateRegistration(2, viewModelShowCardDebugButtons);


                    boolean viewModelShowCardDebugButtonsGet = false;
                    if (viewModelShowCardDebugButtons != null) {
                        // read viewModel.showCardDebugButtons.get()
                        viewModelShowCardDebugButtonsGet = viewModelShowCardDebugButtons.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelShowCardDebugButtonsGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.showCardDebugButtons.get() ? View.VISIBLE : View.GONE
                    viewModelShowCardDebugButtonsViewVisibleViewGone = ((viewModelShowCardDebugButtonsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        if ((dirtyFlags & 0x34L) != 0) {
            this.debugButtons.setVisibility(viewModelShowCardDebugButtonsViewVisibleViewGone);
        }
        // The busy child gets a new model only when the view model is replaced or on a full
        // invalidate. Busy toggles are then handled by that child's own observers.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView1.setViewModel(viewModelBusyAddCard);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView4.setVisibility(viewModelItemsEmptyViewVisibleViewGone);
            // Binds the RecyclerView to the current items with the view model's item binding,
            // using the library's default adapter and settings for the null arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.menuCommonBookingsList, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        // Static setup that runs only on a full invalidate: click listeners, underlines, the list
        // divider and the header button's icon, label and content description, all taken from
        // resources.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView6.setOnClickListener(mCallback37);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.mboundView6, true);
            this.mboundView7.setOnClickListener(mCallback38);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.mboundView7, true);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setRecyclerDivider(this.menuCommonBookingsList, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.menuCommonBookingsList.getContext(), R.drawable.menu_list_divider), true);
            this.menuHeaderLeftAction.setOnClickListener(mCallback35);
            // The add-card click is attached to the included header layout's root view, not to a
            // view inside it.
            this.menuHeaderRightIconTextButton.getRoot().setOnClickListener(mCallback36);
            this.menuHeaderRightIconTextButton.setContentDescription(getRoot().getResources().getString(R.string.VoiceOver_PaymentCardsViewController_addCard));
            this.menuHeaderRightIconTextButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.menu_credit_card));
            this.menuHeaderRightIconTextButton.setLabel(getRoot().getResources().getString(R.string.add));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.menuHeaderRightIconTextButton.getRoot().setVisibility(viewModelBusyAddCardIsBusyViewInvisibleViewVisible);
        }
        // Child bindings run after this pass, so they see the values that were just pushed into
        // them.
        executeBindingsOn(menuHeaderRightIconTextButton);
        executeBindingsOn(mboundView1);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListViewModel viewModel = mViewModel;

        // Source ids map to views as follows: 1 is the header back action, 2 is the add-card
        // header button, 3 and 4 are the debug text buttons.
        switch(sourceId) {
            case 3: {
                // The view model is read once into a local. A click that arrives before a view
                // model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListButton.DebugAddCreditCards);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickMenuCommonButton(dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton.Back);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListButton.DebugDeleteAllCreditCards);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListButton.AddPaymentCard);
                }
                break;
            }
        }
    }
}
