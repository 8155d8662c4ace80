/*
 * Defines the contract for a menu text field's view model. It exposes observable editable and
 * button-label state, the field's text, validity and update checks, visibility, and keyboard-focus
 * and shake feedback. Several configuration methods return MenuCommonEditTextViewModel so calls
 * can be chained, while the others return nothing.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText

import android.graphics.drawable.Drawable

import androidx.databinding.ObservableBoolean

import dk.pelvezo.androidbooking.androidViewModel.ObservableString

interface IMenuCommonEditTextViewModel {
    val editable: ObservableBoolean
    val buttonLabel: ObservableString

    fun shakeAndFocus()
    fun requestKeyboardFocus()
    fun clearKeyboardFocus()
    fun isValid(): Boolean
    fun isValidAndNonEmpty(): Boolean
    fun isUpdated(): Boolean
    fun set(value: String)
    fun get(): String
    fun isVisible(): Boolean
    fun setVisible(visible: Boolean)
    fun withOnChangeListener(listener: (String) -> Unit)
    /**
     * In the implementation, label is a string resource id, and the call throws when the field is
     * editable.
     */
    fun withButton(label: Int, forwardClickListener: () -> Unit): MenuCommonEditTextViewModel
    fun withStartDrawable(drawableResource: Drawable): MenuCommonEditTextViewModel
    fun withNavigateRightDrawable(): MenuCommonEditTextViewModel
    fun withValidityPattern(validityPattern: Regex): MenuCommonEditTextViewModel
    fun withGreyTextColorOnDisabled(useColorSelector: Boolean)
    fun withKeyboardEnter(action: () -> Boolean)
    fun withAutoFillHints(vararg hint: String)
    fun withInputType(inputType: MenuCommonEditTextViewModel.MenuInputType): MenuCommonEditTextViewModel

}
