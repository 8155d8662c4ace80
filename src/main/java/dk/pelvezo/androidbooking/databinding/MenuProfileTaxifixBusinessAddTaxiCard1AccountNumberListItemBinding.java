/*
 * Declares the abstract binding for one row of the account-number list, exposing its info label
 * and right-arrow icon and holding a row view model. That view model has the same type as the
 * items observed by the account-number screen binding. Static inflate and bind factories create an
 * instance for the fixed row layout or attach to a row already inflated. A subclass supplies
 * setViewModel.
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
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard1AccountNumberListItemViewModel;

public abstract class MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberListItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView componentInfoLabel;

  @NonNull
  public final ImageView taxifixBusinessRightArrowIcon;

  @Bindable
  protected MenuTaxifixBusinessAddTaxiCard1AccountNumberListItemViewModel mViewModel;

  protected MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberListItemBinding(
      Object _bindingComponent, View _root, int _localFieldCount, TextView componentInfoLabel,
      ImageView taxifixBusinessRightArrowIcon) {
    // The local field count passed here tells the base class how many observables the subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.componentInfoLabel = componentInfoLabel;
    this.taxifixBusinessRightArrowIcon = taxifixBusinessRightArrowIcon;
  }

  public abstract void setViewModel(
      @Nullable MenuTaxifixBusinessAddTaxiCard1AccountNumberListItemViewModel viewModel);

  @Nullable
  public MenuTaxifixBusinessAddTaxiCard1AccountNumberListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, so the caller still adds the
    // row to its parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.menu_profile_taxifix_business_add_taxi_card1_account_number_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.menu_profile_taxifix_business_add_taxi_card1_account_number_list_item, null, false, component);
  }

  public static MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberListItemBinding bind(
      @NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberListItemBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this row layout.
    return (MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberListItemBinding)bind(component, view, R.layout.menu_profile_taxifix_business_add_taxi_card1_account_number_list_item);
  }
}
