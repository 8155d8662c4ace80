// Stand-in for Google Maps' OnMapReadyCallback: told when a map fragment's GoogleMap can be used.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
