/*
 * Maps a new-model FinishedTrip to the profile-trip DTO used when importing legacy trips. The
 * top-level function takes central, timing, receipt and vehicle fields directly. It delegates
 * booking, address, pre-payment, business and price details to private toDto extensions, which
 * keep nullable sources nullable except where a default is given.
 */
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
 * Import sends id and dbCreateTimestamp as 0. cancelled is true only for the BOOKING_BOM_TUR
 * state. The car id and end position are null when no vehicle is set.
 */
fun FinishedTrip.toDtoForImportLegacyTrips(): ProfileTripDto {
    // Start and end timestamps come from the receipt's taximeter times, and tripLength from its
    // distance. The user rating is null when no rating exists. The end GPS location is null when
    // there is no vehicle or the vehicle has no location. paymentCard is set only when both
    // pre-payment info and its card info are present.
    return ProfileTripDto(
        id = 0,
        dbCreateTimestamp = 0,
        booking = trip.toBookingDto(),
        serverId = trip.central.serverInfo.serverIdentifier,
        centralId = trip.central.id,
        cancelled = trip.tripState == TripState.BOOKING_BOM_TUR,
        tripStartTimestamp = receipt.taximeterBeginTime,
        tripEndTimestamp = receipt.taximeterEndTime,
        receiptNumber = receipt.receiptId,
        driverId = receipt.driverId,
        carId = trip.vehicle?.vehicleNumber,
        tripLength = receipt.distance,
        userRating = rating?.rating,
        taxiEndGpsLocation = trip.vehicle?.location?.let { with(GpsLocationMapper) { it.toDto() } },
        paymentDetails = receipt.toDto(),
        paymentCard = trip.booking.prePaymentInfo?.prePaymentCardInfo?.toProfilePrePaymentCardDto()
    )
}

/**
 * The delivery address, pre-payment and business parts are
 * optional and map to null when absent.
 */
private fun TripStateInfo.toBookingDto(): ProfileTripBookingDto =
    ProfileTripBookingDto(
        timestampBookingCreated = booking.bookingCreatedTimestamp,
        bookingNumber = bookingNumber,
        pickupAddress = booking.pickupAddressA.toDto(),
        deliveryAddress = booking.deliveryAddressB?.toDto(),
        prePayment = booking.prePaymentInfo?.toDto(),
        taxifixBusiness = booking.taxifixBusiness?.toDto()
    )

/**
 * Unlike the plain text fields, location is converted through GpsLocationMapper. The arguments
 * before the named one are positional, so they must keep the DTO constructor's order.
 */
private fun TripBookingAddress.toDto(): ProfileTripAddressDto =
    ProfileTripAddressDto(
        company,
        street,
        streetNo,
        streetLetter = null,   // Street letter is not used
        postalCode,
        city,
        with(GpsLocationMapper) { location.toDto() }
    )

/**
 * A missing card, or a missing expiry month or year, becomes 0 rather than null.
 */
private fun TripPrePaymentInfo.toDto(): ProfileTripPrePaymentDto =
    ProfileTripPrePaymentDto(
        pspName = paymentProviderType.pspName,
        customerOrder = pspOrderId,
        cardPrefix = prePaymentCardInfo?.prefixSix,
        cardPostfix = prePaymentCardInfo?.postfixFour,
        cardExpiryMonth = prePaymentCardInfo?.expiryMonth?.toInt() ?: 0,
        cardExpiryYear = prePaymentCardInfo?.expiryYear?.toInt() ?: 0
    )

/**
 * Every argument is positional, so reordering the DTO's constructor parameters could swap values
 * of the same type without a compile error.
 */
private fun TripBookingTaxifixBusiness.toDto(): BookingTaxifixBusinessDto =
    BookingTaxifixBusinessDto(
        employeeId,
        organisationName,
        groupId,
        groupName,
        discount
    )

/**
 * vatIncluded is true only when priceVat is above zero. For example, priceVat 0f with priceVatPct
 * 25f still sends the percentage, but with vatIncluded false. The currency is sent as the name of
 * the CurrencyEnum returned by getCurrencyByName, not as the stored string.
 */
private fun TripReceipt.toDto(): ProfileTripPaymentDetailsDto =
    ProfileTripPaymentDetailsDto(
        price = priceTotal,
        meterAmount = priceMeterAmount,
        discount = priceDiscount,
        extra = priceExtra,
        tips = priceTips,
        paymentFee = pricePaymentFee,
        currency = CurrencyEnum.getCurrencyByName(priceCurrency).name,
        vatIncluded = priceVat > 0f,
        vatPercentage = priceVatPct,
        vatAmount = priceVat
    )

/**
 * cardName is always null. Expiry values are passed through unconverted here, unlike the pre-payment
 * DTO, which turns them into ints with a default of 0.
 */
private fun TripPrePaymentCardInfo.toProfilePrePaymentCardDto(): ProfileTripPaymentCardDto =
    ProfileTripPaymentCardDto(
        cardName = null,
        cardPrefix6 = prefixSix,
        cardPostfix4 = postfixFour,
        cardExpiryMonth = expiryMonth,
        cardExpiryYear = expiryYear
    )
