/*
 * Backs a length-limited text field for data binding and decides when the field, the edit button
 * and an "n / max" counter are shown. Every state change from text input, focus, the Enter key,
 * updateEditing or updateText goes through update(), which recomputes the derived observables from
 * the current text and editing flag. Owners set it up through the with* methods, which only store
 * listeners and flags for later events. Because these methods do not call update(),
 * withHiddenUnlessEditing has no visible effect until the next change.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

import android.graphics.drawable.Drawable
import android.text.InputFilter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.emptyToNull
import dk.pelvezo.androidbooking.extensions.resToDrawable
import dk.pelvezo.androidbooking.gui.viewmodel.common.FocusTriggerViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.common.inputFilter.AsciiFilterOttTypeAnInputFilter

class EditableTextWithOverflowViewModel(app: ViewModelComponent,
                                        private val editable: Boolean,
                                        type: MainOrderEditableTextType,
                                        textContent: String?):
  IEditableTextWithOverflowViewModel {

  private var onTextChangeListener: ((String?) -> Unit)? = null
  private var onFinishedEditingListener:  ((String?) -> Unit)? = null
  private var onKeyboardEnterListener: ((String?) -> Unit)? = null
  private var hiddenUnlessEditing = false
  /**
   * Shared by the length filter and the counter, so the counter can never show more than this
   * number.
   */
  private val maxLength: Int = type.maxLength

  val focusViewModel = FocusTriggerViewModel() //pub
  /**
   * The LengthFilter stops input at maxLength, so overflowed becomes true exactly when the text
   * reaches the cap.
   */
  val textFilters: Array<InputFilter> = arrayOf(AsciiFilterOttTypeAnInputFilter(), InputFilter.LengthFilter(maxLength) ) //pub
  val hint = ObservableString(type.hint) //pub
  val textContent = ObservableString(textContent ?: "") //pub
  val currentlyEditing = ObservableBooleanProperty(false) //pub
  val showEditButton = ObservableBooleanProperty() //pub
  val textFieldVisible = ObservableBooleanProperty() //pub
  val overflowTextVisible = ObservableBoolean() //pub
  val overflowText = ObservableString() //pub
  val overflowed = ObservableBoolean(false) //pub
  /**
   * Sends the text to the Enter listener, with empty text passed as null. When hideOnFocusLoss is
   * false, losing focus does not end editing, so this handler is what ends it.
   */
  val onEnterPressed = ObservableField<() -> Boolean> {
    onKeyboardEnterListener?.invoke(_textContent.emptyToNull())
    if (!hideOnFocusLoss) {
      currentlyEditing.set(false)
      update()
    }
    false
  } //pub
  /**
   * Gaining focus always starts editing. Losing focus always reports the text to the finished
   * listener, but only ends editing when hideOnFocusLoss is true.
   */
  val onFocusChanged = ObservableField<(Boolean) -> Unit> {
    if (!it) {
      onFinishedEditingListener?.invoke(_textContent.emptyToNull())
    }

    if (it || hideOnFocusLoss) {
      currentlyEditing.set(it)
      update()
    }
  } //pub
  val materialStartIconDrawable = ObservableField<Drawable>(R.drawable.comment_edit_tiny.resToDrawable()) //pub
  val materialShowLabel = ObservableBoolean(true) //pub

  /**
   * These delegates read and write through the observables, so assigning them here updates the
   * bound view.
   */
  private var _textContent: String by this.textContent
  private var _currentlyEditing: Boolean by this.currentlyEditing
  private var _showEditButton: Boolean by this.showEditButton
  private var _textFieldVisible: Boolean by this.textFieldVisible
  /**
   * The handlers above read this flag only when they run, which is after construction has
   * finished.
   */
  private var hideOnFocusLoss = true

  init {
    // Text typed by the user reaches onTextInputChanged through this listener.
    this.textContent.addOnChangeListener { this.onTextInputChanged() }
    update()
  }


  private fun onTextInputChanged() {
    update()
    onTextChangeListener?.invoke(_textContent.emptyToNull())
  }

  fun onEditClicked() {
    focusViewModel.trigger()
  }

  private fun update() {
    val _currentlyEditing = this._currentlyEditing
    val textIsEmpty = this._textContent.isEmpty()

    // The button shows only for an editable, empty field that is not being edited: "" with editing
    // off gives true, and "abc" gives false.
    _showEditButton = (editable && !_currentlyEditing && textIsEmpty)
    // With hiddenUnlessEditing set, the text "abc" and editing off, the field is hidden even
    // though it has text.
    _textFieldVisible = _currentlyEditing || (!textIsEmpty && !hiddenUnlessEditing)
    // For example, 12 characters with maxLength 100 gives "12 / 100".
    overflowText.set("${_textContent.length} / ${maxLength}")
    overflowTextVisible.set(_currentlyEditing && !textIsEmpty)
    overflowed.set(_textContent.length >= maxLength)
  }

  // Interface methods
  override fun withOnTextChangeListener(listener: (String?) -> Unit) {
    onTextChangeListener = listener
  }

  override fun withOnFinishedEditingListener(action: (String?) -> Unit) {
    onFinishedEditingListener = action
  }

  override fun withOnKeyboardEnterListener(action: (String?) -> Unit) {
    onKeyboardEnterListener = action
  }

  override fun withHiddenUnlessEditing(hiddenUnlessEditing: Boolean) {
    this.hiddenUnlessEditing = hiddenUnlessEditing
  }

  override fun withHideOnFocusLoss(hideOnFocusLoss: Boolean) {
    this.hideOnFocusLoss = hideOnFocusLoss
  }

  override fun withMaterialLabel(useMaterialLabel: Boolean) {
    materialShowLabel.set(useMaterialLabel)
  }

  override fun withMaterialStartIconDrawable(icon: Drawable?) {
    materialStartIconDrawable.set(icon)
  }

  override fun updateEditing(editing: Boolean) {
    this._currentlyEditing = editing
    // Turning editing on also asks the focus trigger to focus the field.
    if (editing) { focusViewModel.trigger() }
    update()
  }

  override fun updateText(text: String?) {
    // Comparing against the emptyToNull form of the current text means passing the same value
    // again does nothing.
    if (text == _textContent.emptyToNull()) { return }
    // Writing without firing the change listener skips onTextInputChanged, so text set from code
    // is not sent back to the text-change listener.
    this.textContent.setWithoutChangeListenerFiring(text ?: "")
    this._textContent = text ?: ""
    // Needed because the change-listener path, which would normally call update(), was skipped.
    update()
  }
}
