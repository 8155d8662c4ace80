/*
 * Serializable trip rating stored together with its rating date as a Long.
 */
package dk.pelvezo.androidbooking.model.trip

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
data class TripRating(
        val rating: Float,
        val ratingDate: Long): ToStringCodeable {

    /**
     * The f and L suffixes make the values read as Kotlin literals, so a rating of 4.5 prints as
     * 4.5f.
     */
    override fun toString(): String = """TripRating(
                |  rating=${rating}f,
                |  ratingDate=${ratingDate}L,
                |)""".trimMargin()
}
