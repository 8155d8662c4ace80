/*
 * Declares the view handles and view-model slot for the main_track_booking_1_prebooked layout,
 * plus static entry points that inflate or bind that layout. A subclass locates each view and
 * hands it to the constructor, which stores it in a public final field. setViewModel is abstract;
 * getViewModel returns the protected mViewModel that the implementation writes. Each inflate or
 * bind overload without a component forwards DataBindingUtil.getDefaultComponent() to the overload
 * that takes one. Those overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.main_track_booking_1_prebooked.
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
import dk.pelvezo.androidbooking.androidviews.RoundedView;
import dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel;

public abstract class MainTrackBooking1PrebookedBinding extends ViewDataBinding {
  @NonNull
  public final Button mainOrderButtonClose;

  @NonNull
  public final Button mainOrderButtonReturn;

  @NonNull
  public final ImageView mainOrderCalendarIcon;

  @NonNull
  public final TextView mainOrderCalendarText;

  @NonNull
  public final ConstraintLayout mainTrackPrebooking;

  @NonNull
  public final RoundedView orderStartCard;

  @NonNull
  public final Barrier track0Barrier;

  @NonNull
  public final Barrier track1Barrier;

  @NonNull
  public final ImageView track1Checkmark;

  @NonNull
  public final TextView track1Text1;

  @NonNull
  public final TextView track1Text2;

  @NonNull
  public final View trackCalendarClickCatcher;

  @NonNull
  public final View trackCalendarDividerBottom;

  @NonNull
  public final View trackCalendarDividerTop;

  @NonNull
  public final View trackSpacing;

  /**
   * Written only by the setViewModel implementation; it is null until that runs, and getViewModel
   * returns null until then.
   */
  @Bindable
  protected MainTrackBookingViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass may register.
   * Each view argument must already belong to _root. Because the fields are final, these
   * references cannot be swapped later.
   */
  protected MainTrackBooking1PrebookedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button mainOrderButtonClose, Button mainOrderButtonReturn, ImageView mainOrderCalendarIcon,
      TextView mainOrderCalendarText, ConstraintLayout mainTrackPrebooking,
      RoundedView orderStartCard, Barrier track0Barrier, Barrier track1Barrier,
      ImageView track1Checkmark, TextView track1Text1, TextView track1Text2,
      View trackCalendarClickCatcher, View trackCalendarDividerBottom,
      View trackCalendarDividerTop, View trackSpacing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainOrderButtonClose = mainOrderButtonClose;
    this.mainOrderButtonReturn = mainOrderButtonReturn;
    this.mainOrderCalendarIcon = mainOrderCalendarIcon;
    this.mainOrderCalendarText = mainOrderCalendarText;
    this.mainTrackPrebooking = mainTrackPrebooking;
    this.orderStartCard = orderStartCard;
    this.track0Barrier = track0Barrier;
    this.track1Barrier = track1Barrier;
    this.track1Checkmark = track1Checkmark;
    this.track1Text1 = track1Text1;
    this.track1Text2 = track1Text2;
    this.trackCalendarClickCatcher = trackCalendarClickCatcher;
    this.trackCalendarDividerBottom = trackCalendarDividerBottom;
    this.trackCalendarDividerTop = trackCalendarDividerTop;
    this.trackSpacing = trackSpacing;
  }

  public abstract void setViewModel(@Nullable MainTrackBookingViewModel viewModel);

  @Nullable
  public MainTrackBookingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; root and attachToRoot are passed through, so the inflated tree is
   * added to root only when attachToRoot is true.
   */
  @NonNull
  public static MainTrackBooking1PrebookedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainTrackBooking1PrebookedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainTrackBooking1PrebookedBinding>inflateInternal(inflater, R.layout.main_track_booking_1_prebooked, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static MainTrackBooking1PrebookedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainTrackBooking1PrebookedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainTrackBooking1PrebookedBinding>inflateInternal(inflater, R.layout.main_track_booking_1_prebooked, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the cast in the two-argument overload fails if
   * the returned binding is of another type.
   */
  public static MainTrackBooking1PrebookedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainTrackBooking1PrebookedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainTrackBooking1PrebookedBinding)bind(component, view, R.layout.main_track_booking_1_prebooked);
  }
}
