/*
 * Serializable business group whose toString emits Kotlin constructor source, rendering each
 * agreement through its own toStringCode.
 */
package dk.pelvezo.androidbooking.server.profileBusiness.apimodel

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
data class BusinessGroupDto(
    val id: Long,

    val name: String,

    val agreements: List<BusinessAgreementDto> = emptyList(),
) : ToStringCodeable {
    /**
     * trimMargin strips each line up to its bar; the L suffix makes the id a Long literal, and no
     * agreements yields listOf().
     */
    override fun toString(): String = """
        |BusinessGroupDto(
        |  id=${id}L,
        |  name="$name",
        |  agreements=listOf(${agreements.joinToString(",\n") { it.toStringCode() }}),
        |)""".trimMargin()
}
