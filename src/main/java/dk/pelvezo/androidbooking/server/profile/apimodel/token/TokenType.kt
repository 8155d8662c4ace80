/*
 * Defines the refresh and access token kinds; toString returns the short token name, while
 * headerName holds a separate header label.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel.token

@Suppress("SpellCheckingInspection")
enum class TokenType(private val tokenName: String, val headerName: String) {
    REFRESH("refresh", "BnrRefreshToken"),
    ACCESS("access", "BnrAccessToken");

    override fun toString()=
        tokenName
}
