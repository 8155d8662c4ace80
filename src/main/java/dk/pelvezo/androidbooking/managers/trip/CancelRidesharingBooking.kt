/*
 * Cancels a ridesharing booking by wrapping its id in a CancelRsrRequest and returning whatever
 * the server call returns.
 */
package dk.pelvezo.androidbooking.managers.trip

import dk.pelvezo.androidbooking.server.ridesharing.RidesharingServer
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.CancelRsrRequest

internal suspend fun cancelRidesharingBooking(ridesharingServer: RidesharingServer, rsrId: Long) =
    ridesharingServer.cancelRideSharingBooking(
        CancelRsrRequest(rsrId)
    )
