/*
 * A single cleanup hook, called when its owner is destroyed.
 */
package dk.pelvezo.androidbooking.coordinators.api

interface AutoDestroyable {
    fun onDestroy()
}
