/*
 * Declares a suspend call that shows a date picker, optionally preset, and returns the picked
 * date.
 */
package dk.pelvezo.androidbooking.gui.dialogs

import kotlinx.datetime.LocalDate

interface AndroidDatePickupDialog {
    @Deprecated("This looks horrible, people cannot figure out to click year to select year. Use our custom spinner, or built-in material3 spinner variant")
    suspend fun showDatePicker(date: LocalDate?): LocalDate
}
