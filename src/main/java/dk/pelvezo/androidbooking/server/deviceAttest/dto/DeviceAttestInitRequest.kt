/*
 * Request body for starting attestation; the token defaults to null.
 */
package dk.pelvezo.androidbooking.server.deviceAttest.dto

import kotlinx.serialization.Serializable

@Serializable
class DeviceAttestInitRequest(
    val deviceAttestToken: String? = null,
    val deviceAttestType: DeviceAttestType
)
