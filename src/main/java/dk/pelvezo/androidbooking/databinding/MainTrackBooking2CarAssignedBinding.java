/*
 * Declares the binding type for the main_track_booking_2_car_assigned layout. It exposes the root
 * card LinearLayout and three included child bindings, and holds a bindable
 * MainTrackBookingViewModel that a concrete subclass applies through setViewModel. Static inflate
 * and bind factories create or attach an instance for that layout, either with the default binding
 * component or with an explicit one.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel;

public abstract class MainTrackBooking2CarAssignedBinding extends ViewDataBinding {
  /**
   * Marked bindable, so it can be observed as the viewModel property. Only subclasses assign it.
   */
  @Bindable
  protected MainTrackBookingViewModel mViewModel;

  /**
   * The fields are final and are set once from the constructor arguments, in the order the
   * constructor receives them.
   */
  public final LinearLayout mainCardComponent;

  public final MainTrackBooking2CarAssignedMainBinding mainCardInner;

  public final MainTrackBooking2CarAssignedExtensionBinding mainDoubleCardComponentExtension;

  public final MainOrderProductNoteComponentBinding mainTrackProductNote;

  protected MainTrackBooking2CarAssignedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mainCardComponent,
      MainTrackBooking2CarAssignedMainBinding mainCardInner,
      MainTrackBooking2CarAssignedExtensionBinding mainDoubleCardComponentExtension,
      MainOrderProductNoteComponentBinding mainTrackProductNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainCardComponent = mainCardComponent;
    this.mainCardInner = mainCardInner;
    this.mainDoubleCardComponentExtension = mainDoubleCardComponentExtension;
    this.mainTrackProductNote = mainTrackProductNote;
  }

  /**
   * Implemented by the concrete subclass, which stores the value and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MainTrackBookingViewModel viewModel);

  @Nullable
  public MainTrackBookingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the car-assigned layout with the default component. attachToRoot decides whether the
   * new view is added to root.
   */
  @NonNull
  public static MainTrackBooking2CarAssignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainTrackBooking2CarAssignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainTrackBooking2CarAssignedBinding>inflateInternal(inflater, R.layout.main_track_booking_2_car_assigned, root, attachToRoot, component);
  }

  @NonNull
  public static MainTrackBooking2CarAssignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainTrackBooking2CarAssignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout is inflated with no root and is not attached.
    return ViewDataBinding.<MainTrackBooking2CarAssignedBinding>inflateInternal(inflater, R.layout.main_track_booking_2_car_assigned, null, false, component);
  }

  /**
   * Creates a binding for an already inflated view of this layout, using the default component.
   */
  public static MainTrackBooking2CarAssignedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainTrackBooking2CarAssignedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainTrackBooking2CarAssignedBinding)bind(component, view, R.layout.main_track_booking_2_car_assigned);
  }
}
