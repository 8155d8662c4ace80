/*
 * Data binding for the migrate_to_public_profile layout: besides holding its views, it carries a
 * MenuMigrateToPublicProfileViewModel for the layout to use. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or the static bind, with this layout's id. The overloads
 * without a component fall back to DataBindingUtil's default component. The class is abstract, so
 * setViewModel belongs to the concrete subclass that those calls return.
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

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.migrateToPublicProfile.MenuMigrateToPublicProfileViewModel;

public abstract class MigrateToPublicProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout menuContentContainer;

  @NonNull
  public final TextView menuHeaderContainer;

  @NonNull
  public final ImageView menuModalQuestionIcon;

  /**
   * A nested binding object for an included layout, not a View; its own fields give access to that
   * layout's views.
   */
  @NonNull
  public final MenuEditTextLineBinding menuProfileEmail;

  @NonNull
  public final ConstraintLayout menuRoot;

  @NonNull
  public final TextView migrateMessage;

  @NonNull
  public final Button migrateOkButton;

  @NonNull
  public final LinearLayout migrateTopContainer;

  /**
   * Null until a view model is set; getViewModel returns whatever is stored here, null included.
   */
  @Bindable
  protected MenuMigrateToPublicProfileViewModel mViewModel;

  /**
   * Every argument is passed on unchanged. _localFieldCount and _bindingComponent go to
   * ViewDataBinding, and the views are stored in final fields.
   */
  protected MigrateToPublicProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout menuContentContainer, TextView menuHeaderContainer,
      ImageView menuModalQuestionIcon, MenuEditTextLineBinding menuProfileEmail,
      ConstraintLayout menuRoot, TextView migrateMessage, Button migrateOkButton,
      LinearLayout migrateTopContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuContentContainer = menuContentContainer;
    this.menuHeaderContainer = menuHeaderContainer;
    this.menuModalQuestionIcon = menuModalQuestionIcon;
    this.menuProfileEmail = menuProfileEmail;
    this.menuRoot = menuRoot;
    this.migrateMessage = migrateMessage;
    this.migrateOkButton = migrateOkButton;
    this.migrateTopContainer = migrateTopContainer;
  }

  /**
   * Abstract here; the binding returned by inflate or bind supplies the body, and getViewModel
   * reads back mViewModel.
   */
  public abstract void setViewModel(@Nullable MenuMigrateToPublicProfileViewModel viewModel);

  @Nullable
  public MenuMigrateToPublicProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MigrateToPublicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated entry point; the non-deprecated overload above routes here with the default
   * component.
   */
  @Deprecated
  @NonNull
  public static MigrateToPublicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching to root if requested, and returns the binding
    // for it in one step.
    return ViewDataBinding.inflateInternal(inflater, R.layout.migrate_to_public_profile, root, attachToRoot, component);
  }

  @NonNull
  public static MigrateToPublicProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same defaulting as the three-argument form, but with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MigrateToPublicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached.
    return ViewDataBinding.<MigrateToPublicProfileBinding>inflateInternal(inflater, R.layout.migrate_to_public_profile, null, false, component);
  }

  @NonNull
  public static MigrateToPublicProfileBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MigrateToPublicProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id, so the binding is resolved
    // for the migrate_to_public_profile layout.
    return (MigrateToPublicProfileBinding)bind(component, view, R.layout.migrate_to_public_profile);
  }
}
