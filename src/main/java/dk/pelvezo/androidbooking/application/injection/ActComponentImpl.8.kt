package dk.pelvezo.androidbooking.application.injection

import android.app.Application
import dk.pelvezo.androidbooking.application.AndroidBookingLifecycleAdapter
import dk.pelvezo.androidbooking.coordinators.ActViewAssembly
import dk.pelvezo.androidbooking.coordinators.ActViewComponentBase
import dk.pelvezo.androidbooking.coordinators.CoordinatorAssembly
import dk.pelvezo.androidbooking.coordinators.CoordinatorComponentBase
import dk.pelvezo.androidbooking.coordinators.common.track.TripBomCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.common.track.TripCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.coordinators.modal.taxifixCivicAssociateSuccess.ModalTaxifixCivicAssociateSuccessCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.updatePhone.ModalUpdatePhoneCoordinator
import dk.pelvezo.androidbooking.coordinators.payment.VippsPaymentCoordinator
import dk.pelvezo.androidbooking.coordinators.root.androidBooking.RootAndroidBookingScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.root.appTransfer.taxifixApp.AppTransferTaxifixAppCoordinator
import dk.pelvezo.androidbooking.coordinators.root.loading.RootLoadingScreenCoordinator
import dk.pelvezo.androidbooking.gui.view.progressBar.ProgressBarShapeFactory
import dk.pelvezo.androidbooking.gui.view.progressBar.ProgressQueueArcShapeFactory
import dk.pelvezo.androidbooking.gui.viewmodel.ActivityServiceComponentBase
import dk.pelvezo.androidbooking.gui.viewmodel.ViewModelAssembly
import dk.pelvezo.androidbooking.gui.viewmodel.ViewModelComponentBase
import dk.pelvezo.androidbooking.gui.viewmodel.loading.LoadingScreenViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogDefinition
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxifixBusiness.ModalTaxifixBusinessSuccessViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxifixCivic.ModalTaxifixCivicSuccessViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.ModalUpdatePhoneViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model.PhoneType
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model.PhoneUpdateInitialData
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model.WipUserInfoToBeValidated
import dk.pelvezo.androidbooking.managers.appTransfer.model.DeprecatedApp
import dk.pelvezo.androidbooking.managers.payment.model.VippsPaymentInput
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.netaxept.NetaxeptCoordinator
import dk.pelvezo.androidbooking.server.booking.PaymentServer
import dk.pelvezo.androidbooking.server.bookingRouting.RoutingServer
import dk.pelvezo.androidbooking.server.phonevalidation.PhoneValidationServer
import dk.pelvezo.androidbooking.server.profile.ProfileAuthenticationServer
import dk.pelvezo.androidbooking.server.profile.ProfilePreAccountServer
import dk.pelvezo.androidbooking.server.profile.ProfileServer
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import dk.pelvezo.androidbooking.server.profile.ProfileTokenServer
import dk.pelvezo.androidbooking.server.profileBooking.ProfileActiveBookingServer
import dk.pelvezo.androidbooking.server.profileBusiness.ProfileBusinessServer
import dk.pelvezo.androidbooking.server.profileCampaign.ProfileCampaignServer
import dk.pelvezo.androidbooking.server.profileCivic.ProfileCivicServer
import dk.pelvezo.androidbooking.server.profileHomeSafe.DefaultProfileHomeSafeContactServer
import dk.pelvezo.androidbooking.server.profileNetaxept.ProfileNetaxeptServer
import dk.pelvezo.androidbooking.server.profileReceipt.ProfileReceiptServer
import dk.pelvezo.androidbooking.server.ridesharing.RidesharingServer
import dk.pelvezo.androidbooking.server.webOttInvocation.header.HeaderProvider
import dk.pelvezo.androidbooking.storage.model.StorageNameWithType
import dk.pelvezo.androidbooking.storage.serializer.ISerializer

/**
 * One object implements every component interface listed here, so the same instance can be passed
 * wherever any of those narrower views is expected. It holds no state of its own beyond the two
 * assemblies; each method forwards to the activity services or to an assembly.
 */
