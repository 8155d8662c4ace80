/*
 * Wraps a GoogleMap in a fragment that draws a pickup marker A, an optional marker B, a taxi
 * marker and route polylines. It keeps the camera on the GPS position while following is on, and
 * reports camera and location changes to a MapUpdateListener. Work that needs the map goes through
 * executeWhenReady. That queue is drained only once onMapReady has stored mMap and the view has
 * had its first layout, whichever happens second. Actions that fail then are retried from
 * pendingOnReadyAndRendered when the map reports it has loaded. The host must call onAttach before
 * onMapReady, because registerForLocationUpdates needs the activity scope, and must call
 * initFromActivity before any camera change is reported or any marker or polyline is coloured.
 */
package dk.pelvezo.androidbooking.map

import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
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
import dk.pelvezo.androidbooking.activity.ActivityLogger
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagActivity
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagMap
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.application.injection.CoordinatorComponent
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.configuration.MarkerDef
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.appFromContext
import dk.pelvezo.androidbooking.extensions.resToDimens
import dk.pelvezo.androidbooking.extensions.resToDrawable
import dk.pelvezo.androidbooking.extensions.toBitmapDescriptor
import dk.pelvezo.androidbooking.gui.viewmodel.colorScheme.CentralColorRegistry
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.clone
import dk.pelvezo.androidbooking.model.toGpsLocation
import dk.pelvezo.androidbooking.model.toLatLng
import dk.pelvezo.androidbooking.model.toLocation
import dk.pelvezo.androidbooking.model.angleToOther
import dk.pelvezo.androidbooking.service.bitmapMemoryCache.BitmapMemoryCache
import dk.pelvezo.androidbooking.service.location.GpsLocationService
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.mutableLazy

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Serves as its own map click listener, as the location source for the map's my-location layer and
 * as the callback passed to getMapAsync.
 */
@Suppress("INFERRED_TYPE_VARIABLE_INTO_EMPTY_INTERSECTION_WARNING", "INAPPLICABLE_JVM_NAME", "MemberVisibilityCanBePrivate")
class Map : SupportMapFragment(), GoogleMap.OnMapClickListener, LocationSource, OnMapReadyCallback, MapBooking, MapService {
    /**
     * Set in onAttach and cleared in onDestroy; registerForLocationUpdates throws if it is still
     * null.
     */
    private var activity: AppCompatActivity? = null
    /**
     * Assigned only in initFromActivity, by casting the CoordinatorComponent passed in; a
     * component of another type makes that cast throw.
     */
    lateinit var activityComponent: ActRootComponent
    /**
     * Taken from the activity, not the fragment, so the location collectors follow the activity's
     * resumed state.
     */
    private lateinit var activityLifecycleScope: LifecycleCoroutineScope
    /**
     * Created in onCreate; onMapReady and onDestroy both use it, so they depend on onCreate having
     * run.
     */
    lateinit var activityLogger: ActivityLogger
    /**
     * Assigned in initFromActivity; the polyline colour and marker tint getters read it, so
     * markers or polylines added before that call throw.
     */
    private lateinit var colorSchemeRegistry: CentralColorRegistry

    /**
     * Registered in onMapReady, but taps on the map have no effect.
     */
    override fun onMapClick(latLng: LatLng) {
        //Not implemented
    }

    /**
     * Assigned in onMapReady; every access is guarded by isMapAvailable, directly or through
     * executeWhenReady.
     */
    internal lateinit var mMap: GoogleMap
    /**
     * True from onMapReady until onDestroy; camera updates are silently dropped while it is false.
     */
    internal var isMapAvailable = false
    /**
     * Set in onDestroy; after that onMapReady throws, and location and map-loaded callbacks are
     * ignored.
     */
    private var isMapDestroyed = false
    /**
     * Set once, by the one-shot layout listener in onViewCreated.
     */
    private var isLaidOut = false
    /**
     * Gates onCameraChange and the location reports in onLocationChanged, since mapUpdateListener
     * exists only after initFromActivity.
     */
    private var isMapInitializedFromActivity = false
    /**
     * Set by OnLoadedCallback. Camera animation and the animated centre-view translation are used
     * only once this is true.
     */
    private var isMapLoaded = false

    private var mPaused = false
    /**
     * True while an animated camera update runs. It lengthens the adjustToCenter delay and is
     * passed on to mapUpdateListener.
     */
    private var mapBusyAnimating = false
    /**
     * Padding values last pushed to the map. The setPadding methods compare against them to
     * reapply padding even when the requested value is unchanged.
     */
    private var paddingBottomApplied: Int = 0
    private var paddingTopApplied: Int = 0
    /**
     * Read from a dimension in initFromActivity and zero before that; doPadding and
     * adjustMapCenter subtract it from the requested bottom padding.
     */
    private var topShadowHackMinusBottomPadding: Int = 0
    /**
     * Last camera position seen by onCameraChange; unlockMap replays it.
     */
    private var position: CameraPosition? = null
    private var searchERROR: Boolean = false

    @Volatile
    private var isGetMyAddressRequestRunning = false


    /**
     * Resolved on first use through requireContext, so it must first be read while the fragment is
     * attached; the other lazy services chain through it.
     */
    private val app: AppComponent by lazy { requireContext().appFromContext() }
    private val appLog: AppLog by lazy { app.appLog }
    internal val gpsLocationService: GpsLocationService by lazy { app.gpsLocationService }
    private val bitmapMemoryCache: BitmapMemoryCache by lazy { app.bitmapMemoryCache }

    /**
     * Pixel paddings: markerPadding picks the taxi or non-taxi value for newLatLngBounds, and the
     * minimum is added when room is made above marker A.
     */
    private val markerPaddingWithTaxi = resToDimens(R.dimen.marker_padding_with_taxi).toInt()
    private val markerPaddingWithoutTaxi = resToDimens(R.dimen.marker_padding_booking_building).toInt()
    private val markerPaddingMinimum = resToDimens(R.dimen.marker_padding_minimum).toInt()

