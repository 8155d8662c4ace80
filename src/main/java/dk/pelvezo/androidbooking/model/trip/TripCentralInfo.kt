/*
 * Describes a central reached through a trip server, with its name and colours, as a serializable
 * value. Its cache key joins the server identifier with the central id, and toStringShort gives a
 * compact tag naming id, name and server domain.
 */
package dk.pelvezo.androidbooking.model.trip

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.storage.legacy.model.centraldata.LegacyColorSchemeType
import kotlinx.serialization.Serializable

@Serializable
data class TripCentralInfo(
    val id: Int,
    val name: String,
    val serverInfo: TripServerInfo,
    val colors: TripColors,

    @Deprecated("Unused, included for completeness of decode")
    val colorSchemeType: LegacyColorSchemeType? = null)
    : ToStringCodeable
{
    // Computed on each access rather than stored, so it always matches the current serverInfo and
    // id.
    val cacheKey: String
        get() = createCacheKey(this.serverInfo, this.id)
    fun toStringShort() =
        "[Central ${this.id} ${this.name} ${this.serverInfo.domain}]"

    companion object {
        /**
         * Example: a server identifier printing as 7 with centralId 12 gives "7_12".
         */
        fun createCacheKey(server: TripServerInfo, centralId: Int): String =
            server.serverIdentifier.toString() + "_" + centralId
    }

    // The optional enum prints as its class simple name, a dot and the constant name, or as null
    // when absent.
    override fun toString(): String =
        """TripCentralInfo(
        |    id=${ this.id },
        |    name="${ this.name }",
        |    serverInfo=${ this.serverInfo.toStringCode() },
        |    colors=${ this.colors.toStringCode() },
        |    colorSchemeType=${ this.colorSchemeType
            ?.let { enum -> enum::class.simpleName + "." + enum.name }
        },
        |)""".trimMargin()
}
