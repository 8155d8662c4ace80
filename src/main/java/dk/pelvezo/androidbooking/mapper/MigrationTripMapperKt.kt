/*
 * Extension functions that convert legacy booking, address, central, server and payment-card
 * records to the new trip and profile models. The booking and ride-sharing conversions delegate to
 * MigrationTripMapper.MAPPER. LegacyBookingStateInfo.toNewTripModel converts a whole trip: it maps
 * the state, vehicle, booking, central and ride-sharing data. The booking passes first through
 * TripBookingInfoV1 and then through toNewModel.
 */
@file:JvmName("MigrationTripMapperKt")

package dk.pelvezo.androidbooking.mapper

import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.managers.profile.model.CardPaymentProviderType
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.legacy.booking.LegacyBookingAddress
import dk.pelvezo.androidbooking.model.legacy.booking.LegacyBookingCentral
import dk.pelvezo.androidbooking.model.legacy.booking.LegacyBookingInfo
import dk.pelvezo.androidbooking.model.legacy.booking.LegacyBookingRideSharingInfo
import dk.pelvezo.androidbooking.model.legacy.booking.LegacyBookingStateInfo
import dk.pelvezo.androidbooking.model.legacy.booking.LegacyServerInfo
import dk.pelvezo.androidbooking.model.legacy.trip.TripBookingInfoV1
import dk.pelvezo.androidbooking.model.legacy.trip.mapper.toNewModel
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.model.trip.TripCentralInfo
import dk.pelvezo.androidbooking.model.trip.TripColors
import dk.pelvezo.androidbooking.model.trip.TripRideSharingInfo
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripVehicleInfo
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardType

/**
 * A bookingUid of -1 becomes null. bookingInfo and central must be present, since the !! calls
 * throw NullPointerException otherwise. An unknown bookingState throws from mapState.
 */
fun LegacyBookingStateInfo.toNewTripModel(): TripStateInfo =
    TripStateInfo(
            tripId = getTripId(),
            bookingNumber = bookingNumber,
            bookingUid = if (bookingUid == -1L) null else bookingUid,
            tripState = MigrationTripMapper.MAPPER.mapState(bookingState),
            vehicle = taxiID?.let {
                // A vehicle is created only when taxiID is set, and taxiPosition is taken as is
                // for its location.
                TripVehicleInfo(
                    vehicleNumber = it,
                    location = taxiPosition
                )
            },
            booking = bookingInfo!!.toNewTripModelV1().toNewModel(),
            central = central!!.toNewTripModel(),
            rideSharing = rideSharingInfo?.toNewTripModel()
    )


fun LegacyBookingInfo.toNewTripModelV1(): TripBookingInfoV1 =
    MigrationTripMapper.MAPPER.mapToNewTripModel(this)

fun LegacyBookingRideSharingInfo.toNewTripModel(): TripRideSharingInfo =
    MigrationTripMapper.MAPPER.mapToNewTripModel(this)

/**
 * Missing fields get fixed placeholders, such as "0000" for the postal code, and a missing
 * location becomes 0,0. company and streetNo are passed through unchanged.
 */
fun LegacyBookingAddress.toNewTripModel(): TripBookingAddress =
    TripBookingAddress(
        company = company,
        street = street ?: "missing",
        streetNo = streetNo,
        postalCode = postalCode ?: "0000",
        city = city ?: "missing",
        countryCode = countryCode ?: "-",
        countryName = countryName ?: "missing",
        location = location ?: GpsLocation(0f, 0f)
    )

fun LegacyBookingCentral.toNewTripModel(): TripCentralInfo =
    TripCentralInfo(
        id = id,
        name = name,
        serverInfo = serverInfo.toNewTripModel(),
        colors = TripColors.createFromOldColors(icon_color, button_gradient)
    )


/**
 * The port is converted with toInt, and the server identifier comes from serverIdByLookup on the
 * legacy record.
 */
fun LegacyServerInfo.toNewTripModel(): TripServerInfo =
    TripServerInfo(
        serverIdentifier = serverIdByLookup(),
        domain = domain,
        port = port.toInt()
    )
/**
 * Expects cardNoMask to have at least six characters and cardExpDate to be MMYY; shorter strings
 * make substring throw. For example, mask "123456******4321" and date "0927" give postfixFour
 * "4321", month "09" and year "27". sixPlusFourMask is cardPrefix followed by the mask from index
 * 6 on. cardId 5 becomes id -5.
 */
fun dk.pelvezo.androidbooking.storage.legacy.model.user.LegacyPaymentCard.toNewModel(appVersionInfo: AppVersionInfo): CreditCard =
    CreditCard(
        id = -cardId.toLong(),
        prefixSix = cardPrefix,
        postfixFour = cardNoMask.substring(cardNoMask.length - 4),
        sixPlusFourMask = cardPrefix + cardNoMask.substring(6),
        expiryYear = cardExpDate.substring(2, 4),
        expiryMonth = cardExpDate.substring(0, 2),
        cardholderName = name,
        rawType = cardType,
        creditCardType = CreditCardType.forValue(cardType),
        paymentProviderType = CardPaymentProviderType.DIBS,
        ticketMerchant = "oldUnavailable",
        encryptedTicket = encryptedTicket,
        testCard = appVersionInfo.isTest
    )
