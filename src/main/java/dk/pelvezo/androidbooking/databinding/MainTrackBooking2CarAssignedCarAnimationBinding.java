/*
 * Gives typed access to six views of one animation layout and to a bound view model. Instances
 * come either from inflating the layout or from attaching to a view already inflated from it. Each
 * public factory without a component argument fetches the library's default component and passes
 * it to its deprecated twin. All creation therefore ends in inflateInternal or the inherited bind,
 * always with the same layout id. Writing the view model is left to a concrete subclass, which
 * must store it in mViewModel for getViewModel to return it.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackCarAnimationViewModel;

/**
 * Holds the views of layout main_track_booking_2_car_assigned_car_animation.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MainTrackBooking2CarAssignedCarAnimationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView car;
    @NonNull
    public final ConstraintLayout carAnimationCarWithLines;
    @NonNull
    public final ConstraintLayout checkmark;
    @NonNull
    public final ImageView checkmarkBackground;
    @NonNull
    public final ImageView checkmarkForeground;
    @NonNull
    public final ImageView lines;
    @Bindable
    protected MainTrackCarAnimationViewModel mViewModel;

    protected MainTrackBooking2CarAssignedCarAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView car, ConstraintLayout carAnimationCarWithLines, ConstraintLayout checkmark, ImageView checkmarkBackground, ImageView checkmarkForeground, ImageView lines) {
        // The superclass keeps the component, the root and the number of observable slots that the
        // subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.car = car;
        this.carAnimationCarWithLines = carAnimationCarWithLines;
        this.checkmark = checkmark;
        this.checkmarkBackground = checkmarkBackground;
        this.checkmarkForeground = checkmarkForeground;
        this.lines = lines;
    }

    /**
     * Implemented by the concrete binding, which decides how a new value reaches the views.
     */
    public abstract void setViewModel(@Nullable MainTrackCarAnimationViewModel viewModel);

    @Nullable
    public MainTrackCarAnimationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainTrackBooking2CarAssignedCarAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: inflate(inflater, parent, false) gives a view with layout params built for
        // parent but not yet added to it. Passing true also adds it to parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainTrackBooking2CarAssignedCarAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and builds the binding in one step. The component is made available
        // to any binding adapters that need one.
        return ViewDataBinding.<MainTrackBooking2CarAssignedCarAnimationBinding>inflateInternal(inflater, R.layout.main_track_booking_2_car_assigned_car_animation, root, attachToRoot, component);
    }

    @NonNull
    public static MainTrackBooking2CarAssignedCarAnimationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes of the root element have no parent to build
        // layout params from, so they are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainTrackBooking2CarAssignedCarAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MainTrackBooking2CarAssignedCarAnimationBinding>inflateInternal(inflater, R.layout.main_track_booking_2_car_assigned_car_animation, null, false, component);
    }

    @NonNull
    public static MainTrackBooking2CarAssignedCarAnimationBinding bind(@NonNull View view) {
        // Use this for a view already inflated from this layout, instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainTrackBooking2CarAssignedCarAnimationBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by this layout's id, so the view passed in should be the root of
        // that layout.
        return (MainTrackBooking2CarAssignedCarAnimationBinding)bind(component, view, R.layout.main_track_booking_2_car_assigned_car_animation);
    }
}
