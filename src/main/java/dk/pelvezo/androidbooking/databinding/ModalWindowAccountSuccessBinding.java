/*
 * Declares the typed view holder for the account-success modal layout. It keeps references to the
 * OK button, three text views and the icon, plus the bound view model. Static factories either
 * inflate that layout or wrap a view that is already inflated. Each short factory fills in the
 * library's default binding component and forwards to its deprecated twin, which hands the layout
 * id to ViewDataBinding. Setting the view model is left to the concrete subclass, which also
 * decides when the views refresh.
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
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.accountSuccess.ModalAccountSuccessViewModel;

public abstract class ModalWindowAccountSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button menuModalQuestionDescriptionOkButton;

  @NonNull
  public final TextView modalAccountSuccessEmailValidated;

  @NonNull
  public final ImageView modalAccountSuccessIcon;

  @NonNull
  public final TextView modalAccountSuccessText;

  @NonNull
  public final TextView modalAccountSuccessTitle;

  /**
   * Written only by the subclass's setViewModel, and getViewModel returns it as is, so it stays
   * null until a model has been set.
   */
  @Bindable
  protected ModalAccountSuccessViewModel mViewModel;

  protected ModalWindowAccountSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button menuModalQuestionDescriptionOkButton, TextView modalAccountSuccessEmailValidated,
      ImageView modalAccountSuccessIcon, TextView modalAccountSuccessText,
      TextView modalAccountSuccessTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuModalQuestionDescriptionOkButton = menuModalQuestionDescriptionOkButton;
    this.modalAccountSuccessEmailValidated = modalAccountSuccessEmailValidated;
    this.modalAccountSuccessIcon = modalAccountSuccessIcon;
    this.modalAccountSuccessText = modalAccountSuccessText;
    this.modalAccountSuccessTitle = modalAccountSuccessTitle;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind rather than updating views
   * at once; null is accepted and leaves the views at their empty defaults.
   */
  public abstract void setViewModel(@Nullable ModalAccountSuccessViewModel viewModel);

  @Nullable
  public ModalAccountSuccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModalWindowAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalWindowAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<ModalWindowAccountSuccessBinding>inflateInternal(inflater, R.layout.modal_window_account_success, null, false, component);
  }

  @NonNull
  public static ModalWindowAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalWindowAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true the inflated view becomes a child of root; with
    // attachToRoot false root only supplies layout parameters.
    return ViewDataBinding.<ModalWindowAccountSuccessBinding>inflateInternal(inflater, R.layout.modal_window_account_success, root, attachToRoot, component);
  }

  @NonNull
  public static ModalWindowAccountSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModalWindowAccountSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the account-success layout, since bind resolves
    // the binding class from that layout id.
    return (ModalWindowAccountSuccessBinding)bind(component, view, R.layout.modal_window_account_success);
  }
}
