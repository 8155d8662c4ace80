/*
 * Declares how an owner sets up an editable text model: registering callbacks that receive the
 * text, setting visibility and label options, and pushing editing state or text in from outside.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

import android.graphics.drawable.Drawable

interface IEditableTextWithOverflowViewModel {
  fun withOnTextChangeListener(listener: (String?) -> Unit)
  fun withOnFinishedEditingListener(action: (String?) -> Unit)
  fun withOnKeyboardEnterListener(action: (String?) -> Unit)
  fun withHiddenUnlessEditing(hiddenUnlessEditing: Boolean)
  fun withHideOnFocusLoss(hideOnFocusLoss: Boolean)
  fun withMaterialLabel(useMaterialLabel: Boolean)
  fun withMaterialStartIconDrawable(icon: Drawable?)
  fun updateEditing(editing: Boolean)
  fun updateText(text: String?)
}
