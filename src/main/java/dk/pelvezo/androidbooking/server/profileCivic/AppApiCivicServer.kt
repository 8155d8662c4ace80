/*
 * Declares the app API call that fetches the state of one active booking, chosen by rsrId.
 */
package dk.pelvezo.androidbooking.server.profileCivic

import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.activeBookingStatus.CivicActiveTripStateInfoDto

interface AppApiCivicServer {
    fun getActiveBookingStatus(rsrId: Long): AppResult<CivicActiveTripStateInfoDto>
}
