/*
 * Declares the binding type for one contact row. It exposes the delete icon, contact icon, name
 * and phone views, and holds the row's view model as a bindable variable. Each inflate overload
 * ends in ViewDataBinding.inflateInternal, and bind ends in the superclass bind, both with the
 * menu_profile_home_safe_contacts_list_entry layout. When no binding component is passed, the
 * default one is used. setViewModel is abstract, and the subclass below does the actual binding.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;

public abstract class MenuProfileHomeSafeContactsListEntryBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListEntryViewModel mViewModel;

  public final ImageView menuHomeSafeContactDelete;

  public final ImageView menuHomeSafeContactIcon;

  public final TextView menuHomeSafeContactName;

  public final TextView menuHomeSafeContactPhone;

  protected MenuProfileHomeSafeContactsListEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView menuHomeSafeContactDelete, ImageView menuHomeSafeContactIcon,
      TextView menuHomeSafeContactName, TextView menuHomeSafeContactPhone) {
    // _localFieldCount is the number of observable slots the concrete binding will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.menuHomeSafeContactDelete = menuHomeSafeContactDelete;
    this.menuHomeSafeContactIcon = menuHomeSafeContactIcon;
    this.menuHomeSafeContactName = menuHomeSafeContactName;
    this.menuHomeSafeContactPhone = menuHomeSafeContactPhone;
  }

  /**
   * In the concrete binding this stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(
      @Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListEntryViewModel ViewModel);

  @Nullable
  public dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListEntryViewModel getViewModel(
      ) {
    return mViewModel;
  }

  @NonNull
  public static MenuProfileHomeSafeContactsListEntryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuProfileHomeSafeContactsListEntryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuProfileHomeSafeContactsListEntryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MenuProfileHomeSafeContactsListEntryBinding>inflateInternal(inflater, R.layout.menu_profile_home_safe_contacts_list_entry, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MenuProfileHomeSafeContactsListEntryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view receives no layout parameters from a container.
    return ViewDataBinding.<MenuProfileHomeSafeContactsListEntryBinding>inflateInternal(inflater, R.layout.menu_profile_home_safe_contacts_list_entry, null, false, component);
  }

  public static MenuProfileHomeSafeContactsListEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuProfileHomeSafeContactsListEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from this layout.
    return (MenuProfileHomeSafeContactsListEntryBinding)bind(component, view, R.layout.menu_profile_home_safe_contacts_list_entry);
  }
}
