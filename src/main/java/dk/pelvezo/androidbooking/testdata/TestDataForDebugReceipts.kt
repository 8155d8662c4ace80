package dk.pelvezo.androidbooking.testdata

import android.text.format.DateUtils
import android.util.Log
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagDevelopment
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.application.injection.ActRootLegacyComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.configuration.ServerConstants
import dk.pelvezo.androidbooking.configuration.toTripServer
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductType
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripManager
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.messagedialog.NewMessageDialog
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.trip.PaymentProviderType
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.model.trip.TripBookingInfo
import dk.pelvezo.androidbooking.model.trip.TripBookingProduct
import dk.pelvezo.androidbooking.model.trip.TripCentralInfo
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripPrePaymentCardInfo
import dk.pelvezo.androidbooking.model.trip.TripPrePaymentInfo
import dk.pelvezo.androidbooking.model.trip.TripPrice
import dk.pelvezo.androidbooking.model.trip.TripPriceType
import dk.pelvezo.androidbooking.model.trip.TripReceipt
import dk.pelvezo.androidbooking.model.trip.TripState
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripType
import dk.pelvezo.androidbooking.model.trip.TripVehicleInfo
import dk.pelvezo.androidbooking.util.LazyMutable
import dk.pelvezo.util.StringUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds fake receipts as internal models and stores them as finished trips.
 * Development debug only.
 */

