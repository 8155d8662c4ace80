/*
 * Shows a blocking error for a broken device install. On creation it logs an error marked for
 * crash reporting and as unsolvable, then shows a dialog with only an OK button.
 */
package dk.pelvezo.androidbooking.activity

import android.os.Bundle
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagBrokenDeviceDetector
import dk.pelvezo.androidbooking.extensions.appFromContext
import dk.pelvezo.androidbooking.messagedialog.NewMessageDialog

/**
 * Displays a user-friendly error dialog for a broken device install.
 */
class DeviceErrorActivity: EventActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appFromContext().appLog.error(LogSubTagBrokenDeviceDetector.ResourceDecodeFailed, "Showing device-install error dialog") {
            logCrashlytics()
            withUnsolvableIssue()
        }
        // Dismissing the dialog is the only way out, and it finishes the activity.
        NewMessageDialog.Builder.createOk(this)
            .title(R.string.dialog_error_title)
            .text("This device install has an error and the app cannot run. It may help to either restart the device or reinstall the app.")
            .listenerDismissed { finish() }
            .show()
    }
}
