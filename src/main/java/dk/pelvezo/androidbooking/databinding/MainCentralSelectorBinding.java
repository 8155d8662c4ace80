/*
 * Base of the data binding for main_central_selector. It exposes four layout views and the bound
 * CentralSelectorViewModel. Its static inflate and bind overloads route to ViewDataBinding, using
 * DataBindingUtil's default component unless one is passed. setViewModel is abstract and is
 * implemented by MainCentralSelectorBindingImpl, which also fills the view fields from its mapped
 * view array.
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.centralSelector.CentralSelectorViewModel;

public abstract class MainCentralSelectorBinding extends ViewDataBinding {
  @NonNull
  public final View mainOrderCommonTimeTop;

  @NonNull
  public final ImageView taxifixBusinessButtonIcon;

  @NonNull
  public final ConstraintLayout withAgreements;

  @NonNull
  public final TextView withAgreementsLabel;

  /**
   * This is the bindable model slot, written by the subclass's setViewModel; getViewModel returns
   * it, and it is null until a model is set.
   */
  @Bindable
  protected CentralSelectorViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass can register; the four views come from
   * the subclass's mapped array.
   */
  protected MainCentralSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View mainOrderCommonTimeTop, ImageView taxifixBusinessButtonIcon, ConstraintLayout withAgreements,
      TextView withAgreementsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainOrderCommonTimeTop = mainOrderCommonTimeTop;
    this.taxifixBusinessButtonIcon = taxifixBusinessButtonIcon;
    this.withAgreements = withAgreements;
    this.withAgreementsLabel = withAgreementsLabel;
  }

  public abstract void setViewModel(@Nullable CentralSelectorViewModel viewModel);

  @Nullable
  public CentralSelectorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainCentralSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal builds the binding for R.layout.main_central_selector and attaches it to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainCentralSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainCentralSelectorBinding>inflateInternal(inflater, R.layout.main_central_selector, root, attachToRoot, component);
  }

  @NonNull
  public static MainCentralSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainCentralSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent layout params.
    return ViewDataBinding.<MainCentralSelectorBinding>inflateInternal(inflater, R.layout.main_central_selector, null, false, component);
  }

  @NonNull
  public static MainCentralSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainCentralSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from main_central_selector.
    return (MainCentralSelectorBinding)bind(component, view, R.layout.main_central_selector);
  }
}
