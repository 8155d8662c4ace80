/*
 * Declares the view handles and view-model slot for the main_track_booking_1_waiting layout, plus
 * static entry points that inflate or bind it. A subclass locates each view, and the included
 * home-safe alert binding, and passes them to the constructor, which stores them in public final
 * fields. setViewModel is abstract; getViewModel returns the protected mViewModel that the
 * implementation assigns. Each inflate or bind overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.main_track_booking_1_waiting.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidviews.AutoResizeTextView;
import dk.pelvezo.androidbooking.androidviews.RoundedView;
import dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel;

public abstract class MainTrackBooking1WaitingBinding extends ViewDataBinding {
  @NonNull
  public final View mainTrackBottomSpacing;

  /**
   * A binding object rather than a view; the included alert's own views and variables are reached
   * through it.
   */
  @NonNull
  public final MainTrackBookingHomeSafeAlertBinding mainTrackHomeSafeAlert;

  @NonNull
  public final ConstraintLayout mainTrackWaiting;

  @NonNull
  public final Button mainTrackWaitingCancel;

  @NonNull
  public final RoundedView orderTrackWaitingCard;

  @NonNull
  public final ImageView track1Animation;

  @NonNull
  public final ImageView track1Animation2;

  @NonNull
  public final ImageView track1Animation3;

  @NonNull
  public final ImageView track1AnimationCar;

  @NonNull
  public final Barrier track1Barrier;

  @NonNull
  public final TextView track1Text1;

  @NonNull
  public final TextView track1Text2;

  @NonNull
  public final TextView track1Text3Booking;

  @NonNull
  public final AutoResizeTextView track1TextBookingReceived;

  /**
   * Written only by the setViewModel implementation; it is null until that runs, and getViewModel
   * returns null until then.
   */
  @Bindable
  protected MainTrackBookingViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots the subclass may register. Every view
   * argument, and the included binding, must come from _root; the final fields keep those exact
   * references.
   */
  protected MainTrackBooking1WaitingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View mainTrackBottomSpacing,
      MainTrackBookingHomeSafeAlertBinding mainTrackHomeSafeAlert,
      ConstraintLayout mainTrackWaiting, Button mainTrackWaitingCancel,
      RoundedView orderTrackWaitingCard, ImageView track1Animation, ImageView track1Animation2,
      ImageView track1Animation3, ImageView track1AnimationCar, Barrier track1Barrier,
      TextView track1Text1, TextView track1Text2, TextView track1Text3Booking,
      AutoResizeTextView track1TextBookingReceived) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTrackBottomSpacing = mainTrackBottomSpacing;
    this.mainTrackHomeSafeAlert = mainTrackHomeSafeAlert;
    this.mainTrackWaiting = mainTrackWaiting;
    this.mainTrackWaitingCancel = mainTrackWaitingCancel;
    this.orderTrackWaitingCard = orderTrackWaitingCard;
    this.track1Animation = track1Animation;
    this.track1Animation2 = track1Animation2;
    this.track1Animation3 = track1Animation3;
    this.track1AnimationCar = track1AnimationCar;
    this.track1Barrier = track1Barrier;
    this.track1Text1 = track1Text1;
    this.track1Text2 = track1Text2;
    this.track1Text3Booking = track1Text3Booking;
    this.track1TextBookingReceived = track1TextBookingReceived;
  }

  public abstract void setViewModel(@Nullable MainTrackBookingViewModel viewModel);

  @Nullable
  public MainTrackBookingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; root and attachToRoot pass through, so the tree joins root only
   * when attachToRoot is true.
   */
  @NonNull
  public static MainTrackBooking1WaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainTrackBooking1WaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainTrackBooking1WaitingBinding>inflateInternal(inflater, R.layout.main_track_booking_1_waiting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the caller to add getRoot() to a
   * hierarchy.
   */
  @NonNull
  public static MainTrackBooking1WaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainTrackBooking1WaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainTrackBooking1WaitingBinding>inflateInternal(inflater, R.layout.main_track_booking_1_waiting, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the cast in the two-argument overload fails if
   * the returned binding is of another type.
   */
  public static MainTrackBooking1WaitingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainTrackBooking1WaitingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainTrackBooking1WaitingBinding)bind(component, view, R.layout.main_track_booking_1_waiting);
  }
}
