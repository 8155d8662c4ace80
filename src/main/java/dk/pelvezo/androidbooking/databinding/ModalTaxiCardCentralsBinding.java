/*
 * Declares the binding for the taxi-card centrals modal. It holds final references to the views
 * the layout exposes, including the nested right-header binding, together with the bindable view
 * model. Its static inflate and bind entry points all end in ViewDataBinding.inflateInternal or
 * bind with R.layout.modal_taxi_card_centrals. The subclass implements setViewModel and the view
 * updates, so a caller gets a binding from inflate or bind and then sets the view model on it.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxiCardShowCentralsViewModel;

public abstract class ModalTaxiCardCentralsBinding extends ViewDataBinding {
  @NonNull
  public final Button businessTaxiCentralsOkButton;

  @NonNull
  public final TextView menuHeaderLabel;

  @NonNull
  public final ImageView menuHeaderLeftAction;

  /**
   * A child binding for the included header layout rather than a plain view; the parent shows and
   * hides that child's root view.
   */
  @NonNull
  public final MenuHeaderRightIconTextButtonBinding menuHeaderRightAction;

  @NonNull
  public final RecyclerView taxiCardShowCentralsList;

  @NonNull
  public final ConstraintLayout taxiCardShowCentralsMainLayout;

  @NonNull
  public final TextView taxiCardShowCentralsMessage;

  @NonNull
  public final ConstraintLayout taxiCardShowCentralsTopLayout;

  /**
   * Read by getViewModel and written by the subclass's setViewModel; it stays null until a view
   * model is set.
   */
  @Bindable
  protected ModalTaxiCardShowCentralsViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass can watch at once; the view arguments
   * are stored in the public fields as given.
   */
  protected ModalTaxiCardCentralsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button businessTaxiCentralsOkButton, TextView menuHeaderLabel, ImageView menuHeaderLeftAction,
      MenuHeaderRightIconTextButtonBinding menuHeaderRightAction, RecyclerView taxiCardShowCentralsList,
      ConstraintLayout taxiCardShowCentralsMainLayout, TextView taxiCardShowCentralsMessage,
      ConstraintLayout taxiCardShowCentralsTopLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessTaxiCentralsOkButton = businessTaxiCentralsOkButton;
    this.menuHeaderLabel = menuHeaderLabel;
    this.menuHeaderLeftAction = menuHeaderLeftAction;
    this.menuHeaderRightAction = menuHeaderRightAction;
    this.taxiCardShowCentralsList = taxiCardShowCentralsList;
    this.taxiCardShowCentralsMainLayout = taxiCardShowCentralsMainLayout;
    this.taxiCardShowCentralsMessage = taxiCardShowCentralsMessage;
    this.taxiCardShowCentralsTopLayout = taxiCardShowCentralsTopLayout;
  }

  public abstract void setViewModel(@Nullable ModalTaxiCardShowCentralsViewModel viewModel);

  @Nullable
  public ModalTaxiCardShowCentralsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. As in LayoutInflater.inflate, root supplies layout
   * parameters and attachToRoot decides whether the inflated tree is added to it.
   */
  @NonNull
  public static ModalTaxiCardCentralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalTaxiCardCentralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModalTaxiCardCentralsBinding>inflateInternal(inflater, R.layout.modal_taxi_card_centrals, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container.
   */
  @NonNull
  public static ModalTaxiCardCentralsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalTaxiCardCentralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModalTaxiCardCentralsBinding>inflateInternal(inflater, R.layout.modal_taxi_card_centrals, null, false, component);
  }

  /**
   * For a view that was already inflated from modal_taxi_card_centrals; the layout id tells the
   * binder which binding to build for it.
   */
  @NonNull
  public static ModalTaxiCardCentralsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModalTaxiCardCentralsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view really comes from this layout.
    return (ModalTaxiCardCentralsBinding)bind(component, view, R.layout.modal_taxi_card_centrals);
  }
}
