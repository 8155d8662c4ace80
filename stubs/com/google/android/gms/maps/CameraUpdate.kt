// Stand-in for Google Maps' CameraUpdate / CameraUpdateFactory: a camera move, worked out against the
// map it is applied to.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class CameraUpdate internal constructor(private val description: String, internal val resolve: (GoogleMap) -> CameraPosition) {
    override fun toString(): String = "CameraUpdate($description)"
}

object CameraUpdateFactory {

    fun newCameraPosition(cameraPosition: CameraPosition): CameraUpdate =
        CameraUpdate("$cameraPosition") { cameraPosition }

    fun newLatLng(latLng: LatLng): CameraUpdate =
        CameraUpdate("$latLng") { map -> map.cameraPosition.copy(target = latLng) }

    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate =
        CameraUpdate("$latLng, zoom=$zoom") { map -> map.cameraPosition.copy(target = latLng, zoom = zoom) }

    /** Fits the bounds in the map view, padding pixels in from each padded edge. */
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate =
        CameraUpdate("$bounds, padding=$padding") { map -> map.cameraForBounds(bounds, padding) }
}
