/*
 * Implements the map-level component by handing each factory call and each property read straight
 * to an ActLegacyComponent received at construction. One object therefore satisfies
 * MapLegacyComponent, ActLegacyComponent and MapComponentBase without building anything itself.
 * Arguments go unchanged to the delegate member of the same name, and the delegate's result is
 * returned as is. The only state held is the delegate reference, fixed for the instance's
 * lifetime, so the wrapper adds no call-order rule of its own. Properties are getters with no
 * backing field, so each read asks the delegate again instead of keeping a copy.
 */
package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.activityServices.window.WindowInsetAnimatorService
import dk.pelvezo.androidbooking.appLogService.timeSync.TimeSyncService
import dk.pelvezo.androidbooking.coordinators.MapComponentBase
import dk.pelvezo.androidbooking.coordinators.common.appExpiry.AppExpiryCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.common.upgrade.UpgradeCoordinator
import dk.pelvezo.androidbooking.coordinators.main.activeTrips.MainActiveTripsCoordinator
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildFlowType
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildingCoordinator
import dk.pelvezo.androidbooking.coordinators.main.centralSelector.MainCentralSelectorCoordinator
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator
import dk.pelvezo.androidbooking.databinding.MainBinding
import dk.pelvezo.androidbooking.gui.dialogs.AndroidDatePickupDialog
import dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.taxifix.AppTransferTaxifixAppViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.taxifix.model.AppTransferTaxifixAppButtons
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.activeTrips.MainActiveTripsViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorType
import dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.MainAddressSelectorActions
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.centralSelector.CentralSelectorViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.extension.MainExtensionComponentTopViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.CommonPaymentMethodViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.EditableTextWithOverflowViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderEditableTextType
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.ProgressBarLevel
import dk.pelvezo.androidbooking.managers.StorageComponentBase
import dk.pelvezo.androidbooking.managers.StorageLegacyComponentBase
import dk.pelvezo.androidbooking.managers.appTransfer.model.DeprecatedApp
import dk.pelvezo.androidbooking.managers.booking.BookingManagingState
import dk.pelvezo.androidbooking.managers.booking.RoutingCentralAndLogoManager
import dk.pelvezo.androidbooking.managers.booking.RoutingMultiplexServer
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.bookingbuilder.BookingBuilder
import dk.pelvezo.androidbooking.managers.payment.VippsPaymentManager
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.managers.savedAddress.SavedAddressManager
import dk.pelvezo.androidbooking.managers.security.SecurityManager
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBooking
import dk.pelvezo.androidbooking.managers.user.UserDataManagerExtended
import dk.pelvezo.androidbooking.managers.user.UserManager
import dk.pelvezo.androidbooking.map.MapBookingHelper
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.model.trip.TripColors
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.app.AppServer
import dk.pelvezo.androidbooking.server.autocomplete.AutoCompleteServer
import dk.pelvezo.androidbooking.server.booking.BookingServer
import dk.pelvezo.androidbooking.server.booking.LogoServer
import dk.pelvezo.androidbooking.server.bookingQueue.BookingQueueServer
import dk.pelvezo.androidbooking.server.deviceAttest.DeviceAttestServer
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import dk.pelvezo.androidbooking.server.profileCivic.AppApiCivicServer
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingFlowService
import dk.pelvezo.androidbooking.service.autocomplete.AutoCompleteService
import dk.pelvezo.androidbooking.service.serverselector.ServerSelectorService
import dk.pelvezo.androidbooking.service.sound.SoundService
import dk.pelvezo.androidbooking.storage.serializer.ISerializerFactory
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLifeCycleRegistry
import dk.pelvezo.androidbooking.util.ToastManager
import dk.pelvezo.time.application.AwayFromAppTimer

/**
 * Forwards the activity-level component members to the wrapped delegate component.
 */
