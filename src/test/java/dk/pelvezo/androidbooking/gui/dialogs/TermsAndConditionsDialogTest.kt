/*
 * Drives a launched app on the Robolectric host through the terms flow: it waits for the terms
 * screen, accepts, checks the stored accepted id, and then reopens the terms from the main
 * screen's left header menu.
 */
package dk.pelvezo.androidbooking.gui.dialogs

import android.webkit.WebView
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHostRunner::class)
class TermsAndConditionsDialogTest {

    /** J02: a first start shows the terms; accepting stores them and opens the main screen; the menu shows them again. */
    @Test
    fun theFirstStartAsksForTheTermsAndTheMenuShowsThemAgain() {
        val run = AppRun.launch()
        val accept = run.activity.getString(R.string.button_accept)
        // The accept text alone is not enough, because termsShown also needs the terms title and a
        // WebView that has loaded the bundled terms page.
        run.waitUntil("the terms") { run.hasText(accept) && run.termsShown() }
        run.click(accept)
        run.waitUntil("the main screen") { run.onMainScreen() }
        // Compares the id that appSettingsManager kept with the app's terms_id integer resource.
        assertEquals(run.activity.resources.getInteger(R.integer.terms_id), AppComponent.instance.appSettingsManager.termsAcceptedId)

        run.clickId(R.id.main_header_left_button)
        run.waitUntil("the menu") { run.views().any { it.id == R.id.terms_and_conditions } }
        run.clickId(R.id.terms_and_conditions)
        run.waitUntil("the terms again") { run.termsShown() }
    }

    /**
     * This is true only when the terms title text is on screen and a WebView's last loaded URL, as
     * Robolectric's shadow records it, is the terms.htm asset.
     */
    private fun AppRun.termsShown() = hasText(activity.getString(R.string.terms_and_conditions)) &&
        views().any { it is WebView && shadowOf(it).lastLoadedUrl == "file:///android_asset/terms.htm" }
}
