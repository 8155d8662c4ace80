/*
 * Gives empty implementations of every AndroidBookingLifecycleListener callback. Subclasses
 * override only the events they need. ApplicationLifecycleManager accepts this class, not the
 * interface, as its main-activity listener type.
 */
package dk.pelvezo.androidbooking.application

import android.os.Bundle

import dk.pelvezo.androidbooking.application.injection.ActComponent

/**
 * Open so that it can be subclassed. Each callback returns Unit and does nothing.
 */
open class AndroidBookingLifecycleAdapter : AndroidBookingLifecycleListener {
    override fun onActivityCreated(
        act: ActComponent,
        bundle: Bundle?
    ) = Unit

    override fun onActivityDestroyed(
        act: ActComponent
    ) = Unit

    override fun onActivityResumed(
        act: ActComponent
    ) = Unit

    override fun onActivityPaused(
        act: ActComponent
    ) = Unit

    override fun onActivitySaveInstanceState(
        act: ActComponent,
        outState: Bundle
    ) = Unit

    override fun onActivityStarted(
        act: ActComponent
    ) = Unit

    override fun onActivityStopped(
        act: ActComponent
    ) = Unit
}
