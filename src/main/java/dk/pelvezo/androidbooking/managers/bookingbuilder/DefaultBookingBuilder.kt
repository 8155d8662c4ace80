/*
 * Collects the choices for one booking on a single central (pickup, delivery address, time,
 * business account, campaign code, product, extras, payment and queue token) and turns them into
 * product queries, payment orders, bookings and ride-sharing trips. Each update method changes a
 * field and usually broadcasts the builder on builderUpdates. Changes that affect pricing go
 * through runQueryProductsIfReady, which starts queryProducts only after the queue, business and
 * delivery steps are complete. queryProducts clears the current offers, fetches new ones on the IO
 * dispatcher, picks a product and a payment, and starts productsTimestamp, which later marks the
 * offers as stale. createBooking and createRidesharing read the gathered state, call the server
 * with retries and register the trip; expired-token errors trigger a refresh and a new attempt
 * when the refreshed product or offering still matches.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder

import android.util.Log

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagBookingBuilder
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.CloudTokenService
import dk.pelvezo.androidbooking.application.injection.ManagerComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildFlowType
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.managers.appSettings.AppSettingsManager
import dk.pelvezo.androidbooking.managers.booking.BookingManagingState
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.bookingQueue.model.QueueNumberState
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.DefaultPaymentSelector
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.PaymentSelectorFilter
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.managers.bookingbuilder.mapper.BuilderModelToDtoMapper
import dk.pelvezo.androidbooking.managers.bookingbuilder.mapper.RidesharingDtoToModelMapper
import dk.pelvezo.androidbooking.managers.bookingbuilder.mapper.toModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.FlightPlan
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentTransactionData
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductExtra
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductExtraRule
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductOffers
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductPrice
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.RideSharingOffering
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.RuleViolations
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedProductExtras
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.managers.model.AppInternalDeprecatedErrorException
import dk.pelvezo.androidbooking.managers.model.AppInternalErrorException
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.continueOnlyIfActiveCoroutine
import dk.pelvezo.androidbooking.managers.model.getOrThrow
import dk.pelvezo.androidbooking.managers.model.isErrorConfiguration
import dk.pelvezo.androidbooking.managers.model.toAppResult
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.ProfileManagerExtended
import dk.pelvezo.androidbooking.managers.profile.checkCampaignCode
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCode
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCodeWithDiscount
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.toCampaignCode
import dk.pelvezo.androidbooking.managers.publisher.DefaultFlowPublisher
import dk.pelvezo.androidbooking.managers.publisher.PublisherType
import dk.pelvezo.androidbooking.managers.savedAddress.SavedAddressManager
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingManager
import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import dk.pelvezo.androidbooking.mapper.AddressAppDtoMapper
import dk.pelvezo.androidbooking.mapper.DateAppDtoMapper
import dk.pelvezo.androidbooking.model.DateApp
import dk.pelvezo.androidbooking.model.legacy.trip.mapper.toLegacyV6NonProfileModel
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.server.ErrorConfiguration
import dk.pelvezo.androidbooking.server.booking.BookingServer
import dk.pelvezo.androidbooking.server.booking.PaymentServer
import dk.pelvezo.androidbooking.server.booking.apimodel.booking.ProductBookingV2Request
import dk.pelvezo.androidbooking.server.booking.apimodel.booking.UserDetailsDto
import dk.pelvezo.androidbooking.server.booking.apimodel.payment.PaymentCreatePspOrderIdRequest
import dk.pelvezo.androidbooking.server.booking.apimodel.payment.PaymentCreatePspOrderIdResponse
import dk.pelvezo.androidbooking.server.booking.apimodel.product.ProductRequest
import dk.pelvezo.androidbooking.server.booking.apimodel.product.TaxifixBusinessForBooking
import dk.pelvezo.androidbooking.server.booking.apimodel.product.TravelCategory
import dk.pelvezo.androidbooking.server.error.RetryOnErrorEvaluator
import dk.pelvezo.androidbooking.server.error.errorConfiguration
import dk.pelvezo.androidbooking.server.ridesharing.RidesharingServer
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.CreateRideSharingTokenRequest
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.FlightPlanRequest
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.RsrTokenInfoRequest
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingService
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.ToastManager
import dk.pelvezo.androidbooking.util.coroutines.guard.CoroutineGuard
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.coroutineGuard
import dk.pelvezo.time.timer.Timer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * pickupAddress defaults to the address of the routed state, and the payment, booking and
 * ride-sharing servers are all created for central.serverInfo. One instance is therefore bound to
 * one central and one pickup for its whole life.
 */
