/*
 * Declares the one profile-server call grouped as pre-account: fetching the message of the day,
 * wrapped in AppResult.
 */
package dk.pelvezo.androidbooking.server.profile

import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.server.profile.apimodel.MessageOfTheDayResponseDto

interface ProfilePreAccountServer {

    /**
     * Get the Message of the day.
     */
    fun messageOfTheDay(): AppResult<MessageOfTheDayResponseDto>
}
