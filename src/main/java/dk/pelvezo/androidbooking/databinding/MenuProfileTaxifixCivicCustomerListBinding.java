/*
 * Declares the typed binding for the civic-customer list screen. It holds final references to the
 * button panel, the content container, the included header binding and the root, plus a bindable
 * view model slot. The static inflate and bind methods hand this layout's resource and a binding
 * component to the ViewDataBinding base, and a concrete subclass implements setViewModel. Callers
 * inflate or bind first, then set the view model.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerList.MenuTaxifixCivicCustomerListViewModel;

public abstract class MenuProfileTaxifixCivicCustomerListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout civicButtonPanel;

  @NonNull
  public final ConstraintLayout menuContentContainer;

  @NonNull
  public final MenuHeaderNoLabelAutoResizeBinding menuHeaderContainer;

  @NonNull
  public final ConstraintLayout menuRoot;

  /**
   * Holds the screen's view model for the subclass to read when rebinding. It is null until set.
   */
  @Bindable
  protected MenuTaxifixCivicCustomerListViewModel mViewModel;

  /**
   * Only keeps the view references supplied after mapping. _localFieldCount tells the base how
   * many observables it tracks.
   */
  protected MenuProfileTaxifixCivicCustomerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout civicButtonPanel,
      ConstraintLayout menuContentContainer,
      MenuHeaderNoLabelAutoResizeBinding menuHeaderContainer, ConstraintLayout menuRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civicButtonPanel = civicButtonPanel;
    this.menuContentContainer = menuContentContainer;
    this.menuHeaderContainer = menuHeaderContainer;
    this.menuRoot = menuRoot;
  }

  /**
   * Implementations store the model and request a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable MenuTaxifixCivicCustomerListViewModel viewModel);

  @Nullable
  public MenuTaxifixCivicCustomerListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuProfileTaxifixCivicCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the DataBindingUtil default component, null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuProfileTaxifixCivicCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<MenuProfileTaxifixCivicCustomerListBinding>inflateInternal(inflater, R.layout.menu_profile_taxifix_civic_customer_list, root, attachToRoot, component);
  }

  @NonNull
  public static MenuProfileTaxifixCivicCustomerListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuProfileTaxifixCivicCustomerListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view is detached and has no container layout params.
    return ViewDataBinding.<MenuProfileTaxifixCivicCustomerListBinding>inflateInternal(inflater, R.layout.menu_profile_taxifix_civic_customer_list, null, false, component);
  }

  public static MenuProfileTaxifixCivicCustomerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuProfileTaxifixCivicCustomerListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of an inflated instance of this layout.
    return (MenuProfileTaxifixCivicCustomerListBinding)bind(component, view, R.layout.menu_profile_taxifix_civic_customer_list);
  }
}
