/*
 * Extension shortcuts from the profile and card models to the server DTOs, plus a direct build of
 * a card import DTO.
 */
@file:JvmName("ProfileModelToDtoMapperKt")

package dk.pelvezo.androidbooking.managers.profile.mapper

import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardDto
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardImportDto
import dk.pelvezo.androidbooking.server.profile.apimodel.ProfileDto

fun Profile.toProfileDtoExcludeCards() : ProfileDto
{
    return ProfileModelToDtoMapper.MAPPER.mapToDtoExcludeCreditCards(this)
}

fun CreditCard.toProfileDto() : CreditCardDto
{
    return ProfileModelToDtoMapper.MAPPER.mapToDto(this)
}

/**
 * Copies only alias, type, mask, prefix, encrypted ticket and test flag. expiryDate is expiryYear
 * + expiryMonth in that order, and id, cardholderName, provider and ticketMerchant are not sent.
 */
fun CreditCard.toProfileImportDto() : CreditCardImportDto
{
    return CreditCardImportDto(
        alias = this@toProfileImportDto.alias,
        type = this@toProfileImportDto.rawType,
        expiryDate = this@toProfileImportDto.expiryYear + this@toProfileImportDto.expiryMonth,
        cardNoMask = this@toProfileImportDto.sixPlusFourMask,
        cardPrefix = this@toProfileImportDto.prefixSix,
        encryptedTicket = this@toProfileImportDto.encryptedTicket,
        test = this@toProfileImportDto.testCard
    )
}
