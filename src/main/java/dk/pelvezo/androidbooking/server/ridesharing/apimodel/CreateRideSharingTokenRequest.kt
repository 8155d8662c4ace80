/*
 * Serializable request sending an infoToken, user details and passenger count for a ride-sharing
 * token.
 */
package dk.pelvezo.androidbooking.server.ridesharing.apimodel

import dk.pelvezo.androidbooking.server.booking.apimodel.booking.UserDetailsDto
import kotlinx.serialization.Serializable

/**
 * Input may leave out deviceToken because it defaults to null; every other field is required.
 */
@Serializable
class CreateRideSharingTokenRequest(
    val infoToken: String,
    val deviceToken: String? = null,
    val userDetails: UserDetailsDto,
    val passengerCount: Int
)
