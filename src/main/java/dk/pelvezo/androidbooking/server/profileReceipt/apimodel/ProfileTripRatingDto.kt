package dk.pelvezo.androidbooking.server.profileReceipt.apimodel

import kotlinx.serialization.Serializable

// --------------- profileReceipt ---------------
@Serializable
data class ProfileTripRatingDto(
    val rating: Float
) {
    // Kotlin source form of this value, with the float suffix
    fun toStringCode() = "ProfileTripRatingDto(rating=${rating}f)"
}
