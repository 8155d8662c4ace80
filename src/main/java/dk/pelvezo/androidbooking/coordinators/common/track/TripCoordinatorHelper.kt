package dk.pelvezo.androidbooking.coordinators.common.track

import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripReceipt
import dk.pelvezo.androidbooking.model.trip.TripStateInfo

/**
 * Rates a finished trip, emails its receipt and cancels a booking, with the dialogs and busy
 * marker these need.
 */
interface TripCoordinatorHelper {
    fun onRatingChanged(rating: Float, receipt: FinishedTripReceipt, onSuccess: (FinishedTripReceipt) -> Unit)
    fun sendReceipt(receipt: FinishedTripReceipt)
    fun cancelBooking(trip: TripStateInfo, onCancelSuccess: () -> Unit)
    fun onDestroy()
}
