/*
 * Builds the app's long-lived services once, from a logging app component and a storage component,
 * and exposes them through ServiceComponentBase. Each service is a constructor parameter with a
 * default, so any one of them can be replaced. The defaults hand earlier services to later ones:
 * the GPS service goes into the server selector, the sound service into the notification
 * controller, and the analytics API service into the booking analytics service. Services that need
 * input only known at call time are built fresh by the three factory methods instead.
 */
package dk.pelvezo.androidbooking.service

import dk.pelvezo.androidbooking.activity.DefaultPlayServices
import dk.pelvezo.androidbooking.activity.PlayServices
import dk.pelvezo.androidbooking.application.CloudTokenService
import dk.pelvezo.androidbooking.application.DefaultCloudTokenService
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.application.injection.ServerApiComponent
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildFlowType
import dk.pelvezo.androidbooking.managers.StorageComponentBase
import dk.pelvezo.androidbooking.managers.user.UserManager
import dk.pelvezo.androidbooking.permission.DefaultPermissionService
import dk.pelvezo.androidbooking.permission.PermissionService
import dk.pelvezo.androidbooking.service.analytics.AnalyticsApiService
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingFlowService
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingService
import dk.pelvezo.androidbooking.service.analytics.DefaultAnalyticsApiService
import dk.pelvezo.androidbooking.service.analytics.DefaultAnalyticsBookingFlowService
import dk.pelvezo.androidbooking.service.analytics.DefaultAnalyticsBookingService
import dk.pelvezo.androidbooking.service.autocomplete.AutoCompleteService
import dk.pelvezo.androidbooking.service.autocomplete.DefaultAutoCompleteService
import dk.pelvezo.androidbooking.service.bitmapMemoryCache.BitmapMemoryCache
import dk.pelvezo.androidbooking.service.bitmapMemoryCache.DefaultBitmapMemoryCache
import dk.pelvezo.androidbooking.service.location.BnrGpsLocationService
import dk.pelvezo.androidbooking.service.location.GpsLocationService
import dk.pelvezo.androidbooking.service.notification.AndroidNotificationHandler
import dk.pelvezo.androidbooking.service.notification.DefaultAndroidNotificationHandler
import dk.pelvezo.androidbooking.service.notification.DefaultNotificationService
import dk.pelvezo.androidbooking.service.notification.DefaultNotificationServiceController
import dk.pelvezo.androidbooking.service.notification.NotificationService
import dk.pelvezo.androidbooking.service.notification.NotificationServiceController
import dk.pelvezo.androidbooking.service.notification.NotificationServiceControllerWithApi
import dk.pelvezo.androidbooking.service.oneTimeCode.DefaultOneTimeCodeService
import dk.pelvezo.androidbooking.service.oneTimeCode.OneTimeCodeService
import dk.pelvezo.androidbooking.service.phone.DefaultPhoneService
import dk.pelvezo.androidbooking.service.phone.PhoneService
import dk.pelvezo.androidbooking.service.serverselector.DefaultServerSelectorService
import dk.pelvezo.androidbooking.service.serverselector.ServerSelectorService
import dk.pelvezo.androidbooking.service.sound.DefaultSoundService
import dk.pelvezo.androidbooking.service.sound.SoundService
import dk.pelvezo.androidbooking.shapes.QueueNotificationShapeFactory
import dk.pelvezo.androidbooking.util.DefaultProfileTokenDecoder
import dk.pelvezo.time.application.AwayFromAppTimer
import dk.pelvezo.time.application.DefaultAwayFromAppTimer

/**
 * Kotlin evaluates default values left to right, and each default may read only the parameters
 * before it. A default that uses another service must therefore stay below it; putting
 * analyticsApiService under analyticsBookingService would not compile. androidNotificationHandler
 * and localNotificationServiceController are plain parameters, not properties, and exist only to
 * be shared. By default, notificationServiceController and notificationService get the same
 * controller and handler instances. If a caller passes its own notificationServiceController,
 * notificationService still receives localNotificationServiceController, and the two then differ.
 * storage is read only for the three storage layers handed to defaults and is not kept.
 */
class ServiceAssembly(app: AppLogComponent,
                      storage: StorageComponentBase,
                      override
                      val bitmapMemoryCache: BitmapMemoryCache = DefaultBitmapMemoryCache(app.appContext, 3),
                      override
                      val soundService: SoundService = DefaultSoundService(app),
                      override
                      val gpsLocationService: GpsLocationService = BnrGpsLocationService(app, storage.gpsStateStorageLayer),
                      override
                      val permissionService: PermissionService = DefaultPermissionService(app),
                      androidNotificationHandler: AndroidNotificationHandler = DefaultAndroidNotificationHandler(app),
                      localNotificationServiceController: NotificationServiceControllerWithApi = DefaultNotificationServiceController(app,
                                                                                                                                      storage.notificationStorageLayer,
                                                                                                                                      soundService,
                                                                                                                                      androidNotificationHandler),
                      override
                      val notificationServiceController: NotificationServiceController = localNotificationServiceController,

                      override
                      val notificationService: NotificationService = DefaultNotificationService(app,
                                                                                               permissionService,
                                                                                               localNotificationServiceController,
                                                                                               androidNotificationHandler),
                      override
                      val serverSelectorService: ServerSelectorService = DefaultServerSelectorService(app, gpsLocationService),
                      override
                      val oneTimeCodeService: OneTimeCodeService = DefaultOneTimeCodeService(app),
                      override
                      val cloudTokenService: CloudTokenService = DefaultCloudTokenService(app),
                      override
                      val phoneService: PhoneService = DefaultPhoneService(app),
                      override
                      val profileTokenDecoder: DefaultProfileTokenDecoder = DefaultProfileTokenDecoder(app),

                      override
                      val analyticsApiService: AnalyticsApiService = DefaultAnalyticsApiService(app),
                      override
                      val analyticsBookingService: AnalyticsBookingService = DefaultAnalyticsBookingService(app, storage.analyticsStorageLayer, analyticsApiService),
                      override
                      val playServices: PlayServices = DefaultPlayServices(app),
                      override val queueNotificationShapeFactory: QueueNotificationShapeFactory = QueueNotificationShapeFactory(app)
) : ServiceComponentBase {
    // Keeps the constructor's app so newAwayFromAppTimer can use it after construction. The other
    // two factories take their own app argument, which shadows this field inside them, so they
    // never see the stored one.
    private val app: AppLogComponent = app

    // Returns a new instance on each call, built from the caller's app component, not the stored
    // one. Every instance shares the assembly's single serverSelectorService. The token is taken
    // from userManager.phoneOrDefaultToken at the moment of the call and handed to the
    // constructor.
    override
    fun newAutoCompleteService(app: ServerApiComponent,
                               userManager: UserManager
    ): AutoCompleteService = DefaultAutoCompleteService(app, serverSelectorService, userManager.phoneOrDefaultToken)

    // Builds a new flow analytics service per call from only the caller's app component and flow
    // type. None of the assembly's shared services or storage layers is passed in.
    override
    fun newAnalyticsBookingFlowService(app: AppComponent, bookingBuildFlowType: BookingBuildFlowType
    ): AnalyticsBookingFlowService = DefaultAnalyticsBookingFlowService(app, bookingBuildFlowType)

    // Builds a new timer per call, passing duration through unchanged together with the app stored
    // at construction.
    override
    fun newAwayFromAppTimer(duration: Long): AwayFromAppTimer = DefaultAwayFromAppTimer(app, duration)
}
