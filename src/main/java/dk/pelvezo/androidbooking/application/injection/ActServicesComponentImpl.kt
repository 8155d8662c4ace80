/*
 * Builds an activity-level service component. Every member this class declares is handed to one
 * wrapped root component, and the ActivityServiceComponentBase members come from an
 * ActivityServiceAssembly built over that same object. Properties, color and string lookups,
 * listener registration and the new… factory calls all forward unchanged. Apart from the wrapped
 * reference and the delegated assembly, no state is kept here. The one writable property declared
 * here, headerProvider, writes through to the root. No getter has a backing field, so each read
 * asks the root again and sees its current value.
 */
package dk.pelvezo.androidbooking.application.injection

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import dk.pelvezo.androidbooking.activity.LoggedActivity
import dk.pelvezo.androidbooking.activity.PlayServices
import dk.pelvezo.androidbooking.activityResult.ActivityResultApi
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
import dk.pelvezo.androidbooking.application.BookingApplication
import dk.pelvezo.androidbooking.application.CloudTokenService
import dk.pelvezo.androidbooking.application.DeviceSecurityTools
import dk.pelvezo.androidbooking.application.DisplayMetricsCache
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildFlowType
import dk.pelvezo.androidbooking.gui.view.progressBar.ProgressBarShapeFactory
import dk.pelvezo.androidbooking.gui.view.progressBar.ProgressQueueArcShapeFactory
import dk.pelvezo.androidbooking.gui.viewmodel.ActivityServiceAssembly
import dk.pelvezo.androidbooking.gui.viewmodel.ActivityServiceComponentBase
import dk.pelvezo.androidbooking.gui.viewmodel.colorScheme.CentralColorRegistry
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.managers.StorageComponentBase
import dk.pelvezo.androidbooking.managers.StorageLegacyComponentBase
import dk.pelvezo.androidbooking.managers.app.AppManager
import dk.pelvezo.androidbooking.managers.appSettings.AppSettingsManager
import dk.pelvezo.androidbooking.managers.appTransfer.AppTransferManager
import dk.pelvezo.androidbooking.managers.appTransfer.AppTransferMigrationManager
import dk.pelvezo.androidbooking.managers.booking.BookingManager
import dk.pelvezo.androidbooking.managers.booking.BookingManagingState
import dk.pelvezo.androidbooking.managers.booking.RoutingCentralAndLogoManager
import dk.pelvezo.androidbooking.managers.booking.RoutingMultiplexServer
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.bookingQueue.BookingQueueManager
import dk.pelvezo.androidbooking.managers.bookingQueue.QueueNumberNotificationManager
import dk.pelvezo.androidbooking.managers.bookingbuilder.BookingBuilder
import dk.pelvezo.androidbooking.managers.central.CentralFavoriteManager
import dk.pelvezo.androidbooking.managers.centralData.CentralDataManager
import dk.pelvezo.androidbooking.managers.centralLogo.CentralLogoManager
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripManager
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripStorage
import dk.pelvezo.androidbooking.managers.internet.InternetAvailableService
import dk.pelvezo.androidbooking.managers.payment.PaymentManager
import dk.pelvezo.androidbooking.managers.payment.VippsPaymentManager
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.ProfileStorage
import dk.pelvezo.androidbooking.managers.profileCivic.ProfileCivicManager
import dk.pelvezo.androidbooking.managers.profileCivic.ProfileCivicStorage
import dk.pelvezo.androidbooking.managers.profileHomeSafe.ProfileHomeSafeContactManager
import dk.pelvezo.androidbooking.managers.profileTrip.ProfileTripManager
import dk.pelvezo.androidbooking.managers.savedAddress.SavedAddressManager
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingManager
import dk.pelvezo.androidbooking.managers.user.UserDataManagerExtended
import dk.pelvezo.androidbooking.managers.user.UserManager
import dk.pelvezo.androidbooking.model.trip.TripColors
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.permission.PermissionManager
import dk.pelvezo.androidbooking.permission.PermissionService
import dk.pelvezo.androidbooking.plist.PlistParser
import dk.pelvezo.androidbooking.server.app.AppServer
import dk.pelvezo.androidbooking.server.autocomplete.AutoCompleteServer
import dk.pelvezo.androidbooking.server.booking.BookingServer
import dk.pelvezo.androidbooking.server.booking.LogoServer
import dk.pelvezo.androidbooking.server.booking.PaymentServer
import dk.pelvezo.androidbooking.server.bookingQueue.BookingQueueServer
import dk.pelvezo.androidbooking.server.bookingRouting.RoutingServer
import dk.pelvezo.androidbooking.server.deviceAttest.DeviceAttestServer
import dk.pelvezo.androidbooking.server.phonevalidation.PhoneValidationServer
import dk.pelvezo.androidbooking.server.profile.ProfileAuthenticationServer
import dk.pelvezo.androidbooking.server.profile.ProfilePreAccountServer
import dk.pelvezo.androidbooking.server.profile.ProfileServer
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import dk.pelvezo.androidbooking.server.profile.ProfileTokenServer
import dk.pelvezo.androidbooking.server.profileBooking.ProfileActiveBookingServer
import dk.pelvezo.androidbooking.server.profileBusiness.ProfileBusinessServer
import dk.pelvezo.androidbooking.server.profileCampaign.ProfileCampaignServer
import dk.pelvezo.androidbooking.server.profileCivic.AppApiCivicServer
import dk.pelvezo.androidbooking.server.profileCivic.ProfileCivicServer
import dk.pelvezo.androidbooking.server.profileHomeSafe.DefaultProfileHomeSafeContactServer
import dk.pelvezo.androidbooking.server.profileNetaxept.ProfileNetaxeptServer
import dk.pelvezo.androidbooking.server.profileReceipt.ProfileReceiptServer
import dk.pelvezo.androidbooking.server.ridesharing.RidesharingServer
import dk.pelvezo.androidbooking.server.webOttInvocation.header.HeaderProvider
import dk.pelvezo.androidbooking.service.analytics.AnalyticsApiService
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingFlowService
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingService
import dk.pelvezo.androidbooking.service.autocomplete.AutoCompleteService
import dk.pelvezo.androidbooking.service.bitmapMemoryCache.BitmapMemoryCache
import dk.pelvezo.androidbooking.service.keyboard.KeyboardService
import dk.pelvezo.androidbooking.service.location.GpsLocationService
import dk.pelvezo.androidbooking.service.notification.NotificationService
import dk.pelvezo.androidbooking.service.notification.NotificationServiceController
import dk.pelvezo.androidbooking.service.oneTimeCode.OneTimeCodeService
import dk.pelvezo.androidbooking.service.phone.PhoneService
import dk.pelvezo.androidbooking.service.serverselector.ServerSelectorService
import dk.pelvezo.androidbooking.service.sound.SoundService
import dk.pelvezo.androidbooking.shapes.QueueNotificationShapeFactory
import dk.pelvezo.androidbooking.storage.FileContext
import dk.pelvezo.androidbooking.storage.model.StorageNameWithType
import dk.pelvezo.androidbooking.storage.prefs.AppUpdater
import dk.pelvezo.androidbooking.storage.prefs.BookingPrefs
import dk.pelvezo.androidbooking.storage.serializer.ISerializer
import dk.pelvezo.androidbooking.storage.serializer.ISerializerFactory
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLifeCycleRegistry
import dk.pelvezo.androidbooking.util.DefaultProfileTokenDecoder
import dk.pelvezo.androidbooking.util.ToastManager
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2
import dk.pelvezo.time.application.AwayFromAppTimer

