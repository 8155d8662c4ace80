package dk.pelvezo.androidbooking.managers.profileTrip.mapper

import dk.pelvezo.androidbooking.managers.profileTrip.model.PrePayment
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTrip
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTripAddress
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTripBooking
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTripPaymentCard
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTripPaymentDetails
import dk.pelvezo.androidbooking.mapper.GpsLocationMapper
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripAddressDto
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripBookingDto
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripPaymentCardDto
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripPaymentDetailsDto
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripPrePaymentDto

/**
 * Stateless, so the private constructor plus the single MAPPER instance is enough; every caller
 * shares it.
 */
class ProfileTripToDtoMapper private constructor() {
    companion object {
        val MAPPER = ProfileTripToDtoMapper()
    }

    /**
     * Optional sub-objects map to null when absent, but paymentDetails is always mapped. Only the
     * numeric rating value is sent, not the whole rating object.
     */
    fun toDto(dto: ProfileTrip): dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripDto =
        dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripDto(
            id = dto.id,
            dbCreateTimestamp = dto.dbCreateTimestamp,
            serverIdentifier = dto.serverIdentifier,
            centralIdentifier = dto.centralIdentifier,
            distance = dto.distance,
            cancelled = dto.cancelled,
            taximeterBeginTime = dto.taximeterBeginTime,
            taximeterEndTime = dto.taximeterEndTime,
            driverId = dto.driverId,
            vehicleId = dto.vehicleId,
            booking = dto.booking?.let { toDto(it) },
            receiptNumber = dto.receiptNumber,
            rating = dto.rating?.rating,
            paymentDetails = toDto(dto.paymentDetails),
            paymentCard = dto.paymentCard?.let { toDto(it) },
            taxiStartGpsLocation = dto.taxiStartGpsLocation?.let { GpsLocationMapper.toDto(it) },
            taxiEndGpsLocation = dto.taxiEndGpsLocation?.let { GpsLocationMapper.toDto(it) },
        )

    /**
     * Field names differ from the model, e.g. timestampBookingCreated becomes
     * bookingCreationTimestamp.
     */
    private fun toDto(booking: ProfileTripBooking): ProfileTripBookingDto =
        ProfileTripBookingDto(
            bookingCreationTimestamp = booking.timestampBookingCreated,
            bookingNumber = booking.bookingNumber,
            pickupAddress = booking.pickupAddress?.let { toDto(it) },
            deliveryAddress = booking.deliveryAddress?.let { toDto(it) },
            prePayment = booking.prePayment?.let { toDto(it) },
        )

    /**
     * streetNo becomes streetNumber. additionalAddressName is always sent as null, whatever the
     * address holds.
     */
    private fun toDto(address: ProfileTripAddress): ProfileTripAddressDto =
        ProfileTripAddressDto(
            company = address.company,
            street = address.street,
            streetNumber = address.streetNo,
            postalCode = address.postalCode,
            city = address.city,
            gpsCoordinates = address.location?.let { GpsLocationMapper.toDto(it) },
            additionalAddressName = null,

        )

    /**
     * Expiry goes only through cardExpiryMonth and cardExpiryYear; the separate expiryMonth field
     * is always null.
     */
    private fun toDto(card: ProfileTripPaymentCard): ProfileTripPaymentCardDto =
        ProfileTripPaymentCardDto(
            cardPrefix6 = card.cardPrefix6,
            cardPostfix4 = card.cardPostfix4,
            cardExpiryMonth = card.cardExpiryMonth,
            cardExpiryYear = card.cardExpiryYear,
            expiryMonth = null,
        )

    /**
     * currency is sent by its name string, so renaming a currency constant changes the value sent.
     * The isVatIncluded flag becomes vatIncluded.
     */
    private fun toDto(details: ProfileTripPaymentDetails): ProfileTripPaymentDetailsDto =
        ProfileTripPaymentDetailsDto(
            priceTotal = details.priceTotal,
            meterAmount = details.meterAmount,
            discount = details.discount,
            extra = details.extra,
            tips = details.tips,
            paymentFee = details.paymentFee,
            currency = details.currency.name,
            vatIncluded = details.isVatIncluded,
            vatPercentage = details.vatPercentage,
            vatAmount = details.vatAmount,
        )

    /**
     * The model's cardPrefix and cardPostfix fill the DTO's cardPrefix6 and cardPostfix4.
     */
    private fun toDto(prePayment: PrePayment): ProfileTripPrePaymentDto {
        return ProfileTripPrePaymentDto(
            pspName = prePayment.pspName,
            pspTransaction = prePayment.pspTransaction,
            customerOrder = prePayment.customerOrder,
            cardPrefix6 = prePayment.cardPrefix,
            cardPostfix4 = prePayment.cardPostfix,
            cardExpiryMonth = prePayment.cardExpiryMonth,
            cardExpiryYear = prePayment.cardExpiryYear,
        )
    }
}
