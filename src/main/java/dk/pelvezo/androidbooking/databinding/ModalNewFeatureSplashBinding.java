/*
 * Declares the binding for the modal_new_feature_splash layout: it exposes the closeAction image
 * view and a bindable ModalGenericInfoViewModel, and leaves storing the model to a subclass's
 * setViewModel. The inflate overloads create the layout and bind attaches to an existing view. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones
 * that take it.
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
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel;

public abstract class ModalNewFeatureSplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeAction;

  /**
   * Protected so the subclass's setViewModel can store it; getViewModel returns null until one is
   * set.
   */
  @Bindable
  protected ModalGenericInfoViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected ModalNewFeatureSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeAction = closeAction;
  }

  public abstract void setViewModel(@Nullable ModalGenericInfoViewModel viewModel);

  @Nullable
  public ModalGenericInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModalNewFeatureSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalNewFeatureSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModalNewFeatureSplashBinding>inflateInternal(inflater, R.layout.modal_new_feature_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ModalNewFeatureSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalNewFeatureSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ModalNewFeatureSplashBinding>inflateInternal(inflater, R.layout.modal_new_feature_splash, null, false, component);
  }

  @NonNull
  public static ModalNewFeatureSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalNewFeatureSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against modal_new_feature_splash and casts it to
    // this type.
    return (ModalNewFeatureSplashBinding)bind(component, view, R.layout.modal_new_feature_splash);
  }
}
