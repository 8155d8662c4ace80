/*
 * Exposes login state and two suspending ways to obtain an access token string, each wrapped in
 * AppResult.
 */
package dk.pelvezo.androidbooking.server.profile

import dk.pelvezo.androidbooking.managers.model.AppResult

interface ProfileServerTokenHandler {

    val isLoggedIn: Boolean
    suspend fun onAccessTokenExpiredForceRefreshAccessToken(): AppResult<String>

    suspend fun accessTokenWithRefresh(): AppResult<String>
}
