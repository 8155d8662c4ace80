/*
 * Declares the typed binding for the menu_header_no_label_auto_resize layout. Its fields match the
 * menu header binding, except that the label is a plain TextView rather than an auto-resizing one.
 * Callers receive the container, the label and the two action images as non-null views, and a
 * subclass's setViewModel stores the bindable MenuHeaderViewModel. The static inflate and bind
 * factories pass this layout's resource id to ViewDataBinding, which returns the concrete binding.
 * The overloads without a component argument supply DataBindingUtil's default component to the
 * deprecated ones.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel;

public abstract class MenuHeaderNoLabelAutoResizeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout menuHeaderContainer;

  @NonNull
  public final TextView menuHeaderLabel;

  @NonNull
  public final ImageView menuHeaderLeftAction;

  @NonNull
  public final ImageView menuHeaderRightAction;

  /**
   * Holds the model last given to setViewModel, possibly null; getViewModel returns it unchanged.
   */
  @Bindable
  protected MenuHeaderViewModel mViewModel;

  /**
   * The views arrive already found by the subclass, and _localFieldCount tells the base class how
   * many observable slots will be registered.
   */
  protected MenuHeaderNoLabelAutoResizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout menuHeaderContainer, TextView menuHeaderLabel,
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
  public static MenuHeaderNoLabelAutoResizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuHeaderNoLabelAutoResizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the menu_header_no_label_auto_resize id, so the library chooses the concrete binding
    // class and this method only narrows its type.
    return ViewDataBinding.<MenuHeaderNoLabelAutoResizeBinding>inflateInternal(inflater, R.layout.menu_header_no_label_auto_resize, root, attachToRoot, component);
  }

  @NonNull
  public static MenuHeaderNoLabelAutoResizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuHeaderNoLabelAutoResizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller is responsible for placing
    // getRoot() in a hierarchy.
    return ViewDataBinding.<MenuHeaderNoLabelAutoResizeBinding>inflateInternal(inflater, R.layout.menu_header_no_label_auto_resize, null, false, component);
  }

  @NonNull
  public static MenuHeaderNoLabelAutoResizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuHeaderNoLabelAutoResizeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one, then casts
    // the result to this type.
    return (MenuHeaderNoLabelAutoResizeBinding)bind(component, view, R.layout.menu_header_no_label_auto_resize);
  }
}
