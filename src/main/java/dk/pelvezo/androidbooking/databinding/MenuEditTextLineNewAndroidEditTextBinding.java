/*
 * Abstract data-binding class for the menu edit-text line layout. It holds the layout's
 * TextInputLayout and the MenuCommonEditTextViewModel bound to it, and offers static inflate and
 * bind factories. Each overload without a component passes DataBindingUtil's default component to
 * its deprecated overload, which does the work. The concrete subclass implements setViewModel,
 * which stores into mViewModel, so getViewModel returns the model last set, or null before any
 * set.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel;

public abstract class MenuEditTextLineNewAndroidEditTextBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout menuEditText;

  /**
   * Read by the subclass's bindings and listeners whenever they run, not copied into the views, so
   * replacing it through setViewModel changes what later events reach.
   */
  @Bindable
  protected MenuCommonEditTextViewModel mViewModel;

  protected MenuEditTextLineNewAndroidEditTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout menuEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuEditText = menuEditText;
  }

  /**
   * Implementations must store the model in mViewModel and request a rebind; the views do not
   * change until that rebind runs.
   */
  public abstract void setViewModel(@Nullable MenuCommonEditTextViewModel viewModel);

  @Nullable
  public MenuCommonEditTextViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuEditTextLineNewAndroidEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuEditTextLineNewAndroidEditTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this one fixed layout resource, so the returned binding always
    // matches the layout named in the cast type.
    return ViewDataBinding.<MenuEditTextLineNewAndroidEditTextBinding>inflateInternal(inflater, R.layout.menu_edit_text_line_new_android_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static MenuEditTextLineNewAndroidEditTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuEditTextLineNewAndroidEditTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached, and the caller must
    // add it to a parent.
    return ViewDataBinding.<MenuEditTextLineNewAndroidEditTextBinding>inflateInternal(inflater, R.layout.menu_edit_text_line_new_android_edit_text, null, false, component);
  }

  @NonNull
  public static MenuEditTextLineNewAndroidEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuEditTextLineNewAndroidEditTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout; bind looks the binding up by that layout
    // id.
    return (MenuEditTextLineNewAndroidEditTextBinding)bind(component, view, R.layout.menu_edit_text_line_new_android_edit_text);
  }
}
