/*
 * Base binding for the order-now card layout. It holds the three included sub-layout bindings and
 * a bindable view model, and leaves storing the view model to a concrete subclass. The static
 * inflate and bind factories all resolve to layout main_order_now_1_card; the overloads without a
 * component pass DataBindingUtil's default component.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow1ChooseDestinationViewModel;

public abstract class MainOrderNow1CardBinding extends ViewDataBinding {
  /**
   * The included bindings are set once in the constructor and stay fixed for the life of this
   * binding.
   */
  @NonNull
  public final MainOrderNow1InnerMainComponentBinding mainCardComponent;

  @NonNull
  public final MainOrderProductComponentBinding mainDoubleCardComponentExtension;

  @NonNull
  public final MainOrderProductNoteComponentBinding mainOrderNow1ProductNote;

  @Bindable
  protected MainOrderNow1ChooseDestinationViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will track.
   */
  protected MainOrderNow1CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainOrderNow1InnerMainComponentBinding mainCardComponent,
      MainOrderProductComponentBinding mainDoubleCardComponentExtension,
      MainOrderProductNoteComponentBinding mainOrderNow1ProductNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainCardComponent = mainCardComponent;
    this.mainDoubleCardComponentExtension = mainDoubleCardComponentExtension;
    this.mainOrderNow1ProductNote = mainOrderNow1ProductNote;
  }

  /**
   * Subclasses store the view model and arrange for the card to be rebound.
   */
  public abstract void setViewModel(@Nullable MainOrderNow1ChooseDestinationViewModel viewModel);

  @Nullable
  public MainOrderNow1ChooseDestinationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainOrderNow1CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderNow1CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the card layout under root and attaches it only when attachToRoot
    // is true; root may be null.
    return ViewDataBinding.<MainOrderNow1CardBinding>inflateInternal(inflater, R.layout.main_order_now_1_card, root, attachToRoot, component);
  }

  @NonNull
  public static MainOrderNow1CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderNow1CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the card is inflated without being attached to any view.
    return ViewDataBinding.<MainOrderNow1CardBinding>inflateInternal(inflater, R.layout.main_order_now_1_card, null, false, component);
  }

  @NonNull
  public static MainOrderNow1CardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderNow1CardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already holds this layout; the result is cast to this type.
    return (MainOrderNow1CardBinding)bind(component, view, R.layout.main_order_now_1_card);
  }
}
