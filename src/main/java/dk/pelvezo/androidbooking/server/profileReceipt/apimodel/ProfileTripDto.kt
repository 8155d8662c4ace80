/*
 * Holds one profile trip record as a kotlinx-serializable value that nests booking, central, GPS
 * and payment DTOs. Its toString renders the object as Kotlin constructor-call source, handing
 * each nested DTO to its toStringCode extension.
 */
package dk.pelvezo.androidbooking.server.profileReceipt.apimodel

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.server.common.apimodel.GpsLocationDto
import dk.pelvezo.androidbooking.server.common.apimodel.toStringCode
import dk.pelvezo.androidbooking.server.profile.apimodel.CentralInfoDto
import kotlinx.serialization.Serializable

/**
 * Properties with a null default may be missing from serialized input, while id, timestamps,
 * serverId, centralId, cancelled, tripLength and paymentDetails have no default and must be
 * present.
 */
@Serializable
data class ProfileTripDto (
    val id : Long,
    val dbCreateTimestamp : Long,

    val booking : ProfileTripBookingDto? = null,

    val serverId : Int,
    val centralId : Int,
    val centralInfo: CentralInfoDto? = null,

    val cancelled : Boolean,

    val tripStartTimestamp : Long,
    val tripEndTimestamp : Long,

    val receiptNumber : String? = null,
    val driverId : String? = null,
    val carId : String? = null,
    val tripLength : Float,

    val userRating : Float? = null,

    val taxiStartGpsLocation : GpsLocationDto? = null,
    val taxiEndGpsLocation : GpsLocationDto? = null,

    val paymentDetails : ProfileTripPaymentDetailsDto,
    val paymentCard : ProfileTripPaymentCardDto? = null
): ToStringCodeable
{

    override
    fun toString(): String {
        // Each literal gets its Kotlin form: an id of 5 becomes 5L, a tripLength of 2.5 becomes
        // 2.5f, strings are quoted and null optionals print as null, and trimMargin strips each
        // line up to its bar.
        return """ProfileTripDto(
        | id=${id}L,
        | dbCreateTimestamp=${dbCreateTimestamp}L,
        | booking=${booking.toStringCode()},
        | serverId=$serverId,
        | centralId=$centralId,
        | centralInfo=${centralInfo?.toStringCode() ?: "null"},
        | cancelled=$cancelled,
        | tripStartTimestamp=${tripStartTimestamp}L,
        | tripEndTimestamp=${tripEndTimestamp}L,
        | receiptNumber=${receiptNumber?.let {"\"$it\""} ?: "null"},
        | driverId=${driverId?.let {"\"$it\""} ?: "null"},
        | carId=${carId?.let {"\"$it\""} ?: "null"},
        | tripLength=${tripLength}f,
        | userRating=${userRating?.let {"${it}f"} ?: "null"},
        | taxiStartGpsLocation=${taxiStartGpsLocation.toStringCode()},
        | taxiEndGpsLocation=${taxiEndGpsLocation.toStringCode()},
        | paymentDetails=${paymentDetails.toStringCode()},
        | paymentCard=${paymentCard.toStringCode()},
        |)""".trimMargin()
    }

}
