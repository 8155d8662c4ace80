/*
 * Maps currency names and ISO numeric codes to the three constants. On a miss, name lookup falls
 * back to NOK while number lookup returns null.
 */
package dk.pelvezo.androidbooking.model

import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.appLog
import dk.pelvezo.androidbooking.exceptions.AppLogReportException

/** Currencies with their ISO 4217 numeric code */
enum class CurrencyEnum(val number: Int) {
    NOK(578),
    DKK(208),
    SEK(752);

    companion object {
        fun getCurrencyByName(currencyName: String): CurrencyEnum {
            val currency = values().firstOrNull { it.name == currencyName }
            // A name that matches no constant exactly, including one in another case such as
            // "dkk", yields NOK and logs an error when appLog() is non-null.
            return currency ?: NOK.also { appLog()?.error(LogTag.AppError, AppLogReportException("Currency '$currencyName' not found, defaulting to $NOK")) }
        }

        fun getCurrencyByNumber(currencyNumber: Int): CurrencyEnum? {
            return values().firstOrNull() { it.number == currencyNumber }
        }
    }
}
