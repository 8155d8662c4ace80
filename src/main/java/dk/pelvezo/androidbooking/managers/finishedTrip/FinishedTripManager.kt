/*
 * Declares access to finished-trip receipts by key or as a list, together with their count and
 * whether any exist. It also declares suspending calls to delete, rate, email or refresh a receipt
 * from its profile trip. createFinishedTrip builds a FinishedTrip from a trip state and its
 * receipt.
 */
package dk.pelvezo.androidbooking.managers.finishedTrip

import dk.pelvezo.androidbooking.model.trip.FinishedTrip
import dk.pelvezo.androidbooking.model.trip.TripReceipt
import dk.pelvezo.androidbooking.model.trip.TripStateInfo

interface FinishedTripManager {
    fun get(key: FinishedTripKey): FinishedTripReceipt?
    val keys: List<FinishedTripKey>
    val receipts: List<FinishedTripReceipt>
    val receiptCount: Int
    val hasReceipt: Boolean

    suspend fun delete(receipt: FinishedTripReceipt)
    suspend fun rateTrip(receipt: FinishedTripReceipt, rating: Float): FinishedTripReceipt
    suspend fun requestEmailReceipt(receipt: FinishedTripReceipt, email: String)
    suspend fun updateTripWithFetchProfileTrip(finishedTrip: FinishedTrip): FinishedTripReceipt

    fun createFinishedTrip(trip: TripStateInfo, receipt: TripReceipt): FinishedTrip
}
