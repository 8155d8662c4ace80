/*
 * Wraps a GoogleMap: it applies a style and a maximum zoom, queues marker and polyline options
 * until the map reports loaded, then adds them and fits the camera around everything it tracks.
 * Markers, polylines and extra camera corners added through this class are kept in lists, and each
 * add recomputes the camera, which is skipped until the map is loaded or the view has a size. A
 * snapshot requested before loading is held and taken on the next map-loaded event after the
 * first. clearMarkers empties every list and queue.
 */
package dk.pelvezo.androidbooking.mapfixed

import android.content.res.Resources
import android.view.View
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagMap
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.map.MapStyleHelper
import dk.pelvezo.androidbooking.util.LogUtil

class FixedMapManager(app: AppComponent, private val mMap: GoogleMap, resources: Resources, mapView: View, private val appLog: AppLog = app.appLog)
{
    companion object {
        private const val TAG = "FixedMapManager"
        /**
         * Zoom used when exactly one marker, and no polyline or corner, is tracked.
         */
        private const val default_zoom = 15.0f
        private val DO_LOG = FixedMapFragment.DO_LOG
    }

    private val mMapView: View = mapView
    private var mSnapshotCallback: GoogleMap.SnapshotReadyCallback? = null
    private var isInitialized: Boolean = false
    private var isLoaded: Boolean = false
    /**
     * Options queued while neither isLoaded nor isInitialized is set; onLoad adds them to the map
     * and empties the list.
     */
    private val pendingMarkerOptions = ArrayList<MarkerOptions>()
    private val pendingPolylineOptions = ArrayList<PolylineOptions>()
    private val allMarkers = ArrayList<Marker>()
    private val allPolylines = ArrayList<Polyline>()
    /**
     * Extra points the camera must include, though nothing is drawn at them.
     */
    private val allCameraCorners = ArrayList<LatLng>()
    /**
     * getDimension returns pixels as a float; toInt drops the fraction, and each addPolyline turns
     * it back into a float width.
     */
    private val polylineWidth = resources.getDimension(R.dimen.map_receipt_polyline_width).toInt()
    /**
     * Pixel padding passed to newLatLngBounds; a change only takes effect at the next camera
     * update.
     */
    private var markerPadding: Int = resources.getDimensionPixelSize(R.dimen.marker_padding_drive_details)
    /**
     * Added directly to latitude and longitude degrees by deltaPos; at 0 the bounds are not
     * widened.
     */
    var mapMarkerMarginByDistance: Float = 0.0f

    var debugInfo: String? = null

    init
    {
        val style = MapStyleHelper(app)
        style.setStyle(mMap)
        // Caps every zoom, including the one chosen by newLatLngBounds, at 18.
        mMap.setMaxZoomPreference(18.0f)
        // onLoad may later replace this callback with one that takes a pending snapshot.
        mMap.setOnMapLoadedCallback { onLoad() }
    }

    /** Takes a snapshot now if the map is loaded, otherwise keeps the callback until it is. */
    fun snapshot(callback: GoogleMap.SnapshotReadyCallback)
    {
        if (isLoaded) {
            mMap.snapshot(callback)
            return
        }
        // Only one request is held; a later call before loading replaces the earlier one. The
        // wrapper clears the field before passing the bitmap on.
        mSnapshotCallback = GoogleMap.SnapshotReadyCallback newCB@ { bitmap ->
            mSnapshotCallback = null
            callback.onSnapshotReady(bitmap)
        }
    }

