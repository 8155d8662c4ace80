package dk.pelvezo.androidbooking.gui.viewmodel.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardType
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardType.*

/**
 * Gives credit card type logo, description and display name resources.
 */
object PaymentCardUtil {

    /**
     * Gets logo for specific credit card type.
     * @param type The credit card type to get logo for
     * @return An image resource id for the display logo
     */
    @DrawableRes
    fun getCardTypeLogoResource(type: CreditCardType): Int =
        when (type) {
            // This when has no else, so adding a CreditCardType constant will not compile until
            // all three mappings in this object handle it.
            AMERICAN_EXPRESS -> R.drawable.payment_card_type_american_express
            DANKORT -> R.drawable.payment_card_type_dankort
            // Visa Dankort has no drawable of its own and reuses the Visa logo.
            VISA_DANKORT -> R.drawable.payment_card_type_visa
            VISA -> R.drawable.payment_card_type_visa
            VISA_ELECTRON -> R.drawable.payment_card_type_visa_electron
            MASTERCARD -> R.drawable.payment_card_type_master_card
            // The Swedish debit card reuses the Mastercard logo and, further down, the Mastercard
            // display name.
            SWEDISH_DEBIT_MASTERCARD -> R.drawable.payment_card_type_master_card
            MAESTRO -> R.drawable.payment_card_type_maestro
            DINERS -> R.drawable.payment_card_type_diners_club
            JCB -> R.drawable.payment_card_type_jcb
            UNKNOWN -> R.drawable.payment_card_type_unknown
        }


    /**
     * Gets accessibilty description for specific credit card type.
     * @param type The credit card type to get description for
     * @return A string for the accessibilty description
     */
    fun getCardTypeLogoContentDescription(type: CreditCardType): String =
        when (type) {
            // These descriptions are fixed strings rather than resources, so they are the same in
            // every locale.
            AMERICAN_EXPRESS -> "American Express"
            DANKORT -> "Dankort"
            VISA_DANKORT -> "Visa Dankort"
            VISA -> "Visa"
            VISA_ELECTRON -> "Visa Electron"
            MASTERCARD -> "Master card"
            SWEDISH_DEBIT_MASTERCARD -> "Swedish Debit Master card"
            MAESTRO -> "Maestro"
            DINERS -> "Diners"
            // The letters are spaced so speech output reads them one by one.
            JCB -> "J C B"
            UNKNOWN -> "Unknown"
        }


    /**
     * Gets  name for specific credit card type.
     * @param type The credit card type to get name for
     * @return A string resource id for the display name
     */
    @StringRes
    fun getCardTypeDisplayResource(type: CreditCardType): Int =
        when (type) {
            AMERICAN_EXPRESS -> R.string.credit_card_type_american_express
            DANKORT -> R.string.credit_card_type_dankort
            VISA_DANKORT -> R.string.credit_card_type_visa_dankort
            VISA -> R.string.credit_card_type_visa
            VISA_ELECTRON -> R.string.credit_card_type_visa_electron
            MASTERCARD -> R.string.credit_card_type_mastercard
            SWEDISH_DEBIT_MASTERCARD -> R.string.credit_card_type_mastercard
            MAESTRO -> R.string.credit_card_type_maestro
            DINERS -> R.string.credit_card_type_diners
            JCB -> R.string.credit_card_type_jcb
            // Falls back to the app's generic "unknown" string instead of a card-specific one.
            UNKNOWN -> R.string.unknown
        }
}
