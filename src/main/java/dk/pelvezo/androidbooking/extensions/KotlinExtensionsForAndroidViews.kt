/*
 * Helpers for Android views: zeroing a view's margins, registering a layout-change callback,
 * running a lambda after a delay, and sending keyboard Enter, Done or Next actions to a callback.
 * The three setKeyboardEnter variants all delegate to setKeyboardEnterOrNextActionWithView, which
 * hides the keyboard and clears focus before calling the action.
 */
package dk.pelvezo.androidbooking.extensions

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Does nothing when the layout params carry no margins; requestLayout makes the zeroed margins
 * take effect.
 */
fun View.resetMarginLayoutParams() {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        topMargin = 0
        leftMargin = 0
        bottomMargin = 0
        rightMargin = 0
        requestLayout()
    }
}

/**
 * The listener is returned so the caller can later remove it with removeOnLayoutChangeListener.
 */
fun View.addLayoutChangeListener(action: (View) -> Unit): View.OnLayoutChangeListener {
    return object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?, l: Int, t: Int, r: Int, b: Int, oldl: Int, oldt: Int, oldr: Int, oldb: Int
        ) {
            action(v!!)
        }
    }.also(::addOnLayoutChangeListener)
}

fun TextView.setKeyboardEnterActionWithCloseKeyboard(activity: Activity, action: () -> Boolean) {
    setKeyboardEnterOrNextActionWithView { action() }
}

fun TextView.setKeyboardEnterActionHandled(action: () -> Unit) {
    // Always reports the action as handled.
    setKeyboardEnterOrNextActionWithView { action(); true }
}

fun TextView.setKeyboardEnterAction(includeNext: Boolean = false, action: () -> Boolean) {
    setKeyboardEnterOrNextActionWithView(includeNext) { action() }
}

fun TextView.setKeyboardEnterOrNextActionWithView(includeNext: Boolean = false, action: (TextView) -> Boolean) {
	setOnEditorActionListener { v, actionId, event ->
		if ((event == null && includeNext) || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
			v.context.appFromContext().keyboardService.hideKeyboard(v)
            v.clearFocus()
			// The action's result becomes the listener's handled flag, so false leaves default
			// handling in place.
			action(v)
		} else {
			false
		}
	}
}

/**
 * Swaps the argument order so the lambda can trail.
 */
fun View.postDelayed(delay: Long, action: () -> Unit) = postDelayed(Runnable(action), delay)
