/*
 * Backs a modal where the user types an association code by hand. Every change to code runs
 * doValidate, which updates isValid. The submit button and the soft-keyboard enter key both go
 * through onClickSubmit. It calls the action callback with the current code only while isValid
 * holds.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateCivicManually

import androidx.databinding.ObservableField
import dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType

class ModalAssociateCivicManuallyViewModel(app: ViewModelComponent, private val action: (ModalAssociateCivicManuallyButton) -> Unit) :
        CommonMainCardViewModel(app, app.colors(MainScreenType.Menu)) {
    companion object {
        /**
         * Because matches requires the whole input to fit, exactly 36 letters, digits, underscores
         * or hyphens pass, and 35 or 37 characters fail.
         */
        private val globalUniqueIdRegExp = "[\\w-]{36}".toRegex()
    }

    // **** Busy handling: ************************************************************************************************************
    val busyViewModel = app.newBusyViewModelOnButton(app)

    // **** Properties: ***************************************************************************************************************
    val code = ObservableString()
    private var _code: String by code

    val isValid = ObservableBooleanProperty()
    private var _isValid: Boolean by isValid

    // **** onEnterPressed : **********************************************************************************************************
    val onEnterPressed = ObservableField<() -> Boolean>(::onEnterInSoftKeyboard)

    init {
        // Re-validate the code on every change
        code.addOnChangeListener { doValidate(it) }
    }

    private fun onEnterInSoftKeyboard(): Boolean {
        onClickSubmit()
        // Reports the enter key as handled even when onClickSubmit sent nothing because the code
        // was invalid.
        return true
    }

    fun onClickSubmit() {
        if (_isValid) {
            action(ModalAssociateCivicManuallyButton.Submit(_code))
        }
    }

    private fun doValidate(inputText: CharSequence) {
        // Empty input also counts as valid, so clearing the field sets isValid to true and a
        // submit then passes an empty string.
        isValid.set(inputText.isEmpty() || globalUniqueIdRegExp.matches(inputText))
    }
}
