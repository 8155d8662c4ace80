package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.coordinators.ActViewComponentBase
import dk.pelvezo.androidbooking.coordinators.CoordinatorAssembly
import dk.pelvezo.androidbooking.coordinators.CoordinatorComponentBase
import dk.pelvezo.androidbooking.coordinators.menu.civicPlannedBooking.MenuShowCivicPlannedBookingCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.discounts.MenuDiscountsCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.homeSafeContactList.MenuHomeSafeContactListCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.migrateToProfile.MenuMigrateToPublicProfileCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.paymentCard.MenuPaymentCardCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.paymentCardList.MenuPaymentCardListCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.preBookingList.MenuPreBookingListCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.preBookingShow.MenuShowPreBookingCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.profile.MenuProfileCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.profileRegistration.LoginFlowType
import dk.pelvezo.androidbooking.coordinators.menu.profileRegistration.MenuAccountCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.menu.profileRegistration.MenuProfileRegistrationCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.receiptList.MenuReceiptListCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.receiptShow.MenuShowReceiptCoordinator
import dk.pelvezo.androidbooking.gui.viewmodel.ActivityServiceComponentBase
import dk.pelvezo.androidbooking.gui.viewmodel.ViewModelAssembly
import dk.pelvezo.androidbooking.gui.viewmodel.ViewModelComponentBase
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackHomeSafeAlertViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.civicPlannedBooking.MenuCivicPlannedBookingButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.civicPlannedBooking.MenuCivicPlannedBookingViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.CommonBookingListEntryTripData
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.discount.MenuDiscountType
import dk.pelvezo.androidbooking.gui.viewmodel.menu.discount.MenuDiscountsViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListActions
import dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.map.MapOnReceiptViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCard.MenuPaymentCardButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCard.MenuPaymentCardViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.preBooking.MenuPreBookingButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.preBooking.MenuPreBookingViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.profile.MenuProfileButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.profile.MenuProfileViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.profileRegistration.MenuProfileRegisterActions
import dk.pelvezo.androidbooking.gui.viewmodel.menu.profileRegistration.MenuProfileRegistrationViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.receipt.MenuReceiptButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.receipt.MenuReceiptViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.migrateToPublicProfile.MenuMigrateToPublicProfileViewModel
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripReceipt
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.ProfilePhone
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicPlannedBooking
import dk.pelvezo.androidbooking.managers.profileHomeSafe.model.HomeSafeContact
import dk.pelvezo.androidbooking.managers.user.model.UnconfirmedUserInfo
import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.CoroutineWaitForReadyCallback

/**
 * Forwards the factory methods for view models and menu coordinators to the
 * view model and coordinator assemblies.
 */
