// Stand-in for Google Maps' VisibleRegion: the part of the world the map view shows.
package com.google.android.gms.maps.model

class VisibleRegion internal constructor(val latLngBounds: LatLngBounds)
