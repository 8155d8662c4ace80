/*
 * Declares how a user's finished-trip receipts are kept as a set of ProfileTrip values. Receipts
 * are imported from FinishedTrip lists and looked up by key. Changes are published through
 * FlowPublisher streams, one for the whole set and one for single receipts.
 */
package dk.pelvezo.androidbooking.managers.profileTrip

import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripKey
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTrip
import dk.pelvezo.androidbooking.managers.publisher.FlowPublisher
import dk.pelvezo.androidbooking.model.trip.FinishedTrip

interface ProfileTripManager {

    suspend fun importReceipts(finishedTrips: List<FinishedTrip>)

    /**
     * FlowPublisher will publish updates when the receipts are updated.
     */
    val receiptUpdates: FlowPublisher<Set<ProfileTrip>>
    val receipts: Set<ProfileTrip>
    val keys: Set<Long>
    val singleReceiptUpdates: FlowPublisher<ProfileTrip>
    suspend fun hideReceipt(receipt: ProfileTrip)
    suspend fun requestEmailReceipt(tripId: Long)
    fun get(key: FinishedTripKey.ProfileTripKey): ProfileTrip?
    fun get(key: Long): ProfileTrip?
    fun isFetchingReceipts(): Boolean
    fun isImportingReceipts(): Boolean
    suspend fun rateTrip(receipt: ProfileTrip, rating: Float): ProfileTrip
    suspend fun fetchReceiptByBookingNumber(receiptTripStartTime: Long, bookingNumber: String): ProfileTrip
    /**
     * The Nothing return type means this call never returns normally; it only ends by throwing,
     * for example on cancellation.
     */
    suspend fun collectSingleReceiptUpdates(receipt: ProfileTrip, action: (ProfileTrip) -> Unit): Nothing
}
