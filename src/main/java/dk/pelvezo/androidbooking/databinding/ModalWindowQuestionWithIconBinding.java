/*
 * Gives typed access to the views of the modal_window_question_with_icon layout (a description
 * text, OK and cancel buttons, an icon and an auto-resizing title) and holds the view model they
 * are bound to. All the static inflate and bind overloads end in ViewDataBinding's inflateInternal
 * or bind with that layout id, and each takes the default component when the caller gives none.
 * Subclasses supply setViewModel, which stores into mViewModel, while getViewModel just returns
 * that field, which is null until a model is set.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidviews.AutoResizeTextView;
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel;

public abstract class ModalWindowQuestionWithIconBinding extends ViewDataBinding {
  @NonNull
  public final TextView menuModalQuestionDescription;

  @NonNull
  public final Button menuModalQuestionDescriptionCancelButton;

  @NonNull
  public final Button menuModalQuestionDescriptionOkButton;

  @NonNull
  public final ImageView menuModalQuestionIcon;

  @NonNull
  public final AutoResizeTextView menuModalQuestionTitle;

  @Bindable
  protected ModalGenericInfoViewModel mViewModel;

  /**
   * The five views arrive already located in the inflated tree and are stored once;
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected ModalWindowQuestionWithIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView menuModalQuestionDescription,
      Button menuModalQuestionDescriptionCancelButton, Button menuModalQuestionDescriptionOkButton,
      ImageView menuModalQuestionIcon, AutoResizeTextView menuModalQuestionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuModalQuestionDescription = menuModalQuestionDescription;
    this.menuModalQuestionDescriptionCancelButton = menuModalQuestionDescriptionCancelButton;
    this.menuModalQuestionDescriptionOkButton = menuModalQuestionDescriptionOkButton;
    this.menuModalQuestionIcon = menuModalQuestionIcon;
    this.menuModalQuestionTitle = menuModalQuestionTitle;
  }

  public abstract void setViewModel(@Nullable ModalGenericInfoViewModel viewModel);

  @Nullable
  public ModalGenericInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModalWindowQuestionWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so the caller needs only the
    // inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalWindowQuestionWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ModalWindowQuestionWithIconBinding>inflateInternal(inflater, R.layout.modal_window_question_with_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ModalWindowQuestionWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalWindowQuestionWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<ModalWindowQuestionWithIconBinding>inflateInternal(inflater, R.layout.modal_window_question_with_icon, null, false, component);
  }

  public static ModalWindowQuestionWithIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModalWindowQuestionWithIconBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree already built from modal_window_question_with_icon and casts the base
    // result to this type.
    return (ModalWindowQuestionWithIconBinding)bind(component, view, R.layout.modal_window_question_with_icon);
  }
}
