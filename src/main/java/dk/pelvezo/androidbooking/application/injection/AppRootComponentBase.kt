/*
 * Declares the app-wide dependencies that a root injection component must hand out, on top of what
 * AndroidComponentBase and AppModelComponentBase already supply. Consumers read ready-made
 * services, configuration and state as properties and never build them, so each implementation
 * decides how every one is created and how long it lives. Besides the getters, it carries paired
 * register and unregister calls for activity lifecycle listeners and two factory methods that
 * build typed serializers for a named storage entry.
 */
package dk.pelvezo.androidbooking.application.injection

import android.app.Application
import dk.pelvezo.androidbooking.androidservice.power.PowerServices
import dk.pelvezo.androidbooking.api.CrashlyticsService
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.AppLogService
import dk.pelvezo.androidbooking.appLogService.appLog.AppLogServiceExtended
import dk.pelvezo.androidbooking.appLogService.timeSync.TimeSyncService
import dk.pelvezo.androidbooking.application.AndroidBookingLifecycleAdapter
import dk.pelvezo.androidbooking.application.AndroidWorkManager
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.ApplicationLifecycleManager
import dk.pelvezo.androidbooking.application.DeviceSecurityTools
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.managers.internet.InternetAvailableService
import dk.pelvezo.androidbooking.model.trip.TripColors
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.plist.PlistParser
import dk.pelvezo.androidbooking.server.webOttInvocation.header.HeaderProvider
import dk.pelvezo.androidbooking.service.keyboard.KeyboardService
import dk.pelvezo.androidbooking.storage.FileContext
import dk.pelvezo.androidbooking.storage.model.StorageNameWithType
import dk.pelvezo.androidbooking.storage.prefs.AppUpdater
import dk.pelvezo.androidbooking.storage.prefs.BookingPrefs
import dk.pelvezo.androidbooking.storage.serializer.ISerializer
import dk.pelvezo.androidbooking.storage.serializer.ISerializerFactory
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLifeCycleRegistry
import dk.pelvezo.androidbooking.util.ToastManager

interface AppRootComponentBase: AndroidComponentBase, AppModelComponentBase {
    val storageLifecycleManager: StorageLifeCycleRegistry
    val debugConfig: DebugConfig
    val appVersionInfo: AppVersionInfo
    val plistParser: PlistParser
    val deviceSecurityTools: DeviceSecurityTools
    val applicationLifecycleManager: ApplicationLifecycleManager
    val keyboardService: KeyboardService
    val androidWorkManager: AndroidWorkManager
    val headerProvider: HeaderProvider
    val powerServices: PowerServices
    val crashlytics: CrashlyticsService
    val appLogService: AppLogService
    val appLogServiceExtended: AppLogServiceExtended
    val timeSyncService: TimeSyncService
    val internetAvailableService: InternetAvailableService
    val serverListProfilePriority: List<TripServerInfo>
    val profileServer: TripServerInfo
    val defaultAccessToken: String
    val appUpdater: AppUpdater
    /**
     * There are two listener channels: plain ActivityLifecycleCallbacks here and
     * AndroidBookingLifecycleAdapter for the main activity below. Each register call has an
     * unregister counterpart that takes the same listener type.
     */
    fun registerActivityLifeCycleListener(listener: Application.ActivityLifecycleCallbacks)
    fun unregisterActivityLifecycleListener(listener: Application.ActivityLifecycleCallbacks)
    fun registerMainActivityLifeCycleListener(listener: AndroidBookingLifecycleAdapter)
    fun unregisterMainActivityLifecycleListener(listener: AndroidBookingLifecycleAdapter)
    fun menuColors(): TripColors
    val appLog: AppLog
    /**
     * A plain Boolean sits beside internetAvailableService, so each read gives the value at that
     * moment rather than a stream of changes.
     */
    val isInternetAvailable: Boolean
    val toastManager: ToastManager
    /**
     * Both serializer factories take the root component as an explicit argument plus a typed
     * storage name. The bound T : Any keeps the stored type non-nullable. The two share this
     * signature, so the types do not enforce which one is called; the caller chooses.
     */
    fun <T : Any> newSerializerWithoutLifeCycle(app: AppRootComponent, storageNameWithType: StorageNameWithType<T>): ISerializer<T>
    fun <T : Any> newSerializerWithLifeCycle(app: AppRootComponent, storageNameWithType: StorageNameWithType<T>): ISerializer<T>
    val serializerFactory: ISerializerFactory
    val fileContext: FileContext
    val bookingPrefs: BookingPrefs
}