class TestDataForDebugReceipts(
        private val app: ActRootComponent,
        private val profileManager: ProfileManager = app.profileManager,
        private val finishedTripManager: FinishedTripManager = app.finishedTripManager,
        private val debug: DebugConfig = app.debugConfig,
        private val appVersionInfo: AppVersionInfo = app.appVersionInfo,
        private val appLog: AppLog = app.appLog,
        private val appLegacy: ActRootLegacyComponent = app as ActRootLegacyComponent
) {

    companion object {
        /**
         * Counts receipts added by the two add actions across every instance, because it lives in
         * the companion object, and it feeds booking numbers and day offsets to the bulk add. It
         * is only raised inside execute, so it stays 0 unless the app is an internal test build.
         */
        private var tripsAdded = 0
    }

    /**
     * Shows a yes/no dialog through execute, and deletion starts only on the positive answer. The
     * "Done" toast from execute therefore appears as soon as the dialog is shown, not after
     * anything is deleted.
     */
    fun deleteAllTrips(onComplete: () -> Unit) {
        // The instance is passed in so the dialog listener reaches the managers through it; the
        // delete work is launched on a new main-thread scope that is not tied to any lifecycle.
        fun doDelete(receipts: TestDataForDebugReceipts) {

            // runs the delete in its own scope, in the background
            CoroutineScope(Dispatchers.Main).launch {
                // A logged-in profile deletes through the finished trip manager; otherwise the
                // legacy finished trip storage is emptied.
                if (receipts.profileManager.isLoggedIn) {
                    // The list is taken up front, so the loop walks a fixed list even while delete
                    // changes the manager's receipts.
                    val trips = receipts.finishedTripManager.receipts.toList()
                    // The deletes run on the IO dispatcher, and the coroutine then resumes on
                    // Main, so the toast below runs on the main thread after the whole loop has
                    // returned.
                    withContext(Dispatchers.IO) {
                        trips.forEach {
                            try {
                                receipts.finishedTripManager.delete(it)
                            } catch (e:Exception) {
                                // ignore a failed delete and go on with the next trip
                            }
                        }
                    }
                    receipts.debug.toast("Deletes in the background now, no confirmation on completion*")
                }
                else {
                    val storage = receipts.appLegacy.finishedTripStorage
                    // The trip list is taken before any delete, as in the logged-in branch.
                    val tripsLeg = storage.finishedTrips.toList()
                    withContext(Dispatchers.IO) {
                        // There is no catch here, so the first exception from storage.delete ends
                        // the remaining deletes in this branch.
                        tripsLeg.forEach { storage.delete(it) }
                    }
                }
            }

            // Runs right after the coroutine is launched, so the caller is told the delete is
            // complete while the deletes may still be running or not yet started.
            onComplete()
        }

        execute {
            NewMessageDialog.Builder.createYesNo(app)
                    .title(R.string.delete)
                    .text("Delete ALL trips?")
                    .listenerPositive { doDelete(this) }
                    .show()
        }
    }

    /**
     * Adds one receipt without a destination and one with a destination, so the counter grows by
     * two.
     */
    fun addDebugTestReceipts() = execute {
        addNoDestination()
        addWithDestination()
        tripsAdded += 2
    }

    fun addDebugTestManyReceipts() = execute {

        // Each index i gives booking number and day tripsAdded + i. On a first call with
        // tripsAdded 0, the days run 0 to 2999, so pickups are spaced one day apart from the
        // epoch.
        for (i in 0..2999) {
            // send same id's - simulating corruptino if taking the index!
            addWithDestination(StringUtil.toDigitString((tripsAdded + i).toLong(), 5), tripsAdded + i)
        }

        // Moves the offset past this batch, so a second call continues with day 3000 instead of
        // repeating days 0 to 2999.
        tripsAdded += 3000
    }

    private fun execute(action: () -> Unit) {
        // All debug data actions run only in internal test builds, and the "Done" toast follows
        // the action synchronously.
        if (appVersionInfo.isInternalTest) {
            action()
            debug.toast("Done")
        } else {
            // In any other build the action is skipped, and an error is logged with a report
            // exception instead.
            appLog.error(LogSubTagDevelopment.DebugData, AppLogReportException("Debug add testdata in non-debug mode app"))
        }
    }

    // starts at the lowest id of the stored receipts
    private var idGenerator: Long by LazyMutable {
        // The first value is the lowest stored receipt id, or 0 when there are none. The counter
        // then climbs from there, so with stored ids 10 and 12 the values handed out are 10, 11,
        // 12, and so on, which can match ids already stored.
        finishedTripManager.receipts.minOfOrNull { it.id } ?: 0L
    }

    /**
     * Without a day, the receipt is timed around the current time, and every price part is
     * non-zero.
     */
    private fun addWithDestination(bookingNumber: String = "13115", day: Int? = null) {

        // Here the generated value only becomes the booking uid, and every trip gets the same trip
        // id 554521.
        val id = idGenerator
        idGenerator++
        Log.d(TAG, "idGenerator: $id")

        // This is null when no day is given. Day 2 gives 2 × 86,400,000 = 172,800,000 ms after the
        // epoch.
        val millisDay = day?.let { it * DateUtils.DAY_IN_MILLIS }
        // The meter ends day minutes after it begins. Day 2 gives 172,800,000 + 120,000 =
        // 172,920,000, while day 0 gives begin and end both 0.
        val desinationDelay = millisDay?.let { it + day!! * 60 * 1000L }

        // 0 when day % 5 <= roof, e.g. roof 0 gives 0 in days 0,5,10,15,...
        fun zeroAtModulo(roof: Int): Int = if (day != null && day % 5 <= roof) 0 else 1

        // These four multipliers zero the price parts in steps. Day 0 zeroes VAT, delivery,
        // discount and tip; day 7 (7 % 5 = 2) zeroes discount and tip only; day 4 zeroes nothing.
        val zeroVat = zeroAtModulo(0)
        val zeroDelivery = zeroAtModulo(1)
        val zeroDiscount = zeroAtModulo(2)
        val zeroTip = zeroAtModulo(3)

        val trip = TripStateInfo(
                tripId = TripId(5, 554521L, TripType.Booking),
                bookingNumber = bookingNumber,
                bookingUid = id,
                tripState = TripState.BOOKING_PAID,
                vehicle = TripVehicleInfo(
                        vehicleNumber = "A-7007",
                        taxiBrand = null,
                        taxiColor = null,
                ),
                booking = TripBookingInfo(
                    pickupAddressA = addressProvevej(),
                    deliveryAddressB = addressFooBarStreet(),
                    product = TripBookingProduct(
                            type = ProductType.Normal,
                            maxPassengers = 4,
                            price = TripPrice(
                                    amount = 987, type = TripPriceType.Fixed, currency = "NOK"
                            ),
                            note = null),
                    isPreBooking = false,
                    pickupTime = millisDay ?: 1588599900000,
                    bookingCreatedTimestamp = 1588598054932,
                    prePaymentInfo = TripPrePaymentInfo(
                            pspOrderId = "4528718852T1588598049143",
                            paymentProviderType = PaymentProviderType.DIBS,
                            prePaymentCardInfo = TripPrePaymentCardInfo(
                                    rawType = "VISA",
                                    sixPlusFourMask = "XXXXXXXXXXXX0000",
                                    prefixSix = "471110",
                                    expiryYear = "06",
                                    expiryMonth = "24"
                            )
                    ),
                    productExtras = emptyList()
                ),
                central = centralOsloTaxi(),
        )


        // The current time is used only when no day was given: the meter then runs from now to 30
        // minutes later.
        val now = System.currentTimeMillis()
        // Each optional part is its base amount times its multiplier, so day 7 gives extra 5,
        // discount 0, tips 0, VAT 9.73 and 12 %. The total stays 2 whatever the parts are.
        val receipt =
                TripReceipt(
                        receiptId = null, //same ID as trip id used
                        taximeterBeginTime = millisDay ?: now,
                        taximeterEndTime = desinationDelay ?: now + 30 * DateUtils.MINUTE_IN_MILLIS,
                        distance = 0.053f,
                        priceMeterAmount = 107f,
                        priceExtra = zeroDelivery * 5f,
                        priceDiscount = zeroDiscount * 10f,
                        priceTips = zeroTip * 20f,
                        priceTotal = 2f,
                        priceCurrency = "NOK",
                        priceVat = zeroVat * 9.73f,
                        priceVatPct = zeroVat * 12f
                )

        // Q - use uid for trip id's in debug mode?
        finishedTripManager.createFinishedTrip(trip, receipt)
    }

    /**
     * This takes the next generated value, like addWithDestination, so the two methods share one
     * sequence, and each call advances it once.
     */
    private fun addNoDestination() {
        val id = idGenerator
        idGenerator++
        Log.d(TAG, "id: $id")

        // Unlike addWithDestination, the generated value is used as the trip id here, and the
        // booking uid stays fixed.
        val trip = TripStateInfo(
                tripId = TripId(5, id, TripType.Booking),
                bookingNumber = "13116",
                bookingUid = 554521L,
                tripState = TripState.BOOKING_PAID,
                vehicle = TripVehicleInfo(
                        vehicleNumber = "A-7007",
                        taxiBrand = null,
                        taxiColor = null,
                ),
                booking = TripBookingInfo(
                        pickupAddressA = addressTestvej(),
                        deliveryAddressB = null, //<= needed no-destination parsing code to be tested
                        product = TripBookingProduct(
                                note = "This car is the shit! Free WiFi & Free Bar" +
                                        "<br><font color=\"blue\">TOTAL </font>" +
                                        "<font color=\"red\">PARTY </font>" +
                                        "<font color=\"green\">TAXI</font>",
                                maxPassengers = 4,
                                type = ProductType.Normal,
                                price = null,
                        ),
                        isPreBooking = false,
                        bookingCreatedTimestamp = 1480687965102L,
                        pickupTime = 1480687965102L,
                        prePaymentInfo = null,
                        productExtras = emptyList()
                ),
                central = centralOsloTaxi(),
        )

        // The meter here always runs one hour from the current time, and the booking timestamps
        // above are fixed.
        val now = System.currentTimeMillis()
        val receipt =
                TripReceipt(
                        receiptId = null, //same ID as trip id used
                        taximeterBeginTime = now,
                        taximeterEndTime = now + DateUtils.HOUR_IN_MILLIS,
                        distance = 0.053f,
                        priceMeterAmount = 107f,
                        priceExtra = 5f,
                        priceDiscount = 0f,
                        priceTips = 0f,
                        priceTotal = 2f,
                        priceCurrency = "NOK",
                        priceVat = 9.73f,
                        priceVatPct = 12f
                )

        // Q - use uid for trip id's in debug mode?
        finishedTripManager.createFinishedTrip(trip, receipt)
    }

    /**
     * Builds a new address on each call; it is the pickup for the receipt without a destination.
     */
    private fun addressTestvej(): TripBookingAddress =
            TripBookingAddress(
                    street = "Testvej",
                    streetNo = "7",
                    postalCode = "8240",
                    city = "Risskov",
                    countryCode = "DK",
                    countryName = "Denmark",
                    location = GpsLocation(
                            latitude = 56.19023f,
                            longitude = 10.24005f
                    )
            )

    /**
     * Builds a new address on each call; it is the destination of every receipt made by
     * addWithDestination.
     */
    private fun addressFooBarStreet(): TripBookingAddress =
            TripBookingAddress(
                    street = "FooBar street",
                    streetNo = "102",
                    postalCode = "8000",
                    city = "Aarhus",
                    countryCode = "DK",
                    countryName = "Denmark",
                    location = GpsLocation(
                            latitude = 56.260254f,
                            longitude = 10.083894f
                    )
            )

    /**
     * Builds a new address on each call; it is the pickup of every receipt made by
     * addWithDestination.
     */
    private fun addressProvevej(): TripBookingAddress =
            TripBookingAddress(
                    street = "Provevej",
                    streetNo = "4",
                    postalCode = "8240",
                    city = "Risskov",
                    countryCode = "DK",
                    countryName = "Denmark",
                    location = GpsLocation(
                            latitude = 56.188114f,
                            longitude = 10.238343f
                    )
            )

    // generic test company
    private fun centralOsloTaxi(): TripCentralInfo = TripCentralInfo(
            id = 10,
            name = "Oslo Taxi",
            serverInfo = ServerConstants.SERVER_BNR_A.toTripServer(),
            colors = BookingConstants.Colors.defaultColors
    )


}
