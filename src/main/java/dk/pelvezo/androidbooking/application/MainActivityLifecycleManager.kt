/*
 * Counts started and resumed activities across the whole app, using companion-object counters that
 * every instance shares. Start/stop and resume/pause adjust the counters, and the other callbacks
 * do nothing. This lets the static queries answer without holding an instance.
 */
package dk.pelvezo.androidbooking.application

import android.app.Activity
import android.app.Application
import android.os.Bundle

class MainActivityLifecycleManager : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
        visibleActivityCount++
    }

    override fun onActivityResumed(activity: Activity) {
        foregroundActivityCount++
    }

    override fun onActivityPaused(activity: Activity) {
        foregroundActivityCount--
    }

    override fun onActivityStopped(activity: Activity) {
        visibleActivityCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    companion object {

        private var foregroundActivityCount = 0
        private var visibleActivityCount = 0

        /**
         * This is true while at least one activity sits between onActivityResumed and
         * onActivityPaused.
         */
        fun isAppResumedInForeground(): Boolean {
            return foregroundActivityCount > 0
        }

        /**
         * This is true while at least one activity is started and not yet stopped, which means it
         * is visible.
         */
        val isAppStarted get() = visibleActivityCount > 0

    }
}
