/*
 * Extension functions that turn selected payments, saved cards, trip card info and card types into
 * display lines, logo drawables and TalkBack descriptions. The CreditCardType extensions delegate
 * to the PaymentCardUtil tables, and the CreditCard and TripPrePaymentCardInfo ones build their
 * text on top of them. The JvmName sets the Java class name for these top-level functions.
 */
@file:JvmName("PaymentCardUtilKt")

package dk.pelvezo.androidbooking.gui.viewmodel.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.app
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.extensions.concatForTalkBack
import dk.pelvezo.androidbooking.extensions.emptyToNull
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayLine
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayLine2
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.model.trip.TripPrePaymentCardInfo
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardType
import dk.pelvezo.util.StringUtil

/**
 * A Netaxept payment is described by its stored card; the other four options join both of their
 * display lines, and only the first line receives the business account.
 */
fun SelectedPayment.toContentDescription(taxifixBusinessAccount: TaxifixBusinessForBookingFlow?): String {
    return when (this) {
        is SelectedPayment.Netaxept -> creditCard.toContentDescription()
        SelectedPayment.PayInCar,
        SelectedPayment.Vipps,
        SelectedPayment.TaxifixBusiness,
        SelectedPayment.TaxifixBusinessCard ->         concatForTalkBack(
            toDisplayLine(taxifixBusinessAccount),
            toDisplayLine2()
        )
    }
}

fun CreditCard.toContentDescription(): String {
    val descriptionPrefix = resToString(R.string.VoiceOver_PaymentCardsViewController)
    val card4RegisteredDigits: String = resToString(R.string.VoiceOver_PaymentCardsViewController_lastDigits)

    // The logo description and the prefix string are joined with no separator between them, and
    // come before the alias, the last-digits label and the four stored digits.
    return concatForTalkBack(
        this.toLogoContentDescription() + descriptionPrefix,
        toDisplayLineForAlias(),
        card4RegisteredDigits,
        this.postfixFour
    )
}

/**
 * Falls back to the no-alias string when alias is null or emptyToNull returns null for it.
 */
fun CreditCard.toDisplayLineForAlias(): String =
    this@toDisplayLineForAlias.alias?.emptyToNull() ?: resToString(R.string.MenuPaymentCardList_noCardAlias)

@DrawableRes
fun CreditCard.toLogoDrawableResource(): Int = creditCardType.toLogoDrawableResource()

fun CreditCard.toLogoContentDescription(): String = creditCardType.toLogoContentDescription()

fun CreditCard.toDisplayLine(): String {
    // listOfNotNull drops the debug part when it is null and drops a null alias, so a VISA card
    // with postfix 1234, no alias and debug off shows as the VISA display name followed by
    // ****1234.
    return listOfNotNull(
        toDisplayDebugType(),
        alias,
        "${resToString(this.creditCardType.toDisplayStringResource())} ****${this.postfixFour}"
    ).joinToString(separator = " ")
}

fun CreditCard.toDisplayDebugType(debug: DebugConfig = app().debugConfig): String? {
    // With the debug flag on, the result is the provider type plus test or prod, such as
    // "<provider>, test" for a test card.
    if (debug.gui.paymentCardListShowType) {
        return "${paymentProviderType}, ${when {
            testCard -> "test"
            else -> "prod"
        }}"
    }
    return null
}

fun TripPrePaymentCardInfo.toDisplayLine(): String {
    return StringUtil.concatWithSeparator(
        alias,
        " ",
        "${resToString(this.cardType.toDisplayStringResource())} ****${this.postfixFour}"
    )
}

@DrawableRes
fun CreditCardType.toLogoDrawableResource(): Int  =  PaymentCardUtil.getCardTypeLogoResource(this)

fun CreditCardType.toLogoContentDescription(): String = PaymentCardUtil.getCardTypeLogoContentDescription(this)

@StringRes
fun CreditCardType.toDisplayStringResource(): Int = PaymentCardUtil.getCardTypeDisplayResource(this)
