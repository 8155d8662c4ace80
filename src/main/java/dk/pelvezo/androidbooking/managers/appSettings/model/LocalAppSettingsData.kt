/*
 * Serializable settings record whose defaults let input missing any field still decode, giving
 * zero IDs and a null date.
 */
package dk.pelvezo.androidbooking.managers.appSettings.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class LocalAppSettingsData(
    val messageOfTheDayShownId: Int = 0,
    val termsAcceptedId: Int = 0,
    val lastObosInvalidDialogTimestamp: LocalDate? = null,
)
