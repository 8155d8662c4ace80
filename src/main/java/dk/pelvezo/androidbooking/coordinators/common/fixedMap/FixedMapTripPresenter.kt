/*
 * Draws a trip's markers, and sometimes its route, on a fixed map from one of three kinds of trip
 * data. The constructor picks the marker drawables and tint colour, and init sets the map's marker
 * margin and padding, both based on halfSizeMarkers. The public updateMapWithDriveDetails clears
 * the map and then hands off to a private overload for the data type. Every overload places its
 * markers through addBookingMarker.
 */
package dk.pelvezo.androidbooking.coordinators.common.fixedMap

import android.content.res.Resources

import com.google.android.gms.maps.model.MarkerOptions

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.configuration.MarkerDef
import dk.pelvezo.androidbooking.extensions.toBitmap
import dk.pelvezo.androidbooking.extensions.toBitmapDescriptor
import dk.pelvezo.androidbooking.gui.view.fixedMap.FixedMapViewHelper
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicPlannedBooking
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTrip
import dk.pelvezo.androidbooking.mapfixed.FixedMapManager
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.toLatLng
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripColors

class FixedMapTripPresenter (
    private val app: AppComponent,
    private val map: FixedMapManager,
    halfSizeMarkers: Boolean,
    resources: Resources = app.resources,
    menuColors: TripColors = app.menuColors()
    ) {
    private val color = menuColors.mapElements.background // Used as color substitution on PNG drawables
    /**
     * Chosen once, so every marker this presenter draws uses the same size set.
     */
    private val markers = if (halfSizeMarkers) BookingConstants.Drawable.mapReceiptHalfSize else BookingConstants.Drawable.mapReceiptFullSize

    private fun updateMapWithDriveDetails(booking: CivicPlannedBooking ) {
        addBookingMarker(booking.departureAddress.location, markers.mapMarkerA, color)
        addBookingMarker(booking.destinationAddress.location, markers.mapMarkerB, color)
    }

    /**
     * Only the pickup marker is certain here; the B marker and the encoded route polyline are
     * skipped when their values are null.
     */
    private fun updateMapWithDriveDetails(trip: CommonTripStateInfo ) {
        addBookingMarker(trip.booking.pickupAddressA.location, markers.mapMarkerA, color)
        trip.booking.deliveryAddressB?.location?.let {
            addBookingMarker(it, markers.mapMarkerB, color)
        }
        trip.booking.tripBookingEstimate?.polyline?.let {
            map.addPolylineEncoded(it, color)
        }
    }

    private fun updateMapWithDriveDetails(trip: ProfileTrip) {
        // When this is false, two fixed camera corners from BookingConstants are added as well as
        // any markers.
        val bookedAddresses = trip.isLocationInfoAvailable

        // A booked address wins over the taxi GPS point. For example, with a null pickup address
        // and a set taxi start, this returns LocationChoice(false, taxiStart).
        fun getLocation(addressLocation: GpsLocation?, taxiLocation: GpsLocation?): LocationChoice {
            return if (addressLocation != null) LocationChoice(true, addressLocation)
            else LocationChoice(false, taxiLocation) // Either a booking location or a taxi location
        }

        fun addMarker(addressLocation: GpsLocation?, taxiLocation: GpsLocation?, marker: MarkerDef, color: Int) {
            val location = getLocation(addressLocation, taxiLocation)
            // When both the address and the taxi location are null, no marker is drawn for that
            // end.
            if (location.location!=null) {
                addBookingMarker(location.location, marker, color, getAlpha(location.isBooking))
            }
        }

        addMarker(trip.pickupAddressLocation, trip.taxiStartGpsLocation, markers.mapMarkerA, color)
        addMarker(trip.deliveryAddressLocation, trip.taxiEndGpsLocation, markers.mapMarkerB, color)
        if (!bookedAddresses) {
            map.addCameraCorner(BookingConstants.TRIP_VIEW_MAP_NO_DATA_MARKER_1)
            map.addCameraCorner(BookingConstants.TRIP_VIEW_MAP_NO_DATA_MARKER_2)
        }
    }

    private fun addBookingMarker(
        location: GpsLocation,
        marker: MarkerDef,
        color: Int,
        alpha: Int = opaque
    ) {
        // An x anchor of 0.5 centres the icon horizontally on the position. The drawable is tinted
        // with the colour at scale 1 and the given alpha.
        map.addMarker(
            MarkerOptions()
                .anchor(0.5f, marker.anchorY)
                .position(location.toLatLng())
                .icon(marker.res.toBitmap(color, 1f, alpha).toBitmapDescriptor())
        )
    }

    companion object {
        /**
         * Taxi-derived points are drawn at alpha 160 of 255, so they look fainter than booked
         * addresses.
         */
        private fun getAlpha(isBookedLocation: Boolean): Int {
            return if (isBookedLocation) opaque
            else 160
        }

        const val opaque = 255
    }

    init {
        // Full-size markers get a margin ten times larger: 0.005 against 0.0005.
        map.mapMarkerMarginByDistance = if (halfSizeMarkers) 0.0005f else 0.005f
        val padding = resources.getDimensionPixelSize(if (halfSizeMarkers) R.dimen.marker_padding_drive_details else R.dimen.marker_padding_drive_details_fullscreen)
        map.setMarkerPadding(padding)
    }

    fun updateMapWithDriveDetails(mapData: FixedMapViewHelper.FixedMapTripData) {
        // Clearing first stops markers from an earlier call staying on the map.
        map.clearMarkers()
        // Because the when is used as an expression, it must cover every case, so a new data type
        // cannot be left out silently.
        when (mapData) {
            is FixedMapViewHelper.FixedMapTripData.MapDataReceipt -> updateMapWithDriveDetails(mapData.receipt.profileTrip)
            is FixedMapViewHelper.FixedMapTripData.MapDataBooking -> updateMapWithDriveDetails(mapData.trip)
            is FixedMapViewHelper.FixedMapTripData.MapDataCivicPlannedBooking -> updateMapWithDriveDetails(mapData.booking)
        }.let { /* Be sure to check all options explicitly */ }
    }

    /**
     * location is null only when neither the address nor the taxi location was known.
     */
    private class LocationChoice(val isBooking: Boolean, val location: GpsLocation?)

}
