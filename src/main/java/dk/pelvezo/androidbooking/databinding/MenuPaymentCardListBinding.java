/*
 * Holds typed references to the views of the payment card list menu layout, together with the list
 * view model they show. Its static methods either inflate that layout or wrap a view already
 * inflated from it, and return this type. The subclass assigns the view model and keeps the views
 * updated from it.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidviews.AutoResizeTextView;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListViewModel;

/**
 * Abstract, so callers receive it from inflate or bind and use its fields and view model
 * accessors.
 */
public abstract class MenuPaymentCardListBinding extends ViewDataBinding {
  /**
   * A container of buttons held by reference here; its contents come from the layout.
   */
  @NonNull
  public final LinearLayout debugButtons;

  /**
   * The RecyclerView in this layout; its adapter and items are not set by this class.
   */
  @NonNull
  public final RecyclerView menuCommonBookingsList;

  @NonNull
  public final ConstraintLayout menuContentContainer;

  @NonNull
  public final ConstraintLayout menuHeaderContainer;

  /**
   * The header label is an AutoResizeTextView here, unlike the plain TextView in the single card
   * binding.
   */
  @NonNull
  public final AutoResizeTextView menuHeaderLabel;

  @NonNull
  public final ImageView menuHeaderLeftAction;

  /**
   * This is the binding of the included header button layout, not a plain view, so its properties
   * and root are reached through it.
   */
  @NonNull
  public final MenuHeaderRightIconTextButtonBinding menuHeaderRightIconTextButton;

  @NonNull
  public final ConstraintLayout menuRoot;

  /**
   * setViewModel in the subclass assigns this field, and a null leaves the bound views at their
   * defaults.
   */
  @Bindable
  protected MenuPaymentCardListViewModel mViewModel;

  /**
   * The views arrive already found in the inflated layout; _localFieldCount is the number of
   * observables the subclass can watch.
   */
  protected MenuPaymentCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout debugButtons, RecyclerView menuCommonBookingsList,
      ConstraintLayout menuContentContainer, ConstraintLayout menuHeaderContainer,
      AutoResizeTextView menuHeaderLabel, ImageView menuHeaderLeftAction,
      MenuHeaderRightIconTextButtonBinding menuHeaderRightIconTextButton,
      ConstraintLayout menuRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugButtons = debugButtons;
    this.menuCommonBookingsList = menuCommonBookingsList;
    this.menuContentContainer = menuContentContainer;
    this.menuHeaderContainer = menuHeaderContainer;
    this.menuHeaderLabel = menuHeaderLabel;
    this.menuHeaderLeftAction = menuHeaderLeftAction;
    this.menuHeaderRightIconTextButton = menuHeaderRightIconTextButton;
    this.menuRoot = menuRoot;
  }

  /**
   * The subclass stores the model and schedules a rebind so the views pick it up.
   */
  public abstract void setViewModel(@Nullable MenuPaymentCardListViewModel viewModel);

  @Nullable
  public MenuPaymentCardListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuPaymentCardListBinding inflate(@NonNull LayoutInflater inflater,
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
  public static MenuPaymentCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.menu_payment_card_list and builds its binding; when
    // attachToRoot is true the new view is added to root.
    return ViewDataBinding.<MenuPaymentCardListBinding>inflateInternal(inflater, R.layout.menu_payment_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static MenuPaymentCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MenuPaymentCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params from a container are not applied, and the caller must add
    // the root view itself.
    return ViewDataBinding.<MenuPaymentCardListBinding>inflateInternal(inflater, R.layout.menu_payment_card_list, null, false, component);
  }

  public static MenuPaymentCardListBinding bind(@NonNull View view) {
    // Builds a binding for a view that was already inflated from menu_payment_card_list, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MenuPaymentCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding class is created for the view.
    return (MenuPaymentCardListBinding)bind(component, view, R.layout.menu_payment_card_list);
  }
}
