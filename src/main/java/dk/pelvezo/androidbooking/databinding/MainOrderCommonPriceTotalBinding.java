/*
 * Declares the typed handle for the price-total layout: six final view fields, the bindable price
 * view model, and static inflate and bind helpers. Each helper without a component argument fills
 * in DataBindingUtil's default component and delegates to the overload that takes one. That
 * overload passes R.layout.main_order_common_price_total to the ViewDataBinding machinery. A
 * concrete subclass supplies setViewModel and the rebinding logic.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceViewModel;

public abstract class MainOrderCommonPriceTotalBinding extends ViewDataBinding {
  @NonNull
  public final TextView mainOrderMainPriceLabel;

  @NonNull
  public final TextView priceAmount;

  @NonNull
  public final TextView priceDetailedNote;

  @NonNull
  public final ImageView priceSource;

  @NonNull
  public final TextView priceUnavailable;

  @NonNull
  public final ConstraintLayout totalPriceContainer;

  /**
   * The Impl subclass writes this field in setViewModel. getViewModel returns it as is, so it is
   * null until a view model is set.
   */
  @Bindable
  protected MainOrderCommonPriceViewModel mViewModel;

  protected MainOrderCommonPriceTotalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView mainOrderMainPriceLabel, TextView priceAmount,
      TextView priceDetailedNote, ImageView priceSource, TextView priceUnavailable,
      ConstraintLayout totalPriceContainer) {
    // _localFieldCount tells the base class how many observable slots to track; the view arguments
    // are stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainOrderMainPriceLabel = mainOrderMainPriceLabel;
    this.priceAmount = priceAmount;
    this.priceDetailedNote = priceDetailedNote;
    this.priceSource = priceSource;
    this.priceUnavailable = priceUnavailable;
    this.totalPriceContainer = totalPriceContainer;
  }

  public MainOrderCommonPriceViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MainOrderCommonPriceViewModel viewModel);

  @NonNull
  public static MainOrderCommonPriceTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through; with attachToRoot false, the root ViewGroup only
    // supplies layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainOrderCommonPriceTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainOrderCommonPriceTotalBinding>inflateInternal(inflater, R.layout.main_order_common_price_total, root, attachToRoot, component);
  }

  @NonNull
  public static MainOrderCommonPriceTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainOrderCommonPriceTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<MainOrderCommonPriceTotalBinding>inflateInternal(inflater, R.layout.main_order_common_price_total, null, false, component);
  }

  public static MainOrderCommonPriceTotalBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainOrderCommonPriceTotalBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast expects the base bind to return a binding for
    // R.layout.main_order_common_price_total.
    return (MainOrderCommonPriceTotalBinding)bind(component, view, R.layout.main_order_common_price_total);
  }
}
