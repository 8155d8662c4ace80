/*
 * Declares the typed binding for the label-with-icon row layout: public references to its two
 * divider views, its label and details texts and its icon, plus the bindable view model. The
 * static inflate and bind methods all end in ViewDataBinding.inflateInternal or bind for
 * R.layout.main_order_common_info_with_label_icon and cast the result to this type. The overloads
 * without a component pass DataBindingUtil's default component.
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

import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithIconViewModel;

/**
 * Abstract because setViewModel and the binding logic live in a subclass.
 */
public abstract class MainOrderCommonInfoWithLabelIconBinding extends ViewDataBinding {
  @NonNull
  public final View infoDivider;

  @NonNull
  public final View infoDividerPadding;

  @NonNull
  public final TextView mainOrderLabel;

  @NonNull
  public final ImageView mainOrderLabelIcon;

  @NonNull
  public final TextView mainOrderMainFlight1;

  /**
   * Holds the model returned by getViewModel. The subclass's setViewModel assigns it.
   */
  @Bindable
  protected MainOrderCommonInfoWithIconViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers;
   * MainOrderCommonInfoWithLabelIconBindingImpl passes 4.
   */
  protected MainOrderCommonInfoWithLabelIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View infoDivider, View infoDividerPadding, TextView mainOrderLabel,
      ImageView mainOrderLabelIcon, TextView mainOrderMainFlight1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoDivider = infoDivider;
    this.infoDividerPadding = infoDividerPadding;
    this.mainOrderLabel = mainOrderLabel;
    this.mainOrderLabelIcon = mainOrderLabelIcon;
    this.mainOrderMainFlight1 = mainOrderMainFlight1;
  }

  public abstract void setViewModel(@Nullable MainOrderCommonInfoWithIconViewModel viewModel);

  @Nullable
  public MainOrderCommonInfoWithIconViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToParent follows the LayoutInflater rule: when true, the inflated root is added to
   * parent.
   */
  @NonNull
  public static MainOrderCommonInfoWithLabelIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonInfoWithLabelIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast holds because this layout is bound to this binding type.
    return (MainOrderCommonInfoWithLabelIconBinding)ViewDataBinding.<MainOrderCommonInfoWithLabelIconBinding>inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.main_order_common_info_with_label_icon, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static MainOrderCommonInfoWithLabelIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonInfoWithLabelIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (MainOrderCommonInfoWithLabelIconBinding)ViewDataBinding.<MainOrderCommonInfoWithLabelIconBinding>inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.main_order_common_info_with_label_icon, null, false, bindingComponent);
  }

  /**
   * Wraps a view of this layout that has already been inflated instead of inflating a new one.
   */
  public static MainOrderCommonInfoWithLabelIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainOrderCommonInfoWithLabelIconBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks the binding up by this layout's resource id and casts it to this type.
    return (MainOrderCommonInfoWithLabelIconBinding)bind(bindingComponent, view, dk.pelvezo.androidbooking.R.layout.main_order_common_info_with_label_icon);
  }
}
