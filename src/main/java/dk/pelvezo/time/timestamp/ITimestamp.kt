/*
 * Queries on a stored point in time: raw millis, elapsed time and set state.
 */
package dk.pelvezo.time.timestamp

interface ITimestamp {
    fun elapsedMilli(): Long
    fun elapsedTimeString(): String
    fun getMillisOfTimestamp(): Long
    fun isSet(): Boolean
    fun isTimePassedOrUnset(): Boolean
}
