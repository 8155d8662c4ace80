package dk.pelvezo.androidbooking.coordinators.main.paymentSelector

import android.content.Intent
import android.content.pm.PackageInfo
import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.managers.payment.VippsPaymentManager
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.bookLaterUpToProducts
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.settle
import dk.pelvezo.androidbooking.start.signIn
import dk.pelvezo.androidbooking.start.swipeToBook
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHostRunner::class)
class ModalPaymentSelectorCoordinatorTest {

    /** J20: on the product step the user picks Vipps as payment and swipes; the payment order is made and the Vipps app is asked to pay it. */
    @Test
    fun payingByVippsOpensTheVippsAppForTheServersPaymentOrder() {
        val run = AppRun.start()
        shadowOf(run.activity.packageManager).installPackage(PackageInfo().apply {
            packageName = VippsPaymentManager.vippsAppDef(isTest = true).packageName
            longVersionCode = VippsPaymentManager.vippsAppDef(isTest = true).minVersionCode.toLong()
        })
        run.signIn()
        run.bookLaterUpToProducts()
        run.clickId(R.id.main_order_payment_select)
        run.waitUntil("the payment choices") { run.isShown(R.id.payment_selector_list) }
        run.settle()
        val vipps = run.visibleTexts().first { it.contains("vipps", ignoreCase = true) }
        run.click(vipps)
        run.waitUntil("the product step again") { !run.isShown(R.id.payment_selector_list) }
        run.settle()
        run.swipeToBook()
        val started = shadowOf(run.activity)
        var vippsIntent: Intent? = null
        run.waitUntil("the Vipps app asked to pay") {
            generateSequence { started.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW && it.data?.getQueryParameter("orderId") != null }?.let { vippsIntent = it }
            vippsIntent != null
        }
        val order = vippsIntent!!.data!!.getQueryParameter("orderId")
        val server = BookingServer.start()
        assertEquals("VIPPS", synchronized(server.lock) { server.state.pspOrders[order]?.type })
    }
}
