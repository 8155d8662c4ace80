/*
 * Holds the observable text, icon and button settings of a generic info dialog and hands each
 * button tap to the caller's callback. The primary constructor takes every value directly. The
 * secondary constructor unpacks a ModalInfoDialogSpecification and fills a missing cancel label
 * with the newFeatureView_skip string. Each field is set once from the arguments, and nothing here
 * changes it afterwards.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.main.ColorSchemeViewModel

class ModalGenericInfoViewModel(
	app: ViewModelComponent,
	title: String?,
	text: String,
	iconContentDescription: String?,
	icon: Drawable?,
	okButtonText: String,
	cancelButtonText: String,
	showCancelButton: Boolean,
	private val onClickAction: (ModalInfoButton) -> Unit,
) : ColorSchemeViewModel(app, app.menuColors()) {
	val title = ObservableField(title)
	val text = ObservableString(text)
	val okButtonText = ObservableString(okButtonText)
	val cancelButtonText = ObservableString(cancelButtonText)
	val iconContentDescription = ObservableField(iconContentDescription)
	val icon = ObservableField(icon)
	val showCancelButton = ObservableBoolean(showCancelButton)
	
	constructor(
		app: ViewModelComponent,
		spec: ModalInfoDialogSpecification,
		onClickAction: (ModalInfoButton) -> Unit,
	) : this(
		app = app,
		title = spec.title,
		text = spec.text,
		iconContentDescription = spec.iconContentDescription,
		icon = spec.icon,
		okButtonText = spec.okButtonText,
		cancelButtonText = spec.cancelButtonText ?: resToString(R.string.newFeatureView_skip),
		showCancelButton = spec.showCancelButton,
		onClickAction = onClickAction
	)
	
	/**
	 * Does nothing beyond passing the tapped button to the callback given at construction.
	 */
	fun onClick(button: ModalInfoButton) {
		onClickAction(button)
	}
}
