/*
 * Serializable value pairing an identifier and name with server info, printed as Kotlin-style
 * constructor text.
 */
package dk.pelvezo.androidbooking.model.trip

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
data class CentralInfo(
    val identifier: Int,
    val name: String,
    val serverInfo: TripServerInfo
): ToStringCodeable {

    /**
     * trimMargin strips everything up to each leading pipe, so the indented source gives
     * flush-left output lines.
     */
    override fun toString(): String = """
            |${this::class.simpleName}(
            |    identifier=$identifier,
            |    name="$name",
            |    serverInfo=${serverInfo.toStringCode()},
            |)""".trimMargin()

}
