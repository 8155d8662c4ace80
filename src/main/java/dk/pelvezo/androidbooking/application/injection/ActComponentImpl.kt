package dk.pelvezo.androidbooking.application.injection

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import dk.pelvezo.androidbooking.activity.AndroidActivityServices
import dk.pelvezo.androidbooking.activity.AndroidBookingServices
import dk.pelvezo.androidbooking.activity.LoggedActivity
import dk.pelvezo.androidbooking.activity.PlayServices
import dk.pelvezo.androidbooking.activity.activityService.deepLink.DeepLinkService
import dk.pelvezo.androidbooking.activityResult.ActivityResultApi
import dk.pelvezo.androidbooking.activityServices.keyboard.KeyboardActivityService
import dk.pelvezo.androidbooking.activityServices.touchBlock.ActivityTouchBlockService
import dk.pelvezo.androidbooking.androidservice.power.PowerServices
import dk.pelvezo.androidbooking.api.CrashlyticsService
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.AppLogService
import dk.pelvezo.androidbooking.appLogService.appLog.AppLogServiceExtended
import dk.pelvezo.androidbooking.application.AndroidWorkManager
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.ApplicationLifecycleManager
import dk.pelvezo.androidbooking.application.BookingApplication
import dk.pelvezo.androidbooking.application.CloudTokenService
import dk.pelvezo.androidbooking.application.DeviceSecurityTools
import dk.pelvezo.androidbooking.application.DisplayMetricsCache
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.coordinators.ActViewComponentBase
import dk.pelvezo.androidbooking.coordinators.CoordinatorAssembly
import dk.pelvezo.androidbooking.coordinators.CoordinatorComponentBase
import dk.pelvezo.androidbooking.coordinators.backstack.ScreenBackStack
import dk.pelvezo.androidbooking.coordinators.common.profileRefresh.PublicProfileRefreshCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.root.RootScreenCoordinator
import dk.pelvezo.androidbooking.gui.view.modalDialogCard.ModalDialogCardViewInflater
import dk.pelvezo.androidbooking.gui.view.root.RootViewInflater
import dk.pelvezo.androidbooking.gui.viewmodel.ActivityServiceComponentBase
import dk.pelvezo.androidbooking.gui.viewmodel.ViewModelAssembly
import dk.pelvezo.androidbooking.gui.viewmodel.ViewModelComponentBase
import dk.pelvezo.androidbooking.gui.viewmodel.colorScheme.CentralColorRegistry
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.RootScreenKey
import dk.pelvezo.androidbooking.managers.app.AppManager
import dk.pelvezo.androidbooking.managers.appSettings.AppSettingsManager
import dk.pelvezo.androidbooking.managers.appTransfer.AppTransferManager
import dk.pelvezo.androidbooking.managers.appTransfer.AppTransferMigrationManager
import dk.pelvezo.androidbooking.managers.booking.BookingManager
import dk.pelvezo.androidbooking.managers.booking.RoutingCentralAndLogoManager
import dk.pelvezo.androidbooking.managers.booking.RoutingMultiplexServer
import dk.pelvezo.androidbooking.managers.bookingQueue.BookingQueueManager
import dk.pelvezo.androidbooking.managers.bookingQueue.QueueNumberNotificationManager
import dk.pelvezo.androidbooking.managers.central.CentralFavoriteManager
import dk.pelvezo.androidbooking.managers.centralData.CentralDataManager
import dk.pelvezo.androidbooking.managers.centralLogo.CentralLogoManager
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripManager
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripStorage
import dk.pelvezo.androidbooking.managers.internet.InternetAvailableService
import dk.pelvezo.androidbooking.managers.payment.PaymentManager
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.ProfileStorage
import dk.pelvezo.androidbooking.managers.profileCivic.ProfileCivicManager
import dk.pelvezo.androidbooking.managers.profileCivic.ProfileCivicStorage
import dk.pelvezo.androidbooking.managers.profileHomeSafe.ProfileHomeSafeContactManager
import dk.pelvezo.androidbooking.managers.profileTrip.ProfileTripManager
import dk.pelvezo.androidbooking.managers.savedAddress.SavedAddressManager
import dk.pelvezo.androidbooking.managers.security.SecurityManager
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingManager
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingStorage
import dk.pelvezo.androidbooking.messagedialog.DialogCreator
import dk.pelvezo.androidbooking.model.trip.TripColors
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.permission.PermissionManager
import dk.pelvezo.androidbooking.permission.PermissionService
import dk.pelvezo.androidbooking.plist.PlistParser
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import dk.pelvezo.androidbooking.server.webOttInvocation.header.HeaderProvider
import dk.pelvezo.androidbooking.service.analytics.AnalyticsApiService
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingService
import dk.pelvezo.androidbooking.service.bitmapMemoryCache.BitmapMemoryCache
import dk.pelvezo.androidbooking.service.googleApi.GoogleApiServices
import dk.pelvezo.androidbooking.service.keyboard.KeyboardService
import dk.pelvezo.androidbooking.service.location.GpsLocationService
import dk.pelvezo.androidbooking.service.notification.NotificationService
import dk.pelvezo.androidbooking.service.notification.NotificationServiceController
import dk.pelvezo.androidbooking.service.oneTimeCode.OneTimeCodeService
import dk.pelvezo.androidbooking.service.phone.PhoneService
import dk.pelvezo.androidbooking.shapes.QueueNotificationShapeFactory
import dk.pelvezo.androidbooking.storage.FileContext
import dk.pelvezo.androidbooking.storage.prefs.AppUpdater
import dk.pelvezo.androidbooking.storage.prefs.BookingPrefs
import dk.pelvezo.androidbooking.storage.serializer.ISerializerFactory
import dk.pelvezo.androidbooking.util.DefaultProfileTokenDecoder
import dk.pelvezo.androidbooking.util.IntentUtil
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2
import kotlinx.serialization.json.Json

