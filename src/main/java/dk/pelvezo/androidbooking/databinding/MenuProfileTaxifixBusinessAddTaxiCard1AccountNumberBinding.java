/*
 * Declares the abstract binding for the account-number step of adding a taxi card. It exposes the
 * list, logo, text block, spacer views, content container, included header binding and root as
 * final fields, and keeps the bindable view model. Static inflate and bind factories create or
 * attach an instance for the fixed layout. A subclass supplies setViewModel and fills in the field
 * values through the protected constructor.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel;

public abstract class MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ListView menuAddTaxiCard1List;

  @NonNull
  public final View menuAddTaxiCard1ListTopSpacing;

  @NonNull
  public final ImageView menuAddTaxiCard1Logo;

  @NonNull
  public final View menuAddTaxiCard1LogoTopSpacing;

  @NonNull
  public final LinearLayout menuAddTaxiCard1Text;

  @NonNull
  public final View menuAddTaxiCard1TextTopSpacing;

  @NonNull
  public final ConstraintLayout menuContentContainer;

  /**
   * This is a nested binding for the included header layout rather than a view; the Impl subclass
   * registers it as a contained binding so that it rebinds together with this one.
   */
  @NonNull
  public final MenuHeaderNoLabelAutoResizeBinding menuHeaderContainer;

  @NonNull
  public final ConstraintLayout menuRoot;

  @Bindable
  protected MenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel mViewModel;

  protected MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ListView menuAddTaxiCard1List,
      View menuAddTaxiCard1ListTopSpacing, ImageView menuAddTaxiCard1Logo,
      View menuAddTaxiCard1LogoTopSpacing, LinearLayout menuAddTaxiCard1Text,
      View menuAddTaxiCard1TextTopSpacing, ConstraintLayout menuContentContainer,
      MenuHeaderNoLabelAutoResizeBinding menuHeaderContainer, ConstraintLayout menuRoot) {
    // _localFieldCount tells the base class how many observable fields the subclass may register
    // for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.menuAddTaxiCard1List = menuAddTaxiCard1List;
    this.menuAddTaxiCard1ListTopSpacing = menuAddTaxiCard1ListTopSpacing;
    this.menuAddTaxiCard1Logo = menuAddTaxiCard1Logo;
    this.menuAddTaxiCard1LogoTopSpacing = menuAddTaxiCard1LogoTopSpacing;
    this.menuAddTaxiCard1Text = menuAddTaxiCard1Text;
    this.menuAddTaxiCard1TextTopSpacing = menuAddTaxiCard1TextTopSpacing;
    this.menuContentContainer = menuContentContainer;
    this.menuHeaderContainer = menuHeaderContainer;
    this.menuRoot = menuRoot;
  }

  /**
   * The Impl subclass stores the model, marks it dirty and requests a rebind, so views update on
   * the next binding pass rather than at once.
   */
  public abstract void setViewModel(
      @Nullable MenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel viewModel);

  @Nullable
  public MenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.menu_profile_taxifix_business_add_taxi_card1_account_number, root, attachToRoot, component);
  }

  @NonNull
  public static MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means no parent layout parameters are applied and nothing is attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.menu_profile_taxifix_business_add_taxi_card1_account_number, null, false, component);
  }

  public static MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout is this one; bind looks up the binding by that
    // layout id.
    return (MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberBinding)bind(component, view, R.layout.menu_profile_taxifix_business_add_taxi_card1_account_number);
  }
}
