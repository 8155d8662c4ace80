/*
 * Serializable request holding a challenge token and an optional attestation, which is null when
 * omitted.
 */
package dk.pelvezo.androidbooking.server.deviceAttest.dto

import kotlinx.serialization.Serializable

@Serializable
class DeviceAttestVerifyRequestSafetyNet (
    val challengeToken : String,
    val googleSafetyNetAttestation : String? = null
)
