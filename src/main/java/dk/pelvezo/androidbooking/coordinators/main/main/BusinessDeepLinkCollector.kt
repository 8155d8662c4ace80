/*
 * Handles each business deep link emitted to it. A link without an association code is logged and
 * answered with a bad-link info screen. Otherwise the user's profile is validated for the business
 * login flow, and then the business account is added through the profile manager. A successful add
 * opens the business success screen, an error result or thrown exception goes to the error
 * service, and cancellation opens a cancelled info screen, all reached through the shared main
 * coordinator.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.activity.activityService.deepLink.model.DynamicLinkBusinessData
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagDeepLink
import dk.pelvezo.androidbooking.coordinators.menu.profileRegistration.LoginFlowType
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.user.model.UnconfirmedUserInfo
import dk.pelvezo.androidbooking.server.error.ErrorService

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for business deep links. Validates the profile and then
 * adds the business account for the link's association code.
 */
class BusinessDeepLinkCollector(
    private val mainCoordinator: DefaultMainCoordinator,
    private val errorServiceCard: ErrorService,
) : FlowCollector<DynamicLinkBusinessData> {

    override suspend fun emit(data: DynamicLinkBusinessData) {
        // Business links must carry an associationCode.
        if (data.associationCode == null) {
            mainCoordinator.appLog.warn(LogSubTagDeepLink.Business, "MainCoordinator: Business link missing associationCode, we will ignore link, and show error to user. DeepLink data: $data")
            this.mainCoordinator.app.newModalInfoScreenCoordinator(this.mainCoordinator.app, dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogDefinition.ErrorTaxifixAssociateBadLink.createSpec()).navigateToWithPush()
            return
        }

        mainCoordinator.appLog.debug(LogSubTagDeepLink.Business, "MainCoordinator: Received deepLink data: $data")
        // Validation runs before the add, so if validation fails or is cancelled, no account is
        // added.
        try {
            MainCoordinatorActions.validatedProfile(this.mainCoordinator.app, LoginFlowType.TaxifixBusiness, UnconfirmedUserInfo(
                data.name ?: "",
                data.invitationEmail,
                null))

            val addResult = mainCoordinator.profileManager.addBusinessAccount(data.associationCode)
            if (addResult is AppResult.Success) {
                // The link's own name wins, and the added account's name is used only when the
                // link carries none.
                val partner_name = data.name ?: addResult.value.name
                // Send to success page
                this.mainCoordinator.app.newModalTaxifixBusinessSuccessCoordinator(this.mainCoordinator.app, partner_name, dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType.MainWithGoogleMap).navigateToWithPush()
            }
            if (addResult is AppResult.Error) {
                errorServiceCard.handleError(addResult, null)
            }

        }
        catch (e: kotlinx.coroutines.CancellationException) {
            // Show the cancelled info screen
            this.mainCoordinator.app.newModalInfoScreenCoordinator(this.mainCoordinator.app, dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogDefinition.InfoTaxifixAssociateCancelled.createSpec()).navigateToWithPush()
        }
        catch (e: Exception) {
            // The cancellation catch above must stay first, because CancellationException is
            // itself an Exception and would otherwise end up here.
            errorServiceCard.handleError(e)
        }
    }
}
