/*
 * Declares the view fields of the country code picker layout: a list, a wheel bar, two stroke
 * views and a foreground view. It also holds a bindable CountryPickerViewModel variable.
 * setViewModel is abstract, so the implementing subclass decides how a new value is stored and
 * bound. getViewModel returns whatever mViewModel holds, which is null until it is set. The
 * inflate and bind overloads resolve R.layout.common_country_code_picker through ViewDataBinding,
 * using DataBindingUtil's default component unless a deprecated form supplies one.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.common.countryPicker.CountryPickerViewModel;

public abstract class CommonCountryCodePickerBinding extends ViewDataBinding {
  @NonNull
  public final View Stroke1;

  @NonNull
  public final View Stroke2;

  @NonNull
  public final ListView countryPickerList;

  @NonNull
  public final RelativeLayout countryWheelBar;

  @NonNull
  public final View pickerForeground;

  @Bindable
  protected CountryPickerViewModel mViewModel;

  /**
   * Each view argument must be the view at the matching slot the subclass maps; the fields are
   * final and set only here.
   */
  protected CommonCountryCodePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View Stroke1, View Stroke2, ListView countryPickerList,
      RelativeLayout countryWheelBar, View pickerForeground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Stroke1 = Stroke1;
    this.Stroke2 = Stroke2;
    this.countryPickerList = countryPickerList;
    this.countryWheelBar = countryWheelBar;
    this.pickerForeground = pickerForeground;
  }

  public abstract void setViewModel(@Nullable CountryPickerViewModel viewModel);

  @Nullable
  public CountryPickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommonCountryCodePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonCountryCodePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<CommonCountryCodePickerBinding>inflateInternal(inflater, R.layout.common_country_code_picker, root, attachToRoot, component);
  }

  @NonNull
  public static CommonCountryCodePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonCountryCodePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<CommonCountryCodePickerBinding>inflateInternal(inflater, R.layout.common_country_code_picker, null, false, component);
  }

  @NonNull
  public static CommonCountryCodePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonCountryCodePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is a CommonCountryCodePickerBinding.
    return (CommonCountryCodePickerBinding)bind(component, view, R.layout.common_country_code_picker);
  }
}
