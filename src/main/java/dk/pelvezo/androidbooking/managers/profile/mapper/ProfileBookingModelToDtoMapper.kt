/*
 * Converts locally stored legacy trip records into the DTOs used to import a profile's active
 * bookings to the server. The collection entry point maps each record. Each record gets a server
 * booking state and is then handed to the central, booking and ride-sharing mappers. Those mappers
 * pass the work down to the product, price, prepayment, server-info and color mappers. Whether a
 * ride-sharing block exists decides whether the booking mapper drops the pickup and delivery
 * times. Every function is a pure extension with no shared state, so the functions can be called
 * in any order.
 */
package dk.pelvezo.androidbooking.managers.profile.mapper

import dk.pelvezo.androidbooking.managers.booking.model.AppColor
import dk.pelvezo.androidbooking.managers.bookingbuilder.mapper.toDto as toProductDto
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.toTripModel
import dk.pelvezo.androidbooking.mapper.AddressAppDtoMapper
import dk.pelvezo.androidbooking.mapper.DateAppDtoMapper
import dk.pelvezo.androidbooking.model.DateApp
import dk.pelvezo.androidbooking.model.legacy.trip.TripBookingInfoV1
import dk.pelvezo.androidbooking.model.legacy.trip.TripStateInfoV1
import dk.pelvezo.androidbooking.model.legacy.trip.TripStateV1
import dk.pelvezo.androidbooking.model.trip.PaymentProviderType
import dk.pelvezo.androidbooking.model.trip.PriceSource
import dk.pelvezo.androidbooking.model.trip.TripBookingProduct
import dk.pelvezo.androidbooking.model.trip.TripCentralInfo
import dk.pelvezo.androidbooking.model.trip.TripColors
import dk.pelvezo.androidbooking.model.trip.TripPrePaymentCardInfo
import dk.pelvezo.androidbooking.model.trip.TripPrePaymentInfo
import dk.pelvezo.androidbooking.model.trip.TripPrice
import dk.pelvezo.androidbooking.model.trip.TripPriceType
import dk.pelvezo.androidbooking.model.trip.TripProductExtra
import dk.pelvezo.androidbooking.model.trip.TripRideSharingInfo
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.booking.apimodel.product.PriceDto
import dk.pelvezo.androidbooking.server.booking.apimodel.product.PriceSourceDto
import dk.pelvezo.androidbooking.server.booking.apimodel.product.PriceTypeDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.BookingCentralInfoDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.BookingServerInfoDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileActiveBookingImportDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileActiveBookingImportListDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileBookingAppColorDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileBookingDetailsDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileBookingPaymentProviderTypeDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileBookingPrePaymentCardDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileBookingPrePaymentInfoDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileBookingProductDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileBookingRideSharingDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileBookingSelectedExtraDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileBookingStateDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileCentralColorsDto
import dk.pelvezo.androidbooking.util.ColorUtil

class ProfileBookingModelToDtoMapper {
}

/**
 * Keeps the collection's iteration order, and an empty collection yields a list DTO with no
 * entries.
 */
fun Collection<TripStateInfoV1>.toProfileBookingImportDto() = ProfileActiveBookingImportListDto(map { it.toProfileBookingImportDto() })

/**
 * Arguments are positional, so their order must match the ProfileActiveBookingImportDto
 * constructor: uid, number, state, central, booking, ride sharing.
 */
