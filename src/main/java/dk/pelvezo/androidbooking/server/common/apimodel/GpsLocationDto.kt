/*
 * A serializable latitude and longitude pair that renders itself as Kotlin constructor source with
 * float literals.
 */
package dk.pelvezo.androidbooking.server.common.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class GpsLocationDto(
    val latitude: Float = 0f,
    val longitude: Float = 0f
) {
    fun toStringCode() = "GpsLocationDto(${latitude}f,${longitude}f)"
}
