/*
 * Declares the typed binding for the menu_header layout. It exposes four non-null views: the
 * container, an auto-resizing label, and the left and right action images. It also holds a
 * bindable MenuHeaderViewModel that a subclass's setViewModel stores in mViewModel. The static
 * inflate and bind factories pass the menu_header resource id to ViewDataBinding, which creates
 * and returns the concrete binding. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated overloads that take one
 * explicitly.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidviews.AutoResizeTextView;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel;

public abstract class MenuHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout menuHeaderContainer;

  @NonNull
  public final AutoResizeTextView menuHeaderLabel;

  @NonNull
  public final ImageView menuHeaderLeftAction;

  @NonNull
  public final ImageView menuHeaderRightAction;

  /**
   * Holds whatever was last passed to setViewModel, which may be null; getViewModel returns it
   * unchanged and nothing here copies or validates it.
   */
  @Bindable
  protected MenuHeaderViewModel mViewModel;

  /**
   * The subclass hands over views it has already located in the inflated hierarchy.
   * _localFieldCount is how many observable slots that subclass will register with the base class.
   */
  protected MenuHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout menuHeaderContainer, AutoResizeTextView menuHeaderLabel,
      ImageView menuHeaderLeftAction, ImageView menuHeaderRightAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuHeaderContainer = menuHeaderContainer;
    this.menuHeaderLabel = menuHeaderLabel;
    this.menuHeaderLeftAction = menuHeaderLeftAction;
    this.menuHeaderRightAction = menuHeaderRightAction;
  }

  public abstract void setViewModel(@Nullable MenuHeaderViewModel viewModel);

  @Nullable
  public MenuHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creation goes through ViewDataBinding with the menu_header id, so the library, not this
    // class, picks the concrete subclass that is returned.
    return ViewDataBinding.<MenuHeaderBinding>inflateInternal(inflater, R.layout.menu_header, root, attachToRoot, component);
  }

  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated detached, and the caller
    // must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<MenuHeaderBinding>inflateInternal(inflater, R.layout.menu_header, null, false, component);
  }

  @NonNull
  public static MenuHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from menu_header instead of inflating a new one; the
    // result is cast to this type.
    return (MenuHeaderBinding)bind(component, view, R.layout.menu_header);
  }
}
