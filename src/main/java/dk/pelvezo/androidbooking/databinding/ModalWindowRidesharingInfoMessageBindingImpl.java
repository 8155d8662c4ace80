/*
 * Binds the ridesharing info modal's call button to a ModalRidesharingInfoMessageViewModel. It
 * watches the background and foreground colours under viewModel.buttons, with one dirty bit for
 * each. setViewModel and invalidateAll set wider bits and request a rebind, and executeBindings
 * takes and clears the bits, re-reads the colours whose mask is hit, moves the registrations, and
 * applies the tint and text colour. A click on the button comes back through
 * _internalCallbackOnClick, which calls onClickNext on the current model.
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the shared click callback; with a single button, the source id is not needed to
 * dispatch.
 */
public class ModalWindowRidesharingInfoMessageBindingImpl extends ModalWindowRidesharingInfoMessageBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags: 0x1 background color, 0x2 foreground color, 0x4 view model, 0x8 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The button's listener, built with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback147;

    public ModalWindowRidesharingInfoMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers two views: index 0 is the root LinearLayout and index 1 is the call
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ModalWindowRidesharingInfoMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are registered: 0 for the background colour and 1 for the
        // foreground colour.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            );
        this.mainOrderButtonCall.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so a binding lookup on that view finds it.
        setRootTag(root);
        // listeners
        mCallback147 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which is also the only one that attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8, which is part of every mask in executeBindings, so the next pass
                // re-reads both colours and rewrites the button.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, and it goes to setViewModel; any other id returns false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.ridesharingInfo.ModalRidesharingInfoMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.ridesharingInfo.ModalRidesharingInfoMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd and 0xe, so a new model re-reads both colours and moves both
            // registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 background, 1 foreground;
        // any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelButtonsForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
        // Only fieldId 0 marks the colour dirty; other field ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsForegroundColor(androidx.databinding.ObservableInt ViewModelButtonsForegroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives mid-pass leads to
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelButtonsForegroundColor = null;
        int viewModelButtonsForegroundColorGet = 0;
        androidx.databinding.ObservableInt viewModelButtonsBackgroundColor = null;
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.ridesharingInfo.ModalRidesharingInfoMessageViewModel viewModel = mViewModel;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;
        int viewModelButtonsBackgroundColorGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                // viewModel.buttons is fetched whenever any bit is set; with a null model both
                // colours stay 0 and their registrations are dropped.
                if (viewModel != null) {
                    // read viewModel.buttons
                    viewModelButtons = viewModel.getButtons();
                }


                // Example: dirty 0x1 gives 0x1 & 0xd = 0x1, so the background is re-read, and 0x1
                // & 0xe = 0, so the foreground read is skipped.
                if ((dirtyFlags & 0xdL) != 0) {


                        if (viewModelButtons != null) {
                            // read viewModel.buttons.backgroundColor
                            viewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
                        }
                        // Passing null here removes the listener from the previous observable, so
                        // only the current model's colour reports changes.
                        updateRegistration(0, viewModelButtonsBackgroundColor);


                        if (viewModelButtonsBackgroundColor != null) {
                            // read viewModel.buttons.backgroundColor.get()
                            viewModelButtonsBackgroundColorGet = viewModelButtonsBackgroundColor.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModelButtons != null) {
                            // read viewModel.buttons.foregroundColor
                            viewModelButtonsForegroundColor = viewModelButtons.getForegroundColor();
                        }
                        updateRegistration(1, viewModelButtonsForegroundColor);


                        if (viewModelButtonsForegroundColor != null) {
                            // read viewModel.buttons.foregroundColor.get()
                            viewModelButtonsForegroundColorGet = viewModelButtonsForegroundColor.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintButton(this.mainOrderButtonCall, viewModelButtonsBackgroundColorGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener never changes, so it is set only on a full invalidation; it reads the
            // model at click time.
            this.mainOrderButtonCall.setOnClickListener(mCallback147);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no model or observable, 0 is passed as the text colour.
            this.mainOrderButtonCall.setTextColor(viewModelButtonsForegroundColorGet);
        }
    }
    /**
     * The model is read into a local once so the null check and the call use the same object; with
     * no model the click is ignored, and sourceId is not inspected.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ViewModel
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.ridesharingInfo.ModalRidesharingInfoMessageViewModel viewModel = mViewModel;



        // ViewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // ViewModel.onClickNext()
            viewModel.onClickNext();
        }
    }
}
