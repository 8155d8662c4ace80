/*
 * Declares the typed binding for the main_extension_component_top_button layout. It exposes the
 * drawerTopIcon view and a bindable view model slot whose setter a subclass must implement. Every
 * static inflate and bind overload passes that layout id on to ViewDataBinding, using
 * DataBindingUtil's default component when the caller gives none.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.extension.MainExtensionComponentTopViewModel;

public abstract class MainExtensionComponentTopButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView drawerTopIcon;

  @Bindable
  protected MainExtensionComponentTopViewModel mViewModel;

  /**
   * The subclass supplies _localFieldCount; MainExtensionComponentTopButtonBindingImpl passes 1,
   * for its single label observable.
   */
  protected MainExtensionComponentTopButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView drawerTopIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerTopIcon = drawerTopIcon;
  }

  public abstract void setViewModel(@Nullable MainExtensionComponentTopViewModel viewModel);

  @Nullable
  public MainExtensionComponentTopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainExtensionComponentTopButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated view to root, while false uses
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainExtensionComponentTopButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainExtensionComponentTopButtonBinding>inflateInternal(inflater, R.layout.main_extension_component_top_button, root, attachToRoot, component);
  }

  @NonNull
  public static MainExtensionComponentTopButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainExtensionComponentTopButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<MainExtensionComponentTopButtonBinding>inflateInternal(inflater, R.layout.main_extension_component_top_button, null, false, component);
  }

  public static MainExtensionComponentTopButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainExtensionComponentTopButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of main_extension_component_top_button; the result is cast to this
    // type.
    return (MainExtensionComponentTopButtonBinding)bind(component, view, R.layout.main_extension_component_top_button);
  }
}
