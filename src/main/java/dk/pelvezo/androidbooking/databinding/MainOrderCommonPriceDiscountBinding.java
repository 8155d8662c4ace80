/*
 * An abstract binding for the discount layout that exposes its two text views and a bindable price
 * view model. Static factories inflate the layout or bind an existing view and return the concrete
 * binding. A subclass supplies setViewModel, which must store the value in mViewModel for
 * getViewModel to return it.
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceViewModel;

public abstract class MainOrderCommonPriceDiscountBinding extends ViewDataBinding {
  @NonNull
  public final TextView discountLeft;

  @NonNull
  public final TextView discountRight;

  /**
   * The subclass's setViewModel writes this field, and getViewModel reads it back; it may be null.
   */
  @Bindable
  protected MainOrderCommonPriceViewModel mViewModel;

  /**
   * _localFieldCount is passed to the base class to size the slots for observable listeners.
   */
  protected MainOrderCommonPriceDiscountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView discountLeft, TextView discountRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountLeft = discountLeft;
    this.discountRight = discountRight;
  }

  public abstract void setViewModel(@Nullable MainOrderCommonPriceViewModel viewModel);

  @Nullable
  public MainOrderCommonPriceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainOrderCommonPriceDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component delegate to the deprecated ones, passing the default
    // binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonPriceDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root can still be
    // given for layout parameters.
    return ViewDataBinding.<MainOrderCommonPriceDiscountBinding>inflateInternal(inflater, R.layout.main_order_common_price_discount, root, attachToRoot, component);
  }

  @NonNull
  public static MainOrderCommonPriceDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonPriceDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and does not attach the result to anything.
    return ViewDataBinding.<MainOrderCommonPriceDiscountBinding>inflateInternal(inflater, R.layout.main_order_common_price_discount, null, false, component);
  }

  @NonNull
  public static MainOrderCommonPriceDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonPriceDiscountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of the discount layout, since the result is cast to this
    // binding type.
    return (MainOrderCommonPriceDiscountBinding)bind(component, view, R.layout.main_order_common_price_discount);
  }
}
