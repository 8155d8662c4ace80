/*
 * Describes an info dialog's content and the modal screen key it belongs to, with the icon already
 * resolved to a Drawable. createInfoSpec builds one from resource defaults: the info drawable, the
 * button_ok label, no icon description, no cancel label and a hidden cancel button.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.extensions.resToDrawable
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey

class ModalInfoDialogSpecification(
	val screenKey: ModalScreenKey,
	val title: String?,
	val text: String,
	val iconContentDescription: String?,
	val icon: Drawable,
	val okButtonText: String,
	val cancelButtonText: String?,
	val showCancelButton: Boolean,
) {
	
	companion object {
		/**
		 * The icon arrives as a drawable resource id and is resolved when this is called; a null
		 * cancel label leaves the fallback to ModalGenericInfoViewModel.
		 */
		fun createInfoSpec(
			screenKey: ModalScreenKey,
			title: String?,
			text: String,
			@DrawableRes icon: Int = R.drawable.info,
			okButtonText: String = resToString(R.string.button_ok),
			cancelButtonText: String? = null,
			showCancelButton: Boolean = false
		) =
			ModalInfoDialogSpecification(screenKey,
			                             title,
			                             text,
			                             iconContentDescription = null,
			                             icon = resToDrawable(icon),
			                             okButtonText = okButtonText,
			                             cancelButtonText = cancelButtonText,
	                                     showCancelButton = showCancelButton)
	}
}
