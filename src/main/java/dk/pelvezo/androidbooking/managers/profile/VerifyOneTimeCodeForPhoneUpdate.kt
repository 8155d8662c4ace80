/*
 * Passes the key straight to profileServer.verifyTokenOtc and returns its AppResult of tokens with
 * profile without inspecting or altering it.
 */
package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.server.profile.apimodel.AuthTokensWithProfileDto

internal suspend fun DefaultProfileManager.verifyOneTimeCodeForPhoneUpdate (
    key: String
): AppResult<AuthTokensWithProfileDto> {
    return profileServer.verifyTokenOtc(key)
}
