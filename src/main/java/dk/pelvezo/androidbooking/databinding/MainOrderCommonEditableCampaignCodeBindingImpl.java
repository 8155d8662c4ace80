/*
 * Connects a campaign-code view model to a small layout: a tappable pre-hint, a row holding the
 * entered code with a remove link, a price text, and an included editable text field whose binding
 * receives the nested edit view model. Each observable field of the view model is watched through
 * a numbered slot. A change sets one bit in mDirtyFlags and schedules a rebind. executeBindings
 * then copies and clears the bits, re-reads only the values those bits cover and pushes them to
 * the views. Bit 9, set by invalidateAll, is in the mask of every view update and so forces a full
 * pass, while clicks on the two links come back through _internalCallbackOnClick.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the editable campaign code field.
 */
public class MainOrderCommonEditableCampaignCodeBindingImpl extends MainOrderCommonEditableCampaignCodeBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Describes one include: the root at index 0 holds the layout named below, and its binding
     * lands in slot 6 of the seven-entry bindings array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"main_order_common_editable_text_field_with_overflow_material_no_margin"},
            new int[] {6},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_order_common_editable_text_field_with_overflow_material_no_margin});
        // Null means no extra views are mapped by id; the array holds only the tagged views and
        // the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Row shown only when showCampaignCode is true, that is when not editing and a code exists.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Shows the text of viewModel.priceText.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback116;
    /**
     * Listener for the remove link, created with id 2 so it routes to onClickRemove; the one above
     * uses id 1 and routes to onClickEdit.
     */
    private final android.view.View.OnClickListener mCallback117;

    /**
     * mapBindings scans root for seven entries, including the included layout's binding, and hands
     * the array to the private constructor.
     */
    public MainOrderCommonEditableCampaignCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainOrderCommonEditableCampaignCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, 0 through 7, that onFieldChange dispatches on;
        // array entries 3, 6, 1 and 4 become campaignCode, editable, fieldNameBeforeValueEntered
        // and remove in the superclass.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[3]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonEditableTextFieldWithOverflowMaterialNoMarginBinding) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each tag after lookup removes the markers that mapBindings used to find the
        // views.
        this.campaignCode.setTag(null);
        // Links the included binding to this one as its container, so its rebind requests are
        // routed through here.
        setContainedBinding(this.editable);
        this.fieldNameBeforeValueEntered.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.remove.setTag(null);
        // Stores this binding on root so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback116 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        mCallback117 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        // Starts with a full pass pending, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 alone suffices because it is part of the mask of
                // every view update in executeBindings.
                mDirtyFlags = 0x200L;
        }
        // The included binding's views are not covered by these flags, so it is invalidated
        // separately.
        editable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set or the included binding still has work; the read uses
            // the same lock as the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (editable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the id setViewModel announces through notifyPropertyChanged; any other id is
        // ignored and reported with false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonCampaignCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonCampaignCodeViewModel ViewModel) {
        // Setting bit 8 makes the next pass re-read every field through the new object and move
        // each slot registration onto it; notifyPropertyChanged informs observers of this binding
        // and requestRebind schedules the pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included binding so both observe lifecycle-aware data with the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        editable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; each handler sets its own
        // bit, and a true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEditable((dk.pelvezo.androidbooking.databinding.MainOrderCommonEditableTextFieldWithOverflowMaterialNoMarginBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPreHint((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelPriceText((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelHasCampaignCode((dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty) object, fieldId);
            case 5 :
                return onChangeViewModelEditViewModelTextContent((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelEditViewModelCurrentlyEditing((dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditable(dk.pelvezo.androidbooking.databinding.MainOrderCommonEditableTextFieldWithOverflowMaterialNoMarginBinding Editable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelPreHint(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelPreHint, int fieldId) {
        // Only fieldId 0 is accepted; any other field id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceText(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasCampaignCode(dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty ViewModelHasCampaignCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditViewModelTextContent(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelEditViewModelTextContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditViewModelCurrentlyEditing(dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty ViewModelEditViewModelCurrentlyEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change reported while this pass
        // runs sets a fresh bit and triggers another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mViewModel once keeps the whole pass on a single object even if setViewModel
        // runs meanwhile.
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonCampaignCodeViewModel viewModel = mViewModel;
        dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty viewModelHasCampaignCode = null;
        boolean viewModelHasCampaignCodeGet = false;
        java.lang.String viewModelPreHintGet = null;
        java.lang.String viewModelPriceTextGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelPreHint = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelEditViewModelTextContent = null;
        java.lang.String viewModelEditViewModelTextContentGet = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.EditableTextWithOverflowViewModel viewModelEdit = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelPriceText = null;
        // These defaults reach the views when the view model or a field is null: with no view
        // model, visible stays false and the whole layout is GONE, and the link color falls to 0,
        // a fully transparent color.
        int viewModelButtonsBackgroundColorGet = 0;
        boolean viewModelEditViewModelCurrentlyEditingGet = false;
        boolean notCurrentlyEditing = false;
        dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty viewModelEditViewModelCurrentlyEditing = null;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelVisibleGet = false;
        boolean notHasCampaignCode = false;
        boolean showCampaignCode = false;
        boolean showPreHint = false;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;
        androidx.databinding.ObservableInt viewModelButtonsBackgroundColor = null;
        androidx.databinding.ObservableBoolean viewModelVisible = null;
        int showCampaignCodeViewVISIBLEViewGONE = 0;
        int showPreHintViewVISIBLEViewGONE = 0;

        // 0x3fe covers bits 1 to 9, so a pass started only by bit 0 skips every read below.
        if ((dirtyFlags & 0x3feL) != 0) {


            // 0x3b0 is bits 4, 5, 7, 8 and 9: editViewModel is needed for its text, for
            // currentlyEditing, and whenever hasCampaignCode changes, because the visibility
            // decision combines both.
            if ((dirtyFlags & 0x3b0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.editViewModel
                    viewModelEdit = viewModel.getEditViewModel();
                }

                if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModelEdit != null) {
                        // read viewModel.editViewModel.textContent
                        viewModelEditViewModelTextContent = viewModelEdit.getTextContent();
                    }
                    // Moves slot 5 onto the current textContent object, or clears it when null, so
                    // later changes to that object set bit 0x20.
                    updateRegistration(5, viewModelEditViewModelTextContent);


                    if (viewModelEditViewModelTextContent != null) {
                        // read viewModel.editViewModel.textContent.get()
                        viewModelEditViewModelTextContentGet = viewModelEditViewModelTextContent.get();
                    }
                }
                // Bits 4, 7, 8 and 9 all feed showCampaignCode and showPreHint.
                if ((dirtyFlags & 0x390L) != 0) {
                    if (viewModelEdit != null) {
                        // read viewModel.editViewModel.currentlyEditing
                        viewModelEditViewModelCurrentlyEditing = viewModelEdit.getCurrentlyEditing();
                    }
                    updateRegistration(7, viewModelEditViewModelCurrentlyEditing);


                    if (viewModelEditViewModelCurrentlyEditing != null) {
                        // read viewModel.editViewModel.currentlyEditing.get()
                        viewModelEditViewModelCurrentlyEditingGet = viewModelEditViewModelCurrentlyEditing.get();
                    }


                    // read !viewModel.editViewModel.currentlyEditing.get()
                    notCurrentlyEditing = !viewModelEditViewModelCurrentlyEditingGet;
                    // These local bits record the branch: 0x800 and 0x2000 when not editing, 0x400
                    // and 0x1000 when editing; only the first pair lets hasCampaignCode be read
                    // further down.
                    if((dirtyFlags & 0x390L) != 0) {
                        if(notCurrentlyEditing) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
            }
            // The blocks below share one pattern: own bit plus bits 8 and 9, fetch the observable,
            // re-register its slot, then read its value.
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.preHint
                    viewModelPreHint = viewModel.getPreHint();
                }
                updateRegistration(1, viewModelPreHint);


                if (viewModelPreHint != null) {
                    // read viewModel.preHint.get()
                    viewModelPreHintGet = viewModelPreHint.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read viewModel.priceText
                    viewModelPriceText = viewModel.getPriceText();
                }
                updateRegistration(2, viewModelPriceText);


                if (viewModelPriceText != null) {
                    // read viewModel.priceText.get()
                    viewModelPriceTextGet = viewModelPriceText.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getVisible();
                }
                updateRegistration(3, viewModelVisible);


                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGet = viewModelVisible.get();
                }
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelVisibleGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                viewModelVisibleViewVISIBLEViewGONE = viewModelVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    // read viewModel.buttons
                    viewModelButtons = viewModel.getButtons();
                }
                if (viewModelButtons != null) {
                    // read viewModel.buttons.backgroundColor
                    viewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
                }
                // Only the color observable is watched; buttons itself is re-read when bit 8 or 9
                // is set.
                updateRegistration(6, viewModelButtonsBackgroundColor);


                if (viewModelButtonsBackgroundColor != null) {
                    // read viewModel.buttons.backgroundColor.get()
                    viewModelButtonsBackgroundColorGet = viewModelButtonsBackgroundColor.get();
                }
            }
        }
        // hasCampaignCode is only read while not editing
        if ((dirtyFlags & 0x2800L) != 0) {
            if (viewModel != null) {
                // read viewModel.hasCampaignCode
                viewModelHasCampaignCode = viewModel.getHasCampaignCode();
            }
            // Slot 4 is re-registered only in this branch, so during a pass taken while editing it
            // keeps its previous registration.
            updateRegistration(4, viewModelHasCampaignCode);


            if (viewModelHasCampaignCode != null) {
                // read viewModel.hasCampaignCode.get()
                viewModelHasCampaignCodeGet = viewModelHasCampaignCode.get();
            }
            // 0x2000 is always set together with 0x800, so notHasCampaignCode is derived whenever
            // the not-editing branch runs.
            if ((dirtyFlags & 0x2000L) != 0) {
                // read !viewModel.hasCampaignCode.get()
                notHasCampaignCode = !viewModelHasCampaignCodeGet;
            }
        }

        // Example: not editing with hasCampaignCode true gives showCampaignCode true and
        // showPreHint false, so the code row is VISIBLE and the pre-hint GONE; not editing with no
        // code reverses them; while editing both are false and both are GONE.
        if ((dirtyFlags & 0x390L) != 0) {

            // read !viewModel.editViewModel.currentlyEditing.get() ? viewModel.hasCampaignCode.get() : false
            showCampaignCode = notCurrentlyEditing ? viewModelHasCampaignCodeGet : false;
            // read !viewModel.editViewModel.currentlyEditing.get() ? !viewModel.hasCampaignCode.get() : false
            showPreHint = notCurrentlyEditing ? notHasCampaignCode : false;
            if((dirtyFlags & 0x390L) != 0) {
                if(showCampaignCode) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x390L) != 0) {
                if(showPreHint) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


            // True maps to VISIBLE and false to GONE, so hidden views take no space in the layout.
            showCampaignCodeViewVISIBLEViewGONE = showCampaignCode ? android.view.View.VISIBLE : android.view.View.GONE;
            showPreHintViewVISIBLEViewGONE = showPreHint ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x320L) != 0) {

            // campaignCode mirrors the editor's textContent and gets null when the edit view model
            // or its text is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.campaignCode, viewModelEditViewModelTextContentGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The nested view model is handed to the included binding only when the view model
            // changed or on a full pass.
            this.editable.setViewModel(viewModelEdit);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Underlining and both click listeners never change, so they are applied only on a
            // full pass.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.fieldNameBeforeValueEntered, true);
            this.fieldNameBeforeValueEntered.setOnClickListener(mCallback116);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.remove, true);
            this.remove.setOnClickListener(mCallback117);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fieldNameBeforeValueEntered, viewModelPreHintGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Both links take their text color from buttons.backgroundColor.
            this.fieldNameBeforeValueEntered.setTextColor(viewModelButtonsBackgroundColorGet);
            this.remove.setTextColor(viewModelButtonsBackgroundColorGet);
        }
        if ((dirtyFlags & 0x390L) != 0) {

            // showPreHint and showCampaignCode are never both true, so at most one of these two is
            // shown, and both are GONE while editing.
            this.fieldNameBeforeValueEntered.setVisibility(showPreHintViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(showCampaignCodeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Hiding the root hides the whole field, including the included layout.
            this.mboundView0.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPriceTextGet);
        }
        // Runs the included binding's pending work after this pass has handed it the current edit
        // view model.
        executeBindingsOn(editable);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener got in the constructor: 1 comes from
        // fieldNameBeforeValueEntered and calls onClickEdit, 2 comes from remove and calls
        // onClickRemove; with no view model a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonCampaignCodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickEdit();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonCampaignCodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickRemove();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editable
        flag 1 (0x2L): viewModel.preHint
        flag 2 (0x4L): viewModel.priceText
        flag 3 (0x8L): viewModel.visible
        flag 4 (0x10L): viewModel.hasCampaignCode
        flag 5 (0x20L): viewModel.editViewModel.textContent
        flag 6 (0x40L): viewModel.buttons.backgroundColor
        flag 7 (0x80L): viewModel.editViewModel.currentlyEditing
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): !viewModel.editViewModel.currentlyEditing.get() ? viewModel.hasCampaignCode.get() : false
        flag 11 (0x800L): !viewModel.editViewModel.currentlyEditing.get() ? viewModel.hasCampaignCode.get() : false
        flag 12 (0x1000L): !viewModel.editViewModel.currentlyEditing.get() ? !viewModel.hasCampaignCode.get() : false
        flag 13 (0x2000L): !viewModel.editViewModel.currentlyEditing.get() ? !viewModel.hasCampaignCode.get() : false
        flag 14 (0x4000L): showPreHint ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): showPreHint ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.visible.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.visible.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): showCampaignCode ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): showCampaignCode ? View.VISIBLE : View.GONE
    flag mapping end*/
}
