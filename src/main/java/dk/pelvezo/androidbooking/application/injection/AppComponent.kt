/*
 * Holds the process-wide app component and Android root as lateinit singletons that must be
 * assigned before any read.
 */
package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog

interface AppComponent : ManagerComponent {
  companion object {
    lateinit var appAndroidRoot: AndroidComponentBase

    lateinit var instance: AppComponent

    /**
     * Checks initialization first, returning null rather than throwing while instance is
     * unassigned.
     */
    @Deprecated("Avoid this direct access that might be null.")
    val appLog: AppLog? get() = if (::instance.isInitialized) instance.appLog else null
  }
}
