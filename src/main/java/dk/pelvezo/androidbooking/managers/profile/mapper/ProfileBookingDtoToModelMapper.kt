/*
 * Turns the server's list of active profile bookings into TripStateInfo trip models. The mapper
 * class walks each booking and logs and drops those lacking a central, a central domain, or, for
 * non-ridesharing bookings, a booking uid. It then derives the trip id, pickup time and trip state
 * itself. The remaining sub-objects go through the top-level extension functions here: booking
 * details, pre-payment and card, product and extras, central with colors, ridesharing and business
 * info. The only shared state is the AppLog, and the response's toModel builds a fresh mapper per
 * call.
 */
package dk.pelvezo.androidbooking.managers.profile.mapper

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripState
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripType
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileActiveBookingDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileActiveBookingListResponse
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileBookingStateDto
import android.graphics.Color
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.managers.booking.model.AppColor
import dk.pelvezo.androidbooking.managers.bookingbuilder.mapper.toModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.mapper.toTripModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductType
import dk.pelvezo.androidbooking.mapper.AddressAppDtoMapper
import dk.pelvezo.androidbooking.mapper.DateAppDtoMapper
import dk.pelvezo.androidbooking.model.trip.PaymentProviderType
import dk.pelvezo.androidbooking.model.trip.TripBookingEstimate
import dk.pelvezo.androidbooking.model.trip.TripBookingInfo
import dk.pelvezo.androidbooking.model.trip.TripBookingProduct
import dk.pelvezo.androidbooking.model.trip.TripBookingTaxifixBusiness
import dk.pelvezo.androidbooking.model.trip.TripCentralInfo
import dk.pelvezo.androidbooking.model.trip.TripColors
import dk.pelvezo.androidbooking.model.trip.TripInterval
import dk.pelvezo.androidbooking.model.trip.TripPrePaymentCardInfo
import dk.pelvezo.androidbooking.model.trip.TripPrePaymentInfo
import dk.pelvezo.androidbooking.model.trip.TripProductExtra
import dk.pelvezo.androidbooking.model.trip.TripRideSharingFlightPlan
import dk.pelvezo.androidbooking.model.trip.TripRideSharingInfo
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.booking.apimodel.product.DiscountDto
import dk.pelvezo.androidbooking.server.booking.apimodel.product.FlightTravelCategory
import dk.pelvezo.androidbooking.server.booking.apimodel.product.PriceDto
import dk.pelvezo.androidbooking.server.booking.apimodel.product.ProductTypeDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.BookingCentralInfoDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.BookingServerInfoDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.BookingTaxifixBusinessDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileBookingAppColorDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileBookingDetailsDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileBookingPaymentProviderTypeDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileBookingPrePaymentCardDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileBookingPrePaymentInfoDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileBookingProductDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileBookingRideSharingDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileBookingSelectedExtraDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileCentralColorsDto
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.TravelCategoryDto

/**
 * The AppLog defaults to the one on the AppLogComponent, so callers normally pass only app. It is
 * used solely to record skipped bookings and repaired fields.
 */
