/*
 * Holds typed references to the logo image and the name and phone text views of one taxi-card
 * central list row, plus the list-item view model bound to it. Static inflate and bind methods
 * create or attach the binding for the modal_taxi_card_centrals_list_item layout. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads that
 * take one. The subclass supplies setViewModel, which stores the model that getViewModel returns.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxiCardShowCentralsViewModelListItemViewModel;

public abstract class ModalTaxiCardCentralsListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView centralItemLogo;

  @NonNull
  public final TextView centralName;

  @NonNull
  public final TextView centralPhone;

  /**
   * Protected so the subclass setter can assign it; getViewModel returns it directly, so it is
   * null until a model is set.
   */
  @Bindable
  protected ModalTaxiCardShowCentralsViewModelListItemViewModel mViewModel;

  /**
   * The child views arrive already resolved from the inflated layout; _localFieldCount is the
   * number of observable fields the subclass tracks and goes to ViewDataBinding unchanged.
   */
  protected ModalTaxiCardCentralsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView centralItemLogo, TextView centralName, TextView centralPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centralItemLogo = centralItemLogo;
    this.centralName = centralName;
    this.centralPhone = centralPhone;
  }

  public abstract void setViewModel(
      @Nullable ModalTaxiCardShowCentralsViewModelListItemViewModel viewModel);

  @Nullable
  public ModalTaxiCardShowCentralsViewModelListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModalTaxiCardCentralsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater.inflate: root supplies layout params, and the row is added to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalTaxiCardCentralsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ModalTaxiCardCentralsListItemBinding>inflateInternal(inflater, R.layout.modal_taxi_card_centrals_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ModalTaxiCardCentralsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalTaxiCardCentralsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the row's root view gets no layout params from a container.
    return ViewDataBinding.<ModalTaxiCardCentralsListItemBinding>inflateInternal(inflater, R.layout.modal_taxi_card_centrals_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static ModalTaxiCardCentralsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalTaxiCardCentralsListItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Attaches to a view that is already inflated; the cast assumes the view came from this same
    // layout.
    return (ModalTaxiCardCentralsListItemBinding)bind(bindingComponent, view, R.layout.modal_taxi_card_centrals_list_item);
  }
}
