/*
 * Declares the services that the app's dependency graph shares, as read-only properties, plus
 * three factory methods for services that depend on a component, user or value supplied by the
 * caller. ServiceAssembly implements it and fills every property with a default instance unless
 * one is passed in.
 */
package dk.pelvezo.androidbooking.service

import dk.pelvezo.androidbooking.activity.PlayServices
import dk.pelvezo.androidbooking.application.CloudTokenService
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.application.injection.ServerApiComponent
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildFlowType
import dk.pelvezo.androidbooking.managers.user.UserManager
import dk.pelvezo.androidbooking.permission.PermissionService
import dk.pelvezo.androidbooking.service.analytics.AnalyticsApiService
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingFlowService
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingService
import dk.pelvezo.androidbooking.service.autocomplete.AutoCompleteService
import dk.pelvezo.androidbooking.service.bitmapMemoryCache.BitmapMemoryCache
import dk.pelvezo.androidbooking.service.location.GpsLocationService
import dk.pelvezo.androidbooking.service.notification.NotificationService
import dk.pelvezo.androidbooking.service.notification.NotificationServiceController
import dk.pelvezo.androidbooking.service.oneTimeCode.OneTimeCodeService
import dk.pelvezo.androidbooking.service.phone.PhoneService
import dk.pelvezo.androidbooking.service.serverselector.ServerSelectorService
import dk.pelvezo.androidbooking.service.sound.SoundService
import dk.pelvezo.androidbooking.shapes.QueueNotificationShapeFactory
import dk.pelvezo.androidbooking.util.DefaultProfileTokenDecoder
import dk.pelvezo.time.application.AwayFromAppTimer

interface ServiceComponentBase {

    val soundService: SoundService
    val bitmapMemoryCache: BitmapMemoryCache
    val gpsLocationService: GpsLocationService
    val permissionService: PermissionService
    /**
     * Exposed as the base controller type, although ServiceAssembly builds it from a controller
     * type with an API. By default, it is the same object that notificationService was constructed
     * with.
     */
    val notificationServiceController: NotificationServiceController
    val notificationService: NotificationService
    val serverSelectorService: ServerSelectorService
    val oneTimeCodeService: OneTimeCodeService
    val phoneService: PhoneService
    val cloudTokenService: CloudTokenService
    /**
     * Typed as the concrete DefaultProfileTokenDecoder rather than an interface, so any
     * implementation must supply an instance of that class.
     */
    val profileTokenDecoder: DefaultProfileTokenDecoder
    val analyticsApiService: AnalyticsApiService
    val analyticsBookingService: AnalyticsBookingService
    val playServices: PlayServices
    val queueNotificationShapeFactory: QueueNotificationShapeFactory


    /**
     * Unlike the properties, these take arguments, so each call can return a service bound to the
     * given component, user, flow type or duration. In ServiceAssembly, every call constructs a
     * new object rather than reusing one.
     */
    fun newAutoCompleteService(app: ServerApiComponent,
                               userManager: UserManager
    ): AutoCompleteService

    /**
     * The flow type is fixed per returned service, so a different booking flow needs another call.
     */
    fun newAnalyticsBookingFlowService(app: AppComponent, bookingBuildFlowType: BookingBuildFlowType
    ): AnalyticsBookingFlowService

    fun newAwayFromAppTimer(duration: Long): AwayFromAppTimer
}
