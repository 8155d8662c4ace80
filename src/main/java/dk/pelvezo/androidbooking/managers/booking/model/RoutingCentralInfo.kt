/*
 * Describes a routing central loaded through kotlinx serialization, with identity defined by its
 * id and server info rather than by every field. The log helpers and toStringShort build
 * identifiers from the server domain, the server identifier and the id, and toString gives a
 * multi-line dump.
 */
package dk.pelvezo.androidbooking.managers.booking.model

import dk.pelvezo.androidbooking.model.trip.TripColors
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys "autoBook" and "receipt" fill the two boolean flags, and warnUserPickupDistance
 * and hasEuroBonus fall back to 500 and false when absent.
 */
@Serializable
data class RoutingCentralInfo(
    val id: Int,
    val name: String,
    val cacheVersion: Int,
    val serverInfo: TripServerInfo,
    val phone: String,
    @SerialName("autoBook") val isWithAutoBook: Boolean,
    @SerialName("receipt") val isPaymentReceiptSupported: Boolean,
    val colors: TripColors,
    val warnUserPickupDistance: Int = 500,
    val hasEuroBonus: Boolean = false
) {
    fun toStringShort(): String {
        return "[Central ${serverInfo.domain}:${serverInfo.serverIdentifier}_${id} ${name}]"
    }

    /**
     * For example, domain "a", identifier "b" and id 7 give "a:b_7".
     */
    fun logId() = "${serverInfo.domain}:${serverInfo.serverIdentifier}_$id"
    fun logIdLong() = "${serverInfo.domain}:${serverInfo.serverIdentifier}_$id:'$name'"

    /**
     * Only id and serverInfo are compared, so instances differing in name, cacheVersion, colors or
     * flags count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RoutingCentralInfo
        if (id != other.id) return false
        if (serverInfo != other.serverInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // This hashes the same two fields equals compares, keeping equal objects' hashes equal; id
        // 2 contributes 62.
        return id * 31 + serverInfo.hashCode()
    }

    override fun toString(): String {
        // trimMargin drops each line's leading whitespace and "|", leaving four-space indentation.
        return """CentralInfo(
                |    id=$id,
                |    name="$name",
                |    cacheVersion=$cacheVersion,
                |    serverInfo=${serverInfo.toStringCode()},
                |    phone="$phone",
                |    isWithAutoBook=$isWithAutoBook,
                |    isPaymentReceiptSupported=$isPaymentReceiptSupported,
                |    colors=${colors.toStringCode()},
                |    warnUserPickupDistance=$warnUserPickupDistance,
                |)""".trimMargin()
    }

}
