/*
 * Sends a token together with a flight identifier and flight time.
 */
package dk.pelvezo.androidbooking.server.ridesharing.apimodel

import dk.pelvezo.androidbooking.server.common.apimodel.DateAppDto
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any is absent.
 */
@Serializable
class RsrTokenInfoRequest(
    val token: String,
    val flightIdentifier: String,
    val flightTime: DateAppDto,
)
