/*
 * Registers itself with the application at construction and keeps the one resumed activity in a
 * state flow, which await suspends on.
 */
package rx_activity_result2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Follows which activity is resumed, so a request can be started from it.
 */
class ActivitiesLifecycleCallbacks(application: Application) : Application.ActivityLifecycleCallbacks {
    /**
     * Null before any activity resumes and between a pause and the next resume.
     */
    private val resumedActivity = MutableStateFlow<Activity?>(null)

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Returns the resumed activity, waiting until one is resumed.
     */
    suspend fun await(): Activity = resumedActivity.filterNotNull().first()

    override fun onActivityResumed(activity: Activity) {
        resumedActivity.value = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // compareAndSet clears the value only if this activity is still the recorded one, so a
        // late pause from an older activity does not erase a newer resumed one.
        resumedActivity.compareAndSet(activity, null)
    }

    override fun onActivityDestroyed(activity: Activity) {
        resumedActivity.compareAndSet(activity, null)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