    private fun onLoad()
    {
        if (DO_LOG) LogUtil.d(TAG, debugInfo,": onLoad()")
        isLoaded = true

        for (markerOptions in pendingMarkerOptions) {
            val mapMarker = mMap.addMarker(markerOptions)
            if (mapMarker!=null) allMarkers.add(mapMarker)
        }
        pendingMarkerOptions.clear()

        for (polylineOptions in pendingPolylineOptions) {
            allPolylines.add(mMap.addPolyline(polylineOptions))
        }
        pendingPolylineOptions.clear()
        // Runs after the queued items are added, so the camera covers them.
        updateCameraByMarkers()

        if (mSnapshotCallback!=null) {
            // When this callback fires, isLoaded is already true, so snapshot() calls
            // mMap.snapshot directly with the stored wrapper, which then clears itself.
            mMap.setOnMapLoadedCallback {
                if (mSnapshotCallback != null) {
                    if (DO_LOG) LogUtil.d(TAG, debugInfo,": snapshot()")
                    snapshot(mSnapshotCallback!!)
                } else {
                    if (DO_LOG) LogUtil.d(TAG, debugInfo,": no snapshot callback);")
                }
            }
        }
    }

    public fun setMarkerPosition(marker: Marker?, pos: LatLng?, anchor_u: Float, anchor_v: Float,  bitmapDescriptor: BitmapDescriptor?): Marker?
    {
        // A null position removes the given marker and returns null, so callers can store the
        // result back into the same variable.
        if (pos == null) {
            if (marker != null) marker.remove()
            return null
        }

        if (marker != null)
        {
            // An existing marker is only moved; the anchor and icon arguments are ignored.
            marker.position = pos
            return marker;
        }
        else {
            val markerOptions =
                MarkerOptions().anchor(anchor_u, anchor_v).position(pos).icon(bitmapDescriptor)

            // Added to the map directly, even before the map has loaded, and not recorded in
            // allMarkers, so it neither affects the camera nor is removed by clearMarkers' loop,
            // though mMap.clear() removes it once the map is loaded.
            return mMap.addMarker(markerOptions)
        }
    }

    private fun createMarkerOption(pos: LatLng, anchor_u: Float, anchor_v: Float, bitmapDescriptor: BitmapDescriptor?): MarkerOptions
    {
        val markerOptions = MarkerOptions().anchor(anchor_u, anchor_v).position(pos)
        markerOptions.draggable(false)
        // With a null descriptor, the marker keeps the default icon.
        if (bitmapDescriptor!=null) markerOptions.icon(bitmapDescriptor)
        return markerOptions
    }
    fun setMarkerPadding(markerPadding: Int)
    {
        this.markerPadding = markerPadding
    }

    private fun addMarkerInternal(markerOptions: MarkerOptions)
    {
        if (!isLoaded && !isInitialized)
        {
            pendingMarkerOptions.add(markerOptions)
            return
        }
        if (DO_LOG) LogUtil.d(TAG, debugInfo,": addMarker() called with: markerOptions = [$markerOptions]");
        // Only markers the map actually returns are tracked for camera fitting and clearing.
        val marker = mMap.addMarker(markerOptions)
        if (marker!=null) allMarkers.add(marker)
    }

    private fun addPolyline(polylineOptions: PolylineOptions)
    {
        if (!isLoaded && !isInitialized)
        {
            pendingPolylineOptions.add(polylineOptions)
            return
        }
        if (DO_LOG) LogUtil.d(TAG, debugInfo,": addPolyline() called with: polylineOptions = [$polylineOptions]");
        allPolylines.add(mMap.addPolyline(polylineOptions))
    }

    fun addMarkers(markers: Array<MarkerOptions>)
    {
        markers.forEach {
            addMarker(it)
        }
        updateCameraByMarkers()
    }
    fun addMarker(marker: MarkerOptions)
    {
        addMarkerInternal(marker)
        updateCameraByMarkers()
    }

    fun addCameraCorner(latLng: LatLng)
    {
        allCameraCorners.add(latLng)
        updateCameraByMarkers()
    }

