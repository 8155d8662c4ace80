/*
 * Parses, validates and formats phone numbers with libphonenumber and Android's PhoneNumberUtils.
 * The region comes from the telephony network country ISO and falls back to "NO". Most methods
 * rebuild the input as "+" followed by country code and digits, then go through parseOrNull, which
 * logs a NumberParseException and returns null instead. Results come back either as country code
 * and national digit strings or as display-formatted text. The phone-hint path asks
 * AndroidBookingServices for a number and passes it on only when libphonenumber judges it valid.
 */
package dk.pelvezo.androidbooking.service.phone

import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

import dk.pelvezo.androidbooking.activity.AndroidBookingServices
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagActivityService
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.toUpperCaseLatin

class DefaultPhoneService(
    app: AppLogComponent,
    telephonyManager: TelephonyManager = app.androidSystemServices.telephonyManager,
    private val appLog: AppLog = app.appLog,
) : PhoneService {

    companion object {
        /**
         * With a leading "+", libphonenumber reads the country code from the number itself, so
         * this fallback region matters only for input without one.
         */
        const val DEFAULT_REGION_IGNORED_WITH_COUNTRY_CODE = "NO"
    }

    /**
     * This is read once at construction, so the region stays fixed for the lifetime of the
     * service.
     */
    private val userSimCardCountryCodeRegion: String? = telephonyManager.networkCountryIso
    /**
     * The fallback applies to a null or empty networkCountryIso.
     * The value is upper-cased because libphonenumber region codes are upper case.
     */
    private val region: String = userSimCardCountryCodeRegion?.takeIf { it.isNotEmpty() }?.toUpperCaseLatin() ?: DEFAULT_REGION_IGNORED_WITH_COUNTRY_CODE

    init {
        // The raw value is logged before the fallback, so it can show as null or empty.
        appLog.info(LogSubTagActivityService.Contact, "User country code $userSimCardCountryCodeRegion")
    }

    private val phoneUtil = PhoneNumberUtil.getInstance()

    override fun parsePhoneWithCountryCode(phone: String): PhoneService.PhoneNumber? {
        // The "+" makes the input international; for example, "4512345678" yields country code
        // "45" and national "12345678". Validity is not checked here.
        val phone = parseOrNull("+${phone}")
        if (phone != null) return PhoneService.PhoneNumber(phone.countryCode.toString(), phone.nationalNumber.toString())  // Alternative: phone.rawInput
        else return null
    }

    override suspend fun requestPhoneNumberFromAndroid(androidBookingServices: AndroidBookingServices): PhoneService.PhoneNumber? {
        // No hint from the OS means no result.
        val phone = androidBookingServices.requestPhoneNumberHint() ?: return null

        // The hint is parsed without adding "+", so a number that has no international prefix is
        // read in the user's region.
        val parsedPhone = parseOrNull(phone)
        val isValid = (parsedPhone != null) && phoneUtil.isValidNumber(parsedPhone)

        appLog.info(LogTag.OneTimeCodeValidation, "Android Phone Hint from OS (selected by user): $phone, isValid=$isValid") {
            withExtra1(if (isValid) "Valid" else "Invalid")
        }

        if (isValid) {
            // The !! cannot fail, because isValid is true only when parsedPhone is non-null.
            val countryCode = parsedPhone!!.countryCode.toString()
            // nationalNumber is numeric, so a leading zero that libphonenumber keeps separately is
            // not part of this string.
            val phone = parsedPhone.nationalNumber.toString() // Alternative: phone.rawInput (but it might contain both country code and number if user selected "Other" etc)
            return PhoneService.PhoneNumber(countryCode, phone)
        } else {
            // Invalid or unparsable numbers are not returned
            return null
        }
    }

    override fun isValidPhoneNumber(countryCode: String, phone: String): Boolean {
        // Returns false both when parsing fails and when the parsed number is not valid.
        return parse(countryCode, phone)?.let { phoneUtil.isValidNumber(it) } ?: false
    }

    override fun getNationalPhoneIfValid(countryCode: String, phone: String): String? {
        // Returns the national digits whenever parsing succeeds; isValidNumber is not applied.
        return parse(countryCode, phone)?.nationalNumber?.toString()
    }

    override fun getPhoneWithCountryCodeIfValid(countryCode: String, phone: String): String? {
        // The result has no "+": "45" and "12345678" give "4512345678".
        return parse(countryCode, phone)?.let { "${it.countryCode}${it.nationalNumber}" }
    }

    override fun getPhoneWithCountryCodeIfValid(numberWithOptionalCountryCode: String): String? {
        // No "+" is added, so input without one is parsed in the user's region; with region DK,
        // "12345678" would give "4512345678".
        return parseOrNull(numberWithOptionalCountryCode)?.let { "${it.countryCode}${it.nationalNumber}" }
    }

    private fun parse(countryCode: String, phone: String): Phonenumber.PhoneNumber? {
        // Because the digits sit behind "+", the country code comes from the input and not from
        // region.
        return parseOrNull("+${countryCode}${phone}")
    }

    // Returns null (and logs as info) when the number can't be parsed
    private fun parseOrNull(phone: String): Phonenumber.PhoneNumber? {
        return try {
            // region only affects numbers written without a leading "+".
            phoneUtil.parse(phone, region)
        } catch (err: NumberParseException) {
            appLog.info(LogSubTagActivityService.Contact, AppLogReportException("Failed to parse number: $phone using region '$region'", err))
            null
        }
    }

    override fun formatNumberWithCountryCode(countryCode: String, phone: String): String {
        // If Android cannot format the number, the bare phone is returned without its country
        // code.
        return PhoneNumberUtils.formatNumber("+${countryCode}${phone}", region) ?: phone
    }

    override fun formatNumberWithCountryCode(phoneWithCountryCode: String): String {
        // If formatting returns null, the input is returned unchanged and without a "+".
        return PhoneNumberUtils.formatNumber("+${phoneWithCountryCode}", region) ?: phoneWithCountryCode // Using user region
    }

    override fun formatNationalNumber(countryCode: String, phone: String): String {
        val phoneWithCountryCode = "+${countryCode}"
        val phoneWithCountryCodeFormatted =
            PhoneNumberUtils.formatNumber(phoneWithCountryCode + phone, region)
        // This strips the "+CC" prefix from the international form to keep the national grouping;
        // if formatting gives "+45 12 34 56 78", the result is "12 34 56 78".
        return phoneWithCountryCodeFormatted?.let { formatted ->
            if (formatted.startsWith(phoneWithCountryCode)) {
                // If the formatted text does not begin with that prefix, or formatting fails, the
                // raw phone is returned.
                formatted.substring(phoneWithCountryCode.length).trim()
            } else null
        } ?: phone
    }

    // If country code match omitCountryCode, assume phone is a National phone regardless of actual national country code, and format as national.
    // Otherwise (country code not provided or not matching), use normal formatting with country code, even for National numbers.
    override fun formatNationalNumberForGivenCountryCode(
        phoneWithCountryCode: String,
        omitCountryCode: Int?,
    ): String {
        val phoneWithCountryCode = "+${phoneWithCountryCode}"
        // Unlike parseOrNull, a NumberParseException from this call propagates to the caller.
        val phoneNumber = phoneUtil.parse(phoneWithCountryCode, region)
        if (omitCountryCode != null && phoneNumber?.countryCode == omitCountryCode) {
            val regionCodeForPhoneNumber =
                PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(omitCountryCode)
            // Only the national digits are formatted, under the region of omitCountryCode, so no
            // country code appears in the output.
            return PhoneNumberUtils.formatNumber(phoneNumber.nationalNumber.toString(),
                regionCodeForPhoneNumber)!!
        } else {
            // The "+" is kept, so the country code stays visible when it differs from
            // omitCountryCode.
            return PhoneNumberUtils.formatNumber(phoneWithCountryCode, region)!!
        }
    }
}
