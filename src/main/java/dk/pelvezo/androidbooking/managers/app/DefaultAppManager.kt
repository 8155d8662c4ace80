/*
 * Serves message-of-the-day and app-expiry lookups, running server calls on the IO dispatcher and
 * keeping results in memory between calls. The message of the day comes from the profile
 * pre-account server first and falls back to the app server when that yields no message. A
 * successful fetch restarts a one-hour timer, and while it runs the cached message is returned.
 * The expiry check is retried against the app server, and a successful result is held for fifteen
 * minutes. Both methods call AssertThread.ui() and write their cache fields outside the IO block.
 */
package dk.pelvezo.androidbooking.managers.app

import dk.pelvezo.androidbooking.application.injection.ServiceComponent
import dk.pelvezo.androidbooking.managers.app.mapper.toModel
import dk.pelvezo.androidbooking.managers.app.model.AppExpiry
import dk.pelvezo.androidbooking.managers.app.model.MessageOfTheDayResponse
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.toAppResult
import dk.pelvezo.androidbooking.managers.user.UserManager
import dk.pelvezo.androidbooking.server.app.AppServer
import dk.pelvezo.androidbooking.server.error.RetryOnErrorEvaluator
import dk.pelvezo.androidbooking.server.profile.ProfilePreAccountServer
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import dk.pelvezo.androidbooking.server.profile.apimodel.MessageOfTheDayResponseDto
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.time.timer.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultAppManager(
    private val app: ServiceComponent,
    private val profileServerTokenHandler: ProfileServerTokenHandler,
    private val userManager: UserManager
) : AppManager {
    /**
     * Pairs an expiry result with a timer that starts when the entry is built, so its freshness is
     * measured from the successful fetch.
     */
    private class AppExpiryCache(
        val appExpiry: AppExpiry,
        // 15 minutes
        val timer: Timer = Timer(900000L).startTimer()
    )

    // 1 hour
    private val messageOfTheDayTimer: Timer = Timer(
        3600000L
    )
    /**
     * Null until the first successful expiry check, and errors never replace it.
     */
    private var lastAppExpiry: AppExpiryCache? = null
    /**
     * Holds the last non-null message, so a later success that carries no message keeps it.
     */
    private var lastMessageOfTheDay: MessageOfTheDayResponse? = null

    internal fun getAppServer(): AppServer {
        return app.newAppServer(app)
    }

    /**
     * Builds a new server on each call, using the user's phone or default token at that moment.
     */
    private fun getProfilePreAccountServer(): ProfilePreAccountServer {
        return app.newProfilePreAccountServer(
            app,
            profileServerTokenHandler,
            userManager.phoneOrDefaultToken
        )
    }

    override suspend fun fetchMessageOfTheDay(): AppResult<MessageOfTheDayResponse?> {
        AssertThread.ui()
        // Skips the network while the timer runs. An error does not restart the timer, so the next
        // call fetches again.
        if (messageOfTheDayTimer.isTimePassedOrNeverStarted()) {
            val result: AppResult<MessageOfTheDayResponse?> = withContext(Dispatchers.IO) {
                // An error from the profile server is treated as an empty message
                val profileServerResult: AppResult<MessageOfTheDayResponseDto> = when (val response = getProfilePreAccountServer().messageOfTheDay()) {
                    is AppResult.Success -> response
                    is AppResult.Error -> MessageOfTheDayResponseDto().toAppResult()
                }
                when (profileServerResult) {
                    is AppResult.Success -> {
                        val profileServerMessageOfTheDay = profileServerResult.value
                        // Falls back to the legacy app server when the profile server has no message
                        if (profileServerMessageOfTheDay.message != null) {
                            profileServerMessageOfTheDay.toModel().toAppResult()
                        } else {
                            when (val legacyResult = getAppServer().messageOfTheDay()) {
                                is AppResult.Success -> AppResult.Success<MessageOfTheDayResponse?>(
                                    legacyResult.value.toModel()
                                )
                                is AppResult.Error -> AppResult.Error<MessageOfTheDayResponse?>(
                                    legacyResult.errorType,
                                    legacyResult.cause
                                )
                            }
                        }
                    }
                    is AppResult.Error -> AppResult.Error<MessageOfTheDayResponse?>(
                        profileServerResult.errorType,
                        profileServerResult.cause
                    )
                }
            }
            return when (result) {
                is AppResult.Success -> {
                    messageOfTheDayTimer.startTimer()
                    val newMessageOfTheDay: MessageOfTheDayResponse? = result.value
                    if (newMessageOfTheDay != null) {
                        lastMessageOfTheDay = newMessageOfTheDay
                    }
                    // Example: a fetch returns message A, which is cached. An hour later a fetch
                    // succeeds with null, so A is returned again.
                    AppResult.Success(newMessageOfTheDay ?: lastMessageOfTheDay)
                }
                is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
            }
        }

        // Within the hour this returns the cached message, which may be null if no fetch has
        // produced one yet.
        return lastMessageOfTheDay.toAppResult()
    }

    override suspend fun checkAppExpired(): AppResult<AppExpiry> {
        AssertThread.ui()
        // A fresh cached entry short-circuits the call. A stale entry stays in place until a new
        // success replaces it.
        lastAppExpiry?.let { lastExpiry ->
            if (!lastExpiry.timer.isTimePassed()) {
                return AppResult.Success(lastExpiry.appExpiry)
            }
        }

        val result: AppResult<AppExpiry> = withContext(Dispatchers.IO) {
            // Repeats the app server call under the evaluator's retry rules, with maxRetries set
            // to 10.
            val response = RetryOnErrorEvaluator(maxRetries = 10)
                .executeAppResultWithRetries {
                    getAppServer()
                        .isAppExpired()
                }
            when (response) {
                is AppResult.Success -> AppResult.Success<AppExpiry>(response.value.toModel())
                is AppResult.Error -> AppResult.Error<AppExpiry>(response.errorType, response.cause)
            }
        }
        // Only successes are cached, so after an error the next call contacts the server again.
        if (result is AppResult.Success) {
            lastAppExpiry = AppExpiryCache(result.value)
        }
        return result
    }
}
