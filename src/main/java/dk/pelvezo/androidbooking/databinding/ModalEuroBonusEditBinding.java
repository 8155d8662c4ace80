/*
 * Defines the typed view handle for the EuroBonus edit modal. It exposes the input layout, title
 * and subtitle texts, an info icon and an OK button as final fields, and holds the modal's view
 * model for binding. Its static inflate and bind factories all resolve to the
 * modal_euro_bonus_edit layout through ViewDataBinding, and setViewModel is left to a concrete
 * subclass.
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

import com.google.android.material.textfield.TextInputLayout;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusEdit.ModalEuroBonusEditViewModel;

public abstract class ModalEuroBonusEditBinding extends ViewDataBinding {
  /**
   * This is the Material input layout that wraps the text field, not the edit text itself, so the
   * entered text is reached through its edit text.
   */
  @NonNull
  public final TextInputLayout euroBonusEditInput;

  @NonNull
  public final TextView euroBonusEditSubtitle;

  @NonNull
  public final TextView euroBonusEditTitle;

  @NonNull
  public final ImageView infoShowCentralsWithEuroBonus;

  @NonNull
  public final Button okButton;

  /**
   * getViewModel reads this field, and the subclass's setViewModel assigns it and schedules the
   * rebind.
   */
  @Bindable
  protected ModalEuroBonusEditViewModel mViewModel;

  /**
   * Receives all five views already located; _localFieldCount sets the number of observable slots
   * for the base class.
   */
  protected ModalEuroBonusEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout euroBonusEditInput, TextView euroBonusEditSubtitle,
      TextView euroBonusEditTitle, ImageView infoShowCentralsWithEuroBonus, Button okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.euroBonusEditInput = euroBonusEditInput;
    this.euroBonusEditSubtitle = euroBonusEditSubtitle;
    this.euroBonusEditTitle = euroBonusEditTitle;
    this.infoShowCentralsWithEuroBonus = infoShowCentralsWithEuroBonus;
    this.okButton = okButton;
  }

  public abstract void setViewModel(@Nullable ModalEuroBonusEditViewModel viewModel);

  @Nullable
  public ModalEuroBonusEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModalEuroBonusEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalEuroBonusEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is always modal_euro_bonus_edit; attachToRoot true adds the inflated tree to root
    // at once.
    return ViewDataBinding.<ModalEuroBonusEditBinding>inflateInternal(inflater, R.layout.modal_euro_bonus_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ModalEuroBonusEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalEuroBonusEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attachment, leaving the caller to place the returned tree.
    return ViewDataBinding.<ModalEuroBonusEditBinding>inflateInternal(inflater, R.layout.modal_euro_bonus_edit, null, false, component);
  }

  public static ModalEuroBonusEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModalEuroBonusEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated modal_euro_bonus_edit tree instead of inflating a new one.
    return (ModalEuroBonusEditBinding)bind(component, view, R.layout.modal_euro_bonus_edit);
  }
}
