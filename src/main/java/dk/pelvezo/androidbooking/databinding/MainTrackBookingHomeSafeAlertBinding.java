/*
 * Exposes the four id-bearing views of the main_track_booking_home_safe_alert layout (a
 * ConstraintLayout container, a SwitchCompat, an icon ImageView and a label TextView) together
 * with a bindable MainTrackHomeSafeAlertViewModel. Static inflate and bind methods return the
 * subclass that implements setViewModel and writes mViewModel. This class itself only stores the
 * views and reads the view model back.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MainTrackBookingHomeSafeAlertBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainOrderTrackComponent;
    /**
     * The switch is exposed directly; this class wires no checked-change handling to it.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchButton;
    @NonNull
    public final android.widget.ImageView trackHomeSafeAlertIcon;
    @NonNull
    public final android.widget.TextView trackHomeSafeAlertLabel;
    @Bindable
    protected dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackHomeSafeAlertViewModel mViewModel;

    protected MainTrackBookingHomeSafeAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout mainOrderTrackComponent
        , androidx.appcompat.widget.SwitchCompat switchButton
        , android.widget.ImageView trackHomeSafeAlertIcon
        , android.widget.TextView trackHomeSafeAlertLabel
    ) {
        // Views are stored exactly as passed; parameter order is the only link between each
        // argument and its field.
        super(_bindingComponent, _root, _localFieldCount);
        this.mainOrderTrackComponent = mainOrderTrackComponent;
        this.switchButton = switchButton;
        this.trackHomeSafeAlertIcon = trackHomeSafeAlertIcon;
        this.trackHomeSafeAlertLabel = trackHomeSafeAlertLabel;
    }

    public abstract void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackHomeSafeAlertViewModel viewModel);
    @Nullable
    public dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackHomeSafeAlertViewModel getViewModel() {
        // Null until a view model is set, and again after null is set.
        return mViewModel;
    }

    @NonNull
    public static MainTrackBookingHomeSafeAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Every non-deprecated overload supplies DataBindingUtil.getDefaultComponent(), so callers
        // never pass a component themselves.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainTrackBookingHomeSafeAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MainTrackBookingHomeSafeAlertBinding)ViewDataBinding.inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.main_track_booking_home_safe_alert, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainTrackBookingHomeSafeAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainTrackBookingHomeSafeAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment; the caller places the returned root view.
        return (MainTrackBookingHomeSafeAlertBinding)ViewDataBinding.inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.main_track_booking_home_safe_alert, null, false, bindingComponent);
    }
    @NonNull
    public static MainTrackBookingHomeSafeAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainTrackBookingHomeSafeAlertBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from
        // main_track_booking_home_safe_alert.
        return (MainTrackBookingHomeSafeAlertBinding)bind(bindingComponent, view, dk.pelvezo.androidbooking.R.layout.main_track_booking_home_safe_alert);
    }
}
