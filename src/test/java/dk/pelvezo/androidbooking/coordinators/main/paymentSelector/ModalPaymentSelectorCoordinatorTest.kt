package dk.pelvezo.androidbooking.coordinators.main.paymentSelector

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.SystemClock
import android.widget.TextView
import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.coordinators.payment.vipps.VippsDeepLinkActivity
import dk.pelvezo.androidbooking.managers.payment.VippsPaymentManager
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.bookLaterUpToProducts
import dk.pelvezo.androidbooking.start.bookingsOf
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.scrollTo
import dk.pelvezo.androidbooking.start.settle
import dk.pelvezo.androidbooking.start.signIn
import dk.pelvezo.androidbooking.start.swipeToBook
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHostRunner::class)
class ModalPaymentSelectorCoordinatorTest {

    /**
     * J20: on the product step the user picks Vipps as payment and swipes; the Vipps app is asked to pay the server's
     * payment order, and once it is paid there and the Vipps app opens the app's return link, the booking is made.
     */
    @Test
    fun aBookingPaidInTheVippsAppIsMade() {
        val run = AppRun.start()
        val email = run.signIn()
        val link = run.payInVippsApp()
        val order = link.getQueryParameter("orderId")!!
        // only a test may act as the Vipps app: it confirms the order on the server and opens the app's return link
        val server = BookingServer.start()
        synchronized(server.lock) { server.state.pspOrders.getValue(order).vippsConfirmed = true }
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(link.getQueryParameter("fallbackUrl")!! + "status=100&orderId=$order"))
        Robolectric.buildActivity(VippsDeepLinkActivity::class.java, back).create()
        run.controller.restart().start().resume()
        // the booking on screen, as the user waits for it: a test ending before the server's answer was in cut it off, and
        // the app sent the booking again to the next test's server ("Payment not completed" there)
        run.waitUntil("the booking made, paid by Vipps") { bookingsOf(email).any { it.payment.vippsPayment?.pspOrderId == order } && run.isShown(R.id.track_1_checkmark) }
    }

    /** A Vipps payment the payer does not complete books nothing: back from the Vipps app, the app says Vipps failed. */
    @Test
    fun anUnpaidVippsPaymentBooksNothing() {
        val run = AppRun.start()
        val email = run.signIn()
        run.payInVippsApp()
        run.controller.restart().start().resume()
        run.waitUntil("the Vipps error") { run.hasText(run.activity.getString(R.string.dialog_title_vipps_failed)) }
        check(bookingsOf(email).isEmpty())
    }

    /**
     * With the Vipps app on the phone (a test installs it): a later booking up to the product step, Vipps picked, the
     * swipe; the app opens the Vipps app with the server's link and is left for it a while. Returns the link.
     */
    private fun AppRun.payInVippsApp(): Uri {
        val vipps = VippsPaymentManager.vippsAppDef(isTest = true)
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = vipps.packageName; longVersionCode = vipps.minVersionCode.toLong() })
        bookLaterUpToProducts()
        settle()
        scrollTo((views().last { it.id == R.id.main_order_payment_select } as TextView).text.toString())   // the product card scrolls
        clickId(R.id.main_order_payment_select)
        waitUntil("the payment choices") { isShown(R.id.payment_selector_list) }
        settle()
        click(visibleTexts().first { it.contains("vipps", ignoreCase = true) })
        waitUntil("the product step again") { !isShown(R.id.payment_selector_list) }
        settle()
        swipeToBook()
        var link: Uri? = null
        waitUntil("the Vipps app asked to pay") {
            link = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.data?.scheme == "vipps" }?.data
            link != null
        }
        controller.pause().stop()
        val left = SystemClock.elapsedRealtime()
        waitUntil("a while in the Vipps app") { SystemClock.elapsedRealtime() - left > 2_000 }
        return link!!
    }
}
