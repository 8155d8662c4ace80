/*
 * Extension helpers for payment mapping: one copies a stored CreditCard's type, expiry, prefix and
 * mask into the Netaxept card DTO, and the other delegates DTO payment types to PaymentMapper.
 */
@file:JvmName("PaymentMapperKt")

package dk.pelvezo.androidbooking.managers.bookingbuilder.mapper

import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.server.booking.apimodel.booking.NetaxeptPaymentCardDto
import dk.pelvezo.androidbooking.server.booking.apimodel.booking.PaymentTypeDto

fun CreditCard.toDibsPaymentCardForBookingDto(): NetaxeptPaymentCardDto =
    NetaxeptPaymentCardDto(
        cardType = rawType,
        cardExpDate = expiryDate,
        cardPrefix = prefixSix,
        cardMask = sixPlusFourMask
    )

fun PaymentTypeDto.toModel() = PaymentMapper.MAPPER.mapToModel(this)
