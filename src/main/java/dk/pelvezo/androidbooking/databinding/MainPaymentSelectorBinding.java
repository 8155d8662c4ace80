/*
 * Declares the typed binding for the main_payment_selector layout. The layout's four views are
 * exposed as final fields, and a protected field holds the payment selector view model. Subclasses
 * supply setViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.main_payment_selector. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector.PaymentSelectorViewModel;

public abstract class MainPaymentSelectorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final Button paymentSelectorAddCard;

  @NonNull
  public final TextView paymentSelectorHeader;

  @NonNull
  public final ListView paymentSelectorList;

  @Bindable
  protected PaymentSelectorViewModel mViewModel;

  protected MainPaymentSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout linearLayout, Button paymentSelectorAddCard, TextView paymentSelectorHeader,
      ListView paymentSelectorList) {
    // _localFieldCount tells the superclass how many observable slots the concrete subclass will
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.paymentSelectorAddCard = paymentSelectorAddCard;
    this.paymentSelectorHeader = paymentSelectorHeader;
    this.paymentSelectorList = paymentSelectorList;
  }

  public abstract void setViewModel(@Nullable PaymentSelectorViewModel viewModel);

  @Nullable
  public PaymentSelectorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainPaymentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPaymentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<MainPaymentSelectorBinding>inflateInternal(inflater, R.layout.main_payment_selector, root, attachToRoot, component);
  }

  @NonNull
  public static MainPaymentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPaymentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without parent layout parameters.
    return ViewDataBinding.<MainPaymentSelectorBinding>inflateInternal(inflater, R.layout.main_payment_selector, null, false, component);
  }

  public static MainPaymentSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPaymentSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from main_payment_selector; the binding found for it is cast to this
    // type.
    return (MainPaymentSelectorBinding)bind(component, view, R.layout.main_payment_selector);
  }
}
