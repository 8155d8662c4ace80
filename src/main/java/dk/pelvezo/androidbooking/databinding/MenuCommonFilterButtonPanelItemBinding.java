/*
 * Abstract base for the binding of one filter button in the panel's list. It holds a
 * MenuFilterButtonPanelItemViewModel and the componentInfoLabel text view, and leaves setViewModel
 * to a concrete subclass. The static inflate and bind helpers produce this binding for
 * R.layout.menu_common_filter_button_panel_item, either by inflating the layout or by wrapping a
 * view already inflated from it.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.MenuFilterButtonPanelItemViewModel;

abstract public class MenuCommonFilterButtonPanelItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected MenuFilterButtonPanelItemViewModel mViewModel;
  public final TextView componentInfoLabel;

  /**
   * componentInfoLabel comes from the subclass's view mapping; _localFieldCount tells
   * ViewDataBinding how many observables the subclass watches.
   */
  protected MenuCommonFilterButtonPanelItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView componentInfoLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentInfoLabel = componentInfoLabel;
  }

  /**
   * The subclass stores the view model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MenuFilterButtonPanelItemViewModel ViewModel);

  /**
   * Returns what setViewModel stored, or null if none was set.
   */
  @Nullable
  public MenuFilterButtonPanelItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuCommonFilterButtonPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults to the component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuCommonFilterButtonPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the library creates the binding type tied to this layout resource.
    return (MenuCommonFilterButtonPanelItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.menu_common_filter_button_panel_item, root, attachToRoot, component);
  }

  @NonNull
  public static MenuCommonFilterButtonPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuCommonFilterButtonPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout_ attributes on the layout's root are not applied and the
    // root is not attached anywhere.
    return (MenuCommonFilterButtonPanelItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.menu_common_filter_button_panel_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static MenuCommonFilterButtonPanelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuCommonFilterButtonPanelItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MenuCommonFilterButtonPanelItemBinding)bind(component, view, R.layout.menu_common_filter_button_panel_item);
  }
}
