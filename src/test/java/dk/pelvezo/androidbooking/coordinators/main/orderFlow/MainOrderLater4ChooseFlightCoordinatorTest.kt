package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.bookLaterUpToProducts
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.productRows
import dk.pelvezo.androidbooking.start.scrollTo
import dk.pelvezo.androidbooking.start.settle
import dk.pelvezo.androidbooking.start.signIn
import dk.pelvezo.androidbooking.start.swipeToBook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class MainOrderLater4ChooseFlightCoordinatorTest {

    /** J25: a signed-in user books a shared ride to the airport for later: the airport product, the first-time info, a flight, swipe; the server holds the ride-sharing request and the Track card shows it. */
    @Test
    fun aSharedRideToTheAirportIsBookedForAFlight() {
        val run = AppRun.start()
        val email = run.signIn()
        run.pickTheAirportProduct()
        run.openTheFlights()
        run.waitUntil("the flights") { run.isShown(R.id.flight_plans_entry_text_flight) }
        run.settle()
        val flight = (run.views().first { it.id == R.id.flight_plans_entry_text_flight } as TextView).text.toString()
        run.click(flight)
        // the price for one seat: the server's share of the airport product's fixed 750 NOK
        run.waitUntil("the approve card with the price for one") { run.isShown(R.id.main_order_common_flight) && run.hasText("450 NOK") }
        run.settle()
        run.swipeToBook()
        run.waitUntil("the Track card of the shared ride") { run.hasText(run.activity.getString(R.string.TrackCar_BookingReceived_RidesharingMessage)) }
        val server = BookingServer.start()
        val request = synchronized(server.lock) { server.state.rideSharing.values.single { it.userDetails.email == email }.info }
        assertEquals(flight, request.flightId)
        assertEquals("a ride to the airport is for a departing flight", "D", request.remote.arrDep)
        assertTrue(AppComponent.instance.appSettingsManager.hasBookedRidesharing)
    }

    /** J25: the user leaves the flight list while it is still loading and opens it again; the list stays on screen once the first load ends too. */
    @Test
    fun theFlightListOpenedAgainStaysWhenTheLeftLoadEnds() {
        val run = AppRun.start()
        run.signIn()
        run.pickTheAirportProduct()
        val server = BookingServer.start()
        fun flightPlanRequests() = server.requestLog.count { it.endsWith("/flightplan") }
        // the server answers nothing while the test holds its lock: the flight list is still loading
        synchronized(server.lock) {
            repeat(2) { time ->
                run.openTheFlights()
                run.waitUntil("the flight list loading") { flightPlanRequests() == time + 1 }
                run.settle()
                if (time == 0) run.pressBackUntil("back on the products") { run.isShown(R.id.main_order_button_next) }
            }
        }
        run.waitUntil("the flights") { run.isShown(R.id.flight_plans_entry_text_flight) }
        val shownAt = System.currentTimeMillis()
        run.waitUntil("the left load's answer in too") { System.currentTimeMillis() - shownAt > 1_000 }
        run.settle()
        assertTrue("the flight list is still shown", run.isShown(R.id.flight_plans_entry_text_flight))
    }

    /** J25: the user leaves the approve card while its price is still loading and picks the flight again; the card stays on screen once the first load ends too. */
    @Test
    fun theApproveCardOpenedAgainStaysWhenTheLeftLoadEnds() {
        val run = AppRun.start()
        run.signIn()
        run.pickTheAirportProduct()
        run.openTheFlights()
        run.waitUntil("the flights") { run.isShown(R.id.flight_plans_entry_text_flight) }
        run.settle()
        val flight = (run.views().first { it.id == R.id.flight_plans_entry_text_flight } as TextView).text.toString()
        val server = BookingServer.start()
        fun priceRequests() = server.requestLog.count { it.endsWith("/rsr/token/info") }
        // the server answers nothing while the test holds its lock: the approve card's price is still loading
        synchronized(server.lock) {
            repeat(2) { time ->
                run.waitUntil("the flights") { run.isShown(R.id.flight_plans_entry_text_flight) }
                run.settle()
                run.click(flight)
                run.waitUntil("the price loading") { priceRequests() == time + 1 }
                run.settle()
                if (time == 0) run.pressBackUntil("back on the flights") { run.isShown(R.id.flight_plans_entry_text_flight) }
            }
        }
        run.waitUntil("the approve card with the price for one") { run.isShown(R.id.main_order_common_flight) && run.hasText("450 NOK") }
        val shownAt = System.currentTimeMillis()
        run.waitUntil("the left load's answer in too") { System.currentTimeMillis() - shownAt > 1_000 }
        run.settle()
        assertTrue("the approve card is still shown", run.isShown(R.id.main_order_common_flight) && run.hasText("450 NOK"))
    }

    /** From the order start to the airport product picked on a later booking (the product card scrolls; it is the last one). */
    private fun AppRun.pickTheAirportProduct() {
        bookLaterUpToProducts("Oslo lufthavn", "Oslo lufthavn, 2061 Gardermoen")
        val airport = activity.getString(R.string.product_type_name_ridesharing_airport)
        waitUntil("the airport product") { hasText(airport) }
        settle()
        scrollTo(airport)
        tapView(productRows().first { row -> row.tree().any { (it as? TextView)?.text == airport } }.findViewById<View>(R.id.product_inner_container))
    }

    /** From the picked airport product through Next and the first-time ride-sharing info; the flight list is asked for. */
    private fun AppRun.openTheFlights() {
        waitUntil("the ride-sharing button") { isShown(R.id.main_order_button_next) }
        settle()
        scrollTo(activity.getString(R.string.global_next))
        clickId(R.id.main_order_button_next)
        waitUntil("the first-time ride-sharing info") { isShown(R.id.main_order_button_call) }
        settle()
        clickId(R.id.main_order_button_call)
    }

    private fun View.tree(): List<View> = listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).tree() } else emptyList()
}