class ActComponentImpl(
    actServices: ActivityServiceLegacyComponent,
    actViewComponentBase: ActViewComponentBase
) :
    ActLegacyComponent, AppLegacyComponent,
    ActRootComponentBase, ActivityServiceComponentBase, ViewModelComponentBase, CoordinatorComponentBase,
    ActViewComponentBase {
    /**
     * serverServices and viewServices are the same actServices instance under two names, split
     * only by role. Swapping one for the other changes nothing at runtime, and state set through
     * one is seen through the other.
     */
    private val serverServices: ActivityServiceLegacyComponent = actServices
    private val viewServices: ActivityServiceLegacyComponent = actServices
    /**
     * The assemblies are created per component instance, so two ActComponentImpl objects never
     * share an assembly.
     */
    private val viewModelAssembly: ViewModelAssembly = ViewModelAssembly()
    private val coordinatorAssembly: CoordinatorAssembly = CoordinatorAssembly()

    companion object {
        // The assembly's app becomes the source of all server, view and lifecycle services, so it
        // must be the activity-scoped service component. The assembly itself is passed as the view
        // component.
        fun create(actViewAssembly: ActViewAssembly) = ActComponentImpl(
            actViewAssembly.app, actViewAssembly
        )
    }

    //region component implementation

    //region root
    override fun registerForActivity(app: ActRootComponent) = viewServices.registerForActivity(app)
    /**
     * Root coordinators are built fresh on every call. Nothing here caches them, so each call
     * yields a separate coordinator.
     */
    override fun newRootAndroidBookingScreenCoordinator(app: ActComponent): RootAndroidBookingScreenCoordinator =
        coordinatorAssembly.newRootAndroidBookingScreenCoordinator(app)

    override fun newRootAppTransferTaxifixAppCoordinator(
        app: ActComponent,
        deprecatedApp: DeprecatedApp
    ): AppTransferTaxifixAppCoordinator =
        coordinatorAssembly.newRootAppTransferTaxifixAppCoordinator(app, deprecatedApp)
    //endregion

    //region root loading screen
    override fun newRootLoadingCoordinator(app: ActLegacyComponent): RootLoadingScreenCoordinator =
        coordinatorAssembly.newRootLoadingCoordinator(app)

    /**
     * Like the coordinators, each call produces a new view model instance from the per-component
     * assembly.
     */
    override fun newRootLoadingScreenViewModel(app: ActComponent): LoadingScreenViewModel =
        viewModelAssembly.newRootLoadingScreenViewModel(app)
    //endregion

    //region screens
    override fun newModalTaxifixBusinessSuccessViewModel(
        app: ViewModelComponent,
        accountName: String,
        onClickAction: () -> Unit
    ): ModalTaxifixBusinessSuccessViewModel = viewModelAssembly.newModalTaxifixBusinessSuccessViewModel(app, accountName, onClickAction)

    override fun newModalTaxifixCivicAssociateSuccessCoordinator(
        app: ActComponent,
        accountName: String,
        modalScreenType: ModalScreenType
    ): ModalTaxifixCivicAssociateSuccessCoordinator = coordinatorAssembly.newModalTaxifixCivicAssociateSuccessCoordinator(app, accountName, modalScreenType)

    override fun newModalTaxifixCivicSuccessViewModel(
        app: ViewModelComponent,
        accountName: String,
        onClickAction: () -> Unit
    ): ModalTaxifixCivicSuccessViewModel = viewModelAssembly.newModalTaxifixCivicSuccessViewModel(app, accountName, onClickAction)

    /**
     * Coordinators take a MapComponent rather than an ActComponent. The caller supplies whichever
     * component scope the coordinator needs.
     */
    override fun newModalUpdatePhoneCoordinator(
        app: MapComponent,
        phoneType: PhoneType,
        screenType: MainScreenType,
        profile: Profile
    ): ModalUpdatePhoneCoordinator = coordinatorAssembly.newModalUpdatePhoneCoordinator(app, phoneType, screenType, profile)

    /**
     * All four callbacks are handed to the view model unchanged. This component never invokes them
     * itself.
     */
    override fun newModalUpdatePhoneViewModel(
        app: ViewModelComponent,
        viewType: PhoneType,
        screenType: MainScreenType,
        initial: PhoneUpdateInitialData,
        onClickAddFromHomeContacts: () -> Unit,
        onClickSubmitNoChange: () -> Unit,
        onClickSubmit: (WipUserInfoToBeValidated) -> Unit,
        onHideKeyboardAndClearFocus: () -> Unit
    ): ModalUpdatePhoneViewModel = viewModelAssembly.newModalUpdatePhoneViewModel(app, viewType, screenType, initial, onClickAddFromHomeContacts, onClickSubmitNoChange, onClickSubmit, onHideKeyboardAndClearFocus)

    override fun newNetaxeptCoordinator(app: MapComponent): NetaxeptCoordinator = coordinatorAssembly.newNetaxeptCoordinator(app)
    //endregion

    //region activity services
    override suspend fun showModalInfoDialogSpecAndWaitForAccept(app: ActComponent, spec: ModalInfoDialogDefinition): Unit =
        coordinatorAssembly.showModalInfoDialogSpecAndWaitForAccept(app, spec)

    /**
     * colorSource is a MainScreenType and is passed straight through to the helper together with
     * the busy view model.
     */
    override fun newTripCoordinatorHelper(app: ActComponent, busyViewModel: MainBusyViewModel, colorSource: MainScreenType): TripCoordinatorHelper =
        coordinatorAssembly.newTripCoordinatorHelper(app, busyViewModel, colorSource)

    override fun newTripBomCoordinatorHelper(app: ActComponent): TripBomCoordinatorHelper =
        coordinatorAssembly.newTripBomCoordinatorHelper(app)

    /**
     * Listeners registered here live in the shared services, not in this component. Each one stays
     * registered until the same instance is passed to unregisterActivityLifecycleListener.
     */
    override fun registerActivityLifeCycleListener(listener: Application.ActivityLifecycleCallbacks) =
        serverServices.registerActivityLifeCycleListener(listener)

    /**
     * This is the main-activity counterpart of the general lifecycle registration and is kept
     * separately. A listener added here must be removed with
     * unregisterMainActivityLifecycleListener, not the general unregister.
     */
    override fun registerMainActivityLifeCycleListener(listener: AndroidBookingLifecycleAdapter) =
        serverServices.registerMainActivityLifeCycleListener(listener)

    /**
     * There is no local copy of headerProvider. Reads and writes go straight to the shared
     * services, so a value set here replaces the provider for everything else built from the same
     * actServices.
     */
    override var headerProvider: HeaderProvider
        get() = serverServices.headerProvider
        set(value) {
            serverServices.headerProvider = value
        }

    /**
     * This must receive the same listener instance that was registered, because removal happens in
     * the shared services.
     */
    override fun unregisterActivityLifecycleListener(listener: Application.ActivityLifecycleCallbacks) =
        serverServices.unregisterActivityLifecycleListener(listener)

    override fun unregisterMainActivityLifecycleListener(listener: AndroidBookingLifecycleAdapter) =
        serverServices.unregisterMainActivityLifecycleListener(listener)
    //endregion

    //region android view
    override fun newProgressBarShapeFactory(): ProgressBarShapeFactory =
        viewServices.newProgressBarShapeFactory()

    override fun newProgressQueueArcShapeFactory(): ProgressQueueArcShapeFactory =
        viewServices.newProgressQueueArcShapeFactory()
    //endregion

    //region payment
    override fun newPaymentServer(app: AppLogComponent, serverInfo: TripServerInfo): PaymentServer =
        serverServices.newPaymentServer(app, serverInfo)

    /**
     * The ticket variant takes no TripServerInfo, so the target server is decided entirely in the
     * services layer.
     */
    override fun newPaymentServerForTicket(app: AppLogComponent): PaymentServer =
        serverServices.newPaymentServerForTicket(app)

    override fun newVippsPaymentCoordinator(app: MapComponent, vippsRequest: VippsPaymentInput): VippsPaymentCoordinator =
        coordinatorAssembly.newVippsPaymentCoordinator(app, vippsRequest)
    //endregion

    //region phone validation
    override fun newPhoneValidationServer(app: AppLogComponent): PhoneValidationServer =
        serverServices.newPhoneValidationServer(app)
    //endregion

    //region profile
    override fun newProfileActiveBookingServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler
    ): ProfileActiveBookingServer =
        serverServices.newProfileActiveBookingServer(app, profileServerTokenHandler)

    override fun newProfileAuthenticationServer(app: AppLogComponent): ProfileAuthenticationServer =
        serverServices.newProfileAuthenticationServer(app)

    override fun newProfileBusinessServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler
    ): ProfileBusinessServer =
        serverServices.newProfileBusinessServer(app, profileServerTokenHandler)

    override fun newProfileCampaignServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler
    ): ProfileCampaignServer =
        serverServices.newProfileCampaignServer(app, profileServerTokenHandler)

    override fun newProfileCivicServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler
    ): ProfileCivicServer =
        serverServices.newProfileCivicServer(app, profileServerTokenHandler)

    override fun newProfileHomeSafeContactServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler
    ): DefaultProfileHomeSafeContactServer =
        serverServices.newProfileHomeSafeContactServer(app, profileServerTokenHandler)

    override fun newProfileNetAxeptServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler
    ): ProfileNetaxeptServer =
        serverServices.newProfileNetAxeptServer(app, profileServerTokenHandler)

    /**
     * commonAccessToken is passed through unchanged. Any checking of it happens in the services
     * layer, not here.
     */
    override fun newProfilePreAccountServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler,
        commonAccessToken: String
    ): ProfilePreAccountServer =
        serverServices.newProfilePreAccountServer(app, profileServerTokenHandler, commonAccessToken)

    override fun newProfileReceiptServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler
    ): ProfileReceiptServer =
        serverServices.newProfileReceiptServer(app, profileServerTokenHandler)

    override fun newProfileServer(
        app: AppLogComponent,
        profileServerTokenHandler: ProfileServerTokenHandler
    ): ProfileServer =
        serverServices.newProfileServer(app, profileServerTokenHandler)

    /**
     * This is the only profile server factory that takes neither a log component nor a token
     * handler.
     */
    override fun newProfileTokenServer(): ProfileTokenServer =
        serverServices.newProfileTokenServer()

    override fun newProfileTripServer(app: ManagerComponent): ProfileReceiptServer =
        serverServices.newProfileTripServer(app)
    //endregion

    //region routing
    override fun newRoutingServer(
        app: AppLogComponent,
        serverInfo: TripServerInfo,
        isDev: Boolean
    ): RoutingServer =
        serverServices.newRoutingServer(app, serverInfo, isDev)

    override fun newRidesharingServer(app: AppLogComponent, serverInfo: TripServerInfo): RidesharingServer =
        serverServices.newRidesharingServer(app, serverInfo)
    //endregion

    //region storage
    override fun <T> newSerializerWithLifeCycle(
        app: AppRootComponent,
        storageNameWithType: StorageNameWithType<T>
    ): ISerializer<T> =
        serverServices.newSerializerWithLifeCycle(app, storageNameWithType)

    /**
     * This forwards to the without-lifecycle variant. The two serializer factories differ only in
     * which services call they reach, so callers choose the lifecycle behaviour by choosing the
     * method.
     */
    override fun <T> newSerializerWithoutLifeCycle(
        app: AppRootComponent,
        storageNameWithType: StorageNameWithType<T>
    ): ISerializer<T> =
        serverServices.newSerializerWithoutLifeCycle(app, storageNameWithType)
    //endregion
    //endregion
}
