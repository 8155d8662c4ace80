/*
 * Extension functions that turn booking, payment, product, profile, address, date and duration
 * values into display text or drawable and string resource ids for the view models. Most text
 * comes from string resources through resToString. Phone numbers are formatted by a PhoneService
 * passed in, and dates by a ResourceService, either passed directly or taken from
 * AppRootComponent. Payments are rendered several ways: as one line for a possibly absent
 * SelectedPayment, as a two-line pair plus logo, and as one line for a trip's TripPrePaymentInfo.
 * The group name "__DEFAULT__" is replaced by a localized name in some functions and left out in
 * another.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.extensions

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.application.injection.ResourceService
import dk.pelvezo.androidbooking.extensions.inWholeMinutesRoundUp
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.extensions.toStringDigitFraction
import dk.pelvezo.androidbooking.gui.viewmodel.common.toDisplayLine
import dk.pelvezo.androidbooking.gui.viewmodel.common.toLogoDrawableResource
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PriceType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductPrice
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment
import dk.pelvezo.androidbooking.managers.profile.model.ProfilePhone
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessAgreement
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessGroup
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicAddress
import dk.pelvezo.androidbooking.model.trip.PaymentProviderType
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.model.trip.TripBookingTaxifixBusiness
import dk.pelvezo.androidbooking.model.trip.TripInterval
import dk.pelvezo.androidbooking.model.trip.TripPrePaymentInfo
import dk.pelvezo.androidbooking.service.phone.PhoneService
import dk.pelvezo.util.StringUtil
import dk.pelvezo.util.TimeUtil

import java.util.Date

import kotlin.ranges.coerceIn
import kotlin.time.Duration

import kotlinx.datetime.LocalDate

// distance in km:
//0.44 km ->0.4
//4.5 km->4.5
//888 km->888
fun Float.toDisplayDistanceKm():String {
    // At 10 km and above the fraction is cut off by toInt, which truncates, so 15.9 shows as "15".
    // Below that, one fraction digit is kept.
    return if (this >= 10.0f) {
        this.toInt().toString()
    } else {
        toStringDigitFraction(this, 1)
    }
}

fun ProductPrice.toDisplayLine():String {
    // Amount and currency are joined by a single space, and the amount is printed as it is, with
    // no number formatting.
    return "$amount $currency"
}


fun TripBookingAddress.toDisplayLine():String {
    return getCompanyOrStreetLine()
}

fun TripBookingAddress.toDisplayLineWithCity():String {
    return getCompanyOrStreetLineWithCity()
}

fun CivicAddress.toDisplayLine():String {
    return StringUtil.concatWithSeparator(streetName, " ", streetNumber)
}

fun PriceType.toDisplayLineWithoutColon():String {
    // The when is used as an expression, so it must cover every PriceType and a new value will not
    // compile until it is mapped here.
    val res = when (this) {
        PriceType.Fixed -> R.string.fixed_price
        PriceType.Max -> R.string.max_price
    }
    return res.resToString()
}

fun SelectedPayment?.toDisplayLine(taxifixBusinessAccount:TaxifixBusinessForBookingFlow?):String {
    return when (this) {
        SelectedPayment.PayInCar ->R.string.payment_line_pay_in_taxi.resToString()
        SelectedPayment.Vipps -> R.string.payment_line_vipps.resToString()
        is SelectedPayment.Netaxept ->creditCard.toDisplayLine()
        is SelectedPayment.TaxifixBusiness ->{
            // The suffix exists only when an account is given and it has an organisation name. For
            // organisation "Org" the result is the business label followed by ": Org". Without a
            // name the label stands alone.
            val postFix=taxifixBusinessAccount?.organisationName?.let {": $it"}
            R.string.payment_line_taxifix_business.resToString()+(if (taxifixBusinessAccount!=null && postFix!=null)  postFix else "")
        }
        is SelectedPayment.TaxifixBusinessCard ->R.string.payment_line_taxifix_business_card.resToString()
        // A null receiver means no payment has been chosen yet, so the user is asked to select
        // one.
        null ->R.string.payment_line_please_select.resToString()
    }
}


fun TripPrePaymentInfo?.toDisplayLine(business:TripBookingTaxifixBusiness?):String {
    return when {
        // A trip with no prepayment info is shown as paid in the taxi.
        this==null -> R.string.payment_line_pay_in_taxi.resToString()
        else -> {
            when (this.paymentProviderType) {
                PaymentProviderType.TAXINET -> R.string.payment_line_taxinet.resToString()
                // This line is a fixed literal, not a string resource, so it is not localized.
                PaymentProviderType.VIPPS -> "VIPPS"
                PaymentProviderType.NETAX, PaymentProviderType.DIBS -> {
                    // Card providers show the stored card line, or a fixed literal when the card
                    // info is null.
                    this.prePaymentCardInfo?.toDisplayLine() ?: "Missing card-info"
                }
                // The business argument may be null, and then only the label is shown, with no ":
                // ..." suffix.
                PaymentProviderType.TAXIFIX_BUSINESS-> business.toDisplayLineWithBusinessPreFix(false)
                PaymentProviderType.TAXIFIX_BUSINESS_CARD-> business.toDisplayLineWithBusinessPreFix(true)
            }
        }
    }
}

fun TripBookingTaxifixBusiness?.toDisplayLineWithBusinessPreFix(isTaxiCard:Boolean):String{
    // The label is picked by isTaxiCard, then the organisation suffix is appended. Both variants
    // share the same suffix logic.
    return  (if (isTaxiCard)  R.string.payment_line_taxifix_business_card.resToString() else R.string.payment_line_taxifix_business.resToString())+this.toDisplayLinePostFix()
}

fun TripBookingTaxifixBusiness?.toDisplayLinePostFix():String{
    // A null business gives an empty string. Any non-null business always gives ": " followed by
    // its display line.
    return this?.toDisplayLine()?.let {": $it"} ?:""
}

fun TripBookingTaxifixBusiness?.toDisplayLine():String{
    // Here the default group is left out rather than replaced by a localized name. Organisation
    // "Org" with group "Sales" gives "Org - Sales", and with "__DEFAULT__" gives just "Org". A
    // null business gives "".
    return this?.let {business->
        val groupPart = if (business.groupName != "__DEFAULT__") " - ${business.groupName}" else ""
        "${business.organisationName}$groupPart"
    } ?:""
}


/**
 * First line of the two-line payment display. Cards show their alias, or an empty string when the
 * alias is null.
 */
