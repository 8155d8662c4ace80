/*
 * Compares an epoch-millisecond Long with the current time plus a Duration.
 */
@file:JvmName("TimeUtilKt")

package dk.pelvezo.util

import kotlin.time.Duration

/**
 * With now at 1000000 and 60 seconds, the threshold is 1060000; true when the value is at or below
 * it.
 */
fun Long.isCetTimestampOlderThan(duration: Duration) = this <= TimeUtil.currentTimestampCetTimezone().plus(duration.inWholeMilliseconds)
fun Long.isCetTimestampNewerThan(duration: Duration) = this >= TimeUtil.currentTimestampCetTimezone().plus(duration.inWholeMilliseconds)
