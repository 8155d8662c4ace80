/*
 * Runs the add-taxi-card flow for a business organization and the screens shown after it.
 * onClickAddTaxiCard picks the first step from the organization's account numbers and suspends
 * until the pushed step coordinator returns a TaxiCard. Each step gets this navigator, so it can
 * call back into it. onAddTaxiCardCompletedNavigateToNextScreen shows the centrals modal and waits
 * for it to close. It then rewinds the menu back stack relative to screenKey, the screen the flow
 * was started from. A failed centrals fetch becomes an empty list, so the modal still opens.
 */
package dk.pelvezo.androidbooking.coordinators.menu.taxifixBusinessAddTaxiCard

import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagProfile
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.backstack.ScreenBackStack
import dk.pelvezo.androidbooking.coordinators.menu.MenuScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.taxifixBusinessShowTaxiCardCentrals.ModalTaxiCardShowCentralsCoordinator
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreenKey
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.ProfileCentralInfo
import dk.pelvezo.androidbooking.managers.profile.model.TaxiCard
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization

import java.util.concurrent.CancellationException

class DefaultMenuTaxifixBusinessNavigator(
    private val app: MapComponent,
    private val screenKey: MenuScreenKey,
    private val profileManager: ProfileManager = app.profileManager,
    private val backStack: ScreenBackStack<MenuScreenKey, MenuScreenCoordinator> = app.menuBackStack,
) : MenuTaxifixBusinessNavigator {

    // region addTaxiCard()

    override suspend fun onClickAddTaxiCard(
        organization: TaxifixBusinessOrganization
    ): TaxiCard {
        val taxiCardAccountNumbers: List<String> =
            organization.taxiCardAccountNumbers

        // The number of account numbers picks the first step: none aborts, one skips the selection
        // step, and two or more start with selection.
        when (taxiCardAccountNumbers.size) {
            0 -> {
                val msg = "addTaxiCard clicked but no taxiCardAccountNumbers on organization, " +
                        "isTaxiCardSupported: ${organization.isTaxiCardSupported()}" +
                        "\nOrganization: $organization"
                app.appLog.warn(LogSubTagProfile.Business, AppLogReportException(msg))
                // The warning with the organization details is logged first. Throwing
                // CancellationException ends the suspended caller as a coroutine cancellation and
                // returns no card.
                throw CancellationException("Unable to add card")
            }

            // With exactly one account number, such as a list of one entry, that entry is passed
            // straight to the user-number step.
            1 -> {
                // (2) Enter UserNumber
                return app.newMenuTaxifixBusinessAddTaxiCard2UserNumberCoordinator(
                    app = app,
                    navigator = this,
                    organization = organization,
                    accountNumber = taxiCardAccountNumbers[0]
                ).navigateToWithPushAndAwait()
            }

            else -> {
                // (1) Select AccountNumber
                return app.newMenuTaxifixBusinessAddTaxiCard1AccountNumberCoordinator(
                    app = app,
                    navigator = this,
                    organization = organization,
                ).navigateToWithPushAndAwait()
            }
        }
    }

    override suspend fun onAddTaxiCardCompletedNavigateToNextScreen(
        organization: TaxifixBusinessOrganization,
        taxiCard: TaxiCard,
    ) {
        val coordinator: ModalTaxiCardShowCentralsCoordinator = fetchAndShowCentrals(
            organization = organization,
            taxiCard = taxiCard,
            isAddTaxiCardSuccessScreen = true,
            profileManager = profileManager,
        )
        // Suspends until the user dismisses the centrals modal, so the back stack changes only
        // after that.
        coordinator.awaitClose()

        // From the organization list, the next screen depends on whether the organization, matched
        // by equality, is still in the profile.
        if (screenKey == MenuScreen.MenuBusinessOrganizationList) {
            val existingOrganization: TaxifixBusinessOrganization? =
                profileManager.taxifixBusinessOrganizations.firstOrNull { it == organization }
            if (existingOrganization != null) {

                // Returns to the list and pushes the group list for the same organization on top
                // of it.
                backStack.goBackToAndPush(
                    key = screenKey,
                    coordinator = app.newMenuTaxifixBusinessGroupListCoordinator(
                        app = app,
                        organization = organization
                    )
                )
            }
            else {
                // The organization is no longer in the profile, so the list screen is removed as
                // well.
                backStack.popToIncluding(screenKey)
            }
        }
        else {
            // Any other start screen is simply returned to, with every screen of the flow above it
            // removed.
            backStack.goBackTo(screenKey)
        }
    }

    /**
     * The coordinator is pushed before it is returned, so callers can await its close, as
     * onAddTaxiCardCompletedNavigateToNextScreen does. It uses the profileManager parameter, not
     * the field.
     */
    override suspend fun fetchAndShowCentrals(
        organization: TaxifixBusinessOrganization,
        taxiCard: TaxiCard,
        isAddTaxiCardSuccessScreen: Boolean,
        profileManager: ProfileManager,
    ): ModalTaxiCardShowCentralsCoordinator {
        val centrals = fetchCentrals(profileManager = profileManager)

        return app.newModalTaxiCardShowCentralsCoordinator(
            app = app,
            organization = organization,
            taxiCard = taxiCard,
            isAddTaxiCardSuccessScreen = isAddTaxiCardSuccessScreen,
            centrals = centrals,
        )
            .also { coordinator -> coordinator.navigateToWithPush() }
    }

    private suspend fun fetchCentrals(
        profileManager: ProfileManager,
    ): List<ProfileCentralInfo> {
        // An error is logged and replaced by an empty list, so the caller never sees a failure. A
        // success returns the fetched centrals unchanged.
        return when (val result = profileManager.getTaxiCardCentrals()) {
            is AppResult.Error -> {
                app.appLog.warn(LogSubTagProfile.Business, "Failed to fetch centrals")
                emptyList()
            }
            is AppResult.Success -> result.value
        }
    }

    // endregion
}
