/*
 * Serializable settings update that carries optional profile, app settings, saved addresses and
 * device data sections, with checks for whether any main section is present.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel.settings

import dk.pelvezo.androidbooking.server.profile.apimodel.ProfileDto
import kotlinx.serialization.Serializable

/**
 * Create with:
 * ```
 * ProfileSettingsDtoForUpdate(
 *      profile = ProfileDto(...),
 *      appSettings = AppSettingsDto(...),
 *      savedAddresses = SavedAddressesDto(...),
 *      deviceData = DeviceDataDto(...)
 * )
 * ```
 */
@Serializable
class ProfileSettingsDtoForUpdate(
    val profile: ProfileDto? = null,
    val appSettings: AppSettingsDto? = null,
    val savedAddresses: SavedAddressesDto? = null,
    val deviceData: DeviceDataDto?
) {

    /**
     * Checks only profile, appSettings and savedAddresses, so an object holding just deviceData
     * still counts as empty.
     */
    fun isEmpty(): Boolean {
        return  profile == null &&
                appSettings == null &&
                savedAddresses == null
    }

    fun isNotEmpty(): Boolean = !isEmpty()

    /**
     * Shows only whether each main section is set, prints deviceData through its own toString, and
     * trimMargin strips each line through its leading bar.
     */
    override fun toString(): String = """
            |ProfileSettingsDtoForUpdate(
            | profile=${if(profile != null) "!= null" else " is null"},
            | appSettings=${if(appSettings != null) "!= null" else " is null"},
            | savedAddresses=${if(savedAddresses == null) " is null" else "!= null"},
            | deviceData=$deviceData,
            |)""".trimMargin()
}
