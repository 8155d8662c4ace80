/*
 * Contract for the device location source. It exposes whether location permission is held, whether
 * services and the GPS or network providers are on, and the current location. Status and location
 * changes are published as StateFlows whose values can be null. Registering suspends and takes the
 * activity component, as does the provider-settings check.
 */
package dk.pelvezo.androidbooking.service.location

import android.location.Location

import dk.pelvezo.androidbooking.application.injection.ActivityServiceComponent
import dk.pelvezo.androidbooking.model.GpsLocation

import kotlinx.coroutines.flow.StateFlow

interface GpsLocationService {
	var hasLocationPermission: Boolean
	suspend fun register(app: ActivityServiceComponent)
	fun requestPermissionAndEnableServices(app: ActivityServiceComponent?)
	fun checkShowLocationProviderSettings(app: ActivityServiceComponent)
	fun isLocationServicesEnabled(): Boolean
	fun isLocationServicesEnabledAndPermissionGranted(): Boolean
	fun isGpsProviderEnabled(): Boolean
	fun isNetworkProviderEnabled(): Boolean

	fun isCurrentLocationFromGps(): Boolean

	val locationServiceStatusUpdates: StateFlow<Boolean?>
	val locationUpdates: StateFlow<Location?>
	val gpsLocationUpdates: StateFlow<GpsLocation?>

	val currentLocation: Location?
	val currentGpsLocation: GpsLocation?
}
