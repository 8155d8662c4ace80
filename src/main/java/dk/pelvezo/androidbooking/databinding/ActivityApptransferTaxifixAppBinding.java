/*
 * Base binding type for the activity_apptransfer_taxifix_app layout. It exposes a button, a header
 * image, a status container and a completion container, plus the binding of an included progress
 * layout, and it keeps the AppTransferTaxifixAppViewModel the layout reads. The static inflate and
 * bind factories resolve through ViewDataBinding with R.layout.activity_apptransfer_taxifix_app.
 * The concrete subclass they return implements setViewModel.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.taxifix.AppTransferTaxifixAppViewModel;

public abstract class ActivityApptransferTaxifixAppBinding extends ViewDataBinding {

  @NonNull
  public final Button appTransferTaxifixButton;

  @NonNull
  public final LinearLayout appTransferTaxifixCompletionContainer;

  @NonNull
  public final ImageView appTransferTaxifixHeader;

  /**
   * This is a nested ActivityApptransferProgressviewBinding rather than a plain view: the included
   * progress layout has its own binding, with its own setViewModel that takes an
   * AppTransferProgressViewModel.
   */
  @NonNull
  public final ActivityApptransferProgressviewBinding appTransferTaxifixProgressbar;

  @NonNull
  public final LinearLayout appTransferTaxifixStatusContainer;


  @Bindable
  protected AppTransferTaxifixAppViewModel mViewModel;

  protected ActivityApptransferTaxifixAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button appTransferTaxifixButton,
      LinearLayout appTransferTaxifixCompletionContainer, ImageView appTransferTaxifixHeader,
      ActivityApptransferProgressviewBinding appTransferTaxifixProgressbar,
      LinearLayout appTransferTaxifixStatusContainer) {
    // The base class keeps _localFieldCount as the number of observables the subclass may listen
    // to.
    super(_bindingComponent, _root, _localFieldCount);
    this.appTransferTaxifixButton = appTransferTaxifixButton;
    this.appTransferTaxifixCompletionContainer = appTransferTaxifixCompletionContainer;
    this.appTransferTaxifixHeader = appTransferTaxifixHeader;
    this.appTransferTaxifixProgressbar = appTransferTaxifixProgressbar;
    this.appTransferTaxifixStatusContainer = appTransferTaxifixStatusContainer;
  }

  public abstract void setViewModel(
      @Nullable AppTransferTaxifixAppViewModel viewModel);

  @Nullable
  public AppTransferTaxifixAppViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityApptransferTaxifixAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApptransferTaxifixAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; the binding
    // is returned in either case.
    return ViewDataBinding.<ActivityApptransferTaxifixAppBinding>inflateInternal(inflater, R.layout.activity_apptransfer_taxifix_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApptransferTaxifixAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApptransferTaxifixAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params on the root element are not applied and the
    // caller must attach the returned view.
    return ViewDataBinding.<ActivityApptransferTaxifixAppBinding>inflateInternal(inflater, R.layout.activity_apptransfer_taxifix_app, null, false, component);
  }

  public static ActivityApptransferTaxifixAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApptransferTaxifixAppBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_apptransfer_taxifix_app.
    return (ActivityApptransferTaxifixAppBinding)bind(component, view, R.layout.activity_apptransfer_taxifix_app);
  }
}
