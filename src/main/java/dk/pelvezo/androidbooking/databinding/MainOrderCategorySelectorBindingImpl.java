/*
 * Binds a MainOrderCategorySelectorViewModel to a layout with a RecyclerView of category items, a
 * total-price TextView and a button. Changes to the model, or to the three observed fields under
 * it, set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock and pushes only the affected values to the views. A button click goes
 * through mCallback50 into _internalCallbackOnClick, which forwards to the model's onOkClicked.
 * The constructor ends with invalidateAll so that the first pass sets up everything.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.productExtras.MainOrderCategoryItemViewModel;

public class MainOrderCategorySelectorBindingImpl extends MainOrderCategorySelectorBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the caption and price-info views are listed here, at array slots 4 and 5, so
        // mapBindings can place views that carry no binding expressions. The 6 passed to
        // mapBindings is the array length covering slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.category_selector_caption, 4);
        sViewsWithIds.put(R.id.category_selector_price_info, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback50;

    public MainOrderCategorySelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainOrderCategorySelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding tracks, the local ids 0 to 2 handled in
        // onFieldChange and used with updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The tags on the bound views are cleared once mapBindings has used them to fill the
        // bindings array.
        this.categorySelectorRecyclerview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // This must come after every view and the callback are assigned, because the rebind it
        // requests reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets flag 4 (0x10) alone, replacing any pending bits. Every mask in
                // executeBindings (0x1c, 0x19, 0x1a) includes 0x10, so this single bit refreshes
                // all views and also runs the one-time divider and click-listener setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the lock because observer callbacks and setViewModel write
        // them.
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
        // Only variable id 6 is accepted. Any other id returns false, which tells the caller that
        // this layout has no such variable.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.productExtras.MainOrderCategorySelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.productExtras.MainOrderCategorySelectorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) lies inside 0x1c, 0x19 and 0x1a but not inside 0x10. A new model
            // therefore re-reads the items, price text and button colour without redoing the
            // divider and listener setup; for example, 0x8 & 0x1c = 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0 is the
        // price text, 1 the button colour and 2 the item list. A true result means a dirty bit was
        // set, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalPriceText((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<MainOrderCategoryItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTotalPriceText(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelTotalPriceText, int fieldId) {
        // Only fieldId 0 marks flag 0. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
        // The same rule applies as for the price text, but for flag 1 (0x2).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<MainOrderCategoryItemViewModel> ViewModelItems, int fieldId) {
        // The same rule applies, setting flag 2 (0x4) so the adapter is reassigned.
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
        // The flags are taken and cleared atomically, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTotalPriceTextGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;
        androidx.databinding.ObservableInt viewModelButtonsBackgroundColor = null;
        androidx.databinding.ObservableList<MainOrderCategoryItemViewModel> viewModelItems = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.productExtras.MainOrderCategorySelectorViewModel viewModel = mViewModel;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelTotalPriceText = null;
        int viewModelButtonsBackgroundColor0 = 0;

        // 0x1f is the union of all five flags. When none is set, nothing is read and every block
        // below is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // This runs even when viewModel is null. The slot is then registered to null,
                    // so the previous list stops triggering rebinds.
                    updateRegistration(2, viewModelItems);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalPriceText
                        viewModelTotalPriceText = viewModel.getTotalPriceText();
                    }
                    updateRegistration(0, viewModelTotalPriceText);


                    // If the model or its text is null, viewModelTotalPriceTextGet stays null and
                    // that null is what setText receives.
                    if (viewModelTotalPriceText != null) {
                        // read viewModel.totalPriceText.get()
                        viewModelTotalPriceTextGet = viewModelTotalPriceText.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttons
                        viewModelButtons = viewModel.getButtons();
                    }


                    if (viewModelButtons != null) {
                        // read viewModel.buttons.backgroundColor
                        viewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
                    }
                    updateRegistration(1, viewModelButtonsBackgroundColor);


                    // If the buttons or the colour are missing, the colour stays 0 and 0 is passed
                    // to setBackgroundTintButton.
                    if (viewModelButtonsBackgroundColor != null) {
                        // read viewModel.buttons.backgroundColor.get()
                        viewModelButtonsBackgroundColor0 = viewModelButtonsBackgroundColor.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // With no model, both the item binding and the list passed here are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.categorySelectorRecyclerview, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        // This block only runs on an invalidateAll pass, so the divider and the listener are set
        // once per full refresh, not on every field change.
        if ((dirtyFlags & 0x10L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setRecyclerDivider(this.categorySelectorRecyclerview, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.categorySelectorRecyclerview.getContext(), R.drawable.main_product_empty_horizontal_divider), false);
            this.mboundView3.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // For example, a price-text change sets 0x1, and 0x1 & 0x19 is nonzero, so only this
            // TextView is updated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTotalPriceTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintButton(this.mboundView3, viewModelButtonsBackgroundColor0);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.main.productExtras.MainOrderCategorySelectorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied into a local first, so a concurrent setViewModel cannot change it
        // between the check and the call. A click with no model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onOkClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalPriceText
        flag 1 (0x2L): viewModel.buttons.backgroundColor
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
