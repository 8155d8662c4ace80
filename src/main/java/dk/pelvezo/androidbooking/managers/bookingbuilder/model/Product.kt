/*
 * Immutable product record that renders itself as a multi-line, constructor-like text by
 * delegating to each nested part's toStringCode.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable

/**
 * In toString, trimMargin drops everything up to each | marker, so lines keep two-space
 * indentation, and absent nested parts print as null through the safe calls.
 */
data class Product(
    val id: String,
    val isDefault: Boolean,
    val type: ProductType,
    val note: String?,
    val price: ProductPrice?,
    val discount: Discount?,
    val maxPassengers: Int,
    val automatic: Boolean,
    val token: String,
    val extras: ProductExtras?,          // Extra information added to the product
    val rideSharing: RideSharingProduct?,
    val priceNoteType: ProductPriceNoteType?,
) : ToStringCodeable {
    /**
     * Short log form with only type and price, e.g. "price=null" when no price is set.
     */
    fun toStringSimple() = "$type, price=${price?.toStringSimple()}"
    // Strings are quoted, enums are written as ClassName.ENTRY
    override fun toString(): String = """Product(
            |  id="$id",
            |  isDefault=$isDefault,
            |  type=${type::class.simpleName}.${type.name},
            |  note=${note?.let { "\"$it\"" }},
            |  price=${price?.toStringCode()},
            |  discount=${discount?.toStringCode()},
            |  maxPassengers=$maxPassengers,
            |  automatic=$automatic,
            |  token="$token",
            |  extras=${extras?.toStringCode()},
            |  rideSharing=${rideSharing?.toStringCode()},
            |  priceNoteType=${priceNoteType?.let { "${it::class.simpleName}.${it.name}" }},
            |)
        """.trimMargin()
}
