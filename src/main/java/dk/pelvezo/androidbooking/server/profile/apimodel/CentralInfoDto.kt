/*
 * Serializable record of a central's identifier and name plus its booking server info, with
 * toString producing multi-line constructor-style text.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.BookingServerInfoDto
import kotlinx.serialization.Serializable

@Serializable
data class CentralInfoDto(
    val identifier: Int,
    val name: String,
    val server: BookingServerInfoDto,
) : ToStringCodeable {

    /**
     * Output starts with the label BookingCentralInfoDto and quotes name. The server field is
     * printed through its toStringCode. trimMargin strips each line up to its leading | marker.
     */
    override fun toString(): String = """
            |BookingCentralInfoDto(
            |  identifier=$identifier,
            |  name="$name",
            |  server=${server.toStringCode()},
            |)""".trimMargin()
}
