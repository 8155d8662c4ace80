// Stand-in for Google Maps' Marker / MarkerOptions: an icon placed at a position on the map.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class MarkerOptions {
    internal var position: LatLng? = null
    internal var anchorU = 0.5f
    internal var anchorV = 1f
    internal var icon: BitmapDescriptor? = null
    internal var rotation = 0f
    internal var draggable = false

    fun position(latLng: LatLng): MarkerOptions = apply { position = latLng }

    fun anchor(u: Float, v: Float): MarkerOptions = apply { anchorU = u; anchorV = v }

    fun icon(descriptor: BitmapDescriptor?): MarkerOptions = apply { icon = descriptor }

    fun rotation(degrees: Float): MarkerOptions = apply { rotation = degrees }

    fun draggable(draggable: Boolean): MarkerOptions = apply { this.draggable = draggable }
}

class Marker internal constructor(private val map: GoogleMap, options: MarkerOptions, initialPosition: LatLng) {
    internal val anchorU = options.anchorU
    internal val anchorV = options.anchorV
    internal val icon = options.icon
    internal val rotation = options.rotation

    var position: LatLng = initialPosition
        set(value) {
            field = value
            map.invalidate()
        }

    fun remove() = map.removeMarker(this)

    fun showInfoWindow() = map.showInfoWindow(this)
}
