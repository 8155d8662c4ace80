/*
 * Builds an activity-level object graph by handing every member of its three component interfaces
 * straight to one of two delegates taken from the ActRootAssembly passed in. Activity-bound
 * members go to the assembly itself: the inflater, fragment manager, lifecycle, colors, activity,
 * coroutine scope and shape factories. Everything application-wide goes to the assembly's app,
 * including activity lifecycle listener registration, the JSON instances, storage, managers and
 * all the server factories. The class holds no state beyond those two references, so each getter
 * re-reads its delegate on every access and each factory returns whatever the delegate returns. A
 * new member added to any of the interfaces needs a matching forwarding line here that points at
 * the right delegate.
 */
package dk.pelvezo.androidbooking.application.injection

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater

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
import dk.pelvezo.androidbooking.managers.security.SecurityManager
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingManager
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingStorage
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
 * Implements the interfaces with hand-written forwarding, so every member must be listed
 * explicitly. A missing override is a compile error. Forwarding to the wrong delegate still
 * compiles, but then hands out the assembly's object where the app's was meant, or the other way
 * round.
 */
class ActRootComponentImpl(
    actBaseAssembly: ActRootAssembly
) : ActRootComponentBase, ActRootLegacyComponent, AppLegacyComponent     // pattern for delegation which must be implemented
{
    // The constructor parameter is not declared as a property, so this is the only stored
    // reference to the assembly. It backs every activity-scoped member below.
    private val assemblyDelegate = actBaseAssembly
    // The assembly's app property is read once, at construction. If that property later returned
    // another object, this class would keep forwarding to the first one. Every application-wide
    // member below goes through this reference.
    private val appDelegate = actBaseAssembly.app


    //region ActRootComponentBase
    override fun registerForActivity(app: ActRootComponent) = assemblyDelegate.registerForActivity(app)
    //endregion

    //region ActRootLegacyComponent
    override val layoutInflater: LayoutInflater get() = assemblyDelegate.layoutInflater
    // A getter, not a stored value, like all members here. Each read asks the assembly again, and
    // whether the same instance comes back is up to the assembly.
    override val permissionManager: PermissionManager get() = assemblyDelegate.permissionManager
    override val fragmentManager: FragmentManager get() = assemblyDelegate.fragmentManager
    // Answered by the assembly, not the app delegate, which is where this class reads
    // activity-scoped objects.
    override val lifecycle: Lifecycle get() = assemblyDelegate.lifecycle
    // Routed to the app delegate even though it sits in the activity region. This object keeps no
    // list of listeners; the listener is handed to the app delegate as is.
    override fun registerActivityLifeCycleListener(listener: Application.ActivityLifecycleCallbacks) = appDelegate.registerActivityLifeCycleListener(listener)
    // Takes the app's own adapter type rather than the platform callback interface, so it has its
    // own register and unregister pair, separate from the one above.
    override fun registerMainActivityLifeCycleListener(listener: AndroidBookingLifecycleAdapter) = appDelegate.registerMainActivityLifeCycleListener(listener)
    // Goes to the same delegate as registration. A listener registered with the main-activity
    // variant must be removed with that variant, because each pair reaches a different delegate
    // method.
    override fun unregisterActivityLifecycleListener(listener: Application.ActivityLifecycleCallbacks) = appDelegate.unregisterActivityLifecycleListener(listener)
    override fun unregisterMainActivityLifecycleListener(listener: AndroidBookingLifecycleAdapter) = appDelegate.unregisterMainActivityLifecycleListener(listener)
    // Comes from the assembly, not the app delegate.
    override val displayMetrics: DisplayMetricsCache get() = assemblyDelegate.displayMetrics
    // Takes no arguments, while colors below takes a screen type. Both are answered by the
    // assembly, whereas menuColors further down is answered by the app delegate.
    override fun centralColors(): TripColors = assemblyDelegate.centralColors()
    override val colorSchemeRegistry: CentralColorRegistry get() = assemblyDelegate.colorSchemeRegistry
    // The screen type is passed through unchanged. Which TripColors a given MainScreenType yields
    // is decided entirely by the assembly.
    override fun colors(screenType: MainScreenType): TripColors = assemblyDelegate.colors(screenType)
    override val activityResultApi: ActivityResultApi get() = assemblyDelegate.activityResultApi
    // Typed as LoggedActivity, so callers reach that type through this component without a cast.
    override val activity: LoggedActivity get() = assemblyDelegate.activity
    // The scope comes from the assembly, so work launched on it follows whatever lifecycle the
    // assembly bound it to. Nothing in this class cancels it.
    override val activityLifecycleScope: LifecycleCoroutineScope2 get() = assemblyDelegate.activityLifecycleScope
    // Forwarded on every call. Whether each call yields a distinct factory is up to the assembly.
    override fun newProgressBarShapeFactory(): ProgressBarShapeFactory = assemblyDelegate.newProgressBarShapeFactory()
    override fun newProgressQueueArcShapeFactory(): ProgressQueueArcShapeFactory = assemblyDelegate.newProgressQueueArcShapeFactory()
    //endregion

    //region AppLegacyComponent
    override fun <T : Any> newSerializerWithoutLifeCycle(app: AppRootComponent, storageNameWithType: StorageNameWithType<T>): ISerializer<T> = appDelegate.newSerializerWithoutLifeCycle(app, storageNameWithType)
    // The four Json instances are separate getters on the app delegate. Swapping one name for
    // another here would compile and silently give callers a different configuration.
    override val ksonServer: Json get() = appDelegate.ksonServer
    override val ksonStorage: Json get() = appDelegate.ksonStorage
    override val ksonStorageNoUnknownKeys: Json get() = appDelegate.ksonStorageNoUnknownKeys
    override val ksonStoragePretty: Json get() = appDelegate.ksonStoragePretty
    override val fileContext: FileContext get() = appDelegate.fileContext
    // A plain String fetched on each read. This class keeps no copy, so a change made in the app
    // delegate is seen on the next access.
    override val defaultAccessToken: String get() = appDelegate.defaultAccessToken
    override val debugConfig: DebugConfig get() = appDelegate.debugConfig
    // Taken from the app delegate, not from the assembly that supplies the activity above.
    override val appContext: Context get() = appDelegate.appContext
    override val resourceService: ResourceService get() = appDelegate.resourceService
    // The spread operator is required. Called with args of "A" and 3, the delegate receives two
    // arguments; without the star, Kotlin would pass the whole array as a single Any argument, and
    // the format would see one value.
    override fun getFormattedString(resId: Int, vararg args: Any): String = appDelegate.getFormattedString(resId, *args)
    // The resource id goes through unchanged and the resolved color Int comes back. Nothing is
    // cached here.
    override fun getColor(colorRes: Int): Int = appDelegate.getColor(colorRes)
    override fun getDrawable(drawableRes: Int): Drawable = appDelegate.getDrawable(drawableRes)
    override val resources: Resources get() = appDelegate.resources
    // Spreads args the same way as getFormattedString. The two differ only in which delegate
    // method resolves the string.
    override fun getFormattedStringRecursiveLookup(resId: Int, vararg args: Any): String = appDelegate.getFormattedStringRecursiveLookup(resId, *args)
    override val crashlytics: CrashlyticsService get() = appDelegate.crashlytics
    // The server info and dev flag are passed through unchanged. This class adds no default and
    // makes no choice between servers.
    override fun newRoutingServer(app: AppLogComponent, serverInfo: TripServerInfo, isDev: Boolean): RoutingServer = appDelegate.newRoutingServer(app, serverInfo, isDev)
    override val application: BookingApplication get() =  appDelegate.application
    override val applicationLifecycleManager: ApplicationLifecycleManager get() = appDelegate.applicationLifecycleManager
    override val androidSystemServices: AndroidSystemServices get() = appDelegate.androidSystemServices
    override val appLog: AppLog get() = appDelegate.appLog
    // A separate getter from appLogServiceExtended on the next line. The extended one is its own
    // type and is not derived from this one here.
    override val appLogService: AppLogService get() = appDelegate.appLogService
    override val appLogServiceExtended: AppLogServiceExtended get() = appDelegate.appLogServiceExtended
    override val timeSyncService: TimeSyncService get() = appDelegate.timeSyncService
    // Server factories take the AppLogComponent to build against, plus a TripServerInfo or token
    // handler where needed. Nothing is remembered here, so a caller that wants to reuse a server
    // must keep the result.
    override fun newPaymentServer(app: AppLogComponent, serverInfo: TripServerInfo): PaymentServer =  appDelegate.newPaymentServer(app, serverInfo)
    override fun newAppServer(app: AppLogComponent): AppServer =  appDelegate.newAppServer(app)
    // An overload of newAppServer by arity. Calls with one argument resolve to the variant above
    // and calls with a TripServerInfo resolve here; both reach the matching delegate overload.
    override fun newAppServer(app: AppLogComponent, server: TripServerInfo): AppServer =  appDelegate.newAppServer(app, server)
    override fun newDeviceAttestServer(app: AppLogComponent): DeviceAttestServer =  appDelegate.newDeviceAttestServer(app)
    // Unlike newPaymentServer, this variant takes no TripServerInfo, so which server it targets is
    // settled inside the app delegate.
    override fun newPaymentServerForTicket(app: AppLogComponent): PaymentServer = appDelegate.newPaymentServerForTicket(app)
    // The caller supplies the common access token as an argument. The method does not read
    // defaultAccessToken itself.
    override fun newAutoCompleteServer(app: AppLogComponent, serverInfo: TripServerInfo, commonAccessToken: String): AutoCompleteServer = appDelegate.newAutoCompleteServer(app, serverInfo, commonAccessToken)
    override fun newPhoneValidationServer(app: AppLogComponent): PhoneValidationServer =  appDelegate.newPhoneValidationServer(app)
    override fun newLogoServer(app: AppLogComponent, serverInfo: TripServerInfo): LogoServer =  appDelegate.newLogoServer(app, serverInfo)
    // The token handler comes before the server info here. The forwarded call keeps that order,
    // and so must any new overload.
    override fun newBookingServer(app: AppLogComponent, tokenHandler: ProfileServerTokenHandler, serverInfo: TripServerInfo): BookingServer =  appDelegate.newBookingServer(app, tokenHandler, serverInfo)
    override val storage: StorageComponentBase get() = appDelegate.storage
    override val storageLegacy: StorageLegacyComponentBase get() = appDelegate.storageLegacy
    // Shares the StorageComponentBase type with storage above but is a separate getter. Reading
    // the wrong one would compile without error.
    override val storageForMigration: StorageComponentBase get() = appDelegate.storageForMigration
    override val plistParser: PlistParser get() = appDelegate.plistParser
    // The only writable member. The setter writes straight to the app delegate and the getter
    // reads back from there, so this class never holds its own copy.
    override var headerProvider: HeaderProvider
        get() = appDelegate.headerProvider
        set(value) {appDelegate.headerProvider = value }
    override val playServices: PlayServices get() = appDelegate.playServices
    override fun newProfileActiveBookingServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler): ProfileActiveBookingServer =  appDelegate.newProfileActiveBookingServer(app, profileServerTokenHandler)
    override fun newProfileServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler): ProfileServer =  appDelegate.newProfileServer(app, profileServerTokenHandler)
    override fun newProfileAuthenticationServer(app: AppLogComponent): ProfileAuthenticationServer =  appDelegate.newProfileAuthenticationServer(app)
    // Despite its name, this yields a TripServerInfo rather than a server client. It is unrelated
    // to the newProfileServer factory above.
    override val profileServer: TripServerInfo get() = appDelegate.profileServer
    override fun newProfileCivicServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler): ProfileCivicServer =  appDelegate.newProfileCivicServer(app, profileServerTokenHandler)
    // Takes both a token handler and a common access token string, and forwards them in that
    // order.
    override fun newProfilePreAccountServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler, commonAccessToken: String): ProfilePreAccountServer =  appDelegate.newProfilePreAccountServer(app, profileServerTokenHandler, commonAccessToken)
    // The duration is passed as given. Its unit and accepted range are interpreted by the app
    // delegate.
    override fun newAwayFromAppTimer(duration: Long): AwayFromAppTimer = appDelegate.newAwayFromAppTimer(duration)
    override val keyboardService: KeyboardService get() = appDelegate.keyboardService
    override val gpsLocationService: GpsLocationService get() = appDelegate.gpsLocationService
    override val internetAvailableService: InternetAvailableService get() = appDelegate.internetAvailableService
    // A computed getter, so each read asks the app delegate again. Two reads in a row can differ
    // if the delegate's answer changes; keep the value when a decision and its follow-up must
    // agree.
    override val isInternetAvailable: Boolean get() = appDelegate.isInternetAvailable
    override fun newProfileReceiptServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler): ProfileReceiptServer = appDelegate.newProfileReceiptServer(app, profileServerTokenHandler)
    override val userManager: UserManager get() = appDelegate.userManager
    override val userDataManager: UserDataManagerExtended get() = appDelegate.userDataManager
    override val cloudTokenService: CloudTokenService get() = appDelegate.cloudTokenService
    override fun newProfileNetAxeptServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler): ProfileNetaxeptServer  = appDelegate.newProfileNetAxeptServer(app, profileServerTokenHandler)
    override val profileCivicManager: ProfileCivicManager get() = appDelegate.profileCivicManager
    override val profileHomeSafeContactManager: ProfileHomeSafeContactManager get() = appDelegate.profileHomeSafeContactManager
    // The UserManager is an explicit argument. The method does not read the userManager property
    // of this component on its own.
    override fun newAutoCompleteService(app: ServerApiComponent, userManager: UserManager): AutoCompleteService = appDelegate.newAutoCompleteService(app, userManager)
    override val analyticsApiService: AnalyticsApiService get() = appDelegate.analyticsApiService
    override val savedAddressManager: SavedAddressManager get() = appDelegate.savedAddressManager
    // Exposed as a read-only List. Any ordering comes from the app delegate, and the list is
    // fetched again on each access.
    override val serverListProfilePriority: List<TripServerInfo> get() = appDelegate.serverListProfilePriority
    // Takes a ManagerComponent rather than the AppLogComponent used by the neighbouring factories,
    // and returns a ProfileReceiptServer.
    override fun newProfileTripServer(app: ManagerComponent): ProfileReceiptServer = appDelegate.newProfileTripServer(app)
    override val profileTripManager: ProfileTripManager get() = appDelegate.profileTripManager
    override val bookingQueueManager: BookingQueueManager get() = appDelegate.bookingQueueManager
    override val activeBookingManager : ActiveBookingManager get() = appDelegate.activeBookingManager
    override val appSettingsManager: AppSettingsManager get() = appDelegate.appSettingsManager
    // Answered by the app delegate, unlike centralColors and colors in the activity region.
    override fun menuColors(): TripColors = appDelegate.menuColors()
    override val bookingManager: BookingManager get() = appDelegate.bookingManager
    override val paymentManager: PaymentManager get() = appDelegate.paymentManager
    // Unlike the analyticsBookingService getter below, this takes the flow type as an argument and
    // forwards it unchanged.
    override fun newAnalyticsBookingFlowService(app: AppComponent, bookingBuildFlowType: BookingBuildFlowType): AnalyticsBookingFlowService = appDelegate.newAnalyticsBookingFlowService(app, bookingBuildFlowType)
    override val appManager: AppManager get() = appDelegate.appManager
    override val analyticsBookingService: AnalyticsBookingService get() = appDelegate.analyticsBookingService
    // Uses the same argument order as newBookingServer: component, token handler, then server
    // info.
    override fun newBookingQueueServer(app: AppLogComponent, tokenHandler: ProfileServerTokenHandler, serverInfo: TripServerInfo): BookingQueueServer = appDelegate.newBookingQueueServer(app, tokenHandler, serverInfo)
    override val queueNumberNotificationManager: QueueNumberNotificationManager get() = appDelegate.queueNumberNotificationManager
    override val profileManager: ProfileManager get() = appDelegate.profileManager
    override val notificationServiceController: NotificationServiceController get() = appDelegate.notificationServiceController
    override val profileStorage: ProfileStorage get() = appDelegate.profileStorage
    override val oneTimeCodeService: OneTimeCodeService get() = appDelegate.oneTimeCodeService
    override fun newProfileBusinessServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler): ProfileBusinessServer = appDelegate.newProfileBusinessServer(app, profileServerTokenHandler)
    override fun newRidesharingServer(app: AppLogComponent, serverInfo: TripServerInfo): RidesharingServer = appDelegate.newRidesharingServer(app, serverInfo)
    override val bookingPrefs: BookingPrefs get() = appDelegate.bookingPrefs
    override val notificationService: NotificationService get() = appDelegate.notificationService
    override val routingManager: RoutingCentralAndLogoManager get() = appDelegate.routingManager
    override val centralFavoriteManager: CentralFavoriteManager get() = appDelegate.centralFavoriteManager
    override val permissionService: PermissionService get() = appDelegate.permissionService
    override val activeBookingStorage: ActiveBookingStorage get() = appDelegate.activeBookingStorage
    override fun newProfileCampaignServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler): ProfileCampaignServer = appDelegate.newProfileCampaignServer(app, profileServerTokenHandler)
    // The ready parameter is typed BookingManagingState.RouteSuccess, so a builder can only be
    // requested with that routing state in hand. All five arguments go to the app delegate in the
    // order received.
    override fun newBookingBuilder(app: ManagerComponent, ready: BookingManagingState.RouteSuccess, central: RoutingCentralInfo, bookingType: BookingBuildFlowType, isDeepLinkTierBooking: Boolean): BookingBuilder  = appDelegate.newBookingBuilder(app, ready, central, bookingType, isDeepLinkTierBooking)
    override val finishedTripManager: FinishedTripManager get() = appDelegate.finishedTripManager
    override val centralDataManager: CentralDataManager get() = appDelegate.centralDataManager
    // Mirrors newSerializerWithoutLifeCycle at the top of this region. Both are bounded by T :
    // Any, which rejects nullable type arguments at compile time, and both pass the app and
    // storage name through unchanged.
    override fun <T : Any> newSerializerWithLifeCycle(app: AppRootComponent, storageNameWithType: StorageNameWithType<T>): ISerializer<T> = appDelegate.newSerializerWithLifeCycle(app, storageNameWithType)
    // A BitmapLruCache from the bitmapcache library, handed out as the app delegate holds it.
    override val googleMapBitmapCache: BitmapLruCache get() = appDelegate.googleMapBitmapCache
    override val serializerFactory: ISerializerFactory get() = appDelegate.serializerFactory
    override val routingMultiplexServer: RoutingMultiplexServer get() = appDelegate.routingMultiplexServer
    override val finishedTripStorage: FinishedTripStorage get() = appDelegate.finishedTripStorage
    // The only profile factory here that takes no component or token handler. All of its inputs
    // come from the app delegate.
    override fun newProfileTokenServer(): ProfileTokenServer = appDelegate.newProfileTokenServer()
    // Takes a component, a token handler and server info, in the same order as the booking
    // factories.
    override fun newAppApiCivicServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler, serverInfo: TripServerInfo): AppApiCivicServer = appDelegate.newAppApiCivicServer(app, profileServerTokenHandler, serverInfo)
    override val phoneService: PhoneService get() = appDelegate.phoneService
    override val bitmapMemoryCache: BitmapMemoryCache get() = appDelegate.bitmapMemoryCache
    // Has the same ProfileServerTokenHandler type that the profile factories take as an argument.
    // Those factories do not read this property themselves, so the caller chooses which handler to
    // pass.
    override val profileServerTokenHandler: ProfileServerTokenHandler get() = appDelegate.profileServerTokenHandler
    override val soundService: SoundService get() = appDelegate.soundService
    override val powerServices: PowerServices get() = appDelegate.powerServices
    override val profileCivicStorage: ProfileCivicStorage get() = appDelegate.profileCivicStorage
    override fun newProfileHomeSafeContactServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler): DefaultProfileHomeSafeContactServer = appDelegate.newProfileHomeSafeContactServer(app, profileServerTokenHandler)
    // Named a manager but typed as StorageLifeCycleRegistry. It is forwarded like every other
    // storage member.
    override val storageLifecycleManager: StorageLifeCycleRegistry get() = appDelegate.storageLifecycleManager
    override val queueNotificationShapeFactory: QueueNotificationShapeFactory get() = appDelegate.queueNotificationShapeFactory
    override val securityManager: SecurityManager get() = appDelegate.securityManager
    // Fetched from the app delegate on each read, like securityManager above.
    override val deviceSecurityTools: DeviceSecurityTools get() = appDelegate.deviceSecurityTools
    override val toastManager: ToastManager get() = appDelegate.toastManager
    override val appUpdater: AppUpdater get() = appDelegate.appUpdater
    override val appTransferManager: AppTransferManager get() = appDelegate.appTransferManager
    // A separate getter from appTransferManager, with its own type.
    override val appTransferMigrationManager: AppTransferMigrationManager get() = appDelegate.appTransferMigrationManager
    override val vippsPaymentManager: VippsPaymentManager get() = appDelegate.vippsPaymentManager
    override val centralLogoManager: CentralLogoManager get() = appDelegate.centralLogoManager
    override val appVersionInfo: AppVersionInfo get() = appDelegate.appVersionInfo
    // Forwarded per access. Which server it selects is decided outside this class.
    override val serverSelectorService: ServerSelectorService get() = appDelegate.serverSelectorService
    override val androidWorkManager: AndroidWorkManager get() = appDelegate.androidWorkManager
    // Typed as the concrete DefaultProfileTokenDecoder, so callers depend on that class directly.
    // This closes the AppLegacyComponent region, where new app-level members forwarded to
    // appDelegate belong.
    override val profileTokenDecoder: DefaultProfileTokenDecoder get() = appDelegate.profileTokenDecoder
    //endregion
}
