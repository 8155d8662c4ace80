/*
 * Binds the main_card_wrapper_scrollable layout, a ScrollView root that contains a RoundedView
 * with id main_card_component. inflate builds the tree and then passes it to bind, which looks
 * that view up.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidviews.RoundedView;

public final class MainCardWrapperScrollableBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RoundedView mainCardComponent;

  private MainCardWrapperScrollableBinding(@NonNull ScrollView rootView,
      @NonNull RoundedView mainCardComponent) {
    this.rootView = rootView;
    this.mainCardComponent = mainCardComponent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardWrapperScrollableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardWrapperScrollableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView happens by hand after inflation, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.main_card_wrapper_scrollable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardWrapperScrollableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_card_component;
      // A missing child exits the labelled block to throw a NullPointerException naming the
      // resource, so callers never get a binding whose mainCardComponent is null.
      RoundedView mainCardComponent = ViewBindings.findChildViewById(rootView, id);
      if (mainCardComponent == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after the child is found, so a root of the wrong type
      // surfaces here as a ClassCastException.
      return new MainCardWrapperScrollableBinding((ScrollView) rootView, mainCardComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
