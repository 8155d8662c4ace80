/*
 * Binds the "book now" address block of the order screen, covering the pickup address line, the
 * comment controls and the delivery destination row. It holds direct references to those views and
 * the view model they show. The static inflate and bind methods always go to the
 * main_order_common_address_book_now layout and return a concrete subclass. That subclass decides
 * how the view model's values reach the views. Callers create the binding with inflate or bind,
 * then call setViewModel, and read the view model back with getViewModel.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel;

public abstract class MainOrderCommonAddressBookNowBinding extends ViewDataBinding {
  @NonNull
  public final TextView addCommentButton;

  @NonNull
  public final ImageView mainOrderNow1ChooseDestination;

  @NonNull
  public final LinearLayout mainOrderNow1DeliveryAddressContainer;

  @NonNull
  public final TextView mainOrderNow1MainAddressDelivery;

  @NonNull
  public final TextView mainOrderNow1MainAddressDeliveryLabel;

  @NonNull
  public final ImageView mainOrderNowAddressDeliveryMarker;

  @NonNull
  public final ImageView mainOrderNowAddressDots;

  @NonNull
  public final TextView mainOrderNowAddressEditCommentSize;

  @NonNull
  public final ImageView mainOrderNowAddressPickupMarker;

  /**
   * Holds a nested binding for the included comment field, not a plain view; the subclass hands it
   * the view model's pickup comment model and runs its bindings in the same pass as its own.
   */
  @NonNull
  public final MainOrderCommonEditableTextFieldWithOverflowBinding mainOrderPickupComment;

  @NonNull
  public final TextView pickupDeliveryAddressLine1;

  /**
   * Set only through setViewModel in the subclass, which reads it on each binding pass and on each
   * click; null is allowed and leaves every bound view at its default.
   */
  @Bindable
  protected MainOrderCommonAddressViewModel mViewModel;

  /**
   * Views arrive already located in the inflated tree, so the parameter order must match the order
   * in which the subclass pulls them from its binding array. _localFieldCount is how many
   * observable slots the subclass may register, which is 8 for this layout.
   */
  protected MainOrderCommonAddressBookNowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addCommentButton, ImageView mainOrderNow1ChooseDestination,
      LinearLayout mainOrderNow1DeliveryAddressContainer, TextView mainOrderNow1MainAddressDelivery,
      TextView mainOrderNow1MainAddressDeliveryLabel, ImageView mainOrderNowAddressDeliveryMarker,
      ImageView mainOrderNowAddressDots, TextView mainOrderNowAddressEditCommentSize,
      ImageView mainOrderNowAddressPickupMarker,
      MainOrderCommonEditableTextFieldWithOverflowBinding mainOrderPickupComment,
      TextView pickupDeliveryAddressLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCommentButton = addCommentButton;
    this.mainOrderNow1ChooseDestination = mainOrderNow1ChooseDestination;
    this.mainOrderNow1DeliveryAddressContainer = mainOrderNow1DeliveryAddressContainer;
    this.mainOrderNow1MainAddressDelivery = mainOrderNow1MainAddressDelivery;
    this.mainOrderNow1MainAddressDeliveryLabel = mainOrderNow1MainAddressDeliveryLabel;
    this.mainOrderNowAddressDeliveryMarker = mainOrderNowAddressDeliveryMarker;
    this.mainOrderNowAddressDots = mainOrderNowAddressDots;
    this.mainOrderNowAddressEditCommentSize = mainOrderNowAddressEditCommentSize;
    this.mainOrderNowAddressPickupMarker = mainOrderNowAddressPickupMarker;
    this.mainOrderPickupComment = mainOrderPickupComment;
    this.pickupDeliveryAddressLine1 = pickupDeliveryAddressLine1;
  }

  /**
   * The implementation only stores the model and schedules a rebind, so the views change on the
   * next binding pass, not during this call.
   */
  public abstract void setViewModel(@Nullable MainOrderCommonAddressViewModel viewModel);

  @Nullable
  public MainOrderCommonAddressViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the inflated view is added to
   * root; otherwise root, if given, only supplies layout parameters.
   */
  @NonNull
  public static MainOrderCommonAddressBookNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component that is passed through unchanged to inflateInternal with this
   * layout's id.
   */
  @NonNull
  @Deprecated
  public static MainOrderCommonAddressBookNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainOrderCommonAddressBookNowBinding>inflateInternal(inflater, R.layout.main_order_common_address_book_now, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static MainOrderCommonAddressBookNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonAddressBookNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainOrderCommonAddressBookNowBinding>inflateInternal(inflater, R.layout.main_order_common_address_book_now, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from main_order_common_address_book_now; if a binding
   * is already attached to that view, DataBindingUtil returns that one rather than a new one.
   */
  public static MainOrderCommonAddressBookNowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainOrderCommonAddressBookNowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainOrderCommonAddressBookNowBinding)bind(component, view, R.layout.main_order_common_address_book_now);
  }
}
