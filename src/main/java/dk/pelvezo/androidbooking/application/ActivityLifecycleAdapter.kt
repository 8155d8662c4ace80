package dk.pelvezo.androidbooking.application

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Every callback does nothing, so a subclass overrides only the events it needs. This is the type
 * that registerActivityLifeCycleListener takes for plain Android activity callbacks.
 */
open class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
