/*
 * Serializable response returning a created Rsr's id together with an Int cancelBeforeTime.
 */
package dk.pelvezo.androidbooking.server.ridesharing.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class CreateRideSharingResponse(val rsrId: Long,
                                     val cancelBeforeTime: Int)
