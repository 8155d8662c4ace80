/*
 * Serializable request carrying only the Long id of an Rsr to cancel.
 */
package dk.pelvezo.androidbooking.server.ridesharing.apimodel

import kotlinx.serialization.Serializable

@Serializable
class CancelRsrRequest(val id: Long)
