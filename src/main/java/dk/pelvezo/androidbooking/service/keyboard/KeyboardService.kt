/*
 * Contract for showing the soft keyboard on a view and hiding it by window token, activity or
 * view.
 */
package dk.pelvezo.androidbooking.service.keyboard

import android.app.Activity
import android.os.IBinder
import android.view.View

interface KeyboardService {
	fun showKeyboard(viewToFocus: View)
	fun hideKeyboard(windowToken: IBinder)

	fun hideKeyboard(activity: Activity, anyView: View? = null)

	fun hideKeyboard(anyView: View? = null)

}
