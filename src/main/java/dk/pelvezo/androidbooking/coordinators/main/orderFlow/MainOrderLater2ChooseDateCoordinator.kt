/*
 * Drives the order-later step where the user picks a pickup date. Construction binds a view model
 * seeded from the shared BookingBuilder, configures the date picker, sends a destination analytics
 * event and starts collecting two builder flows while the activity is resumed. Builder changes
 * flow back into the view model and the map route. Picker changes and button clicks are checked
 * through the view model before the flow moves on to product selection or to the delivery-address
 * modal.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.DisplayMetricsCache
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.main.DefaultMainCardScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildingCoordinator
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator
import dk.pelvezo.androidbooking.databinding.MainOrderLater2ChooseDateBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.extensions.requestAccessibilityFocus
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toLogDateTime
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainCard
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderLater2ChooseDateButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater2ChooseDateViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.ProgressBarLevel
import dk.pelvezo.androidbooking.managers.bookingbuilder.BookingBuilder
import dk.pelvezo.androidbooking.map.MapBookingHelper
import dk.pelvezo.androidbooking.model.DateApp
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst
import dk.pelvezo.util.TimeUtil

import java.util.Date

import kotlinx.coroutines.launch

/**
 * The main coordinator, map helper and display metrics default to values taken from the builder
 * coordinator and the component, so callers normally pass only the first two arguments.
 */
