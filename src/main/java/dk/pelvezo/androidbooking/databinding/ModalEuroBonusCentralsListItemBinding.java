/*
 * Defines the typed view handle for one row of the EuroBonus centrals list: a logo image, a name
 * text, and the row's view model held for binding. Its static inflate and bind factories all
 * resolve to the modal_euro_bonus_centrals_list_item layout through ViewDataBinding, and a
 * concrete subclass supplies setViewModel.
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
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals.ModalEuroBonusShowCentralListItemViewModel;

public abstract class ModalEuroBonusCentralsListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView centralItemLogo;

  @NonNull
  public final TextView mainHeaderCentralName;

  /**
   * getViewModel exposes this field, and the subclass's setViewModel assigns it and also triggers
   * a rebind.
   */
  @Bindable
  protected ModalEuroBonusShowCentralListItemViewModel mViewModel;

  /**
   * Receives views from the subclass after it has mapped the layout; _localFieldCount is the
   * number of observable slots the base class keeps for this row.
   */
  protected ModalEuroBonusCentralsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView centralItemLogo, TextView mainHeaderCentralName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centralItemLogo = centralItemLogo;
    this.mainHeaderCentralName = mainHeaderCentralName;
  }

  public abstract void setViewModel(@Nullable ModalEuroBonusShowCentralListItemViewModel viewModel);

  @Nullable
  public ModalEuroBonusShowCentralListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModalEuroBonusCentralsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the row layout params from that parent while
    // leaving attachment to the caller, such as a list adapter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalEuroBonusCentralsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModalEuroBonusCentralsListItemBinding>inflateInternal(inflater, R.layout.modal_euro_bonus_centrals_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ModalEuroBonusCentralsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalEuroBonusCentralsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the row detached.
    return ViewDataBinding.<ModalEuroBonusCentralsListItemBinding>inflateInternal(inflater, R.layout.modal_euro_bonus_centrals_list_item, null, false, component);
  }

  public static ModalEuroBonusCentralsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModalEuroBonusCentralsListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing row view inflated from this layout instead of inflating a new one.
    return (ModalEuroBonusCentralsListItemBinding)bind(component, view, R.layout.modal_euro_bonus_centrals_list_item);
  }
}
