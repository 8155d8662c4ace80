/*
 * Binds one active-trip row to its list-item view model: status icon, status text, trip label, a
 * shared foreground color, a background tint and a click on the whole row. Five observable slots
 * each own one dirty bit, 1 << slot: statusIcon 0x1, carTripLabel 0x2, foregroundColor 0x4,
 * statusLabel 0x8 and backgroundColor 0x10. 0x20 marks a model swap and 0x40 a full invalidation.
 * Each property is read and applied only when its bit, 0x20 or 0x40 is set, so one observable's
 * change touches just the views that depend on it. A click reaches the model's onClickRow through
 * _internalCallbackOnClick.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainActiveTripsListEntryBindingImpl extends MainActiveTripsListEntryBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view ids are mapped. The constructor casts array indexes 0 to 3 to the root, trip
        // label, status text and icon.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback115;

    public MainActiveTripsListEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: the root plus the three row views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainActiveTripsListEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the observable slot count, one per property registered in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.activeTripEntryIcon.setTag(null);
        this.activeTripEntryStatus.setTag(null);
        this.activeTripEntryTripLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback115 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 sets the only bit that attaches the click listener, and it is inside the
                // 0x7f mask, so every property is also refreshed.
                mDirtyFlags = 0x40L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.activeTrips.MainActiveTripsListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.activeTrips.MainActiveTripsListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears in every property mask (0x61, 0x62, 0x64, 0x68 and 0x70), so a new
            // model re-reads all five values. It leaves the click listener as is, since that needs
            // 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the registration slot used in executeBindings. Each handler sets bit 1
        // << id; for example slot 3, the status label, sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelCarTripLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelStatusLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelStatusIcon, int fieldId) {
        // As in the other handlers below, only the whole-value id 0 counts; other ids return false
        // and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarTripLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelCarTripLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForegroundColor(androidx.databinding.ObservableInt ViewModelForegroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundColor(androidx.databinding.ObservableInt ViewModelBackgroundColor, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelForegroundColor = null;
        // Colors default to 0 when the model or observable is null. On Android, int color 0 is
        // fully transparent.
        int viewModelForegroundColorGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusLabel = null;
        android.graphics.drawable.Drawable viewModelStatusIconGet = null;
        java.lang.String viewModelStatusLabelGet = null;
        androidx.databinding.ObservableInt viewModelBackgroundColor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCarTripLabel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.activeTrips.MainActiveTripsListItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelStatusIcon = null;
        int viewModelBackgroundColorGet = 0;
        java.lang.String viewModelCarTripLabelGet = null;

        // 0x7f covers all seven bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x64 = foreground 0x4 | model 0x20 | all 0x40.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.foregroundColor
                            viewModelForegroundColor = viewModel.getForegroundColor();
                        }
                        // Each updateRegistration follows the current model's observable in its
                        // slot, or drops it when null, so stale objects stop triggering rebinds.
                        updateRegistration(2, viewModelForegroundColor);


                        if (viewModelForegroundColor != null) {
                            // read ViewModel.foregroundColor.get()
                            viewModelForegroundColorGet = viewModelForegroundColor.get();
                        }
                }
                // 0x68 = status label 0x8 | 0x20 | 0x40.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.statusLabel
                            viewModelStatusLabel = viewModel.getStatusLabel();
                        }
                        updateRegistration(3, viewModelStatusLabel);


                        if (viewModelStatusLabel != null) {
                            // read ViewModel.statusLabel.get()
                            viewModelStatusLabelGet = viewModelStatusLabel.get();
                        }
                }
                // 0x70 = background 0x10 | 0x20 | 0x40.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.backgroundColor
                            viewModelBackgroundColor = viewModel.getBackgroundColor();
                        }
                        updateRegistration(4, viewModelBackgroundColor);


                        if (viewModelBackgroundColor != null) {
                            // read ViewModel.backgroundColor.get()
                            viewModelBackgroundColorGet = viewModelBackgroundColor.get();
                        }
                }
                // 0x62 = trip label 0x2 | 0x20 | 0x40.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.carTripLabel
                            viewModelCarTripLabel = viewModel.getCarTripLabel();
                        }
                        updateRegistration(1, viewModelCarTripLabel);


                        if (viewModelCarTripLabel != null) {
                            // read ViewModel.carTripLabel.get()
                            viewModelCarTripLabelGet = viewModelCarTripLabel.get();
                        }
                }
                // 0x61 = status icon 0x1 | 0x20 | 0x40.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.statusIcon
                            viewModelStatusIcon = viewModel.getStatusIcon();
                        }
                        updateRegistration(0, viewModelStatusIcon);


                        if (viewModelStatusIcon != null) {
                            // read ViewModel.statusIcon.get()
                            viewModelStatusIconGet = viewModelStatusIcon.get();
                        }
                }
        }
        // One foreground color drives the icon tint and both text colors. Example: a
        // foregroundColor change gives dirtyFlags 0x4, which matches 0x64 here but gives zero
        // against 0x61, 0x62, 0x68 and 0x70, so only these three views are updated.
        if ((dirtyFlags & 0x64L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageTintIfNonWhite(this.activeTripEntryIcon, viewModelForegroundColorGet);
            this.activeTripEntryStatus.setTextColor(viewModelForegroundColorGet);
            this.activeTripEntryTripLabel.setTextColor(viewModelForegroundColorGet);
        }
        // A statusIcon change alone (0x1) replaces the drawable without repeating the tint call
        // above, since 0x1 & 0x64 = 0.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.activeTripEntryIcon, viewModelStatusIconGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activeTripEntryStatus, viewModelStatusLabelGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activeTripEntryTripLabel, viewModelCarTripLabelGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTint(this.mboundView0, viewModelBackgroundColorGet);
        }
        // The listener is attached only on a full invalidation. The click handler reads mViewModel
        // when the click happens, so a model swap needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setOnClickListener(mCallback115);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.main.activeTrips.MainActiveTripsListItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model bound, a click does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickRow();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusIcon
        flag 1 (0x2L): viewModel.carTripLabel
        flag 2 (0x4L): viewModel.foregroundColor
        flag 3 (0x8L): viewModel.statusLabel
        flag 4 (0x10L): viewModel.backgroundColor
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