fun SelectedPayment.toDisplayLine1():String {
    return when (this) {
        SelectedPayment.PayInCar -> R.string.payment_line_pay_in_taxi.resToString()
        SelectedPayment.Vipps -> R.string.payment_line_vipps.resToString()
        is SelectedPayment.Netaxept ->creditCard.alias.orEmpty()
        is SelectedPayment.TaxifixBusiness ->R.string.payment_line_taxifix_business.resToString()
        is SelectedPayment.TaxifixBusinessCard ->R.string.payment_line_taxifix_business_card.resToString()
    }
}


/**
 * Second line, paired with toDisplayLine1. Pay-in-car and both business variants show the
 * taximeter text, and cards show their full card line.
 */
fun SelectedPayment.toDisplayLine2():String {
    return when (this) {
        SelectedPayment.PayInCar -> R.string.taximeter.resToString()
        SelectedPayment.Vipps -> R.string.payment_line2_vipps.resToString()
        is SelectedPayment.Netaxept ->creditCard.toDisplayLine()
        is SelectedPayment.TaxifixBusiness ->R.string.taximeter.resToString()
        is SelectedPayment.TaxifixBusinessCard ->R.string.taximeter.resToString()
    }
}


/**
 * Cards take their logo from the card type. Every other payment kind has a fixed drawable.
 */
fun SelectedPayment.toDisplayLogo():Int {
    return when (this) {
        SelectedPayment.PayInCar -> R.drawable.payment_type_pay_in_car
        SelectedPayment.Vipps -> R.drawable.payment_type_vipps
        is SelectedPayment.Netaxept ->creditCard.creditCardType.toLogoDrawableResource()
        is SelectedPayment.TaxifixBusiness ->R.drawable.payment_type_taxifix_business
        is SelectedPayment.TaxifixBusinessCard ->R.drawable.payment_type_taxi_card
    }
}

