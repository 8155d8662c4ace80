/*
 * Builds a ride-sharing trip for the given user by delegating to the booking builder and returns
 * its trip state.
 */
package dk.pelvezo.androidbooking.coordinators.main.bookingBuilder

import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import dk.pelvezo.androidbooking.model.trip.TripStateInfo

internal suspend fun DefaultBookingBuildingCoordinator.createRidesharingBooking(userInfo: UserInfo): TripStateInfo {
    return bookingBuilder.createRidesharing(userInfo)
}
