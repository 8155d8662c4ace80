/*
 * Serializable pair of category and name whose category uses the serial key "cat"; either field
 * left out when decoding becomes an empty string.
 */
package dk.pelvezo.androidbooking.model.legacy.booking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LegacyCapability(
    @SerialName("cat")
    val category: String = "",
    val name: String = ""
)
