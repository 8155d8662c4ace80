/*
 * Base binding for the enqueued-waiting layout. It keeps the eight views the layout exposes by id,
 * among them three progress images, a persons image, a divider and a leave-queue button, together
 * with the current view model. It also provides inflate and bind factories tied to
 * main_order_queue_2_enqueued_waiting. A subclass must implement setViewModel and the binding of
 * values, so callers obtain instances only through these factories.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderQueue2EnqueuedWaitingViewModel;

public abstract class MainOrderQueue2EnqueuedWaitingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout combined;

  @NonNull
  public final ImageView imagePersons;

  @NonNull
  public final ImageView imageProgress1;

  @NonNull
  public final ImageView imageProgress2;

  @NonNull
  public final ImageView imageProgress3;

  @NonNull
  public final View mainOrderQueueQuestionButtonDivider;

  @NonNull
  public final Button mainOrderQueueQuestionButtonLeaveQueue;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; it is null until a model is
   * set.
   */
  @Bindable
  protected MainOrderQueue2EnqueuedWaitingViewModel mViewModel;

  /**
   * The subclass passes views it has already looked up in the inflated layout, in the order of
   * these parameters; they are stored as given. _localFieldCount sets how many observable slots
   * the base class tracks.
   */
  protected MainOrderQueue2EnqueuedWaitingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout combined, ImageView imagePersons,
      ImageView imageProgress1, ImageView imageProgress2, ImageView imageProgress3,
      View mainOrderQueueQuestionButtonDivider, Button mainOrderQueueQuestionButtonLeaveQueue,
      ConstraintLayout relativeLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.combined = combined;
    this.imagePersons = imagePersons;
    this.imageProgress1 = imageProgress1;
    this.imageProgress2 = imageProgress2;
    this.imageProgress3 = imageProgress3;
    this.mainOrderQueueQuestionButtonDivider = mainOrderQueueQuestionButtonDivider;
    this.mainOrderQueueQuestionButtonLeaveQueue = mainOrderQueueQuestionButtonLeaveQueue;
    this.relativeLayout2 = relativeLayout2;
  }

  public abstract void setViewModel(@Nullable MainOrderQueue2EnqueuedWaitingViewModel viewModel);

  @Nullable
  public MainOrderQueue2EnqueuedWaitingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainOrderQueue2EnqueuedWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderQueue2EnqueuedWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under the given parent and returns the binding type that matches it.
    return ViewDataBinding.<MainOrderQueue2EnqueuedWaitingBinding>inflateInternal(inflater, R.layout.main_order_queue_2_enqueued_waiting, root, attachToRoot, component);
  }

  @NonNull
  public static MainOrderQueue2EnqueuedWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderQueue2EnqueuedWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated view comes back detached.
    return ViewDataBinding.<MainOrderQueue2EnqueuedWaitingBinding>inflateInternal(inflater, R.layout.main_order_queue_2_enqueued_waiting, null, false, component);
  }

  @NonNull
  public static MainOrderQueue2EnqueuedWaitingBinding bind(@NonNull View view) {
    // For a view hierarchy already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderQueue2EnqueuedWaitingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the existing view under this layout id with the given component and casts the result
    // to this type.
    return (MainOrderQueue2EnqueuedWaitingBinding)bind(component, view, R.layout.main_order_queue_2_enqueued_waiting);
  }
}
