/*
 * Declares the typed view fields and the MenuCommonBookingListItemViewModel variable for the
 * prebooking list-entry layout, leaving setViewModel to a subclass. The static inflate and bind
 * factories all target R.layout.menu_common_booking_list_entry_prebooking. They either inflate
 * that layout or wrap a view that already exists, and they use the default binding component when
 * none is given. Callers get an instance from a factory and then assign the item view model.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidviews.AutoResizeTextView;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListItemViewModel;

public abstract class MenuCommonBookingListEntryPrebookingBinding extends ViewDataBinding {
  @NonNull
  public final TextView mainOrderPaymentLine1;

  @NonNull
  public final TextView mainOrderPaymentLine2;

  @NonNull
  public final TextView menuPreBookListCurrency;

  @NonNull
  public final TextView menuPreBookListPrice;

  @NonNull
  public final Barrier menuPreBookListPriceBarrier;

  @NonNull
  public final ImageView menuPreBookingListCivicIcon;

  @NonNull
  public final AutoResizeTextView menuPreBookingListEntryDate;

  @NonNull
  public final View menuPreBookingListEntryDateBackground;

  @NonNull
  public final ImageView menuPreBookingListEntryRightArrow;

  @NonNull
  public final LinearLayout pickupDeliveryAddressLines;

  @NonNull
  public final LinearLayout priceLines;

  /**
   * Marked bindable and protected so a subclass setter can store the item model; getViewModel
   * returns it and yields null until it is set.
   */
  @Bindable
  protected MenuCommonBookingListItemViewModel mViewModel;

  /**
   * Receives view references already resolved from the layout by a subclass; _localFieldCount is
   * passed to the base as the number of observed sources.
   */
  protected MenuCommonBookingListEntryPrebookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView mainOrderPaymentLine1, TextView mainOrderPaymentLine2,
      TextView menuPreBookListCurrency, TextView menuPreBookListPrice,
      Barrier menuPreBookListPriceBarrier, ImageView menuPreBookingListCivicIcon,
      AutoResizeTextView menuPreBookingListEntryDate, View menuPreBookingListEntryDateBackground,
      ImageView menuPreBookingListEntryRightArrow, LinearLayout pickupDeliveryAddressLines,
      LinearLayout priceLines) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainOrderPaymentLine1 = mainOrderPaymentLine1;
    this.mainOrderPaymentLine2 = mainOrderPaymentLine2;
    this.menuPreBookListCurrency = menuPreBookListCurrency;
    this.menuPreBookListPrice = menuPreBookListPrice;
    this.menuPreBookListPriceBarrier = menuPreBookListPriceBarrier;
    this.menuPreBookingListCivicIcon = menuPreBookingListCivicIcon;
    this.menuPreBookingListEntryDate = menuPreBookingListEntryDate;
    this.menuPreBookingListEntryDateBackground = menuPreBookingListEntryDateBackground;
    this.menuPreBookingListEntryRightArrow = menuPreBookingListEntryRightArrow;
    this.pickupDeliveryAddressLines = pickupDeliveryAddressLines;
    this.priceLines = priceLines;
  }

  /**
   * Abstract here; this class only holds the field that getViewModel reads.
   */
  public abstract void setViewModel(@Nullable MenuCommonBookingListItemViewModel viewModel);

  @Nullable
  public MenuCommonBookingListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuCommonBookingListEntryPrebookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true adds the inflated root to root, while
    // false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuCommonBookingListEntryPrebookingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the fixed prebooking layout and returns the binding for it, typed
    // by the explicit generic argument.
    return ViewDataBinding.<MenuCommonBookingListEntryPrebookingBinding>inflateInternal(inflater, R.layout.menu_common_booking_list_entry_prebooking, root, attachToRoot, component);
  }

  @NonNull
  public static MenuCommonBookingListEntryPrebookingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuCommonBookingListEntryPrebookingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MenuCommonBookingListEntryPrebookingBinding>inflateInternal(inflater, R.layout.menu_common_booking_list_entry_prebooking, null, false, component);
  }

  @NonNull
  public static MenuCommonBookingListEntryPrebookingBinding bind(@NonNull View view) {
    // Wraps an already inflated view and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuCommonBookingListEntryPrebookingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for the given layout id; the cast assumes the view was
    // inflated from the prebooking layout.
    return (MenuCommonBookingListEntryPrebookingBinding)bind(component, view, R.layout.menu_common_booking_list_entry_prebooking);
  }
}
