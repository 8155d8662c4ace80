/*
 * Holds typed references to the views of the modal_one_time_code_input layout, including a Pinview
 * for entering the code, together with the ModalOneTimeCodeViewModel bound to them. Each static
 * overload without a component argument fills in DataBindingUtil's default component, then reaches
 * ViewDataBinding.inflateInternal with this layout id, or wraps an already inflated view in the
 * case of bind. A subclass constructor sets the fields once, and setViewModel is abstract, leaving
 * the rebinding it triggers to that subclass.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.goodiebag.pinview.Pinview;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.ModalOneTimeCodeViewModel;

public abstract class ModalOneTimeCodeInputBinding extends ViewDataBinding {
  @NonNull
  public final Button menuValidatePhoneKeyButton;

  @NonNull
  public final TextView menuValidatePhoneKeyFooter;

  @NonNull
  public final TextView menuValidatePhoneKeyHeader;

  @NonNull
  public final TextView menuValidatePhoneKeyLink;

  @NonNull
  public final Pinview menuValidatePhoneKeyPinView;

  @NonNull
  public final TextView menuValidatePhoneKeyTitle;

  @NonNull
  public final View pinFocusCatcher;

  /**
   * Null until a setViewModel implementation stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected ModalOneTimeCodeViewModel mViewModel;

  /**
   * _localFieldCount is passed through to ViewDataBinding to size its table of observed values.
   * The views must come already resolved from the inflated root, since each field is final and
   * declared non-null.
   */
  protected ModalOneTimeCodeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button menuValidatePhoneKeyButton, TextView menuValidatePhoneKeyFooter,
      TextView menuValidatePhoneKeyHeader, TextView menuValidatePhoneKeyLink,
      Pinview menuValidatePhoneKeyPinView, TextView menuValidatePhoneKeyTitle,
      View pinFocusCatcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuValidatePhoneKeyButton = menuValidatePhoneKeyButton;
    this.menuValidatePhoneKeyFooter = menuValidatePhoneKeyFooter;
    this.menuValidatePhoneKeyHeader = menuValidatePhoneKeyHeader;
    this.menuValidatePhoneKeyLink = menuValidatePhoneKeyLink;
    this.menuValidatePhoneKeyPinView = menuValidatePhoneKeyPinView;
    this.menuValidatePhoneKeyTitle = menuValidatePhoneKeyTitle;
    this.pinFocusCatcher = pinFocusCatcher;
  }

  public abstract void setViewModel(@Nullable ModalOneTimeCodeViewModel viewModel);

  @Nullable
  public ModalOneTimeCodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the inflated view is also
   * added to it.
   */
  @NonNull
  public static ModalOneTimeCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModalOneTimeCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModalOneTimeCodeInputBinding>inflateInternal(inflater, R.layout.modal_one_time_code_input, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ModalOneTimeCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModalOneTimeCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModalOneTimeCodeInputBinding>inflateInternal(inflater, R.layout.modal_one_time_code_input, null, false, component);
  }

  public static ModalOneTimeCodeInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModalOneTimeCodeInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by this layout id, so the cast holds only for a view
    // inflated from modal_one_time_code_input.
    return (ModalOneTimeCodeInputBinding)bind(component, view, R.layout.modal_one_time_code_input);
  }
}
