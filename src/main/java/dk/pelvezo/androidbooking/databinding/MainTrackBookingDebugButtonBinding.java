/*
 * Wraps one text view of a trip-state layout together with a booking view model. Its inflate and
 * bind factories all resolve to the same layout id. Overloads without a component fetch the
 * default component and call the deprecated variant that takes it explicitly. The concrete
 * subclass supplies setViewModel and is responsible for filling mViewModel.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel;

/**
 * Holds the views of layout main_track_booking_debug_button.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MainTrackBookingDebugButtonBinding extends ViewDataBinding {
    /**
     * The single view this layout exposes by id. It is assigned once in the constructor.
     */
    @NonNull
    public final TextView mainTrackDebugTripState;
    @Bindable
    protected MainTrackBookingViewModel mViewModel;

    /**
     * The text view comes from the subclass, which finds it in the inflated tree. The int is how
     * many observables the subclass tracks.
     */
    protected MainTrackBookingDebugButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView mainTrackDebugTripState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainTrackDebugTripState = mainTrackDebugTripState;
    }

    /**
     * Whether setting a new model refreshes the text view depends on the implementing class.
     */
    public abstract void setViewModel(@Nullable MainTrackBookingViewModel viewModel);

    @Nullable
    public MainTrackBookingViewModel getViewModel() {
        // Returns the field as it is, which is null until something assigns it.
        return mViewModel;
    }

    @NonNull
    public static MainTrackBookingDebugButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both overloads that take a parent end in inflateInternal with this layout's id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainTrackBookingDebugButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. Otherwise root only
        // supplies layout params.
        return ViewDataBinding.<MainTrackBookingDebugButtonBinding>inflateInternal(inflater, R.layout.main_track_booking_debug_button, root, attachToRoot, component);
    }

    @NonNull
    public static MainTrackBookingDebugButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), as the overload below shows.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainTrackBookingDebugButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MainTrackBookingDebugButtonBinding>inflateInternal(inflater, R.layout.main_track_booking_debug_button, null, false, component);
    }

    @NonNull
    public static MainTrackBookingDebugButtonBinding bind(@NonNull View view) {
        // Attaches to an existing view instead of inflating one. The view should be the root of
        // this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainTrackBookingDebugButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainTrackBookingDebugButtonBinding)bind(component, view, R.layout.main_track_booking_debug_button);
    }
}
