/*
 * Price source values, and toStringCode yields for example PriceSource.PRESET.
 */
package dk.pelvezo.androidbooking.model.trip

enum class PriceSource {

    CALCULATED,
    PRESET,
    BUSINESS,
    TAXINET;

    fun toStringCode() = "${PriceSource::class.simpleName}.$name"

}
