/*
 * Holds a serializable street address with a GPS position and renders it as constructor-style
 * source text through toString.
 */
package dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.model.GpsLocation
import kotlinx.serialization.Serializable

@Serializable
data class CivicAddress(
    val streetName:String,
    val streetNumber:String? = null,
    val city:String,
    val location: GpsLocation
)
    : ToStringCodeable
{
    // Strings print in quotes, but a null streetNumber prints as bare null, for example
    // streetNumber=null. trimMargin removes everything up to each leading pipe.
    override fun toString() = """
        |CivicAddress(
        |  streetName=${streetName?.let { "\"$it\"" }},
        |  streetNumber=${streetNumber?.let { "\"$it\"" }},
        |  city=${city?.let { "\"$it\"" }},
        |  location=${location.toStringCode()},
        |)""".trimMargin()


}
