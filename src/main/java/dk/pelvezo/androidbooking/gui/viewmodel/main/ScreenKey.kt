/*
 * A minimal key for any screen, whose enum implementers supply name automatically.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main

interface ScreenKey {

    val name: String
}
