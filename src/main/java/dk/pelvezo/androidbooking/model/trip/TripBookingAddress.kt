/*
 * Models a serializable trip-booking address and renders it as display strings of varying detail.
 * The street line and the postal code with city are built once as properties and reused by the
 * composite getters. Several getters show the company name in place of the street unless it is
 * empty or equals the city. Equality and hashing are written by hand over the same fields. A
 * separate comparison also ignores the favourite address id.
 */
package dk.pelvezo.androidbooking.model.trip

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.filterNotEmpty
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.util.StringUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The short serial names map street, streetNo and postalCode to the JSON keys "str", "strNo" and
 * "psCode"; the other properties keep their own names.
 */
@Serializable
data class TripBookingAddress(
    val company: String? = null,
    @SerialName("str") val street: String,
    @SerialName("strNo") val streetNo: String? = null,
    @SerialName("psCode") val postalCode: String,
    val city: String,
    val countryCode: String,
    val countryName: String,
    val location: GpsLocation,
    val businessFavouriteAddressId: Long? = null,
) : ToStringCodeable {

    fun getCompanyOrStreetLine() = run {
        // A company equal to the city counts as no company, so company "Odense" with city "Odense"
        // yields the street line instead.
        if (!company.isNullOrEmpty() && company != city) {
            company
        } else {
            streetLine
        }
    }

    val streetLineWithPostalCity: String
        get() = StringUtil.concatWithSeparator(streetLine, ", ", postalCodeAndCity)

    private val streetLineWithCity: String
        get() = StringUtil.concatWithSeparator(streetLine, ", ", city)

    fun getCompanyOrStreetLineWithCity(): String {
        return if (!company.isNullOrEmpty() && company != city) {
            company
        } else {
            streetLineWithCity
        }
    }

    fun getCompanyOrStreetLineWithCityAndPostal(): String {
        return if (!company.isNullOrEmpty() && company != city) {
            company
        } else {
            streetLineWithPostalCity
        }
    }

    /**
     * Unlike the getters above, this one puts the company before the street rather than in its
     * place, giving for example "Acme, Main 5, Odense, Denmark"; a company equal to the city is
     * dropped.
     */
    fun getCompanyOrStreetLineWithCityAndCountry(): String {
        return listOfNotNull(
            company.takeUnless { it.isNullOrEmpty() || it == city },
            streetLine,
            city,
            countryName
        ).joinToString(", ")
    }

    val streetLine: String
        get() = StringUtil.concatWithSeparator(street, " ", streetNo)

    private val postalCodeAndCity: String
        get() = StringUtil.concatWithSeparator(postalCode, " ", city)

    /**
     * Keeps the company even when it equals the city, and uses the country code rather than the
     * name; GPS, when requested, is appended as "latitude,longitude" with no space between.
     */
    fun toStringShort(includeGps: Boolean = false): String {
        return listOfNotNull(
            company,
            streetLine,
            postalCodeAndCity,
            countryCode,
            if (includeGps) "${location.latitude},${location.longitude}" else null,
        ).filterNotEmpty().joinToString(", ")
    }

    /**
     * Renders the address as Kotlin constructor source: strings in quotes, the id with an L
     * suffix, absent values as the literal null, and the location through its own toStringCode.
     */
    override fun toString(): String {
        return """TripBookingAddress(
            |    company=${company?.let { "\"$it\"" } ?: "null"},
            |    street=${"\"$street\""},
            |    streetNo=${streetNo?.let { "\"$it\"" } ?: "null"},
            |    postalCode=${"\"$postalCode\""},
            |    city=${"\"$city\""},
            |    countryCode=${"\"$countryCode\""},
            |    countryName=${"\"$countryName\""},
            |    location=${location.toStringCode()},
            |    businessFavouriteAddressId=${businessFavouriteAddressId?.let { "${it}L" } ?: "null"},
            |)""".trimMargin()
    }

    /**
     * Compares the same fields as equals but skips businessFavouriteAddressId, so two addresses
     * that differ only in favourite id compare true.
     */
    fun equalsExceptFavoriteId(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as TripBookingAddress
        if (company != other.company) return false
        if (street != other.street) return false
        if (streetNo != other.streetNo) return false
        if (postalCode != other.postalCode) return false
        if (city != other.city) return false
        if (countryCode != other.countryCode) return false
        return true
    }

    // countryName and location are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as TripBookingAddress
        if (company != other.company) return false
        if (street != other.street) return false
        if (streetNo != other.streetNo) return false
        if (postalCode != other.postalCode) return false
        if (city != other.city) return false
        if (countryCode != other.countryCode) return false
        if (businessFavouriteAddressId != other.businessFavouriteAddressId) return false
        return true
    }

    /**
     * Hashes exactly the fields equals compares, so a change to countryName or location leaves the
     * hash unchanged and equal addresses hash alike.
     */
    override fun hashCode(): Int {
        var result = street.hashCode()
        result = 31 * result + (company?.hashCode() ?: 0)
        result = 31 * result + (streetNo?.hashCode() ?: 0)
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + (businessFavouriteAddressId?.hashCode() ?: 0)
        return result
    }
}
