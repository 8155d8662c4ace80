/*
 * Serializable pair of foreground and background color strings.
 */
package dk.pelvezo.androidbooking.server.profileBooking.apimodel

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
class ProfileBookingAppColorDto(
    val foreground: String,
    val background: String,
) : ToStringCodeable {
    /**
     * Renders a multi-line, constructor-like text with each value wrapped in double quotes;
     * trimMargin strips the indentation up to each leading pipe.
     */
    override fun toString(): String = """ProfileBookingAppColorDto(
            |  foreground=${"\"$foreground\""},
            |  background=${"\"$background\""},
            |)""".trimMargin()
}