import uk.co.senab.bitmapcache.BitmapLruCache

// Forwards the component's accessors to the activity services, the view component and the
// view model and coordinator assemblies.
class ActComponentImpl(private val actServices: ActivityServiceLegacyComponent, private val actViewComponentBase: ActViewComponentBase)
    : ActLegacyComponent, AppLegacyComponent, ActRootComponentBase, ActivityServiceComponentBase, ViewModelComponentBase, CoordinatorComponentBase, ActViewComponentBase
{
    // Has no members. Declaring it lets extension functions and properties be attached to
    // ActComponentImpl.Companion elsewhere, so the companion object has to stay even though it is
    // empty.
    companion object

    // Created once, when the component is constructed. Each ActComponentImpl therefore has its own
    // assembly, and it is never rebuilt on later reads.
    private val viewModelAssembly = ViewModelAssembly()
    // Property initializers run in declaration order after the constructor parameters are bound,
    // so actServices is already set here. The coordinator assembly resolves its services from the
    // same activity services this component forwards to.
    private val coordinatorAssembly = CoordinatorAssembly(actServices)

    // The function members below pass their arguments straight to actServices and return its
    // result. Nothing is cached or changed on the way.
    override fun centralColors(): TripColors = actServices.centralColors()
    override fun colors(screenType: MainScreenType): TripColors = actServices.colors(screenType)
    // The caller's ActComponent is handed on as given. This component does not pass itself in
    // place of it.
    override fun errorServiceCard(app: ActComponent): ErrorService = actServices.errorServiceCard(app)
    // Every property below is a custom getter rather than a stored field. Each read asks
    // actServices (or actViewComponentBase) again, so this class never holds its own copy. If the
    // source returns a different object later, callers see the new one on their next read.
    override val activeBookingManager: ActiveBookingManager get() = actServices.activeBookingManager
    override val activeBookingStorage: ActiveBookingStorage get() = actServices.activeBookingStorage
    override val activity: LoggedActivity get() = actServices.activity
    override val activityLifecycleScope: LifecycleCoroutineScope2 get() = actServices.activityLifecycleScope
    override val activityResultApi: ActivityResultApi get() = actServices.activityResultApi
    override val activityServices: AndroidActivityServices get() = actServices.activityServices
    override val activityTouchBlockService: ActivityTouchBlockService get() = actServices.activityTouchBlockService
    override val analyticsApiService: AnalyticsApiService get() = actServices.analyticsApiService
    override val analyticsBookingService: AnalyticsBookingService get() = actServices.analyticsBookingService
    override val androidBookingServices: AndroidBookingServices get() = actServices.androidBookingServices
    override val androidSystemServices: AndroidSystemServices get() = actServices.androidSystemServices
    override val androidWorkManager: AndroidWorkManager get() = actServices.androidWorkManager
    override val appContext: Context get() = actServices.appContext
    override val appLog: AppLog get() = actServices.appLog
    override val appLogService: AppLogService get() = actServices.appLogService
    override val appLogServiceExtended: AppLogServiceExtended get() = actServices.appLogServiceExtended
    override val appManager: AppManager get() = actServices.appManager
    override val appSettingsManager: AppSettingsManager get() = actServices.appSettingsManager
    override val appTransferManager: AppTransferManager get() = actServices.appTransferManager
    override val appTransferMigrationManager: AppTransferMigrationManager get() = actServices.appTransferMigrationManager
    override val appUpdater: AppUpdater get() = actServices.appUpdater
    override val appVersionInfo: AppVersionInfo get() = actServices.appVersionInfo
    override val application: BookingApplication get() = actServices.application
    override val applicationLifecycleManager: ApplicationLifecycleManager get() = actServices.applicationLifecycleManager
    override val bitmapMemoryCache: BitmapMemoryCache get() = actServices.bitmapMemoryCache
    override val bookingManager: BookingManager get() = actServices.bookingManager
    override val bookingPrefs: BookingPrefs get() = actServices.bookingPrefs
    override val bookingQueueManager: BookingQueueManager get() = actServices.bookingQueueManager
    override val centralDataManager: CentralDataManager get() = actServices.centralDataManager
    override val centralFavoriteManager: CentralFavoriteManager get() = actServices.centralFavoriteManager
    override val centralLogoManager: CentralLogoManager get() = actServices.centralLogoManager
    override val cloudTokenService: CloudTokenService get() = actServices.cloudTokenService
    override fun getColor(colorRes: Int): Int = actServices.getColor(colorRes)
    override val colorSchemeRegistry: CentralColorRegistry get() = actServices.colorSchemeRegistry
    override val crashlytics: CrashlyticsService get() = actServices.crashlytics
    override val debugConfig: DebugConfig get() = actServices.debugConfig
    override val deepLinkService: DeepLinkService get() = actServices.deepLinkService
    // Forwarded like the other getters. The value is not stored in this component.
    override val defaultAccessToken: String get() = actServices.defaultAccessToken
    override val deviceSecurityTools: DeviceSecurityTools get() = actServices.deviceSecurityTools
    override val dialogCreator: DialogCreator get() = actServices.dialogCreator
    override val displayMetrics: DisplayMetricsCache get() = actServices.displayMetrics
    // A null result from actServices is returned unchanged. Callers must handle a missing drawable
    // themselves.
    override fun getDrawable(drawableRes: Int): Drawable? = actServices.getDrawable(drawableRes)
    override val errorService: ErrorService get() = actServices.errorService
    override val errorServiceDebug: ErrorService get() = actServices.errorServiceDebug
    override val errorServiceMenu: ErrorService get() = actServices.errorServiceMenu
    override val fileContext: FileContext get() = actServices.fileContext
    override val finishedTripManager: FinishedTripManager get() = actServices.finishedTripManager
    override val finishedTripStorage: FinishedTripStorage get() = actServices.finishedTripStorage
    // The spread operator is needed to forward the vararg. For getFormattedString(id, "Bus", 3),
    // actServices receives the two arguments "Bus" and 3. Without the spread, it would receive one
    // argument: the whole Array.
    override fun getFormattedString(resId: Int, vararg args: Any): String = actServices.getFormattedString(resId, *args)
    // Uses the same spread forwarding as getFormattedString. Without it, the recursive lookup
    // would see a single array argument instead of the individual format arguments.
    override fun getFormattedStringRecursiveLookup(resId: Int, vararg args: Any): String = actServices.getFormattedStringRecursiveLookup(resId, *args)
    override val fragmentManager: FragmentManager get() = actServices.fragmentManager
    override val googleApiServices: GoogleApiServices get() = actServices.googleApiServices
    override val googleMapBitmapCache: BitmapLruCache get() = actServices.googleMapBitmapCache
    override val gpsLocationService: GpsLocationService get() = actServices.gpsLocationService
    override val headerProvider: HeaderProvider get() = actServices.headerProvider
    override val intentUtil: IntentUtil get() = actServices.intentUtil
    override val internetAvailableService: InternetAvailableService get() = actServices.internetAvailableService
    override val keyboardActivityService: KeyboardActivityService get() = actServices.keyboardActivityService
    override val keyboardService: KeyboardService get() = actServices.keyboardService
    override val ksonServer: Json get() = actServices.ksonServer
    override val ksonStorage: Json get() = actServices.ksonStorage
    override val ksonStorageNoUnknownKeys: Json get() = actServices.ksonStorageNoUnknownKeys
    override val ksonStoragePretty: Json get() = actServices.ksonStoragePretty
    override val layoutInflater: LayoutInflater get() = actServices.layoutInflater
    override val lifecycle: Lifecycle get() = actServices.lifecycle
    // The modal back stack and its inflater come from actViewComponentBase, not actServices. They
    // follow the view component passed to the constructor, while the service-style members follow
    // the activity services.
    override val modalDialogCardBackStack: ScreenBackStack<ModalScreenKey, ModalScreenCoordinator> get() = actViewComponentBase.modalDialogCardBackStack
    override val modalDialogCardViewInflater: ModalDialogCardViewInflater get() = actViewComponentBase.modalDialogCardViewInflater
    override val notificationService: NotificationService get() = actServices.notificationService
    override val notificationServiceController: NotificationServiceController get() = actServices.notificationServiceController
    override val oneTimeCodeService: OneTimeCodeService get() = actServices.oneTimeCodeService
    override val paymentManager: PaymentManager get() = actServices.paymentManager
    override val permissionManager: PermissionManager get() = actServices.permissionManager
    override val permissionService: PermissionService get() = actServices.permissionService
    override val phoneService: PhoneService get() = actServices.phoneService
    override val playServices: PlayServices get() = actServices.playServices
    override val plistParser: PlistParser get() = actServices.plistParser
    override val powerServices: PowerServices get() = actServices.powerServices
    override val profileCivicManager: ProfileCivicManager get() = actServices.profileCivicManager
    override val profileCivicStorage: ProfileCivicStorage get() = actServices.profileCivicStorage
    override val profileHomeSafeContactManager: ProfileHomeSafeContactManager get() = actServices.profileHomeSafeContactManager
    override val profileManager: ProfileManager get() = actServices.profileManager
    override val profileServer: TripServerInfo get() = actServices.profileServer
    override val profileServerTokenHandler: ProfileServerTokenHandler get() = actServices.profileServerTokenHandler
    override val profileStorage: ProfileStorage get() = actServices.profileStorage
    override val profileTokenDecoder: DefaultProfileTokenDecoder get() = actServices.profileTokenDecoder
    override val profileTripManager: ProfileTripManager get() = actServices.profileTripManager
    // This is the one member served by the coordinator assembly rather than by a constructor
    // argument. It is read from the assembly on each access, so this class adds no caching of its
    // own.
    override val publicProfileCoordinator: PublicProfileRefreshCoordinator get() = coordinatorAssembly.publicProfileCoordinator
    override val queueNotificationShapeFactory: QueueNotificationShapeFactory get() = actServices.queueNotificationShapeFactory
    override val queueNumberNotificationManager: QueueNumberNotificationManager get() = actServices.queueNumberNotificationManager
    override val resourceService: ResourceService get() = actServices.resourceService
    override val resources: Resources get() = actServices.resources
    // The root back stack and the root view inflater also come from actViewComponentBase. Both
    // root and modal navigation state therefore come from the same view component instance.
    override val rootBackStack: ScreenBackStack<RootScreenKey, RootScreenCoordinator> get() = actViewComponentBase.rootBackStack
    override val rootViewInflater: RootViewInflater get() = actViewComponentBase.rootViewInflater
    override val routingManager: RoutingCentralAndLogoManager get() = actServices.routingManager
    override val routingMultiplexServer: RoutingMultiplexServer get() = actServices.routingMultiplexServer
    override val savedAddressManager: SavedAddressManager get() = actServices.savedAddressManager
    override val securityManager: SecurityManager get() = actServices.securityManager
    override val serializerFactory: ISerializerFactory get() = actServices.serializerFactory

}
