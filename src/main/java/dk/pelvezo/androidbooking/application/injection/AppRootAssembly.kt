/*
 * Builds the application-wide object graph for the booking app and exposes it through the
 * component interfaces it implements. Most services are constructor parameters with defaults, each
 * built from earlier parameters, so a test can pass in any one of them and the rest are still
 * wired to it. The init block then hooks the lifecycle manager into the Application, creates the
 * preferences, config, parser, server list and updater, and starts two background coroutines.
 * Members of AppModelComponentBase are delegated to appModel, and activity-listener calls are
 * forwarded to applicationLifecycleManager.
 */
package dk.pelvezo.androidbooking.application.injection

import android.app.Application
import com.markodevcic.peko.PermissionRequester
import dk.pelvezo.androidbooking.BuildConfig
import dk.pelvezo.androidbooking.androidservice.power.DefaultPowerServices
import dk.pelvezo.androidbooking.androidservice.power.PowerServices
import dk.pelvezo.androidbooking.api.CrashlyticsService
import dk.pelvezo.androidbooking.api.CrashlyticsWrapper
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.AppLogService
import dk.pelvezo.androidbooking.appLogService.appLog.AppLogServiceExtended
import dk.pelvezo.androidbooking.appLogService.appLog.DefaultAppLog
import dk.pelvezo.androidbooking.appLogService.appLog.DefaultAppLogService
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.appLogService.timeSync.DefaultTimeSyncService
import dk.pelvezo.androidbooking.appLogService.timeSync.TimeSyncService
import dk.pelvezo.androidbooking.application.AndroidBookingLifecycleAdapter
import dk.pelvezo.androidbooking.application.AndroidWorkManager
import dk.pelvezo.androidbooking.application.AppFlavor
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.ApplicationLifecycleManager
import dk.pelvezo.androidbooking.application.BookingApplication
import dk.pelvezo.androidbooking.application.DefaultAndroidWorkManager
import dk.pelvezo.androidbooking.application.DeviceSecurityTools
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.configuration.ServerConstants
import dk.pelvezo.androidbooking.configuration.toTripServer
import dk.pelvezo.androidbooking.extensions.addAtFront
import dk.pelvezo.androidbooking.gui.dialogs.TermsAndConditionsDialog
import dk.pelvezo.androidbooking.managers.internet.DefaultInternetAvailableService
import dk.pelvezo.androidbooking.managers.internet.InternetAvailableService
import dk.pelvezo.androidbooking.model.trip.TripColors
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.plist.PlistParser
import dk.pelvezo.androidbooking.server.webOttInvocation.header.HeaderProvider
import dk.pelvezo.androidbooking.service.keyboard.DefaultKeyboardService
import dk.pelvezo.androidbooking.service.keyboard.KeyboardService
import dk.pelvezo.androidbooking.storage.FileContext
import dk.pelvezo.androidbooking.storage.model.StorageNameWithType
import dk.pelvezo.androidbooking.storage.prefs.AppUpdater
import dk.pelvezo.androidbooking.storage.prefs.BookingPrefs
import dk.pelvezo.androidbooking.storage.serializer.ISerializer
import dk.pelvezo.androidbooking.storage.serializer.ISerializerFactory
import dk.pelvezo.androidbooking.storage.serializer.SerializerFactory
import dk.pelvezo.androidbooking.storage.storageLayer.DefaultStorageLifeCycleRegistry
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLifeCycleRegistry
import dk.pelvezo.androidbooking.util.ToastManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Parameter order matters: a Kotlin default value can only refer to parameters declared before it.
 * For example, crashlytics uses toastManager, which uses applicationLifecycleManager, so moving
 * one of them earlier breaks compilation. appLogService is a plain parameter, not a property, and
 * is stored by the init block.
 */
