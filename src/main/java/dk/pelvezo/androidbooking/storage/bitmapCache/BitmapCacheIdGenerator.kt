/*
 * Derives Long cache keys for map bitmaps from finished-trip receipts, trip state and civic
 * planned bookings. Each key starts from the hash of a per-kind enum name, so equal field values
 * from different kinds give different starting points. Identifying fields are then folded in with
 * the usual multiply-by-31 step.
 */
package dk.pelvezo.androidbooking.storage.bitmapCache

import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripReceipt
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicPlannedBooking
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripType

object BitmapCacheIdGenerator {

    fun generateBitmapId(receipt: FinishedTripReceipt): Long {
        return hashCodeBitmapId(receipt)
    }

    fun generateBitmapId(trip: CommonTripStateInfo): Long {
        return hashCodeBitmapId(trip)
    }

    fun generateBitmapId(civicPlannedBooking: CivicPlannedBooking): Long {
        return hashCodeBitmapId(civicPlannedBooking)
    }

    /**
     * Only the string hash of these names is used, so renaming a constant changes every key of
     * that kind.
     */
    private enum class BitmapCacheIdType {
        Receipt,
        Prebooking,
        PreBookingRidesharing,
        CivicPlannedBooking
    }

    private fun hashCodeBitmapId(civicPlannedBooking: CivicPlannedBooking): Long {
        var result = BitmapCacheIdType.CivicPlannedBooking.name.hashCode().toLong()
        // Int hash codes are widened to Long by the arithmetic, so each step works as 31 * result
        // + field and is not truncated to Int.
        result = 31 * result + civicPlannedBooking.departureAddress.hashCode()
        result = 31 * result + civicPlannedBooking.destinationAddress.hashCode()
        result = 31 * result + civicPlannedBooking.bookingId.hashCode()

        return result
    }

    private fun hashCodeBitmapId(receipt: FinishedTripReceipt): Long {
        var result = BitmapCacheIdType.Receipt.name.hashCode().toLong()
        result = 31 * result + receipt.id
        // The server identifier is multiplied by 100 before mixing, so it shifts the key on a
        // different scale than the local id.
        result = 31 * result + (100 * receipt.profileTrip.serverIdentifier)

        return result
    }

    private fun hashCodeBitmapId(trip: CommonTripStateInfo): Long {
        // Ridesharing trips get their own prefix, so they do not share a starting point with other
        // prebookings.
        val type: BitmapCacheIdType = when (trip.tripId.type) {
            TripType.Ridesharing -> BitmapCacheIdType.PreBookingRidesharing
            else             -> BitmapCacheIdType.Prebooking
        }

        var result = type.name.hashCode().toLong()
        result = 31 * result + trip.tripId.serverId
        result = 31 * result + trip.tripId.id
        result = 31 * result + trip.tripId.type.name.hashCode()

        return result
    }
}
