/*
 * Builds the app's dependency component when the process starts and runs startup work in a fixed
 * order. The order is: optional debug wipes, creating and registering the component, exception
 * handlers, Firebase, data migration, an async cloud token fetch, startup logging and a map
 * renderer request. The app and appLegacy getters read static instances that are assigned partway
 * through onCreate, so they reflect this process's component only after that step. The class also
 * implements the Maps SDK callback so that the renderer chosen by the SDK is logged once it is
 * known.
 */
package dk.pelvezo.androidbooking.application

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.accessibility.AccessibilityManager
import com.github.florent37.singledateandtimepicker.widget.TalkBackHelper
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import dk.pelvezo.androidbooking.activity.isAccessibilityExploreByTouchEnabled
import dk.pelvezo.androidbooking.activity.isAccessibilityTalkBackEnabled
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAccessibilityTalkBack
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagActivity
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAppStart
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagCloudToken
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.appLogService.appLog.model.AppLogEntryData
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.application.injection.AppComponentImpl
import dk.pelvezo.androidbooking.application.injection.AppLegacyComponent
import dk.pelvezo.androidbooking.application.injection.AppRootAssembly
import dk.pelvezo.androidbooking.application.injection.ServerApiComponent
import dk.pelvezo.androidbooking.application.injection.appLog
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.managers.StorageComponentAssembly
import dk.pelvezo.androidbooking.managers.savedAddress.model.SavedAddressData
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst
import dk.pelvezo.androidbooking.storage.FileContext
import dk.pelvezo.androidbooking.storage.prefs.DebugBackupFiles
import dk.pelvezo.androidbooking.storage.serializer.Serializer
import dk.pelvezo.androidbooking.storage.storageProviderMap.MapStorageLayer
import dk.pelvezo.androidbooking.util.AssertThread
import rx_activity_result2.CoroutineActivityResult

/**
 *   BookingApplication.
 *
 *      This is the main Booking app.
 */
class BookingApplication : Application(), OnMapsSdkInitializedCallback {

    /**
     * Both getters read static instances set in
     * createAppComponentAndSetStaticFieldsAndRunAppUpdaterPreMigration, which stores the same
     * object in each, so app and appLegacy return one component.
     */
    val app: AppComponent
        get() = AppComponent.instance

    val appLegacy: AppLegacyComponent
        get() = AppLegacyComponent.instance

    /**
     * Becomes true only at the end of onCreate. It stays false while earlier steps run or if any
     * of them throws.
     */
    var isInitialized = false

    val isMainActivityInitialized: Boolean
        get() = app.applicationLifecycleManager.isMainActivityInitialized