fun TripStateInfoV1.toProfileBookingImportDto() = ProfileActiveBookingImportDto(
    bookingUid,
    bookingNumber,
    when (tripState) {
        // All six in-progress states from prebooked through trip started collapse into the single
        // ACTIVE server state.
        TripStateV1.BOOKING_PREBOOKED -> ProfileBookingStateDto.ACTIVE
        TripStateV1.BOOKING_WAITING -> ProfileBookingStateDto.ACTIVE
        TripStateV1.BOOKING_ASSIGNED -> ProfileBookingStateDto.ACTIVE
        TripStateV1.BOOKING_CAR_EN_ROUTE -> ProfileBookingStateDto.ACTIVE
        TripStateV1.BOOKING_CAR_ARRIVED -> ProfileBookingStateDto.ACTIVE
        TripStateV1.BOOKING_TRIP_STARTED -> ProfileBookingStateDto.ACTIVE
        TripStateV1.BOOKING_PAID -> ProfileBookingStateDto.COMPLETE
        TripStateV1.BOOKING_BOM_TUR -> ProfileBookingStateDto.BOM
        TripStateV1.BOOKING_DELETED_CENTRAL -> ProfileBookingStateDto.SERVER_CANCELLED
        TripStateV1.BOOKING_DELETED_USER -> ProfileBookingStateDto.CUSTOMER_CANCELLED
        // An unknown legacy state is exported as ACTIVE rather than being dropped or failing.
        TripStateV1.UNKNOWN -> ProfileBookingStateDto.ACTIVE
        // A ride-sharing request with no booking number yet exports as RIDE_SHARING, and once a
        // number exists it exports as ACTIVE.
        TripStateV1.RideSharingRequest -> if (bookingNumber == null) ProfileBookingStateDto.RIDE_SHARING else ProfileBookingStateDto.ACTIVE
    },
    central.toDto(),
    booking.toDto(rideSharing != null),
    rideSharing?.toDto()
)

/**
 * The caller sets isRideSharing from whether the record carries ride-sharing info, and it controls
 * whether the time fields are filled.
 */
fun TripBookingInfoV1.toDto(isRideSharing: Boolean): ProfileBookingDetailsDto {
    // Reads the stored epoch milliseconds through DateApp.createFromEpochCet before producing the
    // DTO form.
    fun toDateAppDto(epochMillis: Long) = DateAppDtoMapper.toDto(DateApp.createFromEpochCet(epochMillis))

    // For ride sharing, both times are null but the estimate polyline is still sent. Otherwise the
    // delivery time is pickupTime plus the estimate seconds converted to millis, e.g. 900 s and
    // pickup 1,000,000 ms give 1,900,000 ms. Without an estimate, the delivery time is null.
    return ProfileBookingDetailsDto(
        bookingCreatedTimestamp = bookingCreatedTimestamp,
        pickupAddress = AddressAppDtoMapper.toDto(pickupAddressA),
        deliveryAddress = deliveryAddressB?.let { AddressAppDtoMapper.toDto(it) },
        isPreBooking = isPreBooking,
        product = product.toDto(selectedExtras.toTripModel()),
        price = product.price?.toDto(),
        prePayment = prePaymentInfo?.toDto(),
        pickupTime = if (isRideSharing) null else toDateAppDto(pickupTime),
        estimatedDeliveryTime = if (isRideSharing) null else tripBookingEstimate?.seconds?.let { toDateAppDto((it * 1000) + pickupTime) },
        tripEstimateMapPolyline = tripBookingEstimate?.polyline
    )
}

/**
 * The extras come from the caller, taken from the booking's selectedExtras, rather than from the
 * product. The type goes through the aliased bookingbuilder mapper.
 */
fun TripBookingProduct.toDto(productExtras: List<TripProductExtra>) = ProfileBookingProductDto(
    type = type.toProductDto(),
    maxPassengers = maxPassengers,
    extras = productExtras.map { it.toDto() },
    note = note
)

/**
 * A missing price source stays null, while the type is always mapped.
 */
fun TripPrice.toDto() = PriceDto(
    amount = amount,
    type = type.toDto(),
    currency = currency,
    priceSource = priceSource?.toDto()
)

/**
 * The when is exhaustive over the enum, so a new TripPriceType constant stops compilation here
 * until it is mapped.
 */
fun TripPriceType.toDto() = when (this) {
    TripPriceType.Fixed -> PriceTypeDto.FIXED
    TripPriceType.Max -> PriceTypeDto.MAX
}

/**
 * Maps one-to-one by name, and as an exhaustive when it must be extended whenever PriceSource
 * gains a constant.
 */
