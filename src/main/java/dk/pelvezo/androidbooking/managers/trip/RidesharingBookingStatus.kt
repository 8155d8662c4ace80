/*
 * Asks the ridesharing server for a booking's status by wrapping its id in an RsrStatusRequest and
 * returning the server's result.
 */
package dk.pelvezo.androidbooking.managers.trip

import dk.pelvezo.androidbooking.server.ridesharing.RidesharingServer
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.RsrStatusRequest

internal suspend fun statusRidesharingBooking(ridesharingServer: RidesharingServer, rsrId: Long) =
    ridesharingServer.statusRideSharingBooking(RsrStatusRequest(rsrId))
