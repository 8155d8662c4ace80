/*
 * Exposes the views of the menu_profile layout, a header, name and email edit lines, and a row of
 * bottom buttons, as typed fields, together with a MenuProfileViewModel slot. Instances come from
 * inflate or bind, which resolve to the layout id menu_profile; the view model is then supplied
 * through the abstract setViewModel.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.gui.viewmodel.menu.profile.MenuProfileViewModel;

public abstract class MenuProfileBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ConstraintLayout menuContentContainer;

  /**
   * The header is an included layout, so this is its binding object, not a bare container view.
   */
  @NonNull
  public final MenuHeaderBinding menuHeaderContainer;

  @NonNull
  public final LinearLayout menuProfileBottomButtons;

  /**
   * Email and name share one included layout type; each field is its own binding instance with its
   * own child views.
   */
  @NonNull
  public final MenuEditTextLineBinding menuProfileEmail;

  @NonNull
  public final MenuEditTextLineBinding menuProfileName;

  @NonNull
  public final ConstraintLayout menuRoot;

  @Bindable
  protected MenuProfileViewModel mViewModel;

  protected MenuProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout menuContentContainer, MenuHeaderBinding menuHeaderContainer,
      LinearLayout menuProfileBottomButtons, MenuEditTextLineBinding menuProfileEmail,
      MenuEditTextLineBinding menuProfileName, ConstraintLayout menuRoot) {
    // _localFieldCount tells the base class how many observable fields the concrete binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.menuContentContainer = menuContentContainer;
    this.menuHeaderContainer = menuHeaderContainer;
    this.menuProfileBottomButtons = menuProfileBottomButtons;
    this.menuProfileEmail = menuProfileEmail;
    this.menuProfileName = menuProfileName;
    this.menuRoot = menuRoot;
  }

  public abstract void setViewModel(@Nullable MenuProfileViewModel viewModel);

  @Nullable
  public MenuProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<MenuProfileBinding>inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.menu_profile, root, attachToRoot, component);
  }

  @NonNull
  public static MenuProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params applied.
    return ViewDataBinding.<MenuProfileBinding>inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.menu_profile, null, false, component);
  }

  @NonNull
  public static MenuProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated menu_profile layout for this cast to hold.
    return (MenuProfileBinding)bind(component, view, dk.pelvezo.androidbooking.R.layout.menu_profile);
  }
}
