/*
 * Declares the view handles and view-model slot of the modal_associate_account_by_otc_manually
 * layout, plus static factories that produce it. The inflate overloads inflate that layout and the
 * bind overloads attach to an already inflated view, both through ViewDataBinding, which returns
 * the concrete subclass. Overloads without a component argument pass DataBindingUtil's default
 * component. Subclasses must implement setViewModel, while getViewModel just returns the stored
 * mViewModel.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateAccountByOtc.ModalAssociateAccountByOtcViewModel;

public abstract class ModalAssociateAccountByOtcManuallyBinding extends ViewDataBinding {
  @NonNull
  public final Button okButton;

  @NonNull
  public final TextInputLayout otcEditInput;

  @NonNull
  public final TextView otcEditSubtitle;

  @NonNull
  public final TextView otcTitle;

  @Bindable
  protected ModalAssociateAccountByOtcViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches; the four views arrive
   * already resolved from the inflated tree.
   */
  protected ModalAssociateAccountByOtcManuallyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button okButton, TextInputLayout otcEditInput,
      TextView otcEditSubtitle, TextView otcTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = okButton;
    this.otcEditInput = otcEditInput;
    this.otcEditSubtitle = otcEditSubtitle;
    this.otcTitle = otcTitle;
  }

  @Nullable
  public ModalAssociateAccountByOtcViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ModalAssociateAccountByOtcViewModel viewModel);

  @NonNull
  public static ModalAssociateAccountByOtcManuallyBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalAssociateAccountByOtcManuallyBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false the root parent only supplies layout parameters, and the caller adds
    // the view itself.
    return ViewDataBinding.<ModalAssociateAccountByOtcManuallyBinding>inflateInternal(inflater, R.layout.modal_associate_account_by_otc_manually, root, attachToRoot, component);
  }

  @NonNull
  public static ModalAssociateAccountByOtcManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalAssociateAccountByOtcManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<ModalAssociateAccountByOtcManuallyBinding>inflateInternal(inflater, R.layout.modal_associate_account_by_otc_manually, null, false, component);
  }

  @NonNull
  public static ModalAssociateAccountByOtcManuallyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalAssociateAccountByOtcManuallyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding registered for this layout id on the given view and casts it to this
    // type.
    return (ModalAssociateAccountByOtcManuallyBinding)bind(component, view, R.layout.modal_associate_account_by_otc_manually);
  }
}
