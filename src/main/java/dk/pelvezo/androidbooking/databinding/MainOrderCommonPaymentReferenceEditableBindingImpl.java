/*
 * Binds a MainOrderCommonReferenceViewModel to the reference layout, which holds an underlined
 * add-reference text that forwards clicks to the view model, a size/overflow label, and an
 * included editable text field fed by getEditViewModel(). Each observable the layout reads gets a
 * numbered slot. A change to it sets that slot's bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits and rewrites only the views whose masks intersect
 * them. setViewModel sets 0x100, which reaches every view update except the one-time setup, and
 * invalidateAll sets 0x200, which every mask includes. The included binding is invalidated,
 * checked for pending work, given the lifecycle owner and executed alongside this one.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

public class MainOrderCommonPaymentReferenceEditableBindingImpl extends MainOrderCommonPaymentReferenceEditableBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots are used. The include list attached to index 0, the root
        // ConstraintLayout, places the editable text field layout in slot 3, and sViewsWithIds is
        // null because no further views are looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"main_order_common_editable_text_field_with_overflow"},
            new int[] {3},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_order_common_editable_text_field_with_overflow});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root to fill a four-element array of views and included bindings in slot
     * order, which the private constructor then unpacks.
     */
    public MainOrderCommonPaymentReferenceEditableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainOrderCommonPaymentReferenceEditableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed-field slots, 0 to 7, shared by onFieldChange and
        // updateRegistration. Array slot 1 is addReference, slot 3 the editable binding and slot 2
        // referenceSize.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[1]
            , (dk.pelvezo.androidbooking.databinding.MainOrderCommonEditableTextFieldWithOverflowBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views, now that the views are captured in
        // fields.
        this.addReference.setTag(null);
        // Registers editable as a child of this binding, so rebind requests from the included
        // layout are routed through this one.
        setContainedBinding(this.editable);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.referenceSize.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on that view finds
        // it.
        setRootTag(root);
        // listeners
        mCallback61 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // The click callback must already exist here, because the first pass scheduled by this
        // call attaches mCallback61 to addReference.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x200. Every mask in executeBindings
                // includes it (for example 0x200 & 0x3fe = 0x200), so the next pass rereads every
                // observable and also underlines addReference and attaches its listener.
                mDirtyFlags = 0x200L;
        }
        // Invalidates the included layout as well, so its views are fully refreshed in the same
        // pass.
        editable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any own bit is set, including bit 0x1 raised by the included
            // binding, or if the included binding reports work of its own.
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
        // 6 is the variable id for viewModel and matches notifyPropertyChanged(6) in setViewModel;
        // any other id leaves all state unchanged and returns false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonReferenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonReferenceViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // ORs under the lock so bits set concurrently by observers are kept. Every mask except
            // the 0x200-only one contains 0x100, so a new view model refreshes all views and the
            // included view model without reattaching the click listener.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding's viewModel property, then schedules a rebind instead
        // of updating views immediately.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes with the same lifecycle as this one.
        editable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 editable, 1 preHint, 2 visible,
        // 3 to 6 the edit view model's values, 7 the buttons color. Each slot n sets bit 1<<n, and
        // a true return lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEditable((dk.pelvezo.androidbooking.databinding.MainOrderCommonEditableTextFieldWithOverflowBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPreHint((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelEditViewModelOverflowed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelEditViewModelOverflowTextVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelEditViewModelTextFieldVisible((dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty) object, fieldId);
            case 6 :
                return onChangeViewModelEditViewModelOverflowText((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditable(dk.pelvezo.androidbooking.databinding.MainOrderCommonEditableTextFieldWithOverflowBinding Editable, int fieldId) {
        // Only a change reported with field id 0 sets the bit; any other field id is ignored and
        // returns false. The same rule holds in every onChange handler below.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreHint(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelPreHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditViewModelOverflowed(androidx.databinding.ObservableBoolean ViewModelEditViewModelOverflowed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditViewModelOverflowTextVisible(androidx.databinding.ObservableBoolean ViewModelEditViewModelOverflowTextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditViewModelTextFieldVisible(dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty ViewModelEditViewModelTextFieldVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditViewModelOverflowText(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelEditViewModelOverflowText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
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
        // Snapshots and clears the bits under the lock, so changes that arrive while views are
        // being written set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor = null;
        androidx.databinding.ObservableBoolean ViewModelEditViewModelOverflowTextVisible = null;
        int ViewModelButtonsBackgroundColorGetBackgroundColor = 0;
        java.lang.String viewModelEditViewModelOverflowTextGet = null;
        java.lang.String viewModelPreHintGet = null;
        // Reads mViewModel once, so the whole pass works against one view model even if
        // setViewModel runs meanwhile.
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonReferenceViewModel viewModel = mViewModel;
        int viewModelEditViewModelTextFieldVisibleViewVISIBLEViewGONE = 0;
        int viewModelVisibleViewGONEViewVISIBLE = 0;
        boolean viewModelVisibleGet = false;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelEditViewModelOverflowText = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.EditableTextWithOverflowViewModel viewModelEditViewModel = null;
        int colorValueAndroidColorMainCommentOverflowRedColorMainCommentPassiveGrey = 0;
        int viewModelEditViewModelOverflowTextVisibleViewVISIBLEViewGONE = 0;
        dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty ViewModelEditViewModelTextFieldVisible = null;
        androidx.databinding.ObservableBoolean ViewModelEditViewModelOverflowed = null;
        boolean viewModelEditViewModelTextFieldVisible = false;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelPreHint = null;
        androidx.databinding.ObservableBoolean ViewModelVisible = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;
        boolean viewModelEditViewModelOverflowed = false;
        boolean viewModelEditViewModelOverflowTextVisible = false;

        // 0x3fe covers every bit except 0x1. When viewModel is null, viewModelEditViewModel stays
        // null and every value read through it keeps its default of false, null or 0.
        if ((dirtyFlags & 0x3feL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getEditViewModel()
                    viewModelEditViewModel = viewModel.getEditViewModel();
                }


                // 0x308 combines an overflowed change, a new view model and a full refresh.
                if ((dirtyFlags & 0x308L) != 0) {

                        if (viewModelEditViewModel != null) {
                            // read viewModel.editViewModel.overflowed
                            ViewModelEditViewModelOverflowed = viewModelEditViewModel.getOverflowed();
                        }
                        // Points slot 3 at the current overflowed observable, dropping the
                        // listener on any previous one; with null nothing is observed, so later
                        // flips of the new value set bit 0x8.
                        updateRegistration(3, ViewModelEditViewModelOverflowed);


                        // If the observable is missing, overflowed stays false and referenceSize
                        // gets the passive grey; if it is true, referenceSize gets the overflow
                        // red. Both colors are resolved through referenceSize's context.
                        if (ViewModelEditViewModelOverflowed != null) {
                            // read viewModel.editViewModel.overflowed.get()
                            viewModelEditViewModelOverflowed = ViewModelEditViewModelOverflowed.get();
                        }
                    if((dirtyFlags & 0x308L) != 0) {
                        if(viewModelEditViewModelOverflowed) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read viewModelEditViewModelOverflowed? @color/main_comment_overflow_red : @color/main_comment_passive_grey
                    colorValueAndroidColorMainCommentOverflowRedColorMainCommentPassiveGrey = ((viewModelEditViewModelOverflowed) ? (getColorFromResource(referenceSize, R.color.main_comment_overflow_red)) : (getColorFromResource(referenceSize, R.color.main_comment_passive_grey)));
                }
                // overflowTextVisible decides referenceSize's visibility: true gives VISIBLE,
                // while false or a missing observable gives GONE.
                if ((dirtyFlags & 0x310L) != 0) {

                        if (viewModelEditViewModel != null) {
                            // read viewModel.editViewModel.overflowTextVisible
                            ViewModelEditViewModelOverflowTextVisible = viewModelEditViewModel.getOverflowTextVisible();
                        }
                        updateRegistration(4, ViewModelEditViewModelOverflowTextVisible);


                        if (ViewModelEditViewModelOverflowTextVisible != null) {
                            // read viewModel.editViewModel.overflowTextVisible.get()
                            viewModelEditViewModelOverflowTextVisible = ViewModelEditViewModelOverflowTextVisible.get();
                        }
                    if((dirtyFlags & 0x310L) != 0) {
                        if(viewModelEditViewModelOverflowTextVisible) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read viewModelEditViewModelOverflowTextVisible ? View.VISIBLE : View.GONE
                    viewModelEditViewModelOverflowTextVisibleViewVISIBLEViewGONE = ((viewModelEditViewModelOverflowTextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x320L) != 0) {

                        if (viewModelEditViewModel != null) {
                            // read viewModel.editViewModel.textFieldVisible
                            ViewModelEditViewModelTextFieldVisible = viewModelEditViewModel.getTextFieldVisible();
                        }
                        updateRegistration(5, ViewModelEditViewModelTextFieldVisible);


                        // The test is inverted, so addReference shows only while the text field is
                        // hidden. textFieldVisible true gives GONE; false or missing gives
                        // VISIBLE.
                        if (ViewModelEditViewModelTextFieldVisible != null) {
                            // read viewModel.editViewModel.textFieldVisible.get()
                            viewModelEditViewModelTextFieldVisible = ViewModelEditViewModelTextFieldVisible.get();
                        }
                    if((dirtyFlags & 0x320L) != 0) {
                        if(viewModelEditViewModelTextFieldVisible) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                    // read !viewModelEditViewModelTextFieldVisible ? View.VISIBLE : View.GONE
                    viewModelEditViewModelTextFieldVisibleViewVISIBLEViewGONE = ((!viewModelEditViewModelTextFieldVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // overflowText stays null when the edit view model or its observable is missing,
                // and referenceSize's text is then set to null.
                if ((dirtyFlags & 0x340L) != 0) {

                        if (viewModelEditViewModel != null) {
                            // read viewModel.editViewModel.overflowText
                            ViewModelEditViewModelOverflowText = viewModelEditViewModel.getOverflowText();
                        }
                        updateRegistration(6, ViewModelEditViewModelOverflowText);


                        if (ViewModelEditViewModelOverflowText != null) {
                            // read viewModel.editViewModel.overflowText.get()
                            viewModelEditViewModelOverflowTextGet = ViewModelEditViewModelOverflowText.get();
                        }
                }
        }

        // preHint comes from the view model itself, not the edit view model, so it has its own
        // mask, 0x302, and feeds addReference's text.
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
        // A missing view model or a false visible flag gives GONE for the root ConstraintLayout,
        // hiding the whole layout.
        if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visible
                    ViewModelVisible = viewModel.getVisible();
                }
                updateRegistration(2, ViewModelVisible);


                if (ViewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGet = ViewModelVisible.get();
                }
            if((dirtyFlags & 0x304L) != 0) {
                if(viewModelVisibleGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


            // read viewModel.visible.get() ? View.VISIBLE : View.GONE
            viewModelVisibleViewGONEViewVISIBLE = ((viewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only the ObservableInt in slot 7 is observed, not getButtons() itself. If either is
        // null, the color stays 0 and that value becomes addReference's text color.
        if ((dirtyFlags & 0x380L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getButtons()
                    viewModelButtons = viewModel.getButtons();
                }
                if (viewModelButtons != null) {
                    // read viewModel.getButtons().getBackgroundColor()
                    ViewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
                }
                updateRegistration(7, ViewModelButtonsBackgroundColor);


                if (ViewModelButtonsBackgroundColor != null) {
                    // read viewModel.getButtons().getBackgroundColor().get()
                    ViewModelButtonsBackgroundColorGetBackgroundColor = ViewModelButtonsBackgroundColor.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
            // Runs only when 0x200 is present, that is after invalidateAll, because the underline
            // and the click listener never depend on the view model.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.addReference, true);
            this.addReference.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addReference, viewModelPreHintGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.addReference.setTextColor(ViewModelButtonsBackgroundColorGetBackgroundColor);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.addReference.setVisibility(viewModelEditViewModelTextFieldVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The included binding is handed a new edit view model only on a view-model change or
            // a full refresh; changes to the edit view model's observables alone do not reassign
            // it.
            this.editable.setViewModel(viewModelEditViewModel);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.mboundView0.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referenceSize, viewModelEditViewModelOverflowTextGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.referenceSize.setTextColor(colorValueAndroidColorMainCommentOverflowRedColorMainCommentPassiveGrey);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.referenceSize.setVisibility(viewModelEditViewModelOverflowTextVisibleViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending updates after this binding's own view writes, within
        // the same pass.
        executeBindingsOn(editable);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.onClickEdit()
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonReferenceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not consulted because mCallback61, with id 1, is the only click callback; a
        // click with no view model bound does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickEdit();
        }
    }
    /* flag mapping
        flag 0 (0x1L): editable
        flag 1 (0x2L): viewModel.preHint
        flag 2 (0x4L): viewModel.visible
        flag 3 (0x8L): viewModel.editViewModel.overflowed
        flag 4 (0x10L): viewModel.editViewModel.overflowTextVisible
        flag 5 (0x20L): viewModel.editViewModel.textFieldVisible
        flag 6 (0x40L): viewModel.editViewModel.overflowText
        flag 7 (0x80L): viewModel.buttons.backgroundColor
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.editViewModel.overflowTextVisible is false
        flag 11 (0x800L): viewModel.editViewModel.overflowTextVisible is true
        flag 12 (0x1000L): viewModel.visible is false
        flag 13 (0x2000L): viewModel.visible is true
        flag 14 (0x4000L): viewModel.editViewModel.overflowed is false
        flag 15 (0x8000L): viewModel.editViewModel.overflowed is true
        flag 16 (0x10000L): viewModel.editViewModel.textFieldVisible is true
        flag 17 (0x20000L): viewModel.editViewModel.textFieldVisible is false
    flag mapping end*/
}
