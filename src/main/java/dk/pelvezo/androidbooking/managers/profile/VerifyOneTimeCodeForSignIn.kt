/*
 * Hands email and otcCode to profileAuthServer.verifyOtc, not to profileServer as the phone-update
 * path does, and returns its AppResult untouched.
 */
package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.server.profile.apimodel.AuthTokensWithProfileDto

internal suspend fun DefaultProfileManager.verifyOneTimeCodeForSignIn (
    email: String,
    otcCode: String
): AppResult<AuthTokensWithProfileDto> {
    return profileAuthServer.verifyOtc(email, otcCode)
}
