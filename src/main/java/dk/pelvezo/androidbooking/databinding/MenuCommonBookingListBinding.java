/*
 * Holds the views of the booking-list menu layout as final fields, filled once by the constructor,
 * together with the bindable view model. The views are the list, content container, filter button
 * panel, divider, header and root. A concrete subclass supplies setViewModel, which keeps the view
 * model current and returns it through getViewModel. The static inflate and bind methods build the
 * binding from the menu_common_booking_list layout; the overloads that take no component use
 * DataBindingUtil's default component.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListViewModel;

public abstract class MenuCommonBookingListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView menuCommonBookingsList;

  @NonNull
  public final ConstraintLayout menuContentContainer;

  @NonNull
  public final MenuCommonFilterButtonPanelBinding menuContentTaxifixBusinessGroupButtons;

  @NonNull
  public final View menuContentTopDivider;

  @NonNull
  public final MenuHeaderBinding menuHeaderContainer;

  @NonNull
  public final ConstraintLayout menuRoot;

  @Bindable
  protected MenuCommonBookingListViewModel mViewModel;

  /**
   * _localFieldCount sets how many observables a subclass can track by local field id. The view
   * arguments come from the mapped layout and are stored unchanged.
   */
  protected MenuCommonBookingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView menuCommonBookingsList, ConstraintLayout menuContentContainer,
      MenuCommonFilterButtonPanelBinding menuContentTaxifixBusinessGroupButtons,
      View menuContentTopDivider, MenuHeaderBinding menuHeaderContainer,
      ConstraintLayout menuRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuCommonBookingsList = menuCommonBookingsList;
    this.menuContentContainer = menuContentContainer;
    this.menuContentTaxifixBusinessGroupButtons = menuContentTaxifixBusinessGroupButtons;
    this.menuContentTopDivider = menuContentTopDivider;
    this.menuHeaderContainer = menuHeaderContainer;
    this.menuRoot = menuRoot;
  }

  /**
   * Implementations must assign mViewModel, because getViewModel only returns that field.
   */
  public abstract void setViewModel(@Nullable MenuCommonBookingListViewModel viewModel);

  @Nullable
  public MenuCommonBookingListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters, and when attachToRoot is true the inflated layout is also
   * added to it.
   */
  @NonNull
  public static MenuCommonBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuCommonBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuCommonBookingListBinding>inflateInternal(inflater, R.layout.menu_common_booking_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the same as passing a null root and false.
   */
  @NonNull
  public static MenuCommonBookingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuCommonBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MenuCommonBookingListBinding>inflateInternal(inflater, R.layout.menu_common_booking_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from menu_common_booking_list instead of inflating a
   * new one.
   */
  public static MenuCommonBookingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuCommonBookingListBinding bind(@NonNull View view, @Nullable Object component) {
    return (MenuCommonBookingListBinding)bind(component, view, R.layout.menu_common_booking_list);
  }
}
