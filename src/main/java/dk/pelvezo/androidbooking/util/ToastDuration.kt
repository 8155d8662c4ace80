/*
 * Pairs each choice with the Toast length constant that ToastManager passes to Toast.makeText.
 */
package dk.pelvezo.androidbooking.util

enum class ToastDuration(val toastDuration: Int) {
    Long(android.widget.Toast.LENGTH_LONG),
    Short(android.widget.Toast.LENGTH_SHORT)
}
