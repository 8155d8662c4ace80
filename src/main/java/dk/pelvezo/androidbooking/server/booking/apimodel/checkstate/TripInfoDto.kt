/*
 * Trip status payload: a required booking state decoded by a custom serializer, plus optional
 * pickup, vehicle and payment details.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.checkstate

import kotlinx.serialization.Serializable

/**
 * Optional fields default to null, so input missing those keys still decodes.
 */
@Serializable
data class TripInfoDto(
    @Serializable(with = TripStateDtoSerializer::class)
    val bookingState: TripStateDto,
    val pickupEta: IntervalDto? = null,
    val vehicleInfo: VehicleInfoDto? = null,
    val payment: TripPaymentDto? = null
)
