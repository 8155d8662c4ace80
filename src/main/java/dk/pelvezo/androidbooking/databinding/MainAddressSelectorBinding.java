/*
 * Base binding for the main_address_selector layout. It holds its views that have ids (an included
 * address-selector binding, a ConstraintLayout, a RecyclerView and a Barrier) and the
 * AddressSelectorViewModel. The static inflate and bind helpers create instances from the layout;
 * the overloads without a component pass DataBindingUtil's default component. A subclass supplies
 * setViewModel, which is expected to store into mViewModel.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorViewModel;

public abstract class MainAddressSelectorBinding extends ViewDataBinding {
  @NonNull
  public final MainOrderCommonAddressSelectorBinding addressSelectorAddressContainer;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final RecyclerView list2;

  @NonNull
  public final Barrier topBarrier;

  /**
   * Only the subclass's setViewModel writes this. getViewModel returns it as is, so it is null
   * until a model is set.
   */
  @Bindable
  protected AddressSelectorViewModel mViewModel;

  protected MainAddressSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainOrderCommonAddressSelectorBinding addressSelectorAddressContainer, ConstraintLayout linearLayout,
      RecyclerView list2, Barrier topBarrier) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressSelectorAddressContainer = addressSelectorAddressContainer;
    this.linearLayout = linearLayout;
    this.list2 = list2;
    this.topBarrier = topBarrier;
  }

  public abstract void setViewModel(@Nullable AddressSelectorViewModel viewModel);

  @Nullable
  public AddressSelectorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainAddressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainAddressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.main_address_selector into root; when attachToRoot is false the view is
    // only sized against root, not added to it.
    return ViewDataBinding.<MainAddressSelectorBinding>inflateInternal(inflater, R.layout.main_address_selector, root, attachToRoot, component);
  }

  @NonNull
  public static MainAddressSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainAddressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<MainAddressSelectorBinding>inflateInternal(inflater, R.layout.main_address_selector, null, false, component);
  }

  public static MainAddressSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainAddressSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new one, passing the layout id
    // to the base bind and casting the result to this type.
    return (MainAddressSelectorBinding)bind(component, view, R.layout.main_address_selector);
  }
}
