/*
 * Submit carries the number chosen in the add-taxi-card flow as a plain string.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard

sealed class MenuTaxifixBusinessAddTaxiCardButton {

    data class Submit(
        val number: String,
    ) : MenuTaxifixBusinessAddTaxiCardButton()

}
