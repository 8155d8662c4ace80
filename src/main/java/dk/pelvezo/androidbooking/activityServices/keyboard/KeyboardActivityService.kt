/*
 * Declares keyboard showing for a view and two ways of hiding it.
 */
package dk.pelvezo.androidbooking.activityServices.keyboard

import android.os.IBinder
import android.view.View

interface KeyboardActivityService {

    fun showKeyboard(viewToFocus: View)

    fun hideKeyboard(windowToken: IBinder)

    fun hideKeyboard(anyView: View? = null)
}
