/*
 * Assembles the app's managers: each ManagerAssembly constructor parameter defaults to a Default
 * implementation built from the shared ServiceLegacyComponent, the storage components and earlier
 * parameters, so one call yields a wired dependency graph. Kotlin evaluates defaults left to
 * right, so a replaced parameter feeds every later default built from it; passing a custom
 * profileStorage, for example, changes the token arbitrator, then profileServerTokenHandler, then
 * profileManager, appManager and bookingQueueManager. appSettingsManager and savedAddressManager
 * default to the same objects as their ForProfile parameters, but profileManager takes the
 * ForProfile ones, and so does centralFavoriteManager for app settings. The init block then sets
 * the header provider, and newBookingBuilder creates builders on demand.
 */
package dk.pelvezo.androidbooking.managers

import dk.pelvezo.androidbooking.application.injection.ManagerComponent
import dk.pelvezo.androidbooking.application.injection.ServiceLegacyComponent
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildFlowType
import dk.pelvezo.androidbooking.managers.app.AppManager
import dk.pelvezo.androidbooking.managers.app.DefaultAppManager
import dk.pelvezo.androidbooking.managers.appSettings.AppSettingsManager
import dk.pelvezo.androidbooking.managers.appSettings.AppSettingsManagerForProfile
import dk.pelvezo.androidbooking.managers.appSettings.DefaultAppSettingsManager
import dk.pelvezo.androidbooking.managers.appTransfer.AppTransferManager
import dk.pelvezo.androidbooking.managers.appTransfer.AppTransferMigrationManager
import dk.pelvezo.androidbooking.managers.appTransfer.DefaultAppTransferManager
import dk.pelvezo.androidbooking.managers.appTransfer.DefaultAppTransferMigrationManager
import dk.pelvezo.androidbooking.managers.booking.BookingManager
import dk.pelvezo.androidbooking.managers.booking.BookingManagingState
import dk.pelvezo.androidbooking.managers.booking.DefaultBookingManager
import dk.pelvezo.androidbooking.managers.booking.DefaultRoutingCentralAndLogoManager
import dk.pelvezo.androidbooking.managers.booking.DefaultRoutingMultiplexServer
import dk.pelvezo.androidbooking.managers.booking.RoutingCentralAndLogoManager
import dk.pelvezo.androidbooking.managers.booking.RoutingMultiplexServer
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.bookingQueue.BookingQueueManager
import dk.pelvezo.androidbooking.managers.bookingQueue.DefaultBookingQueueManager
import dk.pelvezo.androidbooking.managers.bookingQueue.QueueNumberNotificationManager
import dk.pelvezo.androidbooking.managers.bookingbuilder.DefaultBookingBuilder
import dk.pelvezo.androidbooking.managers.central.CentralFavoriteManager
import dk.pelvezo.androidbooking.managers.central.DefaultCentralFavoriteManager
import dk.pelvezo.androidbooking.managers.centralData.CentralDataManager
import dk.pelvezo.androidbooking.managers.centralData.DefaultCentralDataManager
import dk.pelvezo.androidbooking.managers.centralLogo.CentralLogoManager
import dk.pelvezo.androidbooking.managers.centralLogo.DefaultCentralLogoManager
import dk.pelvezo.androidbooking.managers.finishedTrip.DefaultFinishedTripLocalLegacyStorage
import dk.pelvezo.androidbooking.managers.finishedTrip.DefaultFinishedTripManager
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripManager
import dk.pelvezo.androidbooking.managers.payment.DefaultPaymentManager
import dk.pelvezo.androidbooking.managers.payment.DefaultVippsPaymentManager
import dk.pelvezo.androidbooking.managers.payment.PaymentManager
import dk.pelvezo.androidbooking.managers.payment.VippsPaymentManager
import dk.pelvezo.androidbooking.managers.profile.DefaultProfileManager
import dk.pelvezo.androidbooking.managers.profile.DefaultProfileStorage
import dk.pelvezo.androidbooking.managers.profile.DefaultProfileTokenArbitrator
import dk.pelvezo.androidbooking.managers.profile.ProfileManagerExtended
import dk.pelvezo.androidbooking.managers.profile.ProfileStorage
import dk.pelvezo.androidbooking.managers.profileCivic.DefaultProfileCivicManager
import dk.pelvezo.androidbooking.managers.profileCivic.DefaultProfileCivicStorage
import dk.pelvezo.androidbooking.managers.profileCivic.ProfileCivicManager
import dk.pelvezo.androidbooking.managers.profileCivic.ProfileCivicStorage
import dk.pelvezo.androidbooking.managers.profileHomeSafe.DefaultProfileHomeSafeContactManager
import dk.pelvezo.androidbooking.managers.profileHomeSafe.ProfileHomeSafeContactManager
import dk.pelvezo.androidbooking.managers.profileTrip.DefaultProfileTripManager
import dk.pelvezo.androidbooking.managers.profileTrip.ProfileTripManager
import dk.pelvezo.androidbooking.managers.savedAddress.DefaultSavedAddressManager
import dk.pelvezo.androidbooking.managers.savedAddress.SavedAddressManager
import dk.pelvezo.androidbooking.managers.savedAddress.SavedAddressManagerForProfile
import dk.pelvezo.androidbooking.managers.security.DefaultSecurityManager
import dk.pelvezo.androidbooking.managers.security.SecurityManager
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingManager
import dk.pelvezo.androidbooking.managers.trip.DefaultActiveBookingManager
import dk.pelvezo.androidbooking.managers.trip.DefaultActiveBookingStorage
import dk.pelvezo.androidbooking.managers.user.DefaultUserDataManager
import dk.pelvezo.androidbooking.managers.user.DefaultUserManager
import dk.pelvezo.androidbooking.managers.user.UserDataManagerExtended
import dk.pelvezo.androidbooking.managers.user.UserManager
import dk.pelvezo.androidbooking.server.profile.DefaultProfileServerTokenHandler
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import dk.pelvezo.androidbooking.server.profile.ProfileTokenArbitrator
import dk.pelvezo.androidbooking.server.webOttInvocation.header.DefaultHeaderProvider
import dk.pelvezo.androidbooking.storage.bitmapCache.BitmapCacheFactory

