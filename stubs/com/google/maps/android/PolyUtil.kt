// Stand-in for android-maps-utils' PolyUtil: decodes an encoded polyline (the Encoded Polyline
// Algorithm Format: per point, latitude then longitude deltas in 1e-5 degrees, zig-zag signed, sent
// as 5-bit chunks + 63 with 0x20 as the "more" bit).
package com.google.maps.android

import com.google.android.gms.maps.model.LatLng

object PolyUtil {

    fun decode(encodedPath: String): List<LatLng> {
        val points = ArrayList<LatLng>()
        var index = 0
        var lat = 0
        var lng = 0

        fun nextDelta(): Int {
            var result = 0
            var shift = 0
            var chunk: Int
            do {
                chunk = encodedPath[index++].code - 63
                result = result or ((chunk and 0x1f) shl shift)
                shift += 5
            } while (chunk >= 0x20)
            return if (result and 1 != 0) (result shr 1).inv() else result shr 1
        }

        while (index < encodedPath.length) {
            lat += nextDelta()
            lng += nextDelta()
            points.add(LatLng(lat * 1e-5, lng * 1e-5))
        }
        return points
    }
}
