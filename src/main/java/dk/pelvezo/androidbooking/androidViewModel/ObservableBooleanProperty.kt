/*
 * Lets an ObservableBoolean back a Kotlin property through by-delegation, so reading or assigning
 * the property goes through get and set and notifies binding observers.
 */
package dk.pelvezo.androidbooking.androidViewModel

import androidx.databinding.ObservableBoolean
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ObservableBooleanProperty(value: Boolean = false) : ObservableBoolean(value), ReadWriteProperty<Any?, Boolean> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) =  set(value)
}
