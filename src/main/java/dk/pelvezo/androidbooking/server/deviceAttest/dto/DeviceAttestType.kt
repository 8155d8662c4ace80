package dk.pelvezo.androidbooking.server.deviceAttest.dto

/**
 * Supported device attestation types.
 */
enum class DeviceAttestType {
    /**
     * The only type; verify posts Play Integrity requests only.
     */
    GooglePlayIntegrity,
}
