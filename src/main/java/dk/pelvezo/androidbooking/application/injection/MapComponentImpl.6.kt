/*
 * Supplies the menu and modal factory methods of MapLegacyComponent by forwarding each one to a
 * single ActLegacyComponent, fixed at construction. Arguments go across unchanged and in the same
 * order, and the delegate's result is returned as is. Kotlin class delegation ("by delegate")
 * generates forwarders for every other ActLegacyComponent member, and the explicit overrides here
 * replace those forwarders. Coordinators and view models are built only by the delegate, and
 * callbacks are stored or invoked only by what it builds. When the delegate calls its own members,
 * its own implementations run, not the overrides in this class.
 */
package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.coordinators.MapComponentBase
import dk.pelvezo.androidbooking.coordinators.common.messageOfTheDay.MessageOfTheDayCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.menu.receiptShow.MenuShowReceiptCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusiness.MenuTaxifixBusinessGroupListCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusiness.MenuTaxifixBusinessOrganizationListCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusinessAddAgreement.MenuTaxifixBusinessAddAgreementCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard1AccountNumberCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard2UserNumberCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessNavigator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusinessAddTaxiCard.ModalTaxifixBusinessAddTaxiCard3UserNumberInputCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixCivicCustomer.MenuTaxifixCivicCustomerShowCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixCivicCustomer.MenuTaxifixCivicCustomersListCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.top.MenuTopCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.coordinators.modal.associateAccountByOtcManually.AssociateAccountType
import dk.pelvezo.androidbooking.coordinators.modal.associateAccountByOtcManually.ModalAssociateAccountByOtcManuallyCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.signInSuccess.ModalAccountSuccessScreenCoordinator
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddAgreementChoice.MenuTaxifixBusinessAddAgreementAction
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddAgreementChoice.MenuTaxifixBusinessAddAgreementChoiceViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard2UserNumberViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCardButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessGroupListAction
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessGroupListViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationActions
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationListViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerList.MenuTaxifixCivicCustomerListActions
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerList.MenuTaxifixCivicCustomerListViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerShow.MenuTaxifixCivicCustomerShowViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopAccountButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.accountSuccess.ModalAccountSuccessViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateAccountByOtc.ModalAssociateAccountByOtcButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateAccountByOtc.ModalAssociateAccountByOtcViewModel
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripReceipt
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.managers.profileCivic.model.customer.CivicCustomer

/*
 * Creates coordinators and view models by passing each call on to the
 * wrapped ActLegacyComponent.
 */
