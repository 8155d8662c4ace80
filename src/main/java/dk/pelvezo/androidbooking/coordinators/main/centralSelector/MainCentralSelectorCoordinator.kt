/*
 * Drives the screen where the user picks a booking central, linking a CentralSelectorViewModel to
 * booking and profile data. The view model starts with the current centrals, the selected central
 * and the business organizations, and it gets onCentralSelected as its click callback. While the
 * activity is resumed, two coroutines collect booking state and organization updates and push
 * fresh lists into the view model. Picking a central logs the click, sends analytics, stores the
 * choice, announces it for TalkBack and leaves the screen.
 */
package dk.pelvezo.androidbooking.coordinators.main.centralSelector

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagNavigation
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.main.DefaultMainHeaderScreenCoordinator
import dk.pelvezo.androidbooking.databinding.MainCentralSelectorBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainHeaderScreen
import dk.pelvezo.androidbooking.gui.viewmodel.main.centralSelector.CentralSelectorViewModel
import dk.pelvezo.androidbooking.managers.booking.BookingManager
import dk.pelvezo.androidbooking.managers.booking.BookingManagingState
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingService
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst
import kotlinx.coroutines.launch

// ======================================================
// region: Coordinator
// ======================================================
class MainCentralSelectorCoordinator(
    app: MapComponent,
    private val bookingManager: BookingManager = app.bookingManager,
    private val analyticsBookingService: AnalyticsBookingService = app.analyticsBookingService,
    private val profileManager: ProfileManager = app.profileManager,
) : DefaultMainHeaderScreenCoordinator(
    app,
    MainHeaderScreen.CentralSelector,
    R.layout.main_central_selector) {

    // Model
    val viewModel: CentralSelectorViewModel = app.newMainCentralSelectorViewModel(
        app,
        ::onCentralSelected,
        bookingManager.centrals,
        bookingManager.state.currentCentral,
        profileManager.taxifixBusinessOrganizations
    )

    // View
    val binding = ((app as ActComponent).bindWithLifeCycle(cardLayoutView) as MainCentralSelectorBinding).apply {
        // The binding has its own viewModel property, so the qualified this is needed to assign
        // the coordinator's view model instead of the binding's.
        viewModel = this@MainCentralSelectorCoordinator.viewModel
    }

    init {
        // Observe centrals and business accounts while resumed
        autoCleanupOnDestroy(activityLifecycleScope.launchWhenResumed {
            // Each flow runs in its own child coroutine so one endless collect cannot block the
            // other.
            launch { bookingManager.stateUpdates.collect { onCentralsUpdated(it) } }
            launch { profileManager.taxifixBusinessOrganizationUpdates.collect { onTaxifixBusinessAccountsUpdated(it) } }
        })
    }

    /**
     * Back only navigates directly once a central is selected; with currentCentral null, the base
     * coordinator decides.
     */
    override fun onBackPressed(): Boolean =
        if (bookingManager.state.currentCentral != null) {
            navigateBack()
            true
        } else {
            super.onBackPressed()
        }

    private fun onTaxifixBusinessAccountsUpdated(groups: List<TaxifixBusinessOrganization>) {
        // Centrals and the current selection are read from the booking manager, so only the
        // organization list comes from the update.
        viewModel.updateCentrals(bookingManager.centrals, bookingManager.state.currentCentral, groups)
    }

    private fun onCentralsUpdated(state: BookingManagingState) {
        // States with isUpdating set are skipped; only a finished update changes the screen.
        if (!state.isUpdating) {
            // With zero or one central there is nothing to choose, e.g. a refresh returning a
            // single central closes the selector.
            if (state.centrals.size <= 1) navigateBack()
            else {
                viewModel.updateCentrals(
                    state.centrals,
                    bookingManager.state.currentCentral,
                    profileManager.taxifixBusinessOrganizations
                )
            }
        }
    }

    private fun onCentralSelected(central: RoutingCentralInfo) {
        appLog.debug(LogTag.Navigation, "CentralSelector: Click onCentralSelected: ${central.logIdLong()}") {
            withSubTag(LogSubTagNavigation.Central)
        }
        analyticsBookingService.send(AnalyticsConst.PreBookingFlowEventType.CentralSelect)
        // The choice is stored before navigateBack, so the selector is only left after the booking
        // manager holds the new central.
        bookingManager.updateSelectedCentral(central)
        announceForAccessibilityWithTalkBack(resToString(R.string.VoiceOver_ExploreViewController_currentCentral, central.name))
        navigateBack()
    }
}
// endregion
// ======================================================
