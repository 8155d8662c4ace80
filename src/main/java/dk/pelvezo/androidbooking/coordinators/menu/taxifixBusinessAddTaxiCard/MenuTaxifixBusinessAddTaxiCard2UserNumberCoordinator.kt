/*
 * Drives the second step of adding a taxi card. It holds the account number chosen in the first
 * step, shows the user-number layout, and on Next pushes the user-number input step and waits for
 * its TaxiCard. The view model gets the common-button and Next handlers, and the binding displays
 * that view model. A job guard that is active while resumed runs the navigation. The returned card
 * is handed unchanged to the result coordinator that backs navigateToWithPushAndAwait, and the
 * account-number step in turn finishes with it.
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
import dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixBusinessAddTaxiCard2UserNumberBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard2UserNumberViewModel
import dk.pelvezo.androidbooking.managers.profile.model.TaxiCard
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed

class MenuTaxifixBusinessAddTaxiCard2UserNumberCoordinator(
  private val app: MapComponent,
  private val navigator: MenuTaxifixBusinessNavigator,
  private val organization: TaxifixBusinessOrganization,
  private val accountNumber: String)
    : DefaultMenuScreenCoordinator(
  app,
  MenuScreen.MenuBusinessAddTaxiCard2UserNumber,
  R.layout.menu_profile_taxifix_business_add_taxi_card2_user_number),
    ResultCoordinator<TaxiCard> {

  /**
   * Unlike the account-number step, onClickNext takes no argument, so nothing from this screen
   * feeds the next step. Only the constructor's accountNumber is forwarded.
   */
  private val viewModel: MenuTaxifixBusinessAddTaxiCard2UserNumberViewModel =
      app.newMenuTaxifixBusinessAddTaxiCard2UserNumberViewModel(
          app,
          organization,
          this::onClickCommonButton,
          this::onClickNext)

  // --- View: ---

  private val binding = app.bindWithLifeCycle<MenuProfileTaxifixBusinessAddTaxiCard2UserNumberBinding>(menuView).apply {
    viewModel = this@MenuTaxifixBusinessAddTaxiCard2UserNumberCoordinator.viewModel
  }

  // --- Coordinator: ---

  private val jobGuard = jobGuardWhenResumed(app, GuardType.SingleAction).autoCleanupOnDestroy()

  private fun onClickNext() {

    // Logging sits inside the guarded block, so a click is logged only when the block actually
    // runs.
    jobGuard.launchOnResumeGuarded {

      // Log:
      appLog.debug(LogTag.Navigation, "${this.TAG}: Click button: Next", backStack.logClick("Next"))

      // Navigate to user number input screen:
      val taxiCard = app.newMenuTaxifixBusinessAddTaxiCard3UserNumberInputCoordinator(
          app = app,
          navigator = navigator,
          organization = organization,
          accountNumber = accountNumber)
          .navigateToWithPushAndAwait()

      // Finish finally:
      finishWithResult(taxiCard)
    }
  }

  // --- Result: ---

  private val resultCoordinator = DefaultResultCoordinator<TaxiCard>(this)

  /**
   * Delegates to resultCoordinator. The only value this class hands it is the card passed through
   * finishWithResult below.
   */
  override suspend fun navigateToWithPushAndAwait(): TaxiCard =
      resultCoordinator.navigateToWithPushAndAwait()

  private fun finishWithResult(taxiCard: TaxiCard) =
      resultCoordinator.finishWithResult(taxiCard)
}
