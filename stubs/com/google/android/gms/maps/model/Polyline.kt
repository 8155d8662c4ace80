// Stand-in for Google Maps' Polyline / PolylineOptions: a line through points, with width and color.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class PolylineOptions {
    internal val points = mutableListOf<LatLng>()
    internal var width = 10f
    internal var color = 0xff000000.toInt()

    fun add(vararg points: LatLng): PolylineOptions = apply { this.points.addAll(points) }

    fun addAll(points: Iterable<LatLng>): PolylineOptions = apply { this.points.addAll(points) }

    fun width(width: Float): PolylineOptions = apply { this.width = width }

    fun color(color: Int): PolylineOptions = apply { this.color = color }
}

class Polyline internal constructor(private val map: GoogleMap, options: PolylineOptions) {
    val points: List<LatLng> = options.points.toList()
    internal val width = options.width
    internal val color = options.color

    fun remove() = map.removePolyline(this)
}