/**
 * note we use when expression to have error compile error when adding new enums, so that gui is correct!
 */
fun ProductType.toDrawableResource():Int{
    return when (this) {
        ProductType.Normal -> R.drawable.main_booking_cartype_normal
        ProductType.Premium -> R.drawable.main_booking_cartype_premium
        // Green and ZeroEmission deliberately share the eco drawable, but their names differ in
        // toStringResource.
        ProductType.Green -> R.drawable.main_booking_cartype_eco
        ProductType.ZeroEmission -> R.drawable.main_booking_cartype_eco
        ProductType.StationCar -> R.drawable.main_booking_cartype_stationcar
        ProductType.LargeVehicle -> R.drawable.main_booking_cartype_large_vehicle
        ProductType.RideShareAirPort -> R.drawable.main_booking_cartype_plane
    }
}

/**
 * note we use when expression to have error compile error when adding new enums, so that gui is correct!
 */
fun ProductType.toStringResource():Int{
    return when (this) {
        ProductType.Normal -> R.string.product_type_name_normal
        ProductType.Premium -> R.string.product_type_name_premium
        ProductType.Green -> R.string.product_type_name_green
        ProductType.ZeroEmission -> R.string.product_type_name_zero_emission
        ProductType.StationCar -> R.string.product_type_name_estate
        ProductType.LargeVehicle -> R.string.product_type_name_large
        ProductType.RideShareAirPort -> R.string.product_type_name_ridesharing_airport
    }
}


fun ProfilePhone.toDisplayLine(phoneService: PhoneService): String{
    // Formatting is left entirely to PhoneService, using the number stored with its country code.
    return phoneService.formatNumberWithCountryCode(phoneWithCountryCode)
}

fun String.phoneToDisplayLine(phoneService: PhoneService): String{
    return phoneService.formatNumberWithCountryCode(this)
}

/**
 * countryCode is handed on unchanged, including null. How a null or non-matching code is shown
 * depends on PhoneService.
 */
fun String.phoneToDisplayLineHideGivenCountryCode(phoneService: PhoneService, countryCode:Int?): String{
    return phoneService.formatNationalNumberForGivenCountryCode(this, countryCode)
}


/**
 * Swaps the default group marker for its localized name and returns any other name unchanged. It
 * is used by TaxifixBusinessForBookingFlow.toDisplayLine.
 */
private fun businessGroupNameConvertDefault(groupName:String):String{
    return if (groupName=="__DEFAULT__") R.string.TaxifixBusiness_defaultGroupName.resToString() else groupName
}


fun TaxifixBusinessForBookingFlow.toDisplayLine():String{
    // If the group is the only one in its organisation, only the organisation name is shown.
    // Otherwise the result is "Org: Group", with the default group shown by its localized name.
    return if (isGroupUniqueInOrganization) {
        organisationName
    } else {
        "$organisationName: ${businessGroupNameConvertDefault(groupName)}"
    }
}

/**
 * The combined case must be checked first, or an account with both flags would show only the
 * credit text. Returns null when neither flag is set, so callers must handle a missing line.
 */
fun TaxifixBusinessForBookingFlow.toDisplayLineWithType():String? {
    return when {
        isWithCredit && isWithDiscount -> R.string.MenuTaxifixBusiness_Agreement_CreditAndDiscount.resToString()
        isWithCredit -> R.string.MenuTaxifixBusiness_Agreement_Credit.resToString()
        isWithDiscount -> R.string.MenuTaxifixBusiness_Agreement_Discount.resToString()
        else ->null
    }
}


/**
 * Uses the same order of checks as toDisplayLineWithType, but falls back to "-" instead of null so
 * the menu always gets text.
 */
