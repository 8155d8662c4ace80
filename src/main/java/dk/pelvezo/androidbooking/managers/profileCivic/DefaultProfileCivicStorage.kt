/*
 * Keeps the Civic customers and planned bookings inside one immutable ProfileCivicData held by a
 * storage layer. Each read goes through storage.getInstance(), and each write goes through
 * storage.update with a data-class copy that replaces one list. Because reads always fetch the
 * current instance, a property read right after an update sees the written value.
 */
package dk.pelvezo.androidbooking.managers.profileCivic

import dk.pelvezo.androidbooking.application.injection.ServiceLegacyComponent
import dk.pelvezo.androidbooking.managers.profile.model.ProfileCivicData
import dk.pelvezo.androidbooking.managers.profileCivic.model.customer.CivicCustomer
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicPlannedBooking
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForImmutable
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

class DefaultProfileCivicStorage(
    app: ServiceLegacyComponent,
    private val storage: StorageLayerForImmutable<ProfileCivicData>,
) : ProfileCivicStorage {
    /**
     * Re-read from storage on every access rather than cached, so no copy can drift from what
     * storage holds.
     */
    private val profileData: ProfileCivicData
        get() = storage.getInstance()

    // ---------------------------------------------------------------------------------------------
    // Implementation of ProfileCivicStorage
    // ---------------------------------------------------------------------------------------------

    override val customers: List<CivicCustomer>
        get() = profileData.customers

    override val plannedBookings: List<CivicPlannedBooking>
        get() = profileData.plannedBookings


    /**
     * The Set removes duplicates by equality before they are stored, and the stored order is the
     * set's iteration order. The whole customer list is replaced, not merged.
     */
    override fun updatedCivicCustomers(taxifixCivicCustomers: Set<CivicCustomer>): List<CivicCustomer> {
        storage.update { it.copy(customers = taxifixCivicCustomers.toPersistentList()) }
        // Re-reads storage, so the caller gets exactly what was persisted.
        return customers
    }

    override fun updatedPlannedBookings(plannedBookings: List<CivicPlannedBooking>): List<CivicPlannedBooking> {
        storage.update { it.copy(plannedBookings = plannedBookings.toPersistentList()) }
        // Here plannedBookings is the parameter, which shadows the property, so the passed-in list
        // is returned rather than re-read from storage.
        return plannedBookings
    }

    override fun removePlannedBooking(plannedBooking: CivicPlannedBooking): List<CivicPlannedBooking> {
        // The persistent list's remove drops the first element equal to the argument. If none
        // matches, the stored list is unchanged.
        storage.update { it.copy(plannedBookings = it.plannedBookings.remove(plannedBooking)) }
        return plannedBookings
    }

    override fun onSignOut() {
        // Only customers are cleared here, and planned bookings stay in storage.
        storage.update { it.copy(customers = persistentListOf()) }
    }
}
