/*
 * Declares the typed view fields and the view model holder for the receipt list row layout,
 * together with static methods that either inflate R.layout.menu_common_booking_list_entry_receipt
 * or bind a view already inflated from it. Its constructor only stores views its caller has
 * already found, and a subclass must implement setViewModel. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import dk.pelvezo.androidbooking.R;

public abstract class MenuCommonBookingListEntryReceiptBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView mainOrderPaymentLine2;

  @NonNull
  public final android.widget.TextView menuPreBookListCurrency;

  @NonNull
  public final android.widget.TextView menuPreBookListPrice;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier menuPreBookListPriceBarrier;

  @NonNull
  public final android.widget.ImageView menuPreBookingListEntryRightArrow;

  @NonNull
  public final android.widget.TextView menuPreBookingListEntryDate;

  @NonNull
  public final android.view.View menuPreBookingListEntryDateBackground;

  @NonNull
  public final android.widget.TextView pickupDeliveryAddressLine1;

  /**
   * Set by the subclass's setViewModel and returned unchanged by getViewModel; it stays null until
   * a view model is assigned.
   */
  @Bindable
  protected dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListItemViewModel mViewModel;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observable slots the
   * subclass will register; the views are stored exactly as given.
   */
  protected MenuCommonBookingListEntryReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView mainOrderPaymentLine2
      , android.widget.TextView menuPreBookListCurrency
      , android.widget.TextView menuPreBookListPrice
      , androidx.constraintlayout.widget.Barrier menuPreBookListPriceBarrier
      , android.widget.TextView menuPreBookingListEntryDate
      , android.view.View menuPreBookingListEntryDateBackground
      , android.widget.ImageView menuPreBookingListEntryRightArrow
      , android.widget.TextView pickupDeliveryAddressLine1
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainOrderPaymentLine2 = mainOrderPaymentLine2;
    this.menuPreBookListCurrency = menuPreBookListCurrency;
    this.menuPreBookListPrice = menuPreBookListPrice;
    this.menuPreBookListPriceBarrier = menuPreBookListPriceBarrier;
    this.menuPreBookingListEntryDate = menuPreBookingListEntryDate;
    this.menuPreBookingListEntryDateBackground = menuPreBookingListEntryDateBackground;
    this.menuPreBookingListEntryRightArrow = menuPreBookingListEntryRightArrow;
    this.pickupDeliveryAddressLine1 = pickupDeliveryAddressLine1;
  }

  /**
   * A subclass stores the model in mViewModel and schedules the views to be refreshed from it.
   */
  public abstract void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListItemViewModel ViewModel);

  @Nullable
  public dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuCommonBookingListEntryReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MenuCommonBookingListEntryReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater meaning: with attachToRoot true the inflated row is added to root;
    // with false, root only supplies layout parameters.
    return androidx.databinding.ViewDataBinding.<MenuCommonBookingListEntryReceiptBinding>inflateInternal(inflater, R.layout.menu_common_booking_list_entry_receipt, root, attachToRoot, component);
  }
  @NonNull
  public static MenuCommonBookingListEntryReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MenuCommonBookingListEntryReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row's root layout parameters are not resolved against any container and
    // the view is not attached.
    return androidx.databinding.ViewDataBinding.<MenuCommonBookingListEntryReceiptBinding>inflateInternal(inflater, R.layout.menu_common_booking_list_entry_receipt, null, false, component);
  }
  @NonNull
  public static MenuCommonBookingListEntryReceiptBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MenuCommonBookingListEntryReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout's id for a view inflated from it and casts the result to
    // this type.
    return (MenuCommonBookingListEntryReceiptBinding)bind(component, view, R.layout.menu_common_booking_list_entry_receipt);
  }
}
