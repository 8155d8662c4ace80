/*
 * Declares the managers, caches, server helpers and storage that a component must expose, plus one
 * factory method for booking builders. Callers read these read-only properties to obtain
 * collaborators instead of building them. The interface sets no order in which members must be
 * accessed or created. ManagerAndMigrationLegacyComponentBase extends this interface together with
 * ManagerForMigrationComponentBase, so its implementer supplies both sets.
 */
package dk.pelvezo.androidbooking.managers

import dk.pelvezo.androidbooking.application.injection.ManagerComponent
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildFlowType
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
import dk.pelvezo.androidbooking.managers.payment.PaymentManager
import dk.pelvezo.androidbooking.managers.payment.VippsPaymentManager
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profileCivic.ProfileCivicManager
import dk.pelvezo.androidbooking.managers.profileHomeSafe.ProfileHomeSafeContactManager
import dk.pelvezo.androidbooking.managers.profileTrip.ProfileTripManager
import dk.pelvezo.androidbooking.managers.savedAddress.SavedAddressManager
import dk.pelvezo.androidbooking.managers.security.SecurityManager
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingManager
import dk.pelvezo.androidbooking.managers.user.UserManager
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler

import uk.co.senab.bitmapcache.BitmapLruCache

/**
 * Every member is an abstract val, so the implementing component decides how each instance is
 * created and whether repeated reads return the same object.
 */
interface ManagerComponentBase
{
    val activeBookingManager: ActiveBookingManager
    val appManager: AppManager
    val appSettingsManager: AppSettingsManager
    val bookingQueueManager: BookingQueueManager
    val bookingManager: BookingManager
    val centralDataManager: CentralDataManager
    val centralFavoriteManager: CentralFavoriteManager
    val centralLogoManager: CentralLogoManager
    val finishedTripManager: FinishedTripManager
    // A bitmap LRU cache exposed next to the managers, so code that draws map imagery can reach it
    // through the same component.
    val googleMapBitmapCache: BitmapLruCache
    val paymentManager: PaymentManager
    val profileHomeSafeContactManager: ProfileHomeSafeContactManager
    val profileManager: ProfileManager
    val profileCivicManager: ProfileCivicManager
    val profileTripManager: ProfileTripManager
    val profileServerTokenHandler: ProfileServerTokenHandler
    val queueNumberNotificationManager: QueueNumberNotificationManager

    // The property name is shorter than its type, RoutingCentralAndLogoManager, which is a
    // different type from centralLogoManager above.
    val routingManager: RoutingCentralAndLogoManager
    val routingMultiplexServer: RoutingMultiplexServer

    val savedAddressManager: SavedAddressManager
    val securityManager: SecurityManager

    val vippsPaymentManager: VippsPaymentManager
    val userManager: UserManager

    val appTransferManager: AppTransferManager
    val appTransferMigrationManager: AppTransferMigrationManager

    // Has the same type as the storage property in ManagerForMigrationComponentBase, so a class
    // that implements both interfaces must provide each of them.
    val storageForMigration: StorageComponentBase

    // This is a function rather than a val, so the interface lets each call produce a builder for
    // the given route, central and flow type. The caller passes the ManagerComponent itself and
    // must already hold a BookingManagingState.RouteSuccess value, because no other state type
    // fits the ready parameter.
    fun newBookingBuilder(
        app: ManagerComponent,
        ready: BookingManagingState.RouteSuccess,
        central: RoutingCentralInfo,
        bookingType: BookingBuildFlowType,
        isDeepLinkTierBooking: Boolean,
    ): BookingBuilder
}
