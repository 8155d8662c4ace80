/*
 * Declares the binding for the category selector layout, exposing its caption TextView, price info
 * LinearLayout and RecyclerView as fields and holding a MainOrderCategorySelectorViewModel.
 * Instances come from the static inflate and bind methods, which all resolve to
 * R.layout.main_order_category_selector; the overloads without a component pass DataBindingUtil's
 * default component. Subclasses supply setViewModel.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.productExtras.MainOrderCategorySelectorViewModel;

public abstract class MainOrderCategorySelectorBinding extends ViewDataBinding {
  @NonNull
  public final TextView categorySelectorCaption;

  @NonNull
  public final LinearLayout categorySelectorPriceInfo;

  @NonNull
  public final RecyclerView categorySelectorRecyclerview;

  /**
   * getViewModel returns this field as stored by the subclass, or null if nothing was stored.
   */
  @Bindable
  protected MainOrderCategorySelectorViewModel mViewModel;

  protected MainOrderCategorySelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView categorySelectorCaption, LinearLayout categorySelectorPriceInfo,
      RecyclerView categorySelectorRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categorySelectorCaption = categorySelectorCaption;
    this.categorySelectorPriceInfo = categorySelectorPriceInfo;
    this.categorySelectorRecyclerview = categorySelectorRecyclerview;
  }

  /**
   * getViewModel reads only mViewModel, so an implementation must store the model there for it to
   * be returned.
   */
  public abstract void setViewModel(
      @Nullable MainOrderCategorySelectorViewModel viewModel);

  @Nullable
  public MainOrderCategorySelectorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainOrderCategorySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCategorySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through, so with attachToRoot false the caller attaches
    // the root view.
    return ViewDataBinding.<MainOrderCategorySelectorBinding>inflateInternal(inflater, R.layout.main_order_category_selector, root, attachToRoot, component);
  }

  @NonNull
  public static MainOrderCategorySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCategorySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, leaving placement of the root view to the caller.
    return ViewDataBinding.<MainOrderCategorySelectorBinding>inflateInternal(inflater, R.layout.main_order_category_selector, null, false, component);
  }

  @NonNull
  public static MainOrderCategorySelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCategorySelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from main_order_category_selector.
    return (MainOrderCategorySelectorBinding)bind(component, view, R.layout.main_order_category_selector);
  }
}
