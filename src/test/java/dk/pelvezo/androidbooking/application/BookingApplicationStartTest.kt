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
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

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

        // frames paced by the device clock, as AppStartSteps.launch has them: setup() then stops on the loading screen
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(AndroidBookingActivity::class.java).setup().get()

        assertFalse(activity.isFinishing)
        val loadingTitle = activity.getString(R.string.LoadingScreen_taxifixTitle_aPartOf)
        fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() }?.toList() ?: emptyList())
        // the loading screen's layout is on screen (its title shows only in some flavors); the root back stack puts it
        // there from the main thread after a hop through a background thread, so the main looper runs until it has come
        fun title() = activity.window.decorView.all().singleOrNull { (it as? TextView)?.text == loadingTitle }
        val end = System.currentTimeMillis() + 20_000
        while (title() == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue((title()!!.parent as View).isShown)
    }
}
