/*
 * Builds server cancel requests for a planned booking, with one overload per bookingId kind.
 */
package dk.pelvezo.androidbooking.managers.profileCivic.mapper

import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicBookingId
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicPlannedBooking
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.plannedBookingCancel.CivicBookingCancelRequest
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.plannedCustomTripCancel.CivicCustomTripCancelRequest

/**
 * The server identifier comes from the booking's central, and everything else comes from the
 * scheduled-trip id. The caller resolves the id type first.
 */
fun CivicPlannedBooking.toCancelRequest(scheduledTripId: CivicBookingId.ScheduledTripId) = CivicBookingCancelRequest(
    serverIdentifier = central.serverInfo.serverIdentifier,
    customerId = scheduledTripId.customerId,
    scheduleId = scheduledTripId.scheduleId,
    returnTrip = scheduledTripId.returnTrip,
    dayTimestamp = scheduledTripId.scheduledDayTimestamp,
)

/**
 * There is no overload for CivicBookingId.Unknown, so such bookings have no cancel request here.
 */
fun CivicPlannedBooking.toCancelRequest(customTripId: CivicBookingId.CustomTripId) = CivicCustomTripCancelRequest(
    serverIdentifier = central.serverInfo.serverIdentifier,
    customerId = customTripId.customerId,
    customTripId = customTripId.customTripId,
)
