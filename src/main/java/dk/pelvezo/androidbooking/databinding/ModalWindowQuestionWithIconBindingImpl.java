/*
 * Keeps the question-with-icon modal in step with a ModalGenericInfoViewModel. It watches seven
 * observable values: OK text, cancel visibility, button foreground and background colours,
 * description text, title and icon. Each change sets one bit in mDirtyFlags, while setViewModel
 * and invalidateAll set wider bits and request a rebind. executeBindings then takes and clears the
 * bits under the lock, re-reads and re-registers only the observables whose mask is hit, and
 * writes those values into the views. Clicks on the two buttons return through
 * _internalCallbackOnClick, which passes Accept or Cancel to the current view model.
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the shared click callback, so both buttons use one dispatch method and are told apart
 * by the source id each OnClickListener was built with.
 */
public class ModalWindowQuestionWithIconBindingImpl extends ModalWindowQuestionWithIconBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included-layout data and no list of views found by id
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags: one bit per observed field, 0x80 view model, 0x100 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener for the OK button, built with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Listener for the cancel button, built with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback56;

    public ModalWindowQuestionWithIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers six views into an array indexed by binding position, with index 0
        // being the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ModalWindowQuestionWithIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is the number of observable slots registered later, local ids 0 to 6 in
        // onFieldChange; array slots map to title 1, icon 2, description 3, OK 4 and cancel 5.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (dk.pelvezo.androidbooking.androidviews.AutoResizeTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapping read, leaving each view's tag free.
        this.mboundView0.setTag(null);
        this.menuModalQuestionDescription.setTag(null);
        this.menuModalQuestionDescriptionCancelButton.setTag(null);
        this.menuModalQuestionDescriptionOkButton.setTag(null);
        this.menuModalQuestionIcon.setTag(null);
        this.menuModalQuestionTitle.setTag(null);
        // Links this binding to the root view so a later binding lookup on that view finds it.
        setRootTag(root);
        // listeners
        mCallback55 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        mCallback56 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass; until it runs, the views show only layout defaults and
        // neither button has a click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 is part of every mask tested in
                // executeBindings: this one bit makes every value be re-read and every view be
                // rewritten. It is also the only bit that attaches the click listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the executeBindings pass that clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, and it is routed to setViewModel; any other id returns
        // false so the caller knows this binding did not take it. A value of another type fails
        // the cast.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind that the bit triggers reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every read mask, so a new model makes executeBindings fetch each
            // observable again from it and move each registration to the new objects.
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners of this binding that property 6 changed, then asks for a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 OK text, 1
        // cancel visibility, 2 foreground colour, 3 description, 4 title, 5 icon, 6 background
        // colour; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOkButtonText((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelShowCancelButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelButtonsForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelText((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOkButtonText(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelOkButtonText, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other field id returns false and sets no bit.
        // Bit 0x1 feeds only mask 0x181, the OK-button text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCancelButton(androidx.databinding.ObservableBoolean ViewModelShowCancelButton, int fieldId) {
        // Bit 0x2 reaches only mask 0x182, the cancel button's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsForegroundColor(androidx.databinding.ObservableInt ViewModelButtonsForegroundColor, int fieldId) {
        // Bit 0x4 is in mask 0x1c4, which re-reads viewModel.buttons, and in mask 0x184, the OK
        // text colour.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelText, int fieldId) {
        // Bit 0x8 drives mask 0x188, the description text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Bit 0x10 drives mask 0x190, the title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
        // Bit 0x20 drives mask 0x1a0, the icon drawable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
        // Bit 0x40 is in masks 0x1c4 and 0x1c0, the OK button's background tint.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or an observable is null: the cancel button becomes
        // GONE, texts and icon become null, and colour 0 is passed to the tint and text colour.
        boolean viewModelGetShowCancelButtonGet = false;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelOkButtonText = null;
        java.lang.String viewModelGetTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        int viewModelGetShowCancelButtonViewVisibleViewGone = 0;
        androidx.databinding.ObservableBoolean viewModelShowCancelButton = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelText = null;
        android.graphics.drawable.Drawable viewModelGetIconGet = null;
        int viewModelButtonsBackgroundColorGet = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIcon = null;
        int viewModelButtonsForegroundColorGet = 0;
        androidx.databinding.ObservableInt viewModelButtonsForegroundColor = null;
        androidx.databinding.ObservableInt viewModelButtonsBackgroundColor = null;
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelText1 = null;
        java.lang.String viewModelGetOkButtonTextGet = null;

        // 0x1ff joins all seven field bits with the model and full-invalidate bits; when none is
        // set, every read is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // Example: only the OK text changed, so dirty is 0x1. 0x1 & 0x181 is nonzero, so
                // this block runs, while 0x182, 0x1c4, 0x188, 0x190 and 0x1a0 each give 0 and
                // their reads are skipped.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.okButtonText
                            viewModelOkButtonText = viewModel.getOkButtonText();
                        }
                        // Runs even when the model is null. With null, updateRegistration drops
                        // the listener on the previous observable; with a value, it moves the
                        // listener there, so only the current model's objects report to
                        // onFieldChange.
                        updateRegistration(0, viewModelOkButtonText);


                        if (viewModelOkButtonText != null) {
                            // read viewModel.okButtonText.get()
                            viewModelGetOkButtonTextGet = viewModelOkButtonText.get();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showCancelButton
                            viewModelShowCancelButton = viewModel.getShowCancelButton();
                        }
                        updateRegistration(1, viewModelShowCancelButton);


                        // A null observable leaves the flag false, which gives View.GONE below.
                        if (viewModelShowCancelButton != null) {
                            // read viewModel.showCancelButton.get()
                            viewModelGetShowCancelButtonGet = viewModelShowCancelButton.get();
                        }


                        if((dirtyFlags & 0x182L) != 0) {
                                if(viewModelGetShowCancelButtonGet) {
                                        dirtyFlags |= 0x400L;
                                }
                                else {
                                        dirtyFlags |= 0x200L;
                                }
                        }


                        // read viewModel.showCancelButton.get() ? View.VISIBLE : View.GONE
                        viewModelGetShowCancelButtonViewVisibleViewGone = viewModelGetShowCancelButtonGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // viewModel.buttons is read once for both colours; 0x1c4 joins foreground bit 0x4
                // and background bit 0x40 with the model and full bits.
                if ((dirtyFlags & 0x1c4L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.buttons
                            viewModelButtons = viewModel.getButtons();
                        }


                        // The inner masks choose which colour to re-read. For example, dirty 0x40
                        // gives 0x40 & 0x184 = 0, so only the background block runs.
                        if ((dirtyFlags & 0x184L) != 0) {


                                if (viewModelButtons != null) {
                                    // read viewModel.buttons.foregroundColor
                                    viewModelButtonsForegroundColor = viewModelButtons.getForegroundColor();
                                }
                                updateRegistration(2, viewModelButtonsForegroundColor);


                                if (viewModelButtonsForegroundColor != null) {
                                    // read viewModel.buttons.foregroundColor.get()
                                    viewModelButtonsForegroundColorGet = viewModelButtonsForegroundColor.get();
                                }
                        }
                        if ((dirtyFlags & 0x1c0L) != 0) {


                                if (viewModelButtons != null) {
                                    // read viewModel.buttons.backgroundColor
                                    viewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
                                }
                                // Registered under slot 6, matching case 6 in onFieldChange.
                                updateRegistration(6, viewModelButtonsBackgroundColor);


                                if (viewModelButtonsBackgroundColor != null) {
                                    // read viewModel.buttons.backgroundColor.get()
                                    viewModelButtonsBackgroundColorGet = viewModelButtonsBackgroundColor.get();
                                }
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.text
                            viewModelText = viewModel.getText();
                        }
                        // Slot 3 matches onChangeViewModelText; the same register-then-read
                        // pattern follows for the title in slot 4 and the icon in slot 5.
                        updateRegistration(3, viewModelText);


                        if (viewModelText != null) {
                            // read viewModel.text.get()
                            viewModelText1 = viewModelText.get();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(4, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelGetTitleGet = viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.icon
                            viewModelIcon = viewModel.getIcon();
                        }
                        updateRegistration(5, viewModelIcon);


                        if (viewModelIcon != null) {
                            // read viewModel.icon.get()
                            viewModelGetIconGet = viewModelIcon.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x188L) != 0) {
            // Each view write uses the same mask as its read block, so a view is touched only when
            // its value was re-read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuModalQuestionDescription, viewModelText1);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Attached only on a full invalidation: the listeners never change, and they look up
            // the model at click time.
            this.menuModalQuestionDescriptionCancelButton.setOnClickListener(mCallback56);
            this.menuModalQuestionDescriptionOkButton.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // GONE also removes the cancel button from the layout, not just from sight.
            this.menuModalQuestionDescriptionCancelButton.setVisibility(viewModelGetShowCancelButtonViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Only the OK button gets the tint and text colour; the cancel button receives just
            // its visibility and listener.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintButton(this.menuModalQuestionDescriptionOkButton, viewModelButtonsBackgroundColorGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuModalQuestionDescriptionOkButton, viewModelGetOkButtonTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.menuModalQuestionDescriptionOkButton.setTextColor(viewModelButtonsForegroundColorGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // A null drawable leaves the icon empty.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.menuModalQuestionIcon, viewModelGetIconGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuModalQuestionTitle, viewModelGetTitleGet);
        }
    }
    /**
     * sourceId is the id each OnClickListener was built with: 1 is the OK button (Accept) and 2 is
     * the cancel button (Cancel). The model is read into a local once, so the null check and the
     * call use the same object; with no model the click is ignored, and any other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoButton.Accept);
                }
                break;
            }
            case 2: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoButton.Cancel);
                }
                break;
            }
        }
    }
}
