/*
 * Exposes the storage's refreshBookingsSinceTimestamp as a mutable property reference bound to one
 * storage instance.
 */
package dk.pelvezo.androidbooking.managers.trip

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class RefreshBookingsSinceTimestampReference(activeBookingStorage: ActiveBookingStorage) :
    MutablePropertyReference0Impl(activeBookingStorage, ActiveBookingStorage::class.java, "refreshBookingsSinceTimestamp", "getRefreshBookingsSinceTimestamp()Ljava/lang/Long;", 0) {
    override fun get(): Any? {
        return (receiver as ActiveBookingStorage).refreshBookingsSinceTimestamp
    }

    /**
     * Casts to Long?, so null clears the value and a non-Long argument throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as ActiveBookingStorage).refreshBookingsSinceTimestamp = value as Long?
    }
}
