/*
 * Binds the total-price section to a price view model. Nine observables on the model (booleans,
 * strings and an ObservableString) drive texts, a content description and visibilities across
 * eight views, and two clickable views forward taps to the model. Each observable owns one low bit
 * in mDirtyFlags, bit 0x200 marks a new view model and 0x400 a full rebind. Each read block in
 * executeBindings tests its own bit together with those two, so it re-reads only what changed.
 * setViewModel, observer callbacks and invalidateAll set bits under the instance lock and request
 * a rebind; clicks come back through _internalCallbackOnClick with each listener's source id.
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MainOrderCommonPriceTotalBindingImpl extends MainOrderCommonPriceTotalBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * View without a public field whose visibility is always the opposite of priceAmount's.
     * mboundView4, above, is the image that carries the info click.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackPriceUnavailable;
    /**
     * Both listeners are built in the constructor with fixed source ids: 1 for the info image and
     * 2 for the price-unavailable text.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackPriceInfo;

    public MainOrderCommonPriceTotalBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views, indexed 0 totalPriceContainer, 1 mainOrderMainPriceLabel,
        // 2 priceSource, 3 priceAmount, 4 mboundView4, 5 priceUnavailable, 6 priceDetailedNote and
        // 7 mboundView7. The private constructor unpacks them by these indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainOrderCommonPriceTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of observable slots, one per localFieldId 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mainOrderMainPriceLabel.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.priceAmount.setTag(null);
        this.priceDetailedNote.setTag(null);
        this.priceSource.setTag(null);
        this.priceUnavailable.setTag(null);
        this.totalPriceContainer.setTag(null);
        // Clears the lookup tags above, then stores this binding as the root's tag.
        setRootTag(root);
        // listeners
        mCallbackPriceUnavailable = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        mCallbackPriceInfo = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Queues the first full pass (bit 0x400), which attaches the listeners, sets the underline
        // and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x400 alone. Every mask in executeBindings includes
                // it, so all nine values are re-read and the listeners and underline are applied
                // again.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains from a setter, an observer or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 maps to setViewModel; other ids return false to tell the caller this layout
        // has no such variable.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 appears in every read mask, so swapping the model (even to null) re-reads
            // and re-registers all nine observables. The 0x400-only block with listeners and
            // underline is skipped.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration for that observable in
        // executeBindings. Slots 0 to 8 line up with dirty bits 0x1 to 0x100, each bit doubling
        // the last.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowBusinessIcon((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowPriceUnavailableExtraInformationButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPriceDetailedNote((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelTotalPriceText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTotalPriceAmount((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowPriceDetailedNote((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelTotalPriceAndNotesVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelTotalPriceContentDescription((androidx.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelShowAddDestinationForPrice((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowBusinessIcon(androidx.databinding.ObservableBoolean ViewModelShowBusinessIcon, int fieldId) {
        // Like each handler below, only a change reported as fieldId 0 sets its bit and returns
        // true; other field ids are ignored and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPriceUnavailableExtraInformationButton(androidx.databinding.ObservableBoolean ViewModelShowPriceUnavailableExtraInformationButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 drives the shared visibility of the info image and the
                    // price-unavailable text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceDetailedNote(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelPriceDetailedNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 re-reads the detailed note text only; its visibility has its own
                    // bit, 0x20.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalPriceText(androidx.databinding.ObservableField<String> ViewModelTotalPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 refreshes the label text; the label's content description follows a
                    // separate observable at 0x80.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalPriceAmount(androidx.databinding.ObservableField<String> ViewModelTotalPriceAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 refreshes the amount text but not its visibility, which depends on
                    // showAddDestinationForPrice (0x100).
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPriceDetailedNote(androidx.databinding.ObservableBoolean ViewModelShowPriceDetailedNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalPriceAndNotesVisible(androidx.databinding.ObservableBoolean ViewModelTotalPriceAndNotesVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 toggles the visibility of totalPriceContainer.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalPriceContentDescription(androidx.databinding.ObservableField<String> ViewModelTotalPriceContentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAddDestinationForPrice(androidx.databinding.ObservableBoolean ViewModelShowAddDestinationForPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x100 flips two views at once, mboundView7 and priceAmount, in opposite
                    // directions.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so changes made during this pass set fresh bits for
        // the next one rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPriceDetailedNoteGet = null;
        int viewModelShowPriceUnavailableExtraInformationButtonVISIBLEGONE = 0;
        // Read once into a local, so every block in this pass sees the same model even if
        // setViewModel runs meanwhile.
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceViewModel viewModel = mViewModel;
        java.lang.String viewModelTotalPriceTextGet = null;
        int viewModelShowAddDestinationForPriceViewVISIBLEGONE = 0;
        boolean viewModelShowBusinessIconGet = false;
        boolean viewModelShowAddDestinationForPriceGet = false;
        int viewModelShowAddDestinationForPriceVISIBLEGONE = 0;
        java.lang.String viewModelTotalPriceContentDescriptionGet = null;
        boolean viewModelShowPriceDetailedNoteGet = false;
        boolean viewModelTotalPriceAndNotesVisibleGet = false;
        int viewModelShowPriceDetailedNoteVISIBLEGONE = 0;
        java.lang.String viewModelTotalPriceAmountGet = null;
        int viewModelShowBusinessIconViewVISIBLEGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowBusinessIcon = null;
        int viewModelTotalPriceAndNotesVisibleViewVISIBLEGONE = 0;
        boolean viewModelShowPriceUnavailableExtraInformationButtonGet = false;
        androidx.databinding.ObservableBoolean viewModelShowPriceUnavailableExtraInformationButton = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelPriceDetailedNote = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalPriceText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalPriceAmount = null;
        androidx.databinding.ObservableBoolean viewModelShowPriceDetailedNote = null;
        androidx.databinding.ObservableBoolean viewModelTotalPriceAndNotesVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalPriceContentDescription = null;
        androidx.databinding.ObservableBoolean viewModelShowAddDestinationForPrice = null;

        // 0x7ff covers bits 0 to 10: any observable, the model or a full rebind.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x601 is 0x400 (full rebind) plus 0x200 (new model) plus 0x1 (showBusinessIcon); the
            // other read masks follow the same pattern with their own bit.
            if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showBusinessIcon
                    viewModelShowBusinessIcon = viewModel.getShowBusinessIcon();
                }
                // Moves slot 0's listener to the current observable, or drops it when null, so an
                // old model's observable no longer triggers rebinds.
                updateRegistration(0, viewModelShowBusinessIcon);

                // A missing model or observable leaves the value false, so priceSource ends up
                // GONE.
                if (viewModelShowBusinessIcon != null) {
                    viewModelShowBusinessIconGet = viewModelShowBusinessIcon.get();
                }
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelShowBusinessIconGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                        // read expression: viewModel.showBusinessIcon ? View.VISIBLE : View.GONE
                        viewModelShowBusinessIconViewVISIBLEGONE = viewModelShowBusinessIconGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showPriceUnavailableExtraInformationButton
                    viewModelShowPriceUnavailableExtraInformationButton = viewModel.getShowPriceUnavailableExtraInformationButton();
                }
                updateRegistration(1, viewModelShowPriceUnavailableExtraInformationButton);

                // Example: true makes both mboundView4 and priceUnavailable VISIBLE; false, or a
                // missing model, hides both.
                if (viewModelShowPriceUnavailableExtraInformationButton != null) {
                    viewModelShowPriceUnavailableExtraInformationButtonGet = viewModelShowPriceUnavailableExtraInformationButton.get();
                }
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelShowPriceUnavailableExtraInformationButtonGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                        // read expression: viewModel.showPriceUnavailableExtraInformationButton ? View.VISIBLE : View.GONE
                        viewModelShowPriceUnavailableExtraInformationButtonVISIBLEGONE = viewModelShowPriceUnavailableExtraInformationButtonGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x604L) != 0) {

                if (viewModel != null) {
                    // read viewModel.priceDetailedNote
                    viewModelPriceDetailedNote = viewModel.getPriceDetailedNote();
                }
                updateRegistration(2, viewModelPriceDetailedNote);

                // A missing model or observable leaves the note text null when it is handed to
                // setText.
                if (viewModelPriceDetailedNote != null) {
                    viewModelPriceDetailedNoteGet = viewModelPriceDetailedNote.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalPriceText
                    viewModelTotalPriceText = viewModel.getTotalPriceText();
                }
                updateRegistration(3, viewModelTotalPriceText);

                // Likewise, the label text stays null when there is no model or field.
                if (viewModelTotalPriceText != null) {
                    viewModelTotalPriceTextGet = viewModelTotalPriceText.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalPriceAmount
                    viewModelTotalPriceAmount = viewModel.getTotalPriceAmount();
                }
                updateRegistration(4, viewModelTotalPriceAmount);

                if (viewModelTotalPriceAmount != null) {
                    viewModelTotalPriceAmountGet = viewModelTotalPriceAmount.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showPriceDetailedNote
                    viewModelShowPriceDetailedNote = viewModel.getShowPriceDetailedNote();
                }
                updateRegistration(5, viewModelShowPriceDetailedNote);

                // False by default, so priceDetailedNote is GONE unless the model says to show it.
                if (viewModelShowPriceDetailedNote != null) {
                    viewModelShowPriceDetailedNoteGet = viewModelShowPriceDetailedNote.get();
                }
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelShowPriceDetailedNoteGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                        // read expression: viewModel.showPriceDetailedNote ? View.VISIBLE : View.GONE
                        viewModelShowPriceDetailedNoteVISIBLEGONE = viewModelShowPriceDetailedNoteGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x640L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalPriceAndNotesVisible
                    viewModelTotalPriceAndNotesVisible = viewModel.getTotalPriceAndNotesVisible();
                }
                updateRegistration(6, viewModelTotalPriceAndNotesVisible);

                // If the model or the observable is missing the value is false, so
                // totalPriceContainer is GONE.
                if (viewModelTotalPriceAndNotesVisible != null) {
                    viewModelTotalPriceAndNotesVisibleGet = viewModelTotalPriceAndNotesVisible.get();
                }
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelTotalPriceAndNotesVisibleGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                        // read expression: viewModel.totalPriceAndNotesVisible ? View.VISIBLE : View.GONE
                        viewModelTotalPriceAndNotesVisibleViewVISIBLEGONE = viewModelTotalPriceAndNotesVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x680L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalPriceContentDescription
                    viewModelTotalPriceContentDescription = viewModel.getTotalPriceContentDescription();
                }
                // Slot 7's value goes only to the label's content description, not to any text.
                updateRegistration(7, viewModelTotalPriceContentDescription);

                if (viewModelTotalPriceContentDescription != null) {
                    viewModelTotalPriceContentDescriptionGet = viewModelTotalPriceContentDescription.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showAddDestinationForPrice
                    viewModelShowAddDestinationForPrice = viewModel.getShowAddDestinationForPrice();
                }
                updateRegistration(8, viewModelShowAddDestinationForPrice);

                if (viewModelShowAddDestinationForPrice != null) {
                    // Both derived values come from this one boolean with opposite outcomes. True
                    // gives mboundView7 VISIBLE and priceAmount GONE, false the reverse, so
                    // exactly one of the two shows.
                    viewModelShowAddDestinationForPriceGet = viewModelShowAddDestinationForPrice.get();
                }
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelShowAddDestinationForPriceGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                        // read expression: viewModel.showAddDestinationForPrice ? View.VISIBLE : View.GONE
                        viewModelShowAddDestinationForPriceViewVISIBLEGONE = viewModelShowAddDestinationForPriceGet ? android.view.View.VISIBLE : android.view.View.GONE;
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelShowAddDestinationForPriceGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                        // read expression: viewModel.showAddDestinationForPrice ? View.GONE : View.VISIBLE
                        viewModelShowAddDestinationForPriceVISIBLEGONE = viewModelShowAddDestinationForPriceGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x680L) != 0) {

            // Sets the description only when getBuildSdkInt reports 4 or higher.
            if(getBuildSdkInt() >= 4) {

                    this.mainOrderMainPriceLabel.setContentDescription(viewModelTotalPriceContentDescriptionGet);
            }
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainOrderMainPriceLabel, viewModelTotalPriceTextGet);
        }
        // Runs only on a full rebind (0x400), not on setViewModel. The listeners read mViewModel
        // at click time, so they never need re-attaching, and the underline is a fixed true.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView4.setOnClickListener(mCallbackPriceInfo);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.priceUnavailable, true);
            this.priceUnavailable.setOnClickListener(mCallbackPriceUnavailable);
        }
        // One visibility value serves both the info image and the price-unavailable text, so they
        // always appear or disappear together.
        if ((dirtyFlags & 0x602L) != 0) {

            this.mboundView4.setVisibility(viewModelShowPriceUnavailableExtraInformationButtonVISIBLEGONE);
            this.priceUnavailable.setVisibility(viewModelShowPriceUnavailableExtraInformationButtonVISIBLEGONE);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.mboundView7.setVisibility(viewModelShowAddDestinationForPriceViewVISIBLEGONE);
            this.priceAmount.setVisibility(viewModelShowAddDestinationForPriceVISIBLEGONE);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // priceAmount gets its text here even while showAddDestinationForPrice keeps it
            // hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceAmount, viewModelTotalPriceAmountGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceDetailedNote, viewModelPriceDetailedNoteGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.priceDetailedNote.setVisibility(viewModelShowPriceDetailedNoteVISIBLEGONE);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.priceSource.setVisibility(viewModelShowBusinessIconViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.totalPriceContainer.setVisibility(viewModelTotalPriceAndNotesVisibleViewVISIBLEGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 comes from the price-unavailable text's listener and id 1 from the info
        // image's; both call onClickPriceNote. A click with no model set does nothing, and any
        // other id falls through the switch without effect.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    // read viewModel.onClickPriceNote()
                    viewModel.onClickPriceNote();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    // read viewModel.onClickPriceNote()
                    viewModel.onClickPriceNote();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showBusinessIcon
        flag 1 (0x2L): viewModel.showPriceUnavailableExtraInformationButton
        flag 2 (0x4L): viewModel.priceDetailedNote
        flag 3 (0x8L): viewModel.totalPriceText
        flag 4 (0x10L): viewModel.totalPriceAmount
        flag 5 (0x20L): viewModel.showPriceDetailedNote
        flag 6 (0x40L): viewModel.totalPriceAndNotesVisible
        flag 7 (0x80L): viewModel.totalPriceContentDescription
        flag 8 (0x100L): viewModel.showAddDestinationForPrice
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.showPriceDetailedNote ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.showPriceDetailedNote ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.showAddDestinationForPrice ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): viewModel.showAddDestinationForPrice ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): viewModel.totalPriceAndNotesVisible ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.totalPriceAndNotesVisible ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.showBusinessIcon ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.showBusinessIcon ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.showAddDestinationForPrice ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.showAddDestinationForPrice ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.showPriceUnavailableExtraInformationButton ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.showPriceUnavailableExtraInformationButton ? View.VISIBLE : View.GONE
    flag mapping end*/
}