    /**
     * Read on every access, so each new polyline uses the colour scheme current at that moment;
     * marker icons are tinted with the same background colour.
     */
    private val mapPolylineColor: Int
        get() = colorSchemeRegistry.colors.mapElements.background

    private val mapIconColorTint: Int
        get() = colorSchemeRegistry.colors.mapElements.background

    private val mapPolylineWidth = resToDimens(R.dimen.map_polyline_width)

    /**
     * Current translationY of the centre view, equal to half the difference between the top
     * padding and the shadow-adjusted bottom padding.
     */
    private var mapCenterPos: Float = 0.0f //0 => half distance from padding top and bottom
    /**
     * The view from initFromActivity; while it is null, adjustMapCenter does nothing.
     */
    private var mapCenter: View? = null

    /**
     * Requested bottom padding. doPadding gives the map this value minus
     * topShadowHackMinusBottomPadding.
     */
    override var paddingBottom: Int = 0 //own padding (the one we would like to have)

    override var paddingTop: Int = 0

    /**
     * Used once by doPadding when the camera is not following GPS and setBounds made no change,
     * then cleared.
     */
    override var wantedCenter: LatLng? = null

    override val isPaused: Boolean
        get() = mPaused

    /**
     * While true, onCameraChange does not copy the camera zoom into zoom. The first user scroll or
     * marker update ends this.
     */
    private var initialForceDefaultZoom = true

    /**
     * Listener from the map's my-location layer, set by activate and cleared by deactivate or
     * onDestroy.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Seeded on first read from the service's current location, which must be non-null then or the
     * !! throws; afterwards onLocationChanged replaces it.
     */
    private var mLocation: Location by mutableLazy { gpsLocationService.currentLocation!! }

    /**
     * Zoom used for recentring and single-marker zooms. A NaN assignment is logged and the
     * previous value is kept.
     */
    override var zoom = defaultZoom
        set(value) {
            if (value.isNaN()) {
                appLog.warn(LogSubTagMap.UpdateCamera, AppLogReportException("Zoom set to Nan - fixed but should not happen"))
                return
            }
            field = value
        }
    /**
     * Compared with the camera zoom in onCameraChange to detect a zoom change while following.
     */
    private var lastZoom: Float = defaultZoom
    /**
     * True only until the first followed location, so the first jump to it is immediate and later
     * ones animate.
     */
    private var move = true
    /**
     * Holds the animation fallback timer and adjustToCenter; created with the constructing
     * thread's looper.
     */
    private var animateHandler = Handler()

    //Markers
    private var markerA: Marker? = null
    /**
     * Markers stay null until set; setBounds does nothing while markerA is null.
     */
    private var markerB: Marker? = null
    private var markerTaxi: Marker? = null
    /**
     * Filled by executeWhenReady and addPolyline while the map is unavailable or not yet laid out,
     * and drained in insertion order.
     */
    private val pendingOnAvailableBeforeRendering: MutableList<() -> Unit> = mutableListOf()
    /**
     * Run once from onMapLoaded; it collects queued actions that threw and moveCamera calls that
     * failed before loading.
     */
    private val pendingOnReadyAndRendered: MutableList<() -> Unit> = mutableListOf()
    /**
     * Assigned in initFromActivity; used only after isMapInitializedFromActivity is set.
     */
    private lateinit var mapUpdateListener: MapUpdateListener

    /**
     * Disabling MapGesture also makes geocode false, so camera moves are no longer reported until
     * unlockMap.
     */
    override fun lockMap() {
        trackAndFollowGps = false
        MapGesture.enabled = false
    }

    /**
     * geocode is read before gestures are re-enabled, and the stored position is replayed only if
     * gestures were off. During that replay onCameraChange still sees geocode as false.
     */
    override fun unlockMap(followGps: Boolean) {
        val doGeocode = geocode
        position?.let {
            if (!doGeocode) {
                onCameraChange(it)
            }
        }
        unlockMapNoCameraChange(followGps)
    }

    /**
     * Setting trackAndFollowGps to true also resets zoom to defaultZoom and recentres on the last
     * location through its setter.
     */
    override fun unlockMapNoCameraChange(followGps: Boolean) {
        MapGesture.enabled = true
        trackAndFollowGps = followGps
    }

