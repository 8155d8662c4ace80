/*
 * Converts the app-settings model into its server DTO by passing seven of its fields, several
 * renamed on the way, such as lastUsedCentralKey to lastUsedCentral and messageOfTheDayShownId to
 * messageOfTheDayShown.
 */
package dk.pelvezo.androidbooking.managers.profile.mapper

import dk.pelvezo.androidbooking.managers.appSettings.model.AppSettingsData
import dk.pelvezo.androidbooking.server.profile.apimodel.settings.AppSettingsDto

fun AppSettingsData.toDto(): AppSettingsDto {
    return AppSettingsDto(
        centralPriorities = this.centralPriorities,
        lastUsedCentral = this.lastUsedCentralKey,
        lastUsedPaymentType = this.lastUsedPaymentType,
        lastUsedCardId = this.lastUsedCardId,
        messageOfTheDayShown = this.messageOfTheDayShownId,
        bookedRidesharing = this.hasBookedRidesharing,
        hasSeenEuroBonus = this.hasSeenEuroBonus,
    )
}
