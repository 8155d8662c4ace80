/*
 * Identifies a booking as one of three serializable variants, each of which renders itself as
 * Kotlin-style constructor text that toStringCode prefixes with the sealed class name.
 */
package dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
sealed class CivicBookingId : ToStringCodeable {
	/**
	 * Concatenating this calls the variant's toString, so Unknown(5) yields
	 * "CivicBookingId.Unknown(", then "  customerId=5L," and ")" on separate lines.
	 */
	override fun toStringCode(): String = "CivicBookingId." + this

	@Serializable
	data class ScheduledTripId(
		val customerId: Long,
		val scheduleId: Long? = null,
		val returnTrip: Boolean,
		val scheduledDayTimestamp: Long,
	) : CivicBookingId(), ToStringCodeable {
		/**
		 * trimMargin strips each line up to its bar; Long values gain an L suffix, while a null id
		 * prints as a bare null.
		 */
		override fun toString(): String = """ScheduledTripId(
			|  customerId=${customerId}L,
			|  scheduleId=${scheduleId?.let { "${it}L" } ?: "null"},
			|  returnTrip=$returnTrip,
			|  scheduledDayTimestamp=${scheduledDayTimestamp}L,
			|)""".trimMargin()
	}

	@Serializable
	data class CustomTripId(
		val customerId: Long,
		val customTripId: Long? = null,
	) : CivicBookingId(), ToStringCodeable {
		override fun toString(): String = """CustomTripId(
			|  customerId=${customerId}L,
			|  customTripId=${customTripId?.let { "${it}L" } ?: "null"},
			|)""".trimMargin()
	}

	@Serializable
	data class Unknown(
		val customerId: Long,
	) : CivicBookingId(), ToStringCodeable {
		override fun toString(): String = """Unknown(
			|  customerId=${customerId}L,
			|)""".trimMargin()
	}
}
