/*
 * Reports whether a value differs by equals from the last value it recorded, and records the new
 * value when it does.
 */
package dk.pelvezo.androidbooking.util

/**
 * Compares by equals
 */
class FieldChangedCheck<T>(initialValue: T? = null) {
    private var lastValue: T? = initialValue
    /**
     * With the default null start, the first non-null value returns true, and repeating that same
     * value then returns false.
     */
    fun isChanged(value: T): Boolean = (lastValue != value).also { changed -> if (changed) lastValue = value }
}
