/*
 * Product-choice card for a later booking. It builds a view model from the booking builder's
 * current fields plus the given pickup time, keeps that model in sync with builder and product
 * updates, and forwards clicks to the booking-building coordinator. While the activity is resumed,
 * three coroutines collect builder updates, product updates and product changes that move the
 * Google logo padding, and they are cleaned up on destroy. The progress bar level follows the
 * selected product and is passed along with each common click.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.ProgressBarLevel
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import android.util.Log
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.main.DefaultMainCardScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildingCoordinator
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator
import dk.pelvezo.androidbooking.databinding.MainOrderLater3ChooseProductBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.view.main.CardWrapperType
import dk.pelvezo.androidbooking.gui.view.main.ViewWithRoot
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainCard
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderLater3Button
import dk.pelvezo.androidbooking.managers.bookingbuilder.BookingBuilder
import dk.pelvezo.androidbooking.map.MapBookingHelper
import dk.pelvezo.androidbooking.model.DateApp
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst
import kotlinx.coroutines.launch

class MainOrderLater3ChooseProductCoordinator(
        app: MapComponent,
        internal val bookingBuildingCoordinator: BookingBuildingCoordinator,
        pickupTime: DateApp,

        mainCoordinator: MainCoordinator = bookingBuildingCoordinator.mainCoordinator,
        private val mapBookingHelper: MapBookingHelper = app.mapBookingHelper,
        override var progressBarLevel: ProgressBarLevel = bookingBuildingCoordinator.bookingBuilder.selectedProduct.toProgressBarLevel(),
        isFullscreenView: Boolean = app.displayMetrics.windowSize.heightDp < 740f,
        v: ViewWithRoot = app.cardViewInflater.inflateMainWithCardWrapper(
                R.layout.main_order_later_3_choose_product,
                if (isFullscreenView) CardWrapperType.FullScreen else CardWrapperType.ScrollableCard
        ),
) : DefaultMainCardScreenCoordinator(app, MainCard.OrderLater3ChooseProduct, v.root, isFullscreenView) {

    companion object {
        const val TAG = "MainOrderLater3ChoosePr"
        /**
         * Gates the Log.i traces in this class; with false they are skipped.
         */
        val doLog = false
    }

    internal val bookingBuilder = bookingBuildingCoordinator.bookingBuilder

    val viewModel = app.newMainOrderLater3ChooseProductViewModel(
            app,
            bookingBuilder.taxifixBusinessAccount,
            bookingBuilder.pickupAddress,
            bookingBuilder.deliveryAddress,
            pickupTime, //pickupTime
            bookingBuilder.pickupComment,
            bookingBuilder.reference,
            bookingBuilder.campaignCode,
            this::onClick,
            this::onClickLater3,
    )
    /**
     * Handed to bookingBuildingCoordinator.onClick together with every common action.
     */
    private val swipeBusyViewModel = viewModel.busyViewModel

    private val binding = v.innerCard.bindWithLifeCycle<MainOrderLater3ChooseProductBinding>(app).apply {
        viewModel = this@MainOrderLater3ChooseProductCoordinator.viewModel
    }

    init {
        // Sent once for each construction of this coordinator.
        bookingBuildingCoordinator.analyticsBookingFlowService.send(AnalyticsConst.BookingFlowEventType.TimeSelect)

        BookingFlowExtensionHelper.addUpdateCardLayoutListenerForGoogleLogoUpdates(this, mainCoordinator)

        if (doLog) {
            Log.i(TAG, "INIT")
        }
        // launchWhenResumed suspends the block while the activity is below the resumed state, and
        // autoCleanupOnDestroy stops the job when this coordinator is destroyed.
        autoCleanupOnDestroy(
                activityLifecycleScope.launchWhenResumed {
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
                        BookingFlowExtensionHelper.collectProductChangeAndUpdateGoogleLogoPadding(
                                viewModel.productViewModel, bookingBuildingCoordinator.mainCoordinator, this@MainOrderLater3ChooseProductCoordinator
                        )
                    }
                }
        )
        // Applies the builder's current products right away, because the collectors above start
        // only once the activity is resumed.
        onBuilderProductsUpdated()
        bookingBuilder.checkQueryProducts()
    }

    internal fun onClick(action: MainOrderCommonAction) {
        // Only actions that report themselves as loggable are written to the navigation log.
        if (action.isLoggable()) {
            appLog.debug(LogTag.Navigation, "$TAG: Click button: $action", backStack.name.logClick(action))
        }
        if (action is MainOrderCommonAction.ProductSelected) {
            // Updated before forwarding so that the coordinator receives the level of the newly
            // selected product, not the old one.
            progressBarLevel = action.product.toProgressBarLevel()
        }
        bookingBuildingCoordinator.onClick(action, swipeBusyViewModel, progressBarLevel)
    }

    internal fun onClickLater3(action: MainOrderLater3Button) {
        appLog.debug(LogTag.Navigation, "$TAG: Click button: $action", backStack.name.logClick(action))
        when (action) {
            MainOrderLater3Button.NextRideSharing -> {
                // Requires a delivery address in the builder; if it is null, the !! throws
                // NullPointerException.
                bookingBuildingCoordinator.openOrderLater4FlightPlans(
                        bookingBuilder.deliveryAddress!!
                )
            }
        }
    }

    override fun onPresentOnScreen() {
        super.onPresentOnScreen()
        // When products are locked for booking, showing the card again neither refreshes the offer
        // nor locks the map.
        if (!bookingBuilder.productsLockedForBooking) {
            bookingBuilder.updateProductOfferIfTooOldAndBookingNotInProgress()
            mapBookingHelper.lockMap(bookingBuilder.toMapMarker())
        }
        if (doLog) {
            Log.i(TAG, "onPresentOnScreen")
        }
    }

    override fun onPresentOnScreenAnimationComplete() {
        super.onPresentOnScreenAnimationComplete()
        if (doLog) {
            Log.i(TAG, "onPresentOnScreenAnimationComplete")
        }
        // Forces a new layout pass of the card once the entry animation has finished.
        cardLayoutView.requestLayout()
    }

    internal fun onBuilderUpdated(builder: BookingBuilder = bookingBuilder) =
            viewModel.onBuilderUpdated(builder, profileManager)

    internal fun onBuilderProductsUpdated(builder: BookingBuilder = bookingBuilder) {
        viewModel.onBuilderProductsUpdated(builder, profileManager, mapBookingHelper)
        // The ETA comes from the offers' seconds and is null when the builder has no product
        // offers.
        viewModel.updateEta(builder.productOffers?.seconds)
        if (doLog) {
            Log.i(TAG, "onBuilderProductsUpdated")
        }
    }
}

/**
 * A null product maps to ProgressBarLevel.Product. Otherwise the level comes from the product type
 * plus a flight category, and that category is null when the product has no ride-sharing travel
 * category.
 */
private fun Product?.toProgressBarLevel(): ProgressBarLevel {
    return if (this != null) {
        val flightCategory = rideSharing?.travelCategory?.toFlightCategory()
        ProgressBarLevel.productByType(type, flightCategory)
    } else {
        ProgressBarLevel.Product
    }
}
