/*
 * Shorthand extensions that return the navigation bar, keyboard (IME) or combined system bar
 * insets from a WindowInsetsCompat.
 */
package dk.pelvezo.androidbooking.activityServices.window

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

fun WindowInsetsCompat.forNavigation(): Insets = getInsets(WindowInsetsCompat.Type.navigationBars())

fun WindowInsetsCompat.forKeyboard(): Insets = getInsets(WindowInsetsCompat.Type.ime())

fun WindowInsetsCompat.forSystemBars(): Insets = getInsets(WindowInsetsCompat.Type.systemBars())
