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
     * Last value reported to change listeners; compared against the current value to suppress
     * repeat notifications.
     */
    private var last : T = value

    init { set(value) }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) { set(value) }


    final override fun get(): T = super.get()!!
    final override fun set(value: T) { super.set(value) }


    /**
     * Callbacks still fire, but the listener from addOnChangeListener sees the value equal to last
     * and stays silent.
     */
    fun setWithoutChangeListenerFiring(value: T) {
        last = value
        super.set(value)
    }


    fun addOnChangeListener(onChangeListener:((T)->Unit)) {

        this.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {

                val newValue = get()

                // Dependency notifications that leave the value unchanged are dropped here.
                if (last != newValue) {
                    last = newValue
                    onChangeListener.invoke(newValue)
                }
            }
        })
    }
}
