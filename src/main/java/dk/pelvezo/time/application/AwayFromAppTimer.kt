package dk.pelvezo.time.application

import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyable
import dk.pelvezo.time.timer.Timer

/**
 * keeps track of time when the application is paused from the foreground.
 */
interface AwayFromAppTimer : AutoDestroyable {

    /**
     * Returns the underlying Timer after resetting it.
     */
    fun reset(): Timer
    fun isTimePassed(): Boolean

    /**
     * @return The inactivity duration in milliseconds
     */
    fun getDuration(): Long

    /**
     * The elapsed away time in readable form, as used in logs.
     */
    fun getElapsedTimeAsString(): String

}
