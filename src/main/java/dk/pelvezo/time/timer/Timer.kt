/*
 * Measures time between a start and a stop using the monotonic elapsed-realtime clock, and
 * optionally compares it against a fixed duration. startTimer records the start, and stop freezes
 * the end. While running, elapsedTime is computed live from the current clock; after stopping, it
 * uses the stored end. The duration queries all build on elapsedTime. reset zeroes all three state
 * fields, so a reset or never-started timer reports 0 elapsed.
 */
package dk.pelvezo.time.timer

import android.os.SystemClock
import dk.pelvezo.androidbooking.extensions.toStringAsDuration
import kotlin.time.Duration

/**
 * Measures elapsed time based on [SystemClock.elapsedRealtime].
 *
 * [duration] is in milliseconds. A duration of 0 means the timer has no duration,
 * and the time-passed queries then throw an [IllegalStateException].
 */
class Timer(val duration: Long = 0L) {
    private var startTime = 0L
    /**
     * Written only by stop while running, so elapsedTime stays frozen at the stop moment until the
     * next start or reset.
     */
    private var endTime = 0L
    var isRunning = false
        private set
    /**
     * Fixed at construction; every duration-based query checks it first.
     */
    private val hasDuration = duration != 0L

    private fun currentTime(): Long = SystemClock.elapsedRealtime()

    /**
     * Calling this again while running moves the start forward, so elapsed time counts only from
     * the latest call.
     */
    fun startTimer(): Timer {
        startTime = currentTime()
        isRunning = true
        return this
    }

    fun stop(): Timer {
        if (isRunning) {
            endTime = currentTime()
            isRunning = false
        }
        return this
    }

    fun reset(): Timer {
        startTime = 0L
        endTime = 0L
        isRunning = false
        return this
    }

    /**
     * For example, starting at 1000 and stopping at 4000 gives 3000; before any start, 0 - 0 gives
     * 0.
     */
    val elapsedTime: Long
        get() = (if (isRunning) currentTime() else endTime) - startTime

    /**
     * Clamped so an overrun never goes negative: with duration 5000 and 7000 elapsed, this gives
     * 0.
     */
    val remainingTime: Long
        get() = (duration - elapsedTime).coerceAtLeast(0L)

    fun isTimePassed(): Boolean {
        check(hasDuration) { "No Duration" }
        return elapsedTime >= duration
    }

    fun isNotRunningOrTimePassed(): Boolean {
        check(hasDuration) { "No Duration" }
        return !isRunning || isTimePassed()
    }

    fun isRunningAndTimePassed(): Boolean {
        check(hasDuration) { "No Duration" }
        return isRunning && isTimePassed()
    }

    fun isRunningAndTimeNotPassed(): Boolean {
        check(hasDuration) { "No Duration" }
        return isRunning && !isTimePassed()
    }

    /**
     * True for a fresh or reset timer, because elapsed is 0 and it is not running, even though 0
     * is below the duration.
     */
    fun isTimePassedOrNeverStarted(): Boolean {
        check(hasDuration) { "No Duration" }
        val elapsed = elapsedTime
        return elapsed == 0L && !isRunning || elapsed >= duration
    }

    val elapsedTimeAsString: String
        get() = elapsedTime.toStringAsDuration()

    /**
     * Copies the private start, end and running state, so the copy keeps measuring from the same
     * start.
     */
    fun clone(): Timer {
        val timer = Timer(duration)
        timer.startTime = startTime
        timer.endTime = endTime
        timer.isRunning = isRunning
        return timer
    }

    override fun toString(): String =
        "Timer: duration=${duration.toStringAsDuration()}, isRunning=$isRunning, elapsed: $elapsedTimeAsString"

    companion object {
        /**
         * Sub-millisecond parts are truncated, so 1.5 s becomes 1500; anything under 1 ms becomes
         * 0, which means no duration.
         */
        fun createTimer(duration: Duration): Timer = Timer(duration.inWholeMilliseconds)
    }
}
