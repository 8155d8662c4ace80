/*
 * Helpers for data-binding view models: converting HTML into styled text, and registering
 * callbacks on observables. The change-listener variants keep the last value seen inside their
 * anonymous callback and forward a notification only when the value differs, though the first
 * notification always passes. addOnUpdateListener forwards every notification, and negate flips an
 * ObservableBoolean.
 */
package dk.pelvezo.androidbooking.extensions

import android.os.Build
import android.text.Html

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat

fun String.toSpannedHtml(): CharSequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                               /**
                                                * FROM_HTML_MODE_LEGACY keeps the same parsing as
                                                * the older single-argument call used below N.
                                                */
                                               Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
                                           else
                                               @Suppress("DEPRECATION")
                                               Html.fromHtml(this)

fun ObservableFloat.addOnChangeListener(onChangeListener: (Float) -> Unit) {
    addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        // Each registration gets its own last and isFirst, so separate listeners do not share
        // dedup state.
        var last = 0f
        var isFirst = true

        override fun onPropertyChanged(observable: Observable, propertyId: Int) {
            val value = (observable as ObservableFloat).get()

            // isFirst lets the first value through even when it equals the initial 0f; a second 0f
            // is then suppressed. NaN never equals itself, so it is always forwarded.
            if (isFirst || last != value) {
                isFirst = false
                last = value

                onChangeListener(value)
            }
        }
    })
}

fun <T> ObservableField<T>.addOnChangeListener(onChangeListener: (T?) -> Unit) {
    addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        var last:T? = null
        var isFirst = true

        override fun onPropertyChanged(observable: Observable, propertyId: Int) {
            // Reads the receiver, not the observable parameter; the comparison uses equals through
            // `!=`.
            val value = get()

            if (isFirst || last != value) {
                isFirst = false
                last = value

                onChangeListener(value)
            }
        }
    })
}

/**
 * No dedup: repeated notifications of the same value all reach the listener.
 */
fun <T> ObservableField<T>.addOnUpdateListener(onUpdateListener: (T?) -> Unit) {
    addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable, propertyId: Int) {
            onUpdateListener(get())
        }
    })
}

fun ObservableBoolean.addOnChangeListener(onChangeListener: (Boolean) -> Unit) {
    addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        var last = false
        var isFirst = true

        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The cast throws if sender is null.
            val value = (sender as ObservableBoolean).get()

            if (isFirst || last != value) {
                isFirst = false
                last = value

                onChangeListener(value)
            }
        }
    })
}

/**
 * The negated value always differs, so set() always notifies, and the change listeners above
 * always forward it.
 */
fun ObservableBoolean.negate()
    = set(!get())
