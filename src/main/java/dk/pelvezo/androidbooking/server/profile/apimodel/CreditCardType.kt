/*
 * Maps raw card-type strings onto card types by matching their upper-cased form against each
 * type's known Netaxept prefixes. Both toString and toStringCode render the constant name behind a
 * fixed "CreditCardType." prefix.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.appLog
import dk.pelvezo.androidbooking.extensions.toUpperCaseLatin

/**
 * Each constant lists the prefixes that identify it, and forValue tests them in declaration order.
 */
enum class CreditCardType(private vararg val netaxeptNames: String) {

    AMERICAN_EXPRESS(
        "AMEX",
        "AMERICANEXPRESS"
    ),
    DANKORT("DK", "DANKORT"),
    /**
     * Must stay above VISA, because "VISA(DK)" also starts with "VISA" and would otherwise be
     * classified as plain VISA.
     */
    VISA_DANKORT("VISA(DK)", "V-DK"),
    VISA("VISA", "SWEDISHDEBITVISA"),
    VISA_ELECTRON("ELEC"),
    MAESTRO("MTRO"),
    MASTERCARD("MC", "MASTERCARD"),
    JCB("JCB"),
    DINERS("DIN"),
    SWEDISH_DEBIT_MASTERCARD("SWEDISHDEBITMASTERCARD"),
    UNKNOWN("-")
    ;

    companion object {

        /**
         * Returns the first type with a Netaxept name that the upper-cased value starts with, or UNKNOWN.
         */
        fun forValue(value: String?): CreditCardType {
            if (value == null) {
                return UNKNOWN
            }

            val uppercaseMatch = value.toUpperCaseLatin()
            entries.forEach { creditCardType ->
                creditCardType.netaxeptNames.forEach { name ->
                    if (uppercaseMatch.startsWith(name)) {
                        return creditCardType
                    }
                }
            }

            // Reached when no prefix matches, including an empty string.
            appLog()?.warn(LogTag.DataError, "Not found match for creditCard.rawType: $value, uppercase match: $uppercaseMatch")
            return UNKNOWN
        }

    }

    fun toStringCode(): String {
        return toString()
    }

    /**
     * Yields e.g. "CreditCardType.VISA", which toStringCode also returns.
     */
    override fun toString(): String {
        return "CreditCardType.$name"
    }

}
