/*
 * Holds typed references to the fullscreen drive map layout. Its root view is itself the
 * FrameLayout exposed as driveDetailsFullscreenMapRoot, so both fields point to the same view.
 * There are no variables or observers: inflate builds the tree and bind wraps an existing one.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dk.pelvezo.androidbooking.R;

public final class ActivityDriveMapFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout driveDetailsFullscreenMapRoot;

  private ActivityDriveMapFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout driveDetailsFullscreenMapRoot) {
    this.rootView = rootView;
    this.driveDetailsFullscreenMapRoot = driveDetailsFullscreenMapRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriveMapFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriveMapFullscreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand when asked; attachToParent
    // true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_drive_map_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriveMapFullscreenBinding bind(@NonNull View rootView) {
    // An explicit check, because @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a FrameLayout.
    FrameLayout driveDetailsFullscreenMapRoot = (FrameLayout) rootView;

    return new ActivityDriveMapFullscreenBinding((FrameLayout) rootView,
        driveDetailsFullscreenMapRoot);
  }
}
