/*
 * Exposes the views of the menu_pre_booking layout as typed fields, plus a view model slot, so
 * screen code can reach them without looking up views by id. Included sub-layouts arrive as nested
 * binding objects rather than plain views, so their own children are reached through those
 * objects. Callers first obtain an instance through inflate or bind, both of which resolve to the
 * layout id menu_pre_booking via ViewDataBinding, then hand it a MenuPreBookingViewModel through
 * the abstract setViewModel.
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

import dk.pelvezo.androidbooking.gui.viewmodel.menu.preBooking.MenuPreBookingViewModel;

/**
 * Abstract because setViewModel and the binding logic live in a concrete subclass that the data
 * binding library instantiates from the layout id.
 */
public abstract class MenuPreBookingBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout driveDetailsMapContainer;

  @NonNull
  public final Button mainOrderButtonCancel;

  /**
   * Booking number and product use the same included layout type, so each field is a separate
   * binding instance and changing one leaves the other untouched.
   */
  @NonNull
  public final MainOrderCommonInfoWithIconBinding mainOrderCommonBookingNumber;

  @NonNull
  public final MainOrderCommonInfoWithCentralBinding mainOrderCommonCentral;

  @NonNull
  public final MainOrderCommonPaymentMethodBinding mainOrderCommonPayment;

  @NonNull
  public final MainOrderCommonPriceTotalBinding mainOrderCommonPrice;

  @NonNull
  public final MainOrderCommonInfoWithIconBinding mainOrderCommonProduct;

  /**
   * Held as a plain View rather than a nested binding, so only the root of this section is
   * reachable from here.
   */
  @NonNull
  public final View mainOrderCommonRidesharingBaggage;

  @NonNull
  public final MainOrderProductNoteComponentBinding mainPrebookingProductNote;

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

  @NonNull
  public final MapOnReceiptBinding menuShowMapContainerGroup;

  @NonNull
  public final MainOrderCommonPriceDiscountBinding priceDiscount;

  @NonNull
  public final View priceTopMargin;

  @Bindable
  protected MenuPreBookingViewModel mViewModel;

  protected MenuPreBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout driveDetailsMapContainer, Button mainOrderButtonCancel,
      MainOrderCommonInfoWithIconBinding mainOrderCommonBookingNumber,
      MainOrderCommonInfoWithCentralBinding mainOrderCommonCentral,
      MainOrderCommonPaymentMethodBinding mainOrderCommonPayment,
      MainOrderCommonPriceTotalBinding mainOrderCommonPrice,
      MainOrderCommonInfoWithIconBinding mainOrderCommonProduct,
      View mainOrderCommonRidesharingBaggage,
      MainOrderProductNoteComponentBinding mainPrebookingProductNote, ScrollView menuContentContainer,
      ConstraintLayout menuHeaderContainer, TextView menuHeaderLabel,
      ImageView menuHeaderLeftAction, ConstraintLayout menuRoot,
      MapOnReceiptBinding menuShowMapContainerGroup,
      MainOrderCommonPriceDiscountBinding priceDiscount, View priceTopMargin) {
    // The base class receives _localFieldCount, the number of observable fields the concrete
    // binding watches; the final view fields below are assigned exactly once, here.
    super(_bindingComponent, _root, _localFieldCount);
    this.driveDetailsMapContainer = driveDetailsMapContainer;
    this.mainOrderButtonCancel = mainOrderButtonCancel;
    this.mainOrderCommonBookingNumber = mainOrderCommonBookingNumber;
    this.mainOrderCommonCentral = mainOrderCommonCentral;
    this.mainOrderCommonPayment = mainOrderCommonPayment;
    this.mainOrderCommonPrice = mainOrderCommonPrice;
    this.mainOrderCommonProduct = mainOrderCommonProduct;
    this.mainOrderCommonRidesharingBaggage = mainOrderCommonRidesharingBaggage;
    this.mainPrebookingProductNote = mainPrebookingProductNote;
    this.menuContentContainer = menuContentContainer;
    this.menuHeaderContainer = menuHeaderContainer;
    this.menuHeaderLabel = menuHeaderLabel;
    this.menuHeaderLeftAction = menuHeaderLeftAction;
    this.menuRoot = menuRoot;
    this.menuShowMapContainerGroup = menuShowMapContainerGroup;
    this.priceDiscount = priceDiscount;
    this.priceTopMargin = priceTopMargin;
  }

  /**
   * Implemented by the concrete binding, which decides how the model is stored and when
   * expressions are re-evaluated.
   */
  public abstract void setViewModel(@Nullable MenuPreBookingViewModel viewModel);

  @Nullable
  public MenuPreBookingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuPreBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuPreBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; a non-null root also supplies the
    // layout params for the XML root element.
    return ViewDataBinding.<MenuPreBookingBinding>inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.menu_pre_booking, root, attachToRoot, component);
  }

  @NonNull
  public static MenuPreBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuPreBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot false, so the view stays detached and its XML layout params
    // are not applied until the caller adds it to a parent.
    return ViewDataBinding.<MenuPreBookingBinding>inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.menu_pre_booking, null, false, component);
  }

  @NonNull
  public static MenuPreBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuPreBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated menu_pre_booking layout for the cast to this type
    // to be valid.
    return (MenuPreBookingBinding)bind(component, view, dk.pelvezo.androidbooking.R.layout.menu_pre_booking);
  }
}