import uk.co.senab.bitmapcache.BitmapLruCache

/**
 * Manager components injection assembly.
 * Any manager not passed in is created with its default implementation.
 */
open class ManagerAssembly(
        private val app: ServiceLegacyComponent,
        override val storage: StorageComponentBase,
        override val storageLegacy: StorageLegacyComponentBase,

        appSettingsManagerForProfile: AppSettingsManagerForProfile = DefaultAppSettingsManager(
                app, storage.appSettingsStorageLayer, storage.localAppSettingsStorageLayer
        ),

        final override val appSettingsManager: AppSettingsManager = appSettingsManagerForProfile,

        savedAddressManagerForProfile: SavedAddressManagerForProfile = DefaultSavedAddressManager(
                app, storage.savedAddressStorageLayer
        ),

        final override val savedAddressManager: SavedAddressManager = savedAddressManagerForProfile,

        override val userDataManager: UserDataManagerExtended = DefaultUserDataManager(
                app, storage.userDataStorageLayer
        ),

        override val profileStorage: ProfileStorage = DefaultProfileStorage(
                app,
                storage.profileDataStorageLayer,
                storage.profileTokenDataStorageLayer
        ),

        private val profileTokenArbitrator: ProfileTokenArbitrator = DefaultProfileTokenArbitrator(
                app, profileStorage
        ),

        override val profileServerTokenHandler: ProfileServerTokenHandler = DefaultProfileServerTokenHandler(
                app, profileTokenArbitrator
        ),

        override val profileCivicStorage: ProfileCivicStorage = DefaultProfileCivicStorage(
                app, storage.profileCivicDataStorageLayer
        ),

        final override val profileManager: ProfileManagerExtended = DefaultProfileManager(
                app,
                profileStorage,
                userDataManager,
                appSettingsManagerForProfile,
                savedAddressManagerForProfile,
                storageLegacy,
                profileTokenArbitrator,
                profileServerTokenHandler
        ),

        final override val profileTripManager: ProfileTripManager = DefaultProfileTripManager(
                app, storage.profileTripsStorageLayer, profileManager
        ),

        final override val profileCivicManager: ProfileCivicManager = DefaultProfileCivicManager(
                app, profileCivicStorage, profileManager
        ),

        final override val profileHomeSafeContactManager: ProfileHomeSafeContactManager = DefaultProfileHomeSafeContactManager(
                app, profileManager
        ),

        final override val userManager: UserManager = DefaultUserManager(
                app, userDataManager, profileManager
        ),

        override val appManager: AppManager = DefaultAppManager(
                app, profileServerTokenHandler, userManager
        ),

        override val centralDataManager: CentralDataManager = DefaultCentralDataManager(
                app, storage.centralStorageLayer
        ),

        override val centralFavoriteManager: CentralFavoriteManager = DefaultCentralFavoriteManager(
                app, appSettingsManagerForProfile, centralDataManager, profileManager
        ),

        override val centralLogoManager: CentralLogoManager = DefaultCentralLogoManager(
                app, storage.logoVersionStorage
        ),

        override val googleMapBitmapCache: BitmapLruCache = BitmapCacheFactory.createBitmapDiskCache(app),

        override val finishedTripStorage: DefaultFinishedTripLocalLegacyStorage = DefaultFinishedTripLocalLegacyStorage(
                storage.finishedTripStorageLayer
        ),

        final override val finishedTripManager: FinishedTripManager = DefaultFinishedTripManager(
                app, finishedTripStorage, profileManager, profileTripManager
        ),

        override val activeBookingStorage: DefaultActiveBookingStorage = DefaultActiveBookingStorage(
                app, storage.profileActiveBookingStorageLayer
        ),

        override val activeBookingManager: ActiveBookingManager = DefaultActiveBookingManager(
                app, activeBookingStorage, finishedTripManager, profileManager, profileCivicManager
        ),

        override val routingMultiplexServer: RoutingMultiplexServer = DefaultRoutingMultiplexServer(
                app, app.serverSelectorService
        ),

        override val routingManager: RoutingCentralAndLogoManager = DefaultRoutingCentralAndLogoManager(
                routingMultiplexServer, centralLogoManager, centralDataManager
        ),

        override val bookingManager: BookingManager = DefaultBookingManager(
                app, routingManager, userManager, centralFavoriteManager
        ),

        override val bookingQueueManager: BookingQueueManager = DefaultBookingQueueManager(
                app, profileServerTokenHandler, storage.bookingQueueStorageLayer
        ),

        override val queueNumberNotificationManager: QueueNumberNotificationManager = QueueNumberNotificationManager(
                app, bookingQueueManager ),


        override val paymentManager: PaymentManager = DefaultPaymentManager(
                app, userManager
        ),

        override val vippsPaymentManager: VippsPaymentManager = DefaultVippsPaymentManager(
                app
        ),

        final override val securityManager: SecurityManager = DefaultSecurityManager(
                app, storage.securityDataStorageLayer
        ),

        override val appTransferManager: AppTransferManager = DefaultAppTransferManager(
                app, profileManager
        ),

        override val appTransferMigrationManager: AppTransferMigrationManager = DefaultAppTransferMigrationManager(
                app, storage, storageLegacy, savedAddressManager, userDataManager, profileStorage
        )
): ManagerAndMigrationLegacyComponentBase
{
    // Exposed as a getter with no backing field, so every read returns the storage object the
    // constructor received, the same instance as the storage property and not a copy.
    // DefaultAppTransferMigrationManager's default is handed that same storage directly as a
    // constructor argument, so the migration manager and anything reading storageForMigration work
    // against one shared storage component. A subclass that wants migration to see different
    // storage has to override this getter, since storage itself is fixed at construction.
    override val storageForMigration: StorageComponentBase get() = storage

    // Runs only after every constructor parameter, defaults included, has been evaluated, so
    // securityManager, profileManager and userManager are already built when DefaultHeaderProvider
    // receives them. The assignment replaces app.headerProvider on the shared
    // ServiceLegacyComponent, which most of the default managers above were also given. Code that
    // reads headerProvider while those managers are still being constructed sees the earlier value
    // rather than this instance. Because the three managers are read from the properties, a caller
    // who passes its own securityManager, profileManager or userManager gets those same instances
    // inside the provider.
    init {
        /* header provider depends on managers created here, so it is set afterwards : */
        app.headerProvider = DefaultHeaderProvider(
                app.appVersionInfo,
                securityManager,
                profileManager,
                userManager
        )
    }


    // Builds a fresh DefaultBookingBuilder on each call and caches nothing, so two calls give two
    // independent builders. The app parameter here is a ManagerComponent and shadows the private
    // ServiceLegacyComponent field of the same name, so the builder receives the caller's
    // component rather than the one the assembly was created with. Every builder shares the
    // assembly's single activeBookingManager, while the route result, routing central, flow type
    // and deep-link flag come from the caller and are passed through unchanged. The return type is
    // inferred from the expression body as DefaultBookingBuilder.
    override fun newBookingBuilder(
            app: ManagerComponent,
            ready: BookingManagingState.RouteSuccess,
            central: RoutingCentralInfo,
            bookingType: BookingBuildFlowType,
            isDeepLinkTierBooking: Boolean
    ) = DefaultBookingBuilder(
            app, activeBookingManager, ready, central, bookingType, isDeepLinkTierBooking
    )
}
