/*
 * Applies a campaign code after the booking builder checks it remotely for the given profile. On
 * success the discount is announced for accessibility, and on failure the error goes to the error
 * service.
 */
package dk.pelvezo.androidbooking.coordinators.main.bookingBuilder

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.toDisplayStringNoMinus
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.model.Profile

/**
 * @param code Campaign code to apply.
 */
internal suspend fun DefaultBookingBuildingCoordinator.applyCampaignCode(
    code: String,
    profile: Profile
) {
    when (val result = bookingBuilder.applyCampaignCodeWithRemoteCheckValidity(code, profile)) {
        is AppResult.Success -> {
            // The discount is formatted without a minus sign, so the spoken message reads it as a
            // plain amount.
            activityServices.announceForAccessibility(
                message = resToString(
                    R.string.VoiceOver_CampaignCodeView_enteredCode,
                    result.value.discount.toDisplayStringNoMinus()
                ),
            )
        }
        is AppResult.Error -> {
            errorService.handleError(result, null)
        }
    }
}
