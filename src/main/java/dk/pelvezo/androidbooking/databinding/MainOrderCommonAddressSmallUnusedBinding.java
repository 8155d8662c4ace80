/*
 * Declares the public side of the small address layout's binding. It holds view fields for two
 * markers, the dots image and two text lines, along with the bindable view model slot. Static
 * factories either inflate the layout or attach to an already inflated view. A subclass implements
 * setViewModel and maps the layout's views into the constructor arguments.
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel;

public abstract class MainOrderCommonAddressSmallUnusedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mainOrderAddress2Dots;

  @NonNull
  public final ImageView mainOrderAddressDeliveryMarker;

  @NonNull
  public final ImageView mainOrderAddressPickupMarker;

  @NonNull
  public final TextView mainOrderPaymentLine2;

  @NonNull
  public final TextView pickupDeliveryAddressLine1;

  @Bindable
  protected MainOrderCommonAddressViewModel mViewModel;

  /**
   * Subclasses call this with views already located. _localFieldCount is how many observables the
   * subclass can register.
   */
  protected MainOrderCommonAddressSmallUnusedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView mainOrderAddress2Dots, ImageView mainOrderAddressDeliveryMarker,
      ImageView mainOrderAddressPickupMarker, TextView mainOrderPaymentLine2,
      TextView pickupDeliveryAddressLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainOrderAddress2Dots = mainOrderAddress2Dots;
    this.mainOrderAddressDeliveryMarker = mainOrderAddressDeliveryMarker;
    this.mainOrderAddressPickupMarker = mainOrderAddressPickupMarker;
    this.mainOrderPaymentLine2 = mainOrderPaymentLine2;
    this.pickupDeliveryAddressLine1 = pickupDeliveryAddressLine1;
  }

  public abstract void setViewModel(@Nullable MainOrderCommonAddressViewModel viewModel);

  @Nullable
  public MainOrderCommonAddressViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated root is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static MainOrderCommonAddressSmallUnusedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonAddressSmallUnusedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it.
    return ViewDataBinding.<MainOrderCommonAddressSmallUnusedBinding>inflateInternal(inflater, R.layout.main_order_common_address_small_unused, root, attachToRoot, component);
  }

  @NonNull
  public static MainOrderCommonAddressSmallUnusedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonAddressSmallUnusedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the result is detached and its root's layout parameters are
    // not resolved against a parent.
    return ViewDataBinding.<MainOrderCommonAddressSmallUnusedBinding>inflateInternal(inflater, R.layout.main_order_common_address_small_unused, null, false, component);
  }

  @NonNull
  public static MainOrderCommonAddressSmallUnusedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonAddressSmallUnusedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding lookup which binding to create for view before the cast.
    return (MainOrderCommonAddressSmallUnusedBinding)bind(component, view, R.layout.main_order_common_address_small_unused);
  }
}