    /**
     * The layout listener removes itself on the first layout. onMapReady also drains the queue, so
     * whichever of the two comes second runs the deferred actions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                view.removeOnLayoutChangeListener(this)
                isLaidOut = true
                executePendingActions()
            }
        })
    }

    //region Construction
    private val idMap: Int = idGenerator++

    fun initFromActivity(activityComponent: CoordinatorComponent, mapCenterView: View, updateListener: MapUpdateListener) {
        // Sets the flag first, then reads the shadow offset before setMapCenterView, so the centre
        // view is placed with the padding already known.
        isMapInitializedFromActivity = true
        topShadowHackMinusBottomPadding = activityComponent.resources.getDimension(R.dimen.main_card_transparent_top_shadow_hack).toInt()
        mapUpdateListener = updateListener
        this.activityComponent = activityComponent as ActRootComponent
        colorSchemeRegistry = activityComponent.colorSchemeRegistry
        setMapCenterView(mapCenterView)
    }

    /**
     * Casts the host to AppCompatActivity, which throws for any other activity type.
     */
    @Deprecated("deprecated in parent")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (DO_LOG)
            Log.d(TAG, "onAttach()")
        this.activity = activity as AppCompatActivity
        activityLifecycleScope = this.activity!!.lifecycleScope
    }

    /**
     * Creates the logger the later lifecycle callbacks need and resets the request, animation and
     * padding state to its starting values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityLogger = ActivityLogger(app, idMap, TAG, LogTag.Map)
        mapBusyAnimating = false
        wantedCenter = null
        searchERROR = false
        isGetMyAddressRequestRunning = false
        paddingBottom = 0
        paddingTop = 0
    }

    /**
     * Registers this as the OnMapReadyCallback; onMapReady is where the map becomes usable.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        getMapAsync(this)
        return view
    }

    /**
     * Records the applied padding before pushing it, so the setPadding methods can tell whether
     * the map already has it. Unlike doPadding, this call does not subtract the shadow offset from
     * the bottom padding.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        if (isMapDestroyed) throw IllegalStateException("Already destroyed")
        if (DO_LOG)
            Log.d(TAG, "onMapReady() called with: googleMap = [$googleMap], with paddingBottom=$paddingBottom")

        activityLogger.logLifeCycle("onMapReady ${toStringViewSize()}")

        val mapStyleHelper = MapStyleHelper(app)
        mapStyleHelper.setStyle(googleMap)

        isMapAvailable = true
        mMap = googleMap

        paddingBottomApplied = paddingBottom
        paddingTopApplied = paddingTop

        googleMap.setPadding(0, paddingTop, 0, paddingBottom)
        val uix = googleMap.uiSettings

        uix.setMyLocationButtonEnabled(false)
        // Enabling the my-location layer throws SecurityException without permission; the status
        // collector in registerForLocationUpdates can switch it on later.
        try {
            googleMap.isMyLocationEnabled = gpsLocationService.isLocationServicesEnabledAndPermissionGranted()
        } catch (e: SecurityException) {
            appLog.error(LogSubTagMap.Initialization, AppLogReportException("Location permission granted but got error", e))
        }

        googleMap.isBuildingsEnabled = false
        googleMap.isIndoorEnabled = false

        // Caps zoom at 18; setBounds treats anything above 17.5 as zoomed in.
        googleMap.setMaxZoomPreference(18.0f)

        googleMap.setOnMapClickListener(this)

        googleMap.setOnCameraMoveStartedListener { i ->
            if (DO_LOG)
                Log.w(TAG, "OnCameraMoveStartedListener " + googleMap.cameraPosition)
        }

        googleMap.setOnCameraMoveListener {
            if (DO_LOG)
                Log.w(TAG, "OnCameraMoveListener " + googleMap.cameraPosition)
        }

        // Only the idle event feeds onCameraChange, so listeners hear about a camera move once it
        // has stopped, not on each frame.
        googleMap.setOnCameraIdleListener {
            if (DO_LOG)
                Log.w(TAG, "OnCameraIdleListener " + googleMap.cameraPosition)
            onCameraChange(googleMap.cameraPosition)
        }

        googleMap.setOnCameraMoveCanceledListener {
            if (DO_LOG)
                Log.w(TAG, "OnCameraMoveCanceledListener " + googleMap.cameraPosition)
        }

        // Makes the map call activate and deactivate; its blue dot then shows the locations
        // forwarded from onLocationChanged.
        googleMap.setLocationSource(this)

        googleMap.setInfoWindowAdapter(MarkerInfoAdapter(requireActivity()))

        // Returning false keeps the map's default marker click handling, which shows the info
        // window and centres on the marker.
        googleMap.setOnMarkerClickListener {
            false
        }

        // The loaded callback sets isMapLoaded and runs pendingOnReadyAndRendered.
        googleMap.setOnMapLoadedCallback(OnLoadedCallback())

        // registerForLocationUpdates checks isMapAvailable, so it must come after that flag is set
        // above.
        registerForLocationUpdates()
        executePendingActions()
    }
    //endregion Construction

    //region Geocode
    //region Set New Map CameraPosition
    @Synchronized
    private fun updateCamera(cameraPosition: CameraPosition, animate: Boolean) {
        // Defers the update until the map is available and laid out; the call inside then runs
        // immediately.
        executeWhenReady {
            updateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), animate)
        }
    }

    /**
     * Animates over 900 ms only when the map has loaded; otherwise it moves at once. If
     * isMapAvailable is false, the update is dropped without a log.
     */
    @Synchronized
    private fun updateCamera(cameraUpdate: CameraUpdate, animate: Boolean) {
        if (DO_LOG)
            Log.d(TAG, "updateCamera() called with: cameraUpdate = [$cameraUpdate], animate = [$animate] when mMap=$mMap, paddingBottomApplied=$paddingBottomApplied")

        // Local copies, so the trace and the branch below use the same snapshot of the flags.
        val isMapAvailable = this.isMapAvailable
        val isMapLoaded = this.isMapLoaded
        if (DO_APPLOG_EXTRA) activityLogger.trace(LogSubTagActivity.Map, "updateCamera - mapBusy=$mapBusyAnimating, animate=$animate, isMapAvailable=$isMapAvailable, isMapLoaded=$isMapLoaded")
        if (isMapAvailable) {
            if (animate && isMapLoaded) {
                mapBusyAnimating = true
                // The 1200 ms fallback outlasts the 900 ms animation. Because onCancel is empty, a
                // cancelled animation is cleared only by this timer.
                animateHandler.postDelayed({ animateFinished() }, 1200)
                try {
                    mMap.animateCamera(cameraUpdate, 900, animateCallback)
                } catch (e: Exception) {
                    appLog.warn(LogSubTagMap.UpdateCamera, AppLogReportException("Failed to animate camera ${view?.height}, paddingTop=$paddingTopApplied, paddingBottom=$paddingBottomApplied", e))
                }
            } else {
                appLog.trace(LogSubTagMap.UpdateCamera, "updateCamera: ${view?.height}")
                try {
                    mMap.moveCamera(cameraUpdate)
                    // An immediate move ends any running animation, so the busy state is cleared
                    // together with the pending animateFinished fallback.
                    animateFinished()

                } catch (e: Exception) {
                    val msg = "View height=${view?.height}, paddingTop=$paddingTopApplied, paddingBottom=$paddingBottomApplied"
                    // Before loading, the same update is queued for onMapLoaded. After loading,
                    // the failure is only logged.
                    if (isMapLoaded) {
                        appLog.warn(LogSubTagMap.UpdateCamera, AppLogReportException("Failed to move camera and map is finished loading (and rendering). $msg", e))
                    } else {
                        appLog.info(LogSubTagMap.UpdateCamera, AppLogReportException("moveCamera failed but map isn't loaded yet. We just schedule move. $msg", e)) //Not an exception now we schedule for when loaded
                        pendingOnReadyAndRendered.add { updateCamera(cameraUpdate, animate) }
                    }

                }
            }
        }
    }

    /**
     * Animated jump to the last known location at the current zoom.
     */
    override fun gotoMyLocation() {
        doGotoLocation(mLocation, true)
    }

    private fun doGotoLocation(location: Location, animated: Boolean) {
        doGotoLocation(location.toLatLng(), animated)
    }

    /**
     * Keeps the current zoom and resets bearing and tilt to zero.
     */
    private fun doGotoLocation(location: LatLng, animated: Boolean) {
        if (DO_LOG)
            Log.d(TAG, "doGotoLocation: location=$location, animated=$animated")
        updateCamera(CameraPosition(location, zoom, 0f, 0f), animated)
    }

    override fun setLocation(location: GpsLocation) {
        AssertThread.ui()
        if (DO_LOG)
            Log.d(TAG, "setLocation() called with: location = [$location]")
        trackAndFollowGps = false // Avoid camera snapping back to gps location
        // Uses defaultZoom for this one move but leaves the zoom field unchanged; onCameraChange
        // may adopt the new zoom once the camera idles.
        updateCamera(CameraPosition(LatLng(location.latitude.toDouble(), location.longitude.toDouble()), defaultZoom, 0f, 0f), true)
    }

    /**
     * Last location from onLocationChanged, or the lazy seed if none has arrived.
     */
    override val location: Location
        get() = mLocation

    /**
     * Returns false when markerA is null, when called from doPadding in the taxi-forced or A-only
     * cases, and when zoomed past 17.5 with the taxi visible. In every other path it issues one
     * animated camera update and returns true. Whenever markerA exists, it first pushes the full
     * top and bottom padding to the map.
     */
    private fun setBounds(fromSetPadding: Boolean): Boolean { //Return true if it has set a new updateCamera position

        // Animated zoom to one marker at the current zoom value.
        fun zoomToMarker(marker: Marker) {
            updateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, zoom), true)
        }

        return markerA?.let { markerA ->
            val markerB = markerB //local val to keep smart cast
            val markerTaxi = markerTaxi
            mMap.setPadding(0, paddingTop, 0, paddingBottom)
            when {
                // A forced taxi centre takes priority over every bounds fit, even when marker B
                // exists.
                markerTaxi != null && forceCenterOnTaxi -> {
                    if (fromSetPadding) return false
                    zoomToMarker(markerTaxi)
                }
                markerB == null && markerTaxi == null -> {
                    if (fromSetPadding) return false
                    zoomToMarker(markerA)
                }
                else -> {
                    // Fits a bounds box around the chosen markers and every polyline point, with
                    // markerPadding pixels of margin.
                    val builder = LatLngBounds.Builder()
                    var markerAInBounds = true
                    var markerBInBounds = markerB != null
                    var forceUpdateCamera = false
                    if (markerTaxi != null) {
                        // Above 17.5, with the taxi already inside the visible region, the camera
                        // is left as it is so a close-up is not disturbed.
                        if (mMap.cameraPosition.zoom > 17.5f) {  //Avoid updating camera when zoomed in and taxi is on screen
                            val latLngBounds = mMap.projection.visibleRegion.latLngBounds
                            if (latLngBounds.contains(markerTaxi.position)) {
                                return false
                            }
                        }
                        val myLocation = mLocation
                        // With location available, the user's distance to A chooses the points. At
                        // 100 m, B is left out and the fit covers A and the taxi. At 1 km with B
                        // present, A is left out and the fit covers B and the taxi. Between 150 m
                        // and 800 m, both are kept.
                        if (gpsLocationService.isLocationServicesEnabledAndPermissionGranted()) {
                            val locationA = markerA.position.toLocation()
                            val distA = myLocation.distanceTo(locationA)
                            when {
                                distA < 150f -> markerBInBounds = false //We are close to markerA so leave out markerB
                                distA > 800f && markerBInBounds -> markerAInBounds = false //Hide markerA when we are far from it and there is markerB
                            }
                        }
                    }
                    // forceUpdateCamera becomes true only when A is in the box, so only then is
                    // extra room made for A's icon.
                    if (markerAInBounds) {
                        builder.include(markerA.position)
                        forceUpdateCamera = true
                    }

                    if (markerBInBounds) markerB?.let { m -> builder.include(m.position) }
                    markerTaxi?.let { m -> builder.include(m.position) }
                    allPolylines.flatMap { p -> p.points }.forEach { latLng -> builder.include(latLng) }
                    if (forceUpdateCamera) {
                        //Insert an extra point above markerA to make room for the marker icon
                        val latLngBounds = builder.build()
                        // Height in pixels of the area between the paddings, which is where the
                        // bounds will be fitted.
                        val viewHeight = requireView().height - paddingTop - paddingBottom
                        val heightMapWorld = latLngBounds.northeast.latitude - latLngBounds.southwest.latitude
                        // Zero when every point shares one latitude; then no extra point is added.
                        if (heightMapWorld > 0) {
                            val mapZoom = BookingConstants.Drawable.map.mapMarkerA
                            val mapIcon = resToDrawable(mapZoom.res)
                            // Example: a 100 px icon with anchorY 1, markerPadding 60 and minimum
                            // 10 needs 100 - 60 + 10 = 50 px. On a 1000 px area that is 0.05, so a
                            // 0.02° tall box gets a point 0.001° above A. The viewHeight > 200
                            // check skips this on small views.
                            if (viewHeight > mapIcon.intrinsicHeight * 2) { //Only account for offset if the map view is big enough
                                val bottomBelowMarkerPx = mapIcon.intrinsicHeight * mapZoom.anchorY - markerPadding + markerPaddingMinimum //Calc extra padding we need, when setting padding on map
                                val bottomBelowMarker = 1f * bottomBelowMarkerPx / viewHeight
                                val worldHeightToAddInMarkerAPosition = heightMapWorld * bottomBelowMarker
                                val worldExtraPos = LatLng(markerA.position.latitude + worldHeightToAddInMarkerAPosition, markerA.position.longitude)
                                builder.include(worldExtraPos)
                            }
                        }
                    }

                    // Built again so the extra point above A is part of the final box.
                    val latLngBounds = builder.build()

                    updateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, markerPadding), true)
                }
            }
            true
        } ?: false
    }

    /**
     * Uses the wider taxi padding whenever a taxi marker exists.
     */
    private val markerPadding: Int
        get() {
            return if (markerTaxi != null) {
                markerPaddingWithTaxi
            } else {
                markerPaddingWithoutTaxi
            }
        }
    //endregion Set New Map CameraPosition

    override fun onDestroyView() {
        super.onDestroyView()
        if (DO_LOG)
            Log.d(TAG, "onDestroyView()")
    }

    /**
     * Logs before super, then marks the map as destroyed so late callbacks are ignored. It cancels
     * the location collectors and drops every pending handler runnable. mMap is cleared only if it
     * was ever assigned.
     */
    override fun onDestroy() {
        activityLogger.logLifeCycle("onDestroy")
        super.onDestroy()
        isMapDestroyed = true
        gpsLocationListener?.cancel()
        animateHandler.removeCallbacksAndMessages(null)
        if (isMapAvailable) mMap.clear()
        isMapAvailable = false
        isMapLoaded = false
        markerA = null
        markerB = null
        markerTaxi = null
        wantedCenter = null
        activity = null
        mListener = null
        position = null
        mapCenter = null
    }

    /**
     * Does nothing after destroy. Removing all handler callbacks also drops a scheduled
     * adjustToCenter, not only the fallback timer.
     */
    @Synchronized
    private fun animateFinished() {
        if (!isMapDestroyed) {
            if (DO_LOG)
                Log.d(TAG, "animateFinished()")
            mapBusyAnimating = false
            clearAnimateHandlerCallbacks()
        }
    }

    private fun clearAnimateHandlerCallbacks() {
        animateHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Deferred until ready. The camera target is captured before the padding changes, so the
     * fallback recentre keeps the same target inside the new padding.
     */
    @Synchronized
    private fun doPadding(updateCamera: Boolean, animated: Boolean) {
        executeWhenReady {
            if (DO_LOG)
                Log.d(TAG, "doPadding(updateCamera=$updateCamera, animated=$animated, location=$mLocation, when paddingBottom/top=$paddingBottom,$paddingTop) => Executed now")
            val region = mMap.cameraPosition
            paddingBottomApplied = paddingBottom
            paddingTopApplied = paddingTop
            adjustMapCenter()
            applyPaddingWithLog(0, paddingTop, 0, paddingBottom - topShadowHackMinusBottomPadding, "updateCamera: $updateCamera, animated: $animated, height=${view?.height}")

            // setBounds(true) may already have moved the camera; the recentre branch runs only
            // when it did not.
            if (!setBounds(true)) {
                if (updateCamera) {
                    val wantedCenter = this.wantedCenter
                    // Following GPS wins over wantedCenter, and wantedCenter is cleared whichever
                    // branch ran, as long as updateCamera was requested.
                    if (trackAndFollowGps) {
                        this.onLocationChanged(mLocation, false)
                    } else if (wantedCenter != null) {
                        doGotoLocation(wantedCenter, animated)
                        updateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(wantedCenter, zoom, 0f, 0f)), animated)
                    } else {
                        // newLatLng keeps the current zoom and only re-centres the previous
                        // target.
                        updateCamera(CameraUpdateFactory.newLatLng(region.target), animated)
                    }
                    this.wantedCenter = null
                }
            }
        }
    }

    private fun applyPaddingWithLog(left: Int, top: Int, right: Int, bottom: Int, info: String) {
        appLog.trace(LogSubTagMap.SizeAndPadding, "doPadding: $left,$top - $right,$bottom - $info")
        mMap.setPadding(left, top, right, bottom)
    }

    /**
     * Same condition that executeWhenReady checks.
     */
    private val isMapReadyForCameraChange: Boolean
        get() = isMapAvailable && isLaidOut

    /**
     * Runs the action at once when ready; otherwise queues it, and queued actions later run in the
     * order they were added.
     */
    private fun executeWhenReady(action: () -> Unit) {
        if (isMapAvailable && isLaidOut) {
            action()
        } else {
            pendingOnAvailableBeforeRendering.add(action)
        }
    }

    /**
     * Called from both the layout listener and onMapReady; it does nothing until both conditions
     * hold. A zero-sized view is only logged, and the actions still run.
     */
    private fun executePendingActions() {
        //execute on layout complete

        if (isMapAvailable && isLaidOut) {
            activityLogger.logLifeCycle("OnLayout executePendingActionsOnViewLayout ${toStringViewSize()}")
            val view = view
            if (view == null || view.width == 0 || view.height == 0)
                appLog.error(LogSubTagMap.Initialization, "Map view ${if (view != null) "!= null" else " is null"} has zero size or is null, ${toStringViewSize()}")
            // Copies and clears the queue before running it, so the list is not changed during
            // iteration. An action that throws is requeued for onMapLoaded.
            pendingOnAvailableBeforeRendering.toList().let {
                pendingOnAvailableBeforeRendering.clear()
                it.forEach {
                    try {
                        it()
                    } catch (e: Exception) {
                        appLog.warn(LogSubTagMap.Initialization, AppLogReportException("Failed action on executePendingActions", e))
                        pendingOnReadyAndRendered.add(it) //Retry when the map is loaded
                    }
                }
            }
        }
    }

    private fun toStringViewSize() = view?.let { v -> "view size ${v.width}x${v.height}" } ?: "view null"
    //endregion Geocode

    //region CameraPosition onChange
    private fun onCameraChange(pos: CameraPosition) {
        // Acts only after initFromActivity. It reports to mapUpdateListener only when gestures are
        // on and GPS following is off; while following, reports come from onLocationChanged
        // instead.
        if (DO_LOG)
            Log.d(TAG, "onCameraChange(): Camera=" + pos.target + ", CameraZoom=" + pos.zoom + ", track: $trackAndFollowGps, geocode: $geocode")
        if (isMapInitializedFromActivity) {
            AssertThread.ui()
            val location = pos.toGpsLocation()
            if (geocode && !trackAndFollowGps) {
                if (DO_LOG_MANAGER)
                    Log.d(TAG, "Map.onCameraChange with $location")
                mapUpdateListener.onMapLocationUpdate(location, trackAndFollowGps, mapBusyAnimating)
            }
            this.position = pos
            // While following, a zoom change reschedules one adjustToCenter: 1100 ms during an
            // animation, otherwise 400 ms, replacing any pending one.
            if (trackAndFollowGps && lastZoom != pos.zoom) {
                animateHandler.removeCallbacks(adjustToCenter)
                animateHandler.postDelayed(adjustToCenter, if (mapBusyAnimating) 1100L else 400L)
            }

            if (!initialForceDefaultZoom) {
                lastZoom = pos.zoom
                zoom = pos.zoom
            }
        }
    }

    /**
     * Animated recentre on the last location at the current zoom.
     */
    private val adjustToCenter = Runnable { doGotoLocation(mLocation, true) }

    /**
     * A user pan stops following, and from then on onCameraChange adopts the camera zoom.
     */
    override fun onMapScroll() {
        AssertThread.ui()
        trackAndFollowGps = false
        initialForceDefaultZoom = false
    }

    inner class OnLoadedCallback : GoogleMap.OnMapLoadedCallback {
        /**
         * Runs the queued actions once on load. Unlike executePendingActions, exceptions thrown by
         * them are not caught here.
         */
        override fun onMapLoaded() {
            if (!isMapDestroyed) {
                activityLogger.logLifeCycle("onMapLoaded ${toStringViewSize()}")
                isMapLoaded = true
                pendingOnReadyAndRendered.toList().let {
                    pendingOnReadyAndRendered.clear()
                    it.forEach {
                        it()
                    }
                }
            } else {
                activityLogger.logLifeCycle("onMapLoaded - but already destroyed")
            }
        }
    }

    /**
     * Stores the centre view and places it at once for the current padding.
     */
    private fun setMapCenterView(centerView: View) {
        mapCenter = centerView
        adjustMapCenter()
    }

    /**
     * Delegates with the stored paddingBottom; a null centre view makes this a no-op.
     */
    override fun adjustMapCenter() {
        val mapCenter = mapCenter ?: return
        //offset the centerView from y-center of Map
        adjustMapCenter(paddingBottom)
    }

    /**
     * Example: top 100, requested bottom 500 and shadow 20 give (100 - 480) / 2 = -190, moving the
     * view 190 px up. It animates from the old offset when the map has loaded, otherwise it jumps
     * there, and an unchanged offset does nothing.
     */
    override fun adjustMapCenter(new_paddingBottom: Int) {
        val mapCenter = mapCenter ?: return
        val paddingBottom = new_paddingBottom - topShadowHackMinusBottomPadding
        val newMapCenterPos = (paddingTop - paddingBottom) / 2f
        if (newMapCenterPos != mapCenterPos) {
            if (isMapLoaded) {
                val oa = ObjectAnimator.ofFloat(mapCenter, View.TRANSLATION_Y, mapCenterPos, newMapCenterPos)
                oa.duration = BookingConstants.ANIMATION_DURATION_MAIN
                oa.start()
                mapCenterPos = newMapCenterPos
            } else {
                mapCenterPos = newMapCenterPos
                mapCenter.translationY = newMapCenterPos
            }
        }
    }

    /**
     * Mirrors MapGesture.enabled, so lockMap and unlockMap also switch geocoding reports.
     */
    val geocode: Boolean
        get() = MapGesture.enabled

    /**
     * Must be set on the UI thread. Setting true, even when it is already true, resets both zoom
     * values to defaultZoom and recentres on the last location with doGeocode set. The field is
     * assigned before that call, so onLocationChanged already sees following as on.
     */
    override var trackAndFollowGps: Boolean = true
        set(value) {
            AssertThread.ui()
            if (value) {
                zoom = defaultZoom
                lastZoom = defaultZoom
                field = true
                onLocationChanged(mLocation, false, true)
            } else {
                field = false
            }
            trackAndFollowGpsUpdates.value = value
        }

    /**
     * Starts from the property's initial true. StateFlow skips values equal to the current one, so
     * repeated identical assignments emit nothing.
     */
    override val trackAndFollowGpsUpdates: MutableStateFlow<Boolean> = MutableStateFlow(trackAndFollowGps)
    //endregion CameraPosition onChange

    //region Markers
    override fun clearMarkers() = executeWhenReady {
        mMap.clear()
        allPolylines.clear()
        markerA = null
        markerB = null
        markerTaxi = null
    }

    /**
     * Resets the zoom field to defaultZoom before the animated move.
     */
    override fun setCameraCenter(center: LatLng) = executeWhenReady {
        zoom = defaultZoom
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(center, zoom)
        updateCamera(cameraUpdate, true)
    }

    override fun setCameraCenter(center: LatLng, zoom: Float) = executeWhenReady {
        this.zoom = zoom
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(center, zoom)
        updateCamera(cameraUpdate, true)
    }

    /**
     * Each step below is deferred through executeWhenReady, so when the map is not ready they
     * queue in order and the clear still comes before the new markers.
     */
    override fun setMarkers(markerState: MapMarkerState) {
        if (DO_LOG)
            Log.d(TAG, "setMarkers: $markerState")
        initialForceDefaultZoom = false
        clearMarkers()
        val locationA = markerState.markerA.toLatLng()

        setMarkerA(locationA)
        markerState.markerTaxi?.let { loc ->
            val taxiDirection: Float = markerState.taxiDirection?.toFloat() ?: (if (markerState.movingTowardPickupLocation == true) 0f else 180f) + loc.angleToOther(markerState.markerA)
            setMarkerTaxiAndCameraCenter(loc.toLatLng(), taxiDirection - 90)
        } ?: markerState.markerB?.let { pos ->
            setMarkerBAndCameraCenter(pos.toLatLng())
        } ?: setCameraCenter(locationA)
        markerState.polyline?.let { polyStr -> addPolylineEncoded(polyStr) }
    }

    /**
     * A null position removes the marker and returns null. An existing marker is only moved, so
     * its icon and rotation stay as first created; otherwise a new marker is added.
     */
    private fun setMarker(marker: Marker?, pos: LatLng?, anchorU: Float, anchorV: Float, bitmapDescriptor: BitmapDescriptor?, rotateDegree: Float = 0f): Marker? {
        return if (pos == null) {
            marker?.remove()
            null
        } else {
            marker?.let {
                marker.position = pos
                marker
            } ?: run {
                val mo = MarkerOptions().anchor(anchorU, anchorV)
                        .position(pos)
                        .icon(bitmapDescriptor).rotation(rotateDegree)
                mMap.addMarker(mo)
            }
        }
    }

    /**
     * Fetches the icon from the bitmap cache, tinted with the map colour, and ends the initial
     * forced default zoom.
     */
    private fun setMarkerInternal(marker: Marker?, pos: LatLng?, markerDef: MarkerDef, rotateDegree: Float = 0f): Marker? {
        initialForceDefaultZoom = false
        return bitmapMemoryCache.getBitmap(markerDef.res, mapIconColorTint)
                .let { it.toBitmapDescriptor() }
                .let { setMarker(marker, pos, markerDef.anchorX, markerDef.anchorY, it, rotateDegree) }

    }

    override fun setMarkerA(pos: LatLng) = executeWhenReady { markerA = setMarkerInternal(markerA, pos, BookingConstants.Drawable.map.mapMarkerA) }

    private fun setMarkerB(pos: LatLng?) = executeWhenReady {
        markerB = setMarkerInternal(markerB, pos, BookingConstants.Drawable.map.mapMarkerB)
    }

    override fun setMarkerBAndCameraCenter(pos: LatLng) = executeWhenReady {
        setMarkerB(pos)
        setBounds(false)
    }

    /**
     * Shows the taxi's info window after each update and then refits the camera.
     */
    override fun setMarkerTaxiAndCameraCenter(pos: LatLng, rotateDegrees: Float) = executeWhenReady {
        if (DO_LOG)
            Log.d(TAG, "map.setTaxiPosition(${pos.latitude},${pos.longitude}) - rotation: $rotateDegrees")
        markerTaxi = setMarkerInternal(markerTaxi, pos, BookingConstants.Drawable.map.mapTaxiIcon, rotateDegrees)
        markerTaxi?.showInfoWindow()
        setBounds(false)
    }

    /**
     * setBounds runs immediately rather than deferred; without markerA it returns before touching
     * mMap.
     */
    override var forceCenterOnTaxi: Boolean = false
        set(value) {
            field = value
            setBounds(false)
        }

    private var gpsLocationListener: Job? = null

    /**
     * Both collectors are suspended while the activity is not resumed and stop when onDestroy
     * cancels the job. Null locations are skipped, and the status stream only ever turns the
     * my-location layer on.
     */
    private fun registerForLocationUpdates() {
        if (DO_LOG)
            Log.d(TAG, "registerLocations")
        check(isMapAvailable)
        if (activity == null) {
            throw IllegalStateException("register called before onAttach")
        }
        gpsLocationListener = activityLifecycleScope.launchWhenResumed {

            launch {
                gpsLocationService.locationUpdates.collect { location ->
                    if (DO_LOG)
                        Log.d(TAG, "location update with trackAndFollowGps=${this@Map.trackAndFollowGps}: $location")
                    location?.let { onLocationChanged(it, true) }
                }
            }

            launch {
                gpsLocationService.locationServiceStatusUpdates.collect { locationUse ->
                    if (locationUse == true && isMapAvailable)
                        mMap.isMyLocationEnabled = true
                }
            }
        }

    }
    //endregion Markers

    //region Listeners
    override fun onLocationChanged(location: Location, gpsUpdate: Boolean, doGeocode: Boolean) {
        // Ignored after destroy. It always stores the location and forwards a clone to the map's
        // location layer. It reports to mapUpdateListener only when initialised, gestures are on,
        // following is on, and the call is a GPS update or has doGeocode set.
        if (DO_LOG)
            Log.d(TAG, "onLocationChanged() called with: location = [" + location + ", ${location.provider}" + "], gpsUpdate = [" + gpsUpdate + "]")
        if (!isMapDestroyed) {
            AssertThread.ui()

            val mapLocation: GpsLocation = location.toGpsLocation()

            if (gpsUpdate && DO_APPLOG_EXTRA)
                appLog.trace(LogSubTagMap.GPS, "GPS location update on map")

            mLocation = location
            if (isMapInitializedFromActivity && geocode) {
                if (trackAndFollowGps && (gpsUpdate || doGeocode)) {
                    if (DO_LOG_MANAGER)
                        Log.d(TAG, "Map.onLocationChanged (GPS) with $mapLocation")
                    mapUpdateListener.onMapLocationUpdate(mapLocation, trackAndFollowGps, mapBusyAnimating)
                }
            }

            if (mListener != null) {
                mListener!!.onLocationChanged(location.clone())
            }

            // The first followed location jumps there immediately; later ones animate.
            if (isMapAvailable && trackAndFollowGps) {
                doGotoLocation(location, !move)
                move = false
            }
        }
    }

    /**
     * Reapplies padding when the value changes or the applied padding differs from the requested
     * one. If nothing changed and following is on, it only recentres on the last location.
     */
    fun setPaddingTop(padding: Int, updateCamera: Boolean, animated: Boolean) {
        AssertThread.ui()
        if (DO_LOG)
            Log.v(TAG, "setPaddingTop() called with: padding = [$padding], updateCamera = [$updateCamera], animated = [$animated]")
        if (padding != paddingTop || paddingTop != paddingTopApplied || paddingBottom != paddingBottomApplied) {
            paddingTop = padding
            doPadding(updateCamera, animated)
        } else if (trackAndFollowGps) {
            onLocationChanged(mLocation, false)
        }
    }

    override fun setPaddingBottom(padding: Int, updateCamera: Boolean, animated: Boolean) {
        AssertThread.ui()
        if (DO_LOG)
            Log.v(TAG, "setPaddingBottom: $padding, animated=$animated")
        if (padding != paddingBottom || paddingTop != paddingTopApplied || paddingBottom != paddingBottomApplied) {
            paddingBottom = padding
            doPadding(updateCamera, animated)
        } else if (trackAndFollowGps) {
            onLocationChanged(mLocation, false)
        }
    }

    /**
     * Unlike the single-side setters, this does not assert the UI thread, and it does nothing when
     * both values already match what was applied.
     */
    override fun setPaddingBottomAndTop(paddingBottom: Int, paddingTop: Int, updateCamera: Boolean, animated: Boolean) {
        if (DO_LOG)
            Log.v(TAG, "setPaddingBottomAndTop(): paddingBottom/top=$paddingBottom,$paddingTop, updateCamera=$updateCamera, animated=$animated")
        if (this.paddingTop != paddingTop || this.paddingBottom != paddingBottom || paddingTop != paddingTopApplied || paddingBottom != paddingBottomApplied) {
            this.paddingBottom = paddingBottom
            this.paddingTop = paddingTop
            doPadding(updateCamera, animated)
        }
    }

    /**
     * onFinish clears the busy state; onCancel leaves it to the 1200 ms fallback in updateCamera.
     */
    var animateCallback: GoogleMap.CancelableCallback = object : GoogleMap.CancelableCallback {
        override fun onFinish() = animateFinished()

        override fun onCancel() {}
    }

    /**
     * Hands the current location to the map's layer at once; reading mLocation can trigger the
     * lazy seed.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        mListener = listener
        listener.onLocationChanged(mLocation)
    }

    override fun deactivate() {
        mListener = null
    }
    //endregion Listeners

    //region Polylines
    private val allPolylines: MutableList<Polyline> = arrayListOf()

    /**
     * Same readiness check as executeWhenReady. Each added polyline triggers a new bounds fit,
     * because setBounds includes every polyline point.
     */
    private fun addPolyline(polylineOptions: PolylineOptions) {
        if (isMapAvailable && isLaidOut) {
            if (DO_LOG)
                Log.d(TAG, ": addPolyline() called with: polylineOptions = [$polylineOptions]")
            allPolylines.add(mMap.addPolyline(polylineOptions))
            setBounds(false)
        } else {
            pendingOnAvailableBeforeRendering.add { addPolyline(polylineOptions) }
        }
    }

    override fun addPolyline(points: Iterable<LatLng>) {
        PolylineOptions()
                .width(mapPolylineWidth)
                .color(mapPolylineColor)
                .addAll(points)
                .let(::addPolyline)
    }

    /**
     * PolyUtil.decode turns the encoded polyline string into a list of LatLng points.
     */
    override fun addPolylineEncoded(encodedPolyline: String) {
        addPolyline(arrayListOf<LatLng>().apply {
            addAll(PolyUtil.decode(encodedPolyline))
        })
    }
    //endregion Polylines

    //region Snapshot
    fun snapshot(action: (Bitmap?) -> Unit) {
        // Passes null when the view is missing or has zero size; otherwise the map delivers the
        // bitmap asynchronously.
        executeWhenReady { //Snapshot fails if view size is zero, so wait for laid out
            if (view == null || view!!.width == 0 || view!!.height == 0) {
                action(null)
            } else {
                mMap.snapshot { action(it) }
            }
        }
    }
    //endregion Snapshot

    interface MapUpdateListener {
        /**
         * Called from onCameraChange after a user-driven move and from onLocationChanged while
         * following GPS.
         */
        fun onMapLocationUpdate(mapLocation: GpsLocation, isTrackingGps: Boolean, isMapAnimating: Boolean)
    }

    /**
     * idGenerator is shared by all instances, so each Map gets a distinct idMap for its logger.
     */
    companion object {
        private const val TAG = "Map"
        const val defaultZoom = 15.0f
        private var idGenerator: Int = 0

        //Logging
        private val DO_APPLOG_EXTRA = false
        internal val DO_LOG = false
        /**
         * Gates the manager-level debug logs on the app's debug setting; the other two flags are
         * fixed off.
         */
        private val DO_LOG_MANAGER = DEBUG.LOG_DEBUG
    }
}
