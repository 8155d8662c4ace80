/*
 * Binds the address selector block of the order screen, which holds an editable address field,
 * pickup and delivery markers, a dots image and an address text line. It keeps final references to
 * those views and an AddressSelectorViewModel for a concrete subclass to bind. The static inflate
 * and bind methods always use main_order_common_address_selector, and the default-component
 * overloads delegate to the deprecated ones that take a component.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidviews.EditField;
import dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorViewModel;

public abstract class MainOrderCommonAddressSelectorBinding extends ViewDataBinding {
  /**
   * Holds the project's EditField view, not a plain TextView, for entering the address.
   */
  @NonNull
  public final EditField addressInput;

  @NonNull
  public final ImageView inputAddressMarkerPickupOrDeliveryMarker;

  @NonNull
  public final ImageView mainOrderAddress2Dots;

  @NonNull
  public final ImageView mainOrderAddressPickupMarker;

  @NonNull
  public final TextView pickupDeliveryAddressLine1;

  /**
   * Can be null and is written only through the subclass's setViewModel; getViewModel returns
   * whatever was last set.
   */
  @Bindable
  protected AddressSelectorViewModel mViewModel;

  /**
   * Views arrive already found in the inflated tree, and the parameter order has to match the
   * order in which the subclass takes them from its binding array.
   */
  protected MainOrderCommonAddressSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditField addressInput, ImageView inputAddressMarkerPickupOrDeliveryMarker,
      ImageView mainOrderAddress2Dots, ImageView mainOrderAddressPickupMarker,
      TextView pickupDeliveryAddressLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInput = addressInput;
    this.inputAddressMarkerPickupOrDeliveryMarker = inputAddressMarkerPickupOrDeliveryMarker;
    this.mainOrderAddress2Dots = mainOrderAddress2Dots;
    this.mainOrderAddressPickupMarker = mainOrderAddressPickupMarker;
    this.pickupDeliveryAddressLine1 = pickupDeliveryAddressLine1;
  }

  /**
   * The subclass decides when the views update; this class only declares the setter.
   */
  public abstract void setViewModel(@Nullable AddressSelectorViewModel viewModel);

  @Nullable
  public AddressSelectorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root, if given, only
   * supplies layout parameters.
   */
  @NonNull
  public static MainOrderCommonAddressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonAddressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainOrderCommonAddressSelectorBinding>inflateInternal(inflater, R.layout.main_order_common_address_selector, root, attachToRoot, component);
  }

  @NonNull
  public static MainOrderCommonAddressSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonAddressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainOrderCommonAddressSelectorBinding>inflateInternal(inflater, R.layout.main_order_common_address_selector, null, false, component);
  }

  /**
   * Wraps a view already inflated from main_order_common_address_selector; if a binding is already
   * attached to that view, DataBindingUtil returns that one rather than a new one.
   */
  public static MainOrderCommonAddressSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainOrderCommonAddressSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainOrderCommonAddressSelectorBinding)bind(component, view, R.layout.main_order_common_address_selector);
  }
}
