/*
 * Serializable location state holding the last position, which has a fixed default, and whether
 * permission was requested.
 */
package dk.pelvezo.androidbooking.service.location

import dk.pelvezo.androidbooking.model.GpsLocation

import kotlinx.serialization.Serializable

@Serializable
data class GpsStateData(
	val lastLocation: GpsLocation = GpsLocation(59.913475f, 10.757062f),
	val hasRequestedLocationPermission: Boolean = false
)
