/*
 * Defines the binding for the product item row layout. It exposes the row's two views that have
 * ids as final fields, and it holds a bindable view model slot that subclasses fill through
 * setViewModel. Every static inflate and bind method ends in the data binding library and passes
 * R.layout.main_order_product_component_item, so the library can pick the matching concrete
 * binding. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.product.MainOrderProductItemViewModel;

public abstract class MainOrderProductComponentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mainOrderPickupIcon;

  @NonNull
  public final LinearLayout productInnerContainer;

  /**
   * Null until setViewModel is called. The concrete subclass stores the model here and reads it
   * during each binding pass.
   */
  @Bindable
  protected MainOrderProductItemViewModel mViewModel;

  protected MainOrderProductComponentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView mainOrderPickupIcon, LinearLayout productInnerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainOrderPickupIcon = mainOrderPickupIcon;
    this.productInnerContainer = productInnerContainer;
  }

  /**
   * MainOrderProductComponentItemBindingImpl implements this by storing the model, setting the
   * view-model dirty bit and requesting a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable MainOrderProductItemViewModel viewModel);

  @Nullable
  public MainOrderProductItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainOrderProductComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderProductComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and uses root only as the parent. It adds the new view to
    // root only when attachToRoot is true.
    return ViewDataBinding.<MainOrderProductComponentItemBinding>inflateInternal(inflater, R.layout.main_order_product_component_item, root, attachToRoot, component);
  }

  @NonNull
  public static MainOrderProductComponentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderProductComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and attachToRoot false leaves the new view detached from any container.
    return ViewDataBinding.<MainOrderProductComponentItemBinding>inflateInternal(inflater, R.layout.main_order_product_component_item, null, false, component);
  }

  public static MainOrderProductComponentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainOrderProductComponentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, because bind resolves the binding
    // from the layout id.
    return (MainOrderProductComponentItemBinding)bind(component, view, R.layout.main_order_product_component_item);
  }
}
