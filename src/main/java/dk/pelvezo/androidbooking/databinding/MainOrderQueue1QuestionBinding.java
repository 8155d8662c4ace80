/*
 * Base binding for the queue question layout. It holds the four views the layout exposes by id,
 * plus the current view model, and offers static inflate and bind factories that all resolve to
 * the main_order_queue_1_question layout. The concrete subclass supplies setViewModel and the
 * binding of values, so callers obtain instances through inflate or bind rather than a
 * constructor.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderQueue1QuestionViewModel;

public abstract class MainOrderQueue1QuestionBinding extends ViewDataBinding {
  @NonNull
  public final Button mainOrderQueueQuestionButtonEnqueue;

  @NonNull
  public final Button mainOrderQueueQuestionButtonLeaveQueue;

  @NonNull
  public final LinearLayout mainOrderQueueQuestionTopLines;

  @NonNull
  public final ConstraintLayout mainOrderStartButtonPanel;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected MainOrderQueue1QuestionViewModel mViewModel;

  /**
   * Called by the subclass with views it has already found in the inflated layout.
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected MainOrderQueue1QuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button mainOrderQueueQuestionButtonEnqueue, Button mainOrderQueueQuestionButtonLeaveQueue,
      LinearLayout mainOrderQueueQuestionTopLines, ConstraintLayout mainOrderStartButtonPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainOrderQueueQuestionButtonEnqueue = mainOrderQueueQuestionButtonEnqueue;
    this.mainOrderQueueQuestionButtonLeaveQueue = mainOrderQueueQuestionButtonLeaveQueue;
    this.mainOrderQueueQuestionTopLines = mainOrderQueueQuestionTopLines;
    this.mainOrderStartButtonPanel = mainOrderStartButtonPanel;
  }

  public abstract void setViewModel(@Nullable MainOrderQueue1QuestionViewModel viewModel);

  @Nullable
  public MainOrderQueue1QuestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainOrderQueue1QuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderQueue1QuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates main_order_queue_1_question and lets the base class return the binding type that
    // matches that layout.
    return ViewDataBinding.<MainOrderQueue1QuestionBinding>inflateInternal(inflater, R.layout.main_order_queue_1_question, root, attachToRoot, component);
  }

  @NonNull
  public static MainOrderQueue1QuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderQueue1QuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated view is returned detached.
    return ViewDataBinding.<MainOrderQueue1QuestionBinding>inflateInternal(inflater, R.layout.main_order_queue_1_question, null, false, component);
  }

  @NonNull
  public static MainOrderQueue1QuestionBinding bind(@NonNull View view) {
    // For a view hierarchy that was already inflated from this layout; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderQueue1QuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view under this layout id with the given component and casts the result
    // to this type.
    return (MainOrderQueue1QuestionBinding)bind(component, view, R.layout.main_order_queue_1_question);
  }
}
