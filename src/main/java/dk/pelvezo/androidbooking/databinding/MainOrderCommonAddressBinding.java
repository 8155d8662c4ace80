/*
 * Declares the view fields of the main_order_common_address layout and the static entry points
 * that create its binding. The inflate overloads inflate that layout with the given binding
 * component or the default one, and the bind overloads attach to a view that is already inflated.
 * Every path passes R.layout.main_order_common_address. A concrete subclass receives the located
 * views through the protected constructor and implements setViewModel; getViewModel returns
 * whatever mViewModel holds.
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
import dk.pelvezo.androidbooking.androidviews.TiledImageView;
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel;

public abstract class MainOrderCommonAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView addCommentButton;

  @NonNull
  public final TextView addDestinationButton;

  @NonNull
  public final TiledImageView mainOrderAddress2Dots;

  @NonNull
  public final TiledImageView mainOrderAddress2DotsBelowTollWarning;

  @NonNull
  public final ImageView mainOrderAddressDeliveryMarker;

  @NonNull
  public final TextView mainOrderAddressEditCommentSize;

  @NonNull
  public final ImageView mainOrderAddressFerryTollWarningMarker;

  @NonNull
  public final ImageView mainOrderAddressPickupMarker;

  @NonNull
  public final TextView mainOrderPaymentLine2;

  @NonNull
  public final TextView mainOrderPaymentLineFerryTollWarning;

  /**
   * This field is a nested binding rather than a plain view, so the comment field's own views and
   * model are reached through its fields.
   */
  @NonNull
  public final MainOrderCommonEditableTextFieldWithOverflowBinding mainOrderPickupComment;

  @NonNull
  public final TextView pickupDeliveryAddressLine1;

  @Bindable
  protected MainOrderCommonAddressViewModel mViewModel;

  /**
   * _localFieldCount goes straight to the superclass as the number of observable slots the
   * subclass tracks. Each view argument is stored unchanged in its final field.
   */
  protected MainOrderCommonAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addCommentButton, TextView addDestinationButton, TiledImageView mainOrderAddress2Dots,
      TiledImageView mainOrderAddress2DotsBelowTollWarning, ImageView mainOrderAddressDeliveryMarker,
      TextView mainOrderAddressEditCommentSize, ImageView mainOrderAddressFerryTollWarningMarker,
      ImageView mainOrderAddressPickupMarker, TextView mainOrderPaymentLine2,
      TextView mainOrderPaymentLineFerryTollWarning,
      MainOrderCommonEditableTextFieldWithOverflowBinding mainOrderPickupComment,
      TextView pickupDeliveryAddressLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCommentButton = addCommentButton;
    this.addDestinationButton = addDestinationButton;
    this.mainOrderAddress2Dots = mainOrderAddress2Dots;
    this.mainOrderAddress2DotsBelowTollWarning = mainOrderAddress2DotsBelowTollWarning;
    this.mainOrderAddressDeliveryMarker = mainOrderAddressDeliveryMarker;
    this.mainOrderAddressEditCommentSize = mainOrderAddressEditCommentSize;
    this.mainOrderAddressFerryTollWarningMarker = mainOrderAddressFerryTollWarningMarker;
    this.mainOrderAddressPickupMarker = mainOrderAddressPickupMarker;
    this.mainOrderPaymentLine2 = mainOrderPaymentLine2;
    this.mainOrderPaymentLineFerryTollWarning = mainOrderPaymentLineFerryTollWarning;
    this.mainOrderPickupComment = mainOrderPickupComment;
    this.pickupDeliveryAddressLine1 = pickupDeliveryAddressLine1;
  }

  @Nullable
  public MainOrderCommonAddressViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Subclasses decide how storing a model marks bindings dirty and triggers a rebind.
   */
  public abstract void setViewModel(@Nullable MainOrderCommonAddressViewModel viewModel);

  @NonNull
  public static MainOrderCommonAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainOrderCommonAddressBinding>inflateInternal(inflater, R.layout.main_order_common_address, root, attachToRoot, component);
  }

  @NonNull
  public static MainOrderCommonAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the result is detached and the caller
    // must add its root view somewhere.
    return ViewDataBinding.<MainOrderCommonAddressBinding>inflateInternal(inflater, R.layout.main_order_common_address, null, false, component);
  }

  public static MainOrderCommonAddressBinding bind(@NonNull View view) {
    // Uses the default component, as the non-deprecated inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainOrderCommonAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of a main_order_common_address layout.
    return (MainOrderCommonAddressBinding)bind(component, view, R.layout.main_order_common_address);
  }
}
