/*
 * Holds a business agreement's terms and favourite addresses as a serializable record. Its
 * toString prints the record as Kotlin constructor source.
 */
package dk.pelvezo.androidbooking.server.profileBusiness.apimodel

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.server.common.apimodel.AddressAppDto
import kotlinx.serialization.Serializable

@Serializable
data class BusinessAgreementDto(
    val name: String,
    val withCredit: Boolean,
    val discount: Int,
    val server: Int,
    val central: Int,
    val startTime: Long?,
    val endTime: Long?,
    val favouriteAddresses: List<AddressAppDto> = listOf(),
): ToStringCodeable {
    /**
     * A non-null time prints as a Long literal, so 1700 becomes 1700L. A null time prints the word
     * null. Each address adds its own toStringCode output, joined by comma and newline.
     */
    override fun toString(): String = """BusinessAgreementDto(
        |  name="${name}",
        |  withCredit=${withCredit},
        |  discount=${discount},
        |  server=${server},
        |  central=${central},
        |  startTime=${startTime?.let { "${startTime}L" } ?: "null"},
        |  endTime=${endTime?.let { "${endTime}L" } ?: "null"},
        |  favouriteAddresses=listOf(${favouriteAddresses.joinToString(",\n") { it.toStringCode() }}),
        |)""".trimMargin()
}
