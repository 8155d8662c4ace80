/*
 * Serializable request body whose only field is a Long id.
 */
package dk.pelvezo.androidbooking.server.ridesharing.apimodel

import kotlinx.serialization.Serializable

@Serializable
class RsrStatusRequest(
    val id: Long
)
