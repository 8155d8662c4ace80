/*
 * Runs the menu screen that lists the user's stored payment cards. The view model is built with
 * callbacks that point back into this coordinator, so button and card taps are handled here.
 * Tapping a card and finishing the add-card flow both push a new card coordinator through
 * showCard. The list is rebuilt from the profile manager's cards each time the screen is
 * presented, on each card update collected while resumed, and after the debug actions. The init
 * block assigns viewModel before binding, because binding reads it.
 */
package dk.pelvezo.androidbooking.coordinators.menu.paymentCardList

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinatorActions
import dk.pelvezo.androidbooking.coordinators.menu.DefaultMenuScreenCoordinator
import dk.pelvezo.androidbooking.databinding.MenuPaymentCardListBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListViewModel
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.testdata.TestDataForDebugCards
import dk.pelvezo.androidbooking.util.coroutines.guard.JobGuardIf
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed
import kotlinx.coroutines.launch

class MenuPaymentCardListCoordinator(
    private val app: MapComponent,
    private val profileManager: ProfileManager = app.profileManager,
) : DefaultMenuScreenCoordinator(app, MenuScreen.MenuPaymentCardList, R.layout.menu_payment_card_list) {
    private val viewModel: MenuPaymentCardListViewModel

    private val binding: MenuPaymentCardListBinding
    /**
     * The add-card flow is launched through this guard, which comes from jobGuardWhenResumed and
     * is registered with autoCleanupOnDestroy.
     */
    private val createCardGuard : JobGuardIf = app.jobGuardWhenResumed().autoCleanupOnDestroy()

    init {
        // Method references hand this coordinator's handlers to the view model, which calls them
        // back on taps.
        viewModel = app.newMenuPaymentCardListViewModel(app, ::onClickCommonButton, ::onClick, ::onClickCard)
        // This must come after viewModel is assigned, because the apply block reads that property.
        binding = bindWithLifeCycle<MenuPaymentCardListBinding>(app, menuView).apply {
            this.viewModel = this@MenuPaymentCardListCoordinator.viewModel
        }

        // Refresh the list whenever the stored cards change
        activityLifecycleScope.launchWhenResumed {
            launch {
                profileManager.cardUpdates.collect {
                    doUpdateList()
                }
            }
        }.autoCleanupOnDestroy()

    }

    fun cards() = profileManager.paymentCards

    internal fun onClick(button: MenuPaymentCardListButton) {
        appLog.debug(LogTag.Navigation, "$TAG: Click button: $button", backStack.name.logClick(button))
        when (button) {
            MenuPaymentCardListButton.AddPaymentCard ->
                createCardGuard.launchOnResumeGuarded {
                    // viewModel.busyAddCard is the busy indicator while the card is created, and
                    // errorService wraps the creation call.
                    errorService.withErrorHandlingAndBusyCursor(viewModel.busyAddCard) {
                        onEditNewCard(MainCoordinatorActions.addCreditCard(app, MainScreenType.Menu))
                    }
                }

            MenuPaymentCardListButton.DebugDeleteAllCreditCards -> {
                activityLifecycleScope.launchWhenResumed {
                        // Every card currently in paymentCards is deleted one at a time, and the
                        // list is refreshed once afterwards rather than after each deletion.
                        profileManager.paymentCards.forEach { profileManager.deletePaymentCard(it) }
                        doUpdateList()
                }.autoCleanupOnDestroy()
            }

            MenuPaymentCardListButton.DebugAddCreditCards -> {
                TestDataForDebugCards(app).addDebugTestCards()
                // The refresh runs as soon as addDebugTestCards returns.
                doUpdateList()
            }
        }
    }

    internal fun onEditNewCard(card: CreditCard) {
        appLog.debug(LogTag.Navigation, "${screenKey.name}: Click button: Edit new CreditCard received", backStack.name.logClick("Edit new CreditCard received"))
        showCard(card)
    }

    internal fun onClickCard(card: CreditCard) {
        appLog.debug(LogTag.Navigation, "$TAG: Click button: CreditCard", backStack.name.logClick("CreditCard"))
        showCard(card)
    }

    /**
     * A tapped card and a newly created card both open this way, pushed onto the navigation stack.
     */
    private fun showCard(card: CreditCard) {
        val coordinator = app.newMenuPaymentCardCoordinator(app, card)
        coordinator.navigateToWithPush()
    }

    internal fun doUpdateList() {
        viewModel.updateList(cards())
    }

    override fun onPresentOnScreen() {
        super.onPresentOnScreen()
        // The list is refreshed on every presentation, not only when a card update is collected.
        doUpdateList()
    }
}
