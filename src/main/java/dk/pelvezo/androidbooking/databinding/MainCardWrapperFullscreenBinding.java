/*
 * Wraps the main_card_wrapper_fullscreen layout, whose root ScrollView is itself the main card, so
 * bind needs no child lookup.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dk.pelvezo.androidbooking.R;

public final class MainCardWrapperFullscreenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView mainCardComponent;

  private MainCardWrapperFullscreenBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView mainCardComponent) {
    this.rootView = rootView;
    this.mainCardComponent = mainCardComponent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardWrapperFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardWrapperFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent for layout params but left detached; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_card_wrapper_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardWrapperFullscreenBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly. Otherwise the same ScrollView is stored as both the root
    // and mainCardComponent, and a root of another type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ScrollView mainCardComponent = (ScrollView) rootView;

    return new MainCardWrapperFullscreenBinding((ScrollView) rootView, mainCardComponent);
  }
}
