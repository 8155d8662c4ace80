/*
 * Holds a serializable planned booking with its id, people, two addresses, departure and arrival
 * times, central and optional vehicle and booking identifiers. Its string output is a Kotlin-style
 * constructor expression built from the nested values' toStringCode forms.
 */
package dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.model.trip.CentralInfo
import kotlinx.serialization.Serializable

/**
 * A planned booking as provided by Civic.
 */
@Serializable
data class CivicPlannedBooking(
    val bookingId: CivicBookingId,
    val customerName: String, // customer name
    val organisationName: String,
    // a Civic address object
    val departureAddress: CivicAddress,

    val destinationAddress: CivicAddress,
    // Planned departure time
    val departureTime: Long = 0L,

    // Estimated arrival time
    val arrivalTime: Long = 0L,

    // Central identification
    val central: CentralInfo,

    val vehicleIdentifier: String? = null,
    val bookingNumber: String? = null,
) : ToStringCodeable {

    /**
     * The margin bar on each line is stripped by trimMargin, and times get an L suffix so they
     * read as Long literals, for example 1000L.
     */
    override fun toString(): String =
        """CivicPlannedBooking(
            |  bookingId=${bookingId.toStringCode()},
            |  customerName="$customerName",
            |  organisationName="$organisationName",
            |  departureAddress=${departureAddress.toStringCode()},
            |  destinationAddress=${destinationAddress.toStringCode()},
            |  departureTime=${departureTime}L,
            |  arrivalTime=${arrivalTime}L,
            |  central=${central.toStringCode()},
            |)""".trimMargin()



    /**
     * Builds a one-line summary from bookingId's own toString and the central's name.
     */
    fun logBasicInfo() = "PlannedBooking: id=${bookingId}, central=${central.name}"

}
