/*
 * Exposes a map-level component that meets the MapLegacyComponent, ActLegacyComponent and
 * MapComponentBase contracts by passing every coordinator and view-model factory call on to a
 * wrapped ActLegacyComponent. Data goes straight through: each override gets its arguments, hands
 * them in the same order to the same-named method on the delegate, and returns that result
 * unchanged. The delegate reference, fixed at construction, is the only state, so the delegate
 * alone decides how objects are built, how long they live and whether any are shared. No call
 * order is needed between the methods, because none of them reads or writes state on this class.
 */
package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.coordinators.MapComponentBase
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator
import dk.pelvezo.androidbooking.coordinators.main.track.MainTrackCoordinator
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
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBooking
import dk.pelvezo.androidbooking.managers.user.model.UnconfirmedUserInfo
import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo
import dk.pelvezo.androidbooking.model.trip.FinishedTrip
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.CoroutineWaitForReadyCallback

// Each ActLegacyComponent factory method hands its arguments on to the delegate component.
class MapComponentImpl(
    private val delegate: ActLegacyComponent,
) : MapLegacyComponent, ActLegacyComponent, MapComponentBase {

    /**
     * Builds the tracking coordinator for an active booking. finishedTrip is nullable and is not
     * defaulted here, so a null reaches the delegate as null.
     */
    override fun newMainTrackCoordinator(
        app: MapComponent,
        mainCoordinator: MainCoordinator,
        booking: ActiveBooking,
        finishedTrip: FinishedTrip?
    ): MainTrackCoordinator {
        // The caller's own app component is passed on, not this wrapper, so the coordinator is
        // wired to whichever MapComponent the caller supplied.
        return delegate.newMainTrackCoordinator(app, mainCoordinator, booking, finishedTrip)
    }

    /**
     * The view-model factories take a ViewModelComponent, while the coordinator factories take a
     * MapComponent. Each override keeps the exact parameter type its interface declares.
     */
    override fun newMainTrackHomeSafeAlertViewModel(
        app: ViewModelComponent,
        trip: CommonTripStateInfo,
        onClickAction: () -> Unit,
    ): MainTrackHomeSafeAlertViewModel {
        // The delegate receives the caller's own onClickAction lambda, not a wrapper around it, so
        // this class adds no behaviour before or after a click.
        return delegate.newMainTrackHomeSafeAlertViewModel(app, trip, onClickAction)
    }

    override fun newMapOnReceiptViewModel(
        app: ViewModelComponent,
        onClickAction: () -> Unit,
    ): MapOnReceiptViewModel {
        // Only the component and the callback cross over. This class supplies no extra receipt
        // data.
        return delegate.newMapOnReceiptViewModel(app, onClickAction)
    }

    /**
     * debugTag is forwarded as a plain String. This class neither logs it nor checks that it is
     * non-blank.
     */
    override fun newMenuAccountCoordinatorHelper(
        app: MapComponent,
        screenType: MainScreenType,
        isMigration: Boolean,
        debugTag: String,
    ): MenuAccountCoordinatorHelper {
        // isMigration and screenType pass through without being read here, so any branching on a
        // migration flow happens behind the delegate.
        return delegate.newMenuAccountCoordinatorHelper(app, screenType, isMigration, debugTag)
    }

    override fun newMenuCivicPlannedBookingViewModel(
        app: ViewModelComponent,
        booking: CivicPlannedBooking,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onClickAction: (MenuCivicPlannedBookingButton) -> Unit,
    ): MenuCivicPlannedBookingViewModel {
        // The two callbacks have different parameter types, MenuCommonButton and
        // MenuCivicPlannedBookingButton, so putting them in the wrong positions here would fail to
        // compile rather than misroute clicks.
        return delegate.newMenuCivicPlannedBookingViewModel(app, booking, onClickCommonButtonAction, onClickAction)
    }

    /**
     * The trips list may be empty. Nothing here checks its size or copies it, so the delegate gets
     * the same list object the caller built.
     */
    override fun newMenuCommonBookingListViewModel(
        app: ViewModelComponent,
        trips: List<CommonBookingListEntryTripData>,
        type: MenuCommonBookingListViewModel.Companion.Type,
        isReadyToUpdateScreenCallback: CoroutineWaitForReadyCallback,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onTripSelected: (CommonBookingListEntryTripData) -> Unit,
    ): MenuCommonBookingListViewModel {
        // The readiness callback is forwarded untouched, so any waiting it coordinates is between
        // the caller and the delegate. This wrapper never completes or awaits it itself.
        return delegate.newMenuCommonBookingListViewModel(app, trips, type, isReadyToUpdateScreenCallback, onClickCommonButtonAction, onTripSelected)
    }

    override fun newMenuDiscountsCoordinator(app: MapComponent, profile: Profile): MenuDiscountsCoordinator {
        // A single Profile is forwarded. This class does not reload or validate it first.
        return delegate.newMenuDiscountsCoordinator(app, profile)
    }

    /**
     * Follows the same two-callback shape as the other menu view models: a shared common-button
     * handler plus a screen-specific one, here typed by MenuDiscountType.
     */
    override fun newMenuDiscountsViewModel(
        app: ViewModelComponent,
        profile: Profile,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onClickAction: (MenuDiscountType) -> Unit,
    ): MenuDiscountsViewModel {
        return delegate.newMenuDiscountsViewModel(app, profile, onClickCommonButtonAction, onClickAction)
    }

    /**
     * Coordinator factory keyed only by the component and the profile, with no contact list passed
     * in.
     */
    override fun newMenuHomeSafeContactListCoordinator(
        app: MapComponent,
        profile: Profile,
    ): MenuHomeSafeContactListCoordinator {
        return delegate.newMenuHomeSafeContactListCoordinator(app, profile)
    }

    /**
     * phone may be null and contacts may be empty. Both are handed on unchanged, so the delegate
     * has to cope with a profile that has no phone or no contacts.
     */
    override fun newMenuHomeSafeContactListViewModel(
        app: ViewModelComponent,
        phone: ProfilePhone?,
        contacts: List<HomeSafeContact>,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onClickAction: (MenuHomeSafeContactListActions) -> Unit,
    ): MenuHomeSafeContactListViewModel {
        return delegate.newMenuHomeSafeContactListViewModel(app, phone, contacts, onClickCommonButtonAction, onClickAction)
    }

    /**
     * Takes a confirmed UserInfo, which is non-null, unlike the registration coordinator further
     * down, which accepts a nullable UnconfirmedUserInfo.
     */
    override fun newMenuMigrateToPublicProfileCoordinator(app: MapComponent, userInfo: UserInfo): MenuMigrateToPublicProfileCoordinator {
        return delegate.newMenuMigrateToPublicProfileCoordinator(app, userInfo)
    }

    /**
     * This is the only factory here typed on ActComponent instead of MapComponent or
     * ViewModelComponent, and it has a single onSubmitAction callback that takes a String rather
     * than button callbacks.
     */
    override fun newMenuMigrateToPublicProfileViewModel(
        app: ActComponent,
        email: String?,
        onSubmitAction: (String) -> Unit
    ): MenuMigrateToPublicProfileViewModel {
        // email may be null and is forwarded as null, so this wrapper sets no prefilled value.
        return delegate.newMenuMigrateToPublicProfileViewModel(app, email, onSubmitAction)
    }

    /**
     * The chosen CreditCard is passed by reference. No copy or masking of card data happens in
     * this class.
     */
    override fun newMenuPaymentCardCoordinator(app: MapComponent, paymentCard: CreditCard): MenuPaymentCardCoordinator {
        return delegate.newMenuPaymentCardCoordinator(app, paymentCard)
    }

    override fun newMenuPaymentCardListCoordinator(app: MapComponent): MenuPaymentCardListCoordinator {
        // The list coordinator gets only the component, so the card list itself comes from
        // whatever the delegate or that coordinator looks up.
        return delegate.newMenuPaymentCardListCoordinator(app)
    }

    /**
     * onCardSelected takes a nullable CreditCard, so the caller's handler must accept null as well
     * as a card.
     */
    override fun newMenuPaymentCardListViewModel(
        app: ViewModelComponent,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onClickAction: (MenuPaymentCardListButton) -> Unit,
        onCardSelected: (CreditCard?) -> Unit,
    ): MenuPaymentCardListViewModel {
        return delegate.newMenuPaymentCardListViewModel(app, onClickCommonButtonAction, onClickAction, onCardSelected)
    }

    /**
     * Single-card view model, forwarded with the same argument order as the coordinator above plus
     * its two click handlers.
     */
    override fun newMenuPaymentCardViewModel(
        app: ViewModelComponent,
        paymentCard: CreditCard,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onClickAction: (MenuPaymentCardButton) -> Unit,
    ): MenuPaymentCardViewModel {
        // Both handlers go across in the order common-button handler first, then card-button
        // handler, matching the parameter list.
        return delegate.newMenuPaymentCardViewModel(app, paymentCard, onClickCommonButtonAction, onClickAction)
    }

    override fun newMenuPreBookingListCoordinator(app: MapComponent): MenuPreBookingListCoordinator {
        return delegate.newMenuPreBookingListCoordinator(app)
    }

    /**
     * Builds the view model for one pre-booked trip from its TripStateInfo and the two click
     * handlers.
     */
    override fun newMenuPreBookingViewModel(
        app: ViewModelComponent,
        trip: TripStateInfo,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onClickAction: (MenuPreBookingButton) -> Unit,
    ): MenuPreBookingViewModel {
        return delegate.newMenuPreBookingViewModel(app, trip, onClickCommonButtonAction, onClickAction)
    }

    /**
     * Profile coordinator factory. The Profile instance reaches the delegate unchanged.
     */
    override fun newMenuProfileCoordinator(app: MapComponent, profile: Profile): MenuProfileCoordinator {
        return delegate.newMenuProfileCoordinator(app, profile)
    }

    /**
     * userInfo is nullable, so a registration flow may start with no unconfirmed user data at all.
     * loginFlowType is forwarded to pick the flow.
     */
    override fun newMenuProfileRegistrationCoordinator(
        app: MapComponent,
        loginFlowType: LoginFlowType,
        userInfo: UnconfirmedUserInfo?,
    ): MenuProfileRegistrationCoordinator {
        return delegate.newMenuProfileRegistrationCoordinator(app, loginFlowType, userInfo)
    }

    /**
     * name, phone and email are three adjacent nullable Strings. Because they share a type,
     * swapping any two in the forwarding call would still compile, so their positions must match
     * this list exactly.
     */
    override fun newMenuProfileRegistrationViewModel(
        app: ViewModelComponent,
        loginFlowType: LoginFlowType,
        showCreateAccountGui: Boolean,
        name: String?,
        phone: String?,
        email: String?,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onClickAction: (MenuProfileRegisterActions) -> Unit,
    ): MenuProfileRegistrationViewModel {
        // The forwarding call uses the same order: component, flow type, showCreateAccountGui,
        // name, phone, email, common handler, action handler.
        return delegate.newMenuProfileRegistrationViewModel(app, loginFlowType, showCreateAccountGui, name, phone, email, onClickCommonButtonAction, onClickAction)
    }

    /**
     * Profile view model. It takes the profile plus the usual common and screen-specific click
     * handlers.
     */
    override fun newMenuProfileViewModel(
        app: ViewModelComponent,
        profile: Profile,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onClickAction: (MenuProfileButton) -> Unit,
    ): MenuProfileViewModel {
        return delegate.newMenuProfileViewModel(app, profile, onClickCommonButtonAction, onClickAction)
    }

    override fun newMenuReceiptListCoordinator(app: MapComponent): MenuReceiptListCoordinator {
        return delegate.newMenuReceiptListCoordinator(app)
    }

    /**
     * onRatingChanged takes a Float. This class does not clamp or round the value, so any range
     * rule lives with the caller or the delegate.
     */
    override fun newMenuReceiptViewModel(
        app: ViewModelComponent,
        trip: FinishedTripReceipt,
        onRatingChanged: (Float) -> Unit,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onClickAction: (MenuReceiptButton) -> Unit,
    ): MenuReceiptViewModel {
        return delegate.newMenuReceiptViewModel(app, trip, onRatingChanged, onClickCommonButtonAction, onClickAction)
    }

    /**
     * Builds the coordinator that shows one civic planned booking. It takes the booking itself
     * rather than an id.
     */
    override fun newMenuShowCivicPlannedBookingCoordinator(
        app: MapComponent,
        plannedBooking: CivicPlannedBooking
    ): MenuShowCivicPlannedBookingCoordinator {
        return delegate.newMenuShowCivicPlannedBookingCoordinator(app, plannedBooking)
    }

    /**
     * Builds the coordinator that shows one pre-booking from its TripStateInfo. It is the last
     * factory and, like all the others, a direct pass-through to the delegate.
     */
    override fun newMenuShowPreBookingCoordinator(
        app: MapComponent,
        trip: TripStateInfo,
    ): MenuShowPreBookingCoordinator {
        return delegate.newMenuShowPreBookingCoordinator(app, trip)
    }

}