class DefaultBookingBuilder(
    private val app: ManagerComponent,
    private val activeTripManager: ActiveBookingManager,
    ready: BookingManagingState.RouteSuccess,
    override val central: RoutingCentralInfo,
    override val bookingType: BookingBuildFlowType,
    private val isDeepLinkTierBooking: Boolean,
    override val pickupAddress: TripBookingAddress = ready.address,
    private val cloudTokenService: CloudTokenService = app.cloudTokenService,
    private val paymentServer: PaymentServer = app.newPaymentServer(app, central.serverInfo),
    internal val bookingServer: BookingServer = app.newBookingServer(app, app.profileServerTokenHandler, central.serverInfo),
    internal val ridesharingServer: RidesharingServer = app.newRidesharingServer(app, central.serverInfo),
    private val profileManager: ProfileManager = app.profileManager,
    private val appSettingsManager: AppSettingsManager = app.appSettingsManager,
    private val appVersionInfo: AppVersionInfo = app.appVersionInfo,
    private val appLog: AppLog = app.appLog,
    private val savedAddressManager: SavedAddressManager = app.savedAddressManager,
    private val analyticsBookingService: AnalyticsBookingService = app.analyticsBookingService,
    private val toastManager: ToastManager = app.toastManager,
    private val debug: DebugConfig = app.debugConfig,
) : BookingBuilder {
    init {
        if (doLog) Log.i(this.TAG, "Starting BookingBuilder on ${central.toStringShort()}, with pickup: $pickupAddress")
    }

    /**
     * Picks a fallback payment when the user's last choice is not offered for the product, or when
     * that choice needs a price the product lacks.
     */
    private val defaultPaymentSelector = DefaultPaymentSelector(app)
    /**
     * Narrows the offered payment types to those valid for a given product and the current
     * business account.
     */
    private val paymentSelectorFilter = PaymentSelectorFilter()

    /**
     * Receives the cause of every product query that still fails after its retries.
     */
    override val productQueryErrorSignal = DefaultFlowPublisher<Throwable>(PublisherType.NoMemory)
    /**
     * Fires after user edits to address, comment, reference, account, campaign code, product,
     * payment and extras; pickup time and flight changes do not fire it.
     */
    override val builderUpdates = DefaultFlowPublisher<BookingBuilder>(PublisherType.NoMemory)
    /**
     * Fires at the start of every query attempt, when offers have just been cleared, and again
     * after a successful load once a product is selected.
     */
    override val builderProductUpdates = DefaultFlowPublisher<BookingBuilder>(PublisherType.NoMemory)
    /**
     * Fires with each offering that queryRidesharingInfoOffer fetches.
     */
    override val builderRideSharingInfoUpdates = DefaultFlowPublisher<RideSharingOffering>(PublisherType.NoMemory)

    private var isDeliveryAddressStepComplete: Boolean = bookingType == BookingBuildFlowType.Now // set to true if 'now' so it isn't blocked from normal use
    override var deliveryAddress: TripBookingAddress? = null

    override fun updateDeliveryAddress(deliveryAddress: TripBookingAddress?) {
        // Marked complete before the early return, so even a repeated address opens the delivery
        // gate that runQueryProductsIfReady checks.
        isDeliveryAddressStepComplete = true
        // Work is skipped only when the address is unchanged and the offers are still fresh; an
        // unchanged address with stale or missing offers still triggers a new query.
        if (this.deliveryAddress == deliveryAddress && isProductsAvailable()) return
        if (DEBUG.LOG) Log.d(this.TAG, "Delivery: $deliveryAddress")

        appLog.debug(LogTag.BookingBuilder, "BookingBuilder: Products Age ${productsTimestamp.elapsedTimeAsString}, Delivery: $deliveryAddress")
        this.deliveryAddress = deliveryAddress
        builderUpdates.broadcast(this)
        // There is no clearProducts call here because queryProducts clears offers and selection
        // itself when it starts; if another gate is still closed, the previous offers stay in
        // place.
        runQueryProductsIfReady()
    }

    override var pickupComment: String? = null

    override fun updatePickupComment(pickupComment: String?) {
        // Comment and reference do not affect pricing, so unlike address or account changes they
        // only broadcast and never query products again.
        this.pickupComment = pickupComment
        builderUpdates.broadcast(this)
    }

    override var reference: String? = null

    override fun updateReference(reference: String?) {
        this.reference = reference
        builderUpdates.broadcast(this)
    }

    override var taxifixBusinessAccount: TaxifixBusinessForBookingFlow? = null

    override fun updateTaxifixBusinessAccount(account: TaxifixBusinessForBookingFlow?) {
        // Setting any account, including null for private use, completes the business gate.
        isBusinessStepComplete = true
        taxifixBusinessAccount = account
        builderUpdates.broadcast(this)
        // Offers are cleared and any running query is cancelled before the new query, because
        // prices and payment options depend on the account. The clear happens even when another
        // gate keeps the new query from starting.
        clearProducts()
        runQueryProductsIfReady()
    }

    override val taxifixBusinessFavoriteAddresses: List<TripBookingAddress>
        get() = taxifixBusinessAccount?.favouriteAddresses.orEmpty()

    override var campaignCode: CampaignCode? = null

    override fun updateCampaignCodeWithoutRemoteCheck(code: String?) {
        // Wraps the raw code with no discount data; a null code removes the current campaign code.
        updateCampaignCode(code?.let { CampaignCode(it, null) })
    }

    override suspend fun applyCampaignCodeWithRemoteCheckValidity(code: String, profile: Profile): AppResult<CampaignCodeWithDiscount> {
        // Cleared without a broadcast before the remote check, so createBooking cannot send the
        // old code while the check runs. The broadcast comes from updateCampaignCode once the
        // result is known.
        campaignCode = null

        val result = profileManager.checkCampaignCode(code, central)
        result.continueOnlyIfActiveCoroutine()
        when (result) {
            is AppResult.Success -> {
                val compCode = result.value
                appLog.info(LogTag.BookingBuilder, "Applied campaign code $compCode")
                updateCampaignCode(compCode.toCampaignCode())
            }
            is AppResult.Error -> {
                // A failed check leaves no code applied, and the error result is still returned to
                // the caller.
                updateCampaignCode(null)
            }
        }
        return result
    }

    override fun removeCurrentCampaignCode() {
        updateCampaignCode(null)
    }

    private fun updateCampaignCode(campaignCode: CampaignCode?) {
        this.campaignCode = campaignCode
        builderUpdates.broadcast(this)
    }

    override var pickupTime: DateApp? = null

    override fun updatePickupDate(pickupTime: DateApp) {
        // The same time with fresh offers is a no-op; otherwise the query runs, even for the same
        // time. Nothing is sent on builderUpdates here; observers see the change through
        // builderProductUpdates once the query starts, if the gates allow it.
        if (pickupTime == this.pickupTime && isProductsAvailable()) return
        appLog.debug(LogTag.BookingBuilder, "BookingBuilder: Products Age ${productsTimestamp.elapsedTimeAsString}, Date changed to: ${pickupTime.toStringSimple()}")
        this.pickupTime = pickupTime
        runQueryProductsIfReady()
    }

    /**
     * If we already have products for this central, we don't need to query, even though its called multiple times
     */
    override fun checkQueryProducts() {
        // isProductsRequested becomes true on the first attempt and is never reset, so after a
        // failed query this method does not retry; startProductQuery handles that case.
        if (isProductsRequested || productOffers != null) return
        runQueryProductsIfReady()
    }

    override var productOffers: ProductOffers? = null
    /**
     * Set by updateBookingQueueToken. Its token goes into the booking request, and it stays null
     * when the queue step was only skipped.
     */
    override var bookingQueueNumber: QueueNumberState.Ready? = null
    /**
     * Set at the start of the first queryProducts call and never cleared afterwards.
     */
    private var isProductsRequested = false
    /**
     * True between a successful lockProducts and unlockProducts. While it is set,
     * updateProductOfferIfTooOldAndBookingNotInProgress does not refresh the offers.
     */
    override var productsLockedForBooking: Boolean = false
        private set

    override var selectedProduct: Product? = null
        set(value) {
            field = value
            if (value != null) {
                lastSelectedProductId = value.id
            }
        }

    override var selectedFlight: FlightPlan? = null
    override var selectedProductExtras: SelectedProductExtras? = null
    /**
     * Starts as pay in car and is replaced by selectPaymentForCurrentProductBasedOnLastUsed after
     * each product load or product selection.
     */
    override var selectedPayment: SelectedPayment = SelectedPayment.PayInCar
    /**
     * Filled by queryFlightPlans and empty until then.
     */
    override var flightPlans: List<FlightPlan> = emptyList()
    override var rideSharingOffering: RideSharingOffering? = null

    // save last selected product, then if products change, check if it's available and select it again
    private var lastSelectedProductId: String? = null
        set(value) {
            Log.d(this.TAG, "$this lastSelectedProductId: $field ->  $value")
            field = value
        }
    /**
     * The queue and business gates start closed. Either queue method opens the first, and
     * updateTaxifixBusinessAccount opens the second.
     */
    private var isQueueNumberStepComplete = false
    private var isBusinessStepComplete = false

    override fun updateOnSkipBookingQueueToken() {
        // Opens the gate without storing a token, so bookingQueueNumber keeps whatever it held.
        // Neither queue method starts a query; the next call that reaches runQueryProductsIfReady
        // does.
        this.isQueueNumberStepComplete = true
    }

    override fun updateBookingQueueToken(queueResponse: QueueNumberState.Ready) {
        this.isQueueNumberStepComplete = true
        this.bookingQueueNumber = queueResponse
    }

    /**
     * The user's own payment choice. It is kept even when updateSelectedPayment overrides the
     * active payment, so a later product change can restore it once it is offered again.
     */
    private var lastUserSelectedPayment: SelectedPayment? = null

    override val paymentOptionsForSelectedProduct: List<PaymentType>
        get() {
            // Returns an empty list when no product is selected or no offers are loaded. Otherwise
            // it returns the offers' payment options filtered for that product and the current
            // business account.
            val product = selectedProduct
            val paymentOptions = productOffers
            val filteredPayments = if (product != null && paymentOptions != null) {
                filterAvailablePaymentOptions(product, paymentOptions.paymentOptions).also { filteredList ->
                    if (doLog) logSelectedPayment(LogSubTagBookingBuilder.ViewUpdates, product, "Filtered PaymentOptionsForSelectedProduct: $filteredList")
                }
            } else {
                null
            }
            return filteredPayments ?: emptyList()
        }

    private val profileUuid: String?
        get() {
            // This debug flag forces a null uuid, which sends the booking through the legacy
            // branch of addTrip.
            if (debug.publicProfile.bookAsLegacyBookingsWithoutUuid) return null
            return profileManager.profile?.uuid
        }

    private val profileDataToken: String?
        get() = profileManager.profile?.profileDataToken

    /**
     * Every product query is launched through this guard, and both clearProducts and
     * stopProductQuery cancel the running one.
     */
    private val productsJobGuardCancelLast: CoroutineGuard = coroutineGuard(GuardType.CancelLast)
    private val productsTimestamp: Timer = Timer(780_000L) // 13 minutes
    /**
     * Offers count as available only while they are loaded and the timer has not passed. The timer
     * is reset when a query starts and started only after a successful load.
     */
    private fun isProductsAvailable(): Boolean {
        return productOffers != null && !isProductsQueryTooOld()
    }

    private fun isProductsQueryTooOld(): Boolean {
        return productsTimestamp.isTimePassed()
    }

    override val isBookingTimeInThePast: Boolean get() {
        // Either debug flag removes the margin. Otherwise a Later booking must be at least 300000
        // ms ahead of now.
        val extraTimeForBooking = if (debug.behaviour.run { bookingDisablePreBookMinTimeIfNoQueue || bookingPreBookTimeIntervalEnabled }) {
            0L
        } else {
            300_000L // 5 minutes
        }
        return if (bookingType == BookingBuildFlowType.Later) {
            // Later bookings must have pickupTime set when this is read; the !! throws
            // NullPointerException otherwise.
            val pickupTime = pickupTime!!
            // Example: with the 300000 ms margin, a pickup three minutes from now is earlier than
            // now plus five minutes, so the result is true. With a debug flag set the margin is 0
            // and the result is false.
            pickupTime.toEpoch() < System.currentTimeMillis() + extraTimeForBooking
        } else {
            false
        }
    }

    override fun updateProductOfferIfTooOldAndBookingNotInProgress(): Boolean {
        // While a booking holds the lock, stale offers are not refreshed, because a query would
        // null selectedProduct in the middle of the booking.
        return if (!productsLockedForBooking) updateProductOfferIfTooOld() else false
    }

    private fun updateProductOfferIfTooOld(): Boolean {
        // Returns true when the offers were stale and a query was requested. The gates in
        // runQueryProductsIfReady can still keep the query from starting.
        return if (productsTimestamp.isTimePassed()) {
            appLog.debug(LogTag.BookingBuilder, "BookingBuilder: Products Age ${productsTimestamp.elapsedTimeAsString}: Updating")
            runQueryProductsIfReady()
            true
        } else {
            false
        }
    }

    override fun lockProducts(): Boolean {
        // A second lock without an unlock is only logged, and the lock is taken again.
        if (productsLockedForBooking) {
            val error = "BookingBuilder already locked. This is an error and must be fixed, but we let the booking proceed in the hope it will work this time"
            appLog.error(LogTag.BookingBuilder, error)
        }
        val isProductsTooOld = updateProductOfferIfTooOld()
        // Stale offers are refreshed instead of locked, and false tells the caller to wait for the
        // new offers. Example: once isTimePassed is true, a query is requested,
        // productsLockedForBooking stays false, and the method returns false.
        if (!isProductsTooOld) productsLockedForBooking = true
        return !isProductsTooOld
    }

    override fun unlockProducts() {
        productsLockedForBooking = false
    }

    override fun updateSelectedProduct(
        product: Product,
        onSelectedExtrasViolation: (missingExtras: Set<ProductExtra>, violations: Set<ProductExtraRule>) -> Unit,
    ) {
        // Selecting the current product again with fresh offers does nothing, so the user's extras
        // and payment stay untouched.
        if (selectedProduct == product && isProductsAvailable()) return

        val loadedProductOffers = productOffers
        // Offers are nulled at the start of every query, so a selection made in that window is
        // dropped with a warning.
        if (loadedProductOffers == null) {
            val exception = AppLogReportException("User selected product, but no productOffers available. This should not happen as we on all updates clear the products and broadcast the change.")
            appLog.warn(LogTag.BookingBuilder, exception)
            return
        }
        appLog.debug(LogTag.BookingBuilder, "BookingBuilder: Products Age ${productsTimestamp.elapsedTimeAsString}, Selected product: ${product.toStringSimple()}")

        // Order matters: both the payment step and the extras step read the selectedProduct
        // property, so it is assigned first.
        selectedProduct = product
        selectPaymentForCurrentProductBasedOnLastUsed(product, loadedProductOffers)
        selectedProductExtras = computeNewSelectedExtrasOnProductChangeWithCallBackForWarning(onSelectedExtrasViolation)

        builderUpdates.broadcast(this)
    }

    /**
     * Example: the user had extras A and B, and the new product offers only A, so B counts as
     * missing and is removed. If a rule of the new product then rejects A within the remaining
     * set, A is removed too, and the callback receives {B} and the violated rule. With no previous
     * extras the method returns null and never calls back. If the new product has no extras, all
     * previous extras count as missing.
     */
    private fun computeNewSelectedExtrasOnProductChangeWithCallBackForWarning(
        warnUserCallback: (missingExtras: Set<ProductExtra>, violations: Set<ProductExtraRule>) -> Unit,
    ): SelectedProductExtras? {
        val prevSelectedProductExtrasTheUserHadSelected = selectedProductExtras
        if (prevSelectedProductExtrasTheUserHadSelected == null) return null

        val nextSelectedProductExtras: SelectedProductExtras
        val nextAvailableProductExtras = selectedProduct?.extras

        // Handle removed product extras
        val missingExtras = nextAvailableProductExtras?.extrasMissing(
            prevSelectedProductExtrasTheUserHadSelected.setOfExtras
        ) ?: prevSelectedProductExtrasTheUserHadSelected.setOfExtras
        nextSelectedProductExtras = prevSelectedProductExtrasTheUserHadSelected.removingExtras(missingExtras)

        // Handle violations in product extras
        val rideSharingViolations: RuleViolations = nextAvailableProductExtras?.extrasInViolation(
            candidateSelectedExtras = nextSelectedProductExtras,
            onlyTangentToViolation = false,
        ) ?: RuleViolations()
        val sanitizedSelectedProductExtrasBasedOnViolations = nextSelectedProductExtras.removingExtras(
            rideSharingViolations.extrasRemoved
        )

        // The callback runs only when something was dropped or a rule was violated. It runs before
        // the caller stores the result in selectedProductExtras.
        if (missingExtras.isNotEmpty() || rideSharingViolations.isNotEmpty()) {
            warnUserCallback(
                missingExtras, // Removed extras
                rideSharingViolations.violatedRules // Rule violations
            )
        }
        return sanitizedSelectedProductExtrasBasedOnViolations
    }

    override fun updateSelectedPayment(selectedPayment: SelectedPayment) {
        this.selectedPayment = selectedPayment
        // The choice is recorded before it is validated, so it survives the fallback below.
        lastUserSelectedPayment = selectedPayment
        appLog.debug(LogTag.BookingBuilder, "BookingBuilder: Products Age ${productsTimestamp.elapsedTimeAsString}, Selected payment: $selectedPayment")

        // If the payment is not available for a price to be paid, then select a valid payment
        val productOffersNullable = productOffers
        val selectedProductNullable = selectedProduct
        if (productOffersNullable != null && selectedProductNullable != null) {
            // A payment type that needs a price is invalid for a product without a price. The BNR
            // flavor shows a toast, other flavors report an error, and both fall back to the
            // default payment.
            if (selectedProductNullable.price == null && selectedPayment.paymentType.isPriceRequired) {
                if (!appVersionInfo.isFlavorBnr) {
                    appLog.error(LogTag.BookingBuilder, AppLogReportException("Selected payment not supported, this should not happen outside BNR")) {
                        logCrashlytics()
                    }
                } else {
                    toastManager.toast("BNR only issue: Changed payment to a valid one due to missing price")
                }
                this.selectedPayment = defaultPaymentSelector.getDefaultPaymentDetails(
                    selectProduct = selectedProduct,
                    paymentOptions = productOffersNullable.paymentOptions,
                    businessAccount = taxifixBusinessAccount,
                )
            }
        }

        // A single broadcast follows the fallback, so observers never see the invalid payment.
        builderUpdates.broadcast(this)
    }

    override fun updateFlightPlan(flightPlan: FlightPlan) {
        // Only stores the flight, with no broadcast; queryRidesharingInfoOffer reads it later.
        selectedFlight = flightPlan
    }

    override fun updateSelectedProductExtras(selectedProductExtras: SelectedProductExtras) {
        this.selectedProductExtras = selectedProductExtras
        builderUpdates.broadcast(this)
    }

    override val isProductMissingFromCentral: Boolean get() {
        val products = productOffers
        // False while offers are not loaded; true only for loaded offers whose product list is
        // empty.
        return products != null && products.products.isEmpty()
    }

    override val isReady: Boolean get() {
        // Ready only requires a chosen product; the payment always has a value, and address, time
        // and extras are optional at this point.
        return selectedProduct != null
    }

    /**
     * Example: a product price of 200 with extras summing to 50 gives 250 in the product's
     * currency. Without a product price the result is null, even when extras have prices.
     */
    override fun totalPrice(): BookingPriceInfo? {
        val productPrice = selectedProduct?.price
        if (productPrice != null) {
            val extrasPrice = selectedProductExtras?.computePriceForExtras() ?: 0
            return BookingPriceInfo(productPrice.amount + extrasPrice, productPrice.currency)
        }
        return null
    }

    override fun stopProductQuery() {
        if (doLog) Log.i(this.TAG, "BookingBuilder.cancelProductQuery")
        // Cancels the running query but leaves isProductsRequested true, so startProductQuery can
        // resume later.
        productsJobGuardCancelLast.cancel()
    }

    override fun startProductQuery() {
        // Resumes only a query that was requested but never produced offers, for example one
        // cancelled by stopProductQuery.
        if (isProductsRequested && productOffers == null) runQueryProductsIfReady()
    }

    /**
     * Used when the business account changes: offers and the selection are dropped and the running
     * query is cancelled before the new one starts.
     */
    private fun clearProducts() {
        productOffers = null
        selectedProduct = null
        productsJobGuardCancelLast.cancel()
    }

    private fun runQueryProductsIfReady() {
        // All three steps must be done: the queue step (token or skip), the business step (an
        // account chosen, possibly none) and the delivery step (already done for Now bookings).
        if (!isQueueNumberStepComplete
            || !isBusinessStepComplete
            || !isDeliveryAddressStepComplete
        ) {
            return
        }

        // Here we ensure not to request all products at same time
        val lastProductOffers = productOffers
        // The snapshot is taken before launch because queryProducts nulls both fields when it
        // starts. They are only restored after a time-in-past error.
        val lastSelectedProduct = selectedProduct
        productsJobGuardCancelLast.launch {
            when (val productsResult = createRunQueryProductsWithRetry()) {
                is AppResult.Error -> {
                    if (productsResult.errorType.isErrorConfiguration(ErrorConfiguration.TIME_IN_PAST_NOT_ALLOWED)) {
                        // A pickup time in the past is cleared, the earlier offers and product are
                        // put back, and the error is still broadcast below.
                        pickupTime = null
                        productOffers = lastProductOffers
                        selectedProduct = lastSelectedProduct
                    }
                    // Every error type is broadcast, including the time-in-past case.
                    productQueryErrorSignal.broadcast(productsResult.cause)
                }
                is AppResult.Success -> {}
            }
        }
    }

    private suspend fun createRunQueryProductsWithRetry(): AppResult<ProductOffers> {
        // Each retry runs queryProducts again from the start, so observers see the cleared state
        // again before every attempt.
        val retryProductOffers = RetryOnErrorEvaluator(delayOnErrorMs = BookingConstants.Network.retryOnErrorDelayProducts)
        val productOffersResult = retryProductOffers.executeAppResultWithRetries {
            queryProducts()
        }
        return productOffersResult
    }

    private suspend fun queryProducts(): AppResult<ProductOffers> {
        // Offers and the selection are cleared and broadcast at once, so observers stop showing
        // prices from the previous request while this one runs.
        isProductsRequested = true
        productOffers = null
        selectedProduct = null
        builderProductUpdates.broadcast(this)

        // The timer is reset now and started only after success, so the offers' age is measured
        // from when they arrived.
        productsTimestamp.reset()
        val request = ProductRequest(
            bookLater = bookingType == BookingBuildFlowType.Later,
            central = central.id,
            time = pickupTime?.let { DateAppDtoMapper.toDto(it) },
            fromAddress = pickupAddress.let { AddressAppDtoMapper.toDto(it) },
            toAddress = deliveryAddress?.let { AddressAppDtoMapper.toDto(it) },
            taxifixBusiness = taxifixBusinessAccount?.let { TaxifixBusinessForBooking(it.organisationName, it.groupId, it.groupName, it.employeeId) },
            profileDataToken = profileDataToken
        )
        val productOffersSafe: AppResult<ProductOffers> = withContext(Dispatchers.IO) {
            val productsResult = bookingServer.product(request)
            productsResult.continueOnlyIfActiveCoroutine()
            when (productsResult) {
                is AppResult.Success -> {
                    val productNonNull = productsResult.value
                    // Products that fail isValid are dropped here, and toModel can drop more.
                    val supportedProducts = productNonNull.products.filter { it.isValid(appLog) }
                    val productReceived = productNonNull.toModel(supportedProducts)
                    // An empty list after mapping has two cases. If valid products arrived that
                    // this app could not map, the deprecated error is returned; if none passed
                    // validation, an internal no-products error is returned. Example: 3 products
                    // arrive, 2 pass isValid and toModel keeps 0, so the deprecated error is
                    // returned.
                    if (productReceived.products.isEmpty()) {
                        if (supportedProducts.isNotEmpty()) {
                            val fixAppError = AppLogReportException("None of the products received from server are parsable by this app, we show please update dialog")
                            appLog.info(LogTag.ApiError, fixAppError)
                            AppResult.createErrorAppInternal(AppInternalDeprecatedErrorException())
                        } else {
                            val error = AppLogReportException("No products received from server")
                            appLog.error(LogTag.ApiError, error)
                            AppResult.createErrorAppInternal(AppInternalErrorException("No products on central"))
                        }
                    } else {
                        ProductOffers(
                            paymentOptions = productReceived.paymentOptions,
                            seconds = productReceived.seconds,
                            meters = productReceived.meters,
                            polyline = productReceived.polyline,
                            products = productReceived.products,
                            preBookMinimumTimeMinutes = productReceived.preBookMinimumTimeMinutes,
                        ).toAppResult()
                    }
                }
                is AppResult.Error -> AppResult.Error(productsResult.errorType, productsResult.cause)
            }
        }
        val productsResult: AppResult<ProductOffers> = when (productOffersSafe) {
            is AppResult.Success -> {
                val nonNullProducts = productOffersSafe.value
                // Offers without any payment option cannot be booked, so they become an error that
                // is logged with the central.
                if (nonNullProducts.paymentOptions.isEmpty()) {
                    val errorAppInternal = AppInternalErrorException("No payments-options on central")
                    appLog.error(LogTag.BookingBuilder, errorAppInternal.userMessage) {
                        withCentral(central)
                    }
                    AppResult.createErrorAppInternal(errorAppInternal)
                } else {
                    nonNullProducts.toAppResult()
                }
            }
            is AppResult.Error -> AppResult.Error(productOffersSafe.errorType, productOffersSafe.cause)
        }

        // Select the first default product
        if (productsResult is AppResult.Success) {
            val productOffersFinal = productsResult.value
            productOffers = productOffersFinal
            // At least one product must be flagged as default; first throws NoSuchElementException
            // otherwise.
            val defaultProduct = productOffersFinal.products.first(Product::isDefault)
            // Select previous selected product if the current center has a product id equal to the previously user selected product
            val lastSelectedProduct =
                lastSelectedProductId?.run { productOffersFinal.products.find { this == it.id } }
                    ?: defaultProduct

            selectedProduct = lastSelectedProduct
            selectPaymentForCurrentProductBasedOnLastUsed(lastSelectedProduct, productOffersFinal)

            // The timer is only started here, after a successful load.
            productsTimestamp.startTimer()
            builderProductUpdates.broadcast(this)
        }

        return productsResult
    }

    /**
     * Depends on [selectedProduct] and [productOffers] being filled.
     */
    private fun selectPaymentForCurrentProductBasedOnLastUsed(
        selectedProduct: Product,
        productOffers: ProductOffers,
    ) {
        val paymentOptions = productOffers.paymentOptions
        val businessForBooking = taxifixBusinessAccount

        // The user's last choice is kept only if its payment type is among the options filtered
        // for this product and business account; otherwise the default selector picks one. With no
        // user choice yet, the default selector always decides.
        val userPreviousSelectedPaymentIfStillAvailable = lastUserSelectedPayment?.takeIf { lastPayment: SelectedPayment ->
            val availablePaymentOptionsForSelectedProduct = filterAvailablePaymentOptions(selectedProduct, paymentOptions)
            lastPayment.paymentType in availablePaymentOptionsForSelectedProduct.map { it }
        }
        // The default selector receives the selectedProduct property, not the parameter. Both
        // callers assign the property to the same product first, which is the precondition the
        // KDoc states.
        this.selectedPayment = userPreviousSelectedPaymentIfStillAvailable ?: defaultPaymentSelector.getDefaultPaymentDetails(
            selectProduct = this.selectedProduct,
            paymentOptions = paymentOptions,
            businessAccount = businessForBooking
        )
        logSelectedPayment(LogSubTagBookingBuilder.Product, selectedProduct, "selectPaymentForCurrentProductBasedOnLastUsed: ")
    }

    private fun logSelectedPayment(type: LogSubTagBookingBuilder, selectedProduct: Product, title: String) {
        // Writes the full payment state as trace text and repeats the key values as separate
        // extras.
        appLog.trace(
            type,
            """$title
                        |SelectedPayment: $selectedPayment
                        |selectedProduct=${selectedProduct.id}
                        |lastUserSelectedPayment: $lastUserSelectedPayment
                        |All paymentOptions: ${productOffers?.paymentOptions}
                        |${taxifixBusinessAccount.let { if (it != null) "\naccount: $it" else "" }}
                    """.trimMargin()
        ) {
            withExtra1(selectedPayment.toString())
            withExtra2(selectedProduct.id)
            withExtra3(lastUserSelectedPayment?.toString())
            withExtra4(productOffers?.paymentOptions.toString())
        }
    }

    private fun filterAvailablePaymentOptions(
        selectedProduct: Product,
        paymentOptions: List<PaymentType>,
    ): List<PaymentType> {
        return paymentSelectorFilter.filterAvailablePaymentOptions(
            selectedProduct = selectedProduct,
            paymentOptions = paymentOptions,
            taxifixBusinessAccount = taxifixBusinessAccount,
        )
    }

    /**
     * The order id is created for the currently selected payment type and the user's phone number
     * with country code, on the IO dispatcher.
     */
    override suspend fun createPaymentOrderId(userInfo: UserInfo): PaymentCreatePspOrderIdResponse {
        val request = PaymentCreatePspOrderIdRequest.createForV6App(
            central.id,
            selectedPayment.paymentType.paymentTypeDto,
            userPhone = userInfo.phone.phoneWithCountryCode
        )
        return withContext(Dispatchers.IO) {
            paymentServer.createPaymentOrderId(request)
        }
    }

    suspend fun debugCreateMultipleExtraBookingsForTest(userInfo: UserInfo, paymentTransactionData: PaymentTransactionData) {
        // Throws outside debug builds. Otherwise it books nine times and queries products after
        // each booking, so each following booking uses newly queried offers.
        if (!DEBUG.ENABLED) throw IllegalStateException("This shouldn't have been called in non-debug")
        repeat(9) {
            createBooking(userInfo, paymentTransactionData)
            queryProducts()
        }
    }

    override suspend fun createBooking(userInfo: UserInfo, paymentTransactionData: PaymentTransactionData?): TripStateInfo {
        // Expected to be called on the UI thread; the server call itself is moved to the IO
        // dispatcher below.
        AssertThread.ui()
        saveAddressesInRecent()
        analyticsBookingService.sendFirebaseEvent("begin_checkout")

        val bookingQueueToken = bookingQueueNumber?.bookingQueueToken
        // Loaded offers and a selected product are required, and each missing one throws
        // IllegalStateException; the queue token may be null.
        val productOfferNonNull = productOffers ?: throw IllegalStateException("No productOffers")
        val selectedProductNonNull = selectedProduct ?: throw IllegalStateException("No product")

        val paymentDetailsMapper = BuilderModelToDtoMapper()
        // All inputs are copied into locals before the retries, so changes to the builder during
        // the retry loop do not alter the request being retried.
        val from = pickupAddress
        val to = deliveryAddress
        val date = pickupTime
        val comment = pickupComment
        val payment = selectedPayment
        // The reference is only sent for business or taxi card payments.
        val reference = if (selectedPayment.isBusinessOrTaxiCard()) this.reference else null
        val campaignCode = this.campaignCode?.code
        val productExtras = selectedProductExtras
        val centrals = central
        val paymentCreditCardDetails = paymentDetailsMapper.mapToPaymentDetails(
            payment,
            paymentTransactionData,
        )
        val serverInfo = central.serverInfo

        // Stores the payment type and card for later sessions, except for business-account
        // payments.
        if (payment.paymentType != PaymentType.TaxifixBusiness) {
            appSettingsManager.updatePaymentType(payment.paymentType, payment.getOptionalCard()?.id)
        }
        val profileUUID = profileUuid

        val productRequest = ProductBookingV2Request(
            queueToken = bookingQueueToken,
            deviceToken = cloudTokenService.cloudToken,
            bookingToken = selectedProductNonNull.token,
            userDetails = userInfo.mapUserDetailsDto(profileUUID),
            paymentDetails = paymentCreditCardDetails,
            pickupComment = comment,
            extras = productExtras?.toDto(),
            reference = reference,
            campaignCode = campaignCode,
        )
        // Pre-booking is decided by whether a pickup time is set, not by bookingType.
        val isPrebooking = date != null
        // Allows up to 20 retries within bookingMaxRetryDuration, each after the booking error
        // delay.
        val retryBooking = RetryOnErrorEvaluator(
            maxRetries = 20,
            duration = BookingConstants.Network.bookingMaxRetryDuration,
            delayOnErrorMs = BookingConstants.Network.retryOnErrorDelayBooking
        )
        val tripStateResult = retryBooking.executeAppResultWithRetries {
            val bookingResult = withContext(Dispatchers.IO) {
                createBookingResult(
                    bookingRequest = productRequest,
                    server = serverInfo,
                    isPreBooking = isPrebooking,
                    pickupAddress = from,
                    destinationAddress = to,
                    product = selectedProductNonNull,
                    pickupTime = date,
                    selectedPayment = payment,
                    paymentTransactionData = paymentTransactionData,
                    productOffers = productOfferNonNull,
                    selectedProductExtras = productExtras,
                    central = centrals,
                )
            }
            when (bookingResult) {
                is AppResult.Success -> {
                    val tripStateInfo = bookingResult.value
                    // Analytics events are only sent for a successful booking.
                    if (isDeepLinkTierBooking) analyticsBookingService.sendFirebaseEvent("BookWithTier")
                    if (taxifixBusinessAccount != null) {
                        analyticsBookingService.sendFirebaseEvent("BookWithBusiness")
                        if (payment.paymentType is PaymentType.TaxifixBusiness) analyticsBookingService.sendFirebaseEvent("BookWithBusinessCredit")
                    }
                    val price: ProductPrice? = selectedProductNonNull.price
                    // The purchase event carries amount and currency only when the product had a
                    // price.
                    if (price != null) {
                        analyticsBookingService.sendEventWithNewUser(
                            "purchase",
                            AnalyticsConst.Params.amount(price.amount),
                            AnalyticsConst.Params.currency(price.currency),
                            AnalyticsConst.Params.prebook(isPrebooking),
                            AnalyticsConst.Params.paymentType(payment.paymentType)
                        )
                    } else {
                        analyticsBookingService.sendEventWithNewUser(
                            "purchase",
                            AnalyticsConst.Params.prebook(isPrebooking),
                            AnalyticsConst.Params.paymentType(payment.paymentType)
                        )
                    }

                    // Each successful booking is registered through addTrip before the result
                    // leaves the retry block.
                    addTrip(profileUUID, tripStateInfo)
                    AppResult.Success(tripStateInfo)
                }
                is AppResult.Error -> AppResult.Error(bookingResult.errorType, bookingResult.cause)
            }
        }

        return when (tripStateResult) {
            is AppResult.Success -> tripStateResult.value
            is AppResult.Error -> {
                // An expired product token triggers a fresh product query. A new booking is made
                // only if the newly selected product has the same type, price and passenger limit;
                // otherwise the original error is thrown.
                if (tripStateResult.isErrorConfiguration(ErrorConfiguration.PRODUCT_TOKEN_TOO_OLD)) {
                    queryProducts()
                    // Only redo booking if the products match
                    if (selectedProduct?.type == selectedProductNonNull.type
                        && selectedProduct?.price == selectedProductNonNull.price
                        && selectedProduct?.maxPassengers == selectedProductNonNull.maxPassengers
                    ) {
                        // The recursive call reads selectedProduct again, so the new request
                        // carries the refreshed product token.
                        return createBooking(userInfo, paymentTransactionData)
                    }
                }
                tripStateResult.getOrThrow()
            }
        }
    }

    /**
     * With a profile uuid the trip goes to activeTripManager. Without one, check throws unless
     * this is an internal test build, where the trip is stored as a legacy booking through
     * ProfileManagerExtended.
     */
    private fun addTrip(profileUUID: String?, tripStateInfo: TripStateInfo) {
        appLog.debug(LogTag.BookingBuilder, "Created Booking: ${app.ksonStorage.encodeToString(TripStateInfo.serializer(), tripStateInfo)}")

        if (profileUUID != null) {
            activeTripManager.addTrip(tripStateInfo)
        } else {
            DEBUG.toast("Added Legacy trip, restart app to upload")
            check(appVersionInfo.isInternalTest) { "Not test app but still no UUID when creating booking" }
            (profileManager as ProfileManagerExtended).addLegacyBookingForDebug(tripStateInfo.toLegacyV6NonProfileModel())
            toastManager.toast("Booking added as legacy booking, restart app to test import")
        }
    }

    private fun saveAddressesInRecent() {
        // Only the pickup address is added to recent addresses.
        savedAddressManager.addRecent(pickupAddress)
    }

    /**
     * tripUser is the profile uuid, or null for legacy bookings; the phone is split into its
     * country code and national number.
     */
    private fun UserInfo.mapUserDetailsDto(tripUser: String?): UserDetailsDto {
        return UserDetailsDto(
            tripUser,
            name = name,
            email = email,
            countryCode = phone.countryCode,
            phoneNumberNational = phone.phoneNumberShort
        )
    }

    /*------------------------------------- Ride sharing start -----------------------------------------*/

    override suspend fun queryFlightPlans(): List<FlightPlan> {
        // Requires a selected ride-sharing product and a pickup time, and each missing one throws
        // IllegalStateException.
        val selectedProductAsRideSharing = selectedProduct?.rideSharing ?: throw IllegalStateException("Missing Product or not ridesharing product")
        val pickupDateNonNull = pickupTime ?: throw IllegalStateException("Missing date")

        // The airport code comes from the product's favorite place, and arrival is true exactly
        // when the product's travel category is LEAVING.
        val request = FlightPlanRequest(
            airportCode = selectedProductAsRideSharing.favoritePlaceCode,
            arrival = selectedProductAsRideSharing.travelCategory == TravelCategory.LEAVING,
            dateApp = DateAppDtoMapper.toDto(pickupDateNonNull),
        )
        val flightPlansSafe = withContext(Dispatchers.IO) {
            ridesharingServer.getFlightPlans(request).flightPlans.map { with(RidesharingDtoToModelMapper) { it.toModel() } }
        }
        // The plans are stored for later use but not broadcast.
        flightPlans = flightPlansSafe
        return flightPlansSafe
    }

    override suspend fun queryRidesharingInfoOffer(): RideSharingOffering {
        val selectedProductNonNull = selectedProduct ?: throw IllegalStateException("Missing Product")
        val selectedPlaneNonNull = selectedFlight ?: throw IllegalStateException("Missing Flight")

        val rideSharingTimeInfoRequest = RsrTokenInfoRequest(
            token = selectedProductNonNull.token,
            flightIdentifier = selectedPlaneNonNull.flightId,
            flightTime = DateAppDtoMapper.toDto(selectedPlaneNonNull.scheduled),
        )
        // On success the offering is stored and broadcast before it is returned.
        try {
            return withContext(Dispatchers.IO) {
                ridesharingServer.getRideSharingTimeInfo(rideSharingTimeInfoRequest).toModel()
            }.also {
                rideSharingOffering = it
                builderRideSharingInfoUpdates.broadcast(it)
            }
        } catch (ex: Exception) {
            // Only an expired product token is recovered; every other exception propagates.
            if (ex.errorConfiguration != ErrorConfiguration.PRODUCT_TOKEN_TOO_OLD) throw ex

            queryProducts() // Refresh the product offers
            // The retry reads selectedProduct again, which queryProducts has just reselected from
            // the refreshed offers.
            return queryRidesharingInfoOffer()
        }
    }

    override suspend fun createRidesharing(
        userInfo: UserInfo,
    ): TripStateInfo {
        // The flag is set before any validation, so it stays true even if the booking below fails.
        appSettingsManager.hasBookedRidesharing = true
        saveAddressesInRecent()
        val productOffersNonNull = productOffers ?: throw IllegalStateException("No productOffers")
        val selectedProductNonNull = selectedProduct ?: throw IllegalStateException("Missing Product")
        val selectedProductNonNullAsRideSharing = selectedProductNonNull.rideSharing ?: throw IllegalStateException("Missing Product.ridesharing")
        val selectedFlightNonNull = selectedFlight ?: throw IllegalStateException("Missing Flight")
        // Offers, product, its ride-sharing part, flight and offering must all be present; each
        // missing one throws IllegalStateException.
        val selectedRideShareInfoOffering = rideSharingOffering ?: throw IllegalStateException("Missing rsrInfo")

        val profileUUID = profileUuid
        // One passenger is fixed both in this request and in the trip built below.
        val request = CreateRideSharingTokenRequest(
            infoToken = selectedRideShareInfoOffering.infoToken,
            deviceToken = cloudTokenService.cloudToken,
            userDetails = userInfo.mapUserDetailsDto(profileUUID),
            passengerCount = 1
        )
        val serverInfo = central.serverInfo
        // Allows up to 3 retries with the booking error delay.
        val retrier = RetryOnErrorEvaluator(3, BookingConstants.Network.retryOnErrorDelayBooking)

        return try {
            retrier.executeWithRetries {
                val trip: TripStateInfo = withContext(Dispatchers.IO) {
                    createRidesharingTrip(
                        ridesharingRequest = request,
                        server = serverInfo,
                        selectedProduct = selectedProductNonNull,
                        rideSharingOffering = selectedRideShareInfoOffering,
                        productOffers = productOffersNonNull,
                        flightPlan = selectedFlightNonNull,
                        rideSharingProduct = selectedProductNonNullAsRideSharing,
                        passengerCount = 1
                    )
                }
                addTrip(profileUUID, trip)
                trip
            }
        } catch (ex: Exception) {
            // Only an expired offering token is recovered: a new offering is fetched, and the
            // booking is retried only if the price is unchanged. A changed price rethrows the
            // original error.
            if (ex.errorConfiguration != ErrorConfiguration.RSR_TOKEN_TOO_OLD) throw ex
            val rsrOffering = queryRidesharingInfoOffer()
            if (rsrOffering.price != selectedRideShareInfoOffering.price) throw ex
            // The retry reads rideSharingOffering again, which queryRidesharingInfoOffer has just
            // replaced.
            createRidesharing(userInfo = userInfo)
        }
    }

    companion object {
        /**
         * Initialized once with the companion and used to guard the verbose Log calls.
         */
        val doLog = DEBUG.LOG
    }
}
