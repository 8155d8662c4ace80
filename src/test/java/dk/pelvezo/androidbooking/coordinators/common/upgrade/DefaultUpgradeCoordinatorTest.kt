package dk.pelvezo.androidbooking.coordinators.common.upgrade

import android.os.SystemClock
import android.view.MotionEvent
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.app
import dk.pelvezo.androidbooking.start.closeMenu
import dk.pelvezo.androidbooking.start.signIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class DefaultUpgradeCoordinatorTest {

    /**
     * J39: after signing in, the new features are introduced once each: Home Safe at once (closed by signIn), then
     * EuroBonus and OBOS when the user moves the pickup within a central that takes part in both.
     */
    @Test
    fun afterSignInTheNewFeatureSplashesShowOnceEach() {
        val run = AppRun.start()
        run.signIn()
        run.closeMenu()
        run.dragMap()
        listOf(R.string.euroBonusShowView_euroBonusDescription, R.string.membership_introViewController_obosCentrals).forEach { text ->
            run.waitUntil("the splash ${run.activity.getString(text)}") { run.hasText(run.activity.getString(text)) }
            run.clickId(R.id.close_action)
        }
        val settings = run.app.appSettingsManager
        assertTrue(settings.hasSeenHomeSafe && settings.hasSeenEuroBonus && settings.hasSeenObos)
    }

    /** Drags the map a little with one finger, above the order card, as a user moving the pickup. */
    private fun AppRun.dragMap() {
        val root = activity.window.decorView
        val x = root.width / 2f
        val y = root.height / 3f
        val start = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            touch(MotionEvent.obtain(start, start + 20L * i, action, x, y + 60f * i.coerceAtMost(2), 0))
        }
    }
}
