/*
 * Three dialog actions passed to the edit callback; only Submit carries the entered ID.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusEdit

sealed class ModalEuroBonusEditButton {
	data class Submit(
		val euroBonusId: String
	) : ModalEuroBonusEditButton()
	
	data object Remove: ModalEuroBonusEditButton()
	
	data object ShowInfo: ModalEuroBonusEditButton()
}
