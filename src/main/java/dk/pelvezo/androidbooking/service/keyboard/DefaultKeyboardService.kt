/*
 * Shows and hides the soft keyboard through an InputMethodManager fetched once from the context.
 * Showing focuses the view first, then asks for forced input. The activity-based hide picks a view
 * and passes it to the single-view hide, which dismisses through that view's window token and then
 * clears its focus. Logging, with an exception to carry the call stack, runs only when the
 * companion flag is set.
 */
package dk.pelvezo.androidbooking.service.keyboard

import android.app.Activity
import android.content.Context
import android.os.IBinder
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.exceptions.AppLogReportException

class DefaultKeyboardService(private val context: Context) : KeyboardService {

	companion object {
		/**
		 * Off by default, so the Log.i calls below are skipped.
		 */
		val DO_LOG_KEYBOARD_EVENTS: Boolean = false
	}

	private val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

	override fun showKeyboard(viewToFocus: View) {
		if (DO_LOG_KEYBOARD_EVENTS)
			Log.i(this.TAG, "Keyboard shown", AppLogReportException())
		// The keyboard is requested for this view, so it must hold focus first.
		viewToFocus.requestFocus()
		imm.showSoftInput(viewToFocus, InputMethodManager.SHOW_FORCED)
	}

	override fun hideKeyboard(windowToken: IBinder) {
		imm.hideSoftInputFromWindow(windowToken, 0)
	}

	/**
	 * Hides the keyboard using the focused view, else the given view, else the activity's root view.
	 */
	override fun hideKeyboard(activity: Activity, anyView: View?) {
		// The result can still be null if no root view is found, in which case the single-view
		// hide builds its own view.
		val viewToReleaseFocusFrom = activity.currentFocus ?:
									 anyView ?:
									 activity.findViewById<View>(android.R.id.content)?.rootView
		hideKeyboard(viewToReleaseFocusFrom)
	}

	override fun hideKeyboard(anyView: View?) {
		if (DO_LOG_KEYBOARD_EVENTS)
			Log.i(this.TAG, "Keyboard hidden", AppLogReportException())
		// With no view given, a new View built from the context supplies the window token.
		imm.hideSoftInputFromWindow((anyView ?: View(context)).windowToken, 0)
		anyView?.clearFocus()
	}
}
