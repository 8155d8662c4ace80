/*
 * Holds the decoded reply of the app-expiry check as three separate flags.
 */
package dk.pelvezo.androidbooking.server.app.apimodel.appExpiry

import kotlinx.serialization.Serializable

@Serializable
class AppExpiredResponse(
    val expired: Boolean,
    val betaApp: Boolean,
    val forceUpdate: Boolean
)
