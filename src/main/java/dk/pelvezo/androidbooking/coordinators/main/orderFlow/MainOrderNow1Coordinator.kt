/*
 * Drives the first order-now card of the booking flow: it builds a destination view model from the
 * shared booking builder, binds it to the card layout and routes the card's click actions to the
 * booking-building coordinator. While the activity is resumed, it collects builder and product
 * updates into the view model and keeps the logo padding in step with product changes. Showing the
 * card locks the map to the builder's marker unless products are locked for booking. Destroying it
 * can clear map markers and always destroys the booking-building coordinator.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import androidx.annotation.VisibleForTesting
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.main.DefaultMainCardScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildingCoordinator
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator
import dk.pelvezo.androidbooking.databinding.MainOrderNow1CardBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.extensions.requestAccessibilityFocus
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainCard
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderParentViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction
import dk.pelvezo.androidbooking.managers.bookingbuilder.BookingBuilder
import dk.pelvezo.androidbooking.map.MapBookingHelper
import kotlinx.coroutines.launch

/**
 * The defaults take the main coordinator from the booking-building coordinator and the map helper
 * from the component, so callers pass these only to substitute them.
 */
class MainOrderNow1Coordinator(
    private val app: MapComponent,
    private val bookingBuildingCoordinator: BookingBuildingCoordinator,
    mainCoordinator: MainCoordinator = bookingBuildingCoordinator.mainCoordinator,
    private val mapBookingHelper: MapBookingHelper = app.mapBookingHelper
) : DefaultMainCardScreenCoordinator(
    app,
    MainCard.OrderNow1,
    R.layout.main_order_now_1_card
) {
    @VisibleForTesting
    internal val bookingBuilder = bookingBuildingCoordinator.bookingBuilder
    /**
     * The view model gets the account, pickup address and campaign code as read at construction,
     * and ::onClick, so every card action comes back through this coordinator.
     */
    @VisibleForTesting
    internal val viewModel = app.newMainOrderNow1DestinationViewModel(
        app,
        bookingBuilder.taxifixBusinessAccount,
        bookingBuilder.pickupAddress,
        bookingBuilder.campaignCode,
        ::onClick,
        bookingBuildingCoordinator.analyticsBookingFlowService
    )
    /**
     * Passed with every click so the booking-building coordinator gets the swipe control's busy
     * model.
     */
    private val swipeBusyViewModel = viewModel.swipeViewModel.busyViewModel
    /**
     * Setting viewModel on the binding gives the layout's data bindings their source.
     */
    private val binding = app.bindWithLifeCycle<MainOrderNow1CardBinding>(cardLayoutView).apply {
        viewModel = this@MainOrderNow1Coordinator.viewModel
    }

    init {
        // All three collectors are children of this one job, so cancelling the job handed to
        // autoCleanupOnDestroy stops them together.
        autoCleanupOnDestroy(activityLifecycleScope.launchWhenResumed {
            launch { bookingBuilder.builderUpdates.collect { onBuilderUpdated(it) } }
            launch { bookingBuilder.builderProductUpdates.collect { onBuilderProductsUpdated(it) } }
            launch {
                with(BookingFlowExtensionHelper) {
                    collectProductChangeAndUpdateGoogleLogoPadding(viewModel.productViewModel,
                        mainCoordinator,
                        this@MainOrderNow1Coordinator,
                        viewModel.extensionTopViewModel
                    )
                }
            }
        })
        with(BookingFlowExtensionHelper) {
            addExtensionListenerScrollDownAndUpdateGoogleLogo(viewModel.extensionTopViewModel,
                binding.mainCardComponent.mainCardScroll,
                mainCoordinator,
                this@MainOrderNow1Coordinator
            )
        }

        // Apply the current products once before any updates arrive
        onBuilderProductsUpdated()
        bookingBuilder.checkQueryProducts()
    }

    private fun onClick(action: MainOrderCommonAction) {
        // Only loggable actions are logged, but every action is forwarded below.
        if (action.isLoggable()) {
            appLog.debug(
                LogTag.Navigation,
                "${TAG}: Click button: $action",
                logClick(backStack.name, action)
            )
        }

        bookingBuildingCoordinator.onClick(action,  swipeBusyViewModel, progressBarLevel)
    }

    override fun onPresentOnScreen() {
        super.onPresentOnScreen()
        // When products are locked for booking, the map is left as it is instead of being locked
        // to the builder's marker.
        if (!bookingBuilder.productsLockedForBooking) {
            mapBookingHelper.lockMap(bookingBuilder.toMapMarker())
        }
    }

    override fun onPresentOnScreenAnimationComplete() {
        super.onPresentOnScreenAnimationComplete()
        // After the entry animation ends, accessibility focus moves to the swipe component and the
        // root is laid out again.
        binding.mainCardComponent.mainOrderSwipeComponent.root.requestAccessibilityFocus()
        binding.root.requestLayout()
    }

    /**
     * The cast throws if the view model is not a MainOrderParentViewModel. The default argument
     * lets callers refresh from the current builder.
     */
    private fun onBuilderUpdated(builder: BookingBuilder = bookingBuilder) = (viewModel as MainOrderParentViewModel).onBuilderUpdated(builder, profileManager)

    private fun onBuilderProductsUpdated(builder: BookingBuilder = bookingBuilder) {
        (viewModel as MainOrderParentViewModel).onBuilderProductsUpdated(builder, profileManager, mapBookingHelper)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Map markers are only cleared while the order start card is still on the back stack
        if (backStack.containsKey(MainCard.OrderStart)) {
            mapBookingHelper.clearMapMarkersAndPolyline()
        }
        // Runs after the marker check, whether or not the markers were cleared.
        bookingBuildingCoordinator.destroy()
    }

    override fun onBackPressed(): Boolean {
        bookingBuildingCoordinator.handleOnBackPressedLeaveBookingFlow()
        // Returning true marks the back press as handled, leaving the exit to the booking-building
        // coordinator.
        return true
    }
}
