/*
 * Estimates how far the device clock is from a server clock, in milliseconds, and caches that
 * offset for fifteen minutes. syncServerTime goes through the server profiles in list order,
 * calling timeDelta twice on each and timing only the second call. The delta is the midpoint of
 * the local times before and after that call minus the server timestamp. Success stores the delta
 * and restarts the timer, while failure keeps the previous delta. isTimeToBeSynced reads the same
 * timer, so it turns false only after a successful sync.
 */
package dk.pelvezo.androidbooking.appLogService.timeSync

import android.util.Log

import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAppStart
import dk.pelvezo.androidbooking.application.injection.ServerApiComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.extensions.toDateTimeStringOsloServerTime
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.ErrorType
import dk.pelvezo.androidbooking.server.app.AppServer
import dk.pelvezo.time.timer.Timer

import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultTimeSyncService() : TimeSyncService {
    /**
     * Last successful delta, local minus server. It stays 0 until the first success and is
     * returned unchanged while the timer runs or after a failed sync.
     */
    private var timeStampDelta: Long = 0L
    /**
     * 15 * 60 * 1000 = 900000 ms. The timer is started only on success, so after a failure it
     * stays expired or unstarted and the next call retries.
     */
    private val lastSyncedTimer: Timer = Timer(
        15 * 60 * 1000L
    )

    /**
     * True when the cache window has passed or no sync has succeeded yet; this check does not sync
     * by itself.
     */
    override fun isTimeToBeSynced(): Boolean {
        return lastSyncedTimer.isTimePassedOrNeverStarted()
    }

    override suspend fun syncServerTime(app: ServerApiComponent): Long {
        val appLog = app.appLog

        // Within fifteen minutes of the last success, the cached delta is returned without any
        // network call.
        return if (lastSyncedTimer.isRunningAndTimeNotPassed()) {
            timeStampDelta
        } else {
            val profileList = app.serverListProfilePriority

            // Throws IllegalStateException when there are no profiles, before first() is reached.
            check(profileList.isNotEmpty())
            val firstProfile = profileList.first()

            var tsDeltaResult: AppResult<Long> =
                withContext(Dispatchers.IO) {
                    // The server calls run on the IO dispatcher, and the suspending caller resumes
                    // with the AppResult.
                    val appServer: AppServer = app.newAppServer(app, firstProfile)

                    // The result of the first call is discarded
                    appServer.timeDelta()

                    // A is read after the discarded call, so only the second round trip is timed.
                    val timeLocalA = System.currentTimeMillis()
                    when (val timeServerResponse = appServer.timeDelta()) {
                        is AppResult.Success -> {
                            val timeServer = timeServerResponse.value
                            // The server timestamp is taken to fall midway through the round trip.
                            // For example, A=1000, B=1200 and server=900 give 2200/2 - 900 = 200,
                            // meaning the device clock is 200 ms ahead.
                            val timeLocalB = System.currentTimeMillis()

                            if (DEBUG.LOG) Log.d(this.TAG, "AppLog TimeSync: Sync time Duration: ${(timeLocalB - timeLocalA)}")
                            if (DEBUG.LOG) Log.d(this.TAG, "AppLog TimeSync: Local A: $timeLocalB")
                            if (DEBUG.LOG) Log.d(this.TAG, "AppLog TimeSync: Server : ${timeServer.timestamp}")
                            if (DEBUG.LOG) Log.d(this.TAG, "AppLog TimeSync: Local B: $timeLocalA")

                            //Average of A and B minus server
                            val timeDelta =
                                (((timeLocalB + timeLocalA) / 2) - timeServer.timestamp)
                            appLog.debug(LogSubTagAppStart.TimeSync,
                                """App time sync: 
                            |Time Delta: ${timeDelta} ms
                            |Sync time Duration: ${(timeLocalB - timeLocalA)}
                            |Local A: ${timeLocalB}
                            |Server : ${timeServer.timestamp}
                            |Local B: ${timeLocalA}
                            |Local Date: ${timeLocalA.toDateTimeStringOsloServerTime()}
                            |Server Date: ${timeServer.timestamp.toDateTimeStringOsloServerTime()}
                            |""".trimMargin()
                            )
                            AppResult.Success(
                                timeDelta
                            )
                        }
                        is AppResult.Error -> {
                            // The error is rebuilt with the same type and cause so that both
                            // branches yield AppResult<Long>.
                            AppResult.Error(timeServerResponse.errorType, timeServerResponse.cause)
                        }
                    }
                }

            // Each remaining profile is tried only while the result is an error whose type is not
            // ErrorType.Message. Any success or Message error makes the remaining iterations do
            // nothing.
            for (profile in profileList.drop(1)) {
                if (tsDeltaResult is AppResult.Error && tsDeltaResult.errorType !is ErrorType.Message) {
                    if (profileList.isNotEmpty()) {
                        tsDeltaResult =
                            withContext(Dispatchers.IO) {
                                // Same two-call measurement as for the first profile, against this
                                // fallback server.
                                val appServer: AppServer = app.newAppServer(app, profile)

                                // The result of the first call is discarded
                                appServer.timeDelta()

                                val timeLocalA = System.currentTimeMillis()
                                when (val timeServerResponse = appServer.timeDelta()) {
                                    is AppResult.Success -> {
                                        val timeServer = timeServerResponse.value
                                        val timeLocalB = System.currentTimeMillis()

                                        if (DEBUG.LOG) Log.d(this.TAG, "AppLog TimeSync: Sync time Duration: ${(timeLocalB - timeLocalA)}")
                                        if (DEBUG.LOG) Log.d(this.TAG, "AppLog TimeSync: Local A: $timeLocalB")
                                        if (DEBUG.LOG) Log.d(this.TAG, "AppLog TimeSync: Server : ${timeServer.timestamp}")
                                        if (DEBUG.LOG) Log.d(this.TAG, "AppLog TimeSync: Local B: $timeLocalA")

                                        //Average of A and B minus server
                                        val timeDelta =
                                            (((timeLocalB + timeLocalA) / 2) - timeServer.timestamp)
                                        appLog.debug(LogSubTagAppStart.TimeSync,
                                            """App time sync: 
                                            |Time Delta: ${timeDelta} ms
                                            |Sync time Duration: ${(timeLocalB - timeLocalA)}
                                            |Local A: ${timeLocalB}
                                            |Server : ${timeServer.timestamp}
                                            |Local B: ${timeLocalA}
                                            |Local Date: ${timeLocalA.toDateTimeStringOsloServerTime()}
                                            |Server Date: ${timeServer.timestamp.toDateTimeStringOsloServerTime()}
                                            |""".trimMargin()
                                        )
                                        AppResult.Success(
                                            timeDelta
                                        )
                                    }
                                    is AppResult.Error -> {
                                        AppResult.Error(timeServerResponse.errorType, timeServerResponse.cause)
                                    }
                                }
                            }
                    }
                }
            }


            // Only a success updates the cached delta and restarts the fifteen-minute timer.
            when (tsDeltaResult) {
                is AppResult.Success -> {
                    timeStampDelta = tsDeltaResult.value
                    lastSyncedTimer.startTimer()
                }
                is AppResult.Error -> {
                    // Errors whose nested cause is UnknownHostException are silently ignored.
                    // Other errors go to Log.e when DEBUG.ENABLED and to DEBUG.toast.
                    if (tsDeltaResult.cause.cause !is UnknownHostException) {
                        if (DEBUG.ENABLED) {
                            Log.e(this.TAG, "Failed to sync time for logs", tsDeltaResult.cause)
                        }
                        DEBUG.toast("Failed to sync time for logs")
                    }
                }
            }
            // Returns the fresh delta on success; otherwise the previously cached one, which is 0
            // if no sync has succeeded.
            when (tsDeltaResult) {
                is AppResult.Success -> tsDeltaResult.value
                is AppResult.Error -> timeStampDelta
            }
        }
    }

}
