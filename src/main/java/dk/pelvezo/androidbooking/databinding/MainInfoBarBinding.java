/*
 * Declares the typed binding for the main_info_bar layout. It holds the layout's seven id'd views,
 * which are two constraint barriers, the bar container, the close and left icons, and the
 * countdown and main labels. It also has a bindable MainInfoBarViewModel slot whose setter a
 * subclass supplies. Every static inflate and bind overload passes R.layout.main_info_bar on to
 * ViewDataBinding, using the default component when none is given.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.infoBar.MainInfoBarViewModel;

public abstract class MainInfoBarBinding extends ViewDataBinding {
  /**
   * Barriers are ConstraintLayout helpers that position other views and draw nothing; they are
   * exposed like the other views.
   */
  @NonNull
  public final Barrier closeBarrier;

  @NonNull
  public final Barrier countdownBarrier;

  @NonNull
  public final ConstraintLayout mainInfoBar;

  @NonNull
  public final ImageView mainInfoBarClose;

  @NonNull
  public final ImageView mainInfoBarLeftIcon;

  @NonNull
  public final TextView mainInfoCountdownLabel;

  @NonNull
  public final TextView mainInfoLabel;

  @Bindable
  protected MainInfoBarViewModel mViewModel;

  /**
   * A subclass passes the views in this parameter order, taken from its mapped bindings array;
   * _localFieldCount is the number of observables it will register.
   */
  protected MainInfoBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier closeBarrier, Barrier countdownBarrier, ConstraintLayout mainInfoBar,
      ImageView mainInfoBarClose, ImageView mainInfoBarLeftIcon, TextView mainInfoCountdownLabel,
      TextView mainInfoLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBarrier = closeBarrier;
    this.countdownBarrier = countdownBarrier;
    this.mainInfoBar = mainInfoBar;
    this.mainInfoBarClose = mainInfoBarClose;
    this.mainInfoBarLeftIcon = mainInfoBarLeftIcon;
    this.mainInfoCountdownLabel = mainInfoCountdownLabel;
    this.mainInfoLabel = mainInfoLabel;
  }

  public abstract void setViewModel(@Nullable MainInfoBarViewModel viewModel);

  /**
   * Returns mViewModel, which is null until a subclass's setter stores one.
   */
  @Nullable
  public MainInfoBarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainInfoBarBinding>inflateInternal(inflater, R.layout.main_info_bar, root, attachToRoot, component);
  }

  @NonNull
  public static MainInfoBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainInfoBarBinding>inflateInternal(inflater, R.layout.main_info_bar, null, false, component);
  }

  public static MainInfoBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainInfoBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of main_info_bar; the result is cast to this type.
    return (MainInfoBarBinding)bind(component, view, R.layout.main_info_bar);
  }
}
