/*
 * Serializable schedule entry: a named span between two DateAppDto values, from a departure to a
 * destination address, with an integer weekRepeat.
 */
package dk.pelvezo.androidbooking.server.profileCivic.apimodel.customerAssociations

import dk.pelvezo.androidbooking.server.common.apimodel.DateAppDto
import kotlinx.serialization.Serializable

@Serializable
data class CivicCustomerScheduleDto(
    val schemaName: String,
    val start: DateAppDto,
    val finish: DateAppDto,
    val departureAddress: String,
    val destinationAddress: String,
    val weekRepeat: Int
)
