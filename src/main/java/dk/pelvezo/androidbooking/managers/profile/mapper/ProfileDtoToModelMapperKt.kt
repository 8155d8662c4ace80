/*
 * Top-level extension entry points that route card and profile conversion through
 * ProfileDtoToModelMapper.MAPPER, optionally taking logging and phone parsing from a
 * ServiceComponent.
 */
@file:JvmName("ProfileDtoToModelMapperKt")

package dk.pelvezo.androidbooking.managers.profile.mapper

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagProfileUpdate
import dk.pelvezo.androidbooking.application.injection.ServiceComponent
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardDto
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardType
import dk.pelvezo.androidbooking.server.profile.apimodel.ProfileDto
import dk.pelvezo.androidbooking.service.phone.PhoneService

fun CreditCardDto.toModel() : CreditCard
{
     return ProfileDtoToModelMapper.MAPPER.toModel(this)
}

/**
 * Maps like the plain overload, then logs a warning with the server's original value when the card
 * type came out as UNKNOWN; the card is still returned.
 */
fun CreditCardDto.toModel(appLog: AppLog) : CreditCard
{
    val creditCard = this.toModel()

    if (creditCard.creditCardType == CreditCardType.UNKNOWN) {
        appLog.warn(LogSubTagProfileUpdate.CreditCardType,"Unknown creditCardType : ${this.creditCardType}")
    }

    return creditCard
}

/**
 * Takes appLog and phoneService from the component so callers need not pass them.
 */
fun ProfileDto.toModel(app: ServiceComponent) : Profile
{
    return this.toModel(app.appLog, app.phoneService)
}

fun ProfileDto.toModel(appLog: AppLog, phoneService: PhoneService) : Profile
{
    return ProfileDtoToModelMapper.MAPPER.toModel(this, appLog, phoneService)
}
