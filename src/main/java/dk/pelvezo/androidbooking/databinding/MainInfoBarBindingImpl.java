/*
 * Binds an info bar layout to a MainInfoBarViewModel. Five observable fields on the view model
 * drive the bar's visibility, the close button's visibility, a left icon, a countdown label and a
 * main label, and a click on the close button is forwarded to the view model. setViewModel and
 * onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots
 * those bits and refreshes just the views whose bits are set. The constructor's invalidateAll call
 * is what makes the first pass apply the one-time tint and click listener.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

public  class MainInfoBarBindingImpl extends MainInfoBarBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no bound expressions. The two barriers land in slots 5 and 6 of the
     * bindings array, after the root and the four bound views in slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.countdown_barrier, 5);
        sViewsWithIds.put(R.id.close_barrier, 6);
    }
    /**
     * One listener is shared across every rebind. It carries source id 1 and calls back into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    public MainInfoBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the four bound views at 1 to 4 and the two barriers at 5 and
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainInfoBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable fields, matching the registration ids 0 to 4 used
        // in onFieldChange and executeBindings.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings has already used these tags to locate the views, so they are cleared here.
        this.mainInfoBar.setTag(null);
        this.mainInfoBarClose.setTag(null);
        this.mainInfoBarLeftIcon.setTag(null);
        this.mainInfoCountdownLabel.setTag(null);
        this.mainInfoLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidate bit so that the first executeBindings applies the static tint
        // and listener as well as every view-model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x40 is part of every refresh mask (0x61,
                // 0x62, 0x64, 0x68, 0x70), so this one bit refreshes all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in mDirtyFlags means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.infoBar.MainInfoBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.infoBar.MainInfoBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every refresh mask, so a new view model, or null, makes the next pass
            // re-read and re-register all five observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration in executeBindings,
        // and each slot maps to one bit. For example, slot 3 (label) sets 0x8, which is only in
        // mask 0x68, so only mainInfoLabel is refreshed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowClose((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCountDownLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOLeftDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowInfoBar((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowClose(androidx.databinding.ObservableBoolean ViewModelShowClose, int fieldId) {
        // Only fieldId 0 marks the view dirty. A notification for any other property id returns
        // false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountDownLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelCountDownLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOLeftDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelOLeftDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowInfoBar(androidx.databinding.ObservableBoolean ViewModelShowInfoBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or an observable is null: null text and
        // drawable, and false booleans, which map to View.GONE below.
        int viewModelShowCloseViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCountDownLabelGet = null;
        android.graphics.drawable.Drawable viewModelOLeftDrawableGet = null;
        java.lang.String viewModelLabelGet = null;
        int viewModelShowInfoBarViewVISIBLEViewGONE = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.infoBar.MainInfoBarViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowClose = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountDownLabel = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelOLeftDrawable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabel = null;
        int viewModelCountDownLabelGetViewModelCountDownLabelIsNotNullBoolean1View0x200x400L = 0;
        androidx.databinding.ObservableBoolean viewModelShowInfoBar = null;
        boolean viewModelShowCloseGet = false;
        boolean viewModelShowInfoBarGet = false;

        // 0x7f covers the five observable bits plus the view-model and full-invalidate bits.
        // Values are read only when one of them is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showClose
                        viewModelShowClose = viewModel.getShowClose();
                    }
                    // Registering slot 0 again on each read moves the listener to whichever
                    // ObservableBoolean the current view model returns, or drops it when that is
                    // null. Later set() calls then reach onFieldChange.
                    updateRegistration(0, viewModelShowClose);


                    if (viewModelShowClose != null) {
                        // read viewModel.showClose.get()
                        viewModelShowCloseGet = viewModelShowClose.get();
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelShowCloseGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // read viewModel.showClose.get() ? View.VISIBLE : View.GONE
                    viewModelShowCloseViewVISIBLEViewGONE = (viewModelShowCloseGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.countDownLabel
                        viewModelCountDownLabel = viewModel.getCountDownLabel();
                    }
                    updateRegistration(1, viewModelCountDownLabel);

                    if (viewModelCountDownLabel != null) {
                        // read viewModel.countDownLabel.get()
                        viewModelCountDownLabelGet = viewModelCountDownLabel.get();
                    }


                    // read viewModel.countDownLabel.get() != null
                    boolean viewModelCountDownLabelIsNotNull = (viewModelCountDownLabelGet) != (null);


                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewModelCountDownLabelIsNotNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // read viewModel.countDownLabel.get() != null ? View.VISIBLE : View.GONE
                    viewModelCountDownLabelGetViewModelCountDownLabelIsNotNullBoolean1View0x200x400L = (viewModelCountDownLabelIsNotNull) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.oLeftDrawable
                        viewModelOLeftDrawable = viewModel.getOLeftDrawable();
                    }
                    updateRegistration(2, viewModelOLeftDrawable);

                    if (viewModelOLeftDrawable != null) {
                        // read viewModel.oLeftDrawable.get()
                        viewModelOLeftDrawableGet = viewModelOLeftDrawable.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.getLabel();
                    }
                    updateRegistration(3, viewModelLabel);

                    if (viewModelLabel != null) {
                        // read viewModel.label.get()
                        viewModelLabelGet = viewModelLabel.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showInfoBar
                        viewModelShowInfoBar = viewModel.getShowInfoBar();
                    }
                    updateRegistration(4, viewModelShowInfoBar);


                    if (viewModelShowInfoBar != null) {
                        // read viewModel.showInfoBar.get()
                        viewModelShowInfoBarGet = viewModelShowInfoBar.get();
                    }
                    if((dirtyFlags & 0x70L) != 0) {
                        if(viewModelShowInfoBarGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // read viewModel.showInfoBar.get() ? View.VISIBLE : View.GONE
                    viewModelShowInfoBarViewVISIBLEViewGONE = (viewModelShowInfoBarGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Only a full invalidate reaches this block, so the tint and the click listener are set
        // once per invalidateAll rather than on every observable change.
        if ((dirtyFlags & 0x40L) != 0) {

            // The tint uses a fixed colour resource passed through setBackgroundTintIfNonWhite.
            // Whether it is applied depends on that adapter.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintIfNonWhite(this.mainInfoBar, getColorFromResource(mainInfoBar, R.color.main_button_grey));
            this.mainInfoBarClose.setOnClickListener(mCallback39);
        }
        // Example: showInfoBar.set(false) sets 0x10 through onFieldChange. The next pass sees
        // 0x10, runs only the 0x70 blocks and hides mainInfoBar with View.GONE, leaving the other
        // views untouched.
        if ((dirtyFlags & 0x70L) != 0) {

            this.mainInfoBar.setVisibility(viewModelShowInfoBarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mainInfoBarClose.setVisibility(viewModelShowCloseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mainInfoBarLeftIcon, viewModelOLeftDrawableGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainInfoCountdownLabel, viewModelCountDownLabelGet);
            this.mainInfoCountdownLabel.setVisibility(viewModelCountDownLabelGetViewModelCountDownLabelIsNotNullBoolean1View0x200x400L);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainInfoLabel, viewModelLabelGet);
        }
    }
    /**
     * sourceId is not consulted because mCallback39, created with id 1, is the only callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.main.infoBar.MainInfoBarViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickClose();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showClose
        flag 1 (0x2L): viewModel.countDownLabel
        flag 2 (0x4L): viewModel.oLeftDrawable
        flag 3 (0x8L): viewModel.label
        flag 4 (0x10L): viewModel.showInfoBar
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.showInfoBar.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showInfoBar.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.countDownLabel.get() != null ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.countDownLabel.get() != null ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.showClose.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.showClose.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
