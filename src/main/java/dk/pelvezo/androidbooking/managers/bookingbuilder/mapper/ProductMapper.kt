/*
 * Translates the booking server's product-offer response into the booking builder's model, and
 * builder models into trip models. ProductResponse.toModel is the entry point: it drops payment
 * types and products marked NEW_UNSUPPORTED_TYPE, then maps each product, and each product maps
 * its own price, extras, ride-sharing data and price note. Unknown enum values either become null
 * (price note, price source) or throw (product and payment type), so the filtering must happen
 * before those mappers run. Invalid extras are logged and dropped without failing the whole offer.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.mapper

import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.appLog
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PriceType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductExtra
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductExtraRule
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductExtras
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductOffers
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductPrice
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductPriceNoteType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.RideSharingOffering
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.RideSharingProduct
import dk.pelvezo.androidbooking.managers.profile.mapper.toModelFilterUnknown
import dk.pelvezo.androidbooking.mapper.DateAppDtoMapper
import dk.pelvezo.androidbooking.model.CurrencyEnum
import dk.pelvezo.androidbooking.model.trip.PriceSource
import dk.pelvezo.androidbooking.model.trip.TripBookingProduct
import dk.pelvezo.androidbooking.model.trip.TripCentralInfo
import dk.pelvezo.androidbooking.model.trip.TripPrice
import dk.pelvezo.androidbooking.model.trip.TripPriceType
import dk.pelvezo.androidbooking.server.booking.apimodel.booking.PaymentTypeDto
import dk.pelvezo.androidbooking.server.booking.apimodel.product.PriceDto
import dk.pelvezo.androidbooking.server.booking.apimodel.product.PriceSourceDto
import dk.pelvezo.androidbooking.server.booking.apimodel.product.PriceTypeDto
import dk.pelvezo.androidbooking.server.booking.apimodel.product.ProductDto
import dk.pelvezo.androidbooking.server.booking.apimodel.product.ProductExtraDto
import dk.pelvezo.androidbooking.server.booking.apimodel.product.ProductExtraRuleDto
import dk.pelvezo.androidbooking.server.booking.apimodel.product.ProductExtrasDto
import dk.pelvezo.androidbooking.server.booking.apimodel.product.ProductPriceNoteTypeDto
import dk.pelvezo.androidbooking.server.booking.apimodel.product.ProductResponse
import dk.pelvezo.androidbooking.server.booking.apimodel.product.ProductTypeDto
import dk.pelvezo.androidbooking.server.booking.apimodel.product.RideSharingProductDto
import dk.pelvezo.androidbooking.server.booking.apimodel.product.TravelCategory
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.RsrTokenInfoResponse
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.TravelCategoryDto

/**
 * Has no members and cannot be constructed from outside itself; all mapping here lives in
 * top-level extension functions.
 */
internal class ProductMapper private constructor()

/**
 * The arguments are positional, so their order must match RideSharingOffering's constructor; both
 * times go through DateAppDtoMapper.
 */
fun RsrTokenInfoResponse.toModel() = RideSharingOffering(
    infoToken,
    travelCategory,
    DateAppDtoMapper.toModel(earliestPickupTime),
    DateAppDtoMapper.toModel(latestArrivalTime),
    priceForOne.toModel()
)

/**
 * Products come from the validFilteredProducts argument, and both lists are filtered again because
 * the enum mappers throw on NEW_UNSUPPORTED_TYPE. Example: payment types [VIPPS,
 * NEW_UNSUPPORTED_TYPE, PAY_IN_CAR] become [Vipps, PayInCar].
 */
fun ProductResponse.toModel(validFilteredProducts: List<ProductDto>) = ProductOffers(
    paymentOptions = paymentTypes.filter { it != PaymentTypeDto.NEW_UNSUPPORTED_TYPE }.map { it.toModel() },
    seconds = seconds,
    meters = meters,
    polyline = polyline,
    products = validFilteredProducts.filter { it.type != ProductTypeDto.NEW_UNSUPPORTED_TYPE }.map { it.toModel() },
    preBookMinimumTimeMinutes = preBookMinimumTimeMinutes
)

