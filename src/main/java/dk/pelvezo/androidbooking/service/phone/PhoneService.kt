package dk.pelvezo.androidbooking.service.phone

import dk.pelvezo.androidbooking.activity.AndroidBookingServices

interface PhoneService {

    /**
     * Both fields hold digits only, with no "+" or spacing.
     */
    class PhoneNumber(
        val countryCode: String,
        val national: String,
    )

    /**
     * phone is given without "+"; it is prepended before parsing. Returns null only when parsing
     * fails.
     */
    fun parsePhoneWithCountryCode(phone: String): PhoneNumber?

    suspend fun requestPhoneNumberFromAndroid(androidBookingServices: AndroidBookingServices): PhoneNumber?

    fun isValidPhoneNumber(countryCode: String, phone: String): Boolean

    fun getNationalPhoneIfValid(countryCode: String, phone: String): String?
    fun getPhoneWithCountryCodeIfValid(countryCode: String, phone: String): String?

    fun getPhoneWithCountryCodeIfValid(numberWithOptionalCountryCode: String): String?

    fun formatNumberWithCountryCode(countryCode: String, phone: String): String

    // Using user region.
    fun formatNumberWithCountryCode(phoneWithCountryCode: String): String

    // Unlike formatNumberWithCountryCode, this will try to return only the national number (without + and country code).
    fun formatNationalNumber(countryCode: String, phone: String): String

    // If country code match omitCountryCode, assume phone is a National phone regardless of actual national country code, and format as national.
    // Otherwise (country code not provided or not matching), use normal formatting with country code, even for National numbers.
    fun formatNationalNumberForGivenCountryCode(phoneWithCountryCode: String, omitCountryCode: Int?): String
}
