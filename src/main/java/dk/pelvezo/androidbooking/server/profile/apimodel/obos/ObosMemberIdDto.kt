package dk.pelvezo.androidbooking.server.profile.apimodel.obos

import dk.pelvezo.util.TimeUtilKotlin
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Structure containing ID(s) for interaction with the OBOS API.
 *
 * @param memberId Member ID to use for OBOS communication.
 * @param dateOfBirth Date of birth as "yyyy-MM-dd" for the OBOS server.
 */
@Serializable
data class ObosMemberIdDto (
	val memberId: String,
    val dateOfBirth: String,
){

	// Convenience constructor that formats the date of birth for the server.
	constructor(memberId: String, dateOfBirth: LocalDate):
			this(memberId, formatBirthdateForServer(dateOfBirth))

	/**
	 * Kept in the companion because the secondary constructor calls it while delegating to the
	 * primary one, before any instance exists.
	 */
	companion object {
		private fun formatBirthdateForServer(date: LocalDate): String {
			// Format the date in the way expected by the server
			val WHAT_DTO_OBOS_SERVER_DATE_FORMAT="yyyy-MM-dd"
			// Month and day are zero-padded, so 5 April 1990 becomes "1990-04-05".
			val dobServerFormat = TimeUtilKotlin.formatDate(date, WHAT_DTO_OBOS_SERVER_DATE_FORMAT)
			return dobServerFormat
		}
	}
}
