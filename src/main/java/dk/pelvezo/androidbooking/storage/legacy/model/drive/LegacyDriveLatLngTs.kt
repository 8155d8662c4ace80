/*
 * Serializable lat/lng float pair with a Long ts, all defaulting to zero.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.drive

import kotlinx.serialization.Serializable

@Serializable
class LegacyDriveLatLngTs (
    val lat: Float = 0.0f,
    val lng: Float = 0.0f,
    val ts: Long = 0L
)
