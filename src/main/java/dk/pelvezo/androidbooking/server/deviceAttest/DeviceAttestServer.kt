package dk.pelvezo.androidbooking.server.deviceAttest

import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.server.deviceAttest.dto.DeviceAttestInitResponse
import dk.pelvezo.androidbooking.server.deviceAttest.dto.DeviceAttestType
import dk.pelvezo.androidbooking.server.deviceAttest.dto.DeviceAttestVerifyResponse

/**
 * Attestation is two steps: init returns the challengeToken that verify must be given back.
 */
interface DeviceAttestServer {

    /**
     * Starts a device attestation and returns a challenge with its challenge token.
     */
    fun deviceAttestInit(deviceAttestToken: String?, type: DeviceAttestType): AppResult<DeviceAttestInitResponse>

    /**
     * Verifies the Google Play Integrity token from the Android app.
     */
    fun deviceAttestVerify(challengeToken: String, attest: String): AppResult<DeviceAttestVerifyResponse>
}
