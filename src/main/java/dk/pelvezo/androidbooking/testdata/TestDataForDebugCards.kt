/*
 * Adds a fixed set of credit cards to the logged-in profile, but only in internal test builds. The
 * public entry point checks the build first: in any other build it logs an error and stops, and it
 * never builds the list. In a test build it builds the card list, then checks login state. If the
 * user is logged in, it imports the cards on a main-thread coroutine and shows a toast with the
 * count. If not, it shows a "Not logged in" toast instead.
 */
package dk.pelvezo.androidbooking.testdata

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagDevelopment
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.managers.profile.ProfileManagerExtended
import dk.pelvezo.androidbooking.managers.profile.model.CardPaymentProviderType
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.user.UserManagerForDebug
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardType
import dk.pelvezo.androidbooking.util.ToastManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The default arguments cast the component's managers to their extended or debug types. Building
 * this class with only an AppComponent therefore requires the component to supply those
 * implementations. Otherwise construction throws ClassCastException.
 */
class TestDataForDebugCards(
    private val app: AppComponent,
    private val profileManager: ProfileManagerExtended = app.profileManager as ProfileManagerExtended,
    private val userManager: UserManagerForDebug = app.userManager as UserManagerForDebug,
    private val debug: DebugConfig = app.debugConfig,
    private val toastManager: ToastManager = app.toastManager,
    private val appVersionInfo: AppVersionInfo = app.appVersionInfo,
    private val appLog: AppLog = app.appLog,
) {

    /**
     * Guards the import so that it never runs outside an internal test build.
     */
    fun addDebugTestCards() {
        if (!appVersionInfo.isInternalTest) {
            // Logging an AppLogReportException under the DebugData subtag records that the call
            // was made in the wrong build. The early return then leaves the profile untouched.
            appLog.error(LogSubTagDevelopment.DebugData, AppLogReportException("Debug add test data in prod app"))
            return
        }
        addDebugTestCardsInner()
    }

    private fun addDebugTestCardsInner() {

        // Holds ten cards. All of them pass 0L as the first argument and true as the last. They
        // differ in number prefix, masked number, label, card type, provider type and the opaque
        // string, which is passed through as given.
        val list = listOf(
            CreditCard(0L, "471110", "0000", "471110XXXXXX0000", "06", "24", null, "Debug DIBS - created 20.01.2021",
                "VISA", CreditCardType.VISA_DANKORT, CardPaymentProviderType.DIBS, "n/a",
                "3:qUXgdZp3rc1Zz3Y0fC5NVQ==:nQrorNQjp77IBT85wirA12T2cNgj8_CKM2mpxbg2sZc=:nEo6xqthrHn1RGiDJVBUymW_MEffd7hdFJt_3z5IJAuaGj_bEMPwG6xwQFI16SwY", true),

            CreditCard(0L, "471110", "0000", "471110XXXXXX0000", "06", "24", null, "DIBS to be migrated to Netaxept",
                "VISA", CreditCardType.VISA, CardPaymentProviderType.DIBS, "90219374",
                "2:vbYO4ntC9xYnxd-LPqEbHA==:9KhVcvQMfBF7ERibak8jKP0uFXv38_DZyJlUxN887M4=:VACE9l6p7v8RBvNmqA94x_x9f3jVS2gKeq1nhQ9Ef1zP7Xjh5TcHoh5SH_q5uQ9u",
                true),

            CreditCard(0L, "492500", "0004", "492500xxxxxx0004", "11", "22", null, "Netaxept test kort fra Jonas",
                "VISA", CreditCardType.VISA, CardPaymentProviderType.NETAX, "12003559",
                "3:Qm2WKb3sUzW_JvYUDrq3SQ==:tB2C8gYm9BV5iwjEjjopBaZBlA8PMOhnc61F3n659X0=:hckCPaChp40aq-ZErsK8_M5quNy1SHrBnmJhEg0GGm9hSv17UIcQU5xZR9_KlFIzMx8aTOok_FyJJYO3B9gkdHx8MBeA-3me30J6FnZjr9s=",
                true),

            CreditCard(0L, "471110", "0000", "471110XXXXXX0000", "06", "24", null, "Debug Visa - Also migratable to Netaxept",
                "VISA", CreditCardType.VISA, CardPaymentProviderType.DIBS, "n/a",
                "2:Rz_TS432Dk-1Mz2QhhI_Pw==:Fd2g0Uoat645JWG2Hq3dcULNscOhStn7VKSip5VAtss=:ly4zRREyoBO-2aUpkZHAXBg5m8B7lCcGAdQJUH6wwNfun5Z_IO_nDgY6hfnl1hFD",
                true),

            CreditCard(0L, "451110", "0000", "457110XXXXXX0000", "06", "24", null, "Debug Visa-DK - hacked - virker ikke Oslo test",
                "V-DK", CreditCardType.VISA_DANKORT, CardPaymentProviderType.DIBS, "n/a",
                "1:ZEhCH9cSJ9GGU66b-XFLKg==:H-wI-JRgLTp8FXRHEPmrUCYGGcWqd2dKjry-qCICsos=:JZYJIq7PZ_MpnoYeCE7zTDWV-L7vdlhDCoWjyM4hwBE=",
                true),

            CreditCard(0L, "510010", "0000", "510010XXXXXX0000", "06", "24", null, "Debug MasterCard",
                "MC", CreditCardType.MASTERCARD, CardPaymentProviderType.DIBS, "n/a",
                "2:1yOsfub7yq8XZ-HdvlsdYQ==:-d371ouaayMWO0KCQWTj58xBqVFut6cpD3MOD9XoPwE=:Ch3_WZew4Ts0mtQMpl2agocNJMb0rmZOv-ALd8tSFMWzY39-0r49w7F0dbHK1jU7",
                true),

            CreditCard(0L, "417500", "0000", "417500XXXXXX0000", "06", "24", null, "Debug Visa Elec",
                "ELEC", CreditCardType.VISA_ELECTRON, CardPaymentProviderType.DIBS, "n/a",
                "2:3ZPh6vnRWQADb0xoQ11mwA==:EviewJk-ww-36DLgoF0-8GSME_6FPR0TceiSvQgjoTQ=:Ev-vf9XjmE-ad4aNtgu7zzpwZ9CSZOCJkqTBvVWGMS_UJNu-UWK6qTkSj9sCKqLc",
                true),

            CreditCard(0L, "370010", "0000", "370010XXXXXX0000", "06", "24", null, "Debug AMEX",
                "AMEX", CreditCardType.AMERICAN_EXPRESS, CardPaymentProviderType.DIBS, "n/a",
                "1:NGazVBWS1o_MfRkIna4duA==:6AbdhimSyH2P7LbG6oeUyk7XYQakuOMt5ythi6Lo1B8=:e-yru1dsJxgNuwQpujnOdZyIRwS6M-x7Rc2K3fzpa2q3h1uQio2ktO5-Bfx68xS6",
                true),

            CreditCard(0L, "471110", "0000", "471110XXXXXX0000", "06", "24", null, "Debug Dankort - hacked cardType",
                "DK", CreditCardType.DANKORT, CardPaymentProviderType.DIBS, "n/a",
                "1:OwMMY92sv4dRDHBHO7QOAQ==:NnOBXHNTH8xFmgYVjD4FHBSz8bbnm-mN2nBixND0MRI=:-V5wyGnpvpNfvwriiZVO6QwvPNVlivdhpYdb_XIHZd8=",
                true),

            CreditCard(0L, "471110", "0000", "471110XXXXXX0000", "06", "24", null, "Debug Diners - hacked cardType",
                "DIN", CreditCardType.DINERS, CardPaymentProviderType.DIBS, "n/a",
                "1:ui8urUcdB7uJTvwqJYgtMA==:I1vUy2eabUvBuV-UPOfsK3kBR3GBZdrd8vdX8kCV_OI=:czHobW3d0xX05SVvfSbdobkdmtYz2RfVgmiuhWjDuiM=",
                true),
            )

        // Login state is read once, before the coroutine starts, and is not checked again inside
        // it.
        if (profileManager.isLoggedIn) {
            // Each call creates a new scope and does not keep it, so the launched job cannot be
            // cancelled from here. An exception from importCreditCards goes to the ErrorService
            // handler under the TestData tag, and the success toast is then skipped.
            CoroutineScope(Dispatchers.Main + ErrorService.logExceptionHandler(appLog, LogTag.TestData)).launch {
                profileManager.importCreditCards(list)
                // Runs only after importCreditCards returns, so the toast follows a finished
                // import. For example, list.size is 10 here, so the message reads "Added 10
                // profile credit cards".
                debug.toast("Added ${list.size} profile credit cards")
            }
        }
        else {
            // Without a logged-in user nothing is imported, and only this toast appears.
            debug.toast("Not logged in")
        }
    }

}
