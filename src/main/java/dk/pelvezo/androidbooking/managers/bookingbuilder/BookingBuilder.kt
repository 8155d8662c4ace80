/*
 * Declares the contract for a builder that assembles one booking: read-only properties expose the
 * current state, such as central, addresses, product, extras, flight, payment, campaign code and
 * queue token, while the update methods change that state. Suspend methods return results from
 * queries and from creating payment orders, bookings and ride-sharing trips. Three FlowPublisher
 * properties push builder and ride-sharing changes to observers, and a fourth pushes product-query
 * errors. The interface pairs startProductQuery with stopProductQuery and lockProducts with
 * unlockProducts.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder

import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildFlowType
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.bookingQueue.model.QueueNumberState
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.FlightPlan
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentTransactionData
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductExtra
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductExtraRule
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductOffers
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.RideSharingOffering
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedProductExtras
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCode
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCodeWithDiscount
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.publisher.FlowPublisher
import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import dk.pelvezo.androidbooking.model.DateApp
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.server.booking.apimodel.payment.PaymentCreatePspOrderIdResponse

/**
 * Common interface for the booking builders used in the booking flow.
 */
interface BookingBuilder {

    val central: RoutingCentralInfo

    val bookingType: BookingBuildFlowType

    val pickupAddress: TripBookingAddress

    val deliveryAddress: TripBookingAddress?

    val productQueryErrorSignal: FlowPublisher<Throwable>

    /**
     * Emits the builder itself rather than a separate payload, so an observer reads the current
     * state straight from the emitted value.
     */
    val builderUpdates: FlowPublisher<BookingBuilder>

    val builderProductUpdates: FlowPublisher<BookingBuilder>

    /**
     * Carries the same RideSharingOffering type that rideSharingOffering holds and
     * queryRidesharingInfoOffer returns.
     */
    val builderRideSharingInfoUpdates: FlowPublisher<RideSharingOffering>

    val selectedProduct: Product?

    val isProductMissingFromCentral: Boolean

    val pickupTime: DateApp?

    val pickupComment: String?

    val productOffers: ProductOffers?

    val reference: String?

    val taxifixBusinessAccount: TaxifixBusinessForBookingFlow?

    val campaignCode: CampaignCode?

    val selectedProductExtras: SelectedProductExtras?

    val selectedFlight: FlightPlan?

    val selectedPayment: SelectedPayment?

    val isBookingTimeInThePast: Boolean

    val paymentOptionsForSelectedProduct: List<PaymentType>

    /**
     * Typed to the Ready state of QueueNumberState only, which is the state
     * updateBookingQueueToken accepts.
     */
    val bookingQueueNumber: QueueNumberState.Ready?

    val productsLockedForBooking: Boolean

    val isReady: Boolean

    val rideSharingOffering: RideSharingOffering?

    val flightPlans: List<FlightPlan>

    val taxifixBusinessFavoriteAddresses: List<TripBookingAddress>

    suspend fun queryRidesharingInfoOffer(): RideSharingOffering

    fun startProductQuery()

    fun updatePickupDate(pickupTime: DateApp)

    fun updatePickupComment(pickupComment: String?)

    fun updateDeliveryAddress(deliveryAddress: TripBookingAddress?)

    fun checkQueryProducts(): Unit

    fun updateReference(reference: String?)

    fun updateTaxifixBusinessAccount(account: TaxifixBusinessForBookingFlow?)

    fun updateCampaignCodeWithoutRemoteCheck(code: String?)

    fun removeCurrentCampaignCode()

    /**
     * Unlike updateCampaignCodeWithoutRemoteCheck, which takes a nullable String, this takes a
     * non-null code together with the user's Profile and returns an AppResult wrapping
     * CampaignCodeWithDiscount.
     */
    suspend fun applyCampaignCodeWithRemoteCheckValidity(
        code: String,
        profile: Profile,
    ): AppResult<CampaignCodeWithDiscount>

    fun stopProductQuery()

    /**
     * The callback receives one set of ProductExtra and one set of ProductExtraRule, so the caller
     * gets both the extras and the rules involved.
     */
    fun updateSelectedProduct(
        product: Product,
        onSelectedExtrasViolation: (Set<ProductExtra>, Set<ProductExtraRule>) -> Unit
    )

    fun updateSelectedProductExtras(selectedProductExtras: SelectedProductExtras)

    suspend fun queryFlightPlans(): List<FlightPlan>

    fun updateFlightPlan(flightPlan: FlightPlan)

    fun updateSelectedPayment(selectedPayment: SelectedPayment)

    /**
     * Yields a PaymentCreatePspOrderIdResponse for the given user, separate from createBooking,
     * which takes the payment data afterwards.
     */
    suspend fun createPaymentOrderId(
        userInfo: UserInfo,
    ): PaymentCreatePspOrderIdResponse

    /**
     * paymentTransactionData is nullable, so the signature allows a booking to be created without
     * payment transaction data.
     */
    suspend fun createBooking(
        userInfo: UserInfo,
        paymentTransactionData: PaymentTransactionData?,
    ): TripStateInfo

    /**
     * Takes only UserInfo and no payment data, unlike createBooking, though both return
     * TripStateInfo.
     */
    suspend fun createRidesharing(userInfo: UserInfo): TripStateInfo

    fun updateBookingQueueToken(queueResponse: QueueNumberState.Ready)

    /**
     * Takes no argument, unlike updateBookingQueueToken, which needs a Ready queue state.
     */
    fun updateOnSkipBookingQueueToken()

    fun updateProductOfferIfTooOldAndBookingNotInProgress(): Boolean

    /**
     * Returns a Boolean result, as updateProductOfferIfTooOldAndBookingNotInProgress does, while
     * unlockProducts returns nothing.
     */
    fun lockProducts(): Boolean

    fun unlockProducts()

    /**
     * Total price of the booking being built.
     */
    fun totalPrice(): BookingPriceInfo?
}
