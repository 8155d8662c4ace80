/*
 * Tracks activity lifecycle for the whole app and fans each callback out to registered listeners.
 * It keeps a started count (start/stop) and a resumed count (resume/pause). Every event goes first
 * to plain listeners, with the Activity. Then, only for AndroidBookingActivity instances, it goes
 * to main-activity listeners, with that activity's ActComponent. isAppStarted and
 * isAppResumedInForeground read the counters, while isAppWithForegroundImportance asks the system
 * instead.
 */
package dk.pelvezo.androidbooking.application

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle

import dk.pelvezo.androidbooking.activity.AndroidBookingActivity
import dk.pelvezo.androidbooking.application.injection.ActComponent

class ApplicationLifecycleManager(
    private val context: Context
) : Application.ActivityLifecycleCallbacks {

    /**
     * Listeners are notified in registration order. Duplicates are allowed, so a listener added
     * twice is called twice, and remove drops only one copy.
     */
    private val listeners: MutableList<Application.ActivityLifecycleCallbacks> = mutableListOf()

    private val mainActivityListeners: MutableList<AndroidBookingLifecycleAdapter> = mutableListOf()

    @Volatile
    private var foregroundActivityCount = 0

    /**
     * Counts activities that have started but not yet stopped. Example: starting and resuming A
     * gives 1/1. Opening B then pauses A (resumed 0), starts B (started 2), resumes B (resumed 1)
     * and stops A (started 1). isAppStarted therefore stays true across the switch.
     */
    @Volatile
    var visibleActivityCount = 0
        private set

    /**
     * Neither of these flags is read or written within this class.
     */
    var isMainActivityResumed = false

    var isMainActivityInitialized = false

    fun isAppWithForegroundImportance(): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list from the system yields false.
        val processes = activityManager.runningAppProcesses ?: return false
        val packageName: String = context.packageName
        for (processInfo in processes) {
            // Only the process whose name equals the package name is considered; any other process
            // is skipped.
            if (processInfo.processName == packageName &&
                processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            ) {
                return true
            }
        }

        return false
    }

    fun isAppResumedInForeground() = foregroundActivityCount > 0

    fun isAppStarted() = visibleActivityCount > 0

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // For every event, plain listeners run before main-activity listeners. Adding or removing
        // a listener from inside a callback changes the list while forEach is iterating it, which
        // throws ConcurrentModificationException.
        listeners.forEach { it.onActivityCreated(activity, bundle) }
        if (isMainActivity(activity)) {
            // The cast succeeds because isMainActivity has just checked the type. Listeners
            // receive the activity's app component rather than the Activity itself.
            val ac = (activity as AndroidBookingActivity).app
            mainActivityListeners.forEach { it.onActivityCreated(ac, bundle) }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        listeners.forEach { it.onActivityDestroyed(activity) }
        if (isMainActivity(activity)) {
            val ac = (activity as AndroidBookingActivity).app
            mainActivityListeners.forEach { it.onActivityDestroyed(ac) }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // The count is incremented before listeners run, so a listener that calls
        // isAppResumedInForeground already sees this activity counted.
        foregroundActivityCount++
        listeners.forEach { it.onActivityResumed(activity) }
        if (isMainActivity(activity)) {
            val ac = (activity as AndroidBookingActivity).app
            mainActivityListeners.forEach { it.onActivityResumed(ac) }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        foregroundActivityCount--
        listeners.forEach { it.onActivityPaused(activity) }
        if (isMainActivity(activity)) {
            val ac = (activity as AndroidBookingActivity).app
            mainActivityListeners.forEach { it.onActivityPaused(ac) }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        listeners.forEach { it.onActivitySaveInstanceState(activity, outState) }
        if (isMainActivity(activity)) {
            val ac = (activity as AndroidBookingActivity).app
            mainActivityListeners.forEach { it.onActivitySaveInstanceState(ac, outState) }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Like the resumed count, this is changed before any listener is notified.
        visibleActivityCount++
        listeners.forEach { it.onActivityStarted(activity) }
        if (isMainActivity(activity)) {
            val ac = (activity as AndroidBookingActivity).app
            mainActivityListeners.forEach { it.onActivityStarted(ac) }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        visibleActivityCount--
        listeners.forEach { it.onActivityStopped(activity) }
        if (isMainActivity(activity)) {
            val ac = (activity as AndroidBookingActivity).app
            mainActivityListeners.forEach { it.onActivityStopped(ac) }
        }
    }

    /**
     * True for AndroidBookingActivity and any subclass of it.
     */
    private fun isMainActivity(activity: Activity) = (activity is AndroidBookingActivity)

    // Public Handling
    // ===============
    fun register(listener: Application.ActivityLifecycleCallbacks) {
        listeners.add(listener)
    }

    fun unregister(listener: Application.ActivityLifecycleCallbacks) {
        listeners.remove(listener)
    }

    fun registerForMainActivity(listener: AndroidBookingLifecycleAdapter) {
        mainActivityListeners.add(listener)
    }

    fun unregisterForMainActivity(listener: AndroidBookingLifecycleAdapter) {
        mainActivityListeners.remove(listener)
    }
}
