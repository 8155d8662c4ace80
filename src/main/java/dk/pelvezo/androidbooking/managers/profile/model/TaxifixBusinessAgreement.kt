/*
 * Holds a business agreement with a taxi central and can be serialized with kotlinx.serialization.
 * It prints itself as text shaped like a Kotlin constructor call, building the nested central and
 * addresses from their own code strings.
 */
package dk.pelvezo.androidbooking.managers.profile.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.joinToStringCodeWithComma
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import kotlinx.serialization.Serializable

@Serializable
data class TaxifixBusinessAgreement(
    val central: TaxifixBusinessCentral,
    val isWithCredit: Boolean,
    val discount: Int,
    val startTimestamp: Long?,
    val endTimestamp: Long?,
    val favouriteAddresses: List<TripBookingAddress> = listOf()
) : ToStringCodeable {
    /**
     * A zero or negative discount counts as no discount.
     */
    fun isWithDiscount(): Boolean {
        return discount > 0
    }

    override fun toString(): String {
        // Timestamps get an L suffix, so 1700 becomes 1700L, and null prints as null. trimMargin
        // removes everything up to each bar.
        return """TaxifixBusinessAgreement(
            | central=${central.toStringCode()},
            | isWithCredit=${isWithCredit},
            | discount=${discount},
            | startTimestamp=${startTimestamp?.let { "${it}L" } ?: "null"},
            | endTimestamp=${endTimestamp?.let { "${it}L" } ?: "null"},
            | favouriteAddresses=listOf(${favouriteAddresses.joinToStringCodeWithComma()}),
            |)""".trimMargin()
    }
}
