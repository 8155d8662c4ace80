/*
 * Gives typed access to the views of the menu_profile_registration layout and holds the
 * MenuProfileRegistrationViewModel bound to it. Instances come from the static inflate and bind
 * factories, each of which ends in ViewDataBinding's inflateInternal or bind, passing this
 * layout's resource id. The constructor stores every view reference once in final fields, and
 * included sub-layouts such as the email and phone lines appear as their own binding objects.
 * Subclasses must implement setViewModel, while getViewModel simply returns the mViewModel field.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.androidviews.AutoResizeTextView;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.profileRegistration.MenuProfileRegistrationViewModel;

public abstract class MenuProfileRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final CommonCountryCodePickerBinding countryCodePicker;

  @NonNull
  public final MenuEditTextLineBinding email;

  @NonNull
  public final ConstraintLayout menuButtonCountryCodeContainer;

  @NonNull
  public final ConstraintLayout menuContentContainer;

  @NonNull
  public final TextView menuCreateAccountCountryCode;

  @NonNull
  public final MenuEditTextLineBinding menuCreateAccountName;

  @NonNull
  public final MenuEditTextLineBinding menuCreateAccountPhone;

  @NonNull
  public final ConstraintLayout menuHeaderContainer;

  @NonNull
  public final AutoResizeTextView menuHeaderLabel;

  @NonNull
  public final ImageView menuHeaderLeftAction;

  @NonNull
  public final MenuHeaderRightIconTextButtonBinding menuHeaderRightAction;

  @NonNull
  public final ConstraintLayout menuRoot;

  @NonNull
  public final LinearLayout profileEmailLines;

  @NonNull
  public final TextView registrationHeaderMessage;

  @NonNull
  public final Button submitButton;

  /**
   * Marked bindable so layout expressions can observe the view model as a property; it stays null
   * until a view model is stored.
   */
  @Bindable
  protected MenuProfileRegistrationViewModel mViewModel;

  protected MenuProfileRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonCountryCodePickerBinding countryCodePicker, MenuEditTextLineBinding email,
      ConstraintLayout menuButtonCountryCodeContainer, ConstraintLayout menuContentContainer,
      TextView menuCreateAccountCountryCode, MenuEditTextLineBinding menuCreateAccountName,
      MenuEditTextLineBinding menuCreateAccountPhone, ConstraintLayout menuHeaderContainer,
      AutoResizeTextView menuHeaderLabel, ImageView menuHeaderLeftAction,
      MenuHeaderRightIconTextButtonBinding menuHeaderRightAction, ConstraintLayout menuRoot,
      LinearLayout profileEmailLines, TextView registrationHeaderMessage, Button submitButton) {
    // The base class receives the inflated root view and the number of local observable fields it
    // has to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodePicker = countryCodePicker;
    this.email = email;
    this.menuButtonCountryCodeContainer = menuButtonCountryCodeContainer;
    this.menuContentContainer = menuContentContainer;
    this.menuCreateAccountCountryCode = menuCreateAccountCountryCode;
    this.menuCreateAccountName = menuCreateAccountName;
    this.menuCreateAccountPhone = menuCreateAccountPhone;
    this.menuHeaderContainer = menuHeaderContainer;
    this.menuHeaderLabel = menuHeaderLabel;
    this.menuHeaderLeftAction = menuHeaderLeftAction;
    this.menuHeaderRightAction = menuHeaderRightAction;
    this.menuRoot = menuRoot;
    this.profileEmailLines = profileEmailLines;
    this.registrationHeaderMessage = registrationHeaderMessage;
    this.submitButton = submitButton;
  }

  /**
   * Abstract, so the concrete binding decides how a new view model is stored and applied; the
   * annotation permits null.
   */
  public abstract void setViewModel(@Nullable MenuProfileRegistrationViewModel viewModel);

  @Nullable
  public MenuProfileRegistrationViewModel getViewModel() {
    // Can return null when no view model has been set yet.
    return mViewModel;
  }

  @NonNull
  public static MenuProfileRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, with root and attachToRoot behaving
    // as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuProfileRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Variant that takes an explicit binding component and inflates
    // R.layout.menu_profile_registration through the shared ViewDataBinding path.
    return ViewDataBinding.<MenuProfileRegistrationBinding>inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.menu_profile_registration, root, attachToRoot, component);
  }

  @NonNull
  public static MenuProfileRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated views are not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuProfileRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means no parent layout parameters are applied, so the caller
    // must add the root view itself.
    return ViewDataBinding.<MenuProfileRegistrationBinding>inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.menu_profile_registration, null, false, component);
  }

  @NonNull
  public static MenuProfileRegistrationBinding bind(@NonNull View view) {
    // Binds to a view hierarchy that has already been inflated from this layout, rather than
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuProfileRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, which only fits when the view really comes from
    // this layout id.
    return (MenuProfileRegistrationBinding)bind(component, view, dk.pelvezo.androidbooking.R.layout.menu_profile_registration);
  }
}
