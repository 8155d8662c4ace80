/*
 * Binds an AppTransferTaxifixAppViewModel to the taxifix app-transfer screen. It covers the
 * explanation text, header drawable, button colours and visibility, the visibility of the
 * completion and status containers, a status value on AppTransferStatusView, and the view model
 * handed to an included progress-view binding. Setters, invalidateAll and observable callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, reads only the view-model parts whose bits are set, re-registers their
 * observables and writes the matching views. The button's click goes through a numbered callback
 * that calls action on the current view model.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

/**
 * Implements the callback Listener so the button's click object can route back into
 * _internalCallbackOnClick.
 */
public class ActivityApptransferTaxifixAppBindingImpl extends ActivityApptransferTaxifixAppBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; the root in slot 0 contains the included progress-view layout,
        // which mapBindings puts in slot 7 as its own binding object instead of a plain view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"activity_apptransfer_progressview"},
            new int[] {7},
            new int[] {R.layout.activity_apptransfer_progressview});
        // No view is located by resource id; every slot comes from the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final dk.pelvezo.androidbooking.gui.view.appTransfer.AppTransferStatusView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback112;

    /**
     * mapBindings walks the inflated tree once and returns the slot array that the private
     * constructor indexes into.
     */
    public ActivityApptransferTaxifixAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityApptransferTaxifixAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 8 matches observable ids 0–7 used by updateRegistration and
        // onFieldChange; the casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (dk.pelvezo.androidbooking.databinding.ActivityApptransferProgressviewBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Each mapped view's tag is cleared once its field holds it; from here on views are
        // reached only through the fields.
        this.appTransferTaxifixButton.setTag(null);
        this.appTransferTaxifixCompletionContainer.setTag(null);
        this.appTransferTaxifixHeader.setTag(null);
        // The included binding is linked as contained by this one instead of having a tag cleared,
        // so it is rebound as part of this binding.
        setContainedBinding(this.appTransferTaxifixProgressbar);
        this.appTransferTaxifixStatusContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (dk.pelvezo.androidbooking.gui.view.appTransfer.AppTransferStatusView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback112 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x200 alone, which still matches
        // every group mask, so the first pass binds every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: pending bits can be dropped because 0x200 by itself
                // selects every update.
                mDirtyFlags = 0x200L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        appTransferTaxifixProgressbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings ends by running
        // it.
        if (appTransferTaxifixProgressbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the viewModel variable, the same id setViewModel passes to
        // notifyPropertyChanged; any other id is rejected with false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.taxifix.AppTransferTaxifixAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.taxifix.AppTransferTaxifixAppViewModel ViewModel) {
        // The field is written outside the lock; executeBindings copies it into a local once, so a
        // single pass uses one view model throughout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every group mask, so a new or null view model re-reads every property.
            // With null the locals keep their defaults: null text and drawable, GONE or INVISIBLE
            // visibility, colour 0 and status 0f.
            mDirtyFlags |= 0x100L;
        }
        // Announces property id 6; requestRebind then schedules the pass rather than running it
        // inside this call.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData with the same lifecycle.
        appTransferTaxifixProgressbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Turns the local field id given to updateRegistration into a dirty bit: id n sets 1<<n, from
     * 0 → 0x1 up to 7 → 0x80. A true return means a rebind is needed; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExplanationText((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 1 :
                return onChangeAppTransferTaxifixProgressbar((dk.pelvezo.androidbooking.databinding.ActivityApptransferProgressviewBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTransferCompleteImageVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelActionButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelButtonsForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelTransferStatusVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelTransferStatusViewModelStatus((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change an observable reports from set or notifyChange; any
     * other property id is ignored and returns false.
     */
    private boolean onChangeViewModelExplanationText(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelExplanationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is outside 0x3fd and no view write tests it, so a progress-binding change only leads
     * to executeBindingsOn at the end of the pass.
     */
    private boolean onChangeAppTransferTaxifixProgressbar(dk.pelvezo.androidbooking.databinding.ActivityApptransferProgressviewBinding AppTransferTaxifixProgressbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransferCompleteImageVisible(androidx.databinding.ObservableBoolean ViewModelTransferCompleteImageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionButtonVisible(androidx.databinding.ObservableBoolean ViewModelActionButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsForegroundColor(androidx.databinding.ObservableInt ViewModelButtonsForegroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransferStatusVisible(androidx.databinding.ObservableBoolean ViewModelTransferStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransferStatusViewModelStatus(androidx.databinding.ObservableFloat ViewModelTransferStatusViewModelStatus, int fieldId) {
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
        synchronized(this) {
            // Bits are taken and cleared in one locked step, so changes that arrive during the
            // pass set fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelExplanationTextGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelExplanationText = null;
        int viewModelTransferCompleteImageVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelTransferCompleteImageVisible = null;
        boolean viewModelTransferCompleteImageVisibleGet = false;
        dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.taxifix.AppTransferTaxifixAppViewModel viewModel = mViewModel;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;
        int viewModelButtonsForegroundColorGet = 0;
        androidx.databinding.ObservableInt viewModelButtonsForegroundColor = null;
        androidx.databinding.ObservableInt viewModelButtonsBackgroundColor = null;
        int viewModelActionButtonVisibleViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelActionButtonVisible = null;
        boolean viewModelActionButtonVisibleGet = false;
        int viewModelButtonsBackgroundColorGet = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.progress.AppTransferProgressViewModel viewModelProgressBarViewModel = null;
        android.graphics.drawable.Drawable viewModelDeprecatedAppLogo = null;
        int viewModelTransferStatusVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelTransferStatusVisible = null;
        boolean viewModelTransferStatusVisibleGet = false;
        dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.status.AppTransferTransferStatusViewModel viewModelTransferStatusViewModel = null;
        androidx.databinding.ObservableFloat viewModelTransferStatusViewModelStatus = null;
        float viewModelTransferStatusViewModelStatusGet = 0f;

        // 0x3fd is every bit from 0x1 to 0x200 except 0x2, i.e. any reason to read from the view
        // model.
        if ((dirtyFlags & 0x3fdL) != 0) {


            // 0x301 means full invalidate, new view model, or explanationText changed.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.explanationText
                        viewModelExplanationText = viewModel.getExplanationText();
                    }
                    // Called even when the observable is null, so slot 0 stops listening to the
                    // previous view model's observable.
                    updateRegistration(0, viewModelExplanationText);


                    if (viewModelExplanationText != null) {
                        // read viewModel.explanationText.get()
                        viewModelExplanationTextGet = viewModelExplanationText.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transferCompleteImageVisible
                        viewModelTransferCompleteImageVisible = viewModel.getTransferCompleteImageVisible();
                    }
                    updateRegistration(2, viewModelTransferCompleteImageVisible);


                    if (viewModelTransferCompleteImageVisible != null) {
                        // read viewModel.transferCompleteImageVisible.get()
                        viewModelTransferCompleteImageVisibleGet = viewModelTransferCompleteImageVisible.get();
                    }


                    // read (viewModel.transferCompleteImageVisible.get()) ? (View.VISIBLE) : (View.GONE)
                    viewModelTransferCompleteImageVisibleViewVISIBLEViewGONE = ((viewModelTransferCompleteImageVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Bits 0x1000 and 0x2000 go only into the local copy and record which visibility
                // branch was taken; mDirtyFlags is not touched.
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelTransferCompleteImageVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // buttons is read once and shared by the foreground read (0x310) and the background
            // read (0x320). Example: only the background colour changed, so dirty is 0x20 and
            // 0x310 fails; the foreground is neither read nor written, and setTextColor is skipped
            // by the same mask.
            if ((dirtyFlags & 0x330L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttons
                        viewModelButtons = viewModel.getButtons();
                    }


                    if ((dirtyFlags & 0x310L) != 0) {

                            if (viewModelButtons != null) {
                                // read viewModel.buttons.foregroundColor
                                viewModelButtonsForegroundColor = viewModelButtons.getForegroundColor();
                            }
                            updateRegistration(4, viewModelButtonsForegroundColor);


                            if (viewModelButtonsForegroundColor != null) {
                                // read viewModel.buttons.foregroundColor.get()
                                viewModelButtonsForegroundColorGet = viewModelButtonsForegroundColor.get();
                            }
                    }
                    if ((dirtyFlags & 0x320L) != 0) {

                            if (viewModelButtons != null) {
                                // read viewModel.buttons.backgroundColor
                                viewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
                            }
                            updateRegistration(5, viewModelButtonsBackgroundColor);


                            if (viewModelButtonsBackgroundColor != null) {
                                // read viewModel.buttons.backgroundColor.get()
                                viewModelButtonsBackgroundColorGet = viewModelButtonsBackgroundColor.get();
                            }
                    }
            }
            // Unlike the other visibility values, false maps to INVISIBLE here, so the hidden
            // button keeps its layout space.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionButtonVisible
                        viewModelActionButtonVisible = viewModel.getActionButtonVisible();
                    }
                    updateRegistration(3, viewModelActionButtonVisible);


                    if (viewModelActionButtonVisible != null) {
                        // read viewModel.actionButtonVisible.get()
                        viewModelActionButtonVisibleGet = viewModelActionButtonVisible.get();
                    }


                    // read (viewModel.actionButtonVisible.get()) ? (View.VISIBLE) : (View.INVISIBLE)
                    viewModelActionButtonVisibleViewVISIBLEViewINVISIBLE = ((viewModelActionButtonVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelActionButtonVisibleGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // progressBarViewModel and deprecatedAppLogo are not observed, so only a full
            // invalidate or a new view model (0x300) refreshes them.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressBarViewModel
                        viewModelProgressBarViewModel = viewModel.getProgressBarViewModel();
                        // read viewModel.deprecatedAppLogo
                        viewModelDeprecatedAppLogo = viewModel.getDeprecatedAppLogo();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transferStatusVisible
                        viewModelTransferStatusVisible = viewModel.getTransferStatusVisible();
                    }
                    updateRegistration(6, viewModelTransferStatusVisible);


                    if (viewModelTransferStatusVisible != null) {
                        // read viewModel.transferStatusVisible.get()
                        viewModelTransferStatusVisibleGet = viewModelTransferStatusVisible.get();
                    }


                    // read (viewModel.transferStatusVisible.get()) ? (View.VISIBLE) : (View.GONE)
                    viewModelTransferStatusVisibleViewVISIBLEViewGONE = ((viewModelTransferStatusVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelTransferStatusVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // status sits one level down; if transferStatusViewModel is null, slot 7 is
            // unregistered and status binds as 0f. A replaced transferStatusViewModel is picked up
            // only on 0x100 or 0x200, since that reference itself is not observed.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transferStatusViewModel
                        viewModelTransferStatusViewModel = viewModel.getTransferStatusViewModel();
                    }


                    if (viewModelTransferStatusViewModel != null) {
                        // read viewModel.transferStatusViewModel.status
                        viewModelTransferStatusViewModelStatus = viewModelTransferStatusViewModel.getStatus();
                    }
                    updateRegistration(7, viewModelTransferStatusViewModelStatus);


                    if (viewModelTransferStatusViewModelStatus != null) {
                        // read viewModel.transferStatusViewModel.status.get()
                        viewModelTransferStatusViewModelStatusGet = viewModelTransferStatusViewModelStatus.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x320L) != 0) {

            // Writes follow all reads, each guarded by the same mask as its read, so a view is
            // written only when its value was recomputed in this pass.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintButton(this.appTransferTaxifixButton, viewModelButtonsBackgroundColorGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Only bit 0x200 attaches the listener; setViewModel needs no re-attach because the
            // callback reads mViewModel at click time.
            this.appTransferTaxifixButton.setOnClickListener(mCallback112);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.appTransferTaxifixButton.setTextColor(viewModelButtonsForegroundColorGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.appTransferTaxifixButton.setVisibility(viewModelActionButtonVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.appTransferTaxifixCompletionContainer.setVisibility(viewModelTransferCompleteImageVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.appTransferTaxifixHeader, viewModelDeprecatedAppLogo);
            // Hands the progress view model to the included binding, which executeBindingsOn below
            // runs in this same pass.
            this.appTransferTaxifixProgressbar.setViewModel(viewModelProgressBarViewModel);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.appTransferTaxifixStatusContainer.setVisibility(viewModelTransferStatusVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelExplanationTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.mboundView5.setStatus(viewModelTransferStatusViewModelStatusGet);
        }
        // Runs the included binding last, after it may have received a new view model above; this
        // also covers progress-only changes signalled by bit 0x2.
        executeBindingsOn(appTransferTaxifixProgressbar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.taxifix.AppTransferTaxifixAppViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked; 1 is the only callback id this binding creates.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // With no view model set, the click does nothing.
            viewModel.action();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
