package dk.pelvezo.androidbooking.server.app

import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.server.app.apimodel.appExpiry.AppExpiredResponse
import dk.pelvezo.androidbooking.server.app.apimodel.appLog.LogRequest
import dk.pelvezo.androidbooking.server.app.apimodel.messageOfTheDay.MessageOfTheDayResponseLegacyAppServerDto
import dk.pelvezo.androidbooking.server.app.apimodel.timeSync.TimeResponse

/**
 * Each call reports its outcome as an AppResult, so callers handle failure through the returned
 * value.
 */
interface AppServer {
    fun messageOfTheDay(): AppResult<MessageOfTheDayResponseLegacyAppServerDto>

    /**
     * Asks the server whether this app version is expired, a beta app or should be force-updated.
     */
    open fun isAppExpired(): AppResult<AppExpiredResponse>

    /**
     * Fetches the server's time, from which the caller works out its clock delta.
     */
    open fun timeDelta(): AppResult<TimeResponse>

    /**
     * Sends one log request; success carries no value.
     */
    open fun log(request: LogRequest): AppResult<Unit>
}
