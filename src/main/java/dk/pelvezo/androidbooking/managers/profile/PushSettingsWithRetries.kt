/*
 * Sends a settings update to profileServer inside profileUpdateRetryEvaluator.executeWithRetries
 * and returns the settings DTO that the server answers with.
 */
package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.server.profile.apimodel.settings.ProfileSettingsDtoForGet
import dk.pelvezo.androidbooking.server.profile.apimodel.settings.ProfileSettingsDtoForUpdate

// Update call, repeated by the profile update retry evaluator:

internal suspend fun DefaultProfileManager.pushSettingsWithRetries(
    settingsDto: ProfileSettingsDtoForUpdate
): ProfileSettingsDtoForGet = profileUpdateRetryEvaluator.executeWithRetries {
    // Each repeat resends the same settingsDto.
    profileServer.updateProfileAndSettings(settingsDto)
}
