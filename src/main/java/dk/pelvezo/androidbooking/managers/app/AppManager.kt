/*
 * Declares two suspending app-level lookups, the message of the day and the app expiry, each
 * wrapped in an AppResult.
 */
package dk.pelvezo.androidbooking.managers.app

import dk.pelvezo.androidbooking.managers.app.model.AppExpiry
import dk.pelvezo.androidbooking.managers.app.model.MessageOfTheDayResponse
import dk.pelvezo.androidbooking.managers.model.AppResult

interface AppManager {
    suspend fun fetchMessageOfTheDay(): AppResult<MessageOfTheDayResponse?>
    suspend fun checkAppExpired(): AppResult<AppExpiry>
}
