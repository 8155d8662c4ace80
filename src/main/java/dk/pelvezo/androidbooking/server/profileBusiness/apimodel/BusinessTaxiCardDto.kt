/*
 * Serializable pair of taxi-card account and user numbers, printed by toString as
 * constructor-style text.
 */
package dk.pelvezo.androidbooking.server.profileBusiness.apimodel

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.toStringCode
import kotlinx.serialization.Serializable

@Serializable
data class BusinessTaxiCardDto(
    val accountNumber: String,
    val userNumber: String,
) : ToStringCodeable {
    override fun toString(): String {
        // trimMargin strips everything up to each leading | marker.
        return """BusinessTaxiCardDto(
        |  accountNumber=${accountNumber.toStringCode()},
        |  userNumber=${userNumber.toStringCode()},
        |)""".trimMargin()
    }
}
