/*
 * Maps each DeprecatedApp value to the display name and logo used in the app-transfer screens.
 * Both are exhaustive when expressions with no else branch, so a new DeprecatedApp value will not
 * compile until it is handled here.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.appTransfer

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.managers.appTransfer.model.DeprecatedApp
import dk.pelvezo.androidbooking.managers.appTransfer.model.DeprecatedApp.*

fun DeprecatedApp.toDisplayName() : String {
	return when(this) {
		Oslo -> R.string.app_transfer_oslo_taxi_app_name.resToString()
		Tromso -> R.string.app_transfer_tromso_app_name.resToString()
		Romerike -> R.string.app_transfer_romerike_app_name.resToString()
		Goteborg -> R.string.app_transfer_goteborg_app_name.resToString()
		// Bnr is the only case that returns a fixed literal instead of a string resource, so its
		// name is the same in every locale.
		Bnr -> "BNR"
	}
}

/**
 * Returns a drawable resource ID rather than a loaded Drawable, so the caller must resolve it.
 */
fun DeprecatedApp.toDisplayLogo() : Int {
	return when(this) {
		Oslo -> R.drawable.app_transfer_logo_oslo
		Tromso -> R.drawable.app_transfer_logo_tromso
		Romerike -> R.drawable.app_transfer_logo_romerike
		Goteborg -> R.drawable.app_transfer_logo_goteborg
		Bnr -> R.drawable.app_transfer_logo_bnr
	}
}
