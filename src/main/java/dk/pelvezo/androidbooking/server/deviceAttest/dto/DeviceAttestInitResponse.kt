/*
 * Init reply holding the challenge and its challenge token.
 */
package dk.pelvezo.androidbooking.server.deviceAttest.dto

import kotlinx.serialization.Serializable

@Serializable
data class DeviceAttestInitResponse(
    val challenge: String,
    val challengeToken: String,
)
