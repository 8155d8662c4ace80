/*
 * Drives a single taxi booking flow, either "now" or "later", from choosing a business account and
 * queue position through address, date, product, extras, campaign code and payment screens to
 * creating the booking and opening the track view. Each screen is a coordinator created through
 * `MapComponent` and pushed onto the shared card back stack; user actions come back through
 * `onClick` and the `open*` methods, which write into the shared `BookingBuilder`. A caller starts
 * the flow with `startAndAwaitQueueNumberAndBusinessChoice`, or with
 * `startResumeNowBookingQueueAwait` when resuming a queue. Booking creation runs in a guard
 * without lifecycle and locks the builder's products until it ends. `destroy` leaves the queue,
 * stops product queries, detaches the lifecycle observer and cancels every job registered with
 * `autoCleanupOnDestroy`.
 */
package dk.pelvezo.androidbooking.coordinators.main.bookingBuilder

import android.util.Log
import android.widget.Toast

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenResumed

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.activity.AndroidActivityServices
import dk.pelvezo.androidbooking.activity.AndroidBookingServices
import dk.pelvezo.androidbooking.activityServices.touchBlock.ActivityTouchBlockService
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagBookingBuilder
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagNavigation
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyManager
import dk.pelvezo.androidbooking.coordinators.api.DefaultAutoDestroyManager
import dk.pelvezo.androidbooking.coordinators.backstack.ScreenBackStack
import dk.pelvezo.androidbooking.coordinators.main.DefaultMainCardScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.MainScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinatorActions
import dk.pelvezo.androidbooking.coordinators.menu.profileRegistration.LoginFlowType
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenCoordinator
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.BusyMarkerViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.withBusyMarker
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainCard
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.ProgressBarLevel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.actions.MainCampaignCodeAction
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.actions.MainPaymentMethodButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector.toSelectPaymentOfAvailableType
import dk.pelvezo.androidbooking.managers.appSettings.AppSettingsManager
import dk.pelvezo.androidbooking.managers.bookingQueue.BookingQueueManager
import dk.pelvezo.androidbooking.managers.bookingQueue.model.CurrentQueueState
import dk.pelvezo.androidbooking.managers.bookingQueue.model.QueueNumberState
import dk.pelvezo.androidbooking.managers.bookingbuilder.BookingBuilder
import dk.pelvezo.androidbooking.managers.bookingbuilder.BookingPriceInfo
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.FlightPlan
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentTransactionData
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductExtras
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedProductExtras
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.payment.model.NetaxeptPaymentInput
import dk.pelvezo.androidbooking.managers.payment.model.VippsPaymentInput
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.trip.model.toActiveBookingApp
import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import dk.pelvezo.androidbooking.messagedialog.DialogCreator
import dk.pelvezo.androidbooking.model.DateApp
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.server.ErrorConfiguration
import dk.pelvezo.androidbooking.server.booking.apimodel.payment.PaymentCreatePspOrderIdResponse
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingFlowService
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst.BookingFlowEventType
import dk.pelvezo.androidbooking.util.ToastDuration
import dk.pelvezo.androidbooking.util.ToastManager
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.coroutineGuardWhenResumed
import dk.pelvezo.androidbooking.util.coroutines.guard.coroutineGuardWithoutLifecycle
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed
import dk.pelvezo.util.TimeUtil

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.launch

/**
 * Owns one booking flow. Collaborators default to the ones held by `app`, so most callers pass
 * only the main coordinator, the progress-bar callback and the builder. The flow type comes from
 * `bookingBuilder.bookingType` unless it is given explicitly. The `AutoDestroyManager` delegate
 * collects every job and guard wrapped in `autoCleanupOnDestroy`. `destroy` then cancels them all
 * in `doDestroyAutoDestroyables`.
 */
