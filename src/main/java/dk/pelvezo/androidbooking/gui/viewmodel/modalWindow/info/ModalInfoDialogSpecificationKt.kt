/*
 * Turns an ErrorType.Message into an info dialog spec under the GeneralError screen key, taking
 * title and text from the error's display helpers and using the info_button icon, an OK label and
 * no cancel button.
 */
@file:JvmName("ModalInfoDialogSpecificationKt")

package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.extensions.resToDrawable
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.managers.model.ErrorType
import dk.pelvezo.androidbooking.managers.model.toDisplayMessage
import dk.pelvezo.androidbooking.managers.model.toDisplayTitle

fun ErrorType.Message.toErrorDialogSpec() = ModalInfoDialogSpecification(
	screenKey = ModalScreenKey.GeneralError,
	title = toDisplayTitle(),
	text = toDisplayMessage(),
	iconContentDescription = null,
	icon = resToDrawable(R.drawable.info_button),
	okButtonText = resToString(R.string.button_ok),
	cancelButtonText = null,
	showCancelButton = false
)