class MapComponentImpl(
    private val delegate : ActLegacyComponent
) : MapLegacyComponent, ActLegacyComponent by delegate, MapComponentBase {

    //- menus

    override fun newMenuShowReceiptCoordinator(app : MapComponent, trip : FinishedTripReceipt): MenuShowReceiptCoordinator = delegate.newMenuShowReceiptCoordinator(app, trip)

    /**
     * The two lambdas are handed over without being called here. Whatever the built view model
     * does with them is up to the delegate's implementation.
     */
    override fun newMenuTaxifixBusinessAddAgreementChoiceViewModel(app: ViewModelComponent, onClickCommonButtonAction: (MenuCommonButton) -> Unit, action: (MenuTaxifixBusinessAddAgreementAction) -> Unit): MenuTaxifixBusinessAddAgreementChoiceViewModel = delegate.newMenuTaxifixBusinessAddAgreementChoiceViewModel(app, onClickCommonButtonAction, action)

    /**
     * Receives the caller's Profile and MapComponent exactly as given, so the coordinator sees the
     * same profile object the caller holds.
     */
    override fun newMenuTaxifixBusinessAddAgreementCoordinator(app: MapComponent, profile: Profile): MenuTaxifixBusinessAddAgreementCoordinator = delegate.newMenuTaxifixBusinessAddAgreementCoordinator(app, profile)

    /**
     * This is the first of three add-taxi-card coordinator factories, and each of them takes a
     * MenuTaxifixBusinessNavigator. A caller therefore needs one, for example from
     * newMenuTaxifixBusinessCoordinatorHelper, before it can build any step.
     */
    override fun newMenuTaxifixBusinessAddTaxiCard1AccountNumberCoordinator(app : MapComponent, navigator: MenuTaxifixBusinessNavigator, organization: TaxifixBusinessOrganization): MenuTaxifixBusinessAddTaxiCard1AccountNumberCoordinator = delegate.newMenuTaxifixBusinessAddTaxiCard1AccountNumberCoordinator(app, navigator, organization)

    /**
     * The organization comes before the two callbacks in this signature. Unlike the step-2
     * callback, actionSubmit receives a MenuTaxifixBusinessAddTaxiCardButton.Submit value.
     */
    override fun newMenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel(app: ViewModelComponent, organization: TaxifixBusinessOrganization, onClickCommonButtonAction: (MenuCommonButton) -> Unit, actionSubmit: (MenuTaxifixBusinessAddTaxiCardButton.Submit) -> Unit): MenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel = delegate.newMenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel(app,organization,onClickCommonButtonAction, actionSubmit)

    /**
     * Adds an accountNumber string to what the step-1 coordinator takes, so a caller must already
     * have that number before creating this step. The string is forwarded without any check or
     * trimming.
     */
    override fun newMenuTaxifixBusinessAddTaxiCard2UserNumberCoordinator(app: MapComponent, navigator: MenuTaxifixBusinessNavigator, organization: TaxifixBusinessOrganization, accountNumber: String): MenuTaxifixBusinessAddTaxiCard2UserNumberCoordinator = delegate.newMenuTaxifixBusinessAddTaxiCard2UserNumberCoordinator(app, navigator, organization, accountNumber)

    /**
     * Here the forward callback takes no argument, while step 1's actionSubmit passes a Submit
     * value. Both callbacks are forwarded uncalled.
     */
    override fun newMenuTaxifixBusinessAddTaxiCard2UserNumberViewModel(app: ViewModelComponent, organization: TaxifixBusinessOrganization, onClickCommonButtonAction: (MenuCommonButton) -> Unit, actionNext: () -> Unit): MenuTaxifixBusinessAddTaxiCard2UserNumberViewModel = delegate.newMenuTaxifixBusinessAddTaxiCard2UserNumberViewModel(app, organization, onClickCommonButtonAction, actionNext)

    /**
     * Despite the "newMenu" name, the return type is a
     * ModalTaxifixBusinessAddTaxiCard3UserNumberInputCoordinator. Its parameters match the step-2
     * coordinator exactly, so the same navigator, organization and accountNumber can be passed to
     * both.
     */
    override fun newMenuTaxifixBusinessAddTaxiCard3UserNumberInputCoordinator(app: MapComponent, navigator: MenuTaxifixBusinessNavigator, organization: TaxifixBusinessOrganization, accountNumber: String): ModalTaxifixBusinessAddTaxiCard3UserNumberInputCoordinator = delegate.newMenuTaxifixBusinessAddTaxiCard3UserNumberInputCoordinator(app, navigator, organization, accountNumber)

    /**
     * The return type is MenuTaxifixBusinessNavigator, the same type the three add-taxi-card
     * coordinator factories above require. The screen key passes straight through to the delegate.
     */
    override fun newMenuTaxifixBusinessCoordinatorHelper(app: MapComponent, screenKey: MenuScreenKey): MenuTaxifixBusinessNavigator = delegate.newMenuTaxifixBusinessCoordinatorHelper(app, screenKey)

    /**
     * Takes a single TaxifixBusinessOrganization, where the organization-list factories further
     * down take a List of them.
     */
    override fun newMenuTaxifixBusinessGroupListCoordinator(app: MapComponent, organization: TaxifixBusinessOrganization): MenuTaxifixBusinessGroupListCoordinator = delegate.newMenuTaxifixBusinessGroupListCoordinator(app, organization)

    /**
     * Despite the parameter name actionAddTaxiCard, the callback receives a
     * MenuTaxifixBusinessGroupListAction value. It is forwarded in the fourth position, after the
     * common-button callback.
     */
    override fun newMenuTaxifixBusinessGroupListViewModel(app: ViewModelComponent, organization: TaxifixBusinessOrganization, onClickCommonButtonAction: (MenuCommonButton) -> Unit, actionAddTaxiCard: (MenuTaxifixBusinessGroupListAction) -> Unit): MenuTaxifixBusinessGroupListViewModel = delegate.newMenuTaxifixBusinessGroupListViewModel(app, organization, onClickCommonButtonAction, actionAddTaxiCard)

    /**
     * Receives the organization list as given. Kotlin List is read-only through this signature,
     * and an empty list is passed on just the same.
     */
    override fun newMenuTaxifixBusinessOrganizationListCoordinator(app: MapComponent, profile: Profile, taxifixBusinessAccounts: List<TaxifixBusinessOrganization>): MenuTaxifixBusinessOrganizationListCoordinator = delegate.newMenuTaxifixBusinessOrganizationListCoordinator(app, profile, taxifixBusinessAccounts)

    /**
     * Argument order here is list first, then common-button callback, then action callback. This
     * matches the delegate's parameter order, which the forwarding call relies on since it passes
     * them positionally.
     */
    override fun newMenuTaxifixBusinessOrganizationListViewModel(app: ViewModelComponent, taxifixBusinessAccounts: List<TaxifixBusinessOrganization>, onClickCommonButtonAction: (MenuCommonButton) -> Unit, action: (MenuTaxifixBusinessOrganizationActions) -> Unit): MenuTaxifixBusinessOrganizationListViewModel = delegate.newMenuTaxifixBusinessOrganizationListViewModel(app, taxifixBusinessAccounts, onClickCommonButtonAction, action)

    /**
     * The customers list is forwarded as given, including when it is empty. The callback receives
     * MenuTaxifixCivicCustomerListActions values.
     */
    override fun newMenuTaxifixCivicCustomerListViewModel(app: ViewModelComponent, customers: List<CivicCustomer>, onClickCommonButtonAction: (MenuCommonButton) -> Unit, action: (MenuTaxifixCivicCustomerListActions) -> Unit): MenuTaxifixCivicCustomerListViewModel = delegate.newMenuTaxifixCivicCustomerListViewModel(app,customers,onClickCommonButtonAction, action)

    /**
     * Despite the plural parameter name customers, this takes one CivicCustomer, and that single
     * value is forwarded.
     */
    override fun newMenuTaxifixCivicCustomerShowCoordinator(app: MapComponent, customers: CivicCustomer): MenuTaxifixCivicCustomerShowCoordinator = delegate.newMenuTaxifixCivicCustomerShowCoordinator(app, customers)

    /**
     * The only view model factory here with just the common-button callback and no action
     * callback.
     */
    override fun newMenuTaxifixCivicCustomerShowViewModel(app: ViewModelComponent, customer: CivicCustomer, onClickCommonButtonAction: (MenuCommonButton) -> Unit): MenuTaxifixCivicCustomerShowViewModel = delegate.newMenuTaxifixCivicCustomerShowViewModel(app, customer, onClickCommonButtonAction)

    /**
     * Takes both the Profile and the customer list, mirroring the organization-list coordinator
     * factory's profile-plus-list shape.
     */
    override fun newMenuTaxifixCivicCustomersListCoordinator(app: MapComponent, profile: Profile, customers: List<CivicCustomer>): MenuTaxifixCivicCustomersListCoordinator = delegate.newMenuTaxifixCivicCustomersListCoordinator(app, profile, customers)

    /**
     * Needs only the MapComponent. Everything else the top-menu coordinator uses must come from
     * the delegate or that component.
     */
    override fun newMenuTopCoordinator(app: MapComponent): MenuTopCoordinator = delegate.newMenuTopCoordinator(app)

    /**
     * Three separate callbacks are passed: common buttons, MenuTopWithProfileButton clicks and
     * MenuTopAccountButton clicks. Swapping the two typed lambdas will not compile, because their
     * parameter types differ.
     */
    override fun newMenuTopViewModel(app: ViewModelComponent, onClickCommonButtonAction: (MenuCommonButton) -> Unit, onClickAction: (MenuTopWithProfileButton) -> Unit, onClickSignInSignOut: (MenuTopAccountButton) -> Unit): MenuTopViewModel = delegate.newMenuTopViewModel(app,onClickCommonButtonAction,onClickAction, onClickSignInSignOut)

    //- modals

    override fun newMessageOfTheDayCoordinatorHelper(app: ActComponent): MessageOfTheDayCoordinatorHelper = delegate.newMessageOfTheDayCoordinatorHelper(app)

    /**
     * Overloads the next method, and Kotlin picks between them by argument types. This one is
     * (MapComponent, ModalScreenType, Boolean, String), so a call with a non-null title string
     * after the screen type lands here.
     */
    override fun newModalAccountSuccessScreenCoordinator(app: MapComponent, modalScreenType: ModalScreenType, autoClose: Boolean, customTitle: String): ModalAccountSuccessScreenCoordinator = delegate.newModalAccountSuccessScreenCoordinator(app,modalScreenType, autoClose, customTitle)

    /**
     * The second overload is (MapComponent, Boolean, ModalScreenType, Boolean). A call with a
     * Boolean before the ModalScreenType resolves here, and each overload forwards to the delegate
     * overload with the same parameter list.
     */
    override fun newModalAccountSuccessScreenCoordinator(app: MapComponent, isMigrateToPublicProfile: Boolean, modalScreenType: ModalScreenType, autoClose: Boolean): ModalAccountSuccessScreenCoordinator = delegate.newModalAccountSuccessScreenCoordinator(app,isMigrateToPublicProfile,modalScreenType, autoClose)

    /**
     * customTitle is nullable here, unlike the String in the first coordinator overload, and a
     * null is forwarded unchanged. This factory takes an ActComponent rather than a
     * ViewModelComponent.
     */
    override fun newModalAccountSuccessViewModel(app: ActComponent, customTitle: String?, isMigrateToPublicProfile: Boolean, isEmailValidated : Boolean, showButton: Boolean, onClick : () -> Unit): ModalAccountSuccessViewModel = delegate.newModalAccountSuccessViewModel(app,customTitle, isMigrateToPublicProfile, isEmailValidated, showButton, onClick)

    /**
     * Takes an ActComponent instead of a MapComponent, so it can be called with any ActComponent.
     * The AssociateAccountType is forwarded unchanged.
     */
    override fun newModalAssociateAccountByOtcManuallyCoordinator(app : ActComponent, type : AssociateAccountType): ModalAssociateAccountByOtcManuallyCoordinator = delegate.newModalAssociateAccountByOtcManuallyCoordinator(app, type)

    /**
     * The action callback receives ModalAssociateAccountByOtcButton values and is forwarded
     * without being called, like every other callback in this class.
     */
    override fun newModalAssociateAccountByOtcViewModel(app: ViewModelComponent, action: (ModalAssociateAccountByOtcButton) -> Unit): ModalAssociateAccountByOtcViewModel = delegate.newModalAssociateAccountByOtcViewModel(app, action)

}
