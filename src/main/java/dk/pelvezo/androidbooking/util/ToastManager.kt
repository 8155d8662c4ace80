/*
 * Shows toasts while suppressing repeats of the same text. Every entry point funnels into
 * toast(text, duration, showFromBackground). That call shows nothing unless isAppStarted() is true
 * or showFromBackground is set. It then looks for a live entry with identical text in lastToasts.
 * A shown toast adds an entry that expires after its display length plus a fixed gap, and each
 * check first prunes expired entries.
 */
package dk.pelvezo.androidbooking.util

import android.app.Application
import android.os.SystemClock
import android.util.Log
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import dk.pelvezo.androidbooking.application.ApplicationLifecycleManager
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.util.coroutines.Coroutines

/**
 * Throttles toast calls.
 *
 * A toast with the same text is not shown again until its display duration
 * plus an extra delay has passed.
 */

class ToastManager(
        private val context: Application,
        private val applicationLifecycleManager: ApplicationLifecycleManager
) {

    private val lastToasts: MutableList<ToastAndTime> = ArrayList()

    fun toastOnResume(lifecycleOwner: LifecycleOwner, text: String, duration: ToastDuration = ToastDuration.Short) {
        // launchWhenResumed holds the block until the owner is resumed, so a toast requested from
        // a paused screen appears only once the owner resumes.
        lifecycleOwner.lifecycleScope.launchWhenResumed { toast(text, duration.toastDuration) }
    }

    fun postToast(text: String, duration: Int, showFromBackground: Boolean = false) {
        Coroutines.executeOnMainThread { toast(text, duration, showFromBackground) }
    }

    fun postToast(@StringRes textRes: Int, duration: Int) {
        Coroutines.executeOnMainThread { toast(textRes, duration) }
    }

    fun toastShort(@StringRes textRes: Int) {
        toast(context.getString(textRes), Toast.LENGTH_SHORT)
    }

    fun toastLong(@StringRes textRes: Int) {
        toast(context.getString(textRes), Toast.LENGTH_LONG)
    }

    fun toastShort(text: String) {
        toast(text, Toast.LENGTH_SHORT)
    }

    fun toastLong(text: String) {
        toast(text, Toast.LENGTH_LONG)
    }

    fun toast(@StringRes textRes: Int, duration: Int) {
        toast(context.getString(textRes), duration)
    }

    fun toast(@StringRes text: Int, duration: ToastDuration = ToastDuration.Short) {
        toast(resToString(text), duration.toastDuration)
    }

    fun toast(text: String, duration: ToastDuration = ToastDuration.Short) {
        toast(text, duration.toastDuration)
    }

    fun toast(text: String, duration: Int, showFromBackground: Boolean = false): Toast? {
        if (!applicationLifecycleManager.isAppStarted() && !showFromBackground) {
            if (DEBUG.LOG) Log.d(TAG, "App not started or starting")
            return null
        }

        // The duplicate check runs before recording, so a suppressed toast does not extend the
        // window; the debug flag skips the limit.
        if (isToastRecentlyDisplayed(text) && !DEBUG.DEBUG_TOAST_WITHOUT_RATE_LIMIT) {
            if (DEBUG.LOG)  Log.d(TAG, "Toast recently displayed: $text")
            return null
        }
        // Suppose a short toast is shown at elapsed time 0. It expires at 0 + 2000 + 2000 = 4000
        // ms, so the same text is refused at 3000 and shown again at 4001.
        lastToasts.add(ToastAndTime(text, durationMs = getDurationMs(duration)))

        if (DEBUG.LOG) Log.d(TAG, "Toasting: $text")

        return Toast.makeText(context, text, duration).apply {
            this.show()
        }
    }

    private fun isToastRecentlyDisplayed(text :String): Boolean {
        // Keeps only entries whose window is still open and writes them back, so every check also
        // prunes the list.
        val aliveLastToasts = lastToasts.filter { it.isTimePassed() }
        lastToasts.clear()
        lastToasts.addAll(aliveLastToasts)

        aliveLastToasts.forEach {
            if (it.message == text) {
                return true
            }
        }

        return false
    }

    /*
     * Constants
     */

    companion object {
        private const val TAG = "ToastManager"

        private const val TOAST_LONG_DURATION_MS = 3500L
        private const val TOAST_SHORT_DURATION_MS = 2000L
        private const val TOAST_EXTRA_TIME_BETWEEN_TOASTS = 2000L
        private fun getTimeMillis(): Long {
            return SystemClock.elapsedRealtime()
        }

        /**
         * Any value other than Toast.LENGTH_SHORT, including an arbitrary int, counts as the long
         * duration.
         */
        private fun getDurationMs(duration: Int): Long {
            if (duration == Toast.LENGTH_SHORT) {
                return TOAST_SHORT_DURATION_MS
            }
            return TOAST_LONG_DURATION_MS
        }
    }

    class ToastAndTime(val message: String, durationMs: Long) {
        private val timestampDone = getTimeMillis() + durationMs + TOAST_EXTRA_TIME_BETWEEN_TOASTS

        /**
         * True while the current time has not passed timestampDone, meaning the entry still blocks
         * repeats of its text.
         */
        fun isTimePassed(): Boolean {
            return timestampDone >= getTimeMillis()
        }
    }
}
