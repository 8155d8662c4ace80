/*
 * Gathers app, build and device identity once at construction and exposes flavor-based feature
 * switches and server strings. The constructor reads resources, the package name, ANDROID_ID and
 * Build fields, and it rejects a server app name that contains a space. Most other members are
 * getters that are recomputed on each read. The flavor comes from the test override when one is
 * given, otherwise from BuildConfig, and every flavor and feature check derives from it.
 */
package dk.pelvezo.androidbooking.application

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log

import dk.pelvezo.androidbooking.BuildConfig
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.util.StringUtil
import dk.pelvezo.util.TimeUtil

import java.util.Locale

class AppVersionInfo(
    context: Context,
    deviceSecurityTools: DeviceSecurityTools,
    flavorForTest: AppFlavor?
) {
    /**
     * This is initialized first, because Kotlin runs property initializers and init blocks top to
     * bottom. The checks inside the init blocks below therefore already see the flavor.
     */
    val flavor: AppFlavor = flavorForTest ?: BuildConfig.APP_FLAVOR
    val applicationName: String
    val appNameForServer: String
    val packageName: String
    val deviceId: String
    val deviceInfo: String
    val enableCampaignCodeFeature: Boolean

    init {
        applicationName = applicationName(context)
        appNameForServer = getAppNameForServer(context.applicationContext)
        packageName = context.packageName
        deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        // listOfNotNull drops any null result from filterAz. The remaining parts are joined with
        // single spaces, ending with "true" or "false" from the root/emulator check.
        deviceInfo = listOfNotNull(
            StringUtil.filterAz(Build.BRAND),
            StringUtil.filterAz(Build.MODEL),
            StringUtil.filterAz(Build.DEVICE),
            deviceSecurityTools.isRootedOrEmulator().toString(),
        )
            .joinToString(" ")

        if (isDebug) {
            Log.i(this.TAG, "firebaseDynamicLinkDomain=$firebaseDynamicLinkDomain")
        }

        // This is true for BNR and TAXIFIX and false for the other three flavors.
        enableCampaignCodeFeature = isFlavorBnr || isFlavorTaxifix
    }

    /**
     * This is read after the first init block and before the second, following declaration order.
     */
    val vippsDeepLinkScheme: String = context.resources.getString(R.string.vippsDeepLink)

    init {
        // Construction fails with IllegalArgumentException if the server name contains a space,
        // for example when the resource holds two words.
        if (" " in appNameForServer) {
            throw IllegalArgumentException("Illegal app-name: $appNameForServer")
        }

        if (isInternalTest) {
            Log.i(this.TAG, "DeviceId: $deviceId")
        }
    }

    /**
     * Appends appTypeNameForServer, which returns an empty string, to the resource value.
     */
    private fun getAppNameForServer(context: Context): String =
        context.getString(R.string.baseAppNameForServer) + appTypeNameForServer

    val androidBuildReleaseName: String
        get() = Build.VERSION.RELEASE

    val androidBuildSdk: Int
        get() = Build.VERSION.SDK_INT

    fun getBuildTimeString(): String =
        TimeUtil.formatTimestamp(BuildConfig.BUILD_TIMESTAMP, "d/M H:mm")

    val appTypeNameForServer: String
        get() = ""

    val packageNameVariantPostfix: String
        get() = ""

    val applicationIdPackageName: String
        get() = "dk.pelvezo.taxifix"


    // Versioning
    // ==========
    fun getVersionName() = "6.24.8"

    val versionCode: Int
        get() = 351

    val isBeta get() = false

    val isDemo get() = false

    inline val isFlavorBnr
        get() = (flavor == AppFlavor.BNR)

    inline val isFlavorTaxifix
        get() = (flavor == AppFlavor.TAXIFIX)

    fun isFlavorAarhusOrHorsens() = (flavor == AppFlavor.AARHUS || flavor == AppFlavor.HORSENS)

    val isDebug: Boolean get() = false

    inline val isDev
        get() = false

    inline val isDevOrDebug
        get() = isDebug || isDev

    inline val isTest
        get() = false

    inline val isBetaTestDev
        get() = isBeta || isTest || isDev

    inline val isInternalBnrTest
        get() = isDebug || isFlavorBnr || isDev

    /**
     * Any one of these flags makes the result true, so a BNR build counts as an internal test
     * regardless of the others.
     */
    val isInternalTest
        get() = isDebug || isFlavorBnr || isBeta || isTest || isDev

    private val firebaseDynamicLinkDomain
        get() = if (isFlavorBnr || isBetaTestDev) {
            "links-test.booking.example"
        } else {
            "links.booking.example"
        }

    /**
     * These three feature flags are false only for AARHUS and HORSENS.
     */
    val isCivicFeatureEnabled get() = !isFlavorAarhusOrHorsens()
    val isObosFeatureEnabled get() = !isFlavorAarhusOrHorsens()
    val isEuroBonusFeatureEnabled get() = !isFlavorAarhusOrHorsens()

    private val versionNameReplaceDebug
        get() = getVersionName()

    /**
     * For a server name N on SDK 34 with language "da", this yields "N-android-6.24.8-351-34-da".
     */
    val bnrAppVersionForServer
        get() = "$appNameForServer-android-$versionNameReplaceDebug-$versionCode-${Build.VERSION.SDK_INT}-$language"


    // Misc Field
    // ==========
    val language
        get() = Locale.getDefault().language

    /**
     * Recomputed on each read from the flavor-dependent domain and this package name. The string
     * ends inside an encoded parameter, so callers append to it.
     */
    val emailOtcDynamicLink
        get() = "https://$firebaseDynamicLinkDomain/?amv=316&apn=$packageName&link=https%3A%2F%2Fapp.taxi-booking.example%2Fotc%3Fotc%3D"

    companion object {
        fun isInternalBnrTest() = BuildConfig.APP_FLAVOR == AppFlavor.BNR

        /**
         * Evaluated once when the companion is first loaded. The match is a case-insensitive
         * substring test, so "Samsung" also matches.
         */
        val isDeviceSamsung = Build.BRAND.contains("samsung", ignoreCase = true)

        fun applicationName(context: Context): String =
            context.getString(R.string.app_name)
    }
}
