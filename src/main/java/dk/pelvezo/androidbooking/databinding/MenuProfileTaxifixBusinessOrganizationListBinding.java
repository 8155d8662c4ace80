/*
 * Declares the typed binding for the business-organization list layout. It holds final references
 * to the add-email button, the button panel, the empty-state panel, the content container, the
 * included header binding and the root, plus a bindable view model slot. Instances come from the
 * static inflate and bind methods, which pass this layout's resource and a binding component to
 * the ViewDataBinding base. The concrete subclass implements setViewModel and does the view
 * updates; getViewModel only returns the last model stored.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationListViewModel;

public abstract class MenuProfileTaxifixBusinessOrganizationListBinding extends ViewDataBinding {
  @NonNull
  public final Button businessAddEmailAccount;

  @NonNull
  public final LinearLayout businessButtonPanel;

  @NonNull
  public final LinearLayout businessEmpty;

  @NonNull
  public final ConstraintLayout menuContentContainer;

  @NonNull
  public final MenuHeaderNoLabelAutoResizeBinding menuHeaderContainer;

  @NonNull
  public final ConstraintLayout menuRoot;

  /**
   * Written by the subclass's setViewModel and read again on every rebind. It is null until a
   * model is set, or after null is set.
   */
  @Bindable
  protected MenuTaxifixBusinessOrganizationListViewModel mViewModel;

  /**
   * Only stores the view references the subclass found while mapping the layout. _localFieldCount
   * tells the base how many observable values it must track for change callbacks.
   */
  protected MenuProfileTaxifixBusinessOrganizationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button businessAddEmailAccount, LinearLayout businessButtonPanel,
      LinearLayout businessEmpty, ConstraintLayout menuContentContainer,
      MenuHeaderNoLabelAutoResizeBinding menuHeaderContainer, ConstraintLayout menuRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessAddEmailAccount = businessAddEmailAccount;
    this.businessButtonPanel = businessButtonPanel;
    this.businessEmpty = businessEmpty;
    this.menuContentContainer = menuContentContainer;
    this.menuHeaderContainer = menuHeaderContainer;
    this.menuRoot = menuRoot;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. Null is accepted.
   */
  public abstract void setViewModel(
      @Nullable MenuTaxifixBusinessOrganizationListViewModel viewModel);

  @Nullable
  public MenuTaxifixBusinessOrganizationListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuProfileTaxifixBusinessOrganizationListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which stays null unless one
    // was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuProfileTaxifixBusinessOrganizationListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root still
    // supplies the layout params but the view is not attached.
    return ViewDataBinding.<MenuProfileTaxifixBusinessOrganizationListBinding>inflateInternal(inflater, R.layout.menu_profile_taxifix_business_organization_list, root, attachToRoot, component);
  }

  @NonNull
  public static MenuProfileTaxifixBusinessOrganizationListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuProfileTaxifixBusinessOrganizationListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view has no container layout params and is not
    // attached anywhere.
    return ViewDataBinding.<MenuProfileTaxifixBusinessOrganizationListBinding>inflateInternal(inflater, R.layout.menu_profile_taxifix_business_organization_list, null, false, component);
  }

  public static MenuProfileTaxifixBusinessOrganizationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuProfileTaxifixBusinessOrganizationListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of an inflated instance of this same layout.
    return (MenuProfileTaxifixBusinessOrganizationListBinding)bind(component, view, R.layout.menu_profile_taxifix_business_organization_list);
  }
}
