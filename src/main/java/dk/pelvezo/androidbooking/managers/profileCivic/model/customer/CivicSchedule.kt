/*
 * Holds one named schedule entry with start and finish as Long values, two addresses and an Int
 * weekRepeat, and prints it as a Kotlin constructor call.
 */
package dk.pelvezo.androidbooking.managers.profileCivic.model.customer

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
data class CivicSchedule(val schemaName: String,
                         val start: Long,
                         val finish: Long,
                         val departureAddress: String,
                         val destinationAddress: String,
                         val weekRepeat: Int):ToStringCodeable {

    /**
     * start and finish get an L suffix so the output reads as Long literals, e.g. start=1700
     * prints start=1700L. The trailing comma after weekRepeat is still valid Kotlin argument
     * syntax.
     */
    override fun toString ():String {
        return """CivicSchedule(
            |  schemaName="$schemaName",
            |  start=${start}L,
            |  finish=${finish}L,
            |  departureAddress="$departureAddress",
            |  destinationAddress="$destinationAddress",
            |  weekRepeat=$weekRepeat,
            |)""".trimMargin()

    }
}
