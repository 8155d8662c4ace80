/*
 * Wraps a data-binding observable field so it never returns null and can back a Kotlin delegated
 * property. Listeners added through addOnChangeListener hear only real value changes, and can be
 * muted for one set.
 */
package dk.pelvezo.androidbooking.androidViewModel

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class NonNullObservableField<T : Any>
(
     value: T,
    vararg dependencies : Observable
) : ObservableField<T>(*dependencies), ReadWriteProperty<Any?, T>
{
    /**
     * This is read by every listener from addOnChangeListener and is true only while
     * setWithoutChangeListenerFiring runs.
     */
    private var silent = false

    init { set(value) }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) { set(value) }


    /**
     * The non-null assertion holds because init stores a value before any read.
     */
    final override fun get(): T = super.get()!!
    final override fun set(value: T) { super.set(value) }


    /**
     * Callbacks still fire, but listeners from addOnChangeListener record the value and stay
     * silent.
     */
    fun setWithoutChangeListenerFiring(value: T) {
        silent = true
        try {
            super.set(value)
        } finally {
            silent = false
        }
    }


    fun addOnChangeListener(onChangeListener:((T)->Unit)) {

        this.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            /**
             * Last value reported to this listener; compared against the current value to suppress
             * repeat notifications.
             */
            private var seen : T = get()

            override fun onPropertyChanged(sender: Observable, propertyId: Int) {

                val newValue = get()

                // The callback also fires when a dependency changes, so an unchanged value is
                // filtered out here.
                if (seen != newValue) {
                    seen = newValue
                    if (!silent) onChangeListener.invoke(newValue)
                }
            }
        })
    }
}
