/*
 * Binds the message_dialog_fullscreen_webview layout. Text here is a WebView, and there is no
 * inner text container. inflate produces the tree, and bind resolves six required children by id
 * in a fixed order, throwing on the first one missing. The root also serves as
 * messageDialogOutside, so a layout whose root is not a RelativeLayout cannot be bound.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidviews.DialogBackgroundView;

public final class MessageDialogFullscreenWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as WebView, so callers load content into it rather than setting text. If the view with
   * this id has another type, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final WebView Text;

  @NonNull
  public final TextView Title;

  @NonNull
  public final DialogBackgroundView messageDialog;

  @NonNull
  public final Button messageDialogButtonLeft;

  @NonNull
  public final LinearLayout messageDialogButtonPanel;

  @NonNull
  public final Button messageDialogButtonRight;

  @NonNull
  public final RelativeLayout messageDialogOutside;

  /**
   * Private and reached only from bind, so every final field is set once, and only after all six
   * lookups have succeeded.
   */
  private MessageDialogFullscreenWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView Text, @NonNull TextView Title, @NonNull DialogBackgroundView messageDialog,
      @NonNull Button messageDialogButtonLeft, @NonNull LinearLayout messageDialogButtonPanel,
      @NonNull Button messageDialogButtonRight, @NonNull RelativeLayout messageDialogOutside) {
    this.rootView = rootView;
    this.Text = Text;
    this.Title = Title;
    this.messageDialog = messageDialog;
    this.messageDialogButtonLeft = messageDialogButtonLeft;
    this.messageDialogButtonPanel = messageDialogButtonPanel;
    this.messageDialogButtonRight = messageDialogButtonRight;
    this.messageDialogOutside = messageDialogOutside;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialogFullscreenWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: nothing adds the root to a container, so the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialogFullscreenWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, when given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.message_dialog_fullscreen_webview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogFullscreenWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break carries the right id to the error
    // below. The order is Text, Title, message_dialog, left button, panel, right button, and it
    // decides which name is reported when several views are missing.
    missingId: {
      id = R.id.Text;
      WebView Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      id = R.id.Title;
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.message_dialog;
      DialogBackgroundView messageDialog = ViewBindings.findChildViewById(rootView, id);
      if (messageDialog == null) {
        break missingId;
      }

      id = R.id.message_dialog_button_left;
      Button messageDialogButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (messageDialogButtonLeft == null) {
        break missingId;
      }

      id = R.id.message_dialog_button_panel;
      LinearLayout messageDialogButtonPanel = ViewBindings.findChildViewById(rootView, id);
      if (messageDialogButtonPanel == null) {
        break missingId;
      }

      id = R.id.message_dialog_button_right;
      Button messageDialogButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (messageDialogButtonRight == null) {
        break missingId;
      }

      // Not looked up: the root is reused under this name, so getRoot() and messageDialogOutside
      // are the same instance.
      RelativeLayout messageDialogOutside = (RelativeLayout) rootView;

      return new MessageDialogFullscreenWebviewBinding((RelativeLayout) rootView, Text, Title,
          messageDialog, messageDialogButtonLeft, messageDialogButtonPanel, messageDialogButtonRight,
          messageDialogOutside);
    }
    // Reached only by a break out of the block above; the resource name makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
