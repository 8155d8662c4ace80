/*
 * Serializable trip-update payload with a required server id and state-check flag, optional
 * identifiers and trip info; validate() rejects payloads lacking both numeric identifiers.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.push

import dk.pelvezo.androidbooking.managers.model.AppInternalErrorException
import dk.pelvezo.androidbooking.server.booking.apimodel.checkstate.TripInfoDto
import kotlinx.serialization.Serializable

@Serializable
data class FirebasePushTripUpdateDto(
    val serverId: Int,
    val rsrId: Long? = null,
    val turUid: Long? = null,
    val turNr: String? = null,
    val tripInfo: TripInfoDto? = null,
    val shouldCheckState: Boolean,
    ) {

    @Throws(AppInternalErrorException::class)
    fun validate() {
        // At least one of rsrId or turUid must be non-null; turNr alone does not pass.
        if (this.rsrId == null && this.turUid == null) throw AppInternalErrorException("rsrId, turUid null")
    }
}
