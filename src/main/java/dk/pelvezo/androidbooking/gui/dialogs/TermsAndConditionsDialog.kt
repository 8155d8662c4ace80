/*
 * Shows the terms and conditions in a web-view message dialog, loaded from a bundled HTML asset
 * chosen by the app's language. The accept flow compares the stored accepted-terms ID with the ID
 * from resources. It shows a non-cancellable dialog only when the two differ or a debug flag
 * forces it. Accepting stores the ID, and any other result finishes the activity. The read-only
 * flow shows a buttonless dialog, and a flag stops a second one from opening until the first is
 * dismissed. The companion's validateAll reports either terms asset that is missing.
 */
package dk.pelvezo.androidbooking.gui.dialogs

import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.Language
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.extensions.resToInteger
import dk.pelvezo.androidbooking.managers.appSettings.AppSettingsManager
import dk.pelvezo.androidbooking.messagedialog.DialogButton
import dk.pelvezo.androidbooking.messagedialog.NewMessageDialog
import dk.pelvezo.androidbooking.storage.FileContext

class TermsAndConditionsDialog(
    private val app: ActComponent,
    private val activity: AppCompatActivity = app.activity,
    private val appLog: AppLog = app.appLog,
    private val appVersionInfo: AppVersionInfo = app.appVersionInfo,
    private val appSettingsManager: AppSettingsManager = app.appSettingsManager,
) {

    private var isDialogOnScreen = false

    fun showAcceptTermsAndConditionsDialogIfNotShown(onTermsAccepted: () -> Unit) {
        // Raising this resource value makes every user accept the terms again, because the stored
        // ID will no longer match.
        val termsID = R.integer.terms_id.resToInteger()

        val termsAccepted = appSettingsManager.termsAcceptedId
        if ( (termsAccepted == termsID) && !DEBUG.SHOW_TERMS_DIALOG ) {
            // Accept terms already consented to
            onTermsAccepted()
            return
        }

        appLog.debug(LogTag.Dialog, "Showing Terms and conditions dialog")

        NewMessageDialog.Builder.create(activity,DialogButton.ACCEPT, DialogButton.CLOSE_APP)
            .setMenuColors()
            .title(R.string.terms_and_conditions)
            .webView(getTermsAndConditionsUrl())
            .nonCancellable()
            .listenerDismissed {
                // A true result stores the current terms ID. False finishes the activity, so the
                // app cannot go on without the terms being accepted.
                if (it) {
                    appSettingsManager.termsAcceptedId = termsID
                    // The callback is skipped if the activity is already finishing, so no further
                    // work starts on a closing screen.
                    if (!activity.isFinishing) {
                        onTermsAccepted()
                    }
                } else {
                    activity.finish()
                }
            }
            .show()
    }

    fun showTermsAndConditions() {
        showDialog(R.string.terms_and_conditions,
            getTermsAndConditionsFile().toAssetUri()
        )
    }

    private fun showDialog(title: Int, url: Uri) {
        // Stops repeated calls from stacking dialogs. The flag is cleared only in the dismiss
        // listener.
        if (!isDialogOnScreen) {
            isDialogOnScreen = true
            // The cast throws ClassCastException if app is not an ActRootComponent.
            NewMessageDialog.Builder.createButtonLess(app as ActRootComponent)
                .title(title)
                .webView(url)
                .listenerDismissed {
                    isDialogOnScreen = false
                }
                .show()
        }
    }

    private fun getTermsAndConditionsUrl(): Uri {
        return getTermsAndConditionsFile().toAssetUri()
    }

    private fun getTermsAndConditionsFile(): String {
        // Only Swedish has its own file. Every other language code falls back to terms.htm.
        return when (appVersionInfo.language) {
            Language.Swedish.code -> termsAndConditionsSwedish
            else -> termsAndConditionsMain
        }
    }

    private fun String.toAssetUri() = Uri.parse("$fileAndroidAsset/$this")

    companion object {
        private const val termsAndConditionsMain    = "terms.htm"
        private const val termsAndConditionsSwedish = "terms-sv.htm"
        private const val fileAndroidAsset          = "file:///android_asset"

        // Logs an error with a toast for each listed asset that fileContext cannot find. Nothing
        // is thrown, so a missing file shows up only through the log.
        fun validateAll(fileContext: FileContext, appLog: AppLog) {
            listOf(
                termsAndConditionsMain,
                termsAndConditionsSwedish
            ).forEach {
                fileContext.assetExists(it).let { exists ->
                    if (!exists) {
                        appLog.error(LogTag.AppError, "Asset not found: $it") { toast() }
                    }
                }
            }
        }
    }
}
