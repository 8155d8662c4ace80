/*
 * Builds the activity-level dependency component from the application component, the activity's
 * coroutine scope, lifecycle, saved-state registry, map provider and activity service, and exposes
 * factory methods for modal screens. Members of AppLegacyComponent and ActViewComponentBase that
 * are not overridden here are delegated to the application component through Kotlin interface
 * delegation. Each coordinator factory forwards its arguments unchanged, in the same order, to one
 * CoordinatorAssembly built from the activity objects. Each view model factory forwards to a
 * ViewModelAssembly built with no arguments. The assembly context and the resettable-module set
 * are derived from the parent when it is an AssemblyCtx.
 */
package dk.pelvezo.androidbooking.application.injection

import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry
import dk.pelvezo.androidbooking.coordinators.ActViewComponentBase
import dk.pelvezo.androidbooking.coordinators.CoordinatorAssembly
import dk.pelvezo.androidbooking.coordinators.CoordinatorComponentBase
import dk.pelvezo.androidbooking.coordinators.main.addressSelector.ModalDeliveryAddressSelectorCoordinator
import dk.pelvezo.androidbooking.coordinators.main.categories.CategorySelectorCoordinator
import dk.pelvezo.androidbooking.coordinators.main.paymentSelector.PaymentSelectorCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.coordinators.modal.euroBonusEdit.ModalEuroBonusEditCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.euroBonusShowCentrals.ModalEuroBonusShowCentralsCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.info.ModalErrorScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.info.ModalInfoScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.newFeatureSplash.ModalNewFeatureSplashCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.obosEdit.ModalObosEditCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.obosShowInfo.ModalObosShowInfoCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.oneTimeCodeInput.ModalOneTimeCodeCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ridesharingInfo.ModalRideSharingInfoMessageCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.success.ModalGenericSuccessScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.taxifixBusinessShowTaxiCardCentrals.ModalTaxiCardShowCentralsCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.taxifixBusinessSuccess.ModalTaxifixBusinessSuccessCoordinator
import dk.pelvezo.androidbooking.gui.viewmodel.ActivityServiceComponentBase
import dk.pelvezo.androidbooking.gui.viewmodel.ViewModelAssembly
import dk.pelvezo.androidbooking.gui.viewmodel.ViewModelComponentBase
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.ModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateTaxifixBusinessAddEmail.ModalAssociateTaxifixBusinessAddEmailViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateTaxifixBusinessAddEmail.ModalTaxifixBusinessAddEmailAction
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals.ModalEuroBonusShowCentralsViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals.ModalEuroBonusShowInfoButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusEdit.ModalEuroBonusEditButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusEdit.ModalEuroBonusEditViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogSpecification
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosEdit.ModalObosEditButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosEdit.ModalObosEditViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosShowInfo.ModalObosShowInfoButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosShowInfo.ModalObosShowInfoModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.MenuValidateKeyButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.ModalOneTimeCodeViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.OneTypeCodeViewType
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.ridesharingInfo.ModalRidesharingInfoMessageViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxiCardShowCentralsViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxifixBusinessShowTaxiCardCentralsAction
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductExtras
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedProductExtras
import dk.pelvezo.androidbooking.managers.model.ErrorType
import dk.pelvezo.androidbooking.managers.profile.model.Central
import dk.pelvezo.androidbooking.managers.profile.model.OtcResponseInfo
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.ProfileCentralInfo
import dk.pelvezo.androidbooking.managers.profile.model.TaxiCard
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalDate

