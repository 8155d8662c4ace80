/*
 * Serializable set of seven foreground/background color pairs, one for each app area, such as
 * navigation, buttons and the active trip.
 */
package dk.pelvezo.androidbooking.server.bookingRouting.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class CentralColorsDto(
    val navigation: AppColorDto,
    val progress: AppColorDto,
    val mapElements: AppColorDto,
    val buttons: AppColorDto,
    val awaitsCar: AppColorDto,
    val products: AppColorDto,
    val activeTrip: AppColorDto)
