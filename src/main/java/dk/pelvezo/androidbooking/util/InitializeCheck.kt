/*
 * Lets one caller through a one-time initialization: the first call returns true and every later
 * call returns false.
 */
package dk.pelvezo.androidbooking.util

class InitializeCheck {
    private var isInitialized: Boolean = false
    fun allowInitialize(): Boolean = (!isInitialized).also { shallowInitialize -> if (shallowInitialize) isInitialized = true }
}
