/*
 * Shows a modal over the map where the user picks one of the business accounts passed in, or no
 * account at all, which arrives as null and is logged as "Private". The pick goes back to the
 * caller suspended in navigateToWithPushAndAwaitAccountChoice. A click logs the choice, records
 * that a selection was made, sends the result and closes the modal. onDestroy uses that record to
 * decide whether the surrounding booking-building coordinator is torn down as well. Back presses
 * and taps outside the modal both go to the booking-building coordinator's leave-flow handling.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.api.DefaultResultCoordinator
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildingCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.DefaultModalCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.databinding.ModalOrderBusinessAccountChoiceBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.extensions.requestAccessibilityFocus
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.map.MapBookingHelper

class MainOrderBusinessAccountChoiceCoordinator(
    private val app: MapComponent,
    private val bookingBuildingCoordinator: BookingBuildingCoordinator,
    taxifixBusinessAccounts: List<TaxifixBusinessForBookingFlow>,
    private val mapBookingHelper: MapBookingHelper = app.mapBookingHelper
) : DefaultModalCoordinator(
    app,
    screenKey = ModalScreenKey.OrderAccountChoice,
    layoutId = R.layout.modal_order_business_account_choice,
    modalScreenType = ModalScreenType.MainWithGoogleMap
) {

    init {
        // The list must hold at least one account; an empty list throws IllegalStateException
        // during construction.
        check(taxifixBusinessAccounts.isNotEmpty())
    }

    // Properties ============================================================= //

    private val bookingBuilder = bookingBuildingCoordinator.bookingBuilder
    /**
     * Only onClick sets this. onDestroy reads it, so closing after a choice keeps the booking flow
     * alive, while any other way out destroys it.
     */
    private var selectedAccount = false

    // ViewModels ============================================================= //

    private val viewModel = app.newMainOrderBusinessAccountChoiceViewModel(
        app = app,
        taxifixBusinessAccounts = taxifixBusinessAccounts,
        onClickAccount = ::onClick
    )

    // Bindings =============================================================== //

    private val binding = app.bindWithLifeCycle<ModalOrderBusinessAccountChoiceBinding>(cardLayoutView).also {
        it.viewModel = viewModel
    }

    /**
     * Carries the chosen account, or null for private, to whoever awaits
     * navigateToWithPushAndAwaitAccountChoice.
     */
    private val resultCoordinator = DefaultResultCoordinator<TaxifixBusinessForBookingFlow?>(this)

    // Click Handlers ========================================================= //

    fun onClick(account: TaxifixBusinessForBookingFlow?) {
        // A null account is logged as "Account: Private"; otherwise the account's groupId is
        // shown.
        val accountText = "Account: ${account?.groupId ?: "Private"}"
        logClick(accountText)
        // Set before closing so that onDestroy sees the selection whenever it runs.
        selectedAccount = true
        resultCoordinator.sendResult(account)
        navigateClose()
    }

    // Lifecycle ============================================================== //

    override fun onPresentOnScreen() {
        super.onPresentOnScreen()
        // Locks the map on a marker built from the current booking builder while the modal is
        // shown.
        mapBookingHelper.lockMap(bookingBuilder.toMapMarker())
        binding.root.requestAccessibilityFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // No account was chosen, so the modal was left another way and the whole booking flow is
        // destroyed.
        if (!selectedAccount) bookingBuildingCoordinator.destroy()
    }

    // Navigation ============================================================= //

    override fun onBackPressed(): Boolean {
        bookingBuildingCoordinator.handleOnBackPressedLeaveBookingFlow()
        // Returning true reports the back press as handled.
        return true
    }

    override fun onCloseByClickOutside() {
        bookingBuildingCoordinator.handleOnBackPressedLeaveBookingFlow()
    }

    // Result Handler ========================================================= //

    suspend fun navigateToWithPushAndAwaitAccountChoice() = resultCoordinator.navigateToWithPushAndAwait()
}
