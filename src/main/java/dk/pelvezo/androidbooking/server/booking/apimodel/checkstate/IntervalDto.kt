/*
 * Serializable interval with a required start and an optional end.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.checkstate

import kotlinx.serialization.Serializable

/**
 * Input without an end field still decodes, with end set to null.
 */
@Serializable
data class IntervalDto(
    val start: Long,
    val end: Long? = null,
)
