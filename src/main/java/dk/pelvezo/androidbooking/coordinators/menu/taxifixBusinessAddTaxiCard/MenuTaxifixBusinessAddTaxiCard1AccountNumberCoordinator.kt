/*
 * Drives the first step of adding a taxi card to a business organization. It shows the
 * account-number layout, and when the view model reports a submit, it pushes the user-number step
 * and waits for that step's TaxiCard. The view model receives the coordinator's click handlers,
 * and the data binding is given that view model. A job guard that is active while resumed runs the
 * navigation. The returned card is handed unchanged to the result coordinator, which backs this
 * class's own navigateToWithPushAndAwait.
 */
package dk.pelvezo.androidbooking.coordinators.menu.taxifixBusinessAddTaxiCard

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.DefaultResultCoordinator
import dk.pelvezo.androidbooking.coordinators.api.ResultCoordinator
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.menu.DefaultMenuScreenCoordinator
import dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCardButton
import dk.pelvezo.androidbooking.managers.profile.model.TaxiCard
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed

class MenuTaxifixBusinessAddTaxiCard1AccountNumberCoordinator(
  private val app: MapComponent,
  private val navigator: MenuTaxifixBusinessNavigator,
  private val organization: TaxifixBusinessOrganization)
    : DefaultMenuScreenCoordinator(
  app,
  MenuScreen.MenuBusinessAddTaxiCard1AccountNumber,
  R.layout.menu_profile_taxifix_business_add_taxi_card1_account_number),
    ResultCoordinator<TaxiCard> {

  /**
   * Declared before binding because Kotlin initializes properties top to bottom and the binding
   * reads this value. The handlers passed in are bound references to this coordinator.
   */
  private val viewModel: MenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel =
      app.newMenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel(
          app,
          organization,
          this::onClickCommonButton,
          this::onClickSubmit)

  // --- View: ---

  private val binding = app.bindWithLifeCycle<MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberBinding>(menuView).apply {
    // Qualified with this@ because inside apply a bare viewModel would name the binding's own
    // property.
    viewModel = this@MenuTaxifixBusinessAddTaxiCard1AccountNumberCoordinator.viewModel
  }

  // --- Coordinator: ---

  private val jobGuard = jobGuardWhenResumed(app, GuardType.SingleAction).autoCleanupOnDestroy()

  private fun onClickSubmit(button: MenuTaxifixBusinessAddTaxiCardButton.Submit) {

    // This is logged before the guard is reached, so each click is recorded whether or not the
    // guarded block then runs.
    appLog.debug(LogTag.Navigation, "${this.TAG}: Click button: $button", backStack.logClick(button.toString()))

    // The number carried by the Submit button becomes the account number for the next step.
    // finishWithResult runs only after that step's await returns a card.
    jobGuard.launchOnResumeGuarded {

      // Navigate to user number screen:
      val taxiCard = app.newMenuTaxifixBusinessAddTaxiCard2UserNumberCoordinator(
          app = app,
          navigator = navigator,
          organization = organization,
          accountNumber = button.number)
          .navigateToWithPushAndAwait()

      // Finish finally:
      finishWithResult(taxiCard)
    }
  }

  // --- Result: ---

  private val resultCoordinator = DefaultResultCoordinator<TaxiCard>(this)

  override suspend fun navigateToWithPushAndAwait(): TaxiCard =
      resultCoordinator.navigateToWithPushAndAwait()

  private fun finishWithResult(taxiCard: TaxiCard) =
      resultCoordinator.finishWithResult(taxiCard)
}
