/*
 * Exposes the footer and title text views, the Pinview entry field and a focus-catcher view of the
 * taxi-card number input modal, together with the user-number input view model bound to it. Static
 * inflate and bind methods build or attach the binding for the
 * modal_taxifix_business_taxi_card_input layout. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated ones. The subclass implements setViewModel
 * and wires the click listener that calls the model.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.goodiebag.pinview.Pinview;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.ModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel;

public abstract class ModalTaxifixBusinessTaxiCardInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView menuValidatePhoneKeyFooter;

  @NonNull
  public final Pinview menuValidatePhoneKeyPinView;

  @NonNull
  public final TextView menuValidatePhoneKeyTitle;

  /**
   * A plain View; the subclass gives it a click listener that calls the view model's
   * onClickRequestPinFocus.
   */
  @NonNull
  public final View pinFocusCatcher;

  /**
   * Null until setViewModel runs; clicks on the focus catcher are ignored while it is null.
   */
  @Bindable
  protected ModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0 because it observes
   * no fields of the model.
   */
  protected ModalTaxifixBusinessTaxiCardInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView menuValidatePhoneKeyFooter, Pinview menuValidatePhoneKeyPinView,
      TextView menuValidatePhoneKeyTitle, View pinFocusCatcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuValidatePhoneKeyFooter = menuValidatePhoneKeyFooter;
    this.menuValidatePhoneKeyPinView = menuValidatePhoneKeyPinView;
    this.menuValidatePhoneKeyTitle = menuValidatePhoneKeyTitle;
    this.pinFocusCatcher = pinFocusCatcher;
  }

  public abstract void setViewModel(
      @Nullable ModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel viewModel);

  @Nullable
  public ModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModalTaxifixBusinessTaxiCardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater.inflate: root supplies layout params, and the view is added to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalTaxifixBusinessTaxiCardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ModalTaxifixBusinessTaxiCardInputBinding>inflateInternal(inflater, R.layout.modal_taxifix_business_taxi_card_input, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ModalTaxifixBusinessTaxiCardInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalTaxifixBusinessTaxiCardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so no layout params are taken from a container.
    return ViewDataBinding.<ModalTaxifixBusinessTaxiCardInputBinding>inflateInternal(inflater, R.layout.modal_taxifix_business_taxi_card_input, null, false, bindingComponent);
  }

  @NonNull
  public static ModalTaxifixBusinessTaxiCardInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalTaxifixBusinessTaxiCardInputBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view was inflated from this same layout.
    return (ModalTaxifixBusinessTaxiCardInputBinding)bind(bindingComponent, view, R.layout.modal_taxifix_business_taxi_card_input);
  }
}
