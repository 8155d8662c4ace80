/*
 * Turns the callback-based platform DatePickerDialog into a suspend function. The date-set
 * listener resumes the coroutine with the picked date, and cancelling the dialog cancels the
 * coroutine.
 */
package dk.pelvezo.androidbooking.gui.dialogs

import android.app.DatePickerDialog

import dk.pelvezo.androidbooking.application.injection.ActComponent

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.datetime.LocalDate

class DefaultAndroidDatePickupDialog(private val app: ActComponent) : AndroidDatePickupDialog {
    override suspend fun showDatePicker(date: LocalDate?): LocalDate = suspendCancellableCoroutine { continuation ->
        val listener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            continuation.resume(LocalDate(year, month + 1, day))
        }
        // DatePickerDialog uses zero-based months
        val y = date?.year ?: 2000
        // With no date, the picker opens on 1 July 2000, because month index 6 is July when months
        // count from zero.
        val m = date?.monthNumber?.minus(1) ?: 6
        val d = date?.dayOfMonth ?: 1
        val dialog = DatePickerDialog(
            app.activity,
            listener,
            y,
            m,
            d
        )
        // The awaiting caller then gets a CancellationException instead of never resuming.
        dialog.setOnCancelListener { continuation.cancel() }
        dialog.show()
    }
}
