/*
 * Serializable trip color carrying red, green and blue integers alongside a hex string.
 */
package dk.pelvezo.androidbooking.server.profileReceipt.apimodel

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
data class ProfileTripColorDto(
    val red: Int,
    val green: Int,
    val blue: Int,
    val hex: String
):ToStringCodeable {

    override fun toString(): String {
        // Quotes the hex so the text reads as constructor source; toStringCode returns this
        // unchanged.
        return "ProfileTripColorDto(\n red=$red,\n green=$green,\n blue=$blue,\n hex=\"$hex\"\n)"
    }
    override fun toStringCode(): String {
        return toString()
    }
}
