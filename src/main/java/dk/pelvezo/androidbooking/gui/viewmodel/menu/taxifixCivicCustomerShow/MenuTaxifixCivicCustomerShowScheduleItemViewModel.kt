/*
 * Exposes one civic schedule as a bindable list row: the organisation name, an address
 * sub-view-model built from the schedule's departure and destination, and short display strings
 * for the start and finish times. Equality and hashing use only the organisation name and the
 * schedule, so two rows built from the same inputs compare equal whatever their derived
 * observables hold.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerShow

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.toDate
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayDateShort
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel
import dk.pelvezo.androidbooking.managers.profileCivic.model.customer.CivicSchedule

class MenuTaxifixCivicCustomerShowScheduleItemViewModel(
    app: ViewModelComponent,
    private val organisationName: String?,
    private val schedule: CivicSchedule
) : ViewModel() {

    val oOrganisationName = ObservableField(organisationName)

    val oAddressViewModel: MainOrderCommonAddressViewModel = app.newMainOrderCommonAddressViewModel(
        app = app,
        pickupAddress = schedule.departureAddress,
        deliveryAddress = schedule.destinationAddress
    )

    /**
     * The cast requires the component passed as app to also be an AppRootComponent; any other
     * ViewModelComponent makes construction throw ClassCastException.
     */
    val oStart = ObservableString(schedule.start.toDate().toDisplayDateShort(app as AppRootComponent))
    val oFinish = ObservableString(schedule.finish.toDate().toDisplayDateShort(app as AppRootComponent))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuTaxifixCivicCustomerShowScheduleItemViewModel) return false

        if (organisationName != other.organisationName) return false
        if (schedule != other.schedule) return false

        return true
    }

    override fun hashCode(): Int {
        // A null organisation name hashes to 0 before the schedule's hash is mixed in with the
        // usual factor of 31.
        var result = organisationName?.hashCode() ?: 0
        result = 31 * result + schedule.hashCode()
        return result
    }

}
