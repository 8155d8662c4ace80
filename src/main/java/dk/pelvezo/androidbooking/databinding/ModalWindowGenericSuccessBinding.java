/*
 * Typed holder for the generic success modal, exposing only its icon, with static factories that
 * inflate the layout or bind an existing view. The short factories add the default binding
 * component and forward to deprecated overloads, which pass the layout id to ViewDataBinding. No
 * variables or view model are declared.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;

public abstract class ModalWindowGenericSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView modalAccountSuccessIcon;

  protected ModalWindowGenericSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView modalAccountSuccessIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    // The icon is the only view exposed; the root is kept by the subclass and reached through the
    // base class.
    this.modalAccountSuccessIcon = modalAccountSuccessIcon;
  }

  @NonNull
  public static ModalWindowGenericSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalWindowGenericSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the root view itself.
    return ViewDataBinding.<ModalWindowGenericSuccessBinding>inflateInternal(inflater, R.layout.modal_window_generic_success, null, false, component);
  }

  @NonNull
  public static ModalWindowGenericSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalWindowGenericSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ModalWindowGenericSuccessBinding>inflateInternal(inflater, R.layout.modal_window_generic_success, root, attachToRoot, component);
  }

  @NonNull
  public static ModalWindowGenericSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModalWindowGenericSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the generic success layout.
    return (ModalWindowGenericSuccessBinding)bind(component, view, R.layout.modal_window_generic_success);
  }
}
