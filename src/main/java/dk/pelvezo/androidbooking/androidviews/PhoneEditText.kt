/*
 * Text field that formats a phone number while it is typed, using the platform's
 * PhoneNumberFormattingTextWatcher with region code "NO". Every constructor calls initialize, so
 * each instance gets exactly one watcher.
 */
package dk.pelvezo.androidbooking.androidviews

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class PhoneEditText: AppCompatEditText {

    constructor(context: Context) : super(context) { initialize() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initialize() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initialize() }

    private fun initialize() {
        addTextChangedListener(PhoneNumberFormattingTextWatcher("NO"))
    }
}
