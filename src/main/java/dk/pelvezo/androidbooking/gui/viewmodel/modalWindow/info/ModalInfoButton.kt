/*
 * The two taps an info dialog forwards through its click callback.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info

enum class ModalInfoButton {
	Accept,
	Cancel
}
