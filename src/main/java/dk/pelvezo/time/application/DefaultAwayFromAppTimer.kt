/*
 * Measures how long the app stays out of the foreground by tying one Timer, sized by duration, to
 * activity lifecycle callbacks. Construction registers the callback with the lifecycle manager,
 * and onDestroy unregisters it, so onDestroy must be called to stop receiving events. An activity
 * stop starts the timer when the manager reports that the app is not resumed in the foreground.
 * Any activity start stops it. reset, isTimePassed and getElapsedTimeAsString delegate to that
 * same Timer.
 */
package dk.pelvezo.time.application

import android.app.Activity
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagActivity
import dk.pelvezo.androidbooking.application.ActivityLifecycleAdapter
import dk.pelvezo.androidbooking.application.ApplicationLifecycleManager
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.time.timer.Timer

/**
 * Default implementation of [AwayFromAppTimer].
 *
 * @property duration The time that remains from pausing the app until timeout.
 * @property applicationLifecycleManager To keep track of activity - paused / resumed states to keep stats for the timer
 */
class DefaultAwayFromAppTimer(
    private val app: AppLogComponent,
    private val duration: Long,
    private val appLog: AppLog = app.appLog,
    private val applicationLifecycleManager: ApplicationLifecycleManager = app.applicationLifecycleManager
) : AwayFromAppTimer
{

    companion object {
        val doLog = DEBUG.LOG
        val doToast = false
    }

    // Shared by the public queries and the lifecycle callback; created once per instance.
    private val awayFromAppTimer: Timer = Timer(duration)

    override fun reset(): Timer = awayFromAppTimer.reset()

    override fun getElapsedTimeAsString(): String = awayFromAppTimer.elapsedTimeAsString

    override fun isTimePassed(): Boolean = awayFromAppTimer.isTimePassed()

    override fun getDuration(): Long = duration

    override fun onDestroy() {
        applicationLifecycleManager.unregister(lifeCycleCallback)
    }

    private val lifeCycleCallback = object : ActivityLifecycleAdapter() {

        override fun onActivityStarted(activity: Activity) {
            super.onActivityStarted(activity)
            // A count of 1 means this start made the only visible activity, so the away time is
            // logged only then.
            val visibleActivityCount = applicationLifecycleManager.visibleActivityCount
            awayFromAppTimer.stop()
            if (doLog) appLog.info(
                LogSubTagActivity.MainCoordinator,
                "ActivityStarted: VisibleActivityCount=$visibleActivityCount" +
                        ", activity: ${activity::class.simpleName}" +
                        if (visibleActivityCount == 1) ", Away from app: ${awayFromAppTimer.elapsedTimeAsString}" else ""
            )
            if (doToast && awayFromAppTimer.isTimePassed())
                DEBUG.toast("AwayFromApp >= ${awayFromAppTimer.duration / 1000}")
        }

        override fun onActivityStopped(activity: Activity) {
            super.onActivityStopped(activity)
            // Starts timing only when the manager says the app is no longer resumed in the
            // foreground, not on every activity stop.
            if (!applicationLifecycleManager.isAppResumedInForeground()) {
                if (doLog) appLog.info(
                    LogSubTagActivity.MainCoordinator,
                    "ActivityStopped: visibleActivityCount=${applicationLifecycleManager.visibleActivityCount}, activity: ${activity::class.simpleName}")
                awayFromAppTimer.startTimer()
                if (doToast) DEBUG.toast("AwayFromApp start")
            }
        }

    }

    // Runs after lifeCycleCallback is initialized, because Kotlin runs property initializers and
    // init blocks in declaration order; placed above that property, this block would register a
    // null callback.
    init {
        applicationLifecycleManager.register(lifeCycleCallback)
    }

}
