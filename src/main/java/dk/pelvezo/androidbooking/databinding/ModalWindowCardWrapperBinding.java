/*
 * Holds typed references to the six views of the card-wrapper modal layout: the close view, a
 * background image, three containers and a RoundedView card. Static factories either inflate that
 * layout or bind an already inflated view. No variables are declared, so once created the fields
 * are the whole contract, and the subclass only applies a fixed setting to the background image.
 * Each short factory supplies the default binding component and forwards to a deprecated overload
 * that passes the layout id to ViewDataBinding.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidviews.RoundedView;

public abstract class ModalWindowCardWrapperBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get listener and visibility methods but nothing specific to the
   * widget behind it.
   */
  @NonNull
  public final View close;

  @NonNull
  public final ImageView modalCardWrapperBackgroundBlurImage;

  @NonNull
  public final FrameLayout modalCardWrapperInnerContainer;

  @NonNull
  public final LinearLayout modalCardWrapperOuterCardContainer;

  @NonNull
  public final FrameLayout modalCardWrapperOuterCardContainerForKeyboard;

  @NonNull
  public final RoundedView modalRoundedCard;

  /**
   * Each view is stored exactly as given; the subclass decides which slot of its bindings array
   * feeds each parameter.
   */
  protected ModalWindowCardWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View close, ImageView modalCardWrapperBackgroundBlurImage,
      FrameLayout modalCardWrapperInnerContainer, LinearLayout modalCardWrapperOuterCardContainer,
      FrameLayout modalCardWrapperOuterCardContainerForKeyboard, RoundedView modalRoundedCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.modalCardWrapperBackgroundBlurImage = modalCardWrapperBackgroundBlurImage;
    this.modalCardWrapperInnerContainer = modalCardWrapperInnerContainer;
    this.modalCardWrapperOuterCardContainer = modalCardWrapperOuterCardContainer;
    this.modalCardWrapperOuterCardContainerForKeyboard = modalCardWrapperOuterCardContainerForKeyboard;
    this.modalRoundedCard = modalRoundedCard;
  }

  @NonNull
  public static ModalWindowCardWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalWindowCardWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ModalWindowCardWrapperBinding>inflateInternal(inflater, R.layout.modal_window_card_wrapper, null, false, component);
  }

  @NonNull
  public static ModalWindowCardWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalWindowCardWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ModalWindowCardWrapperBinding>inflateInternal(inflater, R.layout.modal_window_card_wrapper, root, attachToRoot, component);
  }

  @NonNull
  public static ModalWindowCardWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModalWindowCardWrapperBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from the card-wrapper layout, because bind resolves the
    // binding from that layout id before the cast.
    return (ModalWindowCardWrapperBinding)bind(component, view, R.layout.modal_window_card_wrapper);
  }
}
