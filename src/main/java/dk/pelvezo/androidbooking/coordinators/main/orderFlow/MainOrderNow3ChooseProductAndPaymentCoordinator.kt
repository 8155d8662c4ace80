/*
 * Runs the order-flow card where a product and payment are chosen for a trip that already has a
 * delivery address. It builds a view model from the shared BookingBuilder's current fields plus
 * the delivery address, binds it to the card layout, and sends every click to
 * BookingBuildingCoordinator. While the activity is resumed, it collects the builder's update
 * flows and passes each emission to the view model. Showing the card refreshes products and locks
 * the map unless products are locked for booking. Back clears the delivery address, and destroy
 * stops the product query and resets the analytics destination flag.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.main.DefaultMainCardScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildingCoordinator
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator
import dk.pelvezo.androidbooking.databinding.MainOrderNow3CardChooseProductAndPaymentBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.extensions.requestAccessibilityFocus
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainCard
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow3ChooseProductAndPaymentViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction
import dk.pelvezo.androidbooking.managers.bookingbuilder.BookingBuilder
import dk.pelvezo.androidbooking.map.MapBookingHelper
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingFlowService
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst
import kotlinx.coroutines.launch

/**
 * mainCoordinator defaults to the one held by bookingBuildingCoordinator, and mapBookingHelper
 * defaults to the one from app. deliveryAddress is only passed into the view model and is not kept
 * as a field.
 */
class MainOrderNow3ChooseProductAndPaymentCoordinator(
    private val app: MapComponent,
    private val bookingBuildingCoordinator: BookingBuildingCoordinator,
    deliveryAddress: TripBookingAddress,
    mainCoordinator: MainCoordinator = bookingBuildingCoordinator.mainCoordinator,
    private val mapBookingHelper: MapBookingHelper = app.mapBookingHelper,
) : DefaultMainCardScreenCoordinator(app, MainCard.OrderNow3WithDestination, R.layout.main_order_now_3_card_choose_product_and_payment
) {
    private val analyticsBookingFlowService : AnalyticsBookingFlowService = bookingBuildingCoordinator.analyticsBookingFlowService

    private val bookingBuilder: BookingBuilder = bookingBuildingCoordinator.bookingBuilder

    /**
     * The builder fields are read once here. Later builder changes reach the view model only
     * through onBuilderUpdated and onBuilderProductsUpdated.
     */
    private val viewModel: MainOrderNow3ChooseProductAndPaymentViewModel = app.newMainOrderNow3ChooseProductAndPaymentViewModel(
        app,
        bookingBuilder.taxifixBusinessAccount,
        bookingBuilder.pickupAddress,
        deliveryAddress,
        bookingBuilder.pickupComment,
        bookingBuilder.reference,
        bookingBuilder.campaignCode,
        this::onClick,
        bookingBuildingCoordinator.analyticsBookingFlowService,
    )

    private val swipeBusyViewModel: MainBusyViewModel = viewModel.busyViewModel

    /**
     * This must come after viewModel, because property initializers run in order and apply hands
     * that view model to the layout.
     */
    private val binding: MainOrderNow3CardChooseProductAndPaymentBinding = app.bindWithLifeCycle<MainOrderNow3CardChooseProductAndPaymentBinding>(cardLayoutView).apply {
        this.viewModel = this@MainOrderNow3ChooseProductAndPaymentCoordinator.viewModel
    }

    private fun onClick(action: MainOrderCommonAction) {
        if (action.isLoggable()) {
            appLog.debug(LogTag.Navigation, "$TAG: Click button: $action", logClick(backStack.name, action))
        }
        // Every action is passed on, logged or not. It carries this card's busy view model and
        // progress bar level so the shared handler can show progress on this card.
        bookingBuildingCoordinator.onClick(action, swipeBusyViewModel, progressBarLevel)
    }

    override fun onPresentOnScreen() {
        super.onPresentOnScreen()
        // When products are locked for booking, no refresh or map lock happens, so the current
        // offer and map stay as they are.
        if(!bookingBuilder.productsLockedForBooking) {
            bookingBuilder.updateProductOfferIfTooOldAndBookingNotInProgress()
            mapBookingHelper.lockMap(bookingBuilder.toMapMarker())
        }
    }

    override fun onPresentOnScreenAnimationComplete() {
        super.onPresentOnScreenAnimationComplete()
        binding.mainCardComponent.mainOrderSwipeComponent.root.requestAccessibilityFocus()
    }

    private fun onBuilderUpdated(builder: BookingBuilder = bookingBuilder) = viewModel.onBuilderUpdated(builder, profileManager)
    private fun onBuilderProductsUpdated(builder: BookingBuilder = bookingBuilder) = viewModel.onBuilderProductsUpdated(builder, profileManager, mapBookingHelper)

    override fun onBackPressed(): Boolean {
        return super.onBackPressed().also {
            // This runs whatever super returned, and that result is passed back unchanged.
            bookingBuilder.updateDeliveryAddress(null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the builder's product query when this card goes away.
        bookingBuilder.stopProductQuery()

        analyticsBookingFlowService.hasDestination = false
    }

    // --------------------------------------------------------------------------
    // Initialization
    // --------------------------------------------------------------------------

    init {
        // init runs after all property initializers above, so viewModel and binding already exist
        // here.
        analyticsBookingFlowService.send(AnalyticsConst.BookingFlowEventType.DestinationSelect)

        // The three collectors run as concurrent child coroutines of one job, which is handed to
        // autoCleanupOnDestroy. launchWhenResumed holds the block until the lifecycle is resumed.
        autoCleanupOnDestroy(activityLifecycleScope.launchWhenResumed {

            launch {
                bookingBuilder.builderUpdates.collect {
                    onBuilderUpdated(it)
                }
            }
            launch {
                bookingBuilder.builderProductUpdates.collect {
                    onBuilderProductsUpdated(it)
                }
            }
            launch {
                BookingFlowExtensionHelper.collectProductChangeAndUpdateGoogleLogoPadding(viewModel.productViewModel, mainCoordinator, this@MainOrderNow3ChooseProductAndPaymentCoordinator, viewModel.extensionTopViewModel)
            }
        })

        BookingFlowExtensionHelper.addExtensionListenerScrollDownAndUpdateGoogleLogo(viewModel.extensionTopViewModel, binding.mainCardComponent.mainCardScroll, mainCoordinator, this)

        // Feeds the current builder state in once, so the product list is filled before the first
        // flow emission arrives.
        onBuilderProductsUpdated()
    }
}
