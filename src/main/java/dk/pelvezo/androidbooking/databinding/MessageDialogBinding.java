/*
 * Binds the message_dialog layout to typed fields, so callers reach its views without looking each
 * one up themselves. Either inflate overload builds the view tree and passes it to bind. bind
 * finds each required child by id, stops and throws at the first one that is absent, and otherwise
 * returns an immutable binding whose fields all point into that one tree. The root must be a
 * RelativeLayout, and it is exposed both through getRoot and as messageDialogOutside.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class MessageDialogBinding implements ViewBinding {
  /**
   * Kept private; callers reach this same object through getRoot or through messageDialogOutside.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain TextView here, while the fullscreen dialog bindings in this package expose a WebView
   * under the same name.
   */
  @NonNull
  public final TextView Text;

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
   * Only this binding has the inner text container, and bind refuses a layout that lacks it.
   */
  @NonNull
  public final LinearLayout messageDialogInnerTextContainer;

  @NonNull
  public final RelativeLayout messageDialogOutside;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is what lets
   * the NonNull annotations on the fields hold.
   */
  private MessageDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView Text,
      @NonNull TextView Title, @NonNull DialogBackgroundView messageDialog,
      @NonNull Button messageDialogButtonLeft, @NonNull LinearLayout messageDialogButtonPanel,
      @NonNull Button messageDialogButtonRight,
      @NonNull LinearLayout messageDialogInnerTextContainer,
      @NonNull RelativeLayout messageDialogOutside) {
    this.rootView = rootView;
    this.Text = Text;
    this.Title = Title;
    this.messageDialog = messageDialog;
    this.messageDialogButtonLeft = messageDialogButtonLeft;
    this.messageDialogButtonPanel = messageDialogButtonPanel;
    this.messageDialogButtonRight = messageDialogButtonRight;
    this.messageDialogInnerTextContainer = messageDialogInnerTextContainer;
    this.messageDialogOutside = messageDialogOutside;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params; the caller must add
    // getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes turn into params for that parent
    // type. Attaching is left false here and done by hand below, so inflate returns the root view
    // rather than the parent.
    View root = inflater.inflate(R.layout.message_dialog, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException, so any
    // caller that attaches must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for failure. Each lookup sets id first, so when a check
    // breaks out, id names exactly the view that was absent. The lookups run in a fixed order, so
    // with Text and Title both missing, only Text is reported.
    missingId: {
      id = R.id.Text;
      TextView Text = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.message_dialog_inner_text_container;
      LinearLayout messageDialogInnerTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageDialogInnerTextContainer == null) {
        break missingId;
      }

      // There is no lookup here because this is the root itself, cast again. A root that is not a
      // RelativeLayout therefore ends in a ClassCastException, not the missing-id error.
      RelativeLayout messageDialogOutside = (RelativeLayout) rootView;

      return new MessageDialogBinding((RelativeLayout) rootView, Text, Title, messageDialog,
          messageDialogButtonLeft, messageDialogButtonPanel, messageDialogButtonRight,
          messageDialogInnerTextContainer, messageDialogOutside);
    }
    // Reached only through a break. The numeric id becomes its package:type/name resource name, so
    // the message names the absent view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
