/*
 * Creates a booking from the builder's current state with the chosen payment and user. The steps
 * run in order: total price, payment transaction, booking creation, analytics event, queue
 * acknowledgement, then opening the track view. The payment comes first so that its transaction
 * data can be passed to the booking call.
 */
package dk.pelvezo.androidbooking.coordinators.main.bookingBuilder

import androidx.lifecycle.whenResumed

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.managers.bookingbuilder.DefaultBookingBuilder
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment
import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst

internal class CreateBookingAction(
    private val coordinator: DefaultBookingBuildingCoordinator,
    private val selectedPayment: SelectedPayment,
    private val userInfo: UserInfo,
) {
    suspend fun run() {
        val totalPriceWithCurrency = coordinator.bookingBuilder.totalPrice()

        // If we will use payment we need to do it before creating booking
        val paymentTransactionData =
            coordinator.createPaymentIfNeeded(selectedPayment, totalPriceWithCurrency, userInfo)

        // Window touches are blocked while the booking call runs. Only when the debug flag is set,
        // extra test bookings using the same payment data are created before the real one.
        val booking = coordinator.activityTouchBlockService.withWindowTouchBlock(
            logInfo = "Booking",
            toastMessage = resToString(R.string.booking_in_progress_toast),
            action = {
                if (coordinator.debug.behaviour.bookingCreateDuplicates) {
                    (coordinator.bookingBuilder as DefaultBookingBuilder).debugCreateMultipleExtraBookingsForTest(
                        userInfo = userInfo,
                        paymentTransactionData = paymentTransactionData
                    )
                }
                coordinator.bookingBuilder.createBooking(
                    userInfo = userInfo,
                    paymentTransactionData = paymentTransactionData,
                )
            },
        )

        coordinator.analyticsBookingFlowService.sendBookingCreated(
            event = AnalyticsConst.BookingFlowEventType.BookingCreate,
            tripStateInfo = booking,
        )

        // Signal acknowledge booking creation
        coordinator.bookingBuilder.bookingQueueNumber?.let { queueNumber ->
            coordinator.bookingQueueManager.onCreateBookingSuccess(queueNumber.bookingQueueToken)
        }

        // whenResumed suspends until the lifecycle is at least resumed, so the track view opens
        // only once the screen is back in the foreground.
        coordinator.lifecycle.whenResumed {
            coordinator.openTrackViewOnCompletedBooking(booking)
        }
    }
}
