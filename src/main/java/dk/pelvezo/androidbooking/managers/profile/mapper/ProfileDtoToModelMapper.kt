/*
 * Converts a server ProfileDto, along with its card and provider enums, into the app's Profile
 * model. The profile toModel parses the phone and drops cards whose provider is
 * NEW_UNSUPPORTED_TYPE. It maps each remaining card through the CreditCardDto.toModel() extension,
 * which calls back into toModel(dto: CreditCardDto) on the shared MAPPER. Cards and home-safe
 * contacts are then passed to Profile's sort helpers.
 */
package dk.pelvezo.androidbooking.managers.profile.mapper

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.emptyToNull
import dk.pelvezo.androidbooking.managers.profile.model.CardPaymentProviderType
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.ProfilePhone
import dk.pelvezo.androidbooking.managers.profileHomeSafe.mapper.toModel
import dk.pelvezo.androidbooking.server.profile.apimodel.CardPaymentProviderTypeDto
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardDto
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardType
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardTypeDto
import dk.pelvezo.androidbooking.server.profile.apimodel.ProfileDto
import dk.pelvezo.androidbooking.service.phone.PhoneService
import kotlinx.datetime.LocalDate

/**
 * Mapper that handles conversion of [Profile] between:
 * - [ProfileDto] (API response model)
 * - [Profile] (app internal model-class)
 */
class ProfileDtoToModelMapper {

    /**
     * The mapper has no fields, so this one instance serves every call made through the extension
     * functions.
     */
    companion object {
        val MAPPER = ProfileDtoToModelMapper()
    }

    fun toModel(dto: ProfileDto, appLog: AppLog, phoneService: PhoneService): Profile {

        // A missing phone gives a null ProfilePhone; a present one always yields a ProfilePhone,
        // either split into country code and national number or kept whole.
        val profilePhone : ProfilePhone? = dto.phone?.let {

            val phoneNumber = phoneService.parsePhoneWithCountryCode(it)

            if(phoneNumber != null) {
                ProfilePhone(phoneNumber.countryCode, phoneNumber.national)
            }
            else {
                // A number the parser rejects is logged as an error instead of thrown, so the
                // profile still loads; the raw string becomes the national part and the country
                // code is empty.
                appLog.error(LogTag.AppError, AppLogReportException("Failed to parse profile phone-number: $it"))
                ProfilePhone("", it)
            }
        }

        // Cards must be filtered before mapping because the provider conversion throws on
        // NEW_UNSUPPORTED_TYPE. obosBirthdate goes through LocalDate.parse, which expects an ISO
        // date such as 2001-02-03 and throws on other text, failing the whole mapping.
        return Profile(
            userId = dto.userId,
            firstName = dto.firstName.emptyToNull(),
            middleName = dto.middleName.emptyToNull(),
            lastName = dto.lastName.emptyToNull(),
            email = dto.email,
            phone = profilePhone,
            uuid = dto.uuid,
            creditCards = Profile.sortedCards(dto.creditCards.filterNot { it.paymentProviderType == CardPaymentProviderTypeDto.NEW_UNSUPPORTED_TYPE }.map { it.toModel() }),
            homeSafeContacts = Profile.sortedContacts(dto.safeHomeContacts.toModel()),
            hasBusinessAssociation = dto.hasBusinessAssociation,
            euroBonusMemberId = dto.euroBonusMemberId,
            obosMemberId = dto.obosMemberId,
            obosBirthdate = if (dto.obosBirthdate!=null) LocalDate.parse(dto.obosBirthdate) else null,
            obosValid = dto.obosValid,
            profileDataToken = dto.profileDataToken
        )
    }

    /**
     * Only the three known providers convert; NEW_UNSUPPORTED_TYPE throws
     * IllegalArgumentException, so anyone mapping a single card directly must filter that value
     * out first.
     */
    fun CardPaymentProviderTypeDto.toModel(): CardPaymentProviderType =
        when (this) {
            CardPaymentProviderTypeDto.DIBS -> CardPaymentProviderType.DIBS
            CardPaymentProviderTypeDto.NETAX -> CardPaymentProviderType.NETAX
            CardPaymentProviderTypeDto.DIBS_NETAX -> CardPaymentProviderType.DIBS_NETAX
            CardPaymentProviderTypeDto.NEW_UNSUPPORTED_TYPE -> throw IllegalArgumentException("Unknown should have been filtered already")
        }

    /**
     * six and four become prefixSix and postfixFour, type is kept as rawType, and both enums go
     * through the member extensions in this class.
     */
    fun toModel(dto: CreditCardDto): CreditCard = CreditCard(
        id = dto.id,
        prefixSix = dto.six,
        postfixFour = dto.four,
        sixPlusFourMask = dto.sixPlusFourMask,
        expiryMonth = dto.expiryMonth,
        expiryYear = dto.expiryYear,
        cardholderName = dto.cardholderName,
        alias = dto.alias,
        rawType = dto.type,
        paymentProviderType = dto.paymentProviderType.toModel(),
        creditCardType = dto.creditCardType.toModel(),
        ticketMerchant = dto.ticketMerchant,
        encryptedTicket = dto.encryptedTicket,
        testCard = dto.testCard
    )

    /**
     * Every DTO value maps to the same-named type, so SWEDISH_DEBIT_MASTERCARD never results from
     * this conversion.
     */
    fun CreditCardTypeDto.toModel(): CreditCardType = when(this) {
        CreditCardTypeDto.AMERICAN_EXPRESS -> CreditCardType.AMERICAN_EXPRESS
        CreditCardTypeDto.DANKORT -> CreditCardType.DANKORT
        CreditCardTypeDto.VISA_DANKORT -> CreditCardType.VISA_DANKORT
        CreditCardTypeDto.VISA -> CreditCardType.VISA
        CreditCardTypeDto.VISA_ELECTRON -> CreditCardType.VISA_ELECTRON
        CreditCardTypeDto.MAESTRO -> CreditCardType.MAESTRO
        CreditCardTypeDto.MASTERCARD -> CreditCardType.MASTERCARD
        CreditCardTypeDto.JCB -> CreditCardType.JCB
        CreditCardTypeDto.DINERS -> CreditCardType.DINERS
        CreditCardTypeDto.UNKNOWN -> CreditCardType.UNKNOWN
    }
}
