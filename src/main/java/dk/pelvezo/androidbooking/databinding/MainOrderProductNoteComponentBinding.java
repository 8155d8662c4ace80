/*
 * Defines the binding for the product note component layout. It exposes no views with ids, only a
 * bindable ProductNoteComponentViewModel slot that subclasses set through setViewModel. Its
 * inflate and bind factories all delegate to the data binding library with
 * R.layout.main_order_product_note_component. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.product.ProductNoteComponentViewModel;

public abstract class MainOrderProductNoteComponentBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called. getViewModel returns whatever is stored here.
   */
  @Bindable
  protected ProductNoteComponentViewModel mViewModel;

  protected MainOrderProductNoteComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No view fields are passed up, because this layout binds no views by id.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ProductNoteComponentViewModel viewModel);

  @Nullable
  public ProductNoteComponentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainOrderProductNoteComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderProductNoteComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. The new view is added to root only when attachToRoot is true.
    return ViewDataBinding.<MainOrderProductNoteComponentBinding>inflateInternal(inflater, R.layout.main_order_product_note_component, root, attachToRoot, component);
  }

  @NonNull
  public static MainOrderProductNoteComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderProductNoteComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view stays detached.
    return ViewDataBinding.<MainOrderProductNoteComponentBinding>inflateInternal(inflater, R.layout.main_order_product_note_component, null, false, component);
  }

  public static MainOrderProductNoteComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainOrderProductNoteComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, because bind resolves the binding
    // from the layout id.
    return (MainOrderProductNoteComponentBinding)bind(component, view, R.layout.main_order_product_note_component);
  }
}
