/*
 * Holds typed references to the views of the payment card menu layout, together with the view
 * model they show. Its static methods either inflate that layout or wrap a view already inflated
 * from it, and return this type. The subclass assigns the view model, tracks which parts changed
 * and copies its values into these views.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidviews.EditField;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCard.MenuPaymentCardViewModel;

/**
 * Abstract, so callers receive it from inflate or bind and use its fields and view model
 * accessors.
 */
public abstract class MenuPaymentCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout menuContentContainer;

  @NonNull
  public final ConstraintLayout menuHeaderContainer;

  @NonNull
  public final TextView menuHeaderLabel;

  @NonNull
  public final ImageView menuHeaderLeftAction;

  /**
   * This is the binding of the included header button layout, not a plain view, so its own view
   * model properties and getRoot() are reached through it.
   */
  @NonNull
  public final MenuHeaderRightIconTextButtonBinding menuHeaderRightIconTextButton;

  /**
   * In the subclass, the text of this field is bound both ways to the view model's card alias, and
   * the enter key handler is attached to it.
   */
  @NonNull
  public final EditField menuPaymentCardAlias;

  @NonNull
  public final ConstraintLayout menuRoot;

  /**
   * setViewModel in the subclass assigns this field, and each rebind and click handler reads it,
   * so a null here leaves the views at their defaults.
   */
  @Bindable
  protected MenuPaymentCardViewModel mViewModel;

  /**
   * The views arrive already found in the inflated layout; _localFieldCount is the number of
   * observables the subclass can watch at once.
   */
  protected MenuPaymentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout menuContentContainer, ConstraintLayout menuHeaderContainer,
      TextView menuHeaderLabel, ImageView menuHeaderLeftAction,
      MenuHeaderRightIconTextButtonBinding menuHeaderRightIconTextButton,
      EditField menuPaymentCardAlias, ConstraintLayout menuRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuContentContainer = menuContentContainer;
    this.menuHeaderContainer = menuHeaderContainer;
    this.menuHeaderLabel = menuHeaderLabel;
    this.menuHeaderLeftAction = menuHeaderLeftAction;
    this.menuHeaderRightIconTextButton = menuHeaderRightIconTextButton;
    this.menuPaymentCardAlias = menuPaymentCardAlias;
    this.menuRoot = menuRoot;
  }

  /**
   * The subclass stores the model and marks the binding dirty so the views refresh on the next
   * rebind.
   */
  public abstract void setViewModel(@Nullable MenuPaymentCardViewModel viewModel);

  @Nullable
  public MenuPaymentCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MenuPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.menu_payment_card and builds its binding; when
    // attachToRoot is true the new view is added to root, otherwise root only supplies layout
    // params.
    return ViewDataBinding.<MenuPaymentCardBinding>inflateInternal(inflater, R.layout.menu_payment_card, root, attachToRoot, component);
  }

  @NonNull
  public static MenuPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MenuPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params from a container are not applied, and the caller must add
    // the root view itself.
    return ViewDataBinding.<MenuPaymentCardBinding>inflateInternal(inflater, R.layout.menu_payment_card, null, false, component);
  }

  public static MenuPaymentCardBinding bind(@NonNull View view) {
    // Builds a binding for a view that was already inflated from menu_payment_card, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MenuPaymentCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding class is created for the view.
    return (MenuPaymentCardBinding)bind(component, view, R.layout.menu_payment_card);
  }
}
