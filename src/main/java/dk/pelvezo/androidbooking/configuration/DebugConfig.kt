package dk.pelvezo.androidbooking.configuration

import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.util.ToastDuration

/**
 * Debug settings read at run time, per topic. Enabled only in internal test builds; every switch
 * is off, so the app behaves as in production until one is turned on here.
 */
class DebugConfig(appVersionInfo: AppVersionInfo) {
    val enabled: Boolean = appVersionInfo.isInternalTest

    val log: Boolean = enabled

    val deleteUserInfoRegisteredPhones: Boolean = false

    val behaviour = Behaviour()

    val publicProfile = PublicProfile()

    val gui = Gui()

    val newFeature = NewFeature()

    val delete = Delete()

    val cloudPushTest = CloudPushTest()

    class Behaviour(
        val bookingPreBookTimeIntervalEnabled: Boolean = false,
        /** Minutes. */
        val bookingPreBookTimeInterval: Int = 5,
        val bookingDisablePreBookMinTimeIfNoQueue: Boolean = false,
        val bookingCreateDuplicates: Boolean = false,
        val vippsUseDebugPhoneInBnrFlavor: Boolean = false,
        val deviceAttestIgnoreTimer: Boolean = false,
        val deviceAttestOnEveryStartForceUpdateWithSkipLastToken: Boolean = false,
    )

    class PublicProfile(
        val disablePreemptiveTokenRefresh: Boolean = false,
        val disableMessageOfTheDay: Boolean = false,
        val forceUpdateRefreshToken: Boolean = false,
        val forceUpdateAccessToken: Boolean = false,
        val bookAsLegacyBookingsWithoutUuid: Boolean = false,
    )

    class Gui(
        val showBusyCursors: Boolean = false,
        val mainCardsExpandExtensionOnOpen: Boolean = false,
        val showTrackCarDebugButton: Boolean = false,
        val paymentCardListShowType: Boolean = false,
    )

    class NewFeature(
        val showObosSplash: Boolean = false,
        val showHomeSafeSplash: Boolean = false,
        val showEuroBonusSplash: Boolean = false,
    )

    class Delete(
        val deleteAppSettingsOnStartup: Boolean = false,
        val deleteCentralDataOnStartup: Boolean = false,
    )

    class CloudPushTest(
        /** Receipts from this driver are kept as test trips in internal builds. */
        val driverId: String = "TEST-DRIVER",
    )

    /**
     * Shows a toast only while enabled; does nothing in other builds.
     */
    fun toast(text: String, duration: ToastDuration = ToastDuration.Short) {
        if (enabled) DEBUG.toastManager.postToast("Debug: $text", duration.toastDuration)
    }
}