    override fun onCreate() {
        if (DEBUG.LOG) Log.d("BNR", "Application.onCreate")
        super.onCreate()
        // Application.onCreate runs on the main thread, so the thread id recorded here is the UI
        // thread that later thread assertions compare against.
        AssertThread.recordUiThreadId()

        // The debug wipes run before the component is created, so storage it opens later starts
        // from the emptied directories.
        if (DEBUG.ENABLED && DEBUG.DELETE_ALL_DATA_ON_STARTUP) {
            DebugBackupFiles(this).deleteAllData()
        }
        if(DEBUG.DELETE_CACHE_ON_STARTUP) {
            FileContext(this).wipeCacheDirs()
        }
        // The returned AppLegacyComponent becomes the receiver, so appLogService,
        // cloudTokenService, appVersionInfo and appUpdater below resolve against it. The casts
        // require the component to also implement ServerApiComponent.
        with(createAppComponentAndSetStaticFieldsAndRunAppUpdaterPreMigration()) {
            appLogService.registerExceptionHandlers(this as ServerApiComponent)
            // FirebaseMessaging.getInstance below needs the default FirebaseApp, so initialisation
            // must come before the token request.
            FirebaseApp.initializeApp(this@BookingApplication)
            migrateAppData(this)
            // These are copied into locals so the listener lambdas capture only the log and the
            // token service.
            val appLog = appLog
            val service = cloudTokenService
            // The token arrives asynchronously. On success it is stored, and the setter logs and
            // broadcasts it. On failure the previous token is logged and then cleared to null. On
            // cancellation only a warning is written and the stored token is left unchanged.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token -> service.cloudToken = token }
                    .addOnFailureListener { service.logCloudTokenFailure(it, appLog, service) }
                    .addOnCanceledListener {
                        appLog.warn(LogSubTagCloudToken.TokenUpdate, "Cancelled getting new cloud token") { logCrashlytics() }
                    }
            CoroutineActivityResult.register(this@BookingApplication)

            val appVersionInfo = appVersionInfo
            // The flavor, server type name and package go into separate extras besides the
            // message, so each can be read on its own field.
            appLog.info(LogSubTagAppStart.AppOnCreate, "BookingApplication.onCreate - done ${appVersionInfo.flavor} - AppTypeNameForServer=${appVersionInfo.appTypeNameForServer}, package=${appVersionInfo.packageName}, lastAppVersion=${appUpdater.oldAppVersionName}(${appUpdater.oldAppVersionCode})") {
                logCrashlytics()
                withExtra1(appVersionInfo.flavor.name)
                withExtra2(appVersionInfo.appTypeNameForServer)
                withExtra3(appVersionInfo.packageName)
            }

            appLogService.onApplicationStart(this as ServerApiComponent)

            logDeviceFlags(appLog)
            logEnabledAccessibility(appLog, this)
            logDarkMode(appLog)

            configureGoogleMapRenderer()

            isInitialized = true
            // check throws IllegalStateException when appLog() yields null, which makes startup
            // fail at this point rather than continue.
            check(appLog() != null)
        }
    }

    /**
     * In the only call, the receiver and service are the same object. The message therefore shows
     * the old token before the assignment below clears it, and that null passes through the setter
     * and is broadcast.
     */
    private fun CloudTokenService.logCloudTokenFailure(e: Exception, appLog: AppLog, service: CloudTokenService) {
        appLog.info(LogSubTagCloudToken.TokenUpdate, "Failure getting new cloud token: ${e.message}, will clear previous token which was ${service.cloudToken}") {
            logCrashlytics()
            withErrorCode(e.message)
        }
        cloudToken = null
    }

    /**
     * Enabled services are listed one per line as "id settingsActivityName", each after a newline
     * and two spaces. For example, two services give "\n  a x\n  b y". When the manager is
     * disabled the text is "None". Two analytics events follow: one with parameter enabled=true or
     * false, and one named AccessibilityTalkBack_Enabled or AccessibilityTalkBack_Disabled.
     */
    private fun logEnabledAccessibility(appLog: AppLog, app: AppLegacyComponent) {
        val talkBackEnabled = isAccessibilityTalkBackEnabled()
        val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val enabledServices = if (accessibilityManager.isEnabled) {
            "\n  " + accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.DEFAULT).joinToString("\n  ") {
                "${it.id} ${it.settingsActivityName}"
            }
        } else {
            "None"
        }
        val touchHelperPickupTimeScreenReaderModeEnabled = TalkBackHelper(this).isAccessibilityScreenReaderNavigationEnabled
        appLog.info(LogSubTagAccessibilityTalkBack.AppOnCreate, """Accessibility
              |  TalkBack enabled: $talkBackEnabled
              |  ExploreByTouchEnabled: ${isAccessibilityExploreByTouchEnabled()}
              |  pickupTimeScreenReaderModeEnabled: $touchHelperPickupTimeScreenReaderModeEnabled
              |
              |Enabled Services: $enabledServices""".trimMargin()) {
            withExtra1(isAccessibilityTalkBackEnabled().toString())
            withExtra2(isAccessibilityExploreByTouchEnabled().toString())
            withExtra3(touchHelperPickupTimeScreenReaderModeEnabled.toString())
            withExtra4(enabledServices)
        }

