/*
 * View binding for the menu_card_wrapper layout: a LinearLayout root that must contain a
 * FrameLayout with id menu_card_wrapper_container.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.pelvezo.androidbooking.R;

public final class MenuCardWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout menuCardWrapperContainer;

  private MenuCardWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout menuCardWrapperContainer) {
    this.rootView = rootView;
    this.menuCardWrapperContainer = menuCardWrapperContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCardWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCardWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so bind always gets the inflated root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_card_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCardWrapperBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing child breaks out to the error path below, and id still holds the
    // id that failed.
    missingId: {
      id = R.id.menu_card_wrapper_container;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none is found.
      FrameLayout menuCardWrapperContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuCardWrapperContainer == null) {
        break missingId;
      }

      return new MenuCardWrapperBinding((LinearLayout) rootView, menuCardWrapperContainer);
    }
    // The message carries the fully qualified resource name of the missing id rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
