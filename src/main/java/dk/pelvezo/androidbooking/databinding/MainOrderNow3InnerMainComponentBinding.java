/*
 * Declares the binding for the inner main component of the product-and-payment card. It exposes a
 * scroll view, a call button, a button panel and four included bindings (address, editable payment
 * method, price, swipe), and holds the shared view model. A subclass supplies setViewModel. The
 * static inflate and bind methods all resolve to the same layout resource through ViewDataBinding,
 * either with the default binding component or a given one.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow3ChooseProductAndPaymentViewModel;

public abstract class MainOrderNow3InnerMainComponentBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView mainCardScroll;

  @NonNull
  public final Button mainOrderButtonCall;

  @NonNull
  public final FrameLayout mainOrderButtonPanel;

  @NonNull
  public final MainOrderCommonAddressBinding mainOrderCommonAddress;

  @NonNull
  public final MainOrderCommonPaymentMethodEditableBinding mainOrderCommonPayment;

  @NonNull
  public final MainOrderCommonPriceBinding mainOrderCommonPrice;

  @NonNull
  public final MainOrderSwipeComponentBinding mainOrderSwipeComponent;

  /**
   * Set by the subclass's setViewModel; getViewModel only reads it back.
   */
  @Bindable
  protected MainOrderNow3ChooseProductAndPaymentViewModel mViewModel;

  /**
   * _localFieldCount sizes the table of observable slots in ViewDataBinding. The views and
   * included bindings are handed in already located in the inflated tree.
   */
  protected MainOrderNow3InnerMainComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView mainCardScroll, Button mainOrderButtonCall,
      FrameLayout mainOrderButtonPanel, MainOrderCommonAddressBinding mainOrderCommonAddress,
      MainOrderCommonPaymentMethodEditableBinding mainOrderCommonPayment,
      MainOrderCommonPriceBinding mainOrderCommonPrice,
      MainOrderSwipeComponentBinding mainOrderSwipeComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainCardScroll = mainCardScroll;
    this.mainOrderButtonCall = mainOrderButtonCall;
    this.mainOrderButtonPanel = mainOrderButtonPanel;
    this.mainOrderCommonAddress = mainOrderCommonAddress;
    this.mainOrderCommonPayment = mainOrderCommonPayment;
    this.mainOrderCommonPrice = mainOrderCommonPrice;
    this.mainOrderSwipeComponent = mainOrderSwipeComponent;
  }

  /**
   * The parent card binding calls this with its own view model during its binding pass.
   */
  public abstract void setViewModel(
      @Nullable MainOrderNow3ChooseProductAndPaymentViewModel viewModel);

  @Nullable
  public MainOrderNow3ChooseProductAndPaymentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainOrderNow3InnerMainComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderNow3InnerMainComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the returned
    // binding's root is not added to it.
    return ViewDataBinding.<MainOrderNow3InnerMainComponentBinding>inflateInternal(inflater, R.layout.main_order_now_3_inner_main_component, root, attachToRoot, component);
  }

  @NonNull
  public static MainOrderNow3InnerMainComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderNow3InnerMainComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root view gets no layout parameters from a container;
    // the caller must add it somewhere.
    return ViewDataBinding.<MainOrderNow3InnerMainComponentBinding>inflateInternal(inflater, R.layout.main_order_now_3_inner_main_component, null, false, component);
  }

  @NonNull
  public static MainOrderNow3InnerMainComponentBinding bind(@NonNull View view) {
    // The view must be the root of this layout, because bind checks it against the layout resource
    // below before casting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderNow3InnerMainComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainOrderNow3InnerMainComponentBinding)bind(component, view, R.layout.main_order_now_3_inner_main_component);
  }
}
