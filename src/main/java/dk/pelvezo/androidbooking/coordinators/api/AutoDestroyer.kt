/*
 * Holds at most one AutoDestroyable and destroys it when it is replaced or when this holder is
 * destroyed.
 */
package dk.pelvezo.androidbooking.coordinators.api

class AutoDestroyer: AutoDestroyable {
    private var _current: AutoDestroyable? = null
    var current: AutoDestroyable?
        get() = _current
        set(newValue) {
            // Setting any value, null or even the same object, first destroys the one held now.
            current?.onDestroy()
            _current = newValue
        }

    override fun onDestroy() {
        _current?.onDestroy()
        _current = null
    }
}
