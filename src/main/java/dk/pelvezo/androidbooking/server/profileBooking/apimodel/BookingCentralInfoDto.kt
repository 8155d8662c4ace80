/*
 * A serializable booking central, where colors may be absent and default to null. toString renders
 * server and colors through toStringCode, and shows a null colors as null.
 */
package dk.pelvezo.androidbooking.server.profileBooking.apimodel

import dk.pelvezo.androidbooking.extensions.ToStringCodeable

import kotlinx.serialization.Serializable

@Serializable
data class BookingCentralInfoDto(
    val identifier: Int,
    val name: String,
    val server: BookingServerInfoDto,
    val colors: ProfileCentralColorsDto? = null
) : ToStringCodeable {
    override fun toString() = """BookingCentralInfoDto(
  identifier=$identifier,
  name="$name",
  server=${server.toStringCode()},
  colors=${colors?.toStringCode() ?: "null"},
)""".trimMargin()
}
