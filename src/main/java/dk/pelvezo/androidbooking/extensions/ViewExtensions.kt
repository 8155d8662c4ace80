package dk.pelvezo.androidbooking.extensions

import android.annotation.SuppressLint
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

/** like View.doOnLayout, but called on every layout change */
@Suppress("unused")
inline fun View.doOnEveryLayout(crossinline action: (view: View) -> Unit) {
    // The listener is never removed, so the action runs on every layout pass for as long as the
    // view exists, not just the next one.
    @Suppress("DEPRECATION")
    addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
        action(v)
    }
}

/** try to request to receive accessibility focus  */
@Suppress("unused")
@SuppressLint("InlinedApi")
fun View.requestAccessibilityFocus() = apply {
    // The result of the focus action is ignored.
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    // This event is sent even when focus was not granted.
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
}