class MapComponentImpl(

    private val delegate: ActLegacyComponent

) : MapLegacyComponent, ActLegacyComponent, MapComponentBase {
    /**
     * The flow type is forwarded unchanged, so the analytics service matches what calling the
     * delegate directly would give; the wrapper adds no tracking of its own.
     */
    override fun newAnalyticsBookingFlowService(
        app: AppComponent,
        bookingBuildFlowType: BookingBuildFlowType
    ): AnalyticsBookingFlowService = delegate.newAnalyticsBookingFlowService(app, bookingBuildFlowType)
    /**
     * A custom getter without a backing field means every read goes back to
     * delegate.storageLifecycleManager, so callers see whatever registry the delegate returns at
     * that moment.
     */
    override val storageLifecycleManager: StorageLifeCycleRegistry get() = delegate.storageLifecycleManager

    /**
     * The trips list and the selection callback are handed on by reference; the wrapper neither
     * copies the list nor wraps the lambda.
     */
    override fun newMainActiveTripsViewModel(
        app: ViewModelComponent,
        trips: List<ActiveBooking>,
        onTripSelected: (ActiveBooking) -> Unit
    ): MainActiveTripsViewModel = delegate.newMainActiveTripsViewModel(app, trips, onTripSelected)

    /**
     * The caller supplies the MapComponent; this wrapper does not substitute itself for app, so
     * the coordinator gets whichever component was passed in.
     */
    override fun newMainActiveTripsCoordinator(
        app: MapComponent,
        mainCoordinator: MainCoordinator
    ): MainActiveTripsCoordinator = delegate.newMainActiveTripsCoordinator(app, mainCoordinator)

    /**
     * Clicks reported by the delegate-built view model go straight to onClick, with no
     * interception here.
     */
    override fun newAppTransferTaxifixAppViewModel(
        app: ActComponent,
        deprecatedApp: DeprecatedApp,
        onClick: (AppTransferTaxifixAppButtons) -> Unit
    ): AppTransferTaxifixAppViewModel = delegate.newAppTransferTaxifixAppViewModel(app, deprecatedApp, onClick)

    /**
     * A null value reaches the delegate as null; this method does not replace it with a default.
     */
    override fun newEditableTextWithOverflowViewModel(
        app: ViewModelComponent,
        type: MainOrderEditableTextType,
        editable: Boolean, value: String?
    ): EditableTextWithOverflowViewModel = delegate.newEditableTextWithOverflowViewModel(app, type, editable, value)

    override fun newCommonPaymentMethodViewModel(app: ViewModelComponent): CommonPaymentMethodViewModel = delegate.newCommonPaymentMethodViewModel(app)

    /**
     * currentCentral is the only nullable argument, which allows a selector with no current
     * central; all five arguments are passed in their declared order.
     */
    override fun newMainCentralSelectorViewModel(
        app: ViewModelComponent,
        onCentralSelected: (RoutingCentralInfo) -> Unit,
        centrals: List<RoutingCentralInfo>, currentCentral: RoutingCentralInfo?,
        taxifixBusinessOrganizations: List<TaxifixBusinessOrganization>

    ): CentralSelectorViewModel =
        delegate.newMainCentralSelectorViewModel(app, onCentralSelected, centrals, currentCentral, taxifixBusinessOrganizations)

    /**
     * recentAddresses and favouriteAddresses share one type, as do the nullable pickupAddress and
     * initialAddress, so the compiler cannot catch a swap; the call below keeps the declared
     * order, and any edit must preserve it.
     */
    override fun newMainAddressSelectorViewModel(
        app: ViewModelComponent,
        addressSelectorType: AddressSelectorType,
        recentAddresses: List<TripBookingAddress>,
        favouriteAddresses: List<TripBookingAddress>,
        pickupAddress: TripBookingAddress?,
        initialAddress: TripBookingAddress?,
        eventHandler: (MainAddressSelectorActions) -> Unit
    ): AddressSelectorViewModel =
        delegate.newMainAddressSelectorViewModel(
            app, addressSelectorType,
            recentAddresses, favouriteAddresses, pickupAddress, initialAddress,
            eventHandler
        )

    /**
     * labelId is an Int passed through unchanged; nothing here checks that it refers to an
     * existing resource.
     */
    override fun newMainExtensionComponentTopViewModel(
        app: ViewModelComponent,
        labelId: Int,
        onClickAction: () -> Unit
    ): MainExtensionComponentTopViewModel = delegate.newMainExtensionComponentTopViewModel(app, labelId, onClickAction)

    /**
     * The four busy-indicator factories differ only in which delegate method they reach; all take
     * the same single argument, so the method name alone selects the variant.
     */
    override fun newBusyViewModelOnButton(app: ViewModelComponent): MainBusyViewModel =
        delegate.newBusyViewModelOnButton(app)

    override fun newBusyViewModelOnButtonForMenu(app: ViewModelComponent): MainBusyViewModel =
        delegate.newBusyViewModelOnButtonForMenu(app)

    override fun newBusyViewModelOnWhiteBackground(app: ViewModelComponent): MainBusyViewModel =
        delegate.newBusyViewModelOnWhiteBackground(app)

    override fun newBusyViewModelOnWhiteBackgroundForMenu(app: ViewModelComponent): MainBusyViewModel =
        delegate.newBusyViewModelOnWhiteBackgroundForMenu(app)

    /**
     * None of the manager and service getters in this block caches a value, so the instance a
     * caller receives is whatever the delegate returns on that read.
     */
    override val routingManager: RoutingCentralAndLogoManager get() = delegate.routingManager
    override val toastManager: ToastManager get() = delegate.toastManager
    override val routingMultiplexServer: RoutingMultiplexServer get() = delegate.routingMultiplexServer
    override val upgradeCoordinator: UpgradeCoordinator get() = delegate.upgradeCoordinator
    override val userManager: UserManager get() = delegate.userManager
    override val savedAddressManager: SavedAddressManager get() = delegate.savedAddressManager
    override val securityManager: SecurityManager get() = delegate.securityManager
    override val userDataManager: UserDataManagerExtended get() = delegate.userDataManager
    override val vippsPaymentManager: VippsPaymentManager get() = delegate.vippsPaymentManager

    /**
     * The token handler and server info are passed to the delegate unchanged; serverInfo is not
     * checked here.
     */
    override fun newAppApiCivicServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler,
        serverInfo: TripServerInfo
    ): AppApiCivicServer = delegate.newAppApiCivicServer(app, profileServerTokenHandler, serverInfo)

    override val serializerFactory: ISerializerFactory get() = delegate.serializerFactory
    override val serverSelectorService: ServerSelectorService get() = delegate.serverSelectorService
    /**
     * Each read returns the delegate's list reference; whether its contents change between reads
     * depends on the delegate.
     */
    override val serverListProfilePriority: List<TripServerInfo> get() = delegate.serverListProfilePriority
    /**
     * Two overloads exist, one without a server and one with an explicit TripServerInfo; each
     * reaches the delegate overload with the same parameters, so the delegate, not this class,
     * decides what the server-less variant uses.
     */
    override fun newAppServer(app: AppLogComponent): AppServer = delegate.newAppServer(app)
    override fun newAppServer(app: AppLogComponent, server: TripServerInfo): AppServer =
        delegate.newAppServer(app, server)

    /**
     * storage and storageForMigration have the same type but map to different delegate members;
     * mixing them up would still compile, so keep each getter tied to its own delegate property.
     */
    override val storage: StorageComponentBase get() = delegate.storage
    override fun newDeviceAttestServer(app: AppLogComponent): DeviceAttestServer =
        delegate.newDeviceAttestServer(app)

    override fun newAppExpiryCoordinatorHelper(app: ActComponent): AppExpiryCoordinatorHelper =
        delegate.newAppExpiryCoordinatorHelper(app)

    override fun newLogoServer(
        app: AppLogComponent,
        serverInfo: TripServerInfo
    ): LogoServer = delegate.newLogoServer(app, serverInfo)

    /**
     * newBookingQueueServer and newBookingServer take identical parameter lists; only the delegate
     * method called decides which server type comes back.
     */
    override fun newBookingQueueServer(
        app: AppLogComponent,
        tokenHandler: ProfileServerTokenHandler,
        serverInfo: TripServerInfo
    ): BookingQueueServer = delegate.newBookingQueueServer(app, tokenHandler, serverInfo)

    override fun newBookingServer(
        app: AppLogComponent,
        tokenHandler: ProfileServerTokenHandler,
        serverInfo: TripServerInfo
    ): BookingServer = delegate.newBookingServer(app, tokenHandler, serverInfo)

    /**
     * commonAccessToken is a plain String that is handed on without being inspected or stored
     * here.
     */
    override fun newAutoCompleteServer(
        app: AppLogComponent,
        serverInfo: TripServerInfo,
        commonAccessToken: String
    ): AutoCompleteServer = delegate.newAutoCompleteServer(app, serverInfo, commonAccessToken)

    /**
     * As with the other coordinator factories, the MapComponent comes from the caller, not from
     * this wrapper.
     */
    override fun newMainCentralSelectorCoordinator(app: MapComponent): MainCentralSelectorCoordinator =
        delegate.newMainCentralSelectorCoordinator(app)

    override val soundService: SoundService get() = delegate.soundService
    override val timeSyncService: TimeSyncService get() = delegate.timeSyncService
    override val storageLegacy: StorageLegacyComponentBase get() = delegate.storageLegacy
    override val storageForMigration: StorageComponentBase get() = delegate.storageForMigration
    override val windowInsetAnimatorService: WindowInsetAnimatorService get() = delegate.windowInsetAnimatorService
    /**
     * The coordinator is built from the binding and map helper the caller supplies; this wrapper
     * holds neither.
     */
    override fun newMainCoordinator(
        app: MapComponent,
        viewBinding: MainBinding,
        mapBookingHelper: MapBookingHelper
    ): MainCoordinator =
        delegate.newMainCoordinator(app, viewBinding, mapBookingHelper)

    /**
     * The delegate is queried on every call and nothing is cached, so repeated calls reflect its
     * current answer.
     */
    override fun isInternetAvailable(): Boolean = delegate.isInternetAvailable()

    override fun menuColors(): TripColors =  delegate.menuColors()

    override fun newAutoCompleteService(app: ServerApiComponent, userManager: UserManager): AutoCompleteService = delegate.newAutoCompleteService(app,userManager)

    /**
     * screenType is the only input; unlike most factories here, no component argument is passed.
     */
    override fun newErrorService(screenType: MainScreenType): ErrorService = delegate.newErrorService(screenType)

    /**
     * duration is a Long passed unchanged; its unit and any limits are set by the delegate and
     * AwayFromAppTimer.
     */
    override fun newAwayFromAppTimer(duration: Long): AwayFromAppTimer = delegate.newAwayFromAppTimer(duration)

    /**
     * The parameter type accepts only BookingManagingState.RouteSuccess, so callers must already
     * hold a successful routing result before asking for a builder.
     */
    override fun newBookingBuilder(
        app: ManagerComponent,
        ready: BookingManagingState.RouteSuccess,
        central: RoutingCentralInfo,
        bookingType: BookingBuildFlowType,
        isDeepLinkTierBooking: Boolean
    ): BookingBuilder {
        // The block body behaves exactly like the expression-bodied forwards elsewhere in the
        // class.
        return delegate.newBookingBuilder(app, ready, central, bookingType, isDeepLinkTierBooking)
    }

    /**
     * This takes an existing BookingBuilder rather than creating one, so a builder must be
     * obtained first; updateProgressBarAction is handed on for the delegate's coordinator to call
     * with ProgressBarLevel values.
     */
    override fun newBookingBuildingCoordinatorManager(
        app: MapComponent,
        mainCoordinator: MainCoordinator,
        updateProgressBarAction: (ProgressBarLevel) -> Unit,
        bookingBuilder: BookingBuilder
    ): BookingBuildingCoordinator = delegate.newBookingBuildingCoordinatorManager(app, mainCoordinator, updateProgressBarAction, bookingBuilder)

    /**
     * The delegate's dialog is returned directly, with no extra setup here.
     */
    override fun newAndroidDatePickupDialog(app: ActComponent): AndroidDatePickupDialog {
        return delegate.newAndroidDatePickupDialog(app)
    }
}
