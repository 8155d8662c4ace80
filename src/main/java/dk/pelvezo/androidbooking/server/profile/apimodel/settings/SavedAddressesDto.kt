/*
 * Serializable holder for a list of recent addresses, printed over several lines by toString.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel.settings

import dk.pelvezo.androidbooking.extensions.joinToStringCodeWithComma
import dk.pelvezo.androidbooking.server.common.apimodel.AddressAppDto
import kotlinx.serialization.Serializable

/**
 * Example:
 * ```
 * SavedAddressesDto(
 *      recent = listOf(
 *          AddressAppDto(...),
 *          AddressAppDto(...),
 *      )
 * )
 * ```
 */
@Serializable
data class SavedAddressesDto(
    val recent: List<AddressAppDto> = emptyList()
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("SavedAddressesDto(").append('\n')
        sb.append("|  recent=").append(recent.joinToStringCodeWithComma())
        sb.append('\n')
        sb.append("|)")
        // trimMargin removes each line's whitespace through the bar, so "recent=" keeps its
        // two-space indent and the closing parenthesis stands alone.
        return sb.toString().trimMargin()
    }
}