class AppRootAssembly(
    override val application: BookingApplication,
    oldAppVersionCode: Int? = null,
    oldAppVersionName: String? = null,
    flavorForTest: AppFlavor? = null,
    appModel: AppModelComponentBase = AppModelAssembly(),
    override val androidWorkManager: AndroidWorkManager
            = DefaultAndroidWorkManager(application),
    override val fileContext: FileContext = FileContext(application),
    override val applicationLifecycleManager: ApplicationLifecycleManager = ApplicationLifecycleManager(application),
    override val toastManager: ToastManager = ToastManager(application, applicationLifecycleManager),
    override val crashlytics : CrashlyticsService = CrashlyticsWrapper(toastManager),
    override val storageLifecycleManager: StorageLifeCycleRegistry
            = DefaultStorageLifeCycleRegistry(application),
    override val serializerFactory : ISerializerFactory = SerializerFactory(
        storageLifecycleManager
    ),
    override val powerServices: PowerServices = DefaultPowerServices(
        application,
        DefaultAndroidSystemService(application)
    ),
    override val internetAvailableService: InternetAvailableService = DefaultInternetAvailableService(
        application
    ),
    override val deviceSecurityTools: DeviceSecurityTools = DeviceSecurityTools(),
    override val appVersionInfo: AppVersionInfo = AppVersionInfo(
        application,
        deviceSecurityTools,
        flavorForTest
    ),
    override val timeSyncService
        : TimeSyncService = DefaultTimeSyncService(),
    appLogService: AppLogServiceExtended = DefaultAppLogService(
        androidWorkManager,
        internetAvailableService,
        timeSyncService,
        crashlytics,
        appVersionInfo
    ),
    override val appLog : AppLog = DefaultAppLog(appLogService),
) : AndroidAssembly(application),
    AppLogLegacyComponent,
    AppRootLegacyComponentBase,
    AppModelComponentBase by appModel{

    // Nothing in this class assigns it, so reading it before another piece of code sets it throws
    // UninitializedPropertyAccessException.
    override lateinit var headerProvider: HeaderProvider

    // Asks the service again on every read; the value is not cached.
    override val isInternetAvailable: Boolean get() = internetAvailableService.isInternetAvailable()

    // The manager only sees activity events because the init block registers it with the
    // Application.
    override fun registerActivityLifeCycleListener(
        listener: Application.ActivityLifecycleCallbacks
    ) = applicationLifecycleManager.register(listener)

    override fun unregisterActivityLifecycleListener(
        listener: Application.ActivityLifecycleCallbacks
    ) = applicationLifecycleManager.unregister(listener)

    // Same forwarding, but the listener type is limited to the main activity's callbacks.
    override fun registerMainActivityLifeCycleListener(listener: AndroidBookingLifecycleAdapter)
            = applicationLifecycleManager.registerForMainActivity(listener)

    override fun unregisterMainActivityLifecycleListener(listener: AndroidBookingLifecycleAdapter)
            = applicationLifecycleManager.unregisterForMainActivity(listener)

    // Has no initializer and is assigned in the init block, where Kotlin requires every such val
    // to be set exactly once.
    override val bookingPrefs: BookingPrefs

    override val debugConfig: DebugConfig

    override val keyboardService: KeyboardService

    // ..for serializers that registers/unregister themselves on creation
    override fun <T : Any> newSerializerWithLifeCycle(
        app : AppRootComponent,
        storageNameWithType: StorageNameWithType<T>,
    ): ISerializer<T> {
        // registerLifeCycle = true lets the factory, which holds storageLifecycleManager, tie the
        // new serializer to that registry.
        return serializerFactory.create(
            app = app,
            storageNameWithType = storageNameWithType,
            registerLifeCycle = true
        )
    }

    override fun <T : Any> newSerializerWithoutLifeCycle(
        app : AppRootComponent,
        storageNameWithType: StorageNameWithType<T>,
    ): ISerializer<T> {
        // Same factory call, but the serializer is not tied to the storage lifecycle registry.
        return serializerFactory.create(
            app = app,
            storageNameWithType = storageNameWithType,
            registerLifeCycle = false
        )
    }

    // Built in the init block from appVersionInfo.
    override val plistParser: PlistParser

    //--------------------------------------------------------------------
    // servers

    override val profileServer : TripServerInfo

    // Only the prod list or the test list, whichever holds profileServer, with profileServer moved
    // to the front by addAtFront.
    override val serverListProfilePriority: List<TripServerInfo>

    override val appUpdater: AppUpdater

    //--------------------------------------------------------------------
    // Logging

    override val appLogService: AppLogService

    // Holds the same object as appLogService; only the type it is exposed as differs.
    override val appLogServiceExtended: AppLogServiceExtended

    //--------------------------------------------------------------------

    override fun menuColors(): TripColors = BookingConstants.Colors.defaultMenuColors

    // Steps run in order. bookingPrefs must exist before appUpdater, and profileServer must exist
    // before serverListProfilePriority.
    init {
        // Without this, the register and unregister forwarders above would never receive activity
        // callbacks.
        application.registerActivityLifecycleCallbacks(applicationLifecycleManager)

        // The old version code and name default to null and are passed through unchanged.
        bookingPrefs = BookingPrefs(
            application,
            appVersionInfo,
            oldAppVersionCode = oldAppVersionCode,
            oldAppVersionName = oldAppVersionName
        )

        debugConfig = DebugConfig(appVersionInfo)

        keyboardService = DefaultKeyboardService(application)

        // Runs after appVersionInfo and deviceSecurityTools exist, since both are constructor
        // defaults evaluated before init.
        crashlytics.setApplicationStartCrashInfo(appVersionInfo, deviceSecurityTools)

        // Initialize the permission library
        PermissionRequester.initialize(application)

        plistParser = PlistParser(appVersionInfo)

        // Parsed from the build-time domain, so it is fixed for each build.
        profileServer = BuildConfig.PROFILE_SERVER_DOMAIN.toTripServer()

        // The server list that contains the profile server, with the profile server first
        serverListProfilePriority = run {
            val allProdServers = ServerConstants.prodServers
            val allTestServers = ServerConstants.testServers
            // Prod is checked first, so a server that appears in both lists picks the prod list. A
            // server in neither list throws, and construction fails.
            val defaultServerList = when {
                allProdServers.contains(profileServer) -> allProdServers
                allTestServers.contains(profileServer) -> allTestServers
                else -> throw RuntimeException("Server defined in buildConfig not found in our test/prod server lists: " + profileServer)
            }
            // For example, a test-build profile server yields the test list with that server at
            // index 0.
            defaultServerList.addAtFront(profileServer)
        }

        appUpdater = AppUpdater(
            bookingPrefs,
            fileContext
        )

        // this. is needed because the constructor parameter of the same name shadows the property.
        this.appLogService = appLogService
        appLogServiceExtended = appLogService

        // Collects every availability change on the main dispatcher and logs each one as a trace,
        // with the boolean also attached as the first extra.
        CoroutineScope(Dispatchers.Main).launch {
            internetAvailableService.updates.collect{hasInternet ->
                appLog.trace(
                    tag = LogTag.AndroidState,
                    message = "Internet available: " + hasInternet
                ){
                    withExtra1(hasInternet.toString())
                }
            }
        }

        // Checks the terms documents on the IO dispatcher, off the main thread. Construction does
        // not wait for it to finish.
        CoroutineScope(Dispatchers.IO).launch {
            TermsAndConditionsDialog.validateAll(fileContext, appLog)
        }

    }

    // Recomputed from appVersionInfo on every read.
    override val defaultAccessToken: String
            get() = BookingConstants.Security.getDefaultAccessToken(appVersionInfo)
}
