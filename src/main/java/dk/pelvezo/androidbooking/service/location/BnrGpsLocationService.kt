/*
 * Keeps the device position in state flows fed by one shared LocationListener, and writes each fix
 * to storage so that currentLocation can fall back to it. Updates are started by onStateChanged.
 * That runs after register, after a permission request and on every provider-change broadcast, but
 * it starts updates only while listeningActivities is above zero and permission is held. register
 * counts activities and observes their lifecycles, so the last one destroyed removes the listener.
 * The automatic permission prompt is shown at most once, as recorded in storage; later prompts
 * come only from requestPermissionAndEnableServices.
 */
package dk.pelvezo.androidbooking.service.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.markodevcic.peko.PermissionRequester
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ActivityServiceComponent
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.toGpsLocation
import dk.pelvezo.androidbooking.model.toLocation
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForImmutable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Positions from the platform's LocationManager, from the GPS and the network provider while an
 * activity that registered is alive. Each fix is stored, so the last known position (or Oslo
 * before the first fix) stands in until a new fix arrives.
 */
class BnrGpsLocationService(
    app: AppLogComponent,
    private val storage: StorageLayerForImmutable<GpsStateData>,
    private val context: Context = app.appContext,
    private val appLog: AppLog = app.appLog,
) : GpsLocationService {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Refreshed only in onStateChanged, so it reflects the permission as of the last register,
     * permission request or provider broadcast.
     */
    override var hasLocationPermission: Boolean = hasPermission()

    /**
     * Stays null until the first onStateChanged, then holds whether a provider is on and
     * permission is granted.
     */
    private val statusFlow = MutableStateFlow<Boolean?>(null)
    /**
     * Both location flows are null until the first fix and are always set together in onLocation.
     */
    private val locationFlow = MutableStateFlow<Location?>(null)
    private val gpsLocationFlow = MutableStateFlow<GpsLocation?>(null)

    override val locationServiceStatusUpdates: StateFlow<Boolean?> get() = statusFlow
    override val locationUpdates: StateFlow<Location?> get() = locationFlow
    override val gpsLocationUpdates: StateFlow<GpsLocation?> get() = gpsLocationFlow

    /** The newest fix, or the stored last position. */
    override val currentLocation: Location?
        get() = locationFlow.value ?: storage.getInstance().lastLocation.toLocation()

    override val currentGpsLocation: GpsLocation?
        get() = currentLocation?.toGpsLocation()

    /** Number of registered activities that are not destroyed yet. */
    private var listeningActivities = 0

    /**
     * A single listener instance, so one removeUpdates call stops the requests made for both
     * providers.
     */
    private val listener = LocationListener { location -> onLocation(location) }

    init {
        // Provider switches reach the status flow and restart the updates from the switched-on
        // providers.
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                onStateChanged()
            }
        }, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    /**
     * Suspends while the one-time permission request runs, so the activity is counted and observed
     * only after that finishes.
     */
    override suspend fun register(app: ActivityServiceComponent) {
        // The permission is asked for once; after that only requestPermissionAndEnableServices asks.
        if (!hasPermission() && !storage.getInstance().hasRequestedLocationPermission) {
            storage.update { it.copy(hasRequestedLocationPermission = true) }
            requestPermission()
        }
        // Example: two activities register, so the count is 2. Destroying one leaves 1 and updates
        // keep running; destroying the second reaches 0 and removes the listener.
        listeningActivities++
        app.activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                listeningActivities--
                if (listeningActivities == 0) locationManager.removeUpdates(listener)
            }
        })
        // Gives the status flow its first value, and starts updates right away when permission is
        // already held.
        onStateChanged()
    }

    /**
     * Not suspending, so the permission request is launched on a new main-thread scope that is not
     * tied to any activity. With permission but both providers off, a null app means no dialog is
     * shown.
     */
    override fun requestPermissionAndEnableServices(app: ActivityServiceComponent?) {
        if (!hasPermission()) {
            CoroutineScope(Dispatchers.Main).launch { requestPermission() }
        } else if (!isLocationServicesEnabled()) {
            app?.dialogCreator?.showLocationProviderDisabled()
        }
    }

    /**
     * Never asks for permission; it only shows the dialog when permission is held and both
     * providers are off.
     */
    override fun checkShowLocationProviderSettings(app: ActivityServiceComponent) {
        if (hasPermission() && !isLocationServicesEnabled()) {
            app.dialogCreator.showLocationProviderDisabled()
        }
    }

    /**
     * True when either provider is on; for example, GPS off and network on gives true.
     */
    override fun isLocationServicesEnabled(): Boolean = isGpsProviderEnabled() || isNetworkProviderEnabled()

    override fun isLocationServicesEnabledAndPermissionGranted(): Boolean = isLocationServicesEnabled() && hasPermission()

    override fun isGpsProviderEnabled(): Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    override fun isNetworkProviderEnabled(): Boolean = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    /** True once a fix has arrived, false while the stored position stands in. */
    override fun isCurrentLocationFromGps(): Boolean = locationFlow.value != null

    /**
     * Uses any, so granting only coarse location counts as having permission.
     */
    private fun hasPermission(): Boolean =
        PERMISSIONS.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * The request flow is collected to its end and its values are ignored; the outcome is read
     * back in onStateChanged through checkSelfPermission.
     */
    private suspend fun requestPermission() {
        PermissionRequester.instance().request(*PERMISSIONS).collect { }
        onStateChanged()
    }

    private fun onStateChanged() {
        // Refreshed first, because both the status value and the start check below depend on it.
        hasLocationPermission = hasPermission()
        statusFlow.value = isLocationServicesEnabledAndPermissionGranted()
        if (listeningActivities > 0 && hasLocationPermission) startUpdates()
    }

    @SuppressLint("MissingPermission")
    private fun startUpdates() {
        // Checked by the caller: onStateChanged starts updates only with the permission.
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { locationManager.isProviderEnabled(it) }
        // Only before the first fix, the flows are seeded with the newest last-known location from
        // the enabled providers. For example, a GPS fix at time 1000 and a network fix at 1500
        // picks the network one.
        if (locationFlow.value == null) {
            providers.mapNotNull { locationManager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
                ?.let { onLocation(it) }
        }
        // Each enabled provider reports to the same listener on the main looper, throttled by
        // MIN_TIME_MS and MIN_DISTANCE_M.
        providers.forEach {
            locationManager.requestLocationUpdates(it, MIN_TIME_MS, MIN_DISTANCE_M, listener, Looper.getMainLooper())
        }
        appLog.debug(LogTag.Gps, "Location updates from $providers")
    }

    /**
     * Every fix, whether from the listener or the last-known seed, updates both flows and is
     * written to storage, which currentLocation later falls back to.
     */
    private fun onLocation(location: Location) {
        val gpsLocation = location.toGpsLocation()
        locationFlow.value = location
        gpsLocationFlow.value = gpsLocation
        storage.update { it.copy(lastLocation = gpsLocation) }
    }

    companion object {
        /**
         * Both permissions are requested together, and hasPermission accepts either one.
         */
        private val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        private const val MIN_TIME_MS = 2_000L
        private const val MIN_DISTANCE_M = 5f
    }
}
