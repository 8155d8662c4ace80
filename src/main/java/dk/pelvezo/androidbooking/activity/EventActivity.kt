/*
 * Base activity that records its lifecycle state in flags other code can query, and locks portrait
 * orientation. Each callback sets its flag after calling super; onResume also clears the
 * saved-state flag that onSaveInstanceState sets.
 */
package dk.pelvezo.androidbooking.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import dk.pelvezo.androidbooking.application.BookingApplication

abstract class EventActivity: AppCompatActivity() {
    lateinit var bookingApplication: BookingApplication

    private var destroyed = false
    var isActivityCreated: Boolean = false
        private set
    var isActivityResumed: Boolean = false
        private set
    var isActivityStarted: Boolean = false
        private set
    /**
     * True from onSaveInstanceState until the next onResume.
     */
    private var isSavedInstanceState: Boolean = false

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bookingApplication = application as BookingApplication
        isActivityCreated = true

        // Lock portrait orientation, except on Android 8.0
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // Android 8.0 (API 26) is the one version left out of the portrait lock.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Uses the platform's isDestroyed and isFinishing, so it turns false as soon as finish() is
     * called.
     */
    fun isActivityAlive(): Boolean {
        return !isDestroyed && !isFinishing
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        isActivityStarted = true
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        isActivityResumed = true
        isSavedInstanceState = false
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        isActivityResumed = false
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        isActivityStarted = false
    }

    @CallSuper
    override fun onDestroy() {
        destroyed = true
        super.onDestroy()
    }

    /**
     * True only between onStart and onSaveInstanceState. After onSaveInstanceState it stays false
     * until the next onResume, and onStop makes it false as well.
     */
    fun isActivityStartedAndNotYetSavedInstanceState(): Boolean {
        return isActivityStarted && !isSavedInstanceState
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isSavedInstanceState = true
    }

    @CallSuper
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    @CallSuper
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later calls to getIntent return the newest intent instead
        // of the launching one.
        setIntent(intent)
    }
}
