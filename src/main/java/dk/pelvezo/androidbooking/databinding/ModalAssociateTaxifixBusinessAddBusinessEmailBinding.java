/*
 * Defines the typed view handle for the add-business-email modal layout. It exposes three views
 * from that layout as final fields and holds the modal's view model for binding. Its static
 * factories either inflate the layout or attach to an existing view. Each factory passes the same
 * layout resource to ViewDataBinding.inflateInternal or bind, so the object returned is the
 * concrete subclass that the data binding library maps to that resource. setViewModel is left
 * abstract for that subclass to implement.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateTaxifixBusinessAddEmail.ModalAssociateTaxifixBusinessAddEmailViewModel;

public abstract class ModalAssociateTaxifixBusinessAddBusinessEmailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout businessAddEmailTopLines;

  /**
   * Holds the binding object of an included edit-text layout rather than a plain view, so callers
   * reach its inner views and its view model through it.
   */
  @NonNull
  public final MenuEditTextLineNewAndroidEditTextBinding email2;

  @NonNull
  public final Button paymentSelectorAddCard;

  /**
   * getViewModel reads this field, and the subclass's setViewModel assigns it while also
   * scheduling a rebind, so assigning the field directly would not refresh the views.
   */
  @Bindable
  protected ModalAssociateTaxifixBusinessAddEmailViewModel mViewModel;

  /**
   * Receives views that the subclass has already located; _localFieldCount tells the base class
   * how many observable slots to reserve for change listening.
   */
  protected ModalAssociateTaxifixBusinessAddBusinessEmailBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayout businessAddEmailTopLines,
      MenuEditTextLineNewAndroidEditTextBinding email2, Button paymentSelectorAddCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessAddEmailTopLines = businessAddEmailTopLines;
    this.email2 = email2;
    this.paymentSelectorAddCard = paymentSelectorAddCard;
  }

  public abstract void setViewModel(@Nullable ModalAssociateTaxifixBusinessAddEmailViewModel viewModel);

  @Nullable
  public ModalAssociateTaxifixBusinessAddEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModalAssociateTaxifixBusinessAddBusinessEmailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalAssociateTaxifixBusinessAddBusinessEmailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; a null root with false gives a
    // detached tree whose layout params come from no parent.
    return ViewDataBinding.<ModalAssociateTaxifixBusinessAddBusinessEmailBinding>inflateInternal(inflater, R.layout.modal_associate_taxifix_business_add_business_email, root, attachToRoot, component);
  }

  @NonNull
  public static ModalAssociateTaxifixBusinessAddBusinessEmailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalAssociateTaxifixBusinessAddBusinessEmailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false, so the returned tree
    // has no parent until the caller adds it.
    return ViewDataBinding.<ModalAssociateTaxifixBusinessAddBusinessEmailBinding>inflateInternal(inflater, R.layout.modal_associate_taxifix_business_add_business_email, null, false, component);
  }

  public static ModalAssociateTaxifixBusinessAddBusinessEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModalAssociateTaxifixBusinessAddBusinessEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view tree already inflated from this layout instead of inflating a new one.
    return (ModalAssociateTaxifixBusinessAddBusinessEmailBinding)bind(component, view, R.layout.modal_associate_taxifix_business_add_business_email);
  }
}
