/*
 * Handles each civic deep link emitted to it. After a debug log, the user's profile is validated
 * for the civic login flow, and then a civic account is added through the civic profile manager
 * using the link's association code and server identifier. A successful add opens the civic
 * success screen named after the partner, an error result or thrown exception goes to the error
 * service, and cancellation opens a cancelled info screen.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.activity.activityService.deepLink.model.DynamicLinkCivicData
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagDeepLink
import dk.pelvezo.androidbooking.coordinators.menu.profileRegistration.LoginFlowType
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.user.model.UnconfirmedUserInfo
import dk.pelvezo.androidbooking.server.error.ErrorService

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for civic deep links. Validates the profile and then
 * adds the civic account for the link's association code and server identifier.
 */
class CivicDeepLinkCollector(
    private val mainCoordinator: DefaultMainCoordinator,
    private val errorServiceCard: ErrorService,
) : FlowCollector<DynamicLinkCivicData> {

    override suspend fun emit(data: DynamicLinkCivicData) {
        if (data == null) {
            mainCoordinator.appLog.warn(LogSubTagDeepLink.Civic, "MainCoordinator: Civic link missing associationCode, we will ignore link, and show error to user.")
            this.mainCoordinator.app.newModalInfoScreenCoordinator(this.mainCoordinator.app, dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogDefinition.ErrorTaxifixAssociateBadLink.createSpec()).navigateToWithPush()
            return
        }

        mainCoordinator.appLog.debug(LogSubTagDeepLink.Civic, "MainCoordinator: Received deepLink data: $data")
        try {
            // A missing name in the link is passed to validation as an empty string, while the
            // email is passed through as it is.
            MainCoordinatorActions.validatedProfile(this.mainCoordinator.app, LoginFlowType.TaxifixCivic, UnconfirmedUserInfo(
                data.name ?: "",
                data.email,
                null))

            val addResult = mainCoordinator.profileCivicManager.addCivicAccount(data.associationCode, data.serverIdentifier)
            if (addResult is AppResult.Success) {
                // The link's name takes precedence, and the added account's customer name is used
                // only when the link has no name.
                val partner_name: String = data.name ?: addResult.value.customerName
                // Send to success page
                this.mainCoordinator.app.newModalTaxifixCivicAssociateSuccessCoordinator(this.mainCoordinator.app, partner_name, dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType.MainWithGoogleMap).navigateToWithPush()
            }
            // Success and Error are tested separately, so a result of any other kind opens no
            // screen and reports nothing.
            if (addResult is AppResult.Error) {
                errorServiceCard.handleError(addResult, null)
            }

        }
        catch (e: kotlinx.coroutines.CancellationException) {
            // Show the cancelled info screen
            this.mainCoordinator.app.newModalInfoScreenCoordinator(this.mainCoordinator.app, dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogDefinition.InfoTaxifixAssociateCancelled.createSpec()).navigateToWithPush()
        }
        catch (e: Exception) {
            // Reached for any other exception from validation or the add, and it sits after the
            // cancellation catch so that cancellation still shows its own screen.
            errorServiceCard.handleError(e)
        }
    }
}