class ActComponentImpl(
    private val viewModelAssembly: ViewModelAssembly,
    private val coordinatorAssembly: CoordinatorAssembly
) :
    ActLegacyComponent, AppLegacyComponent, ActRootComponentBase, ActivityServiceComponentBase, ViewModelComponentBase, CoordinatorComponentBase, ActViewComponentBase
{

    // injection functions ============================================================================

    //-- alert viewModels ----------------------------------------------------------------------------

    override fun newMainTrackHomeSafeAlertViewModel(app: ViewModelComponent, trip: CommonTripStateInfo, onClickAction: () -> Unit): MainTrackHomeSafeAlertViewModel
    {
        // Callbacks are handed over as given, not wrapped. They therefore run whenever and
        // wherever the view model chooses to invoke them.
        return viewModelAssembly.newMainTrackHomeSafeAlertViewModel(app, trip, onClickAction)
    }

    override fun newMapOnReceiptViewModel(app: ViewModelComponent, onClickAction: () -> Unit): MapOnReceiptViewModel
    {
        return viewModelAssembly.newMapOnReceiptViewModel(app, onClickAction)
    }

    //-- coordinatorHelpers --------------------------------------------------------------------------

    override fun newMenuAccountCoordinatorHelper(app: MapComponent, screenType: MainScreenType, isMigration: Boolean, debugTag: String): MenuAccountCoordinatorHelper
    {
        // The helper is built by the coordinator assembly even though it is not itself a
        // coordinator. The isMigration flag and debugTag are passed through without being read, so
        // any effect they have lives in the assembly.
        return coordinatorAssembly.newMenuAccountCoordinatorHelper(app, screenType, isMigration, debugTag)
    }

    //-- menu viewModels and coordinators ------------------------------------------------------------

    override fun newMenuCivicPlannedBookingViewModel(app: ViewModelComponent, booking: CivicPlannedBooking, onClickCommonButtonAction: (MenuCommonButton) -> Unit, onClickAction: (MenuCivicPlannedBookingButton) -> Unit): MenuCivicPlannedBookingViewModel
    {
        return viewModelAssembly.newMenuCivicPlannedBookingViewModel(app, booking, onClickCommonButtonAction, onClickAction)
    }

    override fun newMenuCommonBookingListViewModel(app: ViewModelComponent, trips: List<CommonBookingListEntryTripData>, type: MenuCommonBookingListViewModel.Companion.Type, isReadyToUpdateScreenCallback: CoroutineWaitForReadyCallback,
                                                   onClickCommonButtonAction: (MenuCommonButton) -> Unit, onTripSelected: (CommonBookingListEntryTripData) -> Unit): MenuCommonBookingListViewModel
    {
        // The ready callback goes to the assembly exactly as given. This class never waits on it
        // or completes it. An empty trips list is also forwarded unchanged, so any empty-list
        // handling belongs to the assembly or the view model.
        return viewModelAssembly.newMenuCommonBookingListViewModel(app, trips, type, isReadyToUpdateScreenCallback, onClickCommonButtonAction, onTripSelected)
    }

    // Coordinator factories take a MapComponent, while view model factories take a
    // ViewModelComponent. Each kind is routed to its own assembly, and this class holds no state
    // or cache of its own. Every call is a plain delegation, so its result is whatever the
    // assembly returns.
    override fun newMenuDiscountsCoordinator(app: MapComponent, profile: Profile): MenuDiscountsCoordinator
    {
        return coordinatorAssembly.newMenuDiscountsCoordinator(app, profile)
    }

    override fun newMenuDiscountsViewModel(app: ViewModelComponent, profile: Profile, onClickCommonButtonAction: (MenuCommonButton) -> Unit, onClickAction: (MenuDiscountType) -> Unit): MenuDiscountsViewModel
    {
        return viewModelAssembly.newMenuDiscountsViewModel(app, profile, onClickCommonButtonAction, onClickAction)
    }

    override fun newMenuHomeSafeContactListCoordinator(app: MapComponent, profile: Profile): MenuHomeSafeContactListCoordinator
    {
        return coordinatorAssembly.newMenuHomeSafeContactListCoordinator(app, profile)
    }

    override fun newMenuHomeSafeContactListViewModel(app: ViewModelComponent, phone: ProfilePhone?, contacts: List<HomeSafeContact>, onClickCommonButtonAction: (MenuCommonButton) -> Unit, onClickAction: (MenuHomeSafeContactListActions) -> Unit): MenuHomeSafeContactListViewModel
    {
        // A null phone and an empty contacts list both reach the assembly untouched. This method
        // adds no checks of its own.
        return viewModelAssembly.newMenuHomeSafeContactListViewModel(app, phone, contacts, onClickCommonButtonAction, onClickAction)
    }

    override fun newMenuMigrateToPublicProfileCoordinator(app: MapComponent, userInfo: UserInfo): MenuMigrateToPublicProfileCoordinator
    {
        return coordinatorAssembly.newMenuMigrateToPublicProfileCoordinator(app, userInfo)
    }

    // Unlike the other view model factories this one takes an ActComponent, not a
    // ViewModelComponent, and hands it on unchanged. A null email is forwarded as null, with no
    // default put in its place here.
    override fun newMenuMigrateToPublicProfileViewModel(app: ActComponent, email: String?, onSubmitAction: (String) -> Unit): MenuMigrateToPublicProfileViewModel
    {
        return viewModelAssembly.newMenuMigrateToPublicProfileViewModel(app, email, onSubmitAction)
    }

    override fun newMenuPaymentCardCoordinator(app: MapComponent, paymentCard: CreditCard): MenuPaymentCardCoordinator
    {
        return coordinatorAssembly.newMenuPaymentCardCoordinator(app, paymentCard)
    }

    // No profile or card is passed to this coordinator, unlike the single-card coordinator below.
    override fun newMenuPaymentCardListCoordinator(app: MapComponent): MenuPaymentCardListCoordinator
    {
        return coordinatorAssembly.newMenuPaymentCardListCoordinator(app)
    }

    override fun newMenuPaymentCardListViewModel(app: ViewModelComponent, onClickCommonButtonAction: (MenuCommonButton) -> Unit, onClickAction: (MenuPaymentCardListButton) -> Unit, onCardSelected: (CreditCard) -> Unit): MenuPaymentCardListViewModel
    {
        // No card list is passed in here. The selected card reaches the caller only through
        // onCardSelected.
        return viewModelAssembly.newMenuPaymentCardListViewModel(app, onClickCommonButtonAction, onClickAction, onCardSelected)
    }

    override fun newMenuPaymentCardViewModel(app: ViewModelComponent, paymentCard: CreditCard, onClickCommonButtonAction: (MenuCommonButton) -> Unit, onClickAction: (MenuPaymentCardButton) -> Unit): MenuPaymentCardViewModel
    {
        return viewModelAssembly.newMenuPaymentCardViewModel(app, paymentCard, onClickCommonButtonAction, onClickAction)
    }

    override fun newMenuPreBookingListCoordinator(app: MapComponent): MenuPreBookingListCoordinator
    {
        return coordinatorAssembly.newMenuPreBookingListCoordinator(app)
    }

    override fun newMenuPreBookingViewModel(app: ViewModelComponent, trip: TripStateInfo, onClickCommonButtonAction: (MenuCommonButton) -> Unit, onClickAction: (MenuPreBookingButton) -> Unit): MenuPreBookingViewModel
    {
        return viewModelAssembly.newMenuPreBookingViewModel(app, trip, onClickCommonButtonAction, onClickAction)
    }

    override fun newMenuProfileCoordinator(app: MapComponent, profile: Profile): MenuProfileCoordinator
    {
        return coordinatorAssembly.newMenuProfileCoordinator(app, profile)
    }

    override fun newMenuProfileRegistrationCoordinator(app: MapComponent, loginFlowType: LoginFlowType, userInfo: UnconfirmedUserInfo?): MenuProfileRegistrationCoordinator
    {
        // A null userInfo is forwarded as null. Whether registration can start without an
        // unconfirmed user is decided by the assembly, not here.
        return coordinatorAssembly.newMenuProfileRegistrationCoordinator(app, loginFlowType, userInfo)
    }

    override fun newMenuProfileRegistrationViewModel(app: ViewModelComponent, loginFlowType: LoginFlowType, showCreateAccountGui: Boolean, name: String?, phone: String?, email: String?, onClickCommonButtonAction: (MenuCommonButton) -> Unit, onClickAction: (MenuProfileRegisterActions) -> Unit): MenuProfileRegistrationViewModel
    {
        // The nullable name, phone and email, and the showCreateAccountGui flag, pass through in
        // the same order they arrive. Swapping the two String? parameters would still compile but
        // would feed the wrong field, so the order must match the assembly's signature.
        return viewModelAssembly.newMenuProfileRegistrationViewModel(app, loginFlowType, showCreateAccountGui, name, phone, email, onClickCommonButtonAction, onClickAction)
    }

    override fun newMenuProfileViewModel(app: ViewModelComponent, profile: Profile, onClickCommonButtonAction: (MenuCommonButton) -> Unit, onClickAction: (MenuProfileButton) -> Unit): MenuProfileViewModel
    {
        return viewModelAssembly.newMenuProfileViewModel(app, profile, onClickCommonButtonAction, onClickAction)
    }

    override fun newMenuReceiptListCoordinator(app: MapComponent): MenuReceiptListCoordinator
    {
        return coordinatorAssembly.newMenuReceiptListCoordinator(app)
    }

    override fun newMenuReceiptViewModel(app: ViewModelComponent, trip: FinishedTripReceipt, onRatingChanged: (Float) -> Unit, onClickCommonButtonAction: (MenuCommonButton) -> Unit, onClickAction: (MenuReceiptButton) -> Unit): MenuReceiptViewModel
    {
        // The rating callback is forwarded without wrapping. No range check on the Float it
        // receives is done at this layer.
        return viewModelAssembly.newMenuReceiptViewModel(app, trip, onRatingChanged, onClickCommonButtonAction, onClickAction)
    }

    override fun newMenuShowCivicPlannedBookingCoordinator(app: MapComponent, plannedBooking: CivicPlannedBooking): MenuShowCivicPlannedBookingCoordinator
    {
        return coordinatorAssembly.newMenuShowCivicPlannedBookingCoordinator(app, plannedBooking)
    }

    override fun newMenuShowPreBookingCoordinator(app: MapComponent, trip: TripStateInfo): MenuShowPreBookingCoordinator
    {
        return coordinatorAssembly.newMenuShowPreBookingCoordinator(app, trip)
    }

    override fun newMenuShowReceiptCoordinator(app: MapComponent, trip: FinishedTripReceipt): MenuShowReceiptCoordinator
    {
        return coordinatorAssembly.newMenuShowReceiptCoordinator(app, trip)
    }

}