        app.analyticsApiService.sendEvent("AccessibilityTalkBack", AnalyticsConst.FireBaseParameter("enabled", "$talkBackEnabled"))
        app.analyticsApiService.sendEvent("AccessibilityTalkBack_${if(talkBackEnabled) "Enabled" else "Disabled"}")
    }

    /**
     * The order matters. The assembly is published as appAndroidRoot and handed its toastManager
     * to DEBUG before anything else. Pre-migration cleanup then runs, and the app log storage is
     * created and given to the log service before AppComponentImpl.create receives that same
     * storage.
     */
    private fun createAppComponentAndSetStaticFieldsAndRunAppUpdaterPreMigration(): AppLegacyComponent {
        val assembly = AppRootAssembly(this)

        AppComponent.appAndroidRoot = assembly

        DEBUG.initialize(assembly.toastManager)

        return assembly.run {
            appUpdater.preMigrateCleanup(assembly)

            val storageComponentAssembly: MapStorageLayer<AppLogEntryData> = StorageComponentAssembly.createAppLogStorage(assembly)
            appLogServiceExtended.initialize(assembly, storageComponentAssembly)
            val component = AppComponentImpl.create(assembly, storageComponentAssembly)
            AppComponent.instance = component
            AppLegacyComponent.instance = component
            component
        }
    }

    private fun configureGoogleMapRenderer() {
        // The LATEST renderer is only requested. The SDK reports the renderer actually in use
        // through onMapsSdkInitialized below.
        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST, this);
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        app.appLog.info(LogSubTagAppStart.GoogleMapRenderer, "Using Google map renderer: $renderer") {
            withExtra1(renderer.name)
        }
    }

    /**
     * Saved addresses are reset to an empty SavedAddressData only under the debug flag. The user
     * is logged to Crashlytics only when a profile exists. Bad serialized files are logged only
     * when debugConfig is enabled.
     */
    private fun migrateAppData(app: AppLegacyComponent) {
        if (DEBUG.DELETE_STORED_PLACES) {
            app.storage.savedAddressStorageLayer.update { SavedAddressData() }
        }
        app.profileManager.profile?.let {
            app.crashlytics.logUser(app.appVersionInfo, it)
        }
        app.appUpdater.migrateOnAppUpdate(app)

        if(app.debugConfig.enabled) {
            Serializer.logAllBadFilesWithContent(app)
        }
    }

    /**
     * The full description becomes the message, while the four root and emulator flags and the SDK
     * level go into separate extras.
     */
    private fun logDeviceFlags(log: AppLog) {
        val deviceSecurityTools = DeviceSecurityTools()
        val isRooted = deviceSecurityTools.isRooted()
        val isRootedWithMoreFalsePositives = deviceSecurityTools.isRootedWithMoreFalsePositives()
        val isEmulator = deviceSecurityTools.isEmulator()
        val isRootedOrEmulator = deviceSecurityTools.isRootedOrEmulator()
        log.info(LogTag.AppStart, deviceSecurityTools.toStringFull()) {
            withSubTag("DeviceInfo")
            withExtra1("isRooted=$isRooted")
            withExtra2("isEmulator=$isEmulator")
            withExtra3("isRootedOrEmulator=$isRootedOrEmulator")
            withExtra4("isRootedWithMoreFalsePositives=$isRootedWithMoreFalsePositives")
            withExtraNumber1(Build.VERSION.SDK_INT)
        }
    }

    private fun logDarkMode(log: AppLog) {
        // Masking uiMode keeps only the night bits. Only UI_MODE_NIGHT_YES counts as dark, so
        // NIGHT_NO and NIGHT_UNDEFINED both log false.
        val nightModeFlags: Int = this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val darkModeEnabled = nightModeFlags == Configuration.UI_MODE_NIGHT_YES
        // system_accent1_500 exists only from API 31 (S). Older devices log Color.WHITE, which
        // Integer.toHexString prints as "ffffffff".
        val dynamicSystemAccentColor = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getColor(android.R.color.system_accent1_500)
        } else {
            Color.WHITE
        }
        log.info(LogSubTagActivity.StartOtherActivity, "Dark Mode $darkModeEnabled, dynamicSystemAccentColor=${Integer.toHexString(dynamicSystemAccentColor)}")
    }

}