    fun clearMarkers()
    {
        // Removes the tracked items one by one; the pending queues are also emptied so a later
        // onLoad adds nothing from before.
        for (marker in allMarkers) marker.remove()
        allMarkers.clear()
        for (polyline in allPolylines) polyline.remove()
        allPolylines.clear()
        allCameraCorners.clear()
        pendingMarkerOptions.clear()
        pendingPolylineOptions.clear()
        if (isLoaded)
        {
            // Once loaded, mMap.clear() also removes anything placed directly, such as markers
            // from setMarkerPosition.
            mMap.clear()
            updateCameraByMarkers()
        }
    }

    private fun updateCameraByMarkers()
    {
        if (allMarkers.isEmpty() && allPolylines.isEmpty() && allCameraCorners.isEmpty()) return
        // The camera moves once the map is loaded, or once isInitialized is set and the view has a
        // non-zero width and height; otherwise it waits for onLoad.
        if (!(isLoaded || (isInitialized && mMapView.getWidth()>0 && mMapView.getHeight() >0)))
        {
            if (DO_LOG) LogUtil.d(TAG, debugInfo, ": updateCameraByMarkers() - unable to set camera yet")
            return
        }

        if (DO_LOG) LogUtil.d(TAG, debugInfo,": updateCameraByMarkers()");
        val cameraUpdate: CameraUpdate
        // One lone marker is centred at default_zoom rather than fitted, since bounds built from a
        // single point have no size.
        if (allMarkers.size==1 && allPolylines.isEmpty() && allCameraCorners.isEmpty())
        {
            cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(allMarkers[0].position, default_zoom, 0.0f, 0.0f))
        }
        else
        {
            val latLngBoundsBuilder = LatLngBounds.Builder()
            if (allMarkers.isNotEmpty()) {
                // Widen the bounds around the markers by the configured margin
                val minLat = allMarkers.asSequence().map{it.position.latitude}.min()
                val minLng = allMarkers.asSequence().map{it.position.longitude}.min()
                latLngBoundsBuilder.include(deltaPos(minLat, minLng, -mapMarkerMarginByDistance))
                val maxLat = allMarkers.asSequence().map{it.position.latitude}.max()
                val maxLng = allMarkers.asSequence().map{it.position.longitude}.max()
                latLngBoundsBuilder.include(deltaPos(maxLat, maxLng, mapMarkerMarginByDistance))
            }
            allPolylines.asSequence().map{it.points}.flatten().forEach { latLngBoundsBuilder.include(it) }
            allMarkers.asSequence().forEach { latLngBoundsBuilder.include(it.position) }
            allCameraCorners.asSequence().forEach { latLngBoundsBuilder.include(it) }
            val latLngBounds: LatLngBounds = latLngBoundsBuilder.build()
            // The bounds are fitted inside the view, leaving markerPadding pixels on each side.
            cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, markerPadding)
        }
        try
        {
            mMap.moveCamera(cameraUpdate)
        }
        catch (e: Exception)
        {
            // A failed move is reported to the app log instead of being thrown to the caller.
            appLog.error(LogSubTagMap.UpdateCamera, AppLogReportException("Failed to move camera in fixedMap", e))
        }
    }

    fun addPolyline(points: Iterable<LatLng>, polylineColor: Int) {
        val options = PolylineOptions().width(polylineWidth.toFloat()).color(polylineColor)
        options.addAll(points)
        addPolyline(options)
    }

    fun addPolyline(points: Array<LatLng>, polylineColor:Int) {
        val options = PolylineOptions().width(polylineWidth.toFloat()).color(polylineColor)
        options.add(*points)
        addPolyline(options)
    }

    fun addPolylineEncoded(encodedPolyline: String, polylineColor:Int) {
        val points = ArrayList<LatLng>()
        // PolyUtil.decode reads the encoded polyline format used by Google Maps into a list of
        // points.
        points.addAll(PolyUtil.decode(encodedPolyline))
        addPolyline(points, polylineColor)
    }

}// class FixedMapManager
/**
 * Shifts both coordinates by the same number of degrees; a negative d moves the point south and
 * west.
 */
private fun deltaPos(lat: Double, lng: Double, d: Float): LatLng = LatLng(lat+d, lng+d)