class ProfileBookingDtoToModelMapper(
    app: AppLogComponent,
    private val appLog: AppLog = app.appLog
) {
    /**
     * Bookings for which the private toModel returns null are left out, so the result may be
     * shorter than dto.bookings. The remaining bookings keep their order, and an empty bookings
     * list gives an empty result.
     */
    fun toModel(dto: ProfileActiveBookingListResponse): List<TripStateInfo> {
        return dto.bookings.mapNotNull {
            it.toModel()
        }
    }

    /**
     * Maps one booking, or returns null after logging why it was skipped. Checks run in this
     * order: central present, central domain non-empty, a usable trip id, then the pickup time.
     * The pickup time never fails because it falls back to the clock. Mapping after the checks can
     * still throw, for example on a malformed color hex in the central.
     */
    private fun ProfileActiveBookingDto.toModel(): TripStateInfo? {
        // The local val shadows the nullable property, so later code sees a non-null central. The
        // return null inside run leaves the whole toModel, not just the lambda.
        val central = central ?: run {
            appLog.warn(
                LogTag.ProfileUpdate,
                AppLogReportException("Bad profile booking, missing central, skipping booking: $this")
            )
            return null
        }

        // Skip bookings whose central has no domain
        if (central.server.domain.isEmpty()) {
            appLog.warn(
                LogTag.ProfileUpdate,
                AppLogReportException("Bad profile booking, has central with missing domain, skipping booking: $central, booking: $this")
            )
            return null
        }

        // Ridesharing takes precedence: when a rideSharing block exists, its id becomes the trip
        // id with type Ridesharing, even if bookingUid is also set. Both branches take serverId
        // from the central's serverIdentifier.
        val tripId = if (rideSharing != null)
            TripId(
                serverId = central.server.serverIdentifier,
                id = rideSharing.id,
                type = TripType.Ridesharing
            )
        else {
            // Without ridesharing, bookingUid is the only id source, so a missing one skips the
            // booking. The same nullable bookingUid is still passed on unchanged to TripStateInfo.
            val uid = bookingUid ?: run {
                appLog.warn(
                    LogTag.ProfileUpdate,
                    AppLogReportException("Bad profile booking, missing bookingUid on non-ridesharing, skipping booking: $this")
                )
                return null
            }
            TripId(
                serverId = central.server.serverIdentifier,
                id = uid,
                type = TripType.Booking
            )
        }

        // Pickup time falls back in order: the booking's pickupTime, then the ridesharing
        // earliestPickupTime, then the current time. For example, a ridesharing request whose
        // details lack pickupTime uses its earliest pickup. The result feeds only TripBookingInfo
        // and its trip estimate. The interval below still reads bookingDetails.pickupTime directly
        // and is null in that case.
        val pickupTime = this.bookingDetails.pickupTime?.toEpoch()
            ?: rideSharing?.earliestPickupTime?.toEpoch()
            ?:  run {
                // Unlike the skip cases, this logs a plain message rather than an
                // AppLogReportException, and the booking is kept with the clock time.
                appLog.warn(LogTag.ProfileUpdate, "Bad profile booking, missing pickupTime (using currentTimeMillis): $this")
                System.currentTimeMillis()
            }

        // The interval and the booking can disagree on start time. The interval uses the DTO's raw
        // pickupTime and is null without it, while the booking gets the fallback pickupTime
        // computed above. profileId is the booking's own id, separate from the tripId derived
        // above.
        return TripStateInfo(
            profileId = id,
            tripId = tripId,
            bookingNumber = bookingNumber,
            bookingUid = bookingUid,
            tripState = when (this.state) {
                // The when over state is exhaustive without else, so a new ProfileBookingStateDto
                // constant must be mapped here before the code compiles.
                ProfileBookingStateDto.RIDE_SHARING ->
                    if (this.rideSharing != null) {
                        if (this.bookingUid != null)
                            TripState.BOOKING_PREBOOKED
                        else
                            TripState.RideSharingRequest
                    }
                    else {
                        // bookingUid is non-null in this branch, because a booking with neither
                        // rideSharing nor bookingUid was already skipped while building the trip
                        // id.
                        appLog.warn(LogTag.ProfileUpdate, "Bad profile booking, state RIDE_SHARING but rideSharing == null (since we have bookingUid we treat as PRE_BOOKED): $this")
                        TripState.BOOKING_PREBOOKED
                    }
                ProfileBookingStateDto.ACTIVE -> if (this.bookingDetails.isPreBooking) TripState.BOOKING_PREBOOKED else TripState.BOOKING_WAITING
                ProfileBookingStateDto.SERVER_CANCELLED -> TripState.BOOKING_DELETED_CENTRAL
                ProfileBookingStateDto.CUSTOMER_CANCELLED -> TripState.BOOKING_DELETED_USER
                ProfileBookingStateDto.COMPLETE -> TripState.BOOKING_PAID
                ProfileBookingStateDto.BOM -> TripState.BOOKING_BOM_TUR
                // An unknown server state is kept and shown as prebooked, instead of the booking
                // being skipped or the mapping failing.
                ProfileBookingStateDto.NEW_UNSUPPORTED_TYPE -> TripState.BOOKING_PREBOOKED
            },
            interval = this.bookingDetails.toTripIntervalModel(),
            booking = this.bookingDetails.toModel(pickupTime),
            central = central.toModel(),
            rideSharing = rideSharing?.toModel(),
            isProfileImport = this.imported,
            homeSafeAlert = this.safeHomeAlert,
        )
    }
}

/**
 * A new mapper is created for each call, so nothing is shared between responses.
 */
fun ProfileActiveBookingListResponse.toModel(
    app: AppLogComponent,
): List<TripStateInfo> {
    return ProfileBookingDtoToModelMapper(
        app = app,
    ).toModel(
        dto = this
    )
}

/**
 * No pickup time means no interval at all. A missing estimated delivery time leaves the interval
 * open-ended.
 */
