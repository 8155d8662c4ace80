/*
 * Declares the view fields and factory methods for the payment-method layout: four text views plus
 * the view model they display. The inflate overloads inflate
 * R.layout.main_order_common_payment_method, and the bind overloads attach to a view already
 * inflated from it. Overloads without a component pass DataBindingUtil's default one. setViewModel
 * and the binding logic are left to a concrete subclass.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.CommonPaymentMethodViewModel;

public abstract class MainOrderCommonPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final TextView mainOrderPaymentLabel;

  @NonNull
  public final TextView mainOrderPaymentLine2;

  @NonNull
  public final TextView mainOrderPaymentReference;

  @NonNull
  public final TextView mainOrderPaymentReferenceLabel;

  @Bindable
  protected CommonPaymentMethodViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and the four views
   * arrive already mapped from the layout.
   */
  protected MainOrderCommonPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mainOrderPaymentLabel, TextView mainOrderPaymentLine2,
      TextView mainOrderPaymentReference, TextView mainOrderPaymentReferenceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainOrderPaymentLabel = mainOrderPaymentLabel;
    this.mainOrderPaymentLine2 = mainOrderPaymentLine2;
    this.mainOrderPaymentReference = mainOrderPaymentReference;
    this.mainOrderPaymentReferenceLabel = mainOrderPaymentReferenceLabel;
  }

  public abstract void setViewModel(@Nullable CommonPaymentMethodViewModel viewModel);

  @Nullable
  public CommonPaymentMethodViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainOrderCommonPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainOrderCommonPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainOrderCommonPaymentMethodBinding>inflateInternal(inflater, R.layout.main_order_common_payment_method, root, attachToRoot, component);
  }

  @NonNull
  public static MainOrderCommonPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainOrderCommonPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<MainOrderCommonPaymentMethodBinding>inflateInternal(inflater, R.layout.main_order_common_payment_method, null, false, component);
  }

  @NonNull
  public static MainOrderCommonPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainOrderCommonPaymentMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, and the library lookup is keyed by
    // that layout id.
    return (MainOrderCommonPaymentMethodBinding)bind(component, view, R.layout.main_order_common_payment_method);
  }
}