fun PriceSource.toDto() = when (this) {
    PriceSource.CALCULATED -> PriceSourceDto.CALCULATED
    PriceSource.PRESET -> PriceSourceDto.PRESET
    PriceSource.BUSINESS -> PriceSourceDto.BUSINESS
    PriceSource.TAXINET -> PriceSourceDto.TAXINET
}

fun TripPrePaymentInfo.toDto() = ProfileBookingPrePaymentInfoDto(
    paymentProvider = paymentProviderType.toDto(),
    pspOrderId = pspOrderId,
    card = prePaymentCardInfo?.toDto()
)

/**
 * Maps each provider constant to the same-named DTO constant, and new providers must be added here
 * for the code to compile.
 */
fun PaymentProviderType.toDto() = when (this) {
    PaymentProviderType.VIPPS -> ProfileBookingPaymentProviderTypeDto.VIPPS
    PaymentProviderType.NETAX -> ProfileBookingPaymentProviderTypeDto.NETAX
    PaymentProviderType.DIBS -> ProfileBookingPaymentProviderTypeDto.DIBS
    PaymentProviderType.TAXINET -> ProfileBookingPaymentProviderTypeDto.TAXINET
    PaymentProviderType.TAXIFIX_BUSINESS -> ProfileBookingPaymentProviderTypeDto.TAXIFIX_BUSINESS
    PaymentProviderType.TAXIFIX_BUSINESS_CARD -> ProfileBookingPaymentProviderTypeDto.TAXIFIX_BUSINESS_CARD
}

/**
 * Renames the model fields for the server: rawType becomes cardType, prefixSix becomes cardPrefix
 * and sixPlusFourMask becomes cardMask.
 */
fun TripPrePaymentCardInfo.toDto() = ProfileBookingPrePaymentCardDto(
    cardType = rawType,
    cardExpDate = cardExpDate,
    cardPrefix = prefixSix,
    cardMask = sixPlusFourMask
)

/**
 * The extra's totalPrice, not a unit price, is sent as price, next to its count.
 */
fun TripProductExtra.toDto() = ProfileBookingSelectedExtraDto(
    currency = currency,
    category = category,
    caption = caption,
    count = count,
    price = totalPrice
)

/**
 * The model's id is sent under the server's identifier field.
 */
fun TripCentralInfo.toDto() = BookingCentralInfoDto(
    identifier = id,
    name = name,
    server = serverInfo.toDto(),
    colors = colors.toDto()
)

fun TripServerInfo.toDto() = BookingServerInfoDto(
    serverIdentifier = serverIdentifier,
    domain = domain,
    port = port
)

/**
 * Arguments are positional and must follow the DTO constructor order. The flight plan is flattened
 * into its airport code, airport name and flight id.
 */
fun TripRideSharingInfo.toDto() = ProfileBookingRideSharingDto(
    id,
    passengerCount,
    DateAppDtoMapper.toDto(flightTime),
    travelCategory.toProductDto(),
    flightPlan.remoteAirport,
    flightPlan.remoteAirportName,
    flightPlan.flightId,
    DateAppDtoMapper.toDto(earliestPickupTime),
    DateAppDtoMapper.toDto(latestDeliveryTime)
)

/**
 * Each color pair goes through AppColor.toDto, and progressBar is sent under the name progress.
 */
fun TripColors.toDto() = ProfileCentralColorsDto(
    navigation = navigation.toDto(),
    progress = progressBar.toDto(),
    mapElements = mapElements.toDto(),
    buttons = buttons.toDto(),
    awaitsCar = awaitsCar.toDto(),
    products = products.toDto(),
    activeTrip = activeTrip.toDto()
)

/**
 * Both colors are sent as RGB hex strings without a leading hash, as
 * ColorUtil.colorRgbToHexStringNoHash produces them.
 */
fun AppColor.toDto() = ProfileBookingAppColorDto(
    foreground = ColorUtil.colorRgbToHexStringNoHash(foreground),
    background = ColorUtil.colorRgbToHexStringNoHash(background)
)
