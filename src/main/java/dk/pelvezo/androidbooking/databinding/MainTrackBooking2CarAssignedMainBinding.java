/*
 * Holds references to every id-bearing view of the main_track_booking_2_car_assigned_main layout,
 * plus a bindable MainTrackBookingViewModel. It offers static inflate and bind entry points that
 * return the binding for that layout. The constructor only stores the views it receives; a
 * subclass supplies setViewModel, which writes mViewModel. Callers inflate or bind once, then
 * reach the views through the public final fields and getViewModel.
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

/**
 * Instances come from inflate or bind, whose result is cast to this type; the object behind it is
 * a subclass implementing setViewModel.
 */
public abstract class MainTrackBooking2CarAssignedMainBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Barrier buttonBarrier;
    @NonNull
    public final dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedCarAnimationBinding carAnimationCarWithLinesFrameLayout;
    @NonNull
    public final android.widget.ScrollView mainCardScroll;
    /**
     * This class attaches no click handling to any of the five buttons; they are exposed as raw
     * Button references.
     */
    @NonNull
    public final android.widget.Button mainOrderButtonCallCab;
    @NonNull
    public final android.widget.Button mainOrderButtonCancel;
    @NonNull
    public final android.widget.Button mainOrderButtonClose;
    @NonNull
    public final android.widget.Button mainOrderButtonEmail;
    @NonNull
    public final android.widget.Button mainOrderButtonReturn;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainOrderTrackComponent;
    @NonNull
    public final android.widget.FrameLayout mainTrackHomeSafeAlert;
    @NonNull
    public final dk.pelvezo.androidbooking.androidviews.RoundedView orderStartCard;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier track1Barrier;
    @NonNull
    public final android.view.View track1BarrierWithSpacing;
    @NonNull
    public final android.widget.TextView track2Text1Booking;
    /**
     * Each of the track2Text3a to track2Text3d rows pairs a LinearLayout container with two
     * TextViews, suffixed 1 and 2, all exposed as separate fields.
     */
    @NonNull
    public final android.widget.LinearLayout track2Text3a;
    @NonNull
    public final android.widget.TextView track2Text3a1;
    @NonNull
    public final android.widget.TextView track2Text3a2;
    @NonNull
    public final android.widget.LinearLayout track2Text3b;
    @NonNull
    public final android.widget.TextView track2Text3b1;
    @NonNull
    public final android.widget.TextView track2Text3b2;
    @NonNull
    public final android.widget.LinearLayout track2Text3c;
    @NonNull
    public final android.widget.TextView track2Text3c1;
    @NonNull
    public final android.widget.TextView track2Text3c2;
    @NonNull
    public final android.widget.LinearLayout track2Text3d;
    @NonNull
    public final android.widget.TextView track2Text3d1;
    @NonNull
    public final android.widget.TextView track2Text3d2;
    @NonNull
    public final android.view.View trackCarInfoTopSpacing;
    @NonNull
    public final android.widget.TextView trackCarStatus;
    /**
     * The RatingBar and its label are exposed without any rating value or listener being bound
     * here.
     */
    @NonNull
    public final android.widget.RatingBar trackRating;
    @NonNull
    public final android.widget.TextView trackRatingLabel;
    @Bindable
    protected dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel mViewModel;

    protected MainTrackBooking2CarAssignedMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier buttonBarrier
        , dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedCarAnimationBinding carAnimationCarWithLinesFrameLayout
        , android.widget.ScrollView mainCardScroll
        , android.widget.Button mainOrderButtonCallCab
        , android.widget.Button mainOrderButtonCancel
        , android.widget.Button mainOrderButtonClose
        , android.widget.Button mainOrderButtonEmail
        , android.widget.Button mainOrderButtonReturn
        , androidx.constraintlayout.widget.ConstraintLayout mainOrderTrackComponent
        , android.widget.FrameLayout mainTrackHomeSafeAlert
        , dk.pelvezo.androidbooking.androidviews.RoundedView orderStartCard
        , androidx.constraintlayout.widget.Barrier track1Barrier
        , android.view.View track1BarrierWithSpacing
        , android.widget.TextView track2Text1Booking
        , android.widget.LinearLayout track2Text3a
        , android.widget.TextView track2Text3a1
        , android.widget.TextView track2Text3a2
        , android.widget.LinearLayout track2Text3b
        , android.widget.TextView track2Text3b1
        , android.widget.TextView track2Text3b2
        , android.widget.LinearLayout track2Text3c
        , android.widget.TextView track2Text3c1
        , android.widget.TextView track2Text3c2
        , android.widget.LinearLayout track2Text3d
        , android.widget.TextView track2Text3d1
        , android.widget.TextView track2Text3d2
        , android.view.View trackCarInfoTopSpacing
        , android.widget.TextView trackCarStatus
        , android.widget.RatingBar trackRating
        , android.widget.TextView trackRatingLabel
    ) {
        // The local field count is handed to the base class so it knows how many observable values
        // the subclass tracks. The views are then stored exactly as given, matched to fields only
        // by parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBarrier = buttonBarrier;
        this.carAnimationCarWithLinesFrameLayout = carAnimationCarWithLinesFrameLayout;
        this.mainCardScroll = mainCardScroll;
        this.mainOrderButtonCallCab = mainOrderButtonCallCab;
        this.mainOrderButtonCancel = mainOrderButtonCancel;
        this.mainOrderButtonClose = mainOrderButtonClose;
        this.mainOrderButtonEmail = mainOrderButtonEmail;
        this.mainOrderButtonReturn = mainOrderButtonReturn;
        this.mainOrderTrackComponent = mainOrderTrackComponent;
        this.mainTrackHomeSafeAlert = mainTrackHomeSafeAlert;
        this.orderStartCard = orderStartCard;
        this.track1Barrier = track1Barrier;
        this.track1BarrierWithSpacing = track1BarrierWithSpacing;
        this.track2Text1Booking = track2Text1Booking;
        this.track2Text3a = track2Text3a;
        this.track2Text3a1 = track2Text3a1;
        this.track2Text3a2 = track2Text3a2;
        this.track2Text3b = track2Text3b;
        this.track2Text3b1 = track2Text3b1;
        this.track2Text3b2 = track2Text3b2;
        this.track2Text3c = track2Text3c;
        this.track2Text3c1 = track2Text3c1;
        this.track2Text3c2 = track2Text3c2;
        this.track2Text3d = track2Text3d;
        this.track2Text3d1 = track2Text3d1;
        this.track2Text3d2 = track2Text3d2;
        this.trackCarInfoTopSpacing = trackCarInfoTopSpacing;
        this.trackCarStatus = trackCarStatus;
        this.trackRating = trackRating;
        this.trackRatingLabel = trackRatingLabel;
    }

    /**
     * Left to the subclass; getViewModel returns whatever that implementation last stored in
     * mViewModel.
     */
    public abstract void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel viewModel);
    @Nullable
    public dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel getViewModel() {
        // Returns null until a view model is set, and again after null is set.
        return mViewModel;
    }

    @NonNull
    public static MainTrackBooking2CarAssignedMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default binding component. root and attachToRoot behave as in
        // LayoutInflater.inflate: with attachToRoot false the root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainTrackBooking2CarAssignedMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the fixed layout resource and returns its binding. The cast
        // holds because that resource maps to this binding type.
        return (MainTrackBooking2CarAssignedMainBinding)ViewDataBinding.inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.main_track_booking_2_car_assigned_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainTrackBooking2CarAssignedMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout parameters on the layout's root tag are not
        // resolved and nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainTrackBooking2CarAssignedMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same resource as the parented variant; the caller must add the returned root view to a
        // hierarchy itself.
        return (MainTrackBooking2CarAssignedMainBinding)ViewDataBinding.inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.main_track_booking_2_car_assigned_main, null, false, bindingComponent);
    }
    @NonNull
    public static MainTrackBooking2CarAssignedMainBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating a new one, supplying the
        // default component as inflate does.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainTrackBooking2CarAssignedMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the view be matched to this layout's binding. The cast assumes the
        // view was inflated from main_track_booking_2_car_assigned_main.
        return (MainTrackBooking2CarAssignedMainBinding)bind(bindingComponent, view, dk.pelvezo.androidbooking.R.layout.main_track_booking_2_car_assigned_main);
    }
}
