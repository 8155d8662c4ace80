/*
 * Provides a nullable, assignable lazy property delegate. Every read and write locks on
 * syncObject, which defaults to the delegate itself, so several delegates can share one lock when
 * they are given the same object.
 */
package dk.pelvezo.androidbooking.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LazyMutableNullable<T>(syncObject: Any? = null, private val initializer: () -> T) : ReadWriteProperty<Any, T?> {
    private val syncObject: Any = syncObject ?: this
    private var isInitialized = false
    private var prop: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        return synchronized(syncObject) {
            // The decision rests on the flag, not on prop, so a null result from the initializer
            // is cached and the initializer is not called again.
            if (!isInitialized) {
                isInitialized = true
                prop = initializer()
                prop
            } else prop
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        synchronized(syncObject) {
            isInitialized = true
            prop = value
        }
    }
}
