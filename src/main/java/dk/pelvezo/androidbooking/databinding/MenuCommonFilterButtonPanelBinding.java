/*
 * Abstract base for the binding of the filter button panel layout. It holds the panel's view model
 * and two views found by ID, while the concrete class does the reading and the view updates.
 * Static inflate and bind helpers produce this binding for
 * R.layout.menu_common_filter_button_panel, either by inflating the layout or by wrapping an
 * already inflated view.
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
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.MenuFilterButtonPanelViewModel;

abstract public class MenuCommonFilterButtonPanelBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected MenuFilterButtonPanelViewModel mViewModel;
  public final View mainOrderCommonTimeTop;
  public final ImageView taxifixBusinessButtonIcon;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, and it is passed on
   * to ViewDataBinding.
   */
  protected MenuCommonFilterButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, View mainOrderCommonTimeTop,
      ImageView taxifixBusinessButtonIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainOrderCommonTimeTop = mainOrderCommonTimeTop;
    this.taxifixBusinessButtonIcon = taxifixBusinessButtonIcon;
  }

  /**
   * The concrete binding stores the view model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MenuFilterButtonPanelViewModel ViewModel);

  /**
   * Returns what setViewModel stored, or null if nothing was set.
   */
  @Nullable
  public MenuFilterButtonPanelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuCommonFilterButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent kept by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuCommonFilterButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding tied to that layout resource,
    // which is why the cast holds.
    return (MenuCommonFilterButtonPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.menu_common_filter_button_panel, root, attachToRoot, component);
  }

  @NonNull
  public static MenuCommonFilterButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuCommonFilterButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the root view to a
    // hierarchy.
    return (MenuCommonFilterButtonPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.menu_common_filter_button_panel, null, false, component);
  }

  /**
   * Builds the binding for a view already inflated from this layout, without inflating again.
   */
  public static MenuCommonFilterButtonPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuCommonFilterButtonPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MenuCommonFilterButtonPanelBinding)bind(component, view, R.layout.menu_common_filter_button_panel);
  }
}
