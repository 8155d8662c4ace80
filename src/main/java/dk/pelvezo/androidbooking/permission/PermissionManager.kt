/*
 * Runs runtime permission requests for one activity against a fixed list of
 * PermissionGrantedAction entries, one per managed permission. A checkAndRequest call returns true
 * if the permission is already granted. Otherwise it asks, after a rationale dialog when the
 * system wants one, and returns false. The outcome arrives later through
 * onActivityRequestPermissionsResult, which the activity must forward. A grant runs the entry's
 * onPermissionGranted; a denial can show a dialog that may offer the app settings screen and may
 * finish the activity.
 */
package dk.pelvezo.androidbooking.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.messagedialog.DialogButton
import dk.pelvezo.androidbooking.messagedialog.NewMessageDialog
import dk.pelvezo.androidbooking.util.AndroidUtil

class PermissionManager(
    private val activity: AppCompatActivity,
    vararg permissionGrantedActions: PermissionGrantedAction,
) {

    private val permissionGrantedActions: List<PermissionGrantedAction>

    init {
        // Construction fails for any entry that both forbids continuing and has no
        // missing-permission text.
        permissionGrantedActions.firstOrNull { !it.onPermissionDeniedAllowContinue && it.dialogTextMissingPermission == null }?.let { throw IllegalStateException("Must allow continue or supply text message: ${it.permission}") }

        this.permissionGrantedActions = permissionGrantedActions.toList()
    }

    fun hasLocationPermission() = hasPermission("android.permission.ACCESS_FINE_LOCATION")

    fun checkAndRequestLocationPermission(): Boolean {
        return checkAndRequestPermission("android.permission.ACCESS_FINE_LOCATION")
    }

    fun checkAndRequestWriteExternalStoragePermission(): Boolean {
        if (!checkAndRequestPermission("android.permission.WRITE_EXTERNAL_STORAGE")) return false

        return true
    }

    fun checkAndRequestReadExternalStoragePermission(): Boolean {
        if (!checkAndRequestPermission("android.permission.READ_EXTERNAL_STORAGE")) return false

        return true
    }

    fun checkAndRequestCallPermission(): Boolean {
        return checkAndRequestPermission("android.permission.CALL_PHONE")
    }

    /**
     * requestCode is not checked, and grantResults must be at least as long as permissions.
     */
    fun onActivityRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        for (i in permissions.indices) handlePermissionResult(permissions[i], grantResults[i])
    }

    fun isManagedPermission(permission: String): Boolean {
        if (permissionGrantedActions.isEmpty()) return false
        for (action in permissionGrantedActions) {
            if (action.permission == permission) return true
        }
        return false
    }

    private fun hasPermission(permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasDeniedPermission(permission: String): Boolean {
        return !hasPermission(permission) && isHintEnabled(permission)
    }

    private fun checkAndRequestPermission(permission: String): Boolean {
        // A permission with no matching entry throws, so every permission passed here must appear
        // in the constructor list.
        val action = getPermissionAction(permission) ?: throw IllegalArgumentException("Missing callback handler for permission (update constructor) $permission")

        if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return true

        // When the system says a rationale should be shown, an explaining dialog appears first,
        // and the request starts only once it is dismissed.
        if (isHintEnabled(permission)) {
            val text = AndroidUtil.getFormattedString(activity.resources, action.dialogTextRequestPermission, activity.getString(R.string.activity_label) )

            NewMessageDialog.Builder.createOk(activity)
                .title(R.string.dialog_title_request_permission)
                .text(text)
                .listenerDismissed { doRequestPermission(permission) }
                .show()
        } else {
            doRequestPermission(permission)
        }

        return false
    }

    private fun isHintEnabled(permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    private fun doRequestPermission(permission: String) {
        // Request code 0 is fixed; results are matched by permission name, not by code.
        ActivityCompat.requestPermissions(activity, arrayOf(permission), 0)
    }

    private fun handlePermissionResult(permission: String, grantResult: Int) {
        // Results for permissions without an entry are ignored.
        val action = getPermissionAction(permission) ?: return

        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            action.onPermissionGranted()
        } else {
            action.dialogTextMissingPermission?.let { messageText ->
                val text = AndroidUtil.getFormattedString(activity.resources, messageText, R.string.app_name)
                val dialogBuilder: NewMessageDialog.Builder
                val launchSettings: Boolean

                // While a rationale may still be shown, the user can be asked again, so a plain OK
                // dialog is enough. Otherwise the system no longer prompts, so the dialog offers
                // the app settings page.
                if (isHintEnabled(permission)) {
                    dialogBuilder = NewMessageDialog.Builder.createOk(activity)
                    launchSettings = false
                } else {
                    // Disabled... We need to show settings for the user to take action
                    launchSettings = true
                    dialogBuilder = NewMessageDialog.Builder.create(activity, DialogButton.APP_SETTINGS_BUTTON_LINK, DialogButton.CLOSE_BUTTON)
                }

                dialogBuilder
                    .title(R.string.dialog_title_missing_permission)
                    .text(text)
                    .listener { dialog, _, button1, _, _ ->
                        if (launchSettings && button1) {
                            // This runs only when the settings variant is showing and its first
                            // button was pressed.
                            val appSettingsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.packageName, null))
                            appSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity.startActivity(appSettingsIntent)
                        }

                        // When the entry forbids continuing, any button closes the dialog and
                        // finishes the activity.
                        if (!action.onPermissionDeniedAllowContinue) {
                            dialog.dismiss()
                            activity.finish()
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Scans the whole list, so with duplicate permission entries the last one wins; returns null
     * when none match.
     */
    private fun getPermissionAction(permission: String): PermissionGrantedAction? {
        var permissionGrantedAction: PermissionGrantedAction? = null

        for (action in permissionGrantedActions) {
            if (action.permission == permission) {
                permissionGrantedAction = action
            }
        }

        return permissionGrantedAction
    }

}
