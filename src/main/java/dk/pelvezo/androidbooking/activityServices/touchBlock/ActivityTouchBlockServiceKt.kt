/*
 * One top-level string constant, reached from Java through ActivityTouchBlockServiceKt.
 */
@file:JvmName("ActivityTouchBlockServiceKt")

package dk.pelvezo.androidbooking.activityServices.touchBlock

const val TouchLockBooking = "Booking"
