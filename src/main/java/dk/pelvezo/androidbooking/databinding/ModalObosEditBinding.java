/*
 * Declares typed handles for the views of the modal_obos_edit layout, the bindable view-model
 * slot, and the static entry points that inflate that layout or attach to an already inflated
 * copy. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.modal_obos_edit, and the overloads without a component pass DataBindingUtil's default
 * one. bind does the same for an existing view. The concrete subclass that these calls return
 * supplies setViewModel and all view updates, so this type only holds state and offers factory
 * methods.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.textfield.TextInputLayout;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosEdit.ModalObosEditViewModel;

/**
 * View fields are final and assigned once in the constructor, while mViewModel changes only
 * through the subclass's setViewModel.
 */
public abstract class ModalObosEditBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final SingleDateAndTimePicker datePicker;

  @NonNull
  public final ImageView infoShowCentralsWithObos;

  @NonNull
  public final TextView infoTerms;

  @NonNull
  public final TextInputLayout obosBirthdateEditInput;

  @NonNull
  public final TextView obosEditSubtitle;

  @NonNull
  public final TextView obosEditTitle;

  @NonNull
  public final TextInputLayout obosNumberEditInput;

  @NonNull
  public final Button okButton;

  @Bindable
  protected ModalObosEditViewModel mViewModel;

  /**
   * Receives views that the subclass has already looked up and passes the binding component, root
   * and number of observable slots to ViewDataBinding. The constructor does no lookup itself.
   */
  protected ModalObosEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, SingleDateAndTimePicker datePicker, ImageView infoShowCentralsWithObos,
      TextView infoTerms, TextInputLayout obosBirthdateEditInput, TextView obosEditSubtitle,
      TextView obosEditTitle, TextInputLayout obosNumberEditInput, Button okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.datePicker = datePicker;
    this.infoShowCentralsWithObos = infoShowCentralsWithObos;
    this.infoTerms = infoTerms;
    this.obosBirthdateEditInput = obosBirthdateEditInput;
    this.obosEditSubtitle = obosEditSubtitle;
    this.obosEditTitle = obosEditTitle;
    this.obosNumberEditInput = obosNumberEditInput;
    this.okButton = okButton;
  }

  public abstract void setViewModel(@Nullable ModalObosEditViewModel viewModel);

  @Nullable
  public ModalObosEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. Otherwise root is used only as
   * the parent for layout parameters.
   */
  @NonNull
  public static ModalObosEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalObosEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModalObosEditBinding>inflateInternal(inflater, R.layout.modal_obos_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
   * root view itself.
   */
  @NonNull
  public static ModalObosEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalObosEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModalObosEditBinding>inflateInternal(inflater, R.layout.modal_obos_edit, null, false, component);
  }

  /**
   * Wraps a view already inflated from modal_obos_edit instead of inflating a new one, using the
   * default component.
   */
  public static ModalObosEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModalObosEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id resolving to a ModalObosEditBinding subclass.
    return (ModalObosEditBinding)bind(component, view, R.layout.modal_obos_edit);
  }
}