/**
 * Optional parts stay null when absent. extras is also null when validation fails, and
 * priceNoteType is null when the server sends an unknown note type. type.toModel() throws for
 * NEW_UNSUPPORTED_TYPE.
 */
fun ProductDto.toModel() = Product(
    id = id,
    isDefault = isDefault,
    type = type.toModel(),
    note = note,
    price = price?.toModel(),
    discount = discount?.toModelFilterUnknown(),
    maxPassengers = maxPassengers,
    automatic = automatic,
    token = token,
    extras = extras?.toModel(),
    rideSharing = rideSharing?.toModel(),
    priceNoteType = priceNoteType?.toModel()
)

/**
 * An unknown note type maps to null, so the result is nullable and the product simply carries no
 * note type.
 */
fun ProductPriceNoteTypeDto.toModel() = when (this) {
    ProductPriceNoteTypeDto.PRICE_TOO_HIGH -> ProductPriceNoteType.PRICE_TOO_HIGH
    ProductPriceNoteTypeDto.NO_ROUTE_FOUND -> ProductPriceNoteType.NO_ROUTE_FOUND
    ProductPriceNoteTypeDto.NO_PRICE_FROM_EXTERNAL_SERVICE -> ProductPriceNoteType.NO_PRICE_FROM_EXTERNAL_SERVICE
    ProductPriceNoteTypeDto.FERRY_OR_TOLL -> ProductPriceNoteType.FERRY_OR_TOLL
    ProductPriceNoteTypeDto.NEW_UNSUPPORTED_TYPE -> null
}

/**
 * Only price needs converting, into TripPrice; type, note, priceNoteType and discount are assigned
 * as they are.
 */
fun Product.toTripModel() = TripBookingProduct(
    type = type,
    maxPassengers = maxPassengers,
    price = price?.toTripModel(),
    note = note,
    priceNoteType = priceNoteType,
    discount = discount
)

fun RoutingCentralInfo.toTripModel(): TripCentralInfo {
    return TripCentralInfo(id = id, name = name, serverInfo = serverInfo, colors = colors)
}

/**
 * priceSource is passed on unchanged because ProductPrice already holds the trip model's
 * PriceSource type.
 */
fun ProductPrice.toTripModel(): TripPrice {
    return TripPrice(amount = amount, type = type.toTripModel(), currency = currency, priceSource = priceSource)
}

fun PriceType.toTripModel(): TripPriceType {
    return when(this) {
        PriceType.Fixed -> TripPriceType.Fixed
        PriceType.Max -> TripPriceType.Max
    }
}

/**
 * priceSource ends up null both when the server omits it and when it sends NEW_UNSUPPORTED_TYPE.
 */
fun PriceDto.toModel() = ProductPrice(
    amount = amount,
    type = type.toModel(),
    currency = currency,
    priceSource = priceSource?.toModel()
)

/**
 * The when has exactly two branches, so any new server price type needs a branch here before the
 * code compiles.
 */
fun PriceTypeDto.toModel() = when (this) {
    PriceTypeDto.FIXED -> PriceType.Fixed
    PriceTypeDto.MAX -> PriceType.Max
}

fun PriceSourceDto.toModel() = when (this) {
    PriceSourceDto.CALCULATED -> PriceSource.CALCULATED
    PriceSourceDto.PRESET -> PriceSource.PRESET
    PriceSourceDto.BUSINESS -> PriceSource.BUSINESS
    PriceSourceDto.TAXINET -> PriceSource.TAXINET
    PriceSourceDto.NEW_UNSUPPORTED_TYPE -> null
}

fun RideSharingProductDto.toModel() = RideSharingProduct(
    favoritePlaceCode = favoritePlaceCode,
    travelCategory = travelCategory.toModel(),
)

/**
 * These two functions are inverses: TravelCategory is the product API enum and TravelCategoryDto
 * the ride-sharing one, so a value converted one way and back is unchanged.
 */
