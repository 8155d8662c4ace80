/*
 * Follow-GPS flag and zoom captured by saveMapState and replayed by restoreState.
 */
package dk.pelvezo.androidbooking.map

class MapSavedState(
    val track: Boolean = false,
    val zoom: Float = 0.0f
)
