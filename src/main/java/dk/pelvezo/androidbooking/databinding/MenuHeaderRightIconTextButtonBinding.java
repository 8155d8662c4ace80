/*
 * Declares the typed binding for the menu_header_right_icon_text_button layout. It exposes an
 * image and a text view and has three bindable inputs: a label string, a content-description
 * string and an icon drawable. Each input has a getter here and an abstract setter that the
 * subclass implements by storing the value and scheduling a rebind. The static inflate and bind
 * factories pass this layout's resource id to ViewDataBinding, and the overloads without a
 * component argument supply DataBindingUtil's default component.
 */
package dk.pelvezo.androidbooking.databinding;

import android.graphics.drawable.Drawable;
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

public abstract class MenuHeaderRightIconTextButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menuPreBookingShowHeaderCalendar;

  @NonNull
  public final TextView menuPreBookingShowHeaderCalendarText;

  /**
   * These three fields start null and change only through the setters. The getters return them as
   * stored, without reading anything back from the views.
   */
  @Bindable
  protected String mLabel;

  @Bindable
  protected String mContentDescription;

  @Bindable
  protected Drawable mIcon;

  /**
   * The image and text views come from the subclass already located, and _localFieldCount is the
   * number of observable slots it will register.
   */
  protected MenuHeaderRightIconTextButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView menuPreBookingShowHeaderCalendar,
      TextView menuPreBookingShowHeaderCalendarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuPreBookingShowHeaderCalendar = menuPreBookingShowHeaderCalendar;
    this.menuPreBookingShowHeaderCalendarText = menuPreBookingShowHeaderCalendarText;
  }

  /**
   * A subclass must store the value and mark it dirty. Until a rebind runs, getLabel already
   * returns the new value while the text view still shows the old one.
   */
  public abstract void setLabel(@Nullable String Label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setContentDescription(@Nullable String ContentDescription);

  @Nullable
  public String getContentDescription() {
    return mContentDescription;
  }

  public abstract void setIcon(@Nullable Drawable Icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  @NonNull
  public static MenuHeaderRightIconTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuHeaderRightIconTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the menu_header_right_icon_text_button id, letting the library pick the concrete
    // binding that is returned.
    return ViewDataBinding.<MenuHeaderRightIconTextButtonBinding>inflateInternal(inflater, R.layout.menu_header_right_icon_text_button, root, attachToRoot, component);
  }

  @NonNull
  public static MenuHeaderRightIconTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuHeaderRightIconTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<MenuHeaderRightIconTextButtonBinding>inflateInternal(inflater, R.layout.menu_header_right_icon_text_button, null, false, component);
  }

  @NonNull
  public static MenuHeaderRightIconTextButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuHeaderRightIconTextButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the library's result to this type.
    return (MenuHeaderRightIconTextButtonBinding)bind(component, view, R.layout.menu_header_right_icon_text_button);
  }
}
