/*
 * Abstract base binding for the choose-product order screen. It holds final references to the
 * screen's views and to the bindings of its included sections, plus the bindable view model field.
 * Its static inflate and bind factories all resolve to ViewDataBinding using the
 * main_order_later_3_choose_product layout. Subclasses supply setViewModel and decide how the view
 * model reaches the views.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater3ChooseProductViewModel;

/**
 * Fields are assigned once in the constructor, so each reference points at the same view or nested
 * binding for the binding's whole life.
 */
public abstract class MainOrderLater3ChooseProductBinding extends ViewDataBinding {
  @NonNull
  public final Barrier bottomHorizontalBarrier;

  @NonNull
  public final Button mainOrderButtonCall;

  @NonNull
  public final Button mainOrderButtonNext;

  @NonNull
  public final FrameLayout mainOrderButtonPanel;

  /**
   * Fields whose types end in Binding are the bindings of included layouts, not plain views; code
   * reaches the child views through them.
   */
  @NonNull
  public final MainOrderCommonAddressBinding mainOrderCommonAddress;

  @NonNull
  public final View mainOrderCommonAddressBottomDivider;

  @NonNull
  public final MainOrderCommonPaymentMethodEditableBinding mainOrderCommonPayment;

  @NonNull
  public final View mainOrderCommonPaymentBottomDivider;

  @NonNull
  public final MainOrderCommonPriceBinding mainOrderCommonPrice;

  @NonNull
  public final MainOrderCommonDoubleDateTimeBinding mainOrderCommonTime;

  @NonNull
  public final View mainOrderCommonTimeBottomDivider;

  @NonNull
  public final ConstraintLayout mainOrderLater3Card;

  @NonNull
  public final MainOrderProductNoteComponentBinding mainOrderLaterProductNote;

  @NonNull
  public final MainOrderProductComponentBinding mainOrderProducts;

  @NonNull
  public final View mainOrderProductsBottomDivider;

  @NonNull
  public final MainOrderSwipeComponentBinding mainOrderSwipeComponent;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until a view model
   * is set.
   */
  @Bindable
  protected MainOrderLater3ChooseProductViewModel mViewModel;

  protected MainOrderLater3ChooseProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier bottomHorizontalBarrier, Button mainOrderButtonCall,
      Button mainOrderButtonNext, FrameLayout mainOrderButtonPanel,
      MainOrderCommonAddressBinding mainOrderCommonAddress,
      View mainOrderCommonAddressBottomDivider,
      MainOrderCommonPaymentMethodEditableBinding mainOrderCommonPayment,
      View mainOrderCommonPaymentBottomDivider, MainOrderCommonPriceBinding mainOrderCommonPrice,
      MainOrderCommonDoubleDateTimeBinding mainOrderCommonTime,
      View mainOrderCommonTimeBottomDivider, ConstraintLayout mainOrderLater3Card,
      MainOrderProductNoteComponentBinding mainOrderLaterProductNote,
      MainOrderProductComponentBinding mainOrderProducts, View mainOrderProductsBottomDivider,
      MainOrderSwipeComponentBinding mainOrderSwipeComponent) {
    // _localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass can
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomHorizontalBarrier = bottomHorizontalBarrier;
    this.mainOrderButtonCall = mainOrderButtonCall;
    this.mainOrderButtonNext = mainOrderButtonNext;
    this.mainOrderButtonPanel = mainOrderButtonPanel;
    this.mainOrderCommonAddress = mainOrderCommonAddress;
    this.mainOrderCommonAddressBottomDivider = mainOrderCommonAddressBottomDivider;
    this.mainOrderCommonPayment = mainOrderCommonPayment;
    this.mainOrderCommonPaymentBottomDivider = mainOrderCommonPaymentBottomDivider;
    this.mainOrderCommonPrice = mainOrderCommonPrice;
    this.mainOrderCommonTime = mainOrderCommonTime;
    this.mainOrderCommonTimeBottomDivider = mainOrderCommonTimeBottomDivider;
    this.mainOrderLater3Card = mainOrderLater3Card;
    this.mainOrderLaterProductNote = mainOrderLaterProductNote;
    this.mainOrderProducts = mainOrderProducts;
    this.mainOrderProductsBottomDivider = mainOrderProductsBottomDivider;
    this.mainOrderSwipeComponent = mainOrderSwipeComponent;
  }

  /**
   * Subclasses store the view model and schedule a rebind; null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable MainOrderLater3ChooseProductViewModel viewModel);

  @Nullable
  public MainOrderLater3ChooseProductViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainOrderLater3ChooseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so most callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainOrderLater3ChooseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false root only supplies layout
    // parameters, as with LayoutInflater.
    return ViewDataBinding.<MainOrderLater3ChooseProductBinding>inflateInternal(inflater, R.layout.main_order_later_3_choose_product, root, attachToRoot, component);
  }

  @NonNull
  public static MainOrderLater3ChooseProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is created detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainOrderLater3ChooseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<MainOrderLater3ChooseProductBinding>inflateInternal(inflater, R.layout.main_order_later_3_choose_product, null, false, component);
  }

  @NonNull
  public static MainOrderLater3ChooseProductBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; binds it with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainOrderLater3ChooseProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the layout id, which is cast to this
    // type.
    return (MainOrderLater3ChooseProductBinding)bind(component, view, R.layout.main_order_later_3_choose_product);
  }
}
