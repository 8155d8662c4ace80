/*
 * Declares the typed binding for the main_order_common_payment_reference_editable layout. It holds
 * two TextViews and the nested editable-text binding, and keeps the reference view model. Its
 * static entry points inflate or bind that layout through ViewDataBinding, and every overload
 * without a component argument delegates with DataBindingUtil.getDefaultComponent().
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonReferenceViewModel;

public abstract class MainOrderCommonPaymentReferenceEditableBinding extends ViewDataBinding {
  @NonNull
  public final TextView addReference;

  @NonNull
  public final MainOrderCommonEditableTextFieldWithOverflowBinding editable;

  @NonNull
  public final TextView referenceSize;

  /**
   * Holds the view model last passed to setViewModel; it stays null until then, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected MainOrderCommonReferenceViewModel mViewModel;

  /**
   * Receives views that are already located in the inflated hierarchy; _localFieldCount sizes the
   * base class's table of observed fields.
   */
  protected MainOrderCommonPaymentReferenceEditableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addReference,
      MainOrderCommonEditableTextFieldWithOverflowBinding editable, TextView referenceSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addReference = addReference;
    this.editable = editable;
    this.referenceSize = referenceSize;
  }

  public abstract void setViewModel(@Nullable MainOrderCommonReferenceViewModel viewModel);

  @Nullable
  public MainOrderCommonReferenceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when it is false, root only
   * supplies layout parameters and the returned root view stays detached.
   */
  @NonNull
  public static MainOrderCommonPaymentReferenceEditableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonPaymentReferenceEditableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MainOrderCommonPaymentReferenceEditableBinding>inflateInternal(inflater, R.layout.main_order_common_payment_reference_editable, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the caller must add the returned root view to a hierarchy.
   */
  @NonNull
  public static MainOrderCommonPaymentReferenceEditableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonPaymentReferenceEditableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainOrderCommonPaymentReferenceEditableBinding>inflateInternal(inflater, R.layout.main_order_common_payment_reference_editable, null, false, component);
  }

  /**
   * Expects view to be the root of an already inflated
   * main_order_common_payment_reference_editable layout, and returns the binding for it.
   */
  public static MainOrderCommonPaymentReferenceEditableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainOrderCommonPaymentReferenceEditableBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainOrderCommonPaymentReferenceEditableBinding)bind(component, view, R.layout.main_order_common_payment_reference_editable);
  }
}
