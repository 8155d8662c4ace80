/*
 * Declares the view handles for the discount item layout and the factory methods that create a
 * binding for it or attach one to an existing view. A subclass supplies setViewModel and fills the
 * final view fields through the constructor. mViewModel is the one bindable variable, and
 * getViewModel reads it back. Every inflate and bind overload ends in a library call for
 * R.layout.menu_discount_item, and the non-deprecated ones pass DataBindingUtil's default
 * component.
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
import dk.pelvezo.androidbooking.gui.viewmodel.menu.discount.MenuDiscountItemViewModel;

/**
 * setViewModel has no body here, so this type is only usable through a subclass that implements
 * it.
 */
public abstract class MenuDiscountItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomRightArrow;

  @NonNull
  public final TextView bottomTextLeft;

  @NonNull
  public final TextView bottomTextLeftDot;

  @NonNull
  public final TextView bottomTextRight;

  @NonNull
  public final ConstraintLayout menuDiscountItemBottomPanel;

  @NonNull
  public final ConstraintLayout menuDiscountItemRoot;

  @NonNull
  public final ConstraintLayout menuDiscountItemTopPanel;

  @NonNull
  public final ImageView topDiscountIcon;

  /**
   * Written by subclass setViewModel implementations; getViewModel returns it, and it is null
   * until one is set.
   */
  @Bindable
  protected MenuDiscountItemViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable slots the
   * subclass registers; the views are stored as given, in parameter order.
   */
  protected MenuDiscountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomRightArrow, TextView bottomTextLeft, TextView bottomTextLeftDot,
      TextView bottomTextRight, ConstraintLayout menuDiscountItemBottomPanel,
      ConstraintLayout menuDiscountItemRoot, ConstraintLayout menuDiscountItemTopPanel,
      ImageView topDiscountIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomRightArrow = bottomRightArrow;
    this.bottomTextLeft = bottomTextLeft;
    this.bottomTextLeftDot = bottomTextLeftDot;
    this.bottomTextRight = bottomTextRight;
    this.menuDiscountItemBottomPanel = menuDiscountItemBottomPanel;
    this.menuDiscountItemRoot = menuDiscountItemRoot;
    this.menuDiscountItemTopPanel = menuDiscountItemTopPanel;
    this.topDiscountIcon = topDiscountIcon;
  }

  public abstract void setViewModel(@Nullable MenuDiscountItemViewModel viewModel);

  @Nullable
  public MenuDiscountItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chain: inflate(inflater, parent, false) picks the default component, then inflateInternal
    // inflates menu_discount_item, and attaching is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuDiscountItemBinding>inflateInternal(inflater, R.layout.menu_discount_item, root, attachToRoot, component);
  }

  @NonNull
  public static MenuDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<MenuDiscountItemBinding>inflateInternal(inflater, R.layout.menu_discount_item, null, false, component);
  }

  @NonNull
  public static MenuDiscountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuDiscountItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view comes from menu_discount_item.
    return (MenuDiscountItemBinding)bind(component, view, R.layout.menu_discount_item);
  }
}
