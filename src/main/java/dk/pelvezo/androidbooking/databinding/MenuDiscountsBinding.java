/*
 * Declares the view handles for the discounts menu screen and the factory methods that create a
 * binding for it or attach one to an existing view. The handles are a ConstraintLayout root, a
 * ScrollView for content, and the binding of an included header layout. A subclass implements
 * setViewModel; mViewModel holds the MenuDiscountsViewModel that getViewModel returns. Every
 * inflate and bind overload ends in a library call for R.layout.menu_discounts, and the
 * non-deprecated ones supply DataBindingUtil's default component.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.discount.MenuDiscountsViewModel;

public abstract class MenuDiscountsBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView menuContentContainer;

  /**
   * A nested binding rather than a view; the header's own views and variables are reached through
   * it.
   */
  @NonNull
  public final MenuHeaderBinding menuHeaderContainer;

  @NonNull
  public final ConstraintLayout menuRoot;

  @Bindable
  protected MenuDiscountsViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the subclass's number of observable slots; the
   * three handles are stored as given.
   */
  protected MenuDiscountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView menuContentContainer, MenuHeaderBinding menuHeaderContainer,
      ConstraintLayout menuRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuContentContainer = menuContentContainer;
    this.menuHeaderContainer = menuHeaderContainer;
    this.menuRoot = menuRoot;
  }

  public abstract void setViewModel(@Nullable MenuDiscountsViewModel viewModel);

  @Nullable
  public MenuDiscountsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chain: picks the default component, then inflateInternal inflates menu_discounts under the
    // given parent, attaching only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuDiscountsBinding>inflateInternal(inflater, R.layout.menu_discounts, root, attachToRoot, component);
  }

  @NonNull
  public static MenuDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no parent layout parameters and stays detached.
    return ViewDataBinding.<MenuDiscountsBinding>inflateInternal(inflater, R.layout.menu_discounts, null, false, component);
  }

  @NonNull
  public static MenuDiscountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuDiscountsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view comes from menu_discounts.
    return (MenuDiscountsBinding)bind(component, view, R.layout.menu_discounts);
  }
}
