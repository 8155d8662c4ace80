/*
 * Bundles one trip-state snapshot with a Long id, two Int identifiers and a check-state flag as a
 * single serializable value.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.push

import dk.pelvezo.androidbooking.server.profileCivic.apimodel.activeBookingStatus.CivicActiveTripStateInfoDto
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses the property names as serialized keys, so renaming one changes the
 * encoded form.
 */
@Serializable
data class FirebasePushCivicTripStatusDto(

        val rsrId: Long,
        val serverIdentifier: Int,
        val centralIdentifier: Int,
        val shouldCheckState: Boolean,
        val tripStatus: CivicActiveTripStateInfoDto

)
