/*
 * Sets the JVM class name to TripDtoMapperKt. Without it, Kotlin would name the class after the
 * file plus Kt, which is TripDtoMapperKtKt. The file translates each server trip state into the
 * app's TripState one by one. Every constant keeps its name except NEW_UNSUPPORTED_TYPE.
 */
@file:JvmName("TripDtoMapperKt")

package dk.pelvezo.androidbooking.managers.trip.mapper

import dk.pelvezo.androidbooking.model.trip.TripState
import dk.pelvezo.androidbooking.server.booking.apimodel.checkstate.TripStateDto

/**
 * The when covers every TripStateDto constant with no else branch, so adding a constant to the DTO
 * enum breaks compilation until it is mapped here.
 */
fun TripStateDto.toModel() = when (this) {
    TripStateDto.BOOKING_PREBOOKED              -> TripState.BOOKING_PREBOOKED
    TripStateDto.BOOKING_WAITING                -> TripState.BOOKING_WAITING
    TripStateDto.BOOKING_ASSIGNED               -> TripState.BOOKING_ASSIGNED
    TripStateDto.BOOKING_CAR_EN_ROUTE           -> TripState.BOOKING_CAR_EN_ROUTE
    TripStateDto.BOOKING_CAR_ARRIVED            -> TripState.BOOKING_CAR_ARRIVED
    TripStateDto.BOOKING_TRIP_STARTED           -> TripState.BOOKING_TRIP_STARTED
    TripStateDto.BOOKING_CAR_ARRIVED_AT_DESTINATION -> TripState.BOOKING_CAR_ARRIVED_AT_DESTINATION
    TripStateDto.BOOKING_DELETED_CENTRAL        -> TripState.BOOKING_DELETED_CENTRAL
    TripStateDto.BOOKING_DELETED_USER           -> TripState.BOOKING_DELETED_USER
    // UNKNOWN keeps its own state. This differs from NEW_UNSUPPORTED_TYPE below.
    TripStateDto.UNKNOWN                        -> TripState.UNKNOWN
    TripStateDto.BOOKING_PAID                   -> TripState.BOOKING_PAID
    TripStateDto.BOOKING_BOM_TUR                -> TripState.BOOKING_BOM_TUR
    TripStateDto.NEW_UNSUPPORTED_TYPE           -> TripState.BOOKING_ASSIGNED  // unsupported types are treated as assigned
}
