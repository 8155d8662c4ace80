/*
 * Base type for the agreement-choice menu binding. It holds references to four views and the view
 * model field, and leaves setViewModel to a subclass. All of its static inflate and bind factories
 * resolve to the same layout resource, menu_profile_taxifix_business_add_agreement_choice.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;

public abstract class MenuProfileTaxifixBusinessAddAgreementChoiceBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout businessAddEmailTopLines;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout menuContentContainer;

  @NonNull
  public final dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding menuHeaderContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout menuRoot;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddAgreementChoice.MenuTaxifixBusinessAddAgreementChoiceViewModel mViewModel;

  protected MenuProfileTaxifixBusinessAddAgreementChoiceBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayout businessAddEmailTopLines,
      androidx.constraintlayout.widget.ConstraintLayout menuContentContainer,
      dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding menuHeaderContainer,
      androidx.constraintlayout.widget.ConstraintLayout menuRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessAddEmailTopLines = businessAddEmailTopLines;
    this.menuContentContainer = menuContentContainer;
    this.menuHeaderContainer = menuHeaderContainer;
    this.menuRoot = menuRoot;
  }

  public abstract void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddAgreementChoice.MenuTaxifixBusinessAddAgreementChoiceViewModel viewModel);

  @Nullable
  public dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddAgreementChoice.MenuTaxifixBusinessAddAgreementChoiceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuProfileTaxifixBusinessAddAgreementChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. Passing a parent with attachToRoot false gives layout
    // parameters from the parent without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuProfileTaxifixBusinessAddAgreementChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MenuProfileTaxifixBusinessAddAgreementChoiceBinding>inflateInternal(inflater, R.layout.menu_profile_taxifix_business_add_agreement_choice, root, attachToRoot, component);
  }

  @NonNull
  public static MenuProfileTaxifixBusinessAddAgreementChoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuProfileTaxifixBusinessAddAgreementChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MenuProfileTaxifixBusinessAddAgreementChoiceBinding>inflateInternal(inflater, R.layout.menu_profile_taxifix_business_add_agreement_choice, null, false, component);
  }

  /**
   * The view must be the root of this layout; it is cast to this binding type.
   */
  public static MenuProfileTaxifixBusinessAddAgreementChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuProfileTaxifixBusinessAddAgreementChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's resource id and casts the
    // result.
    return (MenuProfileTaxifixBusinessAddAgreementChoiceBinding)bind(component, view, R.layout.menu_profile_taxifix_business_add_agreement_choice);
  }
}
