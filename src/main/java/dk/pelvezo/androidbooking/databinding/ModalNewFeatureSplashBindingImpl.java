/*
 * Binds a modal layout of seven views to a ModalGenericInfoViewModel: an icon, a title, a body
 * text, two buttons whose labels and colours come from observable fields, and a close image. The
 * view model arrives through setViewModel or setVariable, which set a dirty bit and request a
 * rebind. Changes inside the model arrive through onFieldChange, which marks the bit for that one
 * field. executeBindings then copies and clears the bits, reads only the affected observables,
 * re-registers them for change tracking and pushes their values into the views. Clicks come back
 * through _internalCallbackOnClick, which maps each clickable view to an Accept or Cancel call on
 * the model.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ModalNewFeatureSplashBindingImpl extends ModalNewFeatureSplashBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are passed as null to mapBindings, so no included layouts and no extra
     * id-to-index entries are supplied when the views are collected.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bindings index 2; receives the icon drawable and its content description.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Bindings index 3; receives the title text and a visibility that depends on whether the title
     * is present.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Bindings index 4; receives the body text only.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Bindings index 5; receives the OK label, the background tint, the text colour and the Accept
     * click.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * Bindings index 6; receives the cancel label and a Cancel click, but no colours.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback148;
    /**
     * The suffixes do not match the source ids: mCallback148 carries id 1 for closeAction, this
     * one carries id 3 for mboundView6, and mCallback149 carries id 2 for mboundView5.
     */
    private final android.view.View.OnClickListener mCallback150;
    private final android.view.View.OnClickListener mCallback149;

    /**
     * The 7 is the number of views in the bindings array, indices 0 to 6, which the private
     * constructor unpacks.
     */
    public ModalNewFeatureSplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 is the number of observable slots, matching onFieldChange cases 0 to 7 and the
     * updateRegistration slots used in executeBindings. bindings[1] goes to the superclass as
     * closeAction.
     */
    private ModalNewFeatureSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.closeAction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback148 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        mCallback150 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 3);
        mCallback149 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        // This must come after the listeners are created, because the first executeBindings
        // attaches them under flag 0x200.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x200 instead of OR-ing it in. Every mask tested in executeBindings
     * includes 0x200, so the next pass re-reads every field and also reattaches the click
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, meaning a change or an invalidation has not yet
     * been applied by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 6 is accepted; its value is cast and handed to setViewModel. Any other id
     * returns false and leaves the binding unchanged, and a value of the wrong type fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 is part of every field mask (0x301, 0x302, 0x304, 0x308, 0x310, 0x320, 0x340,
     * 0x380). A new model therefore makes the next pass re-read every observable from it, but the
     * 0x200 listener block stays skipped. Property observers are told about id 6, the same id
     * setVariable accepts.
     */
    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateRegistration. For example,
     * slot 3 (the buttons' foreground colour) sets 0x8, and the next pass reruns only the blocks
     * whose mask includes 0x8. A true return reports that a rebind is needed; an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOkButtonText((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelCancelButtonText((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelIconContentDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelButtonsForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelText((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 7 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the bit; any other property id returns
     * false and triggers nothing. The seven handlers below follow the same rule, each with its own
     * bit from 0x2 to 0x80.
     */
    private boolean onChangeViewModelOkButtonText(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelOkButtonText, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelButtonText(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelCancelButtonText, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconContentDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelIconContentDescription, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsForegroundColor(androidx.databinding.ObservableInt ViewModelButtonsForegroundColor, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelText, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and cleared in one locked step. A change that arrives while the views
     * are being updated therefore sets fresh bits for the following pass and is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null or 0. When the model or one of its observables is null, the
        // view receives null text, a null drawable or colour 0.
        java.lang.String viewModelOkButtonTextGet = null;
        java.lang.String viewModelCancelButtonTextGet = null;
        java.lang.String viewModelIconContentDescriptionGet = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;
        java.lang.String viewModelTextGet = null;
        java.lang.String viewModelTitleGet = null;
        int viewModelButtonsForegroundColorGet = 0;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelOkButtonText = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelCancelButtonText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIconContentDescription = null;
        androidx.databinding.ObservableInt viewModelButtonsForegroundColor = null;
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelButtonsBackgroundColor = null;
        int viewModelButtonsBackgroundColorGet = 0;
        android.graphics.drawable.Drawable viewModelIconGet = null;
        boolean viewModelTitleNull = false;
        int viewModelTitleNullViewModelTitleViewVISIBLEViewGONE = 0;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIcon = null;

        // 0x3ff covers flags 0 through 9; if none is set, no reads from the model are needed.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Example: after onFieldChange for slot 0, dirtyFlags is 0x1. Since 0x1 & 0x301 is
            // nonzero, only the OK label is re-read, and the matching 0x301 block further down
            // sets mboundView5's text.
            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.okButtonText
                    viewModelOkButtonText = viewModel.getOkButtonText();
                }
                // Points slot 0 at the model's current okButtonText object, so tracking follows a
                // swapped model or a replaced observable.
                updateRegistration(0, viewModelOkButtonText);


                if (viewModelOkButtonText != null) {
                    // read viewModel.okButtonText.get()
                    viewModelOkButtonTextGet = viewModelOkButtonText.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cancelButtonText
                    viewModelCancelButtonText = viewModel.getCancelButtonText();
                }
                // Slot 1 tracks cancelButtonText; a later change there sets 0x2.
                updateRegistration(1, viewModelCancelButtonText);


                if (viewModelCancelButtonText != null) {
                    // read viewModel.cancelButtonText.get()
                    viewModelCancelButtonTextGet = viewModelCancelButtonText.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.iconContentDescription
                    viewModelIconContentDescription = viewModel.getIconContentDescription();
                }
                // Slot 2 tracks iconContentDescription; a later change there sets 0x4.
                updateRegistration(2, viewModelIconContentDescription);


                if (viewModelIconContentDescription != null) {
                    // read viewModel.iconContentDescription.get()
                    viewModelIconContentDescriptionGet = viewModelIconContentDescription.get();
                }
            }
            // 0x388 joins both colour masks so the shared buttons object is read once for either
            // colour; each colour then has its own inner check.
            if ((dirtyFlags & 0x388L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttons
                    viewModelButtons = viewModel.getButtons();
                }

                if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModelButtons != null) {
                        // read viewModel.buttons.foregroundColor
                        viewModelButtonsForegroundColor = viewModelButtons.getForegroundColor();
                    }
                    // Slot 3 tracks the foreground colour observable of the buttons object just
                    // read.
                    updateRegistration(3, viewModelButtonsForegroundColor);


                    if (viewModelButtonsForegroundColor != null) {
                        // read viewModel.buttons.foregroundColor.get()
                        viewModelButtonsForegroundColorGet = viewModelButtonsForegroundColor.get();
                    }
                }
                if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModelButtons != null) {
                        // read viewModel.buttons.backgroundColor
                        viewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
                    }
                    // Slot 7 tracks the background colour; a later change there sets 0x80 and
                    // reruns only the tint step.
                    updateRegistration(7, viewModelButtonsBackgroundColor);


                    if (viewModelButtonsBackgroundColor != null) {
                        // read viewModel.buttons.backgroundColor.get()
                        viewModelButtonsBackgroundColorGet = viewModelButtonsBackgroundColor.get();
                    }
                }
            }
            // Slot 4 tracks the body text; a later change there sets 0x10.
            if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
                updateRegistration(4, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextGet = viewModelText.get();
                }
            }
            // Besides the text, the title block derives a visibility: VISIBLE when title.get()
            // returns non-null, and GONE when the model, the observable or its value is null.
            if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(5, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }


                // read (viewModel.title.get()) != null
                viewModelTitleNull = (viewModelTitleGet) != (null);
            // Records in the local copy which side of the title check applies: 0x800 for a present
            // title and 0x400 for an absent one, as the flag mapping lists.
            if((dirtyFlags & 0x320L) != 0) {
                if(viewModelTitleNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }



                // read (viewModel.title.get()) != null ? View.VISIBLE : View.GONE
                viewModelTitleNullViewModelTitleViewVISIBLEViewGONE = ((viewModelTitleNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 6 tracks the icon drawable; a later change there sets 0x40.
            if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                }
                updateRegistration(6, viewModelIcon);


                if (viewModelIcon != null) {
                    // read viewModel.icon.get()
                    viewModelIconGet = viewModelIcon.get();
                }
            }
        }
        // Within this class only invalidateAll sets 0x200. Listeners are therefore attached on the
        // first pass after construction and after each later invalidateAll, not when the model
        // changes.
        if ((dirtyFlags & 0x200L) != 0) {

            this.closeAction.setOnClickListener(mCallback148);
            this.mboundView5.setOnClickListener(mCallback149);
            this.mboundView6.setOnClickListener(mCallback150);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelIconGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The content description is written only when getBuildSdkInt() reports 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.mboundView2.setContentDescription(viewModelIconContentDescriptionGet);
            }
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Text and visibility come from the same read, so an absent title both clears and
            // hides mboundView3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGet);
            this.mboundView3.setVisibility(viewModelTitleNullViewModelTitleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTextGet);
        }
        // Only mboundView5 is tinted and given a text colour; mboundView6 receives just its label.
        if ((dirtyFlags & 0x380L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintButton(this.mboundView5, viewModelButtonsBackgroundColorGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelOkButtonTextGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView5.setTextColor(viewModelButtonsForegroundColorGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCancelButtonTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel viewModel = mViewModel;



        // The model is copied to a local first, so the null check and the call use the same object
        // even if setViewModel runs in between. With no model, a click does nothing. Source 1
        // (closeAction) and source 3 (mboundView6) both report Cancel; source 2 (mboundView5)
        // reports Accept.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoButton.Cancel);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoButton.Cancel);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoButton.Accept);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.okButtonText
        flag 1 (0x2L): viewModel.cancelButtonText
        flag 2 (0x4L): viewModel.iconContentDescription
        flag 3 (0x8L): viewModel.buttons.foregroundColor
        flag 4 (0x10L): viewModel.text
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.icon
        flag 7 (0x80L): viewModel.buttons.backgroundColor
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.title == null, View.GONE
        flag 11 (0x800L): viewModel.title != null, View.VISIBLE
    flag mapping end*/
}
