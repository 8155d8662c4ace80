/*
 * Holds an optional trip duration in seconds, distance in meters and polyline, serializable with
 * kotlinx, and prints itself as Kotlin-style constructor text.
 */
package dk.pelvezo.androidbooking.model.trip

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
data class TripBookingEstimate(
	val seconds: Long?,
	val meters: Long?,
	val polyline: String?
) : ToStringCodeable {
	/**
	 * Numbers get an L suffix, the polyline goes in triple quotes, and nulls print as null, so
	 * seconds 90 renders "seconds = 90L".
	 */
	override fun toString(): String =
		"""TripBookingEstimate(
            | seconds = ${seconds?.let { "${it}L" } ?: "null"}, 
            | meters = ${meters?.let { "${it}L" } ?: "null"}, 
            | polyline = ${polyline?.let { "\"\"\"$it\"\"\"" } ?: "null"}
            |)""".trimMargin()
}
