/*
 * Holds a serializable payment card summary on a profile trip, where every field is an optional
 * string, and prints it as a multi-line debug string.
 */
package dk.pelvezo.androidbooking.managers.profileTrip.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so deserialization accepts input that leaves any of them out.
 */
@Serializable
data class ProfileTripPaymentCard(

    val cardName: String? = null,
    val cardPrefix6: String? = null,
    val cardPostfix4: String? = null,
    val cardExpiryMonth: String? = null,
    val cardExpiryYear: String? = null,

    ): ToStringCodeable {

    /**
     * Defers to the default implementation from ToStringCodeable.
     */
    override fun toStringCode(): String = super.toStringCode()
    /**
     * Non-null values are wrapped in quotes and null prints bare, so a missing field reads
     * differently from the text "null"; trimMargin drops everything up to each leading pipe.
     */
    override fun toString(): String {
        return """
            |ProfileTripPaymentCard(
            |  cardName=${cardName?.let { "\"$it\"" } ?: "null"},
            |  cardPrefix6=${cardPrefix6?.let { "\"$it\"" } ?: "null"},
            |  cardPostfix4=${cardPostfix4?.let { "\"$it\"" } ?: "null"},
            |  cardExpiryMonth=${cardExpiryMonth?.let { "\"$it\"" } ?: "null"},
            |  cardExpiryYear=${cardExpiryYear?.let { "\"$it\"" } ?: "null"},
            |)""".trimMargin()
    }

}
