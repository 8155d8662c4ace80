/*
 * Creates a ride-sharing booking from validated user info while window touches are blocked. It
 * then reports the booking to analytics, notifies the booking queue manager when a queue number
 * exists, and opens the track view once the lifecycle is resumed.
 */
package dk.pelvezo.androidbooking.coordinators.main.bookingBuilder

import androidx.lifecycle.whenResumed
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst

internal suspend fun DefaultBookingBuildingCoordinator.runRideSharing() {
    try {
        val userInfo = validatedUserInfo()

        val booking = activityTouchBlockService.withWindowTouchBlock(
            logInfo = "BookingRidesharing",
            toastMessage = resToString(R.string.booking_in_progress_toast),
        ) {
            createRidesharingBooking(userInfo)
        }

        analyticsBookingFlowService.sendBookingCreated(
            AnalyticsConst.BookingFlowEventType.RideShareCreate,
            booking
        )

        bookingBuilder.bookingQueueNumber
            ?.let { bookingQueueManager.onCreateBookingSuccess(it.bookingQueueToken) }

        lifecycle.whenResumed {
            openTrackViewAfterBooking(booking)
        }
    } finally {
        // Runs even when validation or booking throws, so the products are never left locked.
        bookingBuilder.unlockProducts()
    }
}
