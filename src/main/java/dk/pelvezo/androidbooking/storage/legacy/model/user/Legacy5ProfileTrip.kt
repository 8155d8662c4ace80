/*
 * Holds one stored trip record in a form that kotlinx.serialization can encode and decode, with
 * the booking, payment details, payment card and start and end GPS locations nested as
 * sub-objects.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.user

import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTripPaymentCard
import dk.pelvezo.androidbooking.model.GpsLocation
import kotlinx.serialization.Serializable

/**
 * Properties with a null default may be missing from the input and then decode as null; properties
 * with no default, such as tripLength or tripPaymentDetails, must be present or decoding fails.
 */
@Serializable
data class Legacy5ProfileTrip(
    val id                    : Long,
    val dbCreateTimestamp     : Long,
    val booking               : Legacy5ProfileTripBooking? = null,
    val serverIdentifier      : Int,
    val centralIdentifier     : Int,
    val cancelled             : Boolean,
    val tripStartTimestamp    : Long,
    val tripEndTimestamp      : Long,
    val receiptNumber         : String?                          = null,
    val driverIdentifier      : String?                          = null,
    val carIdentifier         : String?                          = null,
    val tripLength            : Float,
    val userRating            : Float?                           = null,
    val taxiStartGpsLocation  : GpsLocation?                     = null,
    val taxiEndGpsLocation    : GpsLocation?                     = null,
    val tripPaymentDetails    : Legacy5ProfileTripPaymentDetails,
    val tripPaymentCard       : ProfileTripPaymentCard?          = null,
)
