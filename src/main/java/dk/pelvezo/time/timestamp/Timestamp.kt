/*
 * Holds a single millisecond mark, which can be placed in the future to act as a deadline. Every
 * public method synchronizes on the instance; nested calls re-enter the same monitor. Comparisons
 * use the injected Clock on API 26+, otherwise elapsed realtime.
 */
package dk.pelvezo.time.timestamp

import android.os.Build
import android.os.SystemClock
import dk.pelvezo.androidbooking.extensions.toStringAsDuration
import java.time.Clock

class Timestamp(private val clock: Clock? = null) : ITimestamp {
    private var timestamp = 0L
    private var isSet = false
    override fun isSet() = isSet

    fun now() = synchronized(this) { setToNowPlusDuration(0) }
    /**
     * With a clock reading 10000 and a duration of 5000, this stores 15000; isTimePassedOrUnset
     * stays false until the clock reaches 15000.
     */
    fun setToNowPlusDuration(duration: Long) = synchronized(this) {
        timestamp = currentTimeMillis() + duration
        isSet = true
    }

    /**
     * An unset timestamp always counts as older than any duration.
     */
    fun isOlderThan(duration: Long): Boolean =
        synchronized(this) { return !isSet() || timestamp + duration <= currentTimeMillis() }

    fun isMoreRecentThan(duration: Long): Boolean = synchronized(this) { isSet() && timestamp + duration >= currentTimeMillis() }

    override fun isTimePassedOrUnset(): Boolean = synchronized(this) { isOlderThan(0) }

    override fun getMillisOfTimestamp() = synchronized(this) { timestamp }

    /**
     * Negative while a timestamp set with a positive duration still lies in the future.
     */
    override fun elapsedMilli(): Long = synchronized(this) { if (isSet()) currentTimeMillis() - timestamp else 0L }

    override fun elapsedTimeString(): String = synchronized(this) { elapsedMilli().toStringAsDuration() }

    fun reset() = synchronized(this) {
        timestamp = 0L
        isSet = false
    }

    /**
     * java.time.Clock is only available from API 26, so older devices always read elapsed
     * realtime.
     */
    private fun currentTimeMillis(): Long {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> clock?.millis() ?: SystemClock.elapsedRealtime()
            else -> SystemClock.elapsedRealtime()
        }
    }
}
