/*
 * Groups a profile, its app settings and saved addresses into one serializable data class.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel.settings

import dk.pelvezo.androidbooking.server.profile.apimodel.ProfileDto
import kotlinx.serialization.Serializable

@Serializable
data class ProfileSettingsDtoForGet(
  val profile: ProfileDto,
  val appSettings: AppSettingsDto,
  val savedAddresses: SavedAddressesDto
) {

  /**
   * trimMargin cuts each line up to its leading pipe; the label printed is ProfileSettingsDto, not
   * the class name.
   */
  override fun toString(): String =
    """ProfileSettingsDto(
            | profile=$profile,
            | appSettings=$appSettings,
            | savedAddresses=$savedAddresses,
            |)""".trimMargin()
}
