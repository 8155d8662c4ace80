/*
 * Backs a modal where the user types an otc. Each text change is checked against a pattern and the
 * result is stored in isValid. Submit can come from the button or from enter on the soft keyboard.
 * It sends a Submit with the current text to the caller's action, and only while isValid is true.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateAccountByOtc

import androidx.databinding.ObservableField
import dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.common.FocusTriggerViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.common.ShakeViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel

class ModalAssociateAccountByOtcViewModel(
    app: ViewModelComponent,
    private val action: (ModalAssociateAccountByOtcButton) -> Unit,
) : CommonMainCardViewModel(
    app = app,
    initialColors = app.colors(MainScreenType.Menu)
) {
    companion object {
        /**
         * Regex.matches must match the whole input, so only 6 to 8 lowercase letters a–z pass:
         * "abcdef" is valid, while "abcde" and "Abcdef" are not.
         */
        private val otcRegExp: Regex = "[a-z]{6,8}".toRegex()
    }

    private val busyViewModel = app.newBusyViewModelOnButton(app)
    fun getBusyViewModel(): MainBusyViewModel = busyViewModel


    val otc = ObservableString("")
    private var _otc by otc
    val isValid = ObservableBooleanProperty(false)
    private var _isValid by isValid
    val shakeOtc = ShakeViewModel()
    val onEnterPressed = ObservableField<()->Boolean>(this::onEnterInSoftKeyboard)
    val focusOpenKeyboardViewModel = FocusTriggerViewModel()

    init {
        // Validation runs only on a change. Before the first edit, isValid keeps its initial
        // false, which agrees with the empty starting text failing the pattern.
        otc.addOnChangeListener {
            doValidate(it)
        }
    }

    /**
     * Yields true every time, even when onClickSubmit skipped sending because the text was
     * invalid.
     */
    internal fun onEnterInSoftKeyboard() = run { onClickSubmit() ; true }

    fun onClickSubmit() {
        if (_isValid) {
            action(ModalAssociateAccountByOtcButton.Submit(_otc))
        }
    }

    private fun doValidate(inputText: CharSequence) {
        val isValid = otcRegExp.matches(inputText)
        this.isValid.set(isValid)
    }
}
