/*
 * Serializable request pairing a challenge token with an attestation string; both fields are
 * required when decoding.
 */
package dk.pelvezo.androidbooking.server.deviceAttest.dto

import kotlinx.serialization.Serializable

@Serializable
class DeviceAttestVerifyRequestPlayIntegrity (
    val challengeToken : String,
    val googleAttestation : String
)
