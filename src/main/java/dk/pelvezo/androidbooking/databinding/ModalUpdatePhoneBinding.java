/*
 * Holds the views of the update-phone modal: the name and phone EditField inputs, the
 * country-code, description and contacts labels, the contacts icon and click catcher, the order
 * button, a bottom spacer and a ConstraintLayout Barrier, plus the bound
 * ModalUpdatePhoneViewModel. Static inflate and bind methods create or attach the binding for the
 * modal_update_phone layout. The overloads without a component forward DataBindingUtil's default
 * component to the deprecated ones. The subclass implements setViewModel, and getViewModel returns
 * the stored model.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidviews.EditField;
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.ModalUpdatePhoneViewModel;

public abstract class ModalUpdatePhoneBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSpacing;

  @NonNull
  public final Button mainOrderButton;

  /**
   * A Barrier is a ConstraintLayout positioning helper that takes its place from the views it
   * references and is not drawn itself.
   */
  @NonNull
  public final Barrier menuUpdatePhoneBottomBarrier;

  @NonNull
  public final TextView menuValidatePhoneDescription;

  @NonNull
  public final TextView menuValidatePhoneInputCountryCode;

  @NonNull
  public final EditField menuValidatePhoneInputName;

  @NonNull
  public final EditField menuValidatePhoneInputPhone;

  @NonNull
  public final View phoneContactsClickCatcher;

  @NonNull
  public final ImageView phoneContactsIcon;

  @NonNull
  public final TextView phoneContactsLabel;

  /**
   * Protected so the subclass setter can assign it; it stays null until a model is set.
   */
  @Bindable
  protected ModalUpdatePhoneViewModel mViewModel;

  /**
   * All ten views arrive already resolved from the inflated layout; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ModalUpdatePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSpacing, Button mainOrderButton, Barrier menuUpdatePhoneBottomBarrier,
      TextView menuValidatePhoneDescription, TextView menuValidatePhoneInputCountryCode,
      EditField menuValidatePhoneInputName, EditField menuValidatePhoneInputPhone,
      View phoneContactsClickCatcher, ImageView phoneContactsIcon, TextView phoneContactsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpacing = bottomSpacing;
    this.mainOrderButton = mainOrderButton;
    this.menuUpdatePhoneBottomBarrier = menuUpdatePhoneBottomBarrier;
    this.menuValidatePhoneDescription = menuValidatePhoneDescription;
    this.menuValidatePhoneInputCountryCode = menuValidatePhoneInputCountryCode;
    this.menuValidatePhoneInputName = menuValidatePhoneInputName;
    this.menuValidatePhoneInputPhone = menuValidatePhoneInputPhone;
    this.phoneContactsClickCatcher = phoneContactsClickCatcher;
    this.phoneContactsIcon = phoneContactsIcon;
    this.phoneContactsLabel = phoneContactsLabel;
  }

  public abstract void setViewModel(@Nullable ModalUpdatePhoneViewModel viewModel);

  @Nullable
  public ModalUpdatePhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModalUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater.inflate: root supplies layout params, and the view is added to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ModalUpdatePhoneBinding>inflateInternal(inflater, R.layout.modal_update_phone, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ModalUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<ModalUpdatePhoneBinding>inflateInternal(inflater, R.layout.modal_update_phone, null, false, bindingComponent);
  }

  @NonNull
  public static ModalUpdatePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalUpdatePhoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes view was inflated from modal_update_phone; bind does not inflate anything
    // new.
    return (ModalUpdatePhoneBinding)bind(bindingComponent, view, R.layout.modal_update_phone);
  }
}
