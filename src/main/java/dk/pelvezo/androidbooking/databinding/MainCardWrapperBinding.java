/*
 * Binds the main_card_wrapper layout. inflate builds the view tree and hands it to bind, which
 * finds the RoundedView with id main_card_component and pairs it with the LinearLayout root. bind
 * throws if that child is absent.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidviews.RoundedView;

public final class MainCardWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedView mainCardComponent;

  private MainCardWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedView mainCardComponent) {
    this.rootView = rootView;
    this.mainCardComponent = mainCardComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are built from it; attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_card_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardWrapperBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block reaches the single failure path, which reports the
    // missing id by its resource name in a NullPointerException.
    missingId: {
      id = R.id.main_card_component;
      RoundedView mainCardComponent = ViewBindings.findChildViewById(rootView, id);
      if (mainCardComponent == null) {
        break missingId;
      }

      return new MainCardWrapperBinding((LinearLayout) rootView, mainCardComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
