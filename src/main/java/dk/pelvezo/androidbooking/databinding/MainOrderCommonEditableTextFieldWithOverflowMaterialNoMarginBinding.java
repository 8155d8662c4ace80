/*
 * Declares the abstract binding for the no-margin variant of the editable text field layout. It
 * exposes the root TextInputLayout as editable and holds the bindable view model, which a subclass
 * applies through setViewModel. The static inflate and bind overloads all route into
 * ViewDataBinding with the same layout resource, and the shorter forms supply DataBindingUtil's
 * default component.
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

public abstract class MainOrderCommonEditableTextFieldWithOverflowMaterialNoMarginBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout editable;
  /**
   * getViewModel returns this field as it is, so it stays null until a view model is stored.
   */
  @Bindable
  protected dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.EditableTextWithOverflowViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete binding will register; it is
   * passed straight to ViewDataBinding.
   */
  protected MainOrderCommonEditableTextFieldWithOverflowMaterialNoMarginBinding(Object _bindingComponent,
      View _root, int _localFieldCount, com.google.android.material.textfield.TextInputLayout editable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editable = editable;
  }

  public abstract void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.EditableTextWithOverflowViewModel viewModel);

  @Nullable
  public dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.EditableTextWithOverflowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainOrderCommonEditableTextFieldWithOverflowMaterialNoMarginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonEditableTextFieldWithOverflowMaterialNoMarginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<MainOrderCommonEditableTextFieldWithOverflowMaterialNoMarginBinding>inflateInternal(inflater, R.layout.main_order_common_editable_text_field_with_overflow_material_no_margin, root, attachToRoot, component);
  }

  @NonNull
  public static MainOrderCommonEditableTextFieldWithOverflowMaterialNoMarginBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderCommonEditableTextFieldWithOverflowMaterialNoMarginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<MainOrderCommonEditableTextFieldWithOverflowMaterialNoMarginBinding>inflateInternal(inflater, R.layout.main_order_common_editable_text_field_with_overflow_material_no_margin, null, false, component);
  }

  public static MainOrderCommonEditableTextFieldWithOverflowMaterialNoMarginBinding bind(
      @NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainOrderCommonEditableTextFieldWithOverflowMaterialNoMarginBinding bind(
      @NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout resource and casts the result to this type.
    return (MainOrderCommonEditableTextFieldWithOverflowMaterialNoMarginBinding)bind(component, view, R.layout.main_order_common_editable_text_field_with_overflow_material_no_margin);
  }
}
