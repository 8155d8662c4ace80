/*
 * Lets an ObservableInt act as a Kotlin property delegate, so assignments go through set and
 * notify binding observers.
 */
package dk.pelvezo.androidbooking.androidViewModel

import androidx.databinding.ObservableInt
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ObservableIntProperty(value: Int = 0) : ObservableInt(value), ReadWriteProperty<Any?, Int> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int = get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) = set(value)
}
