/*
 * Entry points for turning profile trip DTOs into models, plus a conversion of a trip address into
 * the address model used for a new booking. The list mapper maps each trip through
 * ProfileTripToModelMapper. It then checks the results for business pre-payments that carry no
 * business data and logs any it finds.
 */
package dk.pelvezo.androidbooking.managers.profileTrip.mapper

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTrip
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTripAddress
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.trip.PaymentProviderType
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripDto

/**
 * Returns the mapped list unchanged, because the also block only logs. A receipt is flagged when
 * its pre-payment's PSP name equals TAXIFIX_BUSINESS's PSP name but its booking has no
 * taxifixBusiness.
 */
internal fun List<ProfileTripDto>.toModel(appLog: AppLog): List<ProfileTrip> = map { it.toModel() }
    .also { results ->
        val mismatched: List<ProfileTrip> = results.filter {
            it.booking?.prePayment?.pspName == PaymentProviderType.TAXIFIX_BUSINESS.pspName
                && (it.booking.taxifixBusiness == null)
        }.toList()
        if (mismatched.isNotEmpty()) {
            // Writes one warning for the whole batch. The first line lists the flagged ids, and
            // each later line gives one receipt's PSP name and business value. trimMargin strips
            // the indentation up to the margin bar.
            appLog.warn(
                LogTag.Profile,
                """Receipts with mismatched business: ${mismatched.joinToString { it.id.toString() }}
                        | ${
                    mismatched.joinToString {
                        """${it.id}: PrePayment=${it.booking?.prePayment?.pspName}, BusinessAccount=${it.booking?.taxifixBusiness}"""
                    }
                }
                    """.trimMargin()
            )
        }
    }

/**
 * Single-trip entry point, also used by the list mapper above.
 */
fun ProfileTripDto.toModel(): ProfileTrip = ProfileTripToModelMapper.toModel(this)

/**
 * Missing street, city, postal code and country fields get placeholder strings, and a missing
 * location becomes GpsLocation(0f, 0f), so none of these fields is null in the result. Company and
 * streetNo are passed through unchanged.
 */
fun ProfileTripAddress.toNewTripModel(): TripBookingAddress = TripBookingAddress(
    company = this.company,
    street = this.street ?: "missing",
    streetNo = this.streetNo,
    postalCode = this.postalCode ?: "0000",
    city = this.city ?: "missing",
    countryCode = this.countryCode ?: "-",
    countryName = this.countryName ?: "missing",
    location = this.location ?: GpsLocation(0f,0f)
)
