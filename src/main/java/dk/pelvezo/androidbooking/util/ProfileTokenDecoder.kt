/*
 * Declares reading TokenClaims from a token string, possibly null, and a refresh-required check.
 */
package dk.pelvezo.androidbooking.util

import dk.pelvezo.androidbooking.server.profile.apimodel.token.TokenClaims

interface ProfileTokenDecoder {
    fun decodeTokenClaims(token: String): TokenClaims?
    fun isTokenRefreshRequired(token: String): Boolean
}
