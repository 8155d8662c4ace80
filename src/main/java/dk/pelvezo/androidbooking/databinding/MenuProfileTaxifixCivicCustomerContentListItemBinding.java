/*
 * Declares the typed binding for one civic-customer list row. It holds final references to the
 * info label and two icons, plus a bindable slot for the row's item view model. Rows are created
 * through the static inflate and bind methods, which hand this layout's resource to the
 * ViewDataBinding base. The subclass implements setViewModel and performs the view updates.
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
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerList.MenuTaxifixCivicCustomerListItemViewModel;

public abstract class MenuProfileTaxifixCivicCustomerContentListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView componentInfoLabel;

  @NonNull
  public final ImageView taxifixBusinessButtonIcon;

  @NonNull
  public final ImageView taxifixBusinessRightArrowIcon;

  /**
   * Set by the subclass's setViewModel and read during rebinds and click handling. It may be null.
   */
  @Bindable
  protected MenuTaxifixCivicCustomerListItemViewModel mViewModel;

  /**
   * Only stores the references found while mapping. _localFieldCount sizes the base's table of
   * observed values.
   */
  protected MenuProfileTaxifixCivicCustomerContentListItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView componentInfoLabel,
      ImageView taxifixBusinessButtonIcon, ImageView taxifixBusinessRightArrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentInfoLabel = componentInfoLabel;
    this.taxifixBusinessButtonIcon = taxifixBusinessButtonIcon;
    this.taxifixBusinessRightArrowIcon = taxifixBusinessRightArrowIcon;
  }

  /**
   * Implementations store the model and schedule a rebind of the label. Null is allowed.
   */
  public abstract void setViewModel(@Nullable MenuTaxifixCivicCustomerListItemViewModel viewModel);

  @Nullable
  public MenuTaxifixCivicCustomerListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuProfileTaxifixCivicCustomerContentListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the DataBindingUtil default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuProfileTaxifixCivicCustomerContentListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // For list rows, callers usually pass the list as root with attachToRoot false, so the row
    // gets the list's layout params without being added to it.
    return ViewDataBinding.<MenuProfileTaxifixCivicCustomerContentListItemBinding>inflateInternal(inflater, R.layout.menu_profile_taxifix_civic_customer_content_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MenuProfileTaxifixCivicCustomerContentListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuProfileTaxifixCivicCustomerContentListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the row root gets no container layout params.
    return ViewDataBinding.<MenuProfileTaxifixCivicCustomerContentListItemBinding>inflateInternal(inflater, R.layout.menu_profile_taxifix_civic_customer_content_list_item, null, false, component);
  }

  public static MenuProfileTaxifixCivicCustomerContentListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuProfileTaxifixCivicCustomerContentListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of an inflated instance of this row layout.
    return (MenuProfileTaxifixCivicCustomerContentListItemBinding)bind(component, view, R.layout.menu_profile_taxifix_civic_customer_content_list_item);
  }
}
