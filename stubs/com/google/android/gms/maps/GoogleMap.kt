// Stand-in for Google Maps' GoogleMap (with UiSettings and Projection): a map renderer that keeps the
// camera, markers and lines in memory, draws them on its plain View (Web Mercator, 256 dp world tile),
// pans on drag gestures and tells the app's listeners about every camera move.
package com.google.android.gms.maps

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

class GoogleMap internal constructor(private val view: View) {

    fun interface OnMapClickListener { fun onMapClick(latLng: LatLng) }
    fun interface OnMarkerClickListener { fun onMarkerClick(marker: Marker): Boolean }
    fun interface OnCameraMoveStartedListener { fun onCameraMoveStarted(reason: Int) }
    fun interface OnCameraMoveListener { fun onCameraMove() }
    fun interface OnCameraIdleListener { fun onCameraIdle() }
    fun interface OnCameraMoveCanceledListener { fun onCameraMoveCanceled() }
    fun interface OnMapLoadedCallback { fun onMapLoaded() }
    fun interface SnapshotReadyCallback { fun onSnapshotReady(snapshot: Bitmap?) }

    interface CancelableCallback {
        fun onFinish()
        fun onCancel()
    }

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?
        fun getInfoContents(marker: Marker): View?
    }

    private val handler = Handler(Looper.getMainLooper())
    private val density get() = view.resources.displayMetrics.density

    private var camera = CameraPosition(LatLng(0.0, 0.0), MIN_ZOOM, 0f, 0f)
    private var maxZoom = MAX_ZOOM
    private var paddingLeft = 0
    private var paddingTop = 0
    private var paddingRight = 0
    private var paddingBottom = 0

    private val markers = mutableListOf<Marker>()
    private val polylines = mutableListOf<Polyline>()
    private var infoWindowMarker: Marker? = null
    private var infoWindowAdapter: InfoWindowAdapter? = null

    private var mapClickListener: OnMapClickListener? = null
    private var markerClickListener: OnMarkerClickListener? = null
    private var moveStartedListener: OnCameraMoveStartedListener? = null
    private var moveListener: OnCameraMoveListener? = null
    private var idleListener: OnCameraIdleListener? = null
    private var moveCanceledListener: OnCameraMoveCanceledListener? = null

    private var isLoaded = false
    private var loadedCallback: OnMapLoadedCallback? = null
    private var animation: Pair<Runnable, CancelableCallback?>? = null
    private val idle = Runnable { idleListener?.onCameraIdle() }

    private var locationSource: LocationSource? = null
    private var isLocationSourceActive = false
    private var myLocation: Location? = null

    val uiSettings = UiSettings()

    /**
     * This stub checks no permission and has no location provider of its own, so it draws a
     * location dot only from a source given to setLocationSource. The Maps SDK throws
     * SecurityException without location permission and otherwise finds the device location
     * itself.
     */
    var isMyLocationEnabled: Boolean = false
        set(value) {
            field = value
            updateLocationSource()
            invalidate()
        }
    /**
     * Both flags are only stored and change nothing that is drawn, unlike the Maps SDK, which
     * shows or hides 3D buildings and indoor floor plans by them.
     */
    var isBuildingsEnabled: Boolean = true
    var isIndoorEnabled: Boolean = true

    val cameraPosition: CameraPosition get() = camera

    val projection: Projection get() = Projection(VisibleRegion(visibleBounds()))

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        paddingLeft = left; paddingTop = top; paddingRight = right; paddingBottom = bottom
        invalidate()
    }

    fun setMaxZoomPreference(maxZoomPreference: Float) {
        maxZoom = maxZoomPreference.coerceIn(MIN_ZOOM, MAX_ZOOM)
        if (camera.zoom > maxZoom) camera = camera.copy(zoom = maxZoom)
    }

    /**
     * The style is only checked and never applied to drawing, whereas the Maps SDK restyles the
     * map when this returns true.
     */
    fun setMapStyle(style: MapStyleOptions?): Boolean = style == null || style.isValid

    fun setOnMapClickListener(listener: OnMapClickListener?) { mapClickListener = listener }
    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) { markerClickListener = listener }
    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) { moveStartedListener = listener }
    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) { moveListener = listener }
    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) { idleListener = listener }
    fun setOnCameraMoveCanceledListener(listener: OnCameraMoveCanceledListener?) { moveCanceledListener = listener }
    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) { infoWindowAdapter = adapter }

    /** Called once, when the map has been drawn at a size; at once (posted) if it already has. */
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback?) {
        loadedCallback = callback
        if (isLoaded) handler.post { fireLoaded() }
    }

    fun setLocationSource(source: LocationSource?) {
        if (isLocationSourceActive) locationSource?.deactivate()
        isLocationSourceActive = false
        locationSource = source
        updateLocationSource()
    }

    fun moveCamera(update: CameraUpdate) {
        val target = update.resolve(this)
        cancelAnimation()
        moveStartedListener?.onCameraMoveStarted(REASON_DEVELOPER_ANIMATION)
        setCamera(target)
        scheduleIdle()
    }

    /** Moves the camera when durationMs has passed; a later move or gesture cancels it. */
    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) {
        val target = update.resolve(this)
        cancelAnimation()
        moveStartedListener?.onCameraMoveStarted(REASON_DEVELOPER_ANIMATION)
        // The camera jumps once at the end with a single onCameraMove, where the Maps SDK moves it
        // gradually and reports each step.
        val step = Runnable {
            animation = null
            setCamera(target)
            callback?.onFinish()
            scheduleIdle()
        }
        animation = step to callback
        handler.postDelayed(step, durationMs.toLong().coerceAtLeast(0))
    }

    fun addMarker(options: MarkerOptions): Marker? {
        val position = requireNotNull(options.position) { "no position in marker options" }
        return Marker(this, options, position).also { markers.add(it); invalidate() }
    }

    fun addPolyline(options: PolylineOptions): Polyline = Polyline(this, options).also { polylines.add(it); invalidate() }

    fun clear() {
        markers.clear()
        polylines.clear()
        infoWindowMarker = null
        invalidate()
    }

    /** A picture of the map as drawn now; null while the view has no size. */
    fun snapshot(callback: SnapshotReadyCallback) {
        val bitmap = if (view.width > 0 && view.height > 0) {
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        } else null
        handler.post { callback.onSnapshotReady(bitmap) }
    }

    class UiSettings internal constructor() {
        /**
         * Stored and never read: this stub draws no my-location button, which the Maps SDK shows
         * or hides by this setting.
         */
        private var myLocationButtonEnabled = true

        fun setMyLocationButtonEnabled(enabled: Boolean) { myLocationButtonEnabled = enabled }
    }

    class Projection internal constructor(val visibleRegion: VisibleRegion)

    // ---- the stand-in's own work: camera, drawing, gestures ----

    internal fun invalidate() = view.invalidate()

    internal fun removeMarker(marker: Marker) {
        markers.remove(marker)
        if (infoWindowMarker === marker) infoWindowMarker = null
        invalidate()
    }

    internal fun removePolyline(polyline: Polyline) {
        polylines.remove(polyline)
        invalidate()
    }

    internal fun showInfoWindow(marker: Marker) {
        infoWindowMarker = marker
        invalidate()
    }

    internal fun onSizeKnown() {
        if (!isLoaded) {
            isLoaded = true
            handler.post { fireLoaded() }
        }
    }

    internal fun onGestureStart() {
        cancelAnimation()
        moveStartedListener?.onCameraMoveStarted(REASON_GESTURE)
    }

    internal fun onGesturePan(dx: Float, dy: Float) {
        val world = worldSize(camera.zoom)
        setCamera(camera.copy(target = fromWorld(toWorldX(camera.target) + dx / world, toWorldY(camera.target) + dy / world)))
    }

    internal fun onGestureEnd() = scheduleIdle()

    internal fun onTap(x: Float, y: Float) {
        val hit = markers.lastOrNull { marker ->
            val p = toScreen(marker.position)
            val radius = TAP_RADIUS_DP * density
            (p.x - x) * (p.x - x) + (p.y - y) * (p.y - y) <= radius * radius
        }
        if (hit != null) {
            // When the listener is absent or returns false, only the info window opens here. The
            // Maps SDK's default also moves the camera to the marker.
            if (markerClickListener?.onMarkerClick(hit) != true) showInfoWindow(hit)
        } else {
            infoWindowMarker = null
            invalidate()
            mapClickListener?.onMapClick(fromScreen(x, y))
        }
    }

    /** The camera that shows the bounds as large as fits inside the padded view, minus padding pixels. */
    internal fun cameraForBounds(bounds: LatLngBounds, padding: Int): CameraPosition {
        check(view.width > 0 && view.height > 0) { "Map size can't be 0. Most likely, layout has not yet occurred for the map view." }
        val width = (view.width - paddingLeft - paddingRight - 2 * padding).coerceAtLeast(1)
        val height = (view.height - paddingTop - paddingBottom - 2 * padding).coerceAtLeast(1)
        val west = toWorldX(bounds.southwest)
        val east = toWorldX(bounds.northeast)
        val north = toWorldY(bounds.northeast)
        val south = toWorldY(bounds.southwest)
        val spanX = east - west
        val spanY = south - north
        val tile = TILE_DP * density
        val zoom = when {
            spanX <= 0.0 && spanY <= 0.0 -> maxZoom.toDouble()
            spanX <= 0.0 -> log2(height / (spanY * tile))
            spanY <= 0.0 -> log2(width / (spanX * tile))
            else -> min(log2(width / (spanX * tile)), log2(height / (spanY * tile)))
        }
        return CameraPosition(fromWorld((west + east) / 2, (north + south) / 2), zoom.toFloat(), camera.tilt, camera.bearing)
    }

    internal fun draw(canvas: Canvas) {
        // A flat land colour takes the place of map tiles, so no roads, labels or water appear,
        // unlike the Maps SDK.
        canvas.drawColor(LAND_COLOR)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        for (line in polylines) {
            if (line.points.isEmpty()) continue
            val path = Path()
            line.points.forEachIndexed { i, point ->
                val p = toScreen(point)
                if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y)
            }
            paint.color = line.color
            paint.strokeWidth = line.width
            canvas.drawPath(path, paint)
        }
        paint.style = Paint.Style.FILL
        myLocation?.takeIf { isMyLocationEnabled }?.let { location ->
            val p = toScreen(LatLng(location.latitude, location.longitude))
            paint.color = MY_LOCATION_COLOR
            canvas.drawCircle(p.x, p.y, MY_LOCATION_RADIUS_DP * density, paint)
        }
        for (marker in markers) {
            val p = toScreen(marker.position)
            val bitmap = marker.icon?.bitmap(view.context)
            canvas.save()
            canvas.rotate(marker.rotation, p.x, p.y)
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, p.x - marker.anchorU * bitmap.width, p.y - marker.anchorV * bitmap.height, null)
            } else {
                paint.color = Color.RED
                canvas.drawCircle(p.x, p.y, TAP_RADIUS_DP * density / 2, paint)
            }
            canvas.restore()
        }
        infoWindowMarker?.let { marker -> drawInfoWindow(canvas, marker) }
    }

    private fun drawInfoWindow(canvas: Canvas, marker: Marker) {
        // With no adapter nothing is drawn here, where the Maps SDK shows its default window with
        // the marker's title and snippet. Contents from getInfoContents are also drawn without the
        // default frame that the SDK puts around them.
        val adapter = infoWindowAdapter ?: return
        val window = adapter.getInfoWindow(marker) ?: adapter.getInfoContents(marker) ?: return
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        window.measure(unspecified, unspecified)
        window.layout(0, 0, window.measuredWidth, window.measuredHeight)
        val p = toScreen(marker.position)
        val iconHeight = marker.icon?.bitmap(view.context)?.height ?: 0
        canvas.save()
        canvas.translate(p.x - window.measuredWidth / 2f, p.y - marker.anchorV * iconHeight - window.measuredHeight)
        window.draw(canvas)
        canvas.restore()
    }

    private fun setCamera(position: CameraPosition) {
        camera = position.copy(zoom = position.zoom.coerceIn(MIN_ZOOM, maxZoom))
        moveListener?.onCameraMove()
        invalidate()
    }

    private fun scheduleIdle() {
        handler.removeCallbacks(idle)
        handler.post(idle)
    }

    private fun cancelAnimation() {
        val (step, callback) = animation ?: return
        animation = null
        handler.removeCallbacks(step)
        callback?.onCancel()
        moveCanceledListener?.onCameraMoveCanceled()
    }

    private fun fireLoaded() {
        val callback = loadedCallback ?: return
        loadedCallback = null
        callback.onMapLoaded()
    }

    private fun updateLocationSource() {
        val source = locationSource ?: return
        if (isMyLocationEnabled && !isLocationSourceActive) {
            isLocationSourceActive = true
            source.activate { location ->
                myLocation = location
                invalidate()
            }
        } else if (!isMyLocationEnabled && isLocationSourceActive) {
            isLocationSourceActive = false
            source.deactivate()
        }
    }

    private fun visibleBounds(): LatLngBounds {
        if (view.width == 0 || view.height == 0) return LatLngBounds(camera.target, camera.target)
        return LatLngBounds.Builder()
            .include(fromScreen(0f, view.height.toFloat()))
            .include(fromScreen(view.width.toFloat(), 0f))
            .build()
    }

    /** Screen point of the camera target: the middle of the padded area. */
    private fun centerX() = paddingLeft + (view.width - paddingLeft - paddingRight) / 2f
    private fun centerY() = paddingTop + (view.height - paddingTop - paddingBottom) / 2f

    private fun worldSize(zoom: Float): Double = TILE_DP * density * 2.0.pow(zoom.toDouble())

    /**
     * Camera tilt and bearing play no part in this projection, so a tilted or rotated camera still
     * draws flat and north-up, unlike the Maps SDK.
     */
    private fun toScreen(latLng: LatLng): PointF {
        val world = worldSize(camera.zoom)
        return PointF(
            (centerX() + (toWorldX(latLng) - toWorldX(camera.target)) * world).toFloat(),
            (centerY() + (toWorldY(latLng) - toWorldY(camera.target)) * world).toFloat())
    }

    private fun fromScreen(x: Float, y: Float): LatLng {
        val world = worldSize(camera.zoom)
        return fromWorld(toWorldX(camera.target) + (x - centerX()) / world, toWorldY(camera.target) + (y - centerY()) / world)
    }

    private fun toWorldX(latLng: LatLng): Double = (latLng.longitude + 180.0) / 360.0

    private fun toWorldY(latLng: LatLng): Double {
        val s = sin(latLng.latitude * PI / 180.0).coerceIn(-0.9999, 0.9999)
        return 0.5 - ln((1 + s) / (1 - s)) / (4 * PI)
    }

    private fun fromWorld(x: Double, y: Double): LatLng {
        val latitude = 90.0 - 360.0 * atan(exp((y.coerceIn(0.0, 1.0) - 0.5) * 2 * PI)) / PI
        val longitude = ((x * 360.0 - 180.0) + 540.0) % 360.0 - 180.0
        return LatLng(latitude, longitude)
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1

        private const val REASON_GESTURE = 1
        private const val REASON_DEVELOPER_ANIMATION = 3
        private const val MIN_ZOOM = 2f
        private const val MAX_ZOOM = 21f
        private const val TILE_DP = 256.0
        private const val TAP_RADIUS_DP = 24f
        private const val MY_LOCATION_RADIUS_DP = 8f
        private const val LAND_COLOR = 0xffe8e4dc.toInt()
        private const val MY_LOCATION_COLOR = 0xff4285f4.toInt()
    }
}