// Creates modal screen coordinators and view models, handing each call on to
// the view model assembly or the coordinator assembly.
class ActComponentImpl(
    appComponent: ApplicationComponent,
    private val lifecycleScope: CoroutineScope,
    private val lifecycle: Lifecycle,
    private val savedStateRegistry: SavedStateRegistry,
    mapProvider: MapProvider,
    override val androidActivityService: AndroidActivityService,
) : ActLegacyComponent,
    AppLegacyComponent by appComponent,
    ActRootComponentBase,
    ActivityServiceComponentBase,
    ViewModelComponentBase,
    CoordinatorComponentBase,
    ActViewComponentBase by appComponent {

    /**
     * When appComponent is an AssemblyCtx and the safe-call chain yields a value, this uses
     * forest() on the parent's context. If the cast fails or the chain yields null,
     * declareAssemblyCtx() supplies a fresh one instead. Kotlin initializes properties in
     * declaration order, so this one is ready before the two assemblies below.
     */
    override val assemblyCtx: AssemblyCtx =
        (appComponent as? AssemblyCtx)?.assemblyCtx?.forest() ?: declareAssemblyCtx()
    /**
     * This extends the parent's set with ActContextServiceTag when the parent is an AssemblyCtx.
     * A parent without AssemblyCtx yields the single-element set holding ActContextServiceTag.
     */
    override val partOfWithResettableModules: Set<ResettableModuleWithTag<*>> =
        (appComponent as? AssemblyCtx)?.partOfWithResettableModules?.plus(ActContextServiceTag)
            ?: setOf(ActContextServiceTag)

    /**
     * Built with no constructor arguments, so this component's scope, lifecycle and registry are
     * not given to it here; each view model factory passes its own component in app.
     */
    private val viewModelAssembly: ViewModelAssembly = ViewModelAssembly()
    /**
     * Created once per component from the constructor values, so every coordinator factory below
     * goes through this single assembly holding the same scope, lifecycle, map provider,
     * saved-state registry and activity service.
     */
    private val coordinatorAssembly: CoordinatorAssembly =
        CoordinatorAssembly(lifecycleScope, lifecycle, mapProvider, savedStateRegistry, androidActivityService)

    /**
     * Forwards the starting email and the action callback unchanged; the callback is only passed
     * on, never called here.
     */
    override fun newModalAssociateTaxifixBusinessAddEmailViewModel(
        app: ViewModelComponent,
        initialEmail: String,
        action: (action: ModalTaxifixBusinessAddEmailAction) -> Unit
    ): ModalAssociateTaxifixBusinessAddEmailViewModel =
        viewModelAssembly.newModalAssociateTaxifixBusinessAddEmailViewModel(app, initialEmail, action)

    /**
     * The pickup address and favourites list are forwarded as given, an empty list included, and
     * onResultAction is handed over without being called.
     */
    override fun newModalDeliveryAddressSelectorCoordinator(
        app: ActComponent,
        pickupAddress: TripBookingAddress,
        favouriteAddresses: List<TripBookingAddress>,
        onResultAction: (TripBookingAddress) -> Unit
    ): ModalDeliveryAddressSelectorCoordinator =
        coordinatorAssembly.newModalDeliveryAddressSelectorCoordinator(
            app,
            pickupAddress,
            favouriteAddresses,
            onResultAction
        )

    /**
     * The parameter type admits only ErrorType.Message, so a caller holding another ErrorType
     * value must supply a Message instance to reach this factory.
     */
    override fun newModalErrorScreenCoordinator(
        app: ActComponent,
        error: ErrorType.Message
    ): ModalErrorScreenCoordinator =
        coordinatorAssembly.newModalErrorScreenCoordinator(app, error)

    /**
     * Hands over the full Profile, whereas the matching view model factory below takes only a
     * nullable euroBonus string.
     */
    override fun newModalEuroBonusEditCoordinator(
        app: ActComponent,
        profile: Profile
    ): ModalEuroBonusEditCoordinator =
        coordinatorAssembly.newModalEuroBonusEditCoordinator(app, profile)

    /**
     * euroBonus may be null and is forwarded as null; the callback receives a
     * ModalEuroBonusEditButton value.
     */
    override fun newModalEuroBonusEditViewModel(
        app: ViewModelComponent,
        euroBonus: String?,
        action: (button: ModalEuroBonusEditButton) -> Unit
    ): ModalEuroBonusEditViewModel =
        viewModelAssembly.newModalEuroBonusEditViewModel(app, euroBonus, action)

    /**
     * Profile and centrals go to the coordinator assembly untouched, including an empty centrals
     * list.
     */
    override fun newModalEuroBonusShowCentralsCoordinator(
        app: ActComponent,
        profile: Profile,
        centrals: List<Central>
    ): ModalEuroBonusShowCentralsCoordinator =
        coordinatorAssembly.newModalEuroBonusShowCentralsCoordinator(app, profile, centrals)

    /**
     * showContinueToActivateButton is a plain flag forwarded as given, followed by centrals and
     * the button callback in parameter order.
     */
    override fun newModalEuroBonusShowCentralsViewModel(
        app: ViewModelComponent,
        showContinueToActivateButton: Boolean,
        centrals: List<Central>,
        action: (ModalEuroBonusShowInfoButton) -> Unit
    ): ModalEuroBonusShowCentralsViewModel =
        viewModelAssembly.newModalEuroBonusShowCentralsViewModel(
            app,
            showContinueToActivateButton,
            centrals,
            action
        )

    /**
     * Unlike the other view model factories, app here is an ActComponent rather than a
     * ViewModelComponent, yet the call still goes to viewModelAssembly with spec and onClick
     * unchanged.
     */
    override fun newModalGenericInfoViewModel(
        app: ActComponent,
        spec: ModalInfoDialogSpecification,
        onClick: (button: ModalInfoButton) -> Unit
    ): ModalGenericInfoViewModel =
        viewModelAssembly.newModalGenericInfoViewModel(app, spec, onClick)

    /**
     * Uses the same ModalInfoDialogSpecification type as the generic info view model and the
     * new-feature splash, so one specification value can feed any of the three factories.
     */
    override fun newModalInfoScreenCoordinator(
        app: ActComponent,
        spec: ModalInfoDialogSpecification
    ): ModalInfoScreenCoordinator =
        coordinatorAssembly.newModalInfoScreenCoordinator(app, spec)

    /**
     * Takes a MapComponent rather than an ActComponent for app; spec is forwarded as is.
     */
    override fun newModalNewFeatureSplashCoordinator(
        app: MapComponent,
        spec: ModalInfoDialogSpecification
    ): ModalNewFeatureSplashCoordinator =
        coordinatorAssembly.newModalNewFeatureSplashCoordinator(app, spec)

    /**
     * Like the EuroBonus edit coordinator, this takes the full Profile, while its view model
     * factory below takes obosMemberId and obosBirthDate separately.
     */
    override fun newModalObosEditCoordinator(
        app: ActComponent,
        profile: Profile
    ): ModalObosEditCoordinator =
        coordinatorAssembly.newModalObosEditCoordinator(app, profile)

    /**
     * Both obosMemberId and obosBirthDate are nullable and forwarded unchanged, so a null in
     * either reaches the assembly as null. The birth date is a kotlinx.datetime LocalDate, which
     * has no time zone.
     */
    override fun newModalObosEditViewModel(
        app: ViewModelComponent,
        obosMemberId: String?,
        obosBirthDate: LocalDate?,
        action: (button: ModalObosEditButton) -> Unit
    ): ModalObosEditViewModel =
        viewModelAssembly.newModalObosEditViewModel(app, obosMemberId, obosBirthDate, action)

    /**
     * Same shape as the EuroBonus show-centrals coordinator factory: profile plus centrals, both
     * handed over untouched.
     */
    override fun newModalObosShowInfoCoordinator(
        app: ActComponent,
        profile: Profile,
        centrals: List<Central>
    ): ModalObosShowInfoCoordinator =
        coordinatorAssembly.newModalObosShowInfoCoordinator(app, profile, centrals)

    /**
     * Returns ModalObosShowInfoModel rather than a type ending in ViewModel, though it is built
     * through viewModelAssembly like the others.
     */
    override fun newModalObosShowInfoViewModel(
        app: ViewModelComponent,
        showContinueToObosButton: Boolean,
        centrals: List<Central>,
        action: (ModalObosShowInfoButton) -> Unit
    ): ModalObosShowInfoModel =
        viewModelAssembly.newModalObosShowInfoViewModel(app, showContinueToObosButton, centrals, action)

    /**
     * Returns a coordinator with the type argument Profile, while the delete-profile variant below
     * uses Unit. This one also carries both screen types and the isMigration flag.
     */
    override fun newModalOneTimeCodeCoordinator(
        app: MapComponent,
        screenType: MainScreenType,
        modalScreenType: ModalScreenType,
        isMigration: Boolean,
        otcInfo: OtcResponseInfo
    ): ModalOneTimeCodeCoordinator<Profile> =
        coordinatorAssembly.newModalOneTimeCodeCoordinator(
            app,
            screenType,
            modalScreenType,
            isMigration,
            otcInfo
        )

    /**
     * Needs only app and otcInfo. The Unit type argument is the only thing in the signature that
     * distinguishes its coordinator type from the Profile one above.
     */
    override fun newModalOneTimeCodeDeleteProfileCoordinator(
        app: MapComponent,
        otcInfo: OtcResponseInfo
    ): ModalOneTimeCodeCoordinator<Unit> =
        coordinatorAssembly.newModalOneTimeCodeDeleteProfileCoordinator(
            app,
            otcInfo
        )

    /**
     * Carries two callbacks: requestPinFocus takes no argument, and onClickAction takes the
     * pressed MenuValidateKeyButton. Both are passed on without being invoked here.
     */
    override fun newModalOneTimeCodeViewModel(
        app: ViewModelComponent,
        screenType: MainScreenType,
        otcInfo: OtcResponseInfo,
        oneTypeCodeViewType: OneTypeCodeViewType,
        requestPinFocus: () -> Unit,
        onClickAction: (MenuValidateKeyButton) -> Unit
    ): ModalOneTimeCodeViewModel =
        viewModelAssembly.newModalOneTimeCodeViewModel(
            app,
            screenType,
            otcInfo,
            oneTypeCodeViewType,
            requestPinFocus,
            onClickAction
        )

    /**
     * onAddCardAction is a suspend function, so it can only be called from a coroutine.
     * currentSelectedPayment may be null, and onResult accepts a null SelectedPayment.
     */
    override fun newModalPaymentSelectorCoordinator(
        app: MapComponent,
        paymentOptions: List<PaymentType>,
        currentSelectedPayment: SelectedPayment?,
        onResult: (SelectedPayment?) -> Unit,
        onAddCardAction: suspend () -> Unit,
    ): PaymentSelectorCoordinator =
        coordinatorAssembly.newModalPaymentSelectorCoordinator(
            app,
            paymentOptions,
            currentSelectedPayment,
            onResult,
            onAddCardAction,
        )


    /**
     * extras and the current selectedProductExtras are forwarded as given. okClickedAction takes a
     * nullable SelectedProductExtras, so the supplied callback has to handle null.
     */
    override fun newModalProductCategorySelectorCoordinator(
        app: MapComponent,
        extras: ProductExtras,
        selectedProductExtras: SelectedProductExtras,
        okClickedAction: (SelectedProductExtras?) -> Unit,
    ): CategorySelectorCoordinator =
        coordinatorAssembly.newModalProductCategorySelectorCoordinator(
            app,
            extras,
            selectedProductExtras,
            okClickedAction
        )

    /**
     * onClickNext is forwarded uncalled. It has the same no-argument shape as the callback of the
     * view model factory just below.
     */
    override fun newModalRideSharingInfoMessageCoordinator(
        app: MapComponent,
        onClickNext: () -> Unit
    ): ModalRideSharingInfoMessageCoordinator =
        coordinatorAssembly.newModalRideSharingInfoMessageCoordinator(app, onClickNext)

    /**
     * The name spells Ridesharing differently from the coordinator factory above. As an override,
     * it must match its interface exactly.
     */
    override fun newModalRidesharingInfoMessageViewModel(
        app: ViewModelComponent,
        onClickAction: () -> Unit
    ): ModalRidesharingInfoMessageViewModel =
        viewModelAssembly.newModalRidesharingInfoMessageViewModel(app, onClickAction)

    /**
     * Besides app, the ModalScreenType value is the only input, and it is forwarded as given.
     */
    override fun newModalSuccessScreenCoordinator(
        app: ActComponent,
        modalScreenType: ModalScreenType
    ): ModalGenericSuccessScreenCoordinator =
        coordinatorAssembly.newModalSuccessScreenCoordinator(app, modalScreenType)

    /**
     * isAddTaxiCardSuccessScreen and the centrals list also appear in the view model factory
     * below, but only this coordinator factory takes the organization.
     */
    override fun newModalTaxiCardShowCentralsCoordinator(
        app: ActComponent,
        organization: TaxifixBusinessOrganization,
        taxiCard: TaxiCard,
        isAddTaxiCardSuccessScreen: Boolean,
        centrals: List<ProfileCentralInfo>
    ): ModalTaxiCardShowCentralsCoordinator =
        coordinatorAssembly.newModalTaxiCardShowCentralsCoordinator(
            app,
            organization,
            taxiCard,
            isAddTaxiCardSuccessScreen,
            centrals
        )

    /**
     * Unlike its coordinator factory, this takes no organization. The action callback receives a
     * ModalTaxifixBusinessShowTaxiCardCentralsAction value.
     */
    override fun newModalTaxiCardShowCentralsViewModel(
        app: ViewModelComponent,
        taxiCard: TaxiCard,
        isAddTaxiCardSuccessScreen: Boolean,
        centrals: List<ProfileCentralInfo>,
        action: (button: ModalTaxifixBusinessShowTaxiCardCentralsAction) -> Unit
    ): ModalTaxiCardShowCentralsViewModel =
        viewModelAssembly.newModalTaxiCardShowCentralsViewModel(
            app,
            taxiCard,
            isAddTaxiCardSuccessScreen,
            centrals,
            action
        )

    /**
     * actionSubmit and requestPinFocus are both of type () -> Unit, so swapping them in the
     * forwarded call would still compile. Their order here must stay the same as in the assembly's
     * parameters.
     */
    override fun newModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel(
        app: ViewModelComponent,
        actionSubmit: () -> Unit,
        requestPinFocus: () -> Unit
    ): ModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel =
        viewModelAssembly.newModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel(
            app,
            actionSubmit,
            requestPinFocus
        )

    /**
     * accountName is forwarded as a plain String together with modalScreenType. Nothing here
     * checks it, so an empty name is passed on unchanged.
     */
    override fun newModalTaxifixBusinessSuccessCoordinator(
        app: ActComponent,
        accountName: String,
        modalScreenType: ModalScreenType
    ): ModalTaxifixBusinessSuccessCoordinator =
        coordinatorAssembly.newModalTaxifixBusinessSuccessCoordinator(
            app,
            accountName,
            modalScreenType
        )

}
