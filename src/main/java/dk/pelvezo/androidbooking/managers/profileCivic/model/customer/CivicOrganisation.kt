/*
 * Holds an organisation's name and its list of schedules, serializable through
 * kotlinx.serialization, and prints itself as Kotlin source that rebuilds the same value.
 */
package dk.pelvezo.androidbooking.managers.profileCivic.model.customer

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.joinToStringCodeWithComma
import kotlinx.serialization.Serializable

@Serializable
data class CivicOrganisation(val organisationName: String,
                             val schedules: List<CivicSchedule> = emptyList()):ToStringCodeable {

    /**
     * Each schedule is emitted through joinToStringCodeWithComma inside listOf(...). trimMargin
     * removes everything up to each | so nested lines indent by two spaces.
     */
    override fun toString ():String {
        return """CivicOrganisation(
            |  organisationName="$organisationName",
            |  schedules=listOf(${schedules.joinToStringCodeWithComma()}),
            |)""".trimMargin()

    }
}
