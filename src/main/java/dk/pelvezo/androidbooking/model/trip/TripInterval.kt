/*
 * A time span with a required start and an optional open end, printed with L suffixes; a null end
 * prints as null.
 */
package dk.pelvezo.androidbooking.model.trip

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
data class TripInterval(
		val start: Long,
		val end: Long? = null
): ToStringCodeable {

	override fun toString(): String {
		return """
			|TripInterval(
			|  start=${ start }L,
			|  end=${ end?.let { "${it}L" } },
			|)
	""".trimMargin().trim() }

}
