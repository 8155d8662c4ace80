/*
 * Abstract binding for the menu edit-text line layout. It holds that layout's four views as final
 * fields and keeps a bindable MenuCommonEditTextViewModel. Its static factories inflate or bind
 * R.layout.menu_edit_text_line through ViewDataBinding, using DataBindingUtil's default component
 * unless a component is passed. setViewModel is abstract, so a subclass decides how a new model is
 * stored and applied.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidviews.EditFieldCursorAtEndOnFocus;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel;

public abstract class MenuEditTextLineBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final EditFieldCursorAtEndOnFocus menuEditText;

  @NonNull
  public final Button profileUserLineButton;

  @NonNull
  public final ImageView profileUserLineClearText;

  @NonNull
  public final TextView profileUserLineInvalidHint;

  /**
   * Read back by getViewModel; it stays null until a subclass's setViewModel stores a model.
   */
  @Bindable
  protected MenuCommonEditTextViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots. The view arguments
   * are stored exactly as given.
   */
  protected MenuEditTextLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditFieldCursorAtEndOnFocus menuEditText, Button profileUserLineButton,
      ImageView profileUserLineClearText, TextView profileUserLineInvalidHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuEditText = menuEditText;
    this.profileUserLineButton = profileUserLineButton;
    this.profileUserLineClearText = profileUserLineClearText;
    this.profileUserLineInvalidHint = profileUserLineInvalidHint;
  }

  public abstract void setViewModel(@Nullable MenuCommonEditTextViewModel viewModel);

  @Nullable
  public MenuCommonEditTextViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuEditTextLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: with true and a non-null root, the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuEditTextLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<MenuEditTextLineBinding>inflateInternal(inflater, R.layout.menu_edit_text_line, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MenuEditTextLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuEditTextLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attaching, so the layout's root layout params are not
    // resolved against a parent.
    return ViewDataBinding.<MenuEditTextLineBinding>inflateInternal(inflater, R.layout.menu_edit_text_line, null, false, bindingComponent);
  }

  public static MenuEditTextLineBinding bind(@NonNull View view) {
    // Wraps a view already inflated from menu_edit_text_line instead of inflating a new one, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuEditTextLineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (MenuEditTextLineBinding)bind(bindingComponent, view, R.layout.menu_edit_text_line);
  }
}
