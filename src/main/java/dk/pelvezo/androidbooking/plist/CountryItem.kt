package dk.pelvezo.androidbooking.plist

/**
 * A country and its calling code without the plus, e.g. Norway and "47".
 */
data class CountryItem(
    val country: String,
    val countryCode: String,
)
