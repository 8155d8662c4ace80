package dk.pelvezo.androidbooking.server.deviceAttest.dto

import kotlinx.serialization.Serializable

/**
 * Device Attest Verify Response DTO
 * -------------------------------------------------------------------------------------------------------------------
 */
@Serializable
data class DeviceAttestVerifyResponse (

    val deviceAttestToken : String? = null

)