fun ProfileBookingDetailsDto.toTripIntervalModel(): TripInterval? =
    pickupTime?.let { startEpochMs ->
        TripInterval(
            start = startEpochMs.toEpoch(),
            end = estimatedDeliveryTime?.toEpoch(),
        )
    }

/**
 * Trip length is the estimated delivery time minus the caller's pickupTimeParam, not the DTO's own
 * pickupTime, divided by 1,000 to turn milliseconds into seconds. Integer division truncates, so
 * 1,800,999 ms becomes 1800 s. It is null when there is no estimated delivery time.
 */
fun ProfileBookingDetailsDto.toModel(
    pickupTimeParam: Long,
): TripBookingInfo = let { dto ->
    TripBookingInfo(
        pickupAddressA = AddressAppDtoMapper.toModel(dto.pickupAddress),
        deliveryAddressB = dto.deliveryAddress?.let { AddressAppDtoMapper.toModel(it) },
        product = mapToModel(
            product = dto.product,
            price = dto.price,
            discount = dto.discount,
        ),
        isPreBooking = dto.isPreBooking,
        pickupTime = pickupTimeParam,
        bookingCreatedTimestamp = dto.bookingCreatedTimestamp,
        prePaymentInfo = dto.prePayment?.toModel(),
        tripBookingEstimate = TripBookingEstimate(
            seconds = dto.estimatedDeliveryTime?.let { (it.toEpoch() - pickupTimeParam) / 1_000 },
            meters = null,
            polyline = dto.tripEstimateMapPolyline,
        ),
        productExtras = dto.product.extras.map { it.toModel() },
        taxifixBusiness = dto.taxifixBusiness?.toModel(),
        reference = dto.reference,
    )
}

/**
 * A null or unsupported payment provider drops the whole pre-payment info, card included, and not
 * just the provider field.
 */
fun ProfileBookingPrePaymentInfoDto.toModel(): TripPrePaymentInfo? =
    paymentProvider?.toModel()?.let { paymentProvider ->
        TripPrePaymentInfo(
            paymentProviderType = paymentProvider,
            pspOrderId = pspOrderId,
            prePaymentCardInfo = card?.toModel()
        )
    }

/**
 * The when is exhaustive without else, so adding a constant to
 * ProfileBookingPaymentProviderTypeDto breaks compilation until it is mapped here, either to a
 * provider or to null.
 */
fun ProfileBookingPaymentProviderTypeDto.toModel(): PaymentProviderType? = when (this) {
    ProfileBookingPaymentProviderTypeDto.VIPPS -> PaymentProviderType.VIPPS
    ProfileBookingPaymentProviderTypeDto.NETAX -> PaymentProviderType.NETAX
    ProfileBookingPaymentProviderTypeDto.DIBS -> PaymentProviderType.DIBS
    ProfileBookingPaymentProviderTypeDto.TAXINET -> PaymentProviderType.TAXINET

    ProfileBookingPaymentProviderTypeDto.TAXIFIX_BUSINESS -> PaymentProviderType.TAXIFIX_BUSINESS
    ProfileBookingPaymentProviderTypeDto.TAXIFIX_BUSINESS_CARD -> PaymentProviderType.TAXIFIX_BUSINESS_CARD
    // An unknown provider from the server maps to null, so the booking still maps without
    // pre-payment info instead of failing.
    ProfileBookingPaymentProviderTypeDto.NEW_UNSUPPORTED_TYPE -> null
}

/**
 * The expiry is read as year then month, so "2612" gives year "26" and month "12". Expiry strings
 * or masks that are too short (under 2 or 4 characters) leave those fields null.
 */
fun ProfileBookingPrePaymentCardDto.toModel(): TripPrePaymentCardInfo = TripPrePaymentCardInfo(
    rawType = cardType,
    // prefix followed by the mask's remainder, only when the mask is longer than the prefix
    sixPlusFourMask = cardPrefix?.let { cardPrefixLocal ->
        cardMask?.takeIf { cardPrefixLocal.length < it.length }?.let { cardMaskLocal ->
            val maskingTail = cardMaskLocal.substring(cardPrefixLocal.length)
            // Example: prefix "457199" and a 16-character mask "XXXXXXXXXXXX1234" give "457199"
            // plus "XXXXXX1234". A null prefix, a null mask, or a mask no longer than the prefix
            // gives null.
            cardPrefixLocal + maskingTail
        }
    },
    prefixSix = cardPrefix,
    postfixFour = cardMask?.takeIf { it.length >= 4 }?.takeLast(4),
    expiryMonth = cardExpDate?.takeIf { it.length >= 2 }?.takeLast(2),
    expiryYear = cardExpDate?.takeIf { it.length >= 2 }?.take(2),
)