internal class DefaultBookingBuildingCoordinator(

    internal val app: MapComponent,

    override val mainCoordinator: MainCoordinator,

    private val updateProgressBarAction: (ProgressBarLevel) -> Unit,

    override val bookingBuilder: BookingBuilder,

    override val id: Int = IdGenerator.get(),

    override val bookingBuildFlowType: BookingBuildFlowType = bookingBuilder.bookingType,
    internal val bookingQueueManager: BookingQueueManager = app.bookingQueueManager,
    internal val profileManager: ProfileManager = app.profileManager,
    private val appSettingsManager: AppSettingsManager = app.appSettingsManager,
    private val androidBookingServices: AndroidBookingServices = app.androidBookingServices,
    internal val activityServices: AndroidActivityServices = app.activityServices,
    private val activityLifecycleScope: LifecycleCoroutineScope2 = app.activityLifecycleScope,
    internal val activityTouchBlockService: ActivityTouchBlockService = app.activityTouchBlockService,
    internal val appLog: AppLog = app.appLog,
    private val appVersionInfo: AppVersionInfo = app.appVersionInfo,
    internal val cardBackStack: ScreenBackStack<MainScreenKey, MainScreenCoordinator> = app.cardBackStack,
    private val modalDialogCardBackStack: ScreenBackStack<ModalScreenKey, ModalScreenCoordinator> = app.modalDialogCardBackStack,
    private val dialogCreator: DialogCreator = app.dialogCreator,
    internal val debug: DebugConfig = app.debugConfig,
    internal val errorService: ErrorService = app.errorService,
    internal val lifecycle: Lifecycle = app.lifecycle,
    private val toastManager: ToastManager = app.toastManager

) : BookingBuildingCoordinator, AutoDestroyManager by DefaultAutoDestroyManager() {

    // Created once per coordinator from the flow type. Every analytics event below, and the
    // `hasDestination` flag, goes through this one instance.
    override val analyticsBookingFlowService: AnalyticsBookingFlowService = app.newAnalyticsBookingFlowService(app, bookingBuildFlowType)

    /** Starts and stops the product query of the [BookingBuilder] with the activity lifecycle. */
    private val lifeCycleObserver = BookingBuilderLifecycleObserver(bookingBuilder)

    // This guard is not bound to the lifecycle, so a running booking or ride-sharing creation is
    // not stopped when the activity pauses. `isProcessingBooking` reports its `isActive()`.
    private val bookingJobGuard = coroutineGuardWithoutLifecycle(GuardType.SingleAction)

    // Kotlin runs property initializers and init blocks in source order. While this block runs,
    // the guards declared further down (`queueTokenExpiredTimerCoroutineGuard`, `onBackJobGuard`,
    // `addCardGuard`, `campaignJobGuard`) are not yet set. Only `lifecycle`, `lifeCycleObserver`
    // and `activityLifecycleScope` are used here.
    init {
        // From now on, product queries follow the activity's start/stop until `destroy` removes
        // the observer.
        lifecycle.addObserver(lifeCycleObserver)

        // Both subscriptions run as children of one job that starts when the activity is resumed.
        // That parent job is registered for cleanup, so `destroy` cancels both subscriptions
        // together.
        autoCleanupOnDestroy(
            activityLifecycleScope.launchWhenResumed {
                launch { BuilderProductUpdatesSubscription(this@DefaultBookingBuildingCoordinator).run() }

                launch { ProductQueryErrorSubscription(this@DefaultBookingBuildingCoordinator).run() }
            }
        )
    }

    companion object {
        /**
         * Shared by every instance through the companion object. The constructor's default `id`
         * reads it with `get()`.
         */
        val IdGenerator = AtomicInteger()
    }

    // Holds the timer that closes the flow when the queue token expires. Because it is registered
    // for cleanup, `destroy` cancels a pending timer.
    private val queueTokenExpiredTimerCoroutineGuard = autoCleanupOnDestroy(coroutineGuardWhenResumed(app, GuardType.CancelLast))
    // True while the queue-waiting card is anywhere in the back stack, not only when it is on top.
    override val isWaitingInBookingQueue: Boolean
        get() = cardBackStack.containsKey(MainCard.OrderQueue2EnqueuedWaiting)

    override val isProcessingBooking: Boolean
        get() = bookingJobGuard.isActive()

    // Resume path for a "now" booking that already has a queue state. The business account is
    // stored first, so the builder has it whatever the queue state is. An `Enqueued` state pushes
    // the waiting screen and suspends until its number is ready. A `Ready` state is used directly.
    // Both paths end by storing the token, scheduling the expiry close and pushing the first "now"
    // screen.
    override suspend fun startResumeNowBookingQueueAwait(
        busyViewModel: BusyMarkerViewModel,
        queueData: QueueNumberState
    ) {
        bookingBuilder.updateTaxifixBusinessAccount(queueData.businessAccount)
        val queueReady = when (queueData) {
            is QueueNumberState.Enqueued -> {
                app.newMainOrderQueue2EnqueuedWaitingCoordinator(
                    app, this, queueData
                ).also {
                    it.navigateToWithPush()
                }.awaitQueueNumberReady()
            }
            // The queue number may already be ready when resuming
            is QueueNumberState.Ready -> {

                // An expired ready token ends the resume by throwing `CancellationException`,
                // which coroutines treat as cancellation rather than as a failure. A warning is
                // logged only if the token expired more than 100 ms before now. Example: expiry
                // 10_000 and now 10_050 throws silently; now 10_200 gives 10_000 < 10_100, so it
                // warns and then throws.
                queueData.also {
                    if(it.isExpired()) {
                        val expiryTime = it.expiryTime
                        if(expiryTime != null
                            && expiryTime < TimeUtil.currentTimestampCetTimezone()-100) { // within milliseconds it can happen if the server responds fast
                            appLog.warn(
                                LogSubTagBookingBuilder.Queue,
                                "Recevied expired queueToken in startResumeNowBookingQueueAwait, this shouldn't happen except where its within milliseconds, ${expiryTime}, ${TimeUtil.currentTimestampCetTimezone()}\n$queueData"
                            )
                        }
                        throw CancellationException("expired")
                    }
                }
            }
        }
        onQueueReadyTokenScheduleCloseOnExpiredQueueToken(queueReady)
        goToBookNowOrLater()
    }


    /**
     * Stores the queue token and, if it has an expiry-time, schedules closing the booking flow when it expires.
     */
    private fun onQueueReadyTokenScheduleCloseOnExpiredQueueToken(queueReady: QueueNumberState.Ready) {
        bookingBuilder.updateBookingQueueToken(queueReady)

        // `also` returns its non-null receiver, so the debug log after the elvis runs only when
        // `expiryTime` is null. In that case no close timer is scheduled and the token is only
        // stored.
        queueReady.expiryTime?.also {
            // The timer is given the expiry time and this coordinator. Running it is what closes
            // the booking flow when the queue token expires.
            queueTokenExpiredTimerCoroutineGuard.launch (
                { ExpiredQueueTokenCloseAction(it, this).execute() }
            )
        } ?:appLog.debug(LogSubTagBookingBuilder.Queue, "No expiry on QueueNumber.Ready, cannot schedule close booking builder. This is normal when user isn't logged in.")

    }

    // A user who has waited in the queue must confirm the exit in a warning dialog first. The flow
    // closes only after that dialog's `await()` returns. Other users close the flow at once.
    override fun handleOnBackPressedLeaveBookingFlow() {
        if(bookingBuilder.bookingQueueNumber?.userHasWaitedInQueue == true) {
            onBackJobGuard.launch {
                dialogCreator.showWarnExitBookingFlowWhenWaitedForQueueNumber(app).await()
                closeBookingFlow()
            }
        } else {
            closeBookingFlow()
        }
    }

    // Removes every card above `OrderStart` (keeping `OrderStart` itself) and clears every modal
    // card. The coordinator itself is not destroyed here.
    override fun closeBookingFlow() {
        cardBackStack.popToExcluding(MainCard.OrderStart)
        modalDialogCardBackStack.popAll()
    }

    // Fresh-start path: the business choice is made first, because the queue lookup needs the
    // chosen account. Success pushes the first "now" or "later" screen. An `Error` destroys this
    // coordinator before the result is returned, so the caller must not reuse it.
    override suspend fun startAndAwaitQueueNumberAndBusinessChoice(
        busyViewModel: BusyMarkerViewModel
    ): AppResult<Unit> {
       val businessAccount = obtainBusinessChoice(busyViewModel)
        val currentQueueNumber = obtainBookingQueueReadyTokenIfNeedByType(busyViewModel, businessAccount)
        if(currentQueueNumber is AppResult.Success) {
            goToBookNowOrLater()
        } else if(currentQueueNumber is AppResult.Error) {
            destroy()
        }
        return currentQueueNumber
    }

    private suspend fun obtainBusinessChoice(busyViewModel: BusyMarkerViewModel): TaxifixBusinessForBookingFlow? {
        // Returns null without showing any UI when the profile's organizations have no groups, or
        // when the fetched account list is empty. Otherwise it pushes the account chooser and
        // suspends until the user picks.
        suspend fun innerObtainBusinessChoice(): TaxifixBusinessForBookingFlow? {

            val orgs = profileManager.taxifixBusinessOrganizations
            val groups = orgs.flatMap { org -> org.groups }
            if (groups.isEmpty()) return null

            // Window touches are blocked while accounts are fetched, so the user cannot start
            // another action during the fetch.
            val accounts = activityTouchBlockService.withWindowTouchBlock(
                "BookingGetBusinessAccounts", "Fetching account info..."
            ) {
                obtainBusinessChoiceWithBusyMarker(busyViewModel)
            }

            if (accounts.isEmpty()) return null

            return app.newMainOrderBusinessAccountChoiceCoordinator(
                app, this, accounts
            ).navigateToWithPushAndAwaitAccountChoice()

        }

        val businessAccount = innerObtainBusinessChoice()
        // Stored even when null, which clears any account from an earlier choice.
        bookingBuilder.updateTaxifixBusinessAccount(businessAccount)
        return businessAccount
    }
    private suspend fun obtainBookingQueueReadyTokenIfNeedByType(
        busyViewModel: BusyMarkerViewModel,
        businessAccount: TaxifixBusinessForBookingFlow?
    ): AppResult<Unit> =
        when (bookingBuildFlowType) {
            // Only the "now" flow asks the queue server. The "later" flow marks the token as
            // skipped and always succeeds.
            BookingBuildFlowType.Now -> {obtainBookingQueueReadyToken(busyViewModel, businessAccount)}
            BookingBuildFlowType.Later -> {
              bookingBuilder.updateOnSkipBookingQueueToken()
                AppResult.Success(Unit)
            }
        }

    // Resolves a queue token for a "now" booking while the busy marker is shown.
    private suspend fun obtainBookingQueueReadyToken(
        busyViewModel: BusyMarkerViewModel,
        taxifixBusinessForBookingFlow: TaxifixBusinessForBookingFlow?
    ): AppResult<Unit> {
        return busyViewModel.withBusyMarker {
            // The queue state depends on the builder's central, its pickup address and the chosen
            // business account.
            val queueState = bookingQueueManager.currentQueueState(
                bookingBuilder.central,
                bookingBuilder.pickupAddress,
                taxifixBusinessForBookingFlow
            )
            // `AvailableForBooking` already carries a ready token. `Queue` pushes the queue
            // question screen and suspends until a ready number comes back. Server errors are
            // carried on unchanged as `AppResult.Error`.
            val queueToken: AppResult<QueueNumberState.Ready> = when (queueState) {
                is AppResult.Success -> when (val currentQueueState = queueState.value) {
                    is CurrentQueueState.AvailableForBooking -> currentQueueState.queueReady
                    is CurrentQueueState.Queue ->
                        app.newMainOrderQueue1QuestionCoordinator(app, this, currentQueueState)
                            .also { it.navigateToWithPush() }
                            .awaitQueueNumberReady()
                }.let {
                    AppResult.Success(it)
                }
                is AppResult.Error -> AppResult.Error(queueState.errorType, queueState.cause)
            }
            val queueResult: AppResult<Unit> = when (queueToken) {
                is AppResult.Success -> {
                    // The token is stored and its expiry close is scheduled before success is
                    // reported, so the later screens see the token in the builder.
                    onQueueReadyTokenScheduleCloseOnExpiredQueueToken(queueToken.value)
                    AppResult.Success(Unit)
                }
                is AppResult.Error -> AppResult.Error(queueToken.errorType, queueToken.cause)
            }
            // Any queue error is turned into a skipped token and `Success`. A failing queue server
            // therefore never blocks booking at this step, and callers in practice only see errors
            // that escape as exceptions.
            when (queueResult) {
                is AppResult.Success -> queueResult
                is AppResult.Error -> {
                    appLog.warn(
                        LogSubTagBookingBuilder.QueueServerUnreachable,
                        "Queue server failed, permitting booking from app, so booking isn't blocked by failing queue-server. If internet-booking detects queue then booking will be blocked on swipe.\n\n" + queueResult.errorType
                    )
                    bookingBuilder.updateOnSkipBookingQueueToken()
                    AppResult.Success(Unit)
                }
            }
        }
    }

    // "Now" pushes its first card and returns. "Later" pushes the delivery-address chooser and
    // then suspends while it handles each successful address result from that chooser.
    private suspend fun goToBookNowOrLater() {
        when (bookingBuildFlowType) {
            BookingBuildFlowType.Now -> {
                app.newMainOrderNow1Coordinator(app, this).navigateToWithPush()
            }
            BookingBuildFlowType.Later -> {
                app.newMainOrderLater1ChooseDeliveryAddressCoordinator(
                    app,
                    this,
                    bookingBuilder.pickupAddress,
                    bookingBuilder.taxifixBusinessFavoriteAddresses
                ).also {
                    it.navigateToWithPush()
                }.onEachSuccess { newAddress ->
                    onResultFromOrderLaterChooseDeliveryAddress(newAddress)
                }
            }
        }
    }

    // Guards the exit-confirmation dialog in `handleOnBackPressedLeaveBookingFlow`. It is
    // registered for cleanup, so `destroy` cancels an open confirmation job.
    private val onBackJobGuard = autoCleanupOnDestroy(coroutineGuardWhenResumed(app, GuardType.SingleAction))
    // Teardown order: leave any held queue number, passing whether the token is still unexpired.
    // Then stop the product query and remove the observer, so a later activity start cannot
    // restart the query. Then tell the main coordinator, and finally cancel all auto-destroyables.
    override fun destroy() {
        appLog.trace(LogSubTagBookingBuilder.Destroy, "Destroy of BookingBuildingCoordinator")
        bookingBuilder.bookingQueueNumber?.also {
            bookingQueueManager.leaveQueue(
                it,
                !it.isExpired()
            )
        }
        bookingBuilder.stopProductQuery()
        lifecycle.removeObserver(lifeCycleObserver)
        mainCoordinator.onBookingBuildingDestroyed()
        doDestroyAutoDestroyables()
    }

    override fun openOrderNow2ChooseDeliveryAddress() {
        // Launched in the resumed scope because handling the chooser's results suspends. Results
        // go through `onResultFromOrderLaterChooseDeliveryAddress`, which in the "now" flow
        // requires a non-null address and pushes the product screen.
        activityLifecycleScope.launchWhenResumed {
            app.newMainOrderNow2ChooseDeliveryAddressCoordinator(
                app, bookingBuilder.pickupAddress, bookingBuilder.taxifixBusinessFavoriteAddresses
            ).also { coordinator ->
                coordinator.navigateToWithPush()
            }.onEachSuccess { newAddress -> onResultFromOrderLaterChooseDeliveryAddress(newAddress) }
        }
    }

    // Used by the "later" flow from the order screen. The selected destination is written straight
    // into the builder, and no further screen is pushed.
    override fun openModalSelectDeliveryAddress() {
        app.newModalDeliveryAddressSelectorCoordinator(
            app = app,
            pickupAddress = bookingBuilder.pickupAddress,
            favouriteAddresses = bookingBuilder.taxifixBusinessFavoriteAddresses,
            onResultAction = { destination ->
                bookingBuilder.updateDeliveryAddress(destination)
            }
        ).navigateToWithPush()
    }

    // The pickup date is stored before the product screen is built, so that screen's product
    // queries use the new time.
    override fun openOrderLater3SelectProductView(pickupTime: DateApp) {
        bookingBuilder.updatePickupDate(pickupTime)
        app.newMainOrderLater3ChooseProductCoordinator(app, this, pickupTime)
            .navigateToWithPush()
    }

    // The selector is given the options and the current selection. Picking an option sends
    // analytics and updates the builder. The second callback starts the add-credit-card flow.
    private fun openPaymentSelector(paymentOptions: List<PaymentType>) {
        analyticsBookingFlowService.send(BookingFlowEventType.PaymentViewOpen)
        app.newModalPaymentSelectorCoordinator(
            app,
            paymentOptions,
            bookingBuilder.selectedPayment,
            {
                analyticsBookingFlowService.send(BookingFlowEventType.PaymentSelect)
                appLog.debug(LogTag.BookingBuilder, "Click: Selected payment in PaymentSelector ")
                bookingBuilder.updateSelectedPayment(it)
            },
            { InitiateAddCreditCardReference(this).invoke() },
        ).navigateToWithPush()
    }


    // Builds, but does not push, the flight-plan screen. It throws `IllegalStateException` unless
    // the selected product has type `RideShareAirPort`.
    private fun doOpenFlightPlans(to: TripBookingAddress): DefaultMainCardScreenCoordinator {
        val selectedProduct = bookingBuilder.selectedProduct
        if (selectedProduct == null || selectedProduct.type != ProductType.RideShareAirPort) throw IllegalStateException("Not ridesharing")
        return app.newMainOrderLater4ChooseFlightCoordinator(app, this, to, selectedProduct)
    }

    // Before the first ride-sharing booking, an info modal is shown first, and its "next" pushes
    // the flight-plan card. The product check in `doOpenFlightPlans` then runs only when the user
    // taps next. Otherwise the flight-plan screen is pushed at once.
    override fun openOrderLater4FlightPlans(deliveryAddress: TripBookingAddress) {
        if (!appSettingsManager.hasBookedRidesharing) {
            app.newModalRideSharingInfoMessageCoordinator(
                app,
                onClickNext = { cardBackStack.push(doOpenFlightPlans(deliveryAddress)) },
            ).navigateToWithPush()
        } else {
            doOpenFlightPlans(deliveryAddress).navigateToWithPush()
        }
    }

    override fun openOrderLater5ApproveRideSharing(
        deliveryAddress: TripBookingAddress,
        product: Product,
        flightPlan: FlightPlan
    ) {
        // The flight plan is stored in the builder before the approval screen opens.
        bookingBuilder.updateFlightPlan(flightPlan)
        app.newMainOrderLater5ApproveRideSharingCoordinator(app, this, deliveryAddress, product, flightPlan)
            .navigateToWithPush()
    }

    private fun callCentral() {
        analyticsBookingFlowService.send(BookingFlowEventType.CallCentral)
        androidBookingServices.callPhone(bookingBuilder.central.phone)
    }

    override fun updateMapGoogleLogoViewPadding(coordinator: MainScreenCoordinator){
        mainCoordinator.updateMapGoogleLogoPadding(coordinator)
    }

    // Selecting a product can drop extras that the new product does not support or that exceed its
    // limits. The builder reports the dropped items through this callback, and the `check`
    // requires at least one of the two lists to be non-empty. Example: unsupported [A, B] with no
    // limit violations shows only the unsupported text listing "A\nB". When both lists are
    // non-empty, the two texts are joined by a blank line.
    private fun updateSelectedProduct(product: Product, level: ProgressBarLevel) {
        analyticsBookingFlowService.send(BookingFlowEventType.ProductSelect)
        bookingBuilder.updateSelectedProduct(product) { removedUnsupportedExtras, removedExtrasAboveLimit ->
            check(removedUnsupportedExtras.isNotEmpty() || removedExtrasAboveLimit.isNotEmpty()) { "Both was empty" }

            val unsupportedText = { resToString(R.string.unsupported_categories, removedUnsupportedExtras.joinToString("\n") { category -> category.caption }) }
            val violatingText = { resToString(R.string.violating_categories, removedExtrasAboveLimit.joinToString("\n") { limit -> limit.limitCaption }) }
            when {
                removedExtrasAboveLimit.isEmpty() -> unsupportedText()
                removedUnsupportedExtras.isEmpty() -> violatingText()
                else -> unsupportedText() + "\n\n" + violatingText()
            }.let {
                app.dialogCreator.showProductExtrasRemoved(
                    app,
                    it
                )
            }
        }
        // The progress bar is updated after the builder call, whether or not any extras were
        // removed.
        updateProgressBarAction(level)
    }

    private fun onResultFromOrderLaterChooseDeliveryAddress(address: TripBookingAddress?) {
        // Enforces that only the "later" flow may go on without a destination; a "now" result must
        // carry an address. Example: "now" with null fails here with `IllegalStateException`,
        // before the `!!` below.
        check(bookingBuildFlowType == BookingBuildFlowType.Later || address != null)
        // Analytics records whether a destination was chosen before the builder is updated.
        analyticsBookingFlowService.hasDestination = address != null
        bookingBuilder.updateDeliveryAddress(address)
        when (bookingBuildFlowType) {
            // "Now" continues to product selection with the chosen address. "Later" continues to
            // the pickup date screen.
            BookingBuildFlowType.Now -> app.newMainOrderNow3ChooseProductCoordinator(app, this, address!!)
                .also { coordinator -> coordinator.navigateToWithPush() }
            BookingBuildFlowType.Later -> app.newMainOrderLater2ChooseDateCoordinator(app, this)
                .navigateToWithPush()
        }
    }

    // Single entry point for the order screens' actions. Each action type is routed to exactly one
    // handler, and several of them write straight into the builder.
    override fun onClick(
        action: MainOrderCommonAction,
        swipeBusyViewModel: MainBusyViewModel,
        progressBarLevel: ProgressBarLevel
    ) {
        when (action) {
            is MainOrderCommonAction.Button -> {
                when (action.inner) {
                    // "Now" opens the full-screen address chooser, which continues to product
                    // selection. "Later" opens a modal that only updates the delivery address.
                    MainOrderCommonAction.CommonOrderActionType.AddDeliveryAddress -> when (bookingBuildFlowType) {
                        BookingBuildFlowType.Now -> openOrderNow2ChooseDeliveryAddress()
                        BookingBuildFlowType.Later -> {
                            openModalSelectDeliveryAddress()
                        }
                    }
                    MainOrderCommonAction.CommonOrderActionType.Call -> callCentral()
                    // Same path as a swipe on the booking button.
                    MainOrderCommonAction.CommonOrderActionType.Book -> createBooking(
                        swipeBusyViewModel
                    )
                }
            }
            is MainOrderCommonAction.PaymentMethod -> {
                onClickSelectPaymentOrAddCard(action.inner, swipeBusyViewModel)
            }
            is MainOrderCommonAction.ProductSelected -> {
                updateSelectedProduct(action.product, progressBarLevel)
            }
            is MainOrderCommonAction.CategoriesOpened -> {
                onCategoriesOpenedAction(action.product, action.extras)
            }
            is MainOrderCommonAction.CampaignCodeAction -> {
                when (val inner = action.inner) {
                    is MainCampaignCodeAction.UpdatedWithEnter -> {
                        onCampaignCodeUpdated(inner.code, swipeBusyViewModel)
                    }
                    is MainCampaignCodeAction.Changed -> {
                        onCampaignCodeChangedWithoutRemoteCheck(inner.code)
                    }
                    MainCampaignCodeAction.Removed -> {
                        onCampaignCodeRemoved()
                    }
                }
            }
            is MainOrderCommonAction.CommentChanged -> {
                bookingBuilder.updatePickupComment(action.comment)
            }
            is MainOrderCommonAction.ReferenceChanged -> {
                bookingBuilder.updateReference(action.reference)
            }
        }
    }

    // Runs through `addCardGuard` once the activity is resumed. `errorService` shows the busy
    // cursor on the swipe view model and handles failures from the action.
    private fun onClickSelectPaymentOrAddCard(
        mainPaymentMethodButton: MainPaymentMethodButton,
        swipeBusyViewModel: MainBusyViewModel
    ) {
        addCardGuard.launchOnResumeGuarded {
            errorService.withErrorHandlingAndBusyCursor(swipeBusyViewModel,
                action = { SelectPaymentOrAddCardAction(this@DefaultBookingBuildingCoordinator, mainPaymentMethodButton).execute() }
            )
        }
    }

    // Registered for cleanup, so `destroy` cancels a pending payment or add-card job.
    private val addCardGuard =
        autoCleanupOnDestroy(jobGuardWhenResumed(app))

    // Called by `SelectPaymentOrAddCardAction`, which runs it inside the error-handling wrapper
    // above.
    internal suspend fun onPaymentMethodAction(inner: MainPaymentMethodButton) {
        when (inner) {
            MainPaymentMethodButton.AddCard -> {
                analyticsBookingFlowService.send(AnalyticsConst.BookingFlowEventType.PaymentClickIniAd)
                initiateAddCreditCard()
            }
            MainPaymentMethodButton.SelectPayment -> {
                // `openPaymentSelector` returns `Unit`, which is non-null. The toast therefore
                // shows only when no product offers have arrived from the server yet.
                bookingBuilder.productOffers
                    ?.let { openPaymentSelector(bookingBuilder.paymentOptionsForSelectedProduct) }
                    ?: toastManager.toastShort(R.string.waiting_for_server_response)
            }
        }
    }

    // Only the currently selected product may open its extras. Another product fails the `check`.
    // With no extras chosen yet, an empty selection is created in the allowed extras' currency.
    // Each confirmed choice replaces the builder's extras and sends an analytics event.
    private fun onCategoriesOpenedAction(product: Product, allowedProductExtras: ProductExtras) {
        check(bookingBuilder.selectedProduct == product)
        val selected =
            bookingBuilder.selectedProductExtras ?: SelectedProductExtras(allowedProductExtras.currency.name)
        app.newModalProductCategorySelectorCoordinator(app, allowedProductExtras, selected) {
            bookingBuilder.updateSelectedProductExtras(it)
            analyticsBookingFlowService.send(BookingFlowEventType.ExtrasSelect)
        }.navigateToWithPush()
    }

    // A code confirmed with Enter is checked remotely only for a logged-in profile. The code is
    // remembered before the check is launched, so that later edits can tell whether to cancel it.
    // Without a profile the code is stored without a remote check.
    private fun onCampaignCodeUpdated(code: String, swipeBusyViewModel: MainBusyViewModel) {
        val profile = profileManager.profile
        if (profile != null) {
            lastCampaignCode = code
            campaignJobGuard.launch { CampaignCodeUpdatedBusyAction(swipeBusyViewModel, this, code, profile).execute() }
        } else {
            onCampaignCodeChangedWithoutRemoteCheck(code)
        }
    }

    // The code most recently sent for remote checking. It stays set after a removal.
    private var lastCampaignCode: String? = null

    // Its `cancel()` stops a running remote campaign check when the code changes or is removed.
    private val campaignJobGuard = coroutineGuardWithoutLifecycle(GuardType.CancelLast)

    // A pending remote check is cancelled only when the text differs from the code being checked.
    // Example: last checked "ABC"; typing "ABC" again keeps the check, while "ABD" cancels it. The
    // builder is updated in both cases.
    private fun onCampaignCodeChangedWithoutRemoteCheck(changed: String?) {
        if (lastCampaignCode != changed) {
            campaignJobGuard.cancel()
        }
        bookingBuilder.updateCampaignCodeWithoutRemoteCheck(changed)
    }

    private fun onCampaignCodeRemoved() {
        // Removal always cancels any running check before clearing the code in the builder.
        campaignJobGuard.cancel()
        bookingBuilder.removeCurrentCampaignCode()
    }


    private suspend fun validatedProfile(): Profile? = MainCoordinatorActions.validatedProfile(app, LoginFlowType.Book)

    // Adding a card is only allowed when `Netaxept` is among the selected product's payment
    // options; otherwise an error is logged and nothing is shown. The options are captured before
    // leaving for the card screen. The new card is then matched against that saved list, not
    // against options that may have changed meanwhile.
    internal suspend fun initiateAddCreditCard() {
        val selectedPaymentTypeBeforeNavigatingToCardView = bookingBuilder.paymentOptionsForSelectedProduct
        if (selectedPaymentTypeBeforeNavigatingToCardView.count { it == PaymentType.Netaxept } == 0) {
            appLog.error(
                LogTag.BookingBuilder,
                "Click add credit-card during booking flow, but no matching type found in current paymentOptions"
            )
            return
        }

        val creditCard = MainCoordinatorActions.addCreditCard(app, MainScreenType.Main)

        analyticsBookingFlowService.send(BookingFlowEventType.PaymentSelect)
        // The new card is mapped to selectable payments of the saved types, and the first match is
        // used. If nothing matches, only a warning is logged and the current payment stays
        // selected.
        val selectedPaymentOfAvailableTypes = listOf(creditCard).toSelectPaymentOfAvailableType(
            selectedPaymentTypeBeforeNavigatingToCardView
        ).firstOrNull()
        if (selectedPaymentOfAvailableTypes != null) {
            bookingBuilder.updateSelectedPayment(selectedPaymentOfAvailableTypes)
        } else {
            appLog.warn(
                LogTag.BookingBuilder,
                "On return to activity from addDibsCard: Matching card Payment option not found: ${selectedPaymentTypeBeforeNavigatingToCardView}. This can happen if creating Netaxept card and central only supports DIBS (and vice versa)"
            )
        }
    }

    override fun showWaitingForBookingToast()
    {
        toastManager.toast(
            resToString(R.string.booking_in_progress_toast),
            Toast.LENGTH_SHORT
        )
    }

    // Checks run in order, and the first that fails decides the response: missing products go back
    // to `OrderStart`; no product or no payment shows a toast; a payment needing a price on a
    // product without one is refused. Then come a busy view, a pickup time in the past, and a
    // failed product lock. Only when all pass is the booking launched.
    override fun createBooking(busyViewModel: MainBusyViewModel) {

        // A destroyed coordinator only logs here (crashing in development through the log block).
        // The checks below still run.
        if (isDestroyed) {
            appLog.error(
                LogSubTagBookingBuilder.Book,
                "BookingBuildingCoordinator destroyed but we still got create booking signal"
            ) {
                crashInDev()
            }
        }
        val product = bookingBuilder.selectedProduct
        val paymentSelect = bookingBuilder.selectedPayment
        if( bookingBuilder.isProductMissingFromCentral ) {
            app.dialogCreator.showBookingErrorMissingProducts()
            cardBackStack.goBackTo(MainCard.OrderStart)
        } else if (product == null) {
            toastManager.toast(
                R.string.BookingBuilderCoordinator_toastWhenSwipedBookingButNoProductsYet,
                Toast.LENGTH_SHORT
            )
        } else if (paymentSelect == null) {
            toastManager.toast(
                "Please select a payment method",
                Toast.LENGTH_SHORT
            )


            appLog.error(
                LogTag.BookingBuilder,
                AppLogReportException("User swiped booking, but no payment. This should be impossible as bookingBuilder should select a default payment. Product: ${product.type}")
            )
        } else if (paymentSelect.paymentType.isPriceRequired && product.price == null) {
            if(appVersionInfo.isFlavorBnr) {
                appLog.error(LogTag.BookingBuilder, "No payment not valid, for product without price ${paymentSelect.paymentType}")
                toastManager.toast(
                    "Selected payment not valid for product without price\nThis is a BNR-test only issue",
                    Toast.LENGTH_SHORT
                )
            } else {
                appLog.error(LogTag.BookingBuilder, AppLogReportException("No payment not valid, for product without price ${paymentSelect.paymentType}")) {
                    logCrashlytics()
                }
                toastManager.toast(
                    "Selected payment not valid for product without price",
                    Toast.LENGTH_LONG
                )
            }

        } else if (busyViewModel.isBusy().get()) {
            showWaitingForBookingToast()
        } else if (bookingBuilder.isBookingTimeInThePast) {
            handleBookingTimeInThePast()
        } else if (!bookingBuilder.lockProducts()) {
            app.dialogCreator.showPriceExpired(app)
        } else {
            // The user's phone and info are validated before the busy marker starts, so the
            // validation screens are not shown under the marker.
            bookingJobGuard.launchGuardedWithoutLifecycle {
                try {
                    val userInfo = validatedUserInfo()
                    busyViewModel.withBusyMarker {
                        CreateBookingAction(
                            this@DefaultBookingBuildingCoordinator, paymentSelect, userInfo
                        ).run()
                    }
                } catch (e: Exception) {
                    // Any failure, including one from validation, is handed to
                    // `BookingErrorHandler` only once the activity is resumed. This keeps the
                    // error dialogs from being shown in the background.
                    lifecycle.whenResumed {
                        BookingErrorHandler(this@DefaultBookingBuildingCoordinator, e).handle()
                    }
                } finally {
                    // Runs on success, failure and cancellation alike, so the products locked
                    // above are always released.
                    bookingBuilder.unlockProducts()
                }
            }
        }
    }

    // Uses a shorter chain than `createBooking`: busy view, pickup time in the past, then product
    // lock. `runRideSharing` runs inside `errorService`'s error handling and busy cursor, under
    // the same booking guard.
    override fun createRideSharing(busyViewModel: MainBusyViewModel) {

        if (busyViewModel.isBusy().get()) {
            showWaitingForBookingToast()
        } else if (bookingBuilder.isBookingTimeInThePast) {
            handleBookingTimeInThePast()
        } else if (!bookingBuilder.lockProducts()) {
            app.dialogCreator.showPriceExpired(app)
        } else {
            bookingJobGuard.launchGuardedWithoutLifecycle {
                errorService.withErrorHandlingAndBusyCursor(
                    busyViewModel,
                    action = { runRideSharing() }
                )
            }
        }
    }

    // Whether validation is needed is decided before calling, from a profile without user info.
    // The start and success analytics events are sent only in that case. If validation throws, the
    // success event is not sent.
    internal suspend fun validatedUserInfo(): UserInfo {
        val isRequired = profileManager.profile?.profileUserInfo == null
        if (isRequired) {
            analyticsBookingFlowService.send(BookingFlowEventType.PhoneValidStarted)
        }
        return MainCoordinatorActions.validatedUserInfo(app, LoginFlowType.Book, MainScreenType.Main).also {
            if (isRequired) {
                analyticsBookingFlowService.send(BookingFlowEventType.PhoneValidSuccess)
            }
        }
    }

    // Returns true only for `TIME_IN_PAST_NOT_ALLOWED`, and handles that case before returning.
    // Callers can treat true as "already handled".
    internal fun errorActionsBookingTimeInThePast(error: ErrorConfiguration): Boolean =
        (error == ErrorConfiguration.TIME_IN_PAST_NOT_ALLOWED).also {
            if (it) {
                handleBookingTimeInThePast()
            }
        }

    // Sends the user back to the date chooser when that card is in the back stack. Otherwise it
    // only logs an error with the error code, and the user stays where they are.
    private fun handleBookingTimeInThePast() {
        if (cardBackStack.containsKey(MainCard.OrderLater2ChooseDate)) {
            toastManager.toast("Please check your pickup time", ToastDuration.Long)
            cardBackStack.goBackTo(MainCard.OrderLater2ChooseDate)
        } else {
            appLog.error(
                LogTag.BookingBuilder,
                "Error ${ErrorConfiguration.TIME_IN_PAST_NOT_ALLOWED.errorCode} but OrderLater2ChooseDate not found in backStack"
            )
        }
    }

    // Starts false for each coordinator and is read and set outside this class.
    internal var shownTaxifixPaymentMissingWarning = false

    // Three cases: a payment needing a PSP order id but no price info throws
    // `IllegalStateException`. A payment needing one with price info creates the order and starts
    // the payment. Any other payment returns `NoPaymentData`.
    internal suspend fun createPaymentIfNeeded(
        selected: SelectedPayment,
        derivedData: BookingPriceInfo?,
        userInfo: UserInfo
    ): PaymentTransactionData =
        if (selected.requirePspOrderId && derivedData == null) {
            throw IllegalStateException("requirePspOrderId but no priceInfo")
        } else if (selected.requirePspOrderId && derivedData != null /* just let smartcast take it */) {
            createPspOrderIdAndPayment(selected, derivedData, userInfo)
        } else {
            PaymentTransactionData.NoPaymentData
        }

    private suspend fun createPspOrderIdAndPayment(
        selectedPaymentSelect: SelectedPayment,
        priceInfo: BookingPriceInfo,
        userInfo: UserInfo
    ): PaymentTransactionData {
        // The PSP order id is created through the builder first, so both payment branches below
        // get it.
        val pspOrderResult: PaymentCreatePspOrderIdResponse = bookingBuilder.createPaymentOrderId(userInfo)

        appLog.info(LogTag.BookingBuilder, "Creating payment for $selectedPaymentSelect")

        return when (selectedPaymentSelect) {
            // These selections are not expected to need a PSP order and throw here. Only the
            // `Netaxept` and `Vipps` selections create a payment.
            SelectedPayment.PayInCar,
            is SelectedPayment.TaxifixBusiness,
            is SelectedPayment.TaxifixBusinessCard -> throw IllegalStateException()
            is SelectedPayment.Netaxept -> initiateNetaxept(
                priceInfo,
                pspOrderResult,
                selectedPaymentSelect,
                userInfo
            )
            SelectedPayment.Vipps -> initiateVipps(priceInfo, pspOrderResult, userInfo)
        }
    }

    // Suspends until the payment coordinator's `initiatePayment` returns. The result carries only
    // the PSP order id, because the coordinator's return value is not used.
    private suspend fun initiateVipps(
        priceInfo: BookingPriceInfo,
        pspOrderResult: PaymentCreatePspOrderIdResponse,
        userInfo: UserInfo
    ): PaymentTransactionData.PspOrderId =
        app.newVippsPaymentCoordinator(
            app,
            VippsPaymentInput(
                bookingBuilder.central,
                priceInfo.amount,
                pspOrderResult.pspOrderId,
                pspOrderResult.test,
                userInfo.phone
            )
        ).also { coordinator ->
            coordinator.initiatePayment()
        }.run {
            PaymentTransactionData.PspOrderId(pspOrderResult.pspOrderId)
        }

    // The price, currency, order id, stored card and phone number go to the payment coordinator.
    // Its `initiatePayment` result is wrapped with the PSP order id into a `Transaction`.
    private suspend fun initiateNetaxept(
        priceInfo: BookingPriceInfo,
        pspOrderResult: PaymentCreatePspOrderIdResponse,
        selectedPaymentNetaxept: SelectedPayment.Netaxept,
        userInfo: UserInfo
    ): PaymentTransactionData.Transaction =
        app.newNetaxeptCoordinator(app).let { coordinator ->
            val input = NetaxeptPaymentInput(
                bookingBuilder.central,
                priceInfo.amount,
                priceInfo.currency,
                pspOrderResult.pspOrderId,
                selectedPaymentNetaxept.creditCard,
                userInfo.phone,
                "http://localhost:8080/redirect"
            )
            coordinator.initiatePayment(input).run {
                PaymentTransactionData.Transaction(pspOrderResult.pspOrderId, this)
            }
        }

    // Logs the back stack it is leaving, and announces the confirmation for accessibility
    // services. It then replaces the whole card back stack with the track screen, so back
    // navigation cannot return into the finished booking flow.
    internal fun openTrackViewOnCompletedBooking(tripStateInfo: TripStateInfo) {
        appLog.info(
            LogSubTagNavigation.Main,
            "Booking created, navigating to track view from: $cardBackStack"
        )

        activityServices.announceForAccessibility(resToString(R.string.accessibility_booking_confirmed))

        cardBackStack.popAllAndPush(
            app.newMainTrackCoordinator(app, mainCoordinator, tripStateInfo.toActiveBookingApp())
        )
    }
    // A nested rather than inner class: it holds only the builder, not the coordinator. It stays
    // attached until `destroy` removes it.
    class BookingBuilderLifecycleObserver(private val bookingBuilder: BookingBuilder) :
        DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            if (DEBUG.LOG) Log.d(this.TAG, "LifecycleObserver.onActivityStart")
            // Each activity start restarts the product query, so offers are refreshed when the
            // user returns to the app.
            bookingBuilder.startProductQuery()
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            if (DEBUG.LOG) Log.d(this.TAG, "LifecycleObserver.onActivityStop")
            // Stopping the query while the activity is stopped keeps it from running in the
            // background.
            bookingBuilder.stopProductQuery()
        }
    }
}
