/*
 * Declares the main-activity lifecycle events that ApplicationLifecycleManager forwards. Each
 * event receives the activity's ActComponent in place of the Activity.
 */
package dk.pelvezo.androidbooking.application

import android.os.Bundle

import dk.pelvezo.androidbooking.application.injection.ActComponent

interface AndroidBookingLifecycleListener {
    /**
     * The bundle is null when there is no saved state to restore.
     */
    fun onActivityCreated(
        act: ActComponent,
        bundle: Bundle?
    )

    fun onActivityDestroyed(
        act: ActComponent
    )

    fun onActivityResumed(
        act: ActComponent
    )

    fun onActivityPaused(
        act: ActComponent
    )

    fun onActivitySaveInstanceState(
        act: ActComponent,
        outState: Bundle
    )

    fun onActivityStarted(
        act: ActComponent
    )

    fun onActivityStopped(
        act: ActComponent
    )
}
