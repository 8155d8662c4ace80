/*
 * Converts the app's Profile and CreditCard models back into server DTOs. Profile conversion sends
 * only identity and name fields. Card conversion copies every card field and maps the provider and
 * card-type enums with member extensions. Both conversions are reached through the shared,
 * stateless MAPPER.
 */
package dk.pelvezo.androidbooking.managers.profile.mapper

import dk.pelvezo.androidbooking.managers.profile.model.CardPaymentProviderType
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.server.profile.apimodel.CardPaymentProviderTypeDto
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardDto
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardType
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardTypeDto
import dk.pelvezo.androidbooking.server.profile.apimodel.ProfileDto

/**
 * Exposed mapper for mapping between [Profile] (app internal model-class),
 * and [ProfileDto] (API response model).
 */
class ProfileModelToDtoMapper {

    companion object {
        val MAPPER = ProfileModelToDtoMapper()
    }

    /**
     * Phone, credit cards, home-safe contacts and the membership fields are not copied from the
     * model.
     */
    fun mapToDtoExcludeCreditCards(model: Profile): ProfileDto {
        // All other fields keep the ProfileDto defaults
        return ProfileDto(
            userId = model.userId,
            firstName = model.firstName,
            middleName = model.middleName,
            lastName = model.lastName,
            email = model.email,
            uuid = model.uuid
        )
    }

    /**
     * Reverses the DTO-to-model card mapping: prefixSix and postfixFour go back to six and four,
     * and rawType goes back to type.
     */
    fun mapToDto(card: CreditCard) : CreditCardDto
    {
        return CreditCardDto(
            id = card.id,
            alias = card.alias,
            cardholderName = card.cardholderName,
            expiryMonth = card.expiryMonth,
            expiryYear = card.expiryYear,
            type = card.rawType,
            paymentProviderType = card.paymentProviderType.toDto(),
            creditCardType = card.creditCardType.toDto(),
            encryptedTicket = card.encryptedTicket,
            ticketMerchant = card.ticketMerchant,
            four = card.postfixFour,
            six = card.prefixSix,
            sixPlusFourMask = card.sixPlusFourMask,
            testCard = card.testCard
        )
    }

    /**
     * The model enum has only these three values and no unsupported one, so every provider maps
     * directly.
     */
    fun CardPaymentProviderType.toDto(): CardPaymentProviderTypeDto = when (this) {
        CardPaymentProviderType.DIBS -> CardPaymentProviderTypeDto.DIBS
        CardPaymentProviderType.NETAX -> CardPaymentProviderTypeDto.NETAX
        CardPaymentProviderType.DIBS_NETAX -> CardPaymentProviderTypeDto.DIBS_NETAX
    }

    fun CreditCardType.toDto(): CreditCardTypeDto = when (this) {
        CreditCardType.AMERICAN_EXPRESS -> CreditCardTypeDto.AMERICAN_EXPRESS
        CreditCardType.DANKORT -> CreditCardTypeDto.DANKORT
        CreditCardType.VISA_DANKORT -> CreditCardTypeDto.VISA_DANKORT
        CreditCardType.VISA -> CreditCardTypeDto.VISA
        CreditCardType.VISA_ELECTRON -> CreditCardTypeDto.VISA_ELECTRON
        CreditCardType.MAESTRO -> CreditCardTypeDto.MAESTRO
        CreditCardType.MASTERCARD -> CreditCardTypeDto.MASTERCARD
        CreditCardType.JCB -> CreditCardTypeDto.JCB
        CreditCardType.DINERS -> CreditCardTypeDto.DINERS
        CreditCardType.UNKNOWN -> CreditCardTypeDto.UNKNOWN
        // The DTO has no Swedish debit value, so it is sent as MASTERCARD; mapping the result back
        // yields MASTERCARD, not the original type.
        CreditCardType.SWEDISH_DEBIT_MASTERCARD -> CreditCardTypeDto.MASTERCARD
    }
}
