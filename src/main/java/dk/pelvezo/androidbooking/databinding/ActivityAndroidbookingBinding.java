/*
 * Base binding type for the activity_androidbooking layout. It holds the three FrameLayouts the
 * layout exposes and the RootViewModel the layout reads, and it offers static factories that
 * inflate or bind the layout. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_androidbooking, which returns the concrete subclass. That subclass supplies
 * setViewModel and the binding logic.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.root.RootViewModel;

public abstract class ActivityAndroidbookingBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout androidbookingActivityRootView;

  @NonNull
  public final FrameLayout rootModalWindowContainer;

  @NonNull
  public final FrameLayout rootViewContainer;


  @Bindable
  protected RootViewModel mViewModel;

  protected ActivityAndroidbookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout androidbookingActivityRootView, FrameLayout rootModalWindowContainer,
      FrameLayout rootViewContainer) {
    // The base class keeps _localFieldCount as the number of observables the subclass may register
    // listeners on.
    super(_bindingComponent, _root, _localFieldCount);
    this.androidbookingActivityRootView = androidbookingActivityRootView;
    this.rootModalWindowContainer = rootModalWindowContainer;
    this.rootViewContainer = rootViewContainer;
  }

  public abstract void setViewModel(@Nullable RootViewModel viewModel);

  @Nullable
  public RootViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAndroidbookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAndroidbookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAndroidbookingBinding>inflateInternal(inflater, R.layout.activity_androidbooking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAndroidbookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAndroidbookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is not attached anywhere,
    // so the caller must add it to a hierarchy, for example with setContentView.
    return ViewDataBinding.<ActivityAndroidbookingBinding>inflateInternal(inflater, R.layout.activity_androidbooking, null, false, component);
  }

  public static ActivityAndroidbookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAndroidbookingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from activity_androidbooking, using the
    // given component.
    return (ActivityAndroidbookingBinding)bind(component, view, R.layout.activity_androidbooking);
  }
}
