/*
 * Holds a profile's civic customers and planned bookings as immutable persistent lists, which can
 * be serialized and printed as code-like text.
 */
package dk.pelvezo.androidbooking.managers.profile.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.joinToStringCodeWithComma
import dk.pelvezo.androidbooking.managers.profileCivic.model.customer.CivicCustomer
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicPlannedBooking
import dk.pelvezo.androidbooking.serializers.PersistentListSerializer
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.Serializable

/**
 * Both lists default to empty, so decoding input without a field gives an empty list; each field
 * uses PersistentListSerializer for its PersistentList type.
 */
@Serializable
data class ProfileCivicData(
    @Serializable(with = PersistentListSerializer::class)
    val customers: PersistentList<CivicCustomer> = persistentListOf(),
    @Serializable(with = PersistentListSerializer::class)
    val plannedBookings: PersistentList<CivicPlannedBooking> = persistentListOf(),
): ToStringCodeable {
    /**
     * Wraps each list's comma-joined element code in persistentListOf(...) so the text reads like
     * a constructor call.
     */
    override fun toString() = """ProfileCivicData(
            |  customers=persistentListOf(${customers.joinToStringCodeWithComma()}),
            |  plannedBookings=persistentListOf(${plannedBookings.joinToStringCodeWithComma()}),
            |)
    """.trimMargin()
    companion object
}
