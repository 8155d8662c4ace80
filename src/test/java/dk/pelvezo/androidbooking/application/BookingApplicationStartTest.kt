package dk.pelvezo.androidbooking.application

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.activity.AndroidBookingActivity
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J01: the host starts the manifest's application, whose onCreate builds the component graph (Firebase and Maps
 * initialised on the way), then the launcher activity, which passes the Play services check and shows the
 * loading screen.
 */
@RunWith(AndroidHostRunner::class)
class BookingApplicationStartTest {

    @Test
    fun theApplicationBuildsItsComponentsAndTheLauncherShowsTheLoadingScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is BookingApplication)
        assertTrue(AppComponent.instance.profileServer.domain.isNotEmpty())

        // the loading screen comes on once resumed, and stays for at least a second of device time; no time passes here
        val activity = Robolectric.buildActivity(AndroidBookingActivity::class.java).create().start().postCreate(null).resume()
            .also { shadowOf(Looper.getMainLooper()).idle() }.visible().get()

        assertFalse(activity.isFinishing)
        val loadingTitle = activity.getString(R.string.LoadingScreen_taxifixTitle_aPartOf)
        fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() }?.toList() ?: emptyList())
        // the loading screen's layout is on screen (its title shows only in some flavors)
        val title = activity.window.decorView.all().single { (it as? TextView)?.text == loadingTitle }
        assertTrue((title.parent as View).isShown)
    }
}
