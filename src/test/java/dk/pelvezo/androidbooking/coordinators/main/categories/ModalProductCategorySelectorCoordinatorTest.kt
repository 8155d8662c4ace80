package dk.pelvezo.androidbooking.coordinators.main.categories

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.bookingsOf
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.openNowCard
import dk.pelvezo.androidbooking.start.productRows
import dk.pelvezo.androidbooking.start.settle
import dk.pelvezo.androidbooking.start.signInByCode
import dk.pelvezo.androidbooking.start.swipeToBook
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class ModalProductCategorySelectorCoordinatorTest {

    /** J23: on the Now card the user opens the chosen product's extras, adds one and books; the booking on the server carries the extra. */
    @Test
    fun anExtraChosenForTheProductGoesWithTheBooking() {
        val run = AppRun.start()
        val email = run.signInByCode()
        run.openNowCard()
        // the chosen product's extras button: the row's tappable part besides the row itself
        run.tapView(run.productRows().flatMap { it.tree() }.first { it.isShown && it.hasOnClickListeners() && it.id != R.id.product_inner_container })
        run.waitUntil("the product's extras") { (run.views().lastOrNull { it.id == R.id.category_selector_recyclerview } as? ViewGroup)?.childCount == 2 }
        run.settle()   // the extras' card slides in from below
        val firstExtra = (run.views().last { it.id == R.id.category_selector_recyclerview } as ViewGroup).getChildAt(0)
        run.tapView(firstExtra.tree().filterIsInstance<ImageView>()[1])   // "+" of the first extra (the child seat)
        run.click(run.activity.getString(R.string.button_ok))
        run.waitUntil("the extras closed") { !run.isShown(R.id.category_selector_recyclerview) }
        run.swipeToBook()
        run.waitUntil("the booking on the server") { bookingsOf(email).isNotEmpty() }
        assertEquals(mapOf("childSeat" to 1), bookingsOf(email).single().extras)
    }

    private fun View.tree(): List<View> = listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).tree() } else emptyList()
}