/**
 * The DTO's price is stored as totalPrice, and count is copied beside it. Nothing here multiplies
 * price by count.
 */
fun ProfileBookingSelectedExtraDto.toModel(): TripProductExtra =
    TripProductExtra(
        currency = currency,
        category = category,
        caption = caption,
        count = count,
        totalPrice = price,
    )

/**
 * Price and discount come from the booking details rather than the product DTO, and either may be
 * null. The discount goes through toModelFilterUnknown, so an unsupported discount source or value
 * type yields no discount and never reaches the throwing enum mappers. The product's extras are
 * mapped separately in TripBookingInfo, not here.
 */
fun mapToModel(product: ProfileBookingProductDto, price: PriceDto?, discount: DiscountDto?): TripBookingProduct =
    TripBookingProduct(
        type = when (product.type) {
            // Unknown product types fall back to Normal before toModel is called, so a new server
            // type never reaches the regular mapping.
            ProductTypeDto.NEW_UNSUPPORTED_TYPE -> ProductType.Normal
            else -> product.type.toModel()
        },
        maxPassengers = product.maxPassengers,
        price = price?.toModel()?.toTripModel(),
        note = product.note,
        priceNoteType = product.priceNoteType?.toModel(),
        discount = discount?.toModelFilterUnknown(),
    )

/**
 * mapping functions for [TripCentralInfo]
 */

fun BookingCentralInfoDto.toModel(): TripCentralInfo =
    TripCentralInfo(
        id = identifier,
        name = name,
        serverInfo = server.toModel(),
        colors = colors?.toModel() ?: BookingConstants.Colors.defaultColors,
    )

/**
 * A plain copy. The mapper reads the same serverIdentifier straight from the DTO for
 * TripId.serverId, so the trip id and the central's server info carry the same value.
 */
fun BookingServerInfoDto.toModel(): TripServerInfo =
    TripServerInfo(
        serverIdentifier = serverIdentifier,
        domain = domain,
        port = port,
    )

/**
 * The three times go through DateAppDtoMapper. travelCategory is used twice: it is mapped directly
 * onto the info through its own toModel, and inverted onto the flight plan. That when has no else,
 * so a new TravelCategoryDto constant must be added there.
 */
fun ProfileBookingRideSharingDto.toModel(): TripRideSharingInfo =
    TripRideSharingInfo(
        id = id,
        passengerCount = passengerCount,
        flightTime = DateAppDtoMapper.toModel(flightTime),
        travelCategory = travelCategory.toModel(),

        earliestPickupTime = DateAppDtoMapper.toModel(earliestPickupTime),
        latestDeliveryTime = DateAppDtoMapper.toModel(latestDeliveryTime),
        flightPlan = TripRideSharingFlightPlan(
            remoteAirport = remoteAirport,
            remoteAirportName = remoteAirportName,
            flightId = flightId,
            // invert the travel category
            travelCategory = when (travelCategory) {
                // Leaving gives ARRIVAL and arriving gives DEPARTURE. Swapping these branches
                // would put riders into the wrong flight category.
                TravelCategoryDto.LEAVING -> FlightTravelCategory.ARRIVAL
                TravelCategoryDto.ARRIVING -> FlightTravelCategory.DEPARTURE
            },
        ),
    )

/**
 * Every color group is required here and parsed eagerly, so one bad hex value fails the central's
 * colors entirely.
 */
fun ProfileCentralColorsDto.toModel(): TripColors =
    TripColors(
        navigation = navigation.toModel(),

        progressBar = progress.toModel(),
        mapElements = mapElements.toModel(),
        buttons = buttons.toModel(),
        products = products.toModel(),

        awaitsCar = awaitsCar.toModel(),
        activeTrip = activeTrip.toModel(),
    )

/**
 * The DTO holds hex without '#', for example "FF0000". Color.parseColor throws
 * IllegalArgumentException on a malformed value, which aborts mapping the whole booking.
 */
fun ProfileBookingAppColorDto.toModel(): AppColor =
    AppColor(
        foreground = Color.parseColor("#$foreground"),
        background = Color.parseColor("#$background"),
    )

/**
 * A plain field copy. The discount is passed on as given and is not run through the discount
 * mappers used for product discounts.
 */
fun BookingTaxifixBusinessDto.toModel(): TripBookingTaxifixBusiness =
    TripBookingTaxifixBusiness(
        employeeId = employeeId,
        organisationName = organisationName,
        groupId = groupId,
        groupName = groupName,
        discount = discount,
    )
