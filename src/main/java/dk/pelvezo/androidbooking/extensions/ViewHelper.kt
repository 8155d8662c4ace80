package dk.pelvezo.androidbooking.extensions

import android.view.View

/** shortcuts for some view methods but safe for null views */
@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate", "unused")
object ViewHelper {
    fun shakeView(view: View?) {
        // A null view is ignored without error.
        if (view != null) view.shakeView()
    }
}
