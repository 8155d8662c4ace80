/*
 * Binds the message_dialog_fullscreen_webview_bugfix_half_dp layout to typed view fields, in the
 * same shape as the other WebView dialog bindings in this package. inflate creates the tree
 * without attaching it and hands it to bind. bind resolves the six required children one by one
 * and throws on the first one missing. The RelativeLayout root is kept both as rootView and as
 * messageDialogOutside.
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

public final class MessageDialogFullscreenWebviewBugfixHalfDpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Text is a WebView in this layout; a view of a different type under this id makes bind throw a
   * ClassCastException.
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

  /**
   * Points at the root view, not at a child, so it shares its lifetime and parent with getRoot().
   */
  @NonNull
  public final RelativeLayout messageDialogOutside;

  /**
   * Private: bind is the only caller, so a binding with a missing view cannot exist.
   */
  private MessageDialogFullscreenWebviewBugfixHalfDpBinding(@NonNull RelativeLayout rootView,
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
  public static MessageDialogFullscreenWebviewBugfixHalfDpBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The no-parent overload gives a detached root with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialogFullscreenWebviewBugfixHalfDpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout id is the only difference from the other fullscreen WebView bindings; the
    // inflater is told not to attach, so the root itself is what comes back.
    View root = inflater.inflate(R.layout.message_dialog_fullscreen_webview_bugfix_half_dp, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogFullscreenWebviewBugfixHalfDpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order inside a labeled block. For example, if only the right button is
    // absent, the first five succeed, id holds message_dialog_button_right when the break happens,
    // and the error reports that name.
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

      // No search is needed, because this field is the root itself; a root of another type fails
      // this cast before any binding is built.
      RelativeLayout messageDialogOutside = (RelativeLayout) rootView;

      return new MessageDialogFullscreenWebviewBugfixHalfDpBinding((RelativeLayout) rootView, Text,
          Title, messageDialog, messageDialogButtonLeft, messageDialogButtonPanel,
          messageDialogButtonRight, messageDialogOutside);
    }
    // Only a break reaches this point, so id always names a view that the lookup above failed to
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
