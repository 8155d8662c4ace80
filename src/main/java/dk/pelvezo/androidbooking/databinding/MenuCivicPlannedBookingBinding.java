/*
 * Abstract data-binding base for the menu_civic_planned_booking layout. It keeps final references
 * to the header, the scrolling content, the map container, the cancel button, the root and two
 * included layout bindings, plus the MenuCivicPlannedBookingViewModel variable. A concrete
 * subclass provides setViewModel. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, and the overloads without a component use DataBindingUtil's default component.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.civicPlannedBooking.MenuCivicPlannedBookingViewModel;

public abstract class MenuCivicPlannedBookingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout driveDetailsMapContainer;

  @NonNull
  public final Button mainOrderButtonCancel;

  /**
   * A nested binding for the included common-info layout, not a plain view.
   */
  @NonNull
  public final MainOrderCommonInfoWithCentralBinding mainOrderCommonCentral;

  @NonNull
  public final ScrollView menuContentContainer;

  @NonNull
  public final ConstraintLayout menuHeaderContainer;

  @NonNull
  public final TextView menuHeaderLabel;

  @NonNull
  public final ImageView menuHeaderLeftAction;

  @NonNull
  public final ConstraintLayout menuRoot;

  /**
   * A nested MapOnReceiptBinding for the included map layout.
   */
  @NonNull
  public final MapOnReceiptBinding menuShowMapContainerGroup;

  @Bindable
  protected MenuCivicPlannedBookingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass can register, and it goes
   * straight to ViewDataBinding. The constructor only stores the references it receives.
   */
  protected MenuCivicPlannedBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull FrameLayout driveDetailsMapContainer, @NonNull Button mainOrderButtonCancel,
      @NonNull MainOrderCommonInfoWithCentralBinding mainOrderCommonCentral,
      @NonNull ScrollView menuContentContainer, @NonNull ConstraintLayout menuHeaderContainer,
      @NonNull TextView menuHeaderLabel, @NonNull ImageView menuHeaderLeftAction,
      @NonNull ConstraintLayout menuRoot, @NonNull MapOnReceiptBinding menuShowMapContainerGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driveDetailsMapContainer = driveDetailsMapContainer;
    this.mainOrderButtonCancel = mainOrderButtonCancel;
    this.mainOrderCommonCentral = mainOrderCommonCentral;
    this.menuContentContainer = menuContentContainer;
    this.menuHeaderContainer = menuHeaderContainer;
    this.menuHeaderLabel = menuHeaderLabel;
    this.menuHeaderLeftAction = menuHeaderLeftAction;
    this.menuRoot = menuRoot;
    this.menuShowMapContainerGroup = menuShowMapContainerGroup;
  }

  /**
   * The implementing subclass decides how a new view model marks bindings dirty and triggers a
   * rebind.
   */
  public abstract void setViewModel(@Nullable MenuCivicPlannedBookingViewModel viewModel);

  @Nullable
  public MenuCivicPlannedBookingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuCivicPlannedBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated path: it uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuCivicPlannedBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates menu_civic_planned_booking under root, attaching it when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<MenuCivicPlannedBookingBinding>inflateInternal(inflater, R.layout.menu_civic_planned_booking, root, attachToRoot, component);
  }

  @NonNull
  public static MenuCivicPlannedBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuCivicPlannedBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<MenuCivicPlannedBookingBinding>inflateInternal(inflater, R.layout.menu_civic_planned_booking, null, false, component);
  }

  @NonNull
  public static MenuCivicPlannedBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuCivicPlannedBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for an already inflated view against this layout id and casts it to this
    // type.
    return (MenuCivicPlannedBookingBinding)bind(component, view, R.layout.menu_civic_planned_booking);
  }
}
