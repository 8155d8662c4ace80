/*
 * Declares two calls that each take a refresh token: one returns a RefreshTokenResponse, the other
 * an AccessTokenResponse, both wrapped in AppResult.
 */
package dk.pelvezo.androidbooking.server.profile

import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.server.profile.apimodel.AccessTokenResponse
import dk.pelvezo.androidbooking.server.profile.apimodel.RefreshTokenResponse

interface ProfileTokenServer {

    fun refreshToken(refreshToken: String): AppResult<RefreshTokenResponse>

    fun accessToken(refreshToken: String): AppResult<AccessTokenResponse>
}
