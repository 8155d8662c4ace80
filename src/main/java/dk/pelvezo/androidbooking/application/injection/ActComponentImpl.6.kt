package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.coordinators.ActViewComponentBase
import dk.pelvezo.androidbooking.coordinators.CoordinatorAssembly
import dk.pelvezo.androidbooking.coordinators.CoordinatorComponentBase
import dk.pelvezo.androidbooking.coordinators.common.messageOfTheDay.MessageOfTheDayCoordinatorHelper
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
import dk.pelvezo.androidbooking.coordinators.modal.associateTaxifixBusinessAddEmail.ModalAssociateTaxifixBusinessAddEmailCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.signInSuccess.ModalAccountSuccessScreenCoordinator
import dk.pelvezo.androidbooking.gui.viewmodel.ActivityServiceComponentBase
import dk.pelvezo.androidbooking.gui.viewmodel.ViewModelAssembly
import dk.pelvezo.androidbooking.gui.viewmodel.ViewModelComponentBase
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
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.managers.profileCivic.model.customer.CivicCustomer

/**
 * Builds view models and coordinators by handing each request on to the
 * view model assembly or the coordinator assembly it holds.
 */
class ActComponentImpl(
    private val viewModelAssembly: ViewModelAssembly,
    private val coordinatorAssembly: CoordinatorAssembly
) : ActLegacyComponent,
    AppLegacyComponent,
    ActRootComponentBase,
    ActivityServiceComponentBase,
    ViewModelComponentBase,
    CoordinatorComponentBase,
    ActViewComponentBase {

    override fun newMenuTaxifixBusinessAddAgreementChoiceViewModel(
        app: ViewModelComponent,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        action: (MenuTaxifixBusinessAddAgreementAction) -> Unit
    ): MenuTaxifixBusinessAddAgreementChoiceViewModel {
        // Every method in this class hands its arguments to one assembly in the order received and
        // returns the result unchanged. Nothing is cached here, so whether repeated calls share an
        // instance depends entirely on the assembly.
        return viewModelAssembly.newMenuTaxifixBusinessAddAgreementChoiceViewModel(app, onClickCommonButtonAction, action)
    }

    override fun newMenuTaxifixBusinessAddAgreementCoordinator(
        app: MapComponent,
        profile: Profile
    ): MenuTaxifixBusinessAddAgreementCoordinator {
        return coordinatorAssembly.newMenuTaxifixBusinessAddAgreementCoordinator(app, profile)
    }

    override fun newMenuTaxifixBusinessAddTaxiCard1AccountNumberCoordinator(
        app: MapComponent,
        navigator: MenuTaxifixBusinessNavigator,
        organization: TaxifixBusinessOrganization
    ): MenuTaxifixBusinessAddTaxiCard1AccountNumberCoordinator {
        return coordinatorAssembly.newMenuTaxifixBusinessAddTaxiCard1AccountNumberCoordinator(app, navigator, organization)
    }

    override fun newMenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel(
        app: ViewModelComponent,
        organization: TaxifixBusinessOrganization,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        actionSubmit: (MenuTaxifixBusinessAddTaxiCardButton.Submit) -> Unit
    ): MenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel {
        return viewModelAssembly.newMenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel(
            app,
            organization,
            onClickCommonButtonAction,
            actionSubmit
        )
    }

    override fun newMenuTaxifixBusinessAddTaxiCard2UserNumberCoordinator(
        app: MapComponent,
        navigator: MenuTaxifixBusinessNavigator,
        organization: TaxifixBusinessOrganization,
        accountNumber: String
    ): MenuTaxifixBusinessAddTaxiCard2UserNumberCoordinator {
        // accountNumber is passed through as given. No check for an empty or badly formed number
        // happens at this layer.
        return coordinatorAssembly.newMenuTaxifixBusinessAddTaxiCard2UserNumberCoordinator(app, navigator, organization, accountNumber)
    }

    override fun newMenuTaxifixBusinessAddTaxiCard2UserNumberViewModel(
        app: ViewModelComponent,
        organization: TaxifixBusinessOrganization,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        actionNext: () -> Unit
    ): MenuTaxifixBusinessAddTaxiCard2UserNumberViewModel {
        return viewModelAssembly.newMenuTaxifixBusinessAddTaxiCard2UserNumberViewModel(app, organization, onClickCommonButtonAction, actionNext)
    }

    override fun newMenuTaxifixBusinessAddTaxiCard3UserNumberInputCoordinator(
        app: MapComponent,
        navigator: MenuTaxifixBusinessNavigator,
        organization: TaxifixBusinessOrganization,
        accountNumber: String
    ): ModalTaxifixBusinessAddTaxiCard3UserNumberInputCoordinator {
        // This returns a Modal coordinator type although the method name says Menu. It receives
        // the same navigator, organization and accountNumber as the earlier taxi card steps, so
        // all steps work on one organization.
        return coordinatorAssembly.newMenuTaxifixBusinessAddTaxiCard3UserNumberInputCoordinator(app, navigator, organization, accountNumber)
    }

    override fun newMenuTaxifixBusinessCoordinatorHelper(
        app: MapComponent,
        screenKey: MenuScreenKey
    ): MenuTaxifixBusinessNavigator {
        // The cast throws ClassCastException right here if the object built by the assembly does
        // not implement MenuTaxifixBusinessNavigator. The failure therefore shows up at creation
        // time, not when a taxi card coordinator later calls the navigator. Callers get the
        // navigator type that the three add-taxi-card coordinators take.
        return coordinatorAssembly.newMenuTaxifixBusinessCoordinatorHelper(app, screenKey) as MenuTaxifixBusinessNavigator
    }

    override fun newMenuTaxifixBusinessGroupListCoordinator(app: MapComponent, organization: TaxifixBusinessOrganization): MenuTaxifixBusinessGroupListCoordinator {
        return coordinatorAssembly.newMenuTaxifixBusinessGroupListCoordinator(app, organization)
    }

    override fun newMenuTaxifixBusinessGroupListViewModel(
        app: ViewModelComponent,
        organization: TaxifixBusinessOrganization,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        actionAddTaxiCard: (MenuTaxifixBusinessGroupListAction) -> Unit
    ): MenuTaxifixBusinessGroupListViewModel {
        // actionAddTaxiCard receives every MenuTaxifixBusinessGroupListAction, not only add taxi
        // card events, because its parameter type is the whole action type.
        return viewModelAssembly.newMenuTaxifixBusinessGroupListViewModel(app, organization, onClickCommonButtonAction, actionAddTaxiCard)
    }

    override fun newMenuTaxifixBusinessOrganizationListCoordinator(
        app: MapComponent,
        profile: Profile,
        taxifixBusinessAccounts: List<TaxifixBusinessOrganization>
    ): MenuTaxifixBusinessOrganizationListCoordinator {
        // The organization list is forwarded as is. An empty list is not filtered or rejected
        // here, so any empty state is decided downstream.
        return coordinatorAssembly.newMenuTaxifixBusinessOrganizationListCoordinator(app, profile, taxifixBusinessAccounts)
    }

    override fun newMenuTaxifixBusinessOrganizationListViewModel(
        app: ViewModelComponent,
        taxifixBusinessAccounts: List<TaxifixBusinessOrganization>,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        action: (MenuTaxifixBusinessOrganizationActions) -> Unit
    ): MenuTaxifixBusinessOrganizationListViewModel {
        // The same list instance reaches the view model without being copied, filtered or sorted
        // here.
        return viewModelAssembly.newMenuTaxifixBusinessOrganizationListViewModel(app, taxifixBusinessAccounts, onClickCommonButtonAction, action)
    }

    override fun newMenuTaxifixCivicCustomerListViewModel(
        app: ViewModelComponent,
        customers: List<CivicCustomer>,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        action: (MenuTaxifixCivicCustomerListActions) -> Unit
    ): MenuTaxifixCivicCustomerListViewModel {
        return viewModelAssembly.newMenuTaxifixCivicCustomerListViewModel(app, customers, onClickCommonButtonAction, action)
    }

    /**
     * customers holds a single CivicCustomer here, not a list, and is forwarded under that name.
     */
    override fun newMenuTaxifixCivicCustomerShowCoordinator(app: MapComponent, customers: CivicCustomer): MenuTaxifixCivicCustomerShowCoordinator {
        return coordinatorAssembly.newMenuTaxifixCivicCustomerShowCoordinator(app, customers)
    }

    override fun newMenuTaxifixCivicCustomerShowViewModel(
        app: ViewModelComponent,
        customer: CivicCustomer,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit
    ): MenuTaxifixCivicCustomerShowViewModel {
        return viewModelAssembly.newMenuTaxifixCivicCustomerShowViewModel(app, customer, onClickCommonButtonAction)
    }

    override fun newMenuTaxifixCivicCustomersListCoordinator(
        app: MapComponent,
        profile: Profile,
        customers: List<CivicCustomer>
    ): MenuTaxifixCivicCustomersListCoordinator {
        // The customers list and profile go to the assembly untouched. An empty list is allowed
        // through.
        return coordinatorAssembly.newMenuTaxifixCivicCustomersListCoordinator(app, profile, customers)
    }

    override fun newMenuTopCoordinator(app: MapComponent): MenuTopCoordinator {
        return coordinatorAssembly.newMenuTopCoordinator(app)
    }

    override fun newMenuTopViewModel(
        app: ViewModelComponent,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onClickAction: (MenuTopWithProfileButton) -> Unit,
        onClickSignInSignOut: (MenuTopAccountButton) -> Unit
    ): MenuTopViewModel {
        // The three callbacks keep their roles only by position. The assembly receives them in the
        // same order, so swapping two arguments of the same function shape would still compile.
        return viewModelAssembly.newMenuTopViewModel(app, onClickCommonButtonAction, onClickAction, onClickSignInSignOut)
    }

    /**
     * This takes an ActComponent rather than a MapComponent, unlike most coordinators built here.
     */
    override fun newMessageOfTheDayCoordinatorHelper(app: ActComponent): MessageOfTheDayCoordinatorHelper {
        return coordinatorAssembly.newMessageOfTheDayCoordinatorHelper(app)
    }

    /**
     * customTitle is non-null on this path. The view model below accepts a nullable title, so only
     * callers of this overload are required to supply one.
     */
    override fun newModalAccountSuccessScreenCoordinator(
        app: MapComponent,
        modalScreenType: ModalScreenType,
        autoClose: Boolean,
        customTitle: String
    ): ModalAccountSuccessScreenCoordinator {
        return coordinatorAssembly.newModalAccountSuccessScreenCoordinator(app, modalScreenType, autoClose, customTitle)
    }

    /**
     * This overload is told apart from the one above only by its parameter list. It takes
     * isMigrateToPublicProfile in place of customTitle, and the Boolean sits first rather than
     * after modalScreenType. Reordering the parameters in either overload can change which one a
     * call site binds to, so keep both signatures distinct.
     */
    override fun newModalAccountSuccessScreenCoordinator(
        app: MapComponent,
        isMigrateToPublicProfile: Boolean,
        modalScreenType: ModalScreenType,
        autoClose: Boolean
    ): ModalAccountSuccessScreenCoordinator {
        return coordinatorAssembly.newModalAccountSuccessScreenCoordinator(app, isMigrateToPublicProfile, modalScreenType, autoClose)
    }

    /**
     * customTitle may be null and is handed on unchanged. No default title is chosen here.
     */
    override fun newModalAccountSuccessViewModel(
        app: ActComponent,
        customTitle: String?,
        isMigrateToPublicProfile: Boolean,
        isEmailValidated: Boolean,
        showButton: Boolean,
        onClick: () -> Unit
    ): ModalAccountSuccessViewModel {
        return viewModelAssembly.newModalAccountSuccessViewModel(app, customTitle, isMigrateToPublicProfile, isEmailValidated, showButton, onClick)
    }

    /**
     * Like the message of the day helper, this is built from an ActComponent. The type argument
     * picks which account is associated and is not inspected here.
     */
    override fun newModalAssociateAccountByOtcManuallyCoordinator(app: ActComponent, type: AssociateAccountType): ModalAssociateAccountByOtcManuallyCoordinator {
        return coordinatorAssembly.newModalAssociateAccountByOtcManuallyCoordinator(app, type)
    }

    override fun newModalAssociateAccountByOtcViewModel(
        app: ViewModelComponent,
        action: (ModalAssociateAccountByOtcButton) -> Unit
    ): ModalAssociateAccountByOtcViewModel {
        return viewModelAssembly.newModalAssociateAccountByOtcViewModel(app, action)
    }

    override fun newModalAssociateTaxifixBusinessAddBusinessEmailCoordinator(
        app: MapComponent,
        profile: Profile
    ): ModalAssociateTaxifixBusinessAddEmailCoordinator {
        return coordinatorAssembly.newModalAssociateTaxifixBusinessAddBusinessEmailCoordinator(app, profile)
    }

}
