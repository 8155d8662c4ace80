/*
 * Declares the typed view holder for the editable campaign-code layout. It has a view-model slot,
 * three text views and an included editable text-field binding. Static factories either inflate
 * that layout or bind an already inflated view. A concrete subclass supplies setViewModel and the
 * binding logic, and getViewModel returns whatever is currently stored in mViewModel.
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

import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonCampaignCodeViewModel;

public abstract class MainOrderCommonEditableCampaignCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView campaignCode;

  /**
   * Protected so a subclass can store the model; it is read back through getViewModel.
   */
  @Bindable
  protected MainOrderCommonCampaignCodeViewModel mViewModel;

  @NonNull
  public final MainOrderCommonEditableTextFieldWithOverflowMaterialNoMarginBinding editable;

  @NonNull
  public final TextView fieldNameBeforeValueEntered;

  @NonNull
  public final TextView remove;

  /**
   * _localFieldCount is the number of observable slots a subclass may register; the view
   * references are stored exactly as passed.
   */
  protected MainOrderCommonEditableCampaignCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView campaignCode,
      MainOrderCommonEditableTextFieldWithOverflowMaterialNoMarginBinding editable,
      TextView fieldNameBeforeValueEntered, TextView remove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.campaignCode = campaignCode;
    this.editable = editable;
    this.fieldNameBeforeValueEntered = fieldNameBeforeValueEntered;
    this.remove = remove;
  }

  public abstract void setViewModel(@Nullable MainOrderCommonCampaignCodeViewModel viewModel);

  @Nullable
  public MainOrderCommonCampaignCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainOrderCommonEditableCampaignCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainOrderCommonEditableCampaignCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned binding's root view is
    // detached and the caller must add it to a parent.
    return ViewDataBinding.<MainOrderCommonEditableCampaignCodeBinding>inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.main_order_common_editable_campaign_code, null, false, component);
  }

  @NonNull
  public static MainOrderCommonEditableCampaignCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainOrderCommonEditableCampaignCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes root and attachToRoot through to inflation. When root is given, it supplies the
    // layout parameters for the inflated root view.
    return ViewDataBinding.<MainOrderCommonEditableCampaignCodeBinding>inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.main_order_common_editable_campaign_code, root, attachToRoot, component);
  }

  @NonNull
  public static MainOrderCommonEditableCampaignCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainOrderCommonEditableCampaignCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout. The cast assumes the binding created for it is of
    // this type.
    return (MainOrderCommonEditableCampaignCodeBinding)bind(component, view, dk.pelvezo.androidbooking.R.layout.main_order_common_editable_campaign_code);
  }
}
