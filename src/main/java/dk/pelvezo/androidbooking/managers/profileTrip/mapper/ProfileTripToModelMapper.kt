/*
 * Converts the server's profile trip DTO tree into the app's ProfileTrip model. The public toModel
 * walks the trip DTO and hands each nested DTO (booking, pre-payment, payment card, payment
 * details, addresses, GPS locations) to a private extension of the same name, so the receiver type
 * picks each nested conversion. The object holds no state, so calls can come in any order.
 * Nullable nested DTOs stay null in the model, and paymentDetails is the one nested DTO converted
 * with no null handling.
 */
package dk.pelvezo.androidbooking.managers.profileTrip.mapper

import dk.pelvezo.androidbooking.managers.profile.mapper.toModel
import dk.pelvezo.androidbooking.managers.profileTrip.model.PrePayment
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTrip
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTripAddress
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTripBooking
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTripPaymentCard
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTripPaymentDetails
import dk.pelvezo.androidbooking.mapper.GpsLocationMapper
import dk.pelvezo.androidbooking.model.CurrencyEnum
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.trip.PaymentProviderType
import dk.pelvezo.androidbooking.model.trip.TripRating
import dk.pelvezo.androidbooking.server.common.apimodel.GpsLocationDto
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripAddressDto
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripBookingDto
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripDto
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripPaymentCardDto
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripPaymentDetailsDto
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripPrePaymentDto
import dk.pelvezo.util.StringUtil

/**
 * Maps DTO -> model
 *
 * */
internal object ProfileTripToModelMapper {

    /**
     * Most fields are copied directly, some under new names (serverId to serverIdentifier, carId
     * to vehicleId, tripLength to distance). The taxi start and end locations go through the
     * nullable-receiver GpsLocationDto mapper at the bottom, so a missing location becomes null
     * rather than failing. A user rating, when present, is converted to Float and wrapped in
     * TripRating with 0L as its second argument.
     */
    fun toModel(dto: ProfileTripDto): ProfileTrip = with(dto) {
        ProfileTrip(
            id = id,
            dbCreateTimestamp = dbCreateTimestamp,
            booking = booking?.toModel(),
            serverIdentifier = serverId,
            centralIdentifier = centralId,
            centralInfo = centralInfo?.toModel(),
            cancelled = cancelled,
            taximeterBeginTime = tripStartTimestamp,
            taximeterEndTime = tripEndTimestamp,
            receiptNumber = receiptNumber,
            driverId = driverId,
            vehicleId = carId,
            distance = tripLength,
            rating = userRating?.let { TripRating(it.toFloat(), 0L) },
            taxiStartGpsLocation = taxiStartGpsLocation.toModel(),
            taxiEndGpsLocation = taxiEndGpsLocation.toModel(),
            paymentDetails = paymentDetails.toModel(),
            paymentCard = paymentCard?.toModel(),
        )
    }

    /**
     * paymentProviderType is null whenever there is no pre-payment or the pre-payment has no pspName,
     * even if the booking has other payment data.
     */
    private fun ProfileTripBookingDto.toModel() = run {
        // Pickup and delivery addresses, the pre-payment and the business entry are each converted
        // only when present, so a booking DTO that has none of them still maps.
        ProfileTripBooking(
            timestampBookingCreated = timestampBookingCreated,
            bookingNumber = bookingNumber,
            pickupAddress = pickupAddress?.toModel(),
            deliveryAddress = deliveryAddress?.toModel(),
            prePayment = prePayment?.toModel(),
            taxifixBusiness = taxifixBusiness?.toModel(),
            // The payment provider is derived from the pre-payment's PSP name
            paymentProviderType = prePayment
                ?.pspName
                ?.let(PaymentProviderType::fromPspName),
            priceNoteType = priceNoteType,
            reference = reference,
        )
    }

    /**
     * Straight field copy. The pspName kept here is the value the list mapper later compares with
     * the business provider's PSP name when it checks receipts.
     */
    private fun ProfileTripPrePaymentDto.toModel() = PrePayment(
        pspName = pspName,
        pspTransaction = pspTransaction,
        customerOrder = customerOrder,
        cardPrefix = cardPrefix,
        cardPostfix = cardPostfix,
        cardExpiryMonth = cardExpiryMonth,
        cardExpiryYear = cardExpiryYear,
    )

    /**
     * Straight field copy of the stored card, kept separate from the pre-payment's card fields.
     */
    private fun ProfileTripPaymentCardDto.toModel() = ProfileTripPaymentCard(
        cardName = cardName,
        cardPrefix6 = cardPrefix6,
        cardPostfix4 = cardPostfix4,
        cardExpiryMonth = cardExpiryMonth,
        cardExpiryYear = cardExpiryYear,
    )

    /**
     * Currency is looked up by name through CurrencyEnum.getCurrencyByName.
     */
    private fun ProfileTripPaymentDetailsDto.toModel() = ProfileTripPaymentDetails(
        priceTotal = price,
        meterAmount = meterAmount,
        discount = discount,
        extra = extra,
        tips = tips,
        paymentFee = paymentFee,
        currency = CurrencyEnum.getCurrencyByName(currency),
        isVatIncluded = vatIncluded,
        vatPercentage = vatPercentage,
        vatAmount = vatAmount,
    )

    /**
     * The street number and street letter are merged into a single streetNo by
     * StringUtil.concatWithSeparator, with a space as the separator. The location goes through
     * GpsLocationMapper's extension, not the private GpsLocationDto mapper below that handles the
     * taxi locations.
     */
    private fun ProfileTripAddressDto.toModel() = ProfileTripAddress(
        company = company,
        street = streetName,
        streetNo = StringUtil.concatWithSeparator(streetNo, " ", streetLetter),
        postalCode = postal,
        city = city,
        location = location?.let { with(GpsLocationMapper) { it.toModel() } },
    )

    /**
     * A null receiver returns null. Otherwise latitude and longitude are copied into a new
     * GpsLocation, so callers can apply it to nullable fields without a safe call.
     */
    private fun GpsLocationDto?.toModel() = this?.let { GpsLocation(latitude = it.latitude, longitude = it.longitude) }
}
