/*
 * Declares the map operations the booking screens drive: camera zoom, padding and a wanted center,
 * the GPS-follow state as both a value and a StateFlow, markers and route polylines, and locking
 * or unlocking the map. MapBookingHelper calls these, and MapGesture reports scrolls back through
 * onMapScroll.
 */
package dk.pelvezo.androidbooking.map

import com.google.android.gms.maps.model.LatLng
import dk.pelvezo.androidbooking.model.GpsLocation
import kotlinx.coroutines.flow.StateFlow

interface MapBooking {
    var zoom: Float
    var paddingBottom: Int
    var paddingTop: Int
    var forceCenterOnTaxi: Boolean
    var wantedCenter: LatLng?

    val trackAndFollowGps: Boolean
    /**
     * Observable form of trackAndFollowGps; MapBookingHelper exposes this same flow as
     * mapTrackGpsUpdates.
     */
    val trackAndFollowGpsUpdates: StateFlow<Boolean>

    fun onMapScroll()

    // ----------------------------------------------------------------------------------------------------
    // Set markers and polylines
    fun clearMarkers()
    fun setMarkerA(pos: LatLng)
    fun setMarkerBAndCameraCenter(pos: LatLng)
    fun setMarkerTaxiAndCameraCenter(pos: LatLng, rotateDegrees: Float = 0F)
    fun setMarkers(markerState: MapMarkerState)
    fun addPolyline(points: Iterable<LatLng>)
    fun addPolylineEncoded(encodedPolyline: String)

    fun unlockMap(followGps: Boolean)
    fun lockMap()
    fun gotoMyLocation()

    fun setCameraCenter(center: LatLng)
    fun setCameraCenter(center: LatLng, zoom: Float)

    /**
     * MapBookingHelper.restoreState calls this, then sets zoom and center itself.
     */
    fun unlockMapNoCameraChange(followGps: Boolean)
    fun setLocation(location: GpsLocation)
    fun setPaddingBottom(padding: Int, updateCamera: Boolean, animated: Boolean)
    fun setPaddingBottomAndTop(paddingBottom: Int, paddingTop: Int, updateCamera: Boolean, animated: Boolean)

    fun adjustMapCenter()
    fun adjustMapCenter(newPaddingBottom: Int)
}
