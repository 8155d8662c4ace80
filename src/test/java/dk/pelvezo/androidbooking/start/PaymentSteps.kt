package dk.pelvezo.androidbooking.start

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import dk.pelvezo.androidbooking.R

/*
 * Booking and payment steps shared by the booking-flow tests (J19-J25).
 */

/** Types [text] into the shown edit field inside [id] and presses the keyboard's Done. */
fun AppRun.enterText(id: Int, text: String) {
    val container = views().last { it.id == id }
    val edit = views().filterIsInstance<EditText>().first { generateSequence(it as View) { v -> v.parent as? View }.any { v -> v === container } }
    edit.setText(text)
    edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
}

/** From the main screen: the Now button, up to the order card with its campaign code field. */
fun AppRun.orderNow() {
    clickId(R.id.main_order_start_button_now)
    waitUntil("the Now order card") { isShown(R.id.field_name_before_value_entered) }
}
