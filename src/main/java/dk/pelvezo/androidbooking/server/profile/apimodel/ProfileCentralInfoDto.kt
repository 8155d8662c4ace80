/*
 * Serializable profile summary whose server field nests a BookingServerInfoDto, which must itself
 * be serializable for this class's generated serializer to build.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import dk.pelvezo.androidbooking.server.profileBooking.apimodel.BookingServerInfoDto
import kotlinx.serialization.Serializable

@Serializable
data class ProfileCentralInfoDto(
    val identifier: Int,
    val name: String,
    val phone: String,
    val server: BookingServerInfoDto,
)
