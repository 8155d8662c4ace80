/*
 * Drives a dialog that either adds or removes a EuroBonus number. A non-null ID at construction
 * switches it to remove mode, where the field is read-only, terms are shown and input counts as
 * valid from the start. In add mode every text change re-runs validation. Submit, from the button
 * or the keyboard's enter key, reports Remove in remove mode, and otherwise reports Submit only
 * while the text is valid.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusEdit

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel

class ModalEuroBonusEditViewModel(
	app: ViewModelComponent,
	euroBonusId: String?,
	private val action: (ModalEuroBonusEditButton) -> Unit
) : CommonMainCardViewModel(app, app.colors(MainScreenType.Menu)) {
	val busyViewModel = app.newBusyViewModelOnButton(app)
	val isRemove = euroBonusId != null
	val euroBonus = ObservableString(euroBonusId ?: "").apply { addOnChangeListener { doValidate(it) } } // TODOX pt. hvad med dashes?
	val editEnabled = ! isRemove
	val showTerms = ObservableBoolean(isRemove)
	val isValid = ObservableBooleanProperty(isRemove)
	val onEnterPressed = ObservableField<() -> Boolean>(::onEnterInSoftKeyboard)
	private var _euroBonus by euroBonus
	private var _isValid by isValid
	
	/**
	 * Always returns true so the enter key counts as handled, even when invalid input means no
	 * action is sent.
	 */
	private fun onEnterInSoftKeyboard(): Boolean {
		onClickSubmit()
		return true
	}
	
	/**
	 * Remove mode is checked first, so validity never matters there; invalid input in add mode is
	 * silently ignored.
	 */
	fun onClickSubmit() = when {
		isRemove -> action(ModalEuroBonusEditButton.Remove)
		_isValid -> action(ModalEuroBonusEditButton.Submit(_euroBonus))
		else -> Unit
	}
	
	fun onClickShowCentralsWithEuroBonus() {
		action(ModalEuroBonusEditButton.ShowInfo)
	}
	
	/**
	 * Empty text counts as valid; otherwise exactly nine digits are needed, so "123456789" passes
	 * while "12345678" and "12345678a" fail.
	 */
	private fun doValidate(inputText: CharSequence) {
		isValid.set(inputText.isEmpty() || euroBonusRegExp.matches(inputText))
	}
	
	companion object {
		private val euroBonusRegExp = Regex("\\d{9}")
	}
}