fun TravelCategoryDto.toModel() = when (this) {
    TravelCategoryDto.LEAVING -> TravelCategory.LEAVING
    TravelCategoryDto.ARRIVING -> TravelCategory.ARRIVING
}

fun TravelCategory.toDto() = when (this) {
    TravelCategory.LEAVING -> TravelCategoryDto.LEAVING
    TravelCategory.ARRIVING -> TravelCategoryDto.ARRIVING
}


/**
 * The names differ between server and app (ESTATE is StationCar, ENVIRONMENT is Green, AIRPORT is
 * RideShareAirPort). The throw relies on the filtering in ProductResponse.toModel.
 */
fun ProductTypeDto.toModel(): ProductType {
    return when (this) {
        ProductTypeDto.NORMAL -> ProductType.Normal
        ProductTypeDto.ESTATE -> ProductType.StationCar
        ProductTypeDto.PREMIUM -> ProductType.Premium
        ProductTypeDto.ENVIRONMENT -> ProductType.Green
        ProductTypeDto.ZERO_EMISSION -> ProductType.ZeroEmission
        ProductTypeDto.LARGE -> ProductType.LargeVehicle
        ProductTypeDto.AIRPORT -> ProductType.RideShareAirPort
        ProductTypeDto.NEW_UNSUPPORTED_TYPE -> throw IllegalArgumentException("NEW_UNSUPPORTED_TYPE Should be filtered already in mapper")
    }
}

/**
 * Inverse of ProductTypeDto.toModel for every app type; no app type maps back to
 * NEW_UNSUPPORTED_TYPE.
 */
fun ProductType.toDto(): ProductTypeDto {
    return when (this) {
        ProductType.Normal -> ProductTypeDto.NORMAL
        ProductType.StationCar -> ProductTypeDto.ESTATE
        ProductType.Premium -> ProductTypeDto.PREMIUM
        ProductType.Green -> ProductTypeDto.ENVIRONMENT
        ProductType.ZeroEmission -> ProductTypeDto.ZERO_EMISSION
        ProductType.LargeVehicle -> ProductTypeDto.LARGE
        ProductType.RideShareAirPort -> ProductTypeDto.AIRPORT
    }
}


/**
 * maxLimit and limitCaption are copied here and later reused by ProductExtrasDto.toModel to build
 * a single-category rule for each service.
 */
fun ProductExtraDto.toModel(): ProductExtra = ProductExtra(
    category = category,
    caption = caption,
    maxLimit = maxLimit,
    priceMap = priceMap,
    limitCaption = limitCaption,
)

/**
 * Any exception from validation is logged and answered with null, so one bad extras block removes
 * only that product's extras and the offer still maps.
 */
fun ProductExtrasDto.toModel(): ProductExtras? {
    try {
        // Runs before any mapping, so invalid data never reaches the model.
        validate()
    } catch (e: Exception) {
        // appLog() may return null; then nothing is logged, but null is still returned.
        appLog()?.error(
            LogTag.BookingBuilder,
            AppLogReportException(
                message = "Invalid Product extra received from server, falling back to no extras on this product",
                t = e
            )
        )
        return null
    }
    // Mapped once, so the same list backs both services and the per-service rules below.
    val serviceExtras = services.map { it.toModel() }
    // The rules list holds the server rules first, followed by one rule per service. Example: two
    // services and one server rule give three rules, and the last two each cover a single
    // category.
    return ProductExtras(
        currency = CurrencyEnum.getCurrencyByName(currency),
        services = serviceExtras,
        rules = rules.map { it.toModel() }.toMutableList().apply {
            // Each service's own limit is also added as a rule covering just its category
            addAll(serviceExtras.map {
                ProductExtraRule(
                    affectedCategories = listOf(it.category),
                    maxLimit = it.maxLimit,
                    limitCaption = it.limitCaption
                )
            })
        }
    )
}

/**
 * The server's limitCaption becomes the rule's limitCaption, matching how the per-service rules are built
 * above.
 */
private fun ProductExtraRuleDto.toModel() = ProductExtraRule(affectedCategories = affectedCategories, maxLimit = maxLimit, limitCaption = limitCaption)
