package dk.pelvezo.androidbooking.managers.security

/**
 * Device attestation: holds the token the server issued after the last successful check.
 */
interface SecurityManager {

    /** The stored device attest token, or null while no check has succeeded. */
    fun getDeviceAttestToken(): String?
}
