/*
 * Drives the menu screen for one saved payment card, where the user can edit the card's alias or
 * delete the card. Button clicks from the view model arrive in onClick. A delete asks for
 * confirmation first, then removes the card through the profile manager and navigates back. A save
 * updates the alias and navigates back. Leaving the screen saves the alias again without
 * navigating, but only if the view model reports a change.
 */
package dk.pelvezo.androidbooking.coordinators.menu.paymentCard

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.menu.DefaultMenuScreenCoordinator
import dk.pelvezo.androidbooking.databinding.MenuPaymentCardBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.extensions.requestAccessibilityFocus
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCard.MenuPaymentCardButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCard.MenuPaymentCardViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.withBusyMarker
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.coroutineGuardWhenResumed

class MenuPaymentCardCoordinator(
    private val app: MapComponent,
    private val paymentCard: CreditCard,
    private val profileManager: ProfileManager = app.profileManager
) : DefaultMenuScreenCoordinator(
    app,
    MenuScreen.MenuPaymentCardShow,
    layoutId = R.layout.menu_payment_card
) {

    // VM
    private val viewModel: MenuPaymentCardViewModel = app.newMenuPaymentCardViewModel(
        app,
        paymentCard,
        onClickCommonButtonAction = ::onClickCommonButton,
        onClickAction = ::onClick,
    )

    // Data Binding
    private val binding: MenuPaymentCardBinding = bindWithLifeCycle<MenuPaymentCardBinding>(app, menuView).also { it.viewModel = viewModel }

    // Guards
    private val jobGuardCancelLast = coroutineGuardWhenResumed(app, GuardType.CancelLast).autoCleanupOnDestroy()

    // UI callbacks

    private fun onClick(button: MenuPaymentCardButton) {
        appLog.debug(LogTag.Navigation, "$TAG: Click button: $button", logClick(backStack.name, button))
        when (button) {
            MenuPaymentCardButton.DeletePaymentCard ->
                deleteCreditCard()
            // An explicit save navigates back once the update finishes, unlike the automatic save
            // in onLeaveScreen.
            MenuPaymentCardButton.SaveCard ->
                saveCreditCard(navigateBackOnComplete = true)
        }
    }

    private fun deleteCreditCard() {
        keyboardService.hideKeyboard()
        // The card is deleted only inside the onDeleteCard callback, which launches in the
        // activity lifecycle scope and runs once that scope is resumed.
        dialogCreator.showDeletePaymentCard(
            onDeleteCard = {
                activityLifecycleScope.launchWhenResumed {
                    errorService.withErrorHandlingAndBusyCursor(busy = viewModel.busyViewModel) {
                        profileManager.deletePaymentCard(creditCardToDelete = viewModel.creditCard)
                        // If deletePaymentCard throws, this line is never reached, so the screen
                        // stays open while the error handler deals with the failure.
                        navigateBack()
                    }
                }.autoCleanupOnDestroy()
            }
        )
    }

    // Logics

    private fun saveCreditCard(navigateBackOnComplete: Boolean) {
        // Runs under this screen's CancelLast guard, which is bound to the resumed state and
        // cleaned up on destroy.
        jobGuardCancelLast.launch {
            viewModel.busyViewModel.withBusyMarker {
                // Failures are only logged here. Because an exception skips the rest of the block,
                // a failed update never navigates back.
                errorService.withSilentLog {
                    profileManager.updatePaymentCard(
                        creditCardToUpdate = viewModel.creditCard,
                        alias = viewModel.cardAlias.get(),
                    )
                    if (navigateBackOnComplete) {
                        navigateBack()
                    }
                }
            }
        }
    }

    // Cycle

    override fun onPresentOnScreen() {
        super.onPresentOnScreen()
        // The keyboard opens on the alias field only when the card has no alias yet, whether null
        // or empty.
        if (paymentCard.alias.isNullOrEmpty()) {
            keyboardService.showKeyboard(binding.menuPaymentCardAlias)
        }
    }

    override fun onPresentOnScreenAnimationComplete() {
        super.onPresentOnScreenAnimationComplete()
        // Accessibility focus is moved only after the entry animation completes.
        binding.menuPaymentCardAlias.requestAccessibilityFocus()
    }

    override fun onLeaveScreen() {
        super.onLeaveScreen()
        // Auto save alias if modified
        if (viewModel.isModified) {
            // The screen is already being left, so this save does not navigate back.
            saveCreditCard(navigateBackOnComplete = false)
        }
    }

}
