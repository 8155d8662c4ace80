/*
 * Holds the screen, event and parameter names sent to analytics, and builds event names by adding
 * underscore labels to enum constant names. The Params factories wrap one value in a
 * FireBaseParameter and turn numbers, booleans and enums into strings. Every enum toEvent goes
 * through the private bookingType helpers, which choose "_Later", "_Now" or "_Civic". Some also
 * add destinationType or a trip-state label after it. So a name such as
 * "ProductSelect_Later_WithDest" is always the constant name, then the booking-type label, then
 * any extra label, in that order.
 */
package dk.pelvezo.androidbooking.service.analytics.model

import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildFlowType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentType
import dk.pelvezo.androidbooking.model.trip.TripState

object AnalyticsConst {

    /** One named parameter of an analytics event. */
    data class FireBaseParameter(val name: String, val value: String)

    object Screen {
        const val SIGN_OUT = "SignOut"
        const val SHOW_PROFILE = "Profile"

        const val DRIVE_HISTORY = "DriveHistory"
        const val DRIVE_PRE_BOOKED = "PreBookings"
        const val SHOW_PAYMENT_CARDS = "PaymentCards"
    }

    object Params {
        /**
         * The currency string is stored unchanged under the name "currency".
         */
        fun currency(currency:String):FireBaseParameter {
            return FireBaseParameter(name = "currency", value = currency)
        }
        /**
         * Stored under the name "value" as a decimal string, so 250 becomes "250".
         */
        fun amount(amount:Int):FireBaseParameter {
            return FireBaseParameter(name = "value", value = amount.toString())
        }
        fun prebook(isPreBooking:Boolean):FireBaseParameter {
            // Maps true to "Prebook" and false to "HereAndNow", under the name "Prebook".
            return FireBaseParameter(name = "Prebook", value = if (isPreBooking) "Prebook" else "HereAndNow")
        }
        fun paymentType(paymentType:PaymentType):FireBaseParameter {
            // The when has no else branch, so it must cover every PaymentType, and a new
            // PaymentType needs a mapping here before this compiles.
            return FireBaseParameter(name = "PaymentType", value = when (paymentType) {
                PaymentType.PayInCar -> "PayInCab"
                PaymentType.Vipps -> "VIPPS"
                PaymentType.Netaxept -> "Netaxept"
                PaymentType.TaxifixBusiness -> "TaxifixBusiness"
                PaymentType.TaxifixBusinessCard -> "TaxiCard"
            })
        }

        /**
         * The seconds count is sent as its decimal string, for example 17 becomes "17".
         */
        fun driveUserCancelDurationSinceBooking(timeSinceBookingSec: Long): FireBaseParameter {
            return FireBaseParameter(name = "TimeSinceBookingInSeconds", value = timeSinceBookingSec.toString())
        }

        object BookingFinishType {
            private const val NAME = "FinishMethod"
            val STOP_TRACKING = FireBaseParameter(name = NAME, value = "STOP_TRACKING")
        }

        object ErrorCode {
            fun get(errorCode:String?):FireBaseParameter {
                // A null errorCode is reported as "Communication error" rather than left empty.
                return FireBaseParameter(name = "ErrorCode", value = errorCode ?: "Communication error")
            }
        }
        object ResponseCode {
            fun get(responseCode:Int):FireBaseParameter {
                // Concatenating with an empty string gives the decimal form, so 404 becomes "404".
                return FireBaseParameter(name = "ResponseCode", value = "" + responseCode)
            }
        }

        /**
         * YES and NO share the name "Success" and differ only in value.
         */
        object Success {
            private const val NAME = "Success"
            val YES = FireBaseParameter(name = NAME, value = "YES")
            val NO = FireBaseParameter(name = NAME, value = "NO")
        }
    }

    object Event {
        const val AccessibilityTalkBack = "AccessibilityTalkBack"

        const val CALL_CENTRAL = "CallCentral"
        const val MAKE_BOOKING = "MakeBooking"
        const val CANCEL_BOOKING = "CancelBooking"
        const val TaxifixCivicAssociated = "TaxifixCivicAssociated"
        const val TaxifixBusinessAssociated = "TaxifixBusinessAssociated"
        const val BookWithTier = "BookWithTier"
        const val BookWithBusiness = "BookWithBusiness"
        const val BookWithBusinessCredit = "BookWithBusinessCredit"
        const val DeleteProfile = "DeleteProfile"

        // Firebase Standard events
        const val LOGIN = "login"
        const val SIGN_UP = "sign_up"
        const val MAKE_BOOKING_FIREBASE_PURCHASE = "purchase"
        const val LOGOUT = "logout"
        const val LOGOUT_DUE_TO_ERROR = "logout_due_to_error"
        const val BOOKING_FINISHED = "BookingFinished"
        const val ACCOUNT_CREATED = "AccountCreated"
        const val ACCOUNT_TRANSFERRED = "AccountTransferred"
    }

    /**
     * Each label begins with an underscore so it can be joined directly after an event name.
     */
    const val labelNewUser = "_NewUser"
    const val labelNoDestination = "_NoDest"
    const val labelWithDestination = "_WithDest"
    const val labelLater = "_Later"
    private const val labelNow = "_Now"
    private const val labelCivic = "_Civic"

    private fun destinationType(hasDestination:Boolean):String {
        return if (hasDestination) AnalyticsConst.labelWithDestination else AnalyticsConst.labelNoDestination
    }

