package dk.pelvezo.androidbooking.application

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.launch
import org.junit.Test
import org.junit.runner.RunWith

/** J01: the launcher shows the loading screen, then (once the terms are accepted) the main screen with the pickup. */
@RunWith(AndroidHostRunner::class)
class BookingApplicationStartTest {

    @Test
    fun theLauncherShowsTheLoadingScreenThenTheMainScreen() {
        val run = AppRun.launch()
        val loadingTitle = run.activity.getString(R.string.LoadingScreen_taxifixTitle_aPartOf)
        fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() }?.toList() ?: emptyList())
        // the loading screen's layout is on screen (its title shows only in some flavors)
        run.waitUntil("the loading screen") { run.activity.window.decorView.all().any { (it as? TextView)?.text == loadingTitle && (it.parent as View).isShown } }
        val accept = run.activity.getString(R.string.button_accept)
        run.waitUntil("the terms") { run.hasText(accept) }
        run.click(accept)
        run.waitUntil("the main screen with the pickup at the start position") { run.onMainScreen() && run.pickupAddress() == "Storgata 10" }
    }
}
