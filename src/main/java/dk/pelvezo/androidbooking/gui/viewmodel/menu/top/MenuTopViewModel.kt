/*
 * Backs the top menu: it formats the app version label, sets feature visibility flags from
 * AppVersionInfo, and holds the login, email, booking counter and debug-panel state that the
 * caller pushes in through updateContent. Clicks go to the constructor callbacks, except that a
 * logout request is replaced by a toast while the last updateContent reported an import in
 * progress. The debug text is refreshed only by onShowDebugPanel or updateDebug, and each
 * updateContent collapses the panel again.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.top

import android.os.Build

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonViewModel
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import dk.pelvezo.androidbooking.util.ToastManager

class MenuTopViewModel(
    private val app: ViewModelComponent,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    private val onClickAction: (MenuTopWithProfileButton) -> Unit,
    private val onClickSignInSignOut: (MenuTopAccountButton) -> Unit,
    appVersionInfo: AppVersionInfo = app.appVersionInfo,
    private val appLog: AppLog = app.appLog,
    private val toastManager: ToastManager = app.toastManager,
) : MenuCommonViewModel(
    app = app,
    onClickCommonButtonAction = onClickCommonButtonAction
) {

    val labelAppVersion = ObservableString("")
    val profileEmail = ObservableField<String>()
    val profileServer = ObservableString(app.profileServer.domain)
    val isLoggedInToPublicProfile = ObservableBoolean()

    val showDiscounts = ObservableBoolean(appVersionInfo.isObosFeatureEnabled || appVersionInfo.isEuroBonusFeatureEnabled)
    val showTaxifixBusiness = ObservableBoolean(true)
    val showTaxifixCivic = ObservableBoolean(appVersionInfo.isCivicFeatureEnabled)

    val menuBookingCounterValue = ObservableInt()

    val expandDebugPanel = ObservableBoolean(false)
    val debugLegacyUserInfo = ObservableString()

    /**
     * Mirrors the last value passed to updateContent; onClick reads it to block logout.
     */
    var isImportInProgress = false

    init {
        labelAppVersion.set(R.string.app_version.resToString(
            appVersionInfo.run {
                // The OS and build-time suffix is used only inside testName, so it appears only
                // when the build is both dev/debug and an internal test; otherwise the label is
                // just version name and code, e.g. 2.1 (57).
                val os = if (isDevOrDebug) {
                    " OS: ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT}) ${getBuildTimeString()}"
                } else {
                    ""
                }

                val testName = if (isInternalTest) {
                    " $applicationName${appTypeNameForServer}$os"
                } else {
                    ""
                }
                "${getVersionName()} ($versionCode)$testName"
            }
        ))
    }

    fun onClick(button: MenuTopAccountButton) {
        if (button == MenuTopAccountButton.Logout && isImportInProgress) {
            toastManager.toast("Import in progress, please wait...")
        } else {
            onClickSignInSignOut(button)
        }
    }

    fun onClick(button: MenuTopWithProfileButton) {
        onClickAction(button)
    }

    fun onShowDebugPanel() {
        expandDebugPanel.set(true)

        updateDebug()
    }

    /**
     * Produces the formatted phone, then "Has phone token" or "Token missing", then the email or
     * "no email", joined by commas.
     */
    private fun UserInfo.updateDebugToDisplayString(): String {
        val isPhoneTokenDetail = if (phone.phoneAccessToken != null) {
            "Has phone token"
        } else {
            "Token missing"
        }
        return phone.getPhoneFormatted() + ", " + isPhoneTokenDetail + ", " + (email ?: "no email")
    }

    fun updateDebug() {
        debugLegacyUserInfo.set(
            app.userManager.legacyUserInfo
                ?.updateDebugToDisplayString()
                ?: "No legacy userInfo"
        )
    }

    fun updateContent(
        isLoggedIn: Boolean,
        profile: Profile?,
        hasTaxifixCivic: Boolean,
        isImportInProgress: Boolean,
        tripsBooked: Int
    ) {
        isLoggedInToPublicProfile.set(isLoggedIn)
        profileEmail.set(profile?.email)

        // The counter is capped for display: 150 booked trips shows as 99, while negative values
        // pass through unchanged.
        menuBookingCounterValue.set(tripsBooked.coerceAtMost(99))

        expandDebugPanel.set(false)

        this.isImportInProgress = isImportInProgress

        // Being mid-import while logged out is reported to the app log as an inconsistent state,
        // but the values above are still applied.
        if (!isLoggedIn && isImportInProgress) {
            appLog.error(
                LogTag.AppError,
                AppLogReportException("Impossible state: !isLoggedIntoWebOtt && isImportInProgress"),
            )
        }
    }

}
