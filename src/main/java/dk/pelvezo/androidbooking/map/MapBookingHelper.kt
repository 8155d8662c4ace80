/*
 * Wraps a MapBooking with the lock, unlock and restore steps the booking flow needs, keeping its
 * own copies of padding and of the zoom to return to. Locking reapplies the top padding last given
 * to setPaddingBottomAndTop. Unlocking clears markers, turns gestures back on through
 * MapGesture.enabled and restores lastZoomState. saveMapState records the zoom so a later unlock
 * returns to it, and restoreState replays a MapSavedState.
 */
package dk.pelvezo.androidbooking.map

import android.util.Log
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagMap
import dk.pelvezo.androidbooking.application.injection.CoordinatorComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.toLatLng
import kotlinx.coroutines.flow.StateFlow

class MapBookingHelper(app: CoordinatorComponent, private val map: MapBooking, private val appLog: AppLog = app.appLog) {

    private var paddingBottom = 0
    private var paddingTop = 0
    /**
     * Top padding reapplied on every lock. Only setPaddingBottomAndTop changes it, so it stays 0
     * until that is called.
     */
    private var paddingTopWhenLocked = 0
    /**
     * Zoom that unlockMap returns to. It is read from the map at construction, updated by
     * saveMapState and set to 15 by unlockMapAndStartTrackingGps.
     */
    private var lastZoomState = map.zoom

    val mapTrackGpsUpdates: StateFlow<Boolean> = map.trackAndFollowGpsUpdates

    var forceMapCenterOnTaxi: Boolean
        get() = map.forceCenterOnTaxi
        set(value) {
            map.forceCenterOnTaxi = value
        }

    fun setPaddingBottomAndTop(paddingBottom: Int, paddingTop: Int) {
        if (doLog) Log.d(this.TAG, "setPaddingBottomAndTop(paddingBottom=$paddingBottom, paddingTop=$paddingTop)")
        // Passes true for both updateCamera and animated.
        map.setPaddingBottomAndTop(paddingBottom, paddingTop, true, true)
        paddingTopWhenLocked = paddingTop
        this.paddingTop = paddingTop
        this.paddingBottom = paddingBottom
    }

    fun saveMapState(): MapSavedState {
        lastZoomState = map.zoom
        return MapSavedState(map.trackAndFollowGps, map.zoom)
    }

    fun restoreState(mapSavedState: MapSavedState, center: GpsLocation?) {
        // Restores the follow-GPS flag without moving the camera, so the zoom and center set below
        // are the only camera changes.
        map.unlockMapNoCameraChange(mapSavedState.track)
        map.zoom = mapSavedState.zoom
        if (center != null) {
            map.setCameraCenter(center.toLatLng(), mapSavedState.zoom)
        } else {
            map.adjustMapCenter()
        }
    }

    fun lockMapNoMarkers() {
        if (doLog) appLog.trace(LogSubTagMap.Markers, "lockMap lockMapNoMarkers")
        lockMap()
        map.clearMarkers()
    }

    fun lockMap(mapMarkerState: MapMarkerState) {
        if (doLog) appLog.trace(LogSubTagMap.Markers, "lockMap markerState")
        lockMap()
        updateMapMarkersAndPolyline(mapMarkerState)
    }

    /**
     * Do common stuff to lock the map
     */
    private fun lockMap() {
        map.lockMap()
        map.paddingTop = paddingTopWhenLocked
    }

    /**
     * Derived from the MapGesture.enabled flag that all instances share, not from the map.
     */
    val isMapLocked: Boolean
        get() = !MapGesture.enabled

    /**
     * Do common stuff to unlock the map
     */
    private fun unlockMap() {
        if (doLog) appLog.trace(LogSubTagMap.Markers, "unlockMap")
        map.clearMarkers()
        MapGesture.enabled = true
        map.unlockMap(true)
        map.zoom = lastZoomState
    }

    fun unlockMapAndStartTrackingGps() {
        if (doLog) appLog.trace(LogSubTagMap.Markers, "unlockMapAndStartTrackingGps")
        // Set before unlockMap so the unlock zooms to 15 instead of the last saved level.
        lastZoomState = 15.0F
        unlockMap()
        map.gotoMyLocation()
    }

    fun clearMapMarkersAndPolyline() {
        map.clearMarkers()
    }

    fun updateMapMarkersAndPolyline(mapMarkerState: MapMarkerState) {
        map.setMarkers(mapMarkerState)
    }

    fun goToLocation(location: GpsLocation) {
        if (doLog) Log.i(this.TAG, "MapBookingHelper.goToAddressLocation: $location")
        map.unlockMap(false)
        map.setLocation(location)
    }

    fun setRoutePolyLine(polyline: String) {
        map.addPolylineEncoded(polyline)
    }

    companion object {
        val doLog = DEBUG.LOG
    }
}
