/*
 * Binds a MainOrderCategoryItemViewModel to a row holding caption and price texts, a decrease
 * image button, a count text, an increase image button and a warning text. A single long,
 * mDirtyFlags, tracks what changed: onFieldChange sets bits 0–9 when an observable fires,
 * setViewModel sets bit 10 and invalidateAll sets bit 11. executeBindings takes and clears those
 * flags under the object's lock, reads only the dirty values, moves its listeners onto the
 * observables it read and then writes to the views, using local bits 12–17 to record which side of
 * each conditional was taken. Clicks on the two image buttons come back through
 * _internalCallbackOnClick, which forwards them to the current view model.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt;

/**
 * Both click listeners point back at this object and differ only by source id, so one callback
 * method serves both buttons.
 */
public class MainOrderCategoryItemBindingImpl extends MainOrderCategoryItemBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-mapped views and
     * fills its seven slots by binding index alone.
     */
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * mboundView3 is the decrease button and mboundView5 the increase button; each gets its tint,
     * click handling and content description from the matching view model fields.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback96;
    /**
     * mCallback95 carries source id 1 (decrease) and mCallback96 id 2 (increase), the ids
     * _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback95;

    public MainOrderCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects seven views from root into an array indexed 0 to 6, which the
        // private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainOrderCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots, matching slot ids 0 to 9 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 10
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been taken from the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag links the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback96 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        mCallback95 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass fills every view; both callbacks already exist
        // by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2048 is 0x800, bit 11, which every field mask in executeBindings includes, so
                // the next pass re-reads every value; the 0x28000 block is reached through bits 15
                // or 17 set during that pass. Assigning rather than OR-ing is enough because bit
                // 11 already covers every other bit.
                mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some value has not yet reached the views; executeBindings resets
            // the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id this binding accepts for its view model, the same id setViewModel raises;
        // any other id returns false so the caller knows the variable does not belong to this
        // layout.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.productExtras.MainOrderCategoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.productExtras.MainOrderCategoryItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 10 is in every field mask, so a new view model, or null, makes the next pass
            // re-read all of its observables and move every registration onto the new ones.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(6);
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes can be written in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 price, 1 root description, 2
        // warning text, 3 count, 4 remove description, 5 warning visibility, 6 add description, 7
        // and 8 button enabled states, 9 button colour; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPriceText((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelContentDescriptionExtra((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelWarningText((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelNumberOfItemsSelected((dk.pelvezo.androidbooking.androidViewModel.ObservableIntProperty) object, fieldId);
            case 4 :
                return onChangeViewModelContentDescriptionRemove((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelWarningVisible((dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty) object, fieldId);
            case 6 :
                return onChangeViewModelContentDescriptionAdd((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelDecreaseButtonEnabled((dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty) object, fieldId);
            case 8 :
                return onChangeViewModelIncreaseButtonEnabled((dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty) object, fieldId);
            case 9 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPriceText(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelPriceText, int fieldId) {
        // Each handler reacts only to field id 0: it sets its own bit and returns true so the base
        // binding schedules a rebind; any other id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentDescriptionExtra(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelContentDescriptionExtra, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWarningText(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelWarningText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumberOfItemsSelected(dk.pelvezo.androidbooking.androidViewModel.ObservableIntProperty ViewModelNumberOfItemsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentDescriptionRemove(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelContentDescriptionRemove, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWarningVisible(dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty ViewModelWarningVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentDescriptionAdd(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelContentDescriptionAdd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDecreaseButtonEnabled(dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty ViewModelDecreaseButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIncreaseButtonEnabled(dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty ViewModelIncreaseButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
        // Bit 9 appears in both tint masks, 0xe80 and 0xf00, so a single colour change recomputes
        // the tints of both buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives during this pass
            // sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass works from one model even if setViewModel
        // runs meanwhile.
        dk.pelvezo.androidbooking.gui.viewmodel.main.productExtras.MainOrderCategoryItemViewModel viewModel = mViewModel;
        // These locals start as null, 0 or false and keep those values when the view model is
        // null: texts become null, the count shows "0", the warning is gone, and both buttons are
        // grey and not clickable.
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelPriceText = null;
        java.lang.String viewModelPriceTextGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelContentDescriptionExtra = null;
        java.lang.String viewModelContentDescriptionExtraGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelWarningText = null;
        java.lang.String viewModelWarningTextGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableIntProperty viewModelNumberOfItemsSelected = null;
        int viewModelNumberOfItemsSelectedGet = 0;
        java.lang.String viewModelNumberOfItemsSelectedJavaLangString = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelContentDescriptionRemove = null;
        java.lang.String viewModelContentDescriptionRemoveGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty viewModelWarningVisible = null;
        boolean viewModelWarningVisibleGet = false;
        int viewModelWarningVisibleViewModelWarning = 0;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelContentDescriptionAdd = null;
        java.lang.String viewModelContentDescriptionAddGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty viewModelDecreaseButtonEnabled = null;
        boolean viewModelIsViewModelDecreaseButtonEnabled = false;
        dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty viewModelIncreaseButtonEnabled = null;
        boolean viewModelIncreaseButtonEnabledJavaLangBooleanFalseViewModelIsViewModelIncreaseButtonEnabled = false;
        java.lang.String viewModelCaptionText = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtonsGetBackgroundColor = null;
        androidx.databinding.ObservableInt viewModelButtonsBackgroundColorViewModelButtonsGetBackgroundColor = null;
        int buttonsBackgroundColor = 0;
        int viewModelIntDecreaseTint = 0;
        int viewModelIntIncreaseTint = 0;

        // 0xfff covers bits 0 to 11, the only bits mDirtyFlags receives after construction; bits
        // 12 to 17 exist only in the local copy.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is bit 0 (price text fired), bit 10 (new view model) or bit 11
            // (invalidateAll); each following block uses the same two high bits plus its own bit.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.priceText
                        viewModelPriceText = viewModel.getPriceText();
                    }
                    // Moves slot 0's listener to the current price observable, or drops it when
                    // that observable is null, so later price changes arrive in onFieldChange case
                    // 0.
                    updateRegistration(0, viewModelPriceText);


                    if (viewModelPriceText != null) {
                        // read viewModel.priceText.get()
                        viewModelPriceTextGet = viewModelPriceText.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contentDescriptionExtra
                        viewModelContentDescriptionExtra = viewModel.getContentDescriptionExtra();
                    }
                    updateRegistration(1, viewModelContentDescriptionExtra);


                    if (viewModelContentDescriptionExtra != null) {
                        // read viewModel.contentDescriptionExtra.get()
                        viewModelContentDescriptionExtraGet = viewModelContentDescriptionExtra.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.warningText
                        viewModelWarningText = viewModel.getWarningText();
                    }
                    updateRegistration(2, viewModelWarningText);


                    if (viewModelWarningText != null) {
                        // read viewModel.warningText.get()
                        viewModelWarningTextGet = viewModelWarningText.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.numberOfItemsSelected
                        viewModelNumberOfItemsSelected = viewModel.getNumberOfItemsSelected();
                    }
                    updateRegistration(3, viewModelNumberOfItemsSelected);


                    if (viewModelNumberOfItemsSelected != null) {
                        // read viewModel.numberOfItemsSelected.get()
                        viewModelNumberOfItemsSelectedGet = viewModelNumberOfItemsSelected.get();
                    }
                    // read String.valueOf(viewModel.numberOfItemsSelected)
                    viewModelNumberOfItemsSelectedJavaLangString = java.lang.String.valueOf(viewModelNumberOfItemsSelectedGet);
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contentDescriptionRemove
                        viewModelContentDescriptionRemove = viewModel.getContentDescriptionRemove();
                    }
                    updateRegistration(4, viewModelContentDescriptionRemove);


                    if (viewModelContentDescriptionRemove != null) {
                        // read viewModel.contentDescriptionRemove.get()
                        viewModelContentDescriptionRemoveGet = viewModelContentDescriptionRemove.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.warningVisible
                        viewModelWarningVisible = viewModel.getWarningVisible();
                    }
                    updateRegistration(5, viewModelWarningVisible);


                    if (viewModelWarningVisible != null) {
                        // read viewModel.warningVisible.get()
                        viewModelWarningVisibleGet = viewModelWarningVisible.get();
                    }
                    // Bit 13 records the visible branch and bit 12 the hidden one; the values 0
                    // and 8 are View.VISIBLE and View.GONE.
                    if((dirtyFlags & 0xc20L) != 0) {
                        if(viewModelWarningVisibleGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // read (viewModel.warningVisible) ? (0) : (8)
                    viewModelWarningVisibleViewModelWarning = ((viewModelWarningVisibleGet) ? (0) : (8));
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contentDescriptionAdd
                        viewModelContentDescriptionAdd = viewModel.getContentDescriptionAdd();
                    }
                    updateRegistration(6, viewModelContentDescriptionAdd);


                    if (viewModelContentDescriptionAdd != null) {
                        // read viewModel.contentDescriptionAdd.get()
                        viewModelContentDescriptionAddGet = viewModelContentDescriptionAdd.get();
                    }
            }
            // 0xe80 is bits 7, 9, 10 and 11, so a colour change also re-reads the decrease enabled
            // state, because the tint depends on both values.
            if ((dirtyFlags & 0xe80L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.decreaseButtonEnabled
                        viewModelDecreaseButtonEnabled = viewModel.getDecreaseButtonEnabled();
                    }
                    updateRegistration(7, viewModelDecreaseButtonEnabled);


                    if (viewModelDecreaseButtonEnabled != null) {
                        // read viewModel.decreaseButtonEnabled.get()
                        viewModelIsViewModelDecreaseButtonEnabled = viewModelDecreaseButtonEnabled.get();
                    }
                // Bit 15 (enabled) later causes the buttons colour to be read; bit 14 (disabled)
                // selects the grey resource instead.
                if((dirtyFlags & 0xe80L) != 0) {
                    if(viewModelIsViewModelDecreaseButtonEnabled) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // 0xf00 is bits 8 to 11; bit 17 marks increase enabled and bit 16 marks it disabled,
            // mirroring the decrease block.
            if ((dirtyFlags & 0xf00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.increaseButtonEnabled
                        viewModelIncreaseButtonEnabled = viewModel.getIncreaseButtonEnabled();
                    }
                    updateRegistration(8, viewModelIncreaseButtonEnabled);


                    if (viewModelIncreaseButtonEnabled != null) {
                        // read viewModel.increaseButtonEnabled.get()
                        viewModelIncreaseButtonEnabledJavaLangBooleanFalseViewModelIsViewModelIncreaseButtonEnabled = viewModelIncreaseButtonEnabled.get();
                    }
                if((dirtyFlags & 0xf00L) != 0) {
                    if(viewModelIncreaseButtonEnabledJavaLangBooleanFalseViewModelIsViewModelIncreaseButtonEnabled) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // captionText is read as a plain string with no registration, so it refreshes only
            // when a new view model is set or invalidateAll runs (0xc00).
            if ((dirtyFlags & 0xc00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.captionText
                        viewModelCaptionText = viewModel.getCaptionText();
                    }
            }
        }

        // 0x28000 is bits 15 and 17, so the colour is read only if at least one button is enabled.
        // Example: decrease disabled and increase enabled set bits 14 and 17, so the colour is
        // read, the increase button gets it and the decrease button turns grey.
        if ((dirtyFlags & 0x28000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.buttons
                    viewModelButtonsGetBackgroundColor = viewModel.getButtons();
                }


                if (viewModelButtonsGetBackgroundColor != null) {
                    // read viewModel.buttons.getBackgroundColor()
                    viewModelButtonsBackgroundColorViewModelButtonsGetBackgroundColor = viewModelButtonsGetBackgroundColor.getBackgroundColor();
                }
                // Slot 9 follows viewModel.buttons.backgroundColor; its changes raise bit 9 and
                // feed back into both tint masks.
                updateRegistration(9, viewModelButtonsBackgroundColorViewModelButtonsGetBackgroundColor);


                if (viewModelButtonsBackgroundColorViewModelButtonsGetBackgroundColor != null) {
                    // read viewModel.buttons.backgroundColor.get()
                    buttonsBackgroundColor = viewModelButtonsBackgroundColorViewModelButtonsGetBackgroundColor.get();
                }
        }

        // Enabled takes the buttons colour; disabled takes the grey resource, resolved through
        // mboundView3.
        if((dirtyFlags & 0xe80L) != 0) {

                // read (viewModel.decreaseButtonEnabled.get()) ? (viewModel.buttons.backgroundColor.get()) : (@color/main_order_category_options_button_grey)
                viewModelIntDecreaseTint = ((viewModelIsViewModelDecreaseButtonEnabled) ? (buttonsBackgroundColor) : (getColorFromResource(mboundView3, R.color.main_order_category_options_button_grey)));
        }
        // Same choice for the increase button, resolved through mboundView5.
        if((dirtyFlags & 0xf00L) != 0) {

                // read (viewModel.increaseButtonEnabled.get()) ? (viewModel.buttons.backgroundColor.get()) : (@color/main_order_category_options_button_grey)
                viewModelIntIncreaseTint = ((viewModelIncreaseButtonEnabledJavaLangBooleanFalseViewModelIsViewModelIncreaseButtonEnabled) ? (buttonsBackgroundColor) : (getColorFromResource(mboundView5, R.color.main_order_category_options_button_grey)));
        }
        // batch finished
        if ((dirtyFlags & 0xc02L) != 0) {
            // api target 1

            if (getBuildSdkInt() >= 4) {
                        // Content descriptions are written only on SDK 4 or later; the root row
                        // receives contentDescriptionExtra.
                        this.mboundView0.setContentDescription(viewModelContentDescriptionExtraGet);
                    }
        }
        // Caption goes to mboundView1 under the same 0xc00 mask used when it is read.
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCaptionText);
        }
        // mboundView2 shows the price text, or null when the view model or its observable is
        // missing.
        if ((dirtyFlags & 0xc01L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPriceTextGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // api target 1

            if (getBuildSdkInt() >= 4) {
                        // The decrease button's description comes from contentDescriptionRemove.
                        this.mboundView3.setContentDescription(viewModelContentDescriptionRemoveGet);
                    }
        }
        // The tint is applied under the same mask as its computation, so a stale value is never
        // written.
        if ((dirtyFlags & 0xe80L) != 0) {
            // api target 1

            BindingAdaptersKt.setImageTint(this.mboundView3, viewModelIntDecreaseTint);
        }
        // 0xc80 leaves out bit 9, so a colour change alone does not touch click handling;
        // setOnClick attaches mCallback95 and makes the view clickable only while decrease is
        // enabled.
        if ((dirtyFlags & 0xc80L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView3, mCallback95, viewModelIsViewModelDecreaseButtonEnabled);
        }
        // The count text is rewritten only when the count, the view model or everything changed.
        if ((dirtyFlags & 0xc08L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNumberOfItemsSelectedJavaLangString);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // api target 1

            if (getBuildSdkInt() >= 4) {
                        // The increase button's description comes from contentDescriptionAdd.
                        this.mboundView5.setContentDescription(viewModelContentDescriptionAddGet);
                    }
        }
        // The increase tint is written whenever it was recomputed under mask 0xf00.
        if ((dirtyFlags & 0xf00L) != 0) {
            // api target 1

            BindingAdaptersKt.setImageTint(this.mboundView5, viewModelIntIncreaseTint);
        }
        // 0xd00 is bits 8, 10 and 11: clickability follows increase enabled only, not the colour.
        if ((dirtyFlags & 0xd00L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView5, mCallback96, viewModelIncreaseButtonEnabledJavaLangBooleanFalseViewModelIsViewModelIncreaseButtonEnabled);
        }
        // The warning text is written separately from its visibility, so either can change alone.
        if ((dirtyFlags & 0xc04L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelWarningTextGet);
        }
        // The view is shown with 0 when warningVisible is true and removed from layout with 8
        // otherwise.
        if ((dirtyFlags & 0xc20L) != 0) {
            // api target 1

            this.mboundView6.setVisibility(viewModelWarningVisibleViewModelWarning);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 2 comes from the increase
        // button and 1 from the decrease button.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.productExtras.MainOrderCategoryItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // One read of mViewModel serves both the null check and the call; with no view
                // model the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onIncreaseClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.productExtras.MainOrderCategoryItemViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Decrease clicks reach the model only through this path, and only while the
                    // button was set clickable by setOnClick.
                    viewModel.onDecreaseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.priceText
        flag 1 (0x2L): viewModel.contentDescriptionExtra
        flag 2 (0x4L): viewModel.warningText
        flag 3 (0x8L): viewModel.numberOfItemsSelected
        flag 4 (0x10L): viewModel.contentDescriptionRemove
        flag 5 (0x20L): viewModel.warningVisible
        flag 6 (0x40L): viewModel.contentDescriptionAdd
        flag 7 (0x80L): viewModel.decreaseButtonEnabled
        flag 8 (0x100L): viewModel.increaseButtonEnabled
        flag 9 (0x200L): viewModel.buttons.backgroundColor
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): (viewModel.warningVisible) ? (0) : (8)
        flag 13 (0x2000L): (viewModel.warningVisible) ? (0) : (8)
        flag 14 (0x4000L): (viewModel.decreaseButtonEnabled.get()) ? (viewModel.buttons.backgroundColor.get()) : (@color/main_order_category_options_button_grey)
        flag 15 (0x8000L): (viewModel.decreaseButtonEnabled.get()) ? (viewModel.buttons.backgroundColor.get()) : (@color/main_order_category_options_button_grey)
        flag 16 (0x10000L): (viewModel.increaseButtonEnabled.get()) ? (viewModel.buttons.backgroundColor.get()) : (@color/main_order_category_options_button_grey)
        flag 17 (0x20000L): (viewModel.increaseButtonEnabled.get()) ? (viewModel.buttons.backgroundColor.get()) : (@color/main_order_category_options_button_grey)
    flag mapping end*/
}