class MainOrderLater2ChooseDateCoordinator(
        private val app: MapComponent,
        private val bookingBuildingCoordinator: BookingBuildingCoordinator,
        internal val mainCoordinator: MainCoordinator = bookingBuildingCoordinator.mainCoordinator,
        private val mapBookingHelper: MapBookingHelper = app.mapBookingHelper,
        override val progressBarLevel: ProgressBarLevel = ProgressBarLevel.PickupDate,
        displayMetrics: DisplayMetricsCache = app.displayMetrics,

    ) : DefaultMainCardScreenCoordinator(
                    app = app,
                    mainCard = MainCard.OrderLater2ChooseDate,
                    layoutId = R.layout.main_order_later_2_choose_date,
            ) {


    private val analyticsBookingFlowService = bookingBuildingCoordinator.analyticsBookingFlowService
    internal val bookingBuilder = bookingBuildingCoordinator.bookingBuilder

    val binding: MainOrderLater2ChooseDateBinding = app.bindWithLifeCycle(cardLayoutView)
    /**
     * The view model receives the builder's addresses and comment once, at construction; later
     * changes reach it through onBuilderUpdated. Clicks and comment edits come back through the
     * bound method references.
     */
    private val viewModel: MainOrderLater2ChooseDateViewModel = app.newMainOrderLater2ChooseDateViewModel(
            app,
            pickupAddress = bookingBuilder.pickupAddress,
            deliveryAddress = bookingBuilder.deliveryAddress,
            comment = bookingBuilder.pickupComment,
            onClickAction = ::onClick,
            onCommentChanged = ::onCommentChanged,
    )

    init {

        binding.setViewModel(viewModel)

        // initialize datepicker
        binding.mainOrderDatePicker.apply {
            // The view model's initial selected date is the earliest date the picker allows.
            setMinDate(viewModel.selectedDate)
            // The picker works in CET, matching the CET conversion applied when Next is pressed.
            setTimeZone(TimeUtil.CET())
            // The check is inclusive: a window height of exactly 750 dp already gets five visible
            // items.
            if (displayMetrics.windowHeightDpByMax <= 750F) {
                setVisibleItemCount(5) // fewer visible items on low screens
            }
            // Without the debug flag, the picker keeps its own step size.
            if (debug.behaviour.bookingPreBookTimeIntervalEnabled) {
                setStepSizeMinutes(debug.behaviour.bookingPreBookTimeInterval)
            }
            // Each user change goes through onDateChanged, where the view model can reject it.
            addOnDateChangedListener { _, date -> onDateChanged(date) }
        }

        // setup analytics
        if (bookingBuilder.deliveryAddress != null) {
            // This choice is made once, from the delivery address present when the screen is
            // built.
            analyticsBookingFlowService.send(AnalyticsConst.BookingFlowEventType.DestinationSelect)
        } else {
            analyticsBookingFlowService.send(AnalyticsConst.BookingFlowEventType.DestinationSkipped)
        }

        // Map logo positioning
        with(BookingFlowExtensionHelper) {
            addUpdateCardLayoutListenerForGoogleLogoUpdates(this@MainOrderLater2ChooseDateCoordinator, mainCoordinator)
        }

        // Register for live updates
        autoCleanupOnDestroy(
                activityLifecycleScope.launchWhenResumed {
                    // Each flow gets its own child coroutine because collect suspends for as long
                    // as its flow runs, so collecting both in one coroutine would never reach the
                    // second. launchWhenResumed suspends the work while the activity is not
                    // resumed.
                    launch {
                        bookingBuilder.builderUpdates.collect {
                            onBuilderUpdated(it)
                        }
                    }
                    launch {
                        bookingBuilder.builderProductUpdates
                                .collect(ProductUpdateCollector(this@MainOrderLater2ChooseDateCoordinator))
                    }
                }
        )
    }

    /**
     * The view model invokes this for each button tap. It logs the tap under the back stack's
     * name, then dispatches by button.
     */
    fun onClick(button: MainOrderLater2ChooseDateButton) {
        val name = backStack.name
        appLog.debug(LogTag.Navigation, "${TAG}: Click button: $button", logClick(name, button))
        when (button) {

            MainOrderLater2ChooseDateButton.AddDestination -> {
                bookingBuildingCoordinator.openModalSelectDeliveryAddress()
            }

            MainOrderLater2ChooseDateButton.Next -> {
                // The value carried into product selection is the view model's date, not a value
                // read from the picker.
                val pickupDate = DateApp.createFromDateInCetTimeZone(viewModel.selectedDate)
                bookingBuildingCoordinator.openOrderLater3SelectProductView(pickupDate)
            }
        }
    }

    private fun onDateChanged(date: Date) {
        val text = "DateChanged ${date.toLogDateTime(app)}"
        val name = backStack.name
        appLog.debug(LogTag.Navigation, "${TAG}: Click button: $text", logClick(name, text))
        if (!viewModel.onHandleDateChanged(date)) { // date was rejected: reset the picker's minimum to the selected date
            binding.mainOrderDatePicker.setMinDate(viewModel.selectedDate)
        }
    }

    /**
     * Comment edits from the view model are written straight into the shared builder, and a null
     * comment is passed on unchanged.
     */
    internal fun onCommentChanged(comment: String?) {
        bookingBuilder.updatePickupComment(comment)
    }

    /**
     * While the builder's products are locked for booking, the date reset, map lock and product
     * refresh are all skipped.
     */
    override fun onPresentOnScreen() {
        super.onPresentOnScreen()

        // only while products aren't locked for booking
        if (!bookingBuilder.productsLockedForBooking) {
            // Each time the screen is shown, the view model's checked date becomes the picker's
            // default.
            binding.mainOrderDatePicker.setDefaultDate(viewModel.onPresentScreenCheckDate())

            // update map view
            mapBookingHelper.lockMap(bookingBuilder.toMapMarker())
            // Refreshes from the current builder at once instead of waiting for the next product
            // emission.
            onBuilderProductsUpdated()
        }
    }

    override fun onPresentOnScreenAnimationComplete() {
        super.onPresentOnScreenAnimationComplete()

        // Accessibility focus moves to the main button only after the entry animation has
        // finished.
        binding.mainOrderButton.requestAccessibilityFocus()
    }

    /**
     * Copies the builder's comment and delivery address into the view model on each builder
     * emission.
     */
    internal fun onBuilderUpdated(builder: BookingBuilder) {
        viewModel.updatePickupComment(comment = builder.pickupComment)
        viewModel.updateDeliveryAddress(deliveryAddress = builder.deliveryAddress)
    }

    /**
     * Called from the product collector and from onPresentOnScreen. The route is drawn only while
     * this screen is on screen, but the view model and the picker default are always refreshed, so
     * a product change can also move the picker's date.
     */
    internal fun onBuilderProductsUpdated(builder: BookingBuilder = bookingBuilder) {

        // check if we should update map
        if (isOnScreen()) {
            // show route on map
            builder.productOffers?.polyline?.let { mapBookingHelper.setRoutePolyLine(it) }
        }

        // update view model
        viewModel.onProductOffersChanged(builder.productOffers)
        viewModel.onProductOffersChanged(builder.productOffers)
        viewModel.onSelectedProductChanged(builder.selectedProduct)

        // ensure that we have correct date value
        binding.mainOrderDatePicker.setDefaultDate(viewModel.onPresentScreenCheckDate())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared analytics service's destination flag when this screen is destroyed.
        analyticsBookingFlowService.hasDestination = false
    }
}
