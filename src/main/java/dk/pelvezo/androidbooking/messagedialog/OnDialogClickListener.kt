/*
 * Click callback for a dialog, with flags telling which kind of button was chosen.
 */
package dk.pelvezo.androidbooking.messagedialog

import android.app.Dialog

fun interface OnDialogClickListener {
    fun onClick(
        dialog: Dialog,
        button: DialogButton?,
        positive: Boolean,
        negative: Boolean,
        cancel: Boolean,
    )
}
