/*
 * Gives typed access to the single call button of the modal_window_ridesharing_info_message layout
 * and holds the ModalRidesharingInfoMessageViewModel it is bound to. The inflate and bind
 * overloads all end in ViewDataBinding's inflateInternal or bind with that layout id, using the
 * default component when none is given. The subclass supplies setViewModel; getViewModel returns
 * mViewModel, which is null until set.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.ridesharingInfo.ModalRidesharingInfoMessageViewModel;

public abstract class ModalWindowRidesharingInfoMessageBinding extends ViewDataBinding {
  @NonNull
  public final Button mainOrderButtonCall;

  @Bindable
  protected ModalRidesharingInfoMessageViewModel mViewModel;

  /**
   * The button arrives already located in the inflated tree; _localFieldCount sizes the base
   * class's table of observable slots.
   */
  protected ModalWindowRidesharingInfoMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button mainOrderButtonCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainOrderButtonCall = mainOrderButtonCall;
  }

  public abstract void setViewModel(@Nullable ModalRidesharingInfoMessageViewModel viewModel);

  @Nullable
  public ModalRidesharingInfoMessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModalWindowRidesharingInfoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalWindowRidesharingInfoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params to the inflated view.
    return ViewDataBinding.<ModalWindowRidesharingInfoMessageBinding>inflateInternal(inflater, R.layout.modal_window_ridesharing_info_message, root, attachToRoot, component);
  }

  @NonNull
  public static ModalWindowRidesharingInfoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalWindowRidesharingInfoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root has no container layout params and is not attached.
    return ViewDataBinding.<ModalWindowRidesharingInfoMessageBinding>inflateInternal(inflater, R.layout.modal_window_ridesharing_info_message, null, false, component);
  }

  public static ModalWindowRidesharingInfoMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModalWindowRidesharingInfoMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree already built from modal_window_ridesharing_info_message and casts the
    // base result to this type.
    return (ModalWindowRidesharingInfoMessageBinding)bind(component, view, R.layout.modal_window_ridesharing_info_message);
  }
}
