/*
 * Binds the message_dialog_fullscreen_webview_bugfix_with_resource layout to typed fields,
 * matching the other WebView dialog bindings in this package. Both inflate overloads end in bind,
 * which runs six ordered id lookups under the root and throws on the first one missing. A
 * successful bind returns an immutable holder whose fields, root included, all belong to one view
 * tree.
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

public final class MessageDialogFullscreenWebviewBugfixWithResourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the WebView for the message body; its declared type is enforced when bind assigns the
   * lookup result.
   */
  @NonNull
  public final WebView Text;

  @NonNull
  public final TextView Title;

  /**
   * A DialogBackgroundView, a custom view from this app; bind requires it to be present under the
   * message_dialog id.
   */
  @NonNull
  public final DialogBackgroundView messageDialog;

  @NonNull
  public final Button messageDialogButtonLeft;

  @NonNull
  public final LinearLayout messageDialogButtonPanel;

  @NonNull
  public final Button messageDialogButtonRight;

  /**
   * Refers to the root itself, not to a separate child, so it is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout messageDialogOutside;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so the NonNull fields are
   * never null.
   */
  private MessageDialogFullscreenWebviewBugfixWithResourceBinding(@NonNull RelativeLayout rootView,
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
  public static MessageDialogFullscreenWebviewBugfixWithResourceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached form: the result is not in any container until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialogFullscreenWebviewBugfixWithResourceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; the layout id here is what selects this
    // dialog variant over the others.
    View root = inflater.inflate(R.layout.message_dialog_fullscreen_webview_bugfix_with_resource, parent, false);
    // Attaching is done manually after inflation; a null parent with attachToParent true throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogFullscreenWebviewBugfixWithResourceBinding bind(
      @NonNull View rootView) {
    int id;
    // Each step sets id and then searches; a null result breaks out with that id still set. The
    // order matters only for the error, since the first missing view in the sequence is the one
    // reported.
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

      // The root is reused here rather than searched for, so a non-RelativeLayout root fails with
      // a ClassCastException.
      RelativeLayout messageDialogOutside = (RelativeLayout) rootView;

      return new MessageDialogFullscreenWebviewBugfixWithResourceBinding(
          (RelativeLayout) rootView, Text, Title, messageDialog, messageDialogButtonLeft,
          messageDialogButtonPanel, messageDialogButtonRight, messageDialogOutside);
    }
    // The failure path turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