import kotlinx.serialization.json.Json

import uk.co.senab.bitmapcache.BitmapLruCache

/**
 * The cast actRoot as ActRootComponent is checked at runtime. If the passed object does not also
 * implement ActRootComponent, construction throws ClassCastException before any member can be
 * used. Kotlin's by-delegation supplies each ActivityServiceComponentBase member from the
 * assembly, but an explicit override in this class always wins. So any member found in both
 * interfaces and overridden below is served by actRootDelegate, not by the assembly.
 */
class ActServicesComponentImpl(actRoot: ActRootLegacyComponent): ActivityServiceLegacyComponent,
    ActRootLegacyComponent, ActivityServiceComponentBase by ActivityServiceAssembly(actRoot as ActRootComponent) {

    /**
     * The constructor parameter actRoot is not a property, so it is kept here for the forwarding
     * members. It is the same object the assembly was built from, so both paths read one shared
     * root.
     */
    private val actRootDelegate: ActRootLegacyComponent = actRoot

    /**
     * Getters written as get() have no backing field: each access calls actRootDelegate again. A
     * value the root replaces later is therefore seen on the next read rather than frozen when
     * this component was built.
     */
    override val activity: LoggedActivity
        get() = actRootDelegate.activity

    /**
     * The scope is whatever the root returns, so work launched through it from here and from the
     * root goes into the same scope object.
     */
    override val activityLifecycleScope: LifecycleCoroutineScope2
        get() = actRootDelegate.activityLifecycleScope

    override val activityResultApi: ActivityResultApi
        get() = actRootDelegate.activityResultApi

    override val cloudTokenService: CloudTokenService
        get() = actRootDelegate.cloudTokenService

    /**
     * Read fresh on each access, so a token the root replaces is picked up without rebuilding this
     * component.
     */
    override val defaultAccessToken: String
        get() = actRootDelegate.defaultAccessToken

    override val activeBookingManager: ActiveBookingManager
        get() = actRootDelegate.activeBookingManager

    /**
     * Written fully qualified because ActiveBookingStorage is not among the imports. It names the
     * same type the root's property declares.
     */
    override val activeBookingStorage: dk.pelvezo.androidbooking.managers.trip.ActiveBookingStorage
        get() = actRootDelegate.activeBookingStorage

    override val analyticsApiService: AnalyticsApiService
        get() = actRootDelegate.analyticsApiService

    override val analyticsBookingService: AnalyticsBookingService
        get() = actRootDelegate.analyticsBookingService

    override val androidSystemServices: AndroidSystemServices
        get() = actRootDelegate.androidSystemServices

    override val androidWorkManager: AndroidWorkManager
        get() = actRootDelegate.androidWorkManager

    /**
     * activity and appContext are separate properties, both read from the root; this class never
     * derives one from the other.
     */
    override val appContext: Context
        get() = actRootDelegate.appContext

    override val appLog: AppLog
        get() = actRootDelegate.appLog

    override val appLogService: AppLogService
        get() = actRootDelegate.appLogService

    override val appLogServiceExtended: AppLogServiceExtended
        get() = actRootDelegate.appLogServiceExtended

    override val appManager: AppManager
        get() = actRootDelegate.appManager

    override val appSettingsManager: AppSettingsManager
        get() = actRootDelegate.appSettingsManager

    override val appTransferManager: AppTransferManager
        get() = actRootDelegate.appTransferManager

    override val appTransferMigrationManager: AppTransferMigrationManager
        get() = actRootDelegate.appTransferMigrationManager

    override val appUpdater: AppUpdater
        get() = actRootDelegate.appUpdater

    override val appVersionInfo: AppVersionInfo
        get() = actRootDelegate.appVersionInfo

    override val application: BookingApplication
        get() = actRootDelegate.application

    override val applicationLifecycleManager: ApplicationLifecycleManager
        get() = actRootDelegate.applicationLifecycleManager

    override val bitmapMemoryCache: BitmapMemoryCache
        get() = actRootDelegate.bitmapMemoryCache

    override val bookingManager: BookingManager
        get() = actRootDelegate.bookingManager

    override val bookingPrefs: BookingPrefs
        get() = actRootDelegate.bookingPrefs

    override val bookingQueueManager: BookingQueueManager
        get() = actRootDelegate.bookingQueueManager

    override val centralDataManager: CentralDataManager
        get() = actRootDelegate.centralDataManager

    override val centralFavoriteManager: CentralFavoriteManager
        get() = actRootDelegate.centralFavoriteManager

    override val centralLogoManager: CentralLogoManager
        get() = actRootDelegate.centralLogoManager

    /**
     * The color lookups are functions rather than properties, so each call runs the root's code
     * again. colors(screenType) passes the MainScreenType on untouched, leaving any per-screen
     * choice to the root.
     */
    override fun centralColors(): TripColors = actRootDelegate.centralColors()

    override fun colors(screenType: MainScreenType): TripColors = actRootDelegate.colors(screenType)

    override fun menuColors(): TripColors = actRootDelegate.menuColors()

    override fun getColor(@ColorRes colorRes: Int): Int = actRootDelegate.getColor(colorRes)

    override val colorSchemeRegistry: CentralColorRegistry
        get() = actRootDelegate.colorSchemeRegistry

    override val crashlytics: CrashlyticsService
        get() = actRootDelegate.crashlytics

    override val debugConfig: DebugConfig
        get() = actRootDelegate.debugConfig

    override val deviceSecurityTools: DeviceSecurityTools
        get() = actRootDelegate.deviceSecurityTools

    override val displayMetrics: DisplayMetricsCache
        get() = actRootDelegate.displayMetrics

    override fun getDrawable(@DrawableRes drawableRes: Int): Drawable = actRootDelegate.getDrawable(drawableRes)

    override val finishedTripManager: FinishedTripManager
        get() = actRootDelegate.finishedTripManager

    override val finishedTripStorage: FinishedTripStorage
        get() = actRootDelegate.finishedTripStorage

    /**
     * The spread operator in *args is required. Inside this method args is an Array, and without
     * the star Kotlin would pass that whole array as one single Any argument. For example,
     * getFormattedString(id, "x", 3) gives args of size 2, and the spread forwards two arguments.
     * Dropping the star would forward one argument, the array, so a format with two placeholders
     * would not receive its two values.
     */
    override fun getFormattedString(@StringRes resId: Int, vararg args: Any): String {
        return actRootDelegate.getFormattedString(resId, *args)
    }

    /**
     * Forwards the same spread arguments as getFormattedString. Any difference between the two
     * results lies entirely in the root's implementation.
     */
    override fun getFormattedStringRecursiveLookup(@StringRes resId: Int, vararg args: Any): String {
        return actRootDelegate.getFormattedStringRecursiveLookup(resId, *args)
    }

    override val fileContext: FileContext
        get() = actRootDelegate.fileContext

    override val googleMapBitmapCache: BitmapLruCache
        get() = actRootDelegate.googleMapBitmapCache

    override val gpsLocationService: GpsLocationService
        get() = actRootDelegate.gpsLocationService

    /**
     * The only var declared in this class. The setter writes through to the root instead of
     * keeping a local copy, so a provider set here is what the root returns on its next read. An
     * assignment made directly on the root shows up here too.
     */
    override var headerProvider: HeaderProvider
        get() = actRootDelegate.headerProvider
        set(value) {
            actRootDelegate.headerProvider = value
        }

    override val internetAvailableService: InternetAvailableService
        get() = actRootDelegate.internetAvailableService

    override val keyboardService: KeyboardService
        get() = actRootDelegate.keyboardService

    /**
     * The four Json properties are whatever the root returns. This component never builds or
     * configures a Json itself, so which configuration a caller gets depends only on which
     * property it reads.
     */
    override val ksonServer: Json
        get() = actRootDelegate.ksonServer

    override val ksonStorage: Json
        get() = actRootDelegate.ksonStorage

    override val ksonStorageNoUnknownKeys: Json
        get() = actRootDelegate.ksonStorageNoUnknownKeys

    override val ksonStoragePretty: Json
        get() = actRootDelegate.ksonStoragePretty

    override val layoutInflater: LayoutInflater
        get() = actRootDelegate.layoutInflater

    override val notificationService: NotificationService
        get() = actRootDelegate.notificationService

    override val notificationServiceController: NotificationServiceController
        get() = actRootDelegate.notificationServiceController

    override val oneTimeCodeService: OneTimeCodeService
        get() = actRootDelegate.oneTimeCodeService

    override val paymentManager: PaymentManager
        get() = actRootDelegate.paymentManager

    override val permissionManager: PermissionManager
        get() = actRootDelegate.permissionManager

    override val permissionService: PermissionService
        get() = actRootDelegate.permissionService

    override val phoneService: PhoneService
        get() = actRootDelegate.phoneService

    override val plistParser: PlistParser
        get() = actRootDelegate.plistParser

    override val powerServices: PowerServices
        get() = actRootDelegate.powerServices

    override val profileCivicManager: ProfileCivicManager
        get() = actRootDelegate.profileCivicManager

    override val profileCivicStorage: ProfileCivicStorage
        get() = actRootDelegate.profileCivicStorage

    override val profileHomeSafeContactManager: ProfileHomeSafeContactManager
        get() = actRootDelegate.profileHomeSafeContactManager

    override val profileManager: ProfileManager
        get() = actRootDelegate.profileManager

    override val profileServer: TripServerInfo
        get() = actRootDelegate.profileServer

    override val profileServerTokenHandler: ProfileServerTokenHandler
        get() = actRootDelegate.profileServerTokenHandler

    override val profileStorage: ProfileStorage
        get() = actRootDelegate.profileStorage

    override val profileTokenDecoder: DefaultProfileTokenDecoder
        get() = actRootDelegate.profileTokenDecoder

    override val profileTripManager: ProfileTripManager
        get() = actRootDelegate.profileTripManager

    override val queueNotificationShapeFactory: QueueNotificationShapeFactory
        get() = actRootDelegate.queueNotificationShapeFactory

    override val queueNumberNotificationManager: QueueNumberNotificationManager
        get() = actRootDelegate.queueNumberNotificationManager

    override val resourceService: ResourceService
        get() = actRootDelegate.resourceService

    override val resources: Resources
        get() = actRootDelegate.resources

    override val routingManager: RoutingCentralAndLogoManager
        get() = actRootDelegate.routingManager

    override val routingMultiplexServer: RoutingMultiplexServer
        get() = actRootDelegate.routingMultiplexServer

    override val savedAddressManager: SavedAddressManager
        get() = actRootDelegate.savedAddressManager

    /**
     * Fully qualified because an unqualified SecurityManager would resolve to
     * java.lang.SecurityManager, which Kotlin on the JVM imports by default.
     */
    override val securityManager: dk.pelvezo.androidbooking.managers.security.SecurityManager
        get() = actRootDelegate.securityManager

    override val serializerFactory: ISerializerFactory
        get() = actRootDelegate.serializerFactory

    /**
     * Exposed as the read-only List interface, so callers cannot add or remove entries through
     * this property. Order and contents are set by the root.
     */
    override val serverListProfilePriority: List<TripServerInfo>
        get() = actRootDelegate.serverListProfilePriority

    override val serverSelectorService: ServerSelectorService
        get() = actRootDelegate.serverSelectorService

    override val soundService: SoundService
        get() = actRootDelegate.soundService

    override val fragmentManager: FragmentManager
        get() = actRootDelegate.fragmentManager

    /**
     * storage and storageForMigration share the StorageComponentBase type, so reading the wrong
     * one still compiles. Only the property name tells them apart.
     */
    override val storage: StorageComponentBase
        get() = actRootDelegate.storage

    override val storageForMigration: StorageComponentBase
        get() = actRootDelegate.storageForMigration

    override val storageLegacy: StorageLegacyComponentBase
        get() = actRootDelegate.storageLegacy

    override val storageLifecycleManager: StorageLifeCycleRegistry
        get() = actRootDelegate.storageLifecycleManager

    override val timeSyncService: TimeSyncService
        get() = actRootDelegate.timeSyncService

    override val toastManager: ToastManager
        get() = actRootDelegate.toastManager

    override val userDataManager: UserDataManagerExtended
        get() = actRootDelegate.userDataManager

    override val userManager: UserManager
        get() = actRootDelegate.userManager

    override val vippsPaymentManager: VippsPaymentManager
        get() = actRootDelegate.vippsPaymentManager

    /**
     * Named arguments keep this forwarding correct even if the root's parameters are reordered.
     * Whether each call yields a new service is decided by the root.
     */
    override fun newAnalyticsBookingFlowService(
        app: AppComponent,
        bookingBuildFlowType: BookingBuildFlowType
    ): AnalyticsBookingFlowService =
        actRootDelegate.newAnalyticsBookingFlowService(
            app = app,
            bookingBuildFlowType = bookingBuildFlowType
        )

    /**
     * Forwarded positionally, so this relies on the root declaring app, token handler and server
     * info in this same order. The three differ in type, so a reorder there would fail to compile
     * rather than swap values.
     */
    override fun newAppApiCivicServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler,
        serverInfo: TripServerInfo
    ): AppApiCivicServer = actRootDelegate.newAppApiCivicServer(app, profileServerTokenHandler, serverInfo)

    /**
     * Kotlin picks this overload when no TripServerInfo is passed, and the root's one-argument
     * newAppServer decides the target. The two-argument form below takes an explicit server
     * instead.
     */
    override fun newAppServer(app: AppLogComponent): AppServer =
        actRootDelegate.newAppServer(app = app)

    override fun newAppServer(app: AppLogComponent, server: TripServerInfo): AppServer =
        actRootDelegate.newAppServer(app = app, server = server)

    /**
     * Positional forwarding here mixes a TripServerInfo and a String. Their types differ, so a
     * change in the root's parameter order would be a compile error, not a silent swap.
     */
    override fun newAutoCompleteServer(
        app: AppLogComponent,
        serverInfo: TripServerInfo,
        commonAccessToken: String
    ): AutoCompleteServer =
        actRootDelegate.newAutoCompleteServer(app, serverInfo, commonAccessToken)

    /**
     * Takes a ServerApiComponent rather than the AppLogComponent most server factories here take,
     * plus the UserManager to use. Both are passed on by name.
     */
    override fun newAutoCompleteService(app: ServerApiComponent, userManager: UserManager): AutoCompleteService =
        actRootDelegate.newAutoCompleteService(app = app, userManager = userManager)

    /**
     * All five inputs go on positionally in declared order: component, route-success state,
     * central, flow type and the deep-link flag. Each has a different type, with a single Boolean,
     * so no two could be silently swapped by a reorder in the root.
     */
    override fun newBookingBuilder(
        app: ManagerComponent,
        ready: BookingManagingState.RouteSuccess,
        central: RoutingCentralInfo,
        bookingType: BookingBuildFlowType,
        isDeepLinkTierBooking: Boolean
    ): BookingBuilder = actRootDelegate.newBookingBuilder(app, ready, central, bookingType, isDeepLinkTierBooking)

    /**
     * Forwarded by name, so the token handler and server info cannot be crossed even though the
     * root sees them in any order it declares.
     */
    override fun newBookingQueueServer(
        app: AppLogComponent,
        tokenHandler: ProfileServerTokenHandler,
        serverInfo: TripServerInfo
    ): BookingQueueServer =
        actRootDelegate.newBookingQueueServer(app = app, tokenHandler = tokenHandler, serverInfo = serverInfo)

    /**
     * Takes the same three inputs as newBookingQueueServer above: component, token handler and
     * target server, passed by name.
     */
    override fun newBookingServer(
        app: AppLogComponent,
        tokenHandler: ProfileServerTokenHandler,
        serverInfo: TripServerInfo
    ): BookingServer =
        actRootDelegate.newBookingServer(app = app, tokenHandler= tokenHandler, serverInfo = serverInfo)

    override fun newDeviceAttestServer(app: AppLogComponent): DeviceAttestServer = actRootDelegate.newDeviceAttestServer(app)

    override fun newLogoServer(app: AppLogComponent, serverInfo: TripServerInfo): LogoServer =
        actRootDelegate.newLogoServer(app = app, serverInfo = serverInfo)

    override fun newPaymentServer(app: AppLogComponent, serverInfo: TripServerInfo): PaymentServer =
        actRootDelegate.newPaymentServer(app = app, serverInfo = serverInfo)

    /**
     * Unlike newPaymentServer, no TripServerInfo is passed. The server this one targets is left
     * entirely to the root.
     */
    override fun newPaymentServerForTicket(app: AppLogComponent): PaymentServer =
        actRootDelegate.newPaymentServerForTicket(app = app)

    override fun newPhoneValidationServer(app: AppLogComponent): PhoneValidationServer =
        actRootDelegate.newPhoneValidationServer(app = app)

    /**
     * The Long duration is forwarded unconverted. Its unit and any handling of zero or negative
     * values belong to the root and AwayFromAppTimer.
     */
    override fun newAwayFromAppTimer(duration: Long): AwayFromAppTimer =
        actRootDelegate.newAwayFromAppTimer(duration)

    /**
     * Most profile server factories below share this shape: a component plus a
     * ProfileServerTokenHandler, forwarded unchanged. Because the handler is a parameter, a caller
     * may pass one other than the root's profileServerTokenHandler property.
     */
    override fun newProfileActiveBookingServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler
    ): ProfileActiveBookingServer =
        actRootDelegate.newProfileActiveBookingServer(app = app, profileServerTokenHandler = profileServerTokenHandler)

    /**
     * Takes only the component; no token handler is passed, unlike most profile factories around
     * it.
     */
    override fun newProfileAuthenticationServer(app: AppLogComponent): ProfileAuthenticationServer =
        actRootDelegate.newProfileAuthenticationServer(app)

    override fun newProfileBusinessServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler): ProfileBusinessServer =
        actRootDelegate.newProfileBusinessServer(app, profileServerTokenHandler)

    override fun newProfileCampaignServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler): ProfileCampaignServer =
        actRootDelegate.newProfileCampaignServer(app, profileServerTokenHandler)

    override fun newProfileCivicServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler
    ): ProfileCivicServer =
        actRootDelegate.newProfileCivicServer(app = app, profileServerTokenHandler = profileServerTokenHandler)

    override fun newProfileHomeSafeContactServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler
    ): DefaultProfileHomeSafeContactServer =
        actRootDelegate.newProfileHomeSafeContactServer(app = app, profileServerTokenHandler = profileServerTokenHandler)

    override fun newProfileNetAxeptServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler
    ): ProfileNetaxeptServer =
        actRootDelegate.newProfileNetAxeptServer(
            app = app,
            profileServerTokenHandler = profileServerTokenHandler
        )

    /**
     * Among the profile factories this is the only one that also takes a commonAccessToken string
     * next to the token handler. All three inputs are passed by name.
     */
    override fun newProfilePreAccountServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler,
        commonAccessToken: String
    ): ProfilePreAccountServer =
        actRootDelegate.newProfilePreAccountServer(
            app = app,
            profileServerTokenHandler = profileServerTokenHandler,
            commonAccessToken = commonAccessToken
        )

    override fun newProfileReceiptServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler
    ): ProfileReceiptServer =
        actRootDelegate.newProfileReceiptServer(
            app = app,
            profileServerTokenHandler = profileServerTokenHandler
        )

    override fun newProfileServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler
    ): ProfileServer =
        actRootDelegate.newProfileServer(app, profileServerTokenHandler)

    /**
     * Takes no arguments, so every input the resulting server needs comes from the root.
     */
    override fun newProfileTokenServer(): ProfileTokenServer = actRootDelegate.newProfileTokenServer()

    override fun newProfileTripServer(app: ManagerComponent): ProfileReceiptServer =
        actRootDelegate.newProfileTripServer(app)

    override fun newProgressBarShapeFactory(): ProgressBarShapeFactory =
        actRootDelegate.newProgressBarShapeFactory()

    override fun newProgressQueueArcShapeFactory(): ProgressQueueArcShapeFactory =
        actRootDelegate.newProgressQueueArcShapeFactory()

    override fun newRidesharingServer(app: AppLogComponent, serverInfo: TripServerInfo): RidesharingServer =
        actRootDelegate.newRidesharingServer(app, serverInfo)

    /**
     * isDev is forwarded by name next to serverInfo. This class does not consult debugConfig or
     * any other flag to set it, so the caller's value is used as given.
     */
    override fun newRoutingServer(app: AppLogComponent, serverInfo: TripServerInfo, isDev: Boolean): RoutingServer =
        actRootDelegate.newRoutingServer(app = app, serverInfo = serverInfo, isDev = isDev)

    /**
     * The bound T : Any rules out nullable value types. T is inferred from storageNameWithType, so
     * the returned serializer is typed to the value that storage name declares.
     */
    override fun <T : Any> newSerializerWithLifeCycle(
        app: AppRootComponent,
        storageNameWithType: StorageNameWithType<T>
    ): ISerializer<T> = actRootDelegate.newSerializerWithLifeCycle(app, storageNameWithType)

    /**
     * Takes exactly the same inputs as the WithLifeCycle variant above, so only the method called
     * chooses between the two.
     */
    override fun <T : Any> newSerializerWithoutLifeCycle(
        app: AppRootComponent,
        storageNameWithType: StorageNameWithType<T>
    ): ISerializer<T> = actRootDelegate.newSerializerWithoutLifeCycle(app, storageNameWithType)

    /**
     * The root's Lifecycle, read on each access. No Lifecycle is created here, so observers added
     * through this property are attached to the root's.
     */
    override val lifecycle: Lifecycle
        get() = actRootDelegate.lifecycle

    /**
     * Takes an ActRootComponent, the type the constructor casts to, and passes it to the root.
     * Nothing is recorded in this class.
     */
    override fun registerForActivity(app: ActRootComponent) {
        actRootDelegate.registerForActivity(app)
    }

    /**
     * No result is cached here; each read goes back to the root.
     */
    override val isInternetAvailable: Boolean
        get() = actRootDelegate.isInternetAvailable

    override val playServices: PlayServices
        get() = actRootDelegate.playServices

    /**
     * Register and unregister both reach the same root, so a listener added through this component
     * can be removed through the root or another wrapper of it. Pair each register with an
     * unregister on the same listener object.
     */
    override fun registerMainActivityLifeCycleListener(listener: AndroidBookingLifecycleAdapter) {
        actRootDelegate.registerMainActivityLifeCycleListener(listener)
    }

    override fun unregisterMainActivityLifecycleListener(listener: AndroidBookingLifecycleAdapter) {
        actRootDelegate.unregisterMainActivityLifecycleListener(listener)
    }

    /**
     * This pair takes platform Application.ActivityLifecycleCallbacks rather than
     * AndroidBookingLifecycleAdapter. Forwarding is the same one-call pass-through to the root.
     */
    override fun registerActivityLifeCycleListener(listener: Application.ActivityLifecycleCallbacks) {
        actRootDelegate.registerActivityLifeCycleListener(listener)
    }

    override fun unregisterActivityLifecycleListener(listener: Application.ActivityLifecycleCallbacks) {
        actRootDelegate.unregisterActivityLifecycleListener(listener)
    }
}
