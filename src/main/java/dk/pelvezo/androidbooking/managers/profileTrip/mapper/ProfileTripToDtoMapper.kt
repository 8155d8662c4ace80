/*
 * Turns the app's ProfileTrip receipt model into the server-side ProfileTripDto tree. The one
 * public toDto builds the top-level DTO. It hands each nested part (booking, addresses,
 * prepayment, payment card and payment details) to a private toDto overload picked by parameter
 * type. GPS locations go through GpsLocationMapper. Nullable parts are mapped only when present,
 * so a null in the model stays null in the DTO. The mapper keeps no state and is reached through
 * the shared MAPPER instance.
 */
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
 * The private constructor leaves MAPPER as the only instance, and since the class has no fields,
 * that instance carries nothing between calls.
 */
class ProfileTripToDtoMapper private constructor() {
    companion object {
        /**
         * The ProfileTrip.toDto extension uses this instance.
         */
        val MAPPER = ProfileTripToDtoMapper()
    }

    /**
     * The parameter is named dto but holds the model. Several fields are renamed on the way:
     * serverIdentifier becomes serverId, distance becomes tripLength, taximeterBeginTime and
     * taximeterEndTime become tripStartTimestamp and tripEndTimestamp, and vehicleId becomes
     * carId. userRating is read through rating?.rating, so a trip without a rating sends null.
     * paymentDetails is the only nested part mapped without a null check.
     */
    fun toDto(dto: ProfileTrip): dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripDto =
        dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripDto(
            id = dto.id,
            dbCreateTimestamp = dto.dbCreateTimestamp,
            serverId = dto.serverIdentifier,
            centralId = dto.centralIdentifier,
            tripLength = dto.distance,
            cancelled = dto.cancelled,
            tripStartTimestamp = dto.taximeterBeginTime,
            tripEndTimestamp = dto.taximeterEndTime,
            driverId = dto.driverId,
            carId = dto.vehicleId,
            booking = dto.booking?.let { toDto(it) },
            receiptNumber = dto.receiptNumber,
            userRating = dto.rating?.rating,
            paymentDetails = toDto(dto.paymentDetails),
            paymentCard = dto.paymentCard?.let { toDto(it) },
            taxiStartGpsLocation = dto.taxiStartGpsLocation?.let { with(GpsLocationMapper) { it.toDto() } },
            taxiEndGpsLocation = dto.taxiEndGpsLocation?.let { with(GpsLocationMapper) { it.toDto() } },
        )

    /**
     * Field names match the model's.
     */
    private fun toDto(booking: ProfileTripBooking): ProfileTripBookingDto =
        ProfileTripBookingDto(
            timestampBookingCreated = booking.timestampBookingCreated,
            bookingNumber = booking.bookingNumber,
            pickupAddress = booking.pickupAddress?.let { toDto(it) },
            deliveryAddress = booking.deliveryAddress?.let { toDto(it) },
            prePayment = booking.prePayment?.let { toDto(it) },
        )

    /**
     * street becomes streetName and postalCode becomes postal.
     */
    private fun toDto(address: ProfileTripAddress): ProfileTripAddressDto =
        ProfileTripAddressDto(
            company = address.company,
            streetName = address.street,
            streetNo = address.streetNo,
            postal = address.postalCode,
            city = address.city,
            location = address.location?.let { with(GpsLocationMapper) { it.toDto() } },

        )

    /**
     * Expiry goes through cardExpiryMonth and cardExpiryYear.
     */
    private fun toDto(card: ProfileTripPaymentCard): ProfileTripPaymentCardDto =
        ProfileTripPaymentCardDto(
            cardPrefix6 = card.cardPrefix6,
            cardPostfix4 = card.cardPostfix4,
            cardExpiryMonth = card.cardExpiryMonth,
            cardExpiryYear = card.cardExpiryYear,
        )

    /**
     * priceTotal is sent as price, isVatIncluded as vatIncluded, and currency as its name string
     * rather than the object itself; the other amounts are copied unchanged.
     */
    private fun toDto(details: ProfileTripPaymentDetails): ProfileTripPaymentDetailsDto =
        ProfileTripPaymentDetailsDto(
            price = details.priceTotal,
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
     * The model's cardPrefix and cardPostfix fill the DTO's cardPrefix and cardPostfix.
     */
    private fun toDto(prePayment: PrePayment): ProfileTripPrePaymentDto {
        // Each field is copied one to one under the same name, with no nested objects to convert.
        return ProfileTripPrePaymentDto(
            pspName = prePayment.pspName,
            pspTransaction = prePayment.pspTransaction,
            customerOrder = prePayment.customerOrder,
            cardPrefix = prePayment.cardPrefix,
            cardPostfix = prePayment.cardPostfix,
            cardExpiryMonth = prePayment.cardExpiryMonth,
            cardExpiryYear = prePayment.cardExpiryYear,
        )
    }
}
