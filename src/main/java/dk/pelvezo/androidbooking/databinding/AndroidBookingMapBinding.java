/*
 * Declares the typed view fields of the map layout: a gesture view, a fragment container, a blur
 * capture view and the RelativeLayout root, for a binding with no variables. Every inflate and
 * bind overload resolves R.layout.android_booking_map through ViewDataBinding. The forms without a
 * component use DataBindingUtil's default component; the deprecated forms take one explicitly. A
 * concrete subclass fills the fields from its mapped view slots.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidviews.BlurryMapCaptureView;
import dk.pelvezo.androidbooking.map.MapGesture;

public abstract class AndroidBookingMapBinding extends ViewDataBinding {
  @NonNull
  public final BlurryMapCaptureView blurryMapCapture;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final MapGesture mapGesture;

  @NonNull
  public final RelativeLayout mapViewHolder;

  /**
   * _localFieldCount is the number of observable slots the subclass uses;
   * AndroidBookingMapBindingImpl passes 0.
   */
  protected AndroidBookingMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurryMapCaptureView blurryMapCapture, FragmentContainerView map, MapGesture mapGesture,
      RelativeLayout mapViewHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurryMapCapture = blurryMapCapture;
    this.map = map;
    this.mapGesture = mapGesture;
    this.mapViewHolder = mapViewHolder;
  }

  @NonNull
  public static AndroidBookingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndroidBookingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<AndroidBookingMapBinding>inflateInternal(inflater, R.layout.android_booking_map, root, attachToRoot, component);
  }

  @NonNull
  public static AndroidBookingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndroidBookingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must place the root view in a
    // hierarchy.
    return ViewDataBinding.<AndroidBookingMapBinding>inflateInternal(inflater, R.layout.android_booking_map, null, false, component);
  }

  @NonNull
  public static AndroidBookingMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndroidBookingMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is an AndroidBookingMapBinding.
    return (AndroidBookingMapBinding)bind(component, view, R.layout.android_booking_map);
  }
}
