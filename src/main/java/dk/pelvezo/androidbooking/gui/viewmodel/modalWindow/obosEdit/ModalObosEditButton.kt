/*
 * Lists the four user actions the OBOS edit modal reports to its caller, and Submit carries the
 * entered member id and birth date.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosEdit

import kotlinx.datetime.LocalDate

sealed class ModalObosEditButton {
    data object Remove : ModalObosEditButton()
    data class Submit(val memberId: String, val birthDate: LocalDate) : ModalObosEditButton()
    data object ShowTerms : ModalObosEditButton()
    data object ShowDatePicker : ModalObosEditButton()
}
