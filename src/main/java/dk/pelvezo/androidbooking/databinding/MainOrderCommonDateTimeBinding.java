/*
 * Declares the binding for the date and time layout. It holds fields for an ETA icon, an ETA label
 * and a second text line, along with a bindable MainOrderCommonDateTimeViewModel slot. Static
 * factories either inflate the layout or bind an existing view. setViewModel is left to a subclass
 * that maps the views and updates them.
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

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel;

public abstract class MainOrderCommonDateTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mainOrderEtaIcon;

  @NonNull
  public final TextView mainOrderEtaLabel;

  @NonNull
  public final TextView mainOrderPaymentLine2;

  @Bindable
  protected MainOrderCommonDateTimeViewModel mViewModel;

  /**
   * Subclasses pass views already located; _localFieldCount sizes the observable registrations.
   */
  protected MainOrderCommonDateTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView mainOrderEtaIcon, TextView mainOrderEtaLabel,
      TextView mainOrderPaymentLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainOrderEtaIcon = mainOrderEtaIcon;
    this.mainOrderEtaLabel = mainOrderEtaLabel;
    this.mainOrderPaymentLine2 = mainOrderPaymentLine2;
  }

  /**
   * Subclasses store the view model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable MainOrderCommonDateTimeViewModel viewModel);

  @Nullable
  public MainOrderCommonDateTimeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainOrderCommonDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout's resource and returns the binding created for it; attachToRoot follows
    // LayoutInflater's rule.
    return ViewDataBinding.<MainOrderCommonDateTimeBinding>inflateInternal(inflater, R.layout.main_order_common_date_time, root, attachToRoot, component);
  }

  @NonNull
  public static MainOrderCommonDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent, so the root's layout parameters are not resolved.
    return ViewDataBinding.<MainOrderCommonDateTimeBinding>inflateInternal(inflater, R.layout.main_order_common_date_time, null, false, component);
  }

  @NonNull
  public static MainOrderCommonDateTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonDateTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the lookup creates for view before the cast.
    return (MainOrderCommonDateTimeBinding)bind(component, view, R.layout.main_order_common_date_time);
  }
}
