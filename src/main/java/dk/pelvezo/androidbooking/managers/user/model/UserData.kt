/*
 * Immutable, serializable user record that holds confirmed and unconfirmed user info, registered
 * phones and locally stored payment cards. The getters read through userInfo and its phone, so
 * they give null when either is missing. Card edits return copies. The id counter is a delegated
 * property in the class body, so it stays outside serialization and equals, and each copy gets its
 * own.
 */
package dk.pelvezo.androidbooking.managers.user.model

import dk.pelvezo.androidbooking.extensions.joinToStringCodeWithComma
import dk.pelvezo.androidbooking.extensions.toStringCode
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.util.LazyMutable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserData(
    val userInfo: UserInfo? = null,
    val unconfirmedUserInfo: UnconfirmedUserInfo? = null,
    val registeredPhones: Set<String> = emptySet(),
    @SerialName("paymentCards") val localPaymentCards: List<CreditCard> = emptyList(),
) {

    val name: String? get() = userInfo?.name
    val email: String? get() = userInfo?.email
    val countryCode: String? get() = userInfo?.phone?.countryCode
    val phoneNumberShort: String? get() = userInfo?.phone?.phoneNumberShort
    val phoneWithCountryCode: String? get() = userInfo?.phone?.phoneWithCountryCode

    /**
     * Phone validation is judged only by userInfo being present.
     */
    val isValidatedPhoneAvailable: Boolean get() = (userInfo != null)

    fun plusLocalPaymentCard(card: CreditCard): UserData {
        return copy(localPaymentCards = localPaymentCards.plus(card))
    }

    fun minusLocalPaymentCard(card: CreditCard): UserData {
        // minus drops only the first equal card.
        return copy(localPaymentCards = localPaymentCards.minus(card))
    }

    fun minusLocalPaymentCards(cards: List<CreditCard>): UserData {
        // subtract yields a set, so duplicate remaining cards collapse to one, in their original
        // order.
        val cardsLeft = localPaymentCards.subtract(cards)
        return copy(localPaymentCards = cardsLeft.toList())
    }

    // Next id starts after the highest id among the local cards, or at 0 when there are none
    private var cardIdGenerator: Long by LazyMutable { localPaymentCards.maxOfOrNull { it.id }?.plus(1) ?: 0L }
    /**
     * Returns the current value, then increments it: cards with ids 3 and 7 give 8, then 9.
     */
    fun generatePaymentCardId(): Long = cardIdGenerator.also { cardIdGenerator += 1 }

    override fun toString(): String {
        return """UserData(
            | userInfo=$userInfo,
            | unconfirmedUserInfo=$unconfirmedUserInfo,
            | registeredPhones=${registeredPhones.toStringCode()},
            | localPaymentCards=listOf(${localPaymentCards.joinToStringCodeWithComma()}),
            |)""".trimMargin()
    }
}