fun TaxifixBusinessAgreement.toDisplayLineWithTypeForMenu():String {
    return when {
        isWithCredit && isWithDiscount() -> R.string.MenuTaxifixBusiness_Agreement_CreditAndDiscount.resToString()
        isWithCredit -> R.string.MenuTaxifixBusiness_Agreement_Credit.resToString()
        isWithDiscount() -> R.string.MenuTaxifixBusiness_Agreement_Discount.resToString()
        else ->"-"
    }
}


fun TaxifixBusinessGroup.toDisplayLine():String{
    // Applies the same default-group replacement as businessGroupNameConvertDefault, written
    // inline here.
    return if (groupName=="__DEFAULT__") {
            R.string.TaxifixBusiness_defaultGroupName.resToString()
        } else {
            groupName
        }
}


fun LocalDate.toDisplayDate(app:AppRootComponent):String {
    // Passes an explicit day-month-year pattern, unlike the Date formatters below, which use
    // ResourceService's own formats.
    return app.resourceService.formatDate(this, "dd-MM-yyyy")
}

fun Date.toDisplayDateLong(app:AppRootComponent):String {
    return app.resourceService.getFormattedDateLong(this)
}

fun Date.toDisplayDateShort(app:AppRootComponent):String {
    return app.resourceService.getFormattedDate(this)
}

fun Date.toDisplayTime(app:AppRootComponent):String {
    return app.resourceService.getFormattedTime(this)
}


/**
 * These overloads take ResourceService directly, for callers without an AppRootComponent.
 */
fun Date.toDisplayTime(resourceService:ResourceService):String {
    return resourceService.getFormattedTime(this)
}



fun Date.toDisplayTime24H(resourceService:ResourceService):String {
    return resourceService.getFormattedTime24H(this)
}



fun Date.toLogDateTime(app:AppRootComponent):String {
    return app.resourceService.getFormattedDateTime(this)
}


// clock count down hh:mm, hours capped at 99
fun Duration.toDisplayTimeCountDownHourMinutes():String{

    val durationBasic=this
    // Hours are clamped to 0..99 and minutes to the remainder, clamped to 0..59. 125 minutes gives
    // hour 2 and minute 5. 150 hours gives hour 99, a remainder of 9000 - 5940 = 3060, clamped to
    // minute 59. A negative duration gives 0 and 0.
    val hour =durationBasic.inWholeHours.coerceIn(0,99)
    //rest minutes
    val minute = (durationBasic.inWholeMinutes - hour * 60).coerceIn(0, 59)
    return "${StringUtil.twoDigits(hour)}:${StringUtil.twoDigits(minute)}"
}

// clock count down mm:ss, minutes capped at 99
fun Duration.toDisplayTimeCountDownMinutesSeconds():String{

    val durationBasic=this

    val minute =this.inWholeMinutes.coerceIn(0,99)
    // 75 seconds gives minute 1 and second 15. Two hours gives minute 99, and 7200 - 5940 = 1260
    // is clamped to 59, so the display stops at the maximum instead of overflowing.
    val secondsInThisMinute = (durationBasic.inWholeSeconds - minute * 60).coerceIn(0, 59)
    return "${StringUtil.twoDigits(minute)}:${StringUtil.twoDigits(secondsInThisMinute)}"
}

/**
 * The rounded-up minute count is clamped to 0..99 and returned without padding.
 */
fun Duration.toDisplayTimeCountDownMinutesOnlyRoundUp():String{
    //return minutes with ROUND UP!
    return this.inWholeMinutesRoundUp.coerceIn(0, 99).toString()
}



fun Date.toAnnounceDateTime(app:AppRootComponent):String {
    // Weekday, date and time are built separately, and the trailing spaces join them in that order
    // with single spaces.
    val weekday = "${TimeUtil.dateFormat("EEEE").format(this)} "
    val date = "${app.resourceService.getFormattedDate(this, 24)} "
    val time = "${TimeUtil.timeFormat().format(this)}"
    return weekday + date + time
}


fun TripInterval.toDisplayLine(): Any{
    // Returns a String "start - end" when end is present, otherwise start itself, not converted to
    // text. That is why the return type is Any, and callers should stringify it.
    return  end?.toLong()?.let {"$start - $end"}?: start
}
