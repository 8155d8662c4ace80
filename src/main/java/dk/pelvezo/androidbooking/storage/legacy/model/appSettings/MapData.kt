/*
 * Serializable legacy map settings whose defaults let decoding succeed when stored data leaves
 * fields out.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.appSettings

import dk.pelvezo.androidbooking.model.GpsLocation
import kotlinx.serialization.Serializable

/**
 * A missing initial location falls back to (56.0, 10.0), and a missing zoom falls back to 0.
 */
@Serializable
@Deprecated("old app v175, only here for parsing data without warnings")
data class MapData(
    val lastCameraLocation        : GpsLocation? = null,
    val myInitialLocation         : GpsLocation = GpsLocation(56.0f, 10.0f),
    val initialZoom               : Float = 0f,
)
