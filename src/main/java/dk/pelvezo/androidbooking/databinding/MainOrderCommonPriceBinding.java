/*
 * Declares the typed binding for the main_order_common_price layout. It exposes four included
 * bindings, for campaign code, discount, extras and total summary, plus a margin view, together
 * with the parent price view model. Static inflate and bind overloads create or attach the binding
 * through ViewDataBinding, using the default binding component when none is given.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceParentViewModel;

public abstract class MainOrderCommonPriceBinding extends ViewDataBinding {
  @NonNull
  public final MainOrderCommonEditableCampaignCodeBinding campaignCode;

  @NonNull
  public final MainOrderCommonPriceDiscountBinding priceDiscount;

  @NonNull
  public final MainOrderCommonPriceExtrasBinding priceExtras;

  @NonNull
  public final View priceTopMargin;

  @NonNull
  public final MainOrderCommonPriceTotalBinding priceTotalSummary;

  /**
   * Holds the view model passed to setViewModel; it stays null until one is set, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected MainOrderCommonPriceParentViewModel mViewModel;

  /**
   * Receives the margin view and the four nested bindings already resolved from the inflated
   * layout; this class only stores them, and _localFieldCount sizes the base class's table of
   * observed fields.
   */
  protected MainOrderCommonPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainOrderCommonEditableCampaignCodeBinding campaignCode,
      MainOrderCommonPriceDiscountBinding priceDiscount,
      MainOrderCommonPriceExtrasBinding priceExtras, View priceTopMargin,
      MainOrderCommonPriceTotalBinding priceTotalSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.campaignCode = campaignCode;
    this.priceDiscount = priceDiscount;
    this.priceExtras = priceExtras;
    this.priceTopMargin = priceTopMargin;
    this.priceTotalSummary = priceTotalSummary;
  }

  /**
   * Left abstract, so storing the view model and rebinding depend on the concrete binding returned
   * by inflate or bind.
   */
  public abstract void setViewModel(@Nullable MainOrderCommonPriceParentViewModel viewModel);

  @Nullable
  public MainOrderCommonPriceParentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when it is false, root only
   * supplies layout parameters and the returned root view stays detached.
   */
  @NonNull
  public static MainOrderCommonPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainOrderCommonPriceBinding>inflateInternal(inflater, R.layout.main_order_common_price, root, attachToRoot, component);
  }

  /**
   * Delegates with the default component, a null parent and no attachment, so the caller must add
   * the returned root view to a hierarchy.
   */
  @NonNull
  public static MainOrderCommonPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainOrderCommonPriceBinding>inflateInternal(inflater, R.layout.main_order_common_price, null, false, component);
  }

  /**
   * Expects view to be the root of an already inflated main_order_common_price layout, and returns
   * the binding for it.
   */
  public static MainOrderCommonPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainOrderCommonPriceBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainOrderCommonPriceBinding)bind(component, view, R.layout.main_order_common_price);
  }
}
