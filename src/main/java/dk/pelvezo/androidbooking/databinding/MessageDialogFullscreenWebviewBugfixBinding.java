/*
 * Binds the message_dialog_fullscreen_webview_bugfix layout to typed fields that mirror the other
 * WebView dialog bindings in this package. Callers either inflate, which builds the tree and then
 * calls bind, or call bind directly on a tree they already have. bind checks six child ids in
 * order and throws a NullPointerException naming the first one absent. The RelativeLayout root
 * doubles as messageDialogOutside.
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

public final class MessageDialogFullscreenWebviewBugfixBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A WebView, so the body is shown as web content; bind fails with a ClassCastException if the
   * layout puts a different view type under this id.
   */
  @NonNull
  public final WebView Text;

  @NonNull
  public final TextView Title;

  @NonNull
  public final DialogBackgroundView messageDialog;

  /**
   * bind requires both buttons and the panel between them, so a layout lacking any of them cannot
   * be bound, even if a caller never touches it.
   */
  @NonNull
  public final Button messageDialogButtonLeft;

  @NonNull
  public final LinearLayout messageDialogButtonPanel;

  @NonNull
  public final Button messageDialogButtonRight;

  @NonNull
  public final RelativeLayout messageDialogOutside;

  /**
   * The constructor does no checking of its own; only bind calls it, and bind has already
   * guaranteed that every argument is non-null.
   */
  private MessageDialogFullscreenWebviewBugfixBinding(@NonNull RelativeLayout rootView,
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
  public static MessageDialogFullscreenWebviewBugfixBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there are no parent layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialogFullscreenWebviewBugfixBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout id sets this inflate apart from the other fullscreen WebView bindings here;
    // the fields and checks that follow are the same.
    View root = inflater.inflate(R.layout.message_dialog_fullscreen_webview_bugfix, parent,
        false);
    // Attaching happens after inflation, and only on request; if attachToParent is true and parent
    // is null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogFullscreenWebviewBugfixBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return and falls through to the error path.
    // Because id is set before each search, it always names the lookup that failed.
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

      // The root view is cast here and again in the return, so this field and getRoot() refer to
      // one object.
      RelativeLayout messageDialogOutside = (RelativeLayout) rootView;

      return new MessageDialogFullscreenWebviewBugfixBinding((RelativeLayout) rootView, Text, Title,
          messageDialog, messageDialogButtonLeft, messageDialogButtonPanel,
          messageDialogButtonRight, messageDialogOutside);
    }
    // getResourceName gives the view's full resource name, which the message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
