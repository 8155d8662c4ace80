/*
 * Card payment providers; toStringCode prefixes the name, giving for example
 * "CardPaymentProviderType.DIBS".
 */
package dk.pelvezo.androidbooking.managers.profile.model

enum class CardPaymentProviderType
{
    DIBS,
    NETAX,
    DIBS_NETAX;

    fun toStringCode() = "CardPaymentProviderType.$name"
}
