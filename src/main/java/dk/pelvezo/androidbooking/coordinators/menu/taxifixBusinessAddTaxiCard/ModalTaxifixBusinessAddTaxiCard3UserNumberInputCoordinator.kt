/*
 * Drives a modal where the user types a user number for a business taxi card. The number, the
 * organization and the account number go to the profile manager. On success the keyboard is hidden
 * and the navigator moves on, and then the card is returned to whoever awaits
 * navigateToWithPushAndAwait. On failure the pin is cleared and an error is shown. View-model
 * callbacks route focus requests and submit clicks back into this coordinator.
 */
package dk.pelvezo.androidbooking.coordinators.menu.taxifixBusinessAddTaxiCard

import com.goodiebag.pinview.Pinview

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.DefaultResultCoordinator
import dk.pelvezo.androidbooking.coordinators.api.ResultCoordinator
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.modal.DefaultModalCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.databinding.ModalTaxifixBusinessTaxiCardInputBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.extensions.shakeView
import dk.pelvezo.androidbooking.gui.viewmodel.withBusyMarker
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.TaxiCard
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed

import kotlinx.coroutines.delay

class ModalTaxifixBusinessAddTaxiCard3UserNumberInputCoordinator(
        val app: MapComponent,
        private val navigator: MenuTaxifixBusinessNavigator,
        val organization: TaxifixBusinessOrganization,
        val accountNumber: String,
        val profileManager: ProfileManager = app.profileManager,
        val errorService: ErrorService = app.errorServiceMenu,
) : DefaultModalCoordinator(app, ModalScreenKey.BusinessAddTaxiCard3UserNumberInput, R.layout.modal_taxifix_business_taxi_card_input, ModalScreenType.WithoutMap as ModalScreenType), ResultCoordinator<TaxiCard> {

    /**
     * The view model gets pinRequestFocus and onSubmitClicked as callbacks, so its button and
     * focus events end up in the methods below.
     */
    val viewModel = app.newModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel(
            app,
            ::pinRequestFocus,
            ::onSubmitClicked,
    )

    private val binding = bindWithLifeCycle<ModalTaxifixBusinessTaxiCardInputBinding>(app, cardLayoutView).apply {
        this.viewModel = this@ModalTaxifixBusinessAddTaxiCard3UserNumberInputCoordinator.viewModel
    }

    internal val pinView: Pinview = binding.menuValidatePhoneKeyPinView.apply {
        // Create simple scaling algorithm
        val minTextSizeVersusAvailableWidth = resources.getDimension(R.dimen.pinview_minimum_text_size) / resources.getDimension(R.dimen.pinview_text_size)
        val fullTextSizeOfWidth = this.textSize

        // This listener passes the pin's current value straight to onCodeEntered, without the
        // six-character check that onSubmitClicked applies.
        setPinViewEventListener { pinView: Pinview, _: Boolean -> onCodeEntered(pinView.value) }
        setPinViewWidthUpdateListener { pinView, availableWidth ->
            val percentOfAvailableWidth = (availableWidth.toFloat() / pinView.pinWidth).coerceAtLeast(minTextSizeVersusAvailableWidth)
            pinView.textSize = (fullTextSizeOfWidth * percentOfAvailableWidth).toInt()
        }
        typeface = app.resourceService.getFont(R.font.poppins_semibold)
        // The top padding is 6.5 scaled pixels, converted to whole pixels through scaledDensity.
        setTextPadding(0, (app.resources.displayMetrics.scaledDensity * 6.5f).toInt(), 0, 0)
        setAutoAdjustWidth(true)
    }


    /**
     * Every submission is launched through this SingleAction guard, which is registered for
     * cleanup on destroy.
     */
    private val jobGuardOnCodeEntered = autoCleanupOnDestroy(app.jobGuardWhenResumed(GuardType.SingleAction))

    init {
        withWindowResizeAboveKeyboard()
    }


    /**
     * Callers of navigateToWithPushAndAwait stay suspended here until onSuccess calls
     * finishWithResult.
     */
    private val resultCoordinator = DefaultResultCoordinator<TaxiCard>(this)


    override suspend fun navigateToWithPushAndAwait(): TaxiCard = resultCoordinator.navigateToWithPushAndAwait()


    /************************************* EVENTS **********************************************/


    override fun onPresentOnScreen() {
        super.onPresentOnScreen()
        // Each time the screen is presented, the pin gets focus and the keyboard opens, so the
        // user can type at once.
        pinRequestFocus()
    }

    internal fun pinRequestFocus() {
        pinView.requestPinEntryFocus()
        pinView.openKeyboard()
    }


    internal fun onSubmitClicked() {
        val userNumber = pinView.value
        when {
            // Needs more digits
            (userNumber.length < 6) -> {
                pinView.shakeView()
            }

            // OK, got input
            else -> onCodeEntered(userNumber)
        }
    }


    private fun onCodeEntered(userNumber: String) {
        jobGuardOnCodeEntered.launchOnResumeGuarded {
            appLog.debug(LogTag.Navigation, "${TAG}: Click button: $userNumber", backStack.logClick(userNumber))

            // The busy marker covers the whole server call and the handling of its result.
            viewModel.busyViewModel.withBusyMarker {

                val result = profileManager.addBusinessTaxiCard(organization, accountNumber, userNumber)


                when (result) {
                    // SUCCESS: -> enter next screen
                    is AppResult.Success -> onSuccess(result.value)

                    // FAILED -> Reset screen and show error
                    is AppResult.Error -> with(result) {
                        // Clearing the pin and refocusing it lets the user type a new number
                        // straight away after a failure.
                        pinView.clearValue()
                        pinView.requestPinEntryFocus()

                        // Show error msg
                        val cause = result.cause
                        // If a specific message is known, an error modal shows it; otherwise the
                        // error service handles the cause. Exactly one of the two branches runs.
                        val errorMsg = ErrorService.errorMessageOfThrowable(cause)
                        if (errorMsg != null) {
                            // Show specific errormessage
                            app.newModalErrorScreenCoordinator(app, errorMsg)
                                    .navigateToWithPush()
                        }

                        if (errorMsg == null) {
                            // Unknown errormessage
                            errorService.handleError(cause)
                        }
                    }
                }
            }
        }
    }


    internal suspend fun onSuccess(taxiCard: TaxiCard) {
        keyboardService.hideKeyboard()

        delay(200)
        // The navigator call finishes before the card is handed to the awaiting caller, and the
        // keyboard is hidden 200 ms before navigation starts.
        navigator.onAddTaxiCardCompletedNavigateToNextScreen(organization, taxiCard)

        resultCoordinator.finishWithResult(taxiCard)
    }


    override fun onDestroy() {
        super.onDestroy()

        // The keyboard is hidden using the pin view, and the submission guard is cancelled along
        // with the screen.
        keyboardService.hideKeyboard(pinView)

        jobGuardOnCodeEntered.cancel()
    }
}
