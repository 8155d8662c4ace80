/*
 * An abstract binding for the extras layout that exposes an info text view and a RecyclerView
 * along with a bindable price view model. Static factories inflate that layout or bind an existing
 * view and cast the result to this type. A subclass supplies setViewModel, which must store the
 * value in mViewModel for getViewModel to return it.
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
import androidx.recyclerview.widget.RecyclerView;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceViewModel;

public abstract class MainOrderCommonPriceExtrasBinding extends ViewDataBinding {
  @NonNull
  public final TextView additionalPriceInfoText;

  @NonNull
  public final RecyclerView extras;

  /**
   * The subclass's setViewModel assigns this field; getViewModel returns it and may return null.
   */
  @Bindable
  protected MainOrderCommonPriceViewModel mViewModel;

  /**
   * _localFieldCount is passed on to the base class, which uses it to size the slots for
   * observable listeners.
   */
  protected MainOrderCommonPriceExtrasBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView additionalPriceInfoText, RecyclerView extras) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalPriceInfoText = additionalPriceInfoText;
    this.extras = extras;
  }

  public abstract void setViewModel(@Nullable MainOrderCommonPriceViewModel viewModel);

  @Nullable
  public MainOrderCommonPriceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainOrderCommonPriceExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the deprecated overload, passing the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonPriceExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<MainOrderCommonPriceExtrasBinding>inflateInternal(inflater, R.layout.main_order_common_price_extras, root, attachToRoot, component);
  }

  @NonNull
  public static MainOrderCommonPriceExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonPriceExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent, so the returned view is not attached anywhere.
    return ViewDataBinding.<MainOrderCommonPriceExtrasBinding>inflateInternal(inflater, R.layout.main_order_common_price_extras, null, false, component);
  }

  @NonNull
  public static MainOrderCommonPriceExtrasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonPriceExtrasBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the extras layout, since the result is cast to this binding
    // type.
    return (MainOrderCommonPriceExtrasBinding)bind(component, view, R.layout.main_order_common_price_extras);
  }
}
