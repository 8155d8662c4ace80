/*
 * Serializable bundle of a profile, app settings and saved addresses, with a multi-line toString
 * for readable output.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel.settings

import dk.pelvezo.androidbooking.server.profile.apimodel.ProfileDto
import kotlinx.serialization.Serializable

@Serializable
data class ProfileSettingsDto(
    val profile: ProfileDto,
    val appSettings: AppSettingsDto,
    val savedAddresses: SavedAddressesDto,
) {
    override fun toString(): String {
        val profile = profile
        val appSettings = appSettings
        val savedAddresses = savedAddresses
        // trimMargin drops everything up to and including each leading pipe, so each property
        // prints on its own line without the source indentation.
        return """ProfileSettingsDto(
            | profile=$profile,
            | appSettings=$appSettings,
            | savedAddresses=$savedAddresses,
            |)""".trimMargin()
    }
}
