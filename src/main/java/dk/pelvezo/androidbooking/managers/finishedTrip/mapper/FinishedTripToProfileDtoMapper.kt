package dk.pelvezo.androidbooking.managers.finishedTrip.mapper

import dk.pelvezo.androidbooking.mapper.GpsLocationMapper
import dk.pelvezo.androidbooking.model.CurrencyEnum
import dk.pelvezo.androidbooking.model.trip.FinishedTrip
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.model.trip.TripBookingTaxifixBusiness
import dk.pelvezo.androidbooking.model.trip.TripPrePaymentCardInfo
import dk.pelvezo.androidbooking.model.trip.TripPrePaymentInfo
import dk.pelvezo.androidbooking.model.trip.TripReceipt
import dk.pelvezo.androidbooking.model.trip.TripState
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.BookingTaxifixBusinessDto
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripAddressDto
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripBookingDto
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripDto
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripPaymentCardDto
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripPaymentDetailsDto
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripPrePaymentDto

/**
 * Import sends id and updated as 0, and cabRatingComment as null. isBomTur is true only for the
 * BOOKING_BOM_TUR state. The vehicle number and last position are null when no vehicle is set.
 */
fun FinishedTrip.toDtoForImportLegacyTrips(): ProfileTripDto {
    return ProfileTripDto(
        id = 0,
        updated = 0,
        booking = trip.toBookingDto(),
        centralServerId = trip.central.serverInfo.serverIdentifier,
        centralId = trip.central.id,
        isBomTur = trip.tripState == TripState.BOOKING_BOM_TUR,
        taxiMeterBeginTime = receipt.taximeterBeginTime,
        taxiMeterEndTime = receipt.taximeterEndTime,
        receiptId = receipt.receiptId,
        driverId = receipt.driverId,
        vehicleNo = trip.vehicle?.vehicleNumber,
        distanceKm = receipt.distance,
        cabRating = rating?.rating,
        cabRatingComment = null,
        lastPos = trip.vehicle?.location?.let { GpsLocationMapper.toDto(it) },
        paymentDetails = receipt.toDto(),
        paymentCardInfo = trip.booking.prePaymentInfo?.prePaymentCardInfo?.toProfilePrePaymentCardDto()
    )
}

/**
 * bookAloneCarPool is never sent. The delivery address, pre-payment and business parts are
 * optional and map to null when absent.
 */
private fun TripStateInfo.toBookingDto(): ProfileTripBookingDto =
    ProfileTripBookingDto(
        timeStamp = booking.bookingCreatedTimestamp,
        bookAloneCarPool = null,
        bookingNumber = bookingNumber,
        PickupAddressA = booking.pickupAddressA.toDto(),
        DeliveryAddressB = booking.deliveryAddressB?.toDto(),
        PrePaymentInfo = booking.prePaymentInfo?.toDto(),
        TaxifixBusiness = booking.taxifixBusiness?.toDto()
    )

private fun TripBookingAddress.toDto(): ProfileTripAddressDto =
    ProfileTripAddressDto(
        company,
        street,
        streetNo,
        floor = null,   // Floor is not used
        postalCode,
        city,
        GpsLocationMapper.toDto(location)
    )

/**
 * A missing card, or a missing expiry month or year, becomes 0 rather than null.
 * paymentServiceLogo is always null.
 */
private fun TripPrePaymentInfo.toDto(): ProfileTripPrePaymentDto =
    ProfileTripPrePaymentDto(
        paymentServiceName = paymentProviderType.pspName,
        paymentServiceLogo = null,
        paymentServicePaymentId = pspOrderId,
        cardInfoPrefixSix = prePaymentCardInfo?.prefixSix,
        cardInfoPostfixFour = prePaymentCardInfo?.postfixFour,
        cardInfoExpiryMonth = prePaymentCardInfo?.expiryMonth?.toInt() ?: 0,
        cardInfoExpiryYear = prePaymentCardInfo?.expiryYear?.toInt() ?: 0
    )

private fun TripBookingTaxifixBusiness.toDto(): BookingTaxifixBusinessDto =
    BookingTaxifixBusinessDto(
        employeeId,
        organisationName,
        groupId,
        groupName,
        discount
    )

/**
 * vatIncluded is derived from the amount, e.g. priceVat 20.0 gives true and 0.0 gives false. The
 * currency code sent is the CurrencyEnum name looked up from priceCurrency, not the raw string.
 */
private fun TripReceipt.toDto(): ProfileTripPaymentDetailsDto =
    ProfileTripPaymentDetailsDto(
        total = priceTotal,
        meterAmount = priceMeterAmount,
        discount = priceDiscount,
        extra = priceExtra,
        tip = priceTips,
        processingFee = pricePaymentFee,
        currencyIsoCode = CurrencyEnum.getCurrencyByName(priceCurrency).name,
        vatIncluded = priceVat > 0f,
        vatPct = priceVatPct,
        vatAmount = priceVat
    )

/**
 * type is always null. Expiry values are passed through unconverted here, unlike the pre-payment
 * DTO, which turns them into ints with a default of 0.
 */
private fun TripPrePaymentCardInfo.toProfilePrePaymentCardDto(): ProfileTripPaymentCardDto =
    ProfileTripPaymentCardDto(
        type = null,
        prefixSix = prefixSix,
        postfixFour = postfixFour,
        expiryMonth = expiryMonth,
        expiryYear = expiryYear
    )
