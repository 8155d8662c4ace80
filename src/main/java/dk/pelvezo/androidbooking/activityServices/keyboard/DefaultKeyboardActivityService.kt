/*
 * Forwards keyboard show and hide calls to a KeyboardService, by default the one the AppComponent
 * holds, so callers depend only on the KeyboardActivityService contract.
 */
package dk.pelvezo.androidbooking.activityServices.keyboard

import android.os.IBinder
import android.view.View

import dk.pelvezo.androidbooking.activity.LoggedActivity
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.service.keyboard.KeyboardService

class DefaultKeyboardActivityService(
    private val app: AppComponent,
    private val activity: LoggedActivity,
    private val keyboardService: KeyboardService = app.keyboardService
): KeyboardActivityService {

    override fun showKeyboard(viewToFocus: View) {
        keyboardService.showKeyboard(viewToFocus)
    }

    override fun hideKeyboard(windowToken: IBinder) {
        keyboardService.hideKeyboard(windowToken)
    }

    override fun hideKeyboard(anyView: View?) {
        // Only this overload passes the held activity along with the possibly null view.
        keyboardService.hideKeyboard(activity, anyView)
    }
}
