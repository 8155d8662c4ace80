/*
 * Turns one agreement into the fixed text of a list row: the central's name, short start and end
 * dates, and a type line. All values are computed once at construction and never changed
 * afterwards.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList

import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.toDate
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayDateShort
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayLineWithTypeForMenu
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessAgreement

class MenuTaxifixBusinessViewModelAgreementEntryViewModel(
    app: ViewModelComponent,
    agreement: TaxifixBusinessAgreement
) : ViewModel() {
    val central = ObservableString(agreement.central.name)
    /**
     * A null start timestamp shows as "-" instead of a date, and the end date below follows the
     * same rule.
     */
    val begin = ObservableString(agreement.startTimestamp?.toDate()?.toDisplayDateShort(app as AppRootComponent) ?: "-")
    val end = ObservableString(agreement.endTimestamp?.toDate()?.toDisplayDateShort(app as AppRootComponent) ?: "-")
    val type = ObservableString(agreement.toDisplayLineWithTypeForMenu())
}