    private fun bookingType(bookingBuildFlowType:BookingBuildFlowType):String {
        // Only BookingBuildFlowType.Later gives "_Later"; every other flow type gives "_Now".
        return if (bookingBuildFlowType == BookingBuildFlowType.Later) AnalyticsConst.labelLater else AnalyticsConst.labelNow
    }
    private fun bookingType(isPreBooking:Boolean, isCivic:Boolean):String {
        // isCivic is checked first, so a civic trip gets "_Civic" even when isPreBooking is true.
        return when {
            isCivic -> AnalyticsConst.labelCivic
            isPreBooking -> AnalyticsConst.labelLater
            else -> AnalyticsConst.labelNow
        }
    }

    /**
     * Returns an empty string for existing users, so callers can always append the result.
     */
    fun newUser(isNewUser:Boolean = false):String {
        return if (isNewUser) AnalyticsConst.labelNewUser else  ""
    }

    /**
     * includeDestinationPostfix decides whether toEvent adds "_WithDest" or "_NoDest". Each
     * constant sets it explicitly.
     */
    enum class BookingFlowEventType(private val includeDestinationPostfix:Boolean = false) {
        Book(false),
        ProductViewExpand(true),
        ProductSelect(true),
        CallCentral(true),
        DestinationSkipped(false),
        DestinationSelect(false),
        TimeSelect(true),
        PaymentClickIniAd(false),
        PaymentViewOpen(false),
        PaymentSelect(false),
        ExtrasSelect(false),
        PhoneValidStarted(true),
        PhoneValidSuccess(true),
        BookingCreate(true),

        RideShareSelect(false),
        RideShareFlightPlanSelect(false),
        RideShareCreate(false),
        ;
        /**
         * When the flag is false, hasDestination is ignored: Book with Later gives "Book_Later".
         * TimeSelect with a flow type other than Later and no destination gives
         * "TimeSelect_Now_NoDest".
         */
        fun toEvent(flowType:BookingBuildFlowType, hasDestination:Boolean = false):String {
            return if (!includeDestinationPostfix) "$this${bookingType(flowType)}"
            else "$this${bookingType(flowType)}${destinationType(hasDestination)}"
        }
        /**
         * Always leaves out the destination label, whatever the constant's flag says.
         */
        fun toEventExcludeDestination(flowType:BookingBuildFlowType):String = "$this${bookingType(flowType)}"
    }

    /**
     * Threshold in seconds for cancelToEvent. Durations up to and including it keep their exact
     * value in the event name.
     */
    const val driveCancelledMaxDurationForEvent = 30

    /**
     * toEvent here uses the civic-aware bookingType, so a civic trip gives for example
     * "DriveCompleteAndPaid_Civic".
     */
    enum class DriveEndEventType {
        DriveCancelByUser
        ,
        DriveDeleteByCentral,
        DriveCustomerNotFound,

        DriveCompleteAndPaid;

        fun toEvent(isPreBooking:Boolean, isCivic:Boolean):String {
            return "$this${bookingType(isPreBooking, isCivic)}"
        }

        companion object {
            /**
             * isCivic is passed as false, so the label is only "_Later" or "_Now". A duration of
             * 30 gives "…_AfterLt30Sec", and 31 or more gives "…_AfterGt30Sec".
             */
            fun cancelToEvent(isPreBooking:Boolean, duration:Int): String {
                // e.g. "DriveCancelByUser_Later_AfterLt12Sec" or "DriveCancelByUser_Later_AfterGt30Sec"

                val cancelText = DriveCancelByUser.toEvent(isPreBooking, false)

                return if (duration <= driveCancelledMaxDurationForEvent) {
                    "${cancelText}_AfterLt${duration}Sec"
                } else {
                    "${cancelText}_AfterGt${driveCancelledMaxDurationForEvent}Sec"
                }
            }
        }
    }

    enum class DriveTrackingViewRateEmail {
        TrackingViewEmailReceipt,
        TrackingViewRate
        ;
        /**
         * Never civic, so the label is "_Later" or "_Now", for example "TrackingViewRate_Now".
         */
        fun toEvent(isPreBooking:Boolean):String= "$this${bookingType(isPreBooking, false)}"
    }

    enum class DriveTrackingView {
        TrackingView
        ;
        companion object {
            // Returns null for trip states that are not tracked
            fun tripStateName(tripState: TripState): String? {
                return when(tripState) {
                    TripState.BOOKING_WAITING -> "_SearchingForCar"     // (No car)
                    TripState.BOOKING_ASSIGNED -> "_CarAssigned"        // Car assigned,
                    TripState.BOOKING_CAR_EN_ROUTE -> "_CarEnRoute"     // Car en route,
                    TripState.BOOKING_CAR_ARRIVED -> "_CarArrived"      // Car arrived,
                    TripState.BOOKING_TRIP_STARTED -> "_TripStarted"    // Trip started,
                    TripState.BOOKING_CAR_ARRIVED_AT_DESTINATION -> "_CarArrAtDest"
                    TripState.BOOKING_PAID -> "_TripFinished"
                    else -> null
                }
            }
        }

        /**
         * Call this before toEvent: for an untracked state the name is null, and the string
         * template would put the text "null" into the event.
         */
        fun hasEvent(tripState:TripState):Boolean= tripStateName(tripState) != null
        /**
         * For example, a pre-booked, non-civic trip in BOOKING_CAR_EN_ROUTE gives
         * "TrackingView_Later_CarEnRoute".
         */
        fun toEvent(isPreBooking:Boolean, isCivic:Boolean, tripState:TripState):String= "$this${bookingType(isPreBooking, isCivic)}${tripStateName(tripState)}"
    }
    enum class PreBookingFlowEventType {
        DynamicLinkOpenBooking,
        CentralViewUserClickOpen,
        CentralViewAutoOpen,
        CentralSelect,
        PickupSelectViaAddressSelector
    }
}
