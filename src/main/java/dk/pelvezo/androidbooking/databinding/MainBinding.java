/*
 * Binds the views of the R.layout.main layout to typed fields and holds the MainViewModel that the
 * layout's binding expressions read. The inflate overloads create the view hierarchy and its
 * binding together, while the bind overloads attach a binding to a view that already exists.
 * Overloads without a component argument forward DataBindingUtil's default component to the
 * variant that takes one. The concrete subclass implements setViewModel, and getViewModel reads
 * back the shared mViewModel field.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.main.MainViewModel;

/**
 * Abstract because setViewModel has no body here, so every instance comes from a subclass that
 * supplies it.
 */
public abstract class MainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainCardContainer;

  @NonNull
  public final FrameLayout mainFullscreenCardContainer;

  /**
   * Holds a child binding object rather than a view, so the header's own views are reached through
   * this field's members.
   */
  @NonNull
  public final MainHeaderBinding mainHeaderContainer;

  @NonNull
  public final FrameLayout mainHeaderScreenContainer;

  @NonNull
  public final MainInfoBarBinding mainInfoBarContainer;

  @NonNull
  public final ImageView mainMapCenterPickupIcon;

  @NonNull
  public final ImageView mainMapCenterPickupIconCross;

  @NonNull
  public final ConstraintLayout mainMapTaxiArrivedAnimatedText;

  @NonNull
  public final RelativeLayout mapCenterWithCrossHair;

  @NonNull
  public final AndroidBookingMapBinding mapViewHolder;

  @NonNull
  public final FrameLayout menuScreenContainer;

  @Bindable
  protected MainViewModel mViewModel;

  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainCardContainer, FrameLayout mainFullscreenCardContainer,
      MainHeaderBinding mainHeaderContainer, FrameLayout mainHeaderScreenContainer,
      MainInfoBarBinding mainInfoBarContainer, ImageView mainMapCenterPickupIcon,
      ImageView mainMapCenterPickupIconCross, ConstraintLayout mainMapTaxiArrivedAnimatedText,
      RelativeLayout mapCenterWithCrossHair, AndroidBookingMapBinding mapViewHolder,
      FrameLayout menuScreenContainer) {
    // The component, root view and local field count go to ViewDataBinding first; the view
    // references below are handed in by the caller and are not looked up here.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainCardContainer = mainCardContainer;
    this.mainFullscreenCardContainer = mainFullscreenCardContainer;
    this.mainHeaderContainer = mainHeaderContainer;
    this.mainHeaderScreenContainer = mainHeaderScreenContainer;
    this.mainInfoBarContainer = mainInfoBarContainer;
    this.mainMapCenterPickupIcon = mainMapCenterPickupIcon;
    this.mainMapCenterPickupIconCross = mainMapCenterPickupIconCross;
    this.mainMapTaxiArrivedAnimatedText = mainMapTaxiArrivedAnimatedText;
    this.mapCenterWithCrossHair = mapCenterWithCrossHair;
    this.mapViewHolder = mapViewHolder;
    this.menuScreenContainer = menuScreenContainer;
  }

  /**
   * The caller may pass null to clear the view model.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    // Returns null until a subclass has stored a view model.
    return mViewModel;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the component variant with DataBindingUtil's default component, so both
    // overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by manually managed
   *           {@link androidx.databinding.ViewDataBinding}. Generated Binding should use
   *           {@link #inflate(LayoutInflater, ViewGroup, boolean)} to ensure that any
   *           {@link androidx.databinding.ViewStubProxy} views are setup properly.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.main under root, attaching it only when attachToRoot is true, and returns
    // the binding for the new hierarchy. The cast narrows the library's generic result to this
    // class.
    return (MainBinding)ViewDataBinding.<MainBinding>inflateInternal(inflater, R.layout.main, root, attachToRoot, component);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by manually managed
   *           {@link androidx.databinding.ViewDataBinding}. Generated Binding should use
   *           {@link #inflate(LayoutInflater)} to ensure that any
   *           {@link androidx.databinding.ViewStubProxy} views are setup properly.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent, so the root
    // element's layout parameters are not resolved against one.
    return (MainBinding)ViewDataBinding.<MainBinding>inflateInternal(inflater, R.layout.main, null, false, component);
  }

  @NonNull
  public static MainBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by manually managed
   *           {@link androidx.databinding.ViewDataBinding}. Generated Binding should use
   *           {@link #bind(View)} to ensure that any
   *           {@link androidx.databinding.ViewStubProxy} views are setup properly.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MainBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.main so the library can match the given view to this layout's binding.
    return (MainBinding)bind(component, view, R.layout.main);
  }
}
